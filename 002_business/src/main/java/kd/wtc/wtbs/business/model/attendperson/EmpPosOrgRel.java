/*
 * Version record linking a person to a company, admin org, position, job and workplace, each held
 * as an id, plus a business number. A person can have several of these, which is why the model
 * keeps them in a list.
 */
package kd.wtc.wtbs.business.model.attendperson;


import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Position and org relation of a person (hrpi_empposorgrel). */
public class EmpPosOrgRel extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private String busiNumber;
    private Long company;
    private Long adminOrg;
    private Long position;
    private Long job;
    /**
     * This is a Boolean object, not a boolean, so it is null until set; callers must allow for
     * that, for example by comparing it with Boolean.TRUE.
     */
    private Boolean isPrimary;
    private Long workplace;

    public String getBusiNumber() {
        return busiNumber;
    }

    public void setBusiNumber(String busiNumber) {
        this.busiNumber = busiNumber;
    }

    public Long getCompany() {
        return company;
    }

    public void setCompany(Long company) {
        this.company = company;
    }

    public Long getAdminOrg() {
        return adminOrg;
    }

    public void setAdminOrg(Long adminOrg) {
        this.adminOrg = adminOrg;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public Long getJob() {
        return job;
    }

    public void setJob(Long job) {
        this.job = job;
    }

    public Boolean getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public Long getWorkplace() {
        return workplace;
    }

    public void setWorkplace(Long workplace) {
        this.workplace = workplace;
    }
}
