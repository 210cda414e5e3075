/*
 * Flattens one person's attendance archive record into a serializable row. The row holds the
 * person's id, name and number, one attendance period's name and dates, and the organisation,
 * company, department, position, job and year-month labels. It can be built empty and filled
 * through setters, built from twelve values at once, or copied from a PerAttPeriodReport whose
 * fields are mapped into this shape. Beyond storing and returning these values it has no logic.
 */
package kd.wtc.wtbs.common.model.wtteinfo;

import java.io.Serializable;
import java.util.Date;

import kd.wtc.wtbs.common.model.period.PerAttPeriodReport;

/**
 * @Description 人员考勤档案信息Vo
 */
public class PersonAttFileInfoVo implements Serializable {
    /**
     * Stream version for Java serialization; keep it unchanged so instances serialized earlier
     * still deserialize.
     */
    private static final long serialVersionUID = 6222689120256345028L;


    private Long personId;
    private String personName;
    private String personNumber;
    private String attPeriodName;
    private Date attPeriodStartTime;
    private Date attPeriodEndTime;
    private String orgName;
    private String companyName;
    private String adminOrg;
    private String position;
    private String job;
    private String years;

    /**
     * Leaves every field null; values must then come from the setters.
     */
    public PersonAttFileInfoVo(){

    }

    /**
     * Assigns the twelve arguments in order. Eleven of them are Strings or Dates placed next to
     * each other, so swapping two of them, such as orgName and companyName, still compiles and
     * silently stores the wrong labels.
     */
    public PersonAttFileInfoVo(Long personId, String personName, String personNumber, String attPeriodName,
                               Date attPeriodStartTime, Date attPeriodEndTime,
                               String orgName, String companyName, String adminOrg,
                               String position, String job, String years) {
        this.personId = personId;
        this.personName = personName;
        this.personNumber = personNumber;
        this.attPeriodName = attPeriodName;
        this.attPeriodStartTime = attPeriodStartTime;
        this.attPeriodEndTime = attPeriodEndTime;
        this.orgName = orgName;
        this.companyName = companyName;
        this.adminOrg = adminOrg;
        this.position = position;
        this.job = job;
        this.years = years;
    }

    /**
     * Copies from a report whose getter names differ from these fields. adminOrg takes the
     * department name, position and job take the position and job names, and attPeriodName and the
     * two dates take the person attendance period name and its begin and end dates. years takes
     * the ascription year-month. A null report throws NullPointerException at the first getter
     * call.
     */
    public PersonAttFileInfoVo(PerAttPeriodReport perAttPeriodReport){
        this.personId = perAttPeriodReport.getPersonId();
        this.personName = perAttPeriodReport.getPersonName();
        this.personNumber = perAttPeriodReport.getPersonNumber();
        this.attPeriodName = perAttPeriodReport.getPerAttPeriodName();
        this.attPeriodStartTime = perAttPeriodReport.getPerAttBeginDate();
        this.attPeriodEndTime = perAttPeriodReport.getPerAttEndDate();
        this.orgName = perAttPeriodReport.getOrgName();
        this.companyName = perAttPeriodReport.getCompanyName();
        this.adminOrg = perAttPeriodReport.getDepartmentName();
        this.position = perAttPeriodReport.getPositionName();
        this.job = perAttPeriodReport.getJobName();
        this.years = perAttPeriodReport.getAscriptionYearMonth();
    }

    /**
     * Exposes the serialization constant through a static getter, so it returns the same value
     * regardless of any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public String getAttPeriodName() {
        return attPeriodName;
    }

    public void setAttPeriodName(String attPeriodName) {
        this.attPeriodName = attPeriodName;
    }

    public Date getAttPeriodStartTime() {
        return attPeriodStartTime;
    }

    public void setAttPeriodStartTime(Date attPeriodStartTime) {
        this.attPeriodStartTime = attPeriodStartTime;
    }

    public Date getAttPeriodEndTime() {
        return attPeriodEndTime;
    }

    public void setAttPeriodEndTime(Date attPeriodEndTime) {
        this.attPeriodEndTime = attPeriodEndTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAdminOrg() {
        return adminOrg;
    }

    public void setAdminOrg(String adminOrg) {
        this.adminOrg = adminOrg;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
