/*
 * Holds the code A, B or C of each period option in its public final period field.
 */
package kd.wtc.wtbs.wtp.enums.vaplan;

/**
  * <p>基础设置-延时考勤项目-周期
  */
public enum PeriodEnum {
    /**
     * 按天
     */
    DAY("A"),
    /**
     * 按月
     */
    MONTH("B"),
    /**
     * 按考勤期间
     */
    ATT_PERIOD("C");

    public final String period;

    PeriodEnum(String period) {
        this.period = period;
    }
}
