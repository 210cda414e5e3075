/*
 * Holds the preset object-type ID for the administrative organisation category.
 */
package kd.wtc.wtbs.common.predata.hbss;

public interface PreDataObjectType {
    /**
     * 分类-行政组织
     */
    Long PD_1010L = 1010L;
}
