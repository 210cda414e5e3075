/*
 * Holds the single preset employee-group ID, whose value is 1060.
 */
package kd.wtc.wtbs.common.predata.hbss;

public interface PreDataEmpGroup {
    /**
     * 员工
     */
    Long PD_1060_S = 1060L;
}
