/*
 * Carries one version of an attendance file as a plain serializable bean. It holds its own id and
 * boId, a number and name, two date pairs, two status strings, and many Long fields that each keep
 * the ID of a referenced record. Every field is a wrapper type, Date or String, so each is null
 * until its setter runs. Nothing here checks one field against another.
 */
package kd.sdk.wtc.wtp.business.attfile;

import java.io.Serializable;
import java.util.Date;

/**
 * 考勤档案版本；引用字段存其 ID
 */
public class AttFileVersion implements Serializable {

    /**
     * A fixed serialVersionUID lets instances written earlier still be read after compatible
     * changes such as adding a field; changing this value breaks reading them.
     */
    private static final long serialVersionUID = -5302817763294418026L;

    /**
     * id and boId are two separate Long keys; nothing in the bean derives one from the other, so a
     * caller must set both.
     */
    private Long id;
    private Long boId;
    private String number;
    private String name;
    /**
     * bsed and bsled form one Date pair and startDate and endDate another; the bean neither orders
     * nor compares them, so code that reads a range must check each end for null.
     */
    private Date bsed;
    private Date bsled;
    private Date startDate;
    private Date endDate;
    /**
     * dataStatus and type are free Strings; their allowed values are not fixed here.
     */
    private String dataStatus;
    private String type;
    /**
     * personId and attPerson are separate Long fields, and nothing ties them to the same value.
     */
    private Long personId;
    private Long attPerson;
    private Long org;
    private Long company;
    private Long adminOrg;
    private Long affiliateAdminOrg;
    private Long agreedLocation;
    private Long attTag;
    /**
     * cmpEmp, depEmp and employee are three independent references; none is filled from another.
     */
    private Long cmpEmp;
    private Long depEmp;
    private Long employee;
    private Long empPosOrgRel;
    private Long managingScope;
    private Long empGroup;
    private Long workplace;
    private Long job;
    private Long position;
    private Long dependency;
    private Long dependencyType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBoId() {
        return boId;
    }

    public void setBoId(Long boId) {
        this.boId = boId;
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

    public Date getBsed() {
        return bsed;
    }

    public void setBsed(Date bsed) {
        this.bsed = bsed;
    }

    public Date getBsled() {
        return bsled;
    }

    public void setBsled(Date bsled) {
        this.bsled = bsled;
    }

    /**
     * Getters return the stored Date itself and setters keep the Date given, with no copy, so
     * changing that Date object later changes this bean's value too.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getAttPerson() {
        return attPerson;
    }

    public void setAttPerson(Long attPerson) {
        this.attPerson = attPerson;
    }

    public Long getOrg() {
        return org;
    }

    public void setOrg(Long org) {
        this.org = org;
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

    public Long getAffiliateAdminOrg() {
        return affiliateAdminOrg;
    }

    public void setAffiliateAdminOrg(Long affiliateAdminOrg) {
        this.affiliateAdminOrg = affiliateAdminOrg;
    }

    public Long getAgreedLocation() {
        return agreedLocation;
    }

    public void setAgreedLocation(Long agreedLocation) {
        this.agreedLocation = agreedLocation;
    }

    public Long getAttTag() {
        return attTag;
    }

    public void setAttTag(Long attTag) {
        this.attTag = attTag;
    }

    public Long getCmpEmp() {
        return cmpEmp;
    }

    public void setCmpEmp(Long cmpEmp) {
        this.cmpEmp = cmpEmp;
    }

    public Long getDepEmp() {
        return depEmp;
    }

    public void setDepEmp(Long depEmp) {
        this.depEmp = depEmp;
    }

    public Long getEmployee() {
        return employee;
    }

    public void setEmployee(Long employee) {
        this.employee = employee;
    }

    public Long getEmpPosOrgRel() {
        return empPosOrgRel;
    }

    public void setEmpPosOrgRel(Long empPosOrgRel) {
        this.empPosOrgRel = empPosOrgRel;
    }

    public Long getManagingScope() {
        return managingScope;
    }

    public void setManagingScope(Long managingScope) {
        this.managingScope = managingScope;
    }

    public Long getEmpGroup() {
        return empGroup;
    }

    public void setEmpGroup(Long empGroup) {
        this.empGroup = empGroup;
    }

    public Long getWorkplace() {
        return workplace;
    }

    public void setWorkplace(Long workplace) {
        this.workplace = workplace;
    }

    public Long getJob() {
        return job;
    }

    public void setJob(Long job) {
        this.job = job;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public Long getDependency() {
        return dependency;
    }

    public void setDependency(Long dependency) {
        this.dependency = dependency;
    }

    public Long getDependencyType() {
        return dependencyType;
    }

    public void setDependencyType(Long dependencyType) {
        this.dependencyType = dependencyType;
    }
}
