/*
 * Holds overtime rule field keys: cap switches with unit and amount keys for advance, maximum and
 * postponed overtime, plus a minimum overtime key.
 */
package kd.wtc.wtbs.wtp.constants.overtime;

/**
 * 加班规则配置常量
 **/
public interface OtConstants {

    //是否提前加班时长封顶
    String FIELD_ISADVANCECRL = "isadvancecrl";

    //是否每日加班时长封顶（是否允许加班时段恒定）
    String FIELD_ISMAXADVANCECRL = "ismaxadvancecrl";

    //加班提前单位
    String FIELD_ADVANCEUNIT = "advanceunit";
    //周期内最大可添加时长单位
    String FIELD_MAXADVANCEUNIT = "maxadvanceunit";
    //反核减加班提前时长
    String FIELD_ADVANCENUM = "advancenum";
    //反核减周期内最大可添加时长
    String FIELD_MAXADVANCENUM = "maxadvancenum";

    //是否顺延时长封顶
    String FIELD_ISAFTERCRL = "isaftercrl";
    //顺延时长单位
    String FIELD_AFTERUNIT = "afterunit";
    //加班顺延时长
    String FIELD_AFTERNUMBER = "afternum";
    //最小加班时长
    String FIELD_MINOTTIME = "minottime";

    /**
     * Same value as OverTimeConstants.DATERANGECONDITION; KEY_TARGETCONDITIONAP below matches
     * TARGETCONDITIONAP there and in IncDecConfigConstants.
     */
    String FIELD_DATERANGECONDITION = "daterangecondition";

    /**
     * f7
     */
    String KEY_TARGETCONDITIONAP = "targetconditionap";
}
