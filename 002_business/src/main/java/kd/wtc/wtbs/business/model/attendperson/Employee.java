/*
 * Version record of the employee with a single own field, the enterprise id, besides the inherited
 * version data.
 */
package kd.wtc.wtbs.business.model.attendperson;


import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Employee (hrpi_employee): the hire dates. */
public class Employee extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private Long enterprise;

    public Long getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(Long enterprise) {
        this.enterprise = enterprise;
    }
}
