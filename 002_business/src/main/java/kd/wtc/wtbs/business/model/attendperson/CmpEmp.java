/*
 * One manage scope entry of a person: a managing scope id on top of the inherited version data;
 * the model holds a list of these.
 */
package kd.wtc.wtbs.business.model.attendperson;


import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Manage scope of a person (hrpi_cmpemp). */
public class CmpEmp extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private Long managingScope;

    public Long getManagingScope() {
        return managingScope;
    }

    public void setManagingScope(Long managingScope) {
        this.managingScope = managingScope;
    }
}
