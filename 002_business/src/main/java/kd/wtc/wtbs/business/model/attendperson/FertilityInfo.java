/*
 * Version record of a person's fertility info: the number of children, kept as an Integer that
 * stays null until set, and a procreatMode id.
 */
package kd.wtc.wtbs.business.model.attendperson;


import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Fertility information (hrpi_fertilityinfo). */
public class FertilityInfo extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private Integer childrenNumber;
    private Long procreatMode;

    public Integer getChildrenNumber() {
        return childrenNumber;
    }

    public void setChildrenNumber(Integer childrenNumber) {
        this.childrenNumber = childrenNumber;
    }

    public Long getProcreatMode() {
        return procreatMode;
    }

    public void setProcreatMode(Long procreatMode) {
        this.procreatMode = procreatMode;
    }
}
