package kd.wtc.wtbs.business.model.attendperson;


import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Employee (hrpi_employee): the hire dates. */
public class Employee extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private String empNumber;
    private Long enterprise;

    public String getEmpNumber() {
        return empNumber;
    }

    public void setEmpNumber(String empNumber) {
        this.empNumber = empNumber;
    }

    public Long getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(Long enterprise) {
        this.enterprise = enterprise;
    }
}
