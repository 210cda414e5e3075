/*
 * Holds one attendance person as a serializable bean: its own id, number and name, a Long ID for
 * each referenced record, a set of employment-related dates and a child count. Every field is a
 * wrapper type, Date or String, so any of them can be null. Each is read and written only through
 * its plain getter and setter, with no checks between fields.
 */
package kd.sdk.wtc.wtp.business.attperson;

import java.io.Serializable;
import java.util.Date;

/**
 * 考勤人员；引用字段存其 ID
 */
public class AttPerson implements Serializable {

    /**
     * Keeping this value fixed lets data written earlier still be read after compatible field
     * changes.
     */
    private static final long serialVersionUID = 7410593377025061826L;

    private Long id;
    private String number;
    private String name;
    /**
     * person is the Long ID of the linked person record, separate from this record's own id.
     */
    private Long person;
    /**
     * gender, nationality, marriageStatus, laborRelType and laborRelStatus are stored as Long IDs
     * rather than codes or enums, so comparisons should use equals on the Long values.
     */
    private Long gender;
    private Date birthday;
    private Long nationality;
    private Long marriageStatus;
    private Long laborRelType;
    private Long laborRelStatus;
    /**
     * None of the Date fields is checked against another; for example, hireEndDate may be set
     * earlier than hireStartDate without error.
     */
    private Date regularDate;
    private Date beginServiceDate;
    private Date firstStartDate;
    private Date hireStartDate;
    private Date hireEndDate;
    private Date resignDate;
    private Date lastWorkDate;
    private Date entryDate;
    private Long jobHr;
    private Long enterprise;
    /**
     * childrenNumber is an Integer, so null, meaning unset, is distinct from 0; unboxing a null
     * value into an int throws NullPointerException.
     */
    private Integer childrenNumber;
    private Long procreateMode;
    /**
     * agreedLocation has the same name and Long type as the field in AttFileVersion.
     */
    private Long agreedLocation;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPerson() {
        return person;
    }

    public void setPerson(Long person) {
        this.person = person;
    }

    public Long getGender() {
        return gender;
    }

    public void setGender(Long gender) {
        this.gender = gender;
    }

    /**
     * The getter returns the stored Date object itself, so mutating it changes this bean.
     */
    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Long getNationality() {
        return nationality;
    }

    public void setNationality(Long nationality) {
        this.nationality = nationality;
    }

    public Long getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(Long marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public Long getLaborRelType() {
        return laborRelType;
    }

    public void setLaborRelType(Long laborRelType) {
        this.laborRelType = laborRelType;
    }

    public Long getLaborRelStatus() {
        return laborRelStatus;
    }

    public void setLaborRelStatus(Long laborRelStatus) {
        this.laborRelStatus = laborRelStatus;
    }

    public Date getRegularDate() {
        return regularDate;
    }

    public void setRegularDate(Date regularDate) {
        this.regularDate = regularDate;
    }

    public Date getBeginServiceDate() {
        return beginServiceDate;
    }

    public void setBeginServiceDate(Date beginServiceDate) {
        this.beginServiceDate = beginServiceDate;
    }

    public Date getFirstStartDate() {
        return firstStartDate;
    }

    public void setFirstStartDate(Date firstStartDate) {
        this.firstStartDate = firstStartDate;
    }

    public Date getHireStartDate() {
        return hireStartDate;
    }

    public void setHireStartDate(Date hireStartDate) {
        this.hireStartDate = hireStartDate;
    }

    public Date getHireEndDate() {
        return hireEndDate;
    }

    public void setHireEndDate(Date hireEndDate) {
        this.hireEndDate = hireEndDate;
    }

    public Date getResignDate() {
        return resignDate;
    }

    public void setResignDate(Date resignDate) {
        this.resignDate = resignDate;
    }

    public Date getLastWorkDate() {
        return lastWorkDate;
    }

    public void setLastWorkDate(Date lastWorkDate) {
        this.lastWorkDate = lastWorkDate;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public Long getJobHr() {
        return jobHr;
    }

    public void setJobHr(Long jobHr) {
        this.jobHr = jobHr;
    }

    public Long getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(Long enterprise) {
        this.enterprise = enterprise;
    }

    public Integer getChildrenNumber() {
        return childrenNumber;
    }

    public void setChildrenNumber(Integer childrenNumber) {
        this.childrenNumber = childrenNumber;
    }

    public Long getProcreateMode() {
        return procreateMode;
    }

    public void setProcreateMode(Long procreateMode) {
        this.procreateMode = procreateMode;
    }

    public Long getAgreedLocation() {
        return agreedLocation;
    }

    public void setAgreedLocation(Long agreedLocation) {
        this.agreedLocation = agreedLocation;
    }
}
