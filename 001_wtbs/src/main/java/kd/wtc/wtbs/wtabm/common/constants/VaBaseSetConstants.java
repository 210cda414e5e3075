/*
 * Collects the page key of the vacation base-setting form, the keys of its fields and the short
 * codes that some of those fields store for their choices. Interface fields are implicitly public
 * static final, so every class that imports or implements this interface shares the same values.
 * Each String here is a compile-time constant and is copied into the classes that use it, so
 * changing a value means rebuilding those classes; the boxed Integer is not copied in that way.
 */
package kd.wtc.wtbs.wtabm.common.constants;

/**
 * 假期基础设置
 *
  */
public interface VaBaseSetConstants {

    String PAGE_VABASESET = "wtp_vabaseset";
    String STARTDATECHECK = "startdatecheck";
    String ENDDATECHECK = "enddatecheck";
    String NOTIPS = "notips";
    String TIPS = "tips";
    String NOACTION = "noaction";
    String UNIT = "unit";//请假单位
    /**
     * Day and hour reuse the letters A and B, as do TIMECALCTYPE_A, TIMECALCTYPE_B and the
     * HALFDAYTYPE codes, so a code only has meaning next to the field it was read from.
     */
    String UNIT_DAY = "A";
    String UNIT_HOUR = "B";
    String DATE = "date";//天
    String HOUR = "hour";//小时
    String MINHOLIDAYTIME = "minholidaytime";//每次最短时长
    String MAXHOLIDAYTIME = "maxholidaytime";//每次最长时长
    String TIMECALCTYPE = "timecalctype";//时长定义方式
    String TIMECALCTYPE_A = "A";//自然时间
    String TIMECALCTYPE_B = "B";//工作时间
    String HALFDAYTYPE = "halfdaytype";
    String HALFDAYTYPE_A = "A";
    String HALFDAYTYPE_B = "B";
    String HALFDAYTYPE_C = "C";
    String ENCLOSURELIMIT = "enclosurelimit";//附件上传限制
    String UNNEED = "unneed";//不需要
    String NEED = "need";//需要上传
    String CONDITION = "condition";//条件需要
    String EXCESSVAL = "excessval_real";//超出结余
    String ISREASONREQUIRE = "isreasonrequire";//请假说明
    String ISAHEAD = "isahead";//是否可以提前手动申请
    String AHEADPERIOD = "aheadperiod";//提前生成天数
    String ISAHEADMAX = "isaheadmax";//是否限制提前使用假期
    String AHEADMAXVAL = "aheadmaxval";//最多可以提前使用假期
    String AHEADMAXUNIT = "aheadmaxunit";//最多可以提前使用假期单位
    String MAXAHEADTIME = "maxaheadtime_real";//最多可以提前使用假期
    String ISREPAIR = "isrepair";//是否可以补申请
    String REPAIRPERIOD = "repairperiod";//可以补申请多久
    String MAXREPAIRTIME = "maxrepairtime_real";//最多补申处多久
    /**
     * These digit-string codes are a separate set from the letter codes above, so comparing one
     * with a letter code never matches.
     */
    String DAY = "1";//天
    String MOUTH = "2";//月
    String PERIOD = "3";//期间
    String ISSPECIALHOLIDAY = "isspecialholiday";// 是否法定节假日请假
    String SPECIALDAYTYPE = "specialdaytype";// 休息，法定节假日类型字段
    String SPECIALDAYTYPE_A = "A";// 处理类型字段
    String BREASTDAYTYPE = "breastdaytype";// 哺乳假类型
    String BREASTDAYTYPEDATA = "breastdaytypedata";//hr精度数据
    String BREASTTIME = "breasttime";// 哺乳时长
    Integer BREASTTIME_MIN = 12;// 哺乳时长

    String WTP_VABASESETBREAST = "wtp_vabasesetbreast";
    String BABYNUM = "babynum";// 宝宝数量
    String OFFTIMEPERDAY = "offtimeperday";
    String OFFTIMEUNIT = "offtimeunit";
    String WTBD_BREASTDAYTYPE = "wtbd_breastdaytype";// 哺乳假不同天数

    String DATERANGECONDITION = "daterangecondition";//是否按生命期间计算
    String TARGETCONDITIONAP = "targetconditionap";//是否按生命期间计算
    /**
     * This holds the same string as MAXHOLIDAYTIME, so both names address one field.
     */
    String FIELD_MAXHOLIDAYTIME = "maxholidaytime";// 最大单次请假时长
}
