/*
 * Holds the single preset ID for the administrative organisation type.
 */
package kd.wtc.wtbs.common.predata.hbss;

public interface PreDataDepcyType {
    /**
     * 行政组织
     */
    Long PD_1010S = 1010L;
}
