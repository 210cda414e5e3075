/*
 * Holds one preset compensation-mode ID that means empty, so no backup.
 */
package kd.wtc.wtbs.common.predata.wtbd;

public interface PreDataOtCompenMode{
    /**
     * 空字段，不对抵补方式备份
     */
    Long PD_EMPTY = 1566721188388967424L;
}
