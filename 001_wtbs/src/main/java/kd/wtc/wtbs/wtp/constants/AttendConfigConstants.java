/*
 * Holds string keys for attendance-day settings, each next to its allowed codes: ATTENDDAYS takes
 * A or B, the serial ATTENDDAYSSE takes A through D, and each has a fixed-days key.
 */
package kd.wtc.wtbs.wtp.constants;

/**
 * 出勤配置常量
 **/
public interface AttendConfigConstants {

    //出勤天数计算规则
    String ATTENDDAYS = "attenddays";

    String ATTENDDAYS_A = "A";

    String ATTENDDAYS_B = "B";

    //规则固定天数
    String FIXDAYS = "fixdays";

    /**流水制配置规则*/

    //出勤天数计算规则
    String ATTENDDAYSSE = "attenddaysse";

    String ATTENDDAYSSE_A = "A";

    String ATTENDDAYSSE_B = "B";

    String ATTENDDAYSSE_C = "C";

    String ATTENDDAYSSE_D = "D";

    //规则固定天数
    String FIXDAYSSE = "fixdaysse";

    // 自定义插件
    String CUSTOMPLUGIN = "customplugin";

    String SHIFT_CONDITION = "shiftcondition";

    String SHIFTCONDITIONJSON_TAG = "shiftconditionjson_tag";
}
