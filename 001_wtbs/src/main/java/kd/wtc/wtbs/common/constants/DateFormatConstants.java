/*
 * Holds date and time patterns. In these patterns HH is the 24-hour clock and hh the 12-hour
 * clock, so SHORT_TIME shows 13:05 as 01:05:00 and carries no AM or PM marker.
 */
package kd.wtc.wtbs.common.constants;

public interface DateFormatConstants {
    /**
     * 年月日
     */
    String SIMPLE_DATE = "yyyy-MM-dd";

    /**
     * 年月日
     */
    String SIMPLE_DATE2 = "yyyy/MM/dd";

    /**
     * 年月日
     */
    String SIMPLE_DATE3 = "yyyyMMdd";

    /**
     * 年月日时分秒
     */
    String SIMPLE_DATETIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 年月日时分
     */
    String SIMPLE_DATETIME2 = "yyyy-MM-dd HH:mm";

    /**
     * 年月日时分秒
     */
    String SIMPLE_DATETIME3 = "yyyy/MM/dd HH:mm:ss";

    /**
     * 年月日时分
     */
    String SIMPLE_DATETIME4 = "yyyy/MM/dd HH:mm";

    /**
     * 正常时间的时分秒
     */
    String SIMPLE_TIME = "HH:mm:ss";


    /**
     * 正常时间的时分
     */
    String SIMPLE_TIME2 = "HH:mm";

    /**
     * 12小时制的时分秒
     */
    String SHORT_TIME = "hh:mm:ss";


    /**
     * 12小时制的时分
     */
    String SHORT_TIME2 = "hh:mm";
}
