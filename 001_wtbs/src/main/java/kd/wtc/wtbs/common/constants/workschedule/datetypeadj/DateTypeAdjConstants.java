/*
 * Holds the weekday group codes A, B and C, for Monday to Friday, Saturday and Sunday, and the
 * data model keys of the date type adjustment settings for weekend and holiday handling. The codes
 * are one-letter Strings, so comparisons must use equals on the exact text. KEY_ENTRYENTITY and
 * KEY_TODATETYPE share their text with SpecialDateConstants.
 */
package kd.wtc.wtbs.common.constants.workschedule.datetypeadj;

public interface DateTypeAdjConstants {

    /**
     * 周一至周五（工作日）
     */
    String DAYWEEK_WORKDAY = "A";

    /**
     * 周六
     */
    String DAYWEEK_SAT = "B";

    /**
     * 周日
     */
    String DAYWEEK_SUN = "C";

    //====数据模型key开始
    //全局参数日期类型，字符串
    String KEY_DATETYPES = "datetypes";
    //（工作日）双休日处理设置-星期，字符串
    String KEY_DAYOFWEEKS = "dayofweeks";
    //（工作日）双休日处理设置-班次类型，字符串
    String KEY_SHIFTOFFTYPES = "shiftofftypes";
    //（工作日）双休日处理设置-班次类型，单选按钮
    String KEY_SHIFTOFFTYPE = "shiftofftype";
    //（工作日）节假日处理设置-节假日列表，日期
    String KEY_SPECIALDATE = "specialdate";
    //（工作日）节假日处理设置分录
    String KEY_ENTRYENTITY = "entryentity";
    //（工作日）双休日处理设置-星期，单选
    String KEY_DAYOFWEEK = "dayofweek";
    //（工作日）节假日处理设置-源日期类型，单选
    String KEY_FROMDATETYPE = "fromdatetype";
    //（工作日）节假日处理设置-目标日期类型，单选
    String KEY_TODATETYPE = "todatetype";
    //（工作日）节假日处理设置-组合，单选
    String KEY_COMBINATION = "combination";
    //（节假日）日期类型处理设置-业务意义，单选
    String KEY_BUSMEANING = "busmeaning";
    //====数据模型key结束
}
