/*
 * Maps the codes D, C and Q to a day relative to a base day, and converts seconds counted from the
 * base day's midnight. from finds a constant by its code, getAdjustSecond shifts a second count
 * for the next day, and fromBySeconds classifies a second count back into TODAY or NEXTDAY using
 * the one-day constant.
 */
package kd.wtc.wtbs.common.model.shift;

import javax.annotation.Nullable;

/**
 * 参照日期类型
 *
 */
public enum RefDateType {
    /**
     * 基准日
     */
    TODAY( "D", "today", 0),
    /**
     * 次日
     */
    NEXTDAY( "C", "nextday",1),
    /**
     * 前日
     */
    LASTDAY( "Q", "lastday",-1)
    ;
    
    /**
     * Number of seconds in one day: 24 × 3600.
     */
    final static int DAYOFSECOND = 86400;

    public final String code;
    public final int refIndex;
    private final String name;

    RefDateType(String code, String name, int refIndex) {

        this.code = code;
        this.name = name;
        this.refIndex = refIndex;
    }

    public String getName() {
        return this.name;
    }

    @Nullable
    public static RefDateType from(String code) {
        // Compares code.equals(input) on each constant, so a null or unknown code matches none and
        // falls through to null.
        for (RefDateType statusEnum : RefDateType.values()) {
            if (statusEnum.code.equals(code)) {
                return statusEnum;
            }
        }
        return null;
    }

  /**
   * 基于基准日返回调整后的秒数
   * @param second 基准日的秒数
   * @return 调整后的秒数，次日加一天的秒数，其余不变
   */
    public int getAdjustSecond(int second) {
        switch (this) {
            case TODAY:
                return second;
            // Only NEXTDAY shifts, for example 3600 (01:00) becomes 90000; LASTDAY takes the
            // default branch and returns the value unchanged.
            case NEXTDAY:
                return second + DAYOFSECOND;
            default:
                return second;
        }
    }

  /**
   * 根据秒数返回参照类型，满一天及以上为次日
   */
    public static RefDateType fromBySeconds(int seconds) {
        // Exactly 86400 already counts as NEXTDAY; any smaller value, negative ones included,
        // gives TODAY and never LASTDAY.
        return seconds >= DAYOFSECOND  ? RefDateType.NEXTDAY : RefDateType.TODAY;
    }
}
