/*
 * Holds the preset time-zone record ID used for Beijing time.
 */
package kd.wtc.wtbs.common.predata.inte;

public interface PreDataTimeZone {
    /**
     * 北京时间
     */
    Long PD_TIME_ZONE_BEIJING_ID = 320881823238577152L;

}
