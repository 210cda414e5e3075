/*
 * String keys for shift fields in two sets of start day, start time, end day and end time, one
 * marked standard and one not. It also holds the rest-shift flag with its value and the field-work
 * type.
 */
package kd.wtc.wtbs.wtbd.common.shift;

/**
 * 班次相关的常量
 *
 */
public interface ShiftConstants {

    /**
     * 是否休息班
     */
    String ISOFF = "isoff";
    /**
     * Value "1", kept beside ISOFF for comparing against that field's value.
     */
    String ISOFF_1 = "1";
    /**
     * 开始日（标准）
     */
    String REFERENCESTARTDAY = "referencestartday";
    /**
     * 上班时间（标准）
     */
    String SHIFTSTART = "shiftstart";

    /**
     * 结束日（标准）
     */
    String REFERENCEENDDAY = "referenceendday";
    /**
     * 下班时间（标准）
     */
    String SHIFTEND = "shiftend";

    /**
     * 外勤类型
     */
    String OUTWORKTYPE = "outworktype";

    /**
     * 开始日
     */
    String REFSTARTDAY = "refstartday";
    /**
     * 上班时间
     */
    String SHIFTSTARTDATE = "shiftstartdate";

    /**
     * 结束日
     */
    String REFENDDAY = "refendday";
    /**
     * 下班时间
     */
    String SHIFTENDDATE = "shiftenddate";

}
