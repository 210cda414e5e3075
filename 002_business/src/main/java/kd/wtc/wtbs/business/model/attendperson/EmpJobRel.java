/*
 * Version record of a person's job relation. It keeps three ids, the HR job, job level and job
 * grade, besides the inherited version data, and it does no lookup or checking of them.
 */
package kd.wtc.wtbs.business.model.attendperson;


import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Job relation (hrpi_empjobrel). */
public class EmpJobRel extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private Long jobHr;
    private Long jobLevel;
    private Long jobGrade;

    public Long getJobHr() {
        return jobHr;
    }

    public void setJobHr(Long jobHr) {
        this.jobHr = jobHr;
    }

    public Long getJobLevel() {
        return jobLevel;
    }

    public void setJobLevel(Long jobLevel) {
        this.jobLevel = jobLevel;
    }

    public Long getJobGrade() {
        return jobGrade;
    }

    public void setJobGrade(Long jobGrade) {
        this.jobGrade = jobGrade;
    }
}
