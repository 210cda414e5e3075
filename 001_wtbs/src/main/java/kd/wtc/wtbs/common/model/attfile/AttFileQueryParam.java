/*
 * Bundles the criteria for a query over file records. These are an optional QFilter, the
 * comma-separated list of fields to select, id sets and single ids for organizations, groups,
 * persons and file BOs, and id sets for deleted records. They also include date bounds, status,
 * permission and fuzzy-search settings, and ordering. Shared constants list the selectable field
 * paths grouped by related entity and combine them into ready-made selections. Constructors set a
 * few fields directly, most of them call initProperties for the defaults, and setters fill the
 * remaining criteria.
 */
package kd.wtc.wtbs.common.model.attfile;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.common.enums.file.AttStatusEnum;
import kd.wtc.wtbs.common.util.WTCStringUtils;

public class AttFileQueryParam implements Serializable {

    private static final long serialVersionUID = 717565127561604488L;
    /**
     * Separator passed between field names when the property constants are assembled with
     * WTCStringUtils.joinStr.
     */
    private static final String COMMA = ",";
    /**
     * QFilter
     */
    private QFilter qFilter;


    /**
     * Built at class initialization by WTCStringUtils.joinStr, with a COMMA argument between each
     * pair of field names and none after the last, so it is not a compile-time constant.
     */
    public static final String baseProperties = WTCStringUtils.joinStr(
            "id", COMMA,
            "boid", COMMA,
            "name", COMMA,
            "number", COMMA,
            "bsed", COMMA,
            "bsled", COMMA,
            "startdate", COMMA,
            "enddate", COMMA,
            "firstbsed", COMMA,
            "atttag", COMMA,
            "atttag.attendstatus", COMMA,
            "iscurrentversion"
    );
    /**
     * Literal field-path lists: each begins with the bare reference field and continues with its
     * dotted sub-fields, separated by commas with no trailing comma.
     */
    public static final String cmpempProperties = "cmpemp,cmpemp.id,cmpemp.startdate,cmpemp.enddate,cmpemp.sysenddate,cmpemp.managingscope";
    public static final String employeeProperties = "employee,employee.id,employee.empnumber,employee.startdate,employee.enddate,employee.sysenddate";
    public static final String depempProperties = "depemp,depemp.id,depemp.number,depemp.bsed,depemp.startdate,depemp.enddate";
    /**
     * Spells out cmpempProperties, employeeProperties and depempProperties as one literal, joined
     * by commas in that order; editing one of those three does not change this one.
     */
    public static final String basicProperties = "cmpemp,cmpemp.id,cmpemp.startdate,cmpemp.enddate,cmpemp.sysenddate,cmpemp.managingscope,employee,employee.id,employee.empnumber,employee.startdate,employee.enddate,employee.sysenddate,depemp,depemp.id,depemp.number,depemp.bsed,depemp.startdate,depemp.enddate";
    /**
     * Each piece except the last ends in a comma, so the result has no trailing comma and can be
     * joined with COMMA without producing an empty entry.
     */
    public static final String attPersonProperties = "attperson.id," +
            "attperson.number," +
            "attperson.name," +
            "attperson.laborrelstatus.id," +
            "attperson.laborrelstatus.number," +
            "attperson.laborrelstatus.name," +
            "attperson.gender.id," +
            "attperson.gender.number," +
            "attperson.gender.name," +
            "attperson.laborreltype.id," +
            "attperson.laborreltype.number," +
            "attperson.laborreltype.name," +
            "attperson.agreedlocation.id," +
            "attperson.agreedlocation.number," +
            "attperson.agreedlocation.name";
    public static final String personProperties = "person.id," +
            "person.number," +
            "person.name";
    public static final String empPosOrgRelBaseProperties = "empposorgrel," +
            "empposorgrel.id," +
            "empposorgrel.startdate," +
            "empposorgrel.sysenddate," +
            "empposorgrel.isprimary";
    /**
     * Begins with the same five paths as empPosOrgRelBaseProperties and adds paths for the
     * company, adminorg, position, job, posstatus, postype, workplace and contractworkplace
     * references.
     */
    public static final String empPosOrgRelBasePropertiesAll = "empposorgrel," +
            "empposorgrel.id," +
            "empposorgrel.startdate," +
            "empposorgrel.sysenddate," +
            "empposorgrel.isprimary," +
            "empposorgrel.company.id," +
            "empposorgrel.company.number," +
            "empposorgrel.company.name," +
            "empposorgrel.adminorg.id," +
            "empposorgrel.adminorg.number," +
            "empposorgrel.adminorg.name," +
            "empposorgrel.position.id," +
            "empposorgrel.position.number," +
            "empposorgrel.position.name," +
            "empposorgrel.job.id," +
            "empposorgrel.job.number," +
            "empposorgrel.job.name," +
            "empposorgrel.posstatus.id," +
            "empposorgrel.posstatus.number," +
            "empposorgrel.posstatus.name," +
            "empposorgrel.postype.id," +
            "empposorgrel.postype.number," +
            "empposorgrel.postype.name," +
            "empposorgrel.workplace," +
            "empposorgrel.workplace.id," +
            "empposorgrel.workplace.number," +
            "empposorgrel.workplace.name," +
            "empposorgrel.contractworkplace.id," +
            "empposorgrel.contractworkplace.number," +
            "empposorgrel.contractworkplace.name";
    /**
     * Covers the org, affiliateadminorg, empgroup, dependency, dependencytype, workplace and
     * atttag references; atttag appears here only through its sub-fields, and the bare reference
     * is part of baseProperties.
     */
    public static final String attFileManageInfoFields =
            "org," +
            "org.id," +
            "org.name," +
            "org.number," +
            "affiliateadminorg," +
            "affiliateadminorg.id," +
            "affiliateadminorg.number," +
            "affiliateadminorg.name," +
            "empgroup," +
            "empgroup.id," +
            "empgroup.number," +
            "empgroup.name," +
            "dependency," +
            "dependency.id," +
            "dependency.number," +
            "dependency.name," +
            "dependencytype," +
            "dependencytype.id," +
            "dependencytype.number," +
            "dependencytype.name," +
            "workplace," +
            "workplace.id," +
            "workplace.number," +
            "workplace.name," +
            "atttag.id," +
            "atttag.number," +
            "atttag.name";
    public static final String calInfoBaseProperties = "wtteinfo.id";
    /**
     * Reads baseProperties, which is assigned earlier in class initialization, so these joined
     * constants must stay declared below it: the compiler rejects a plain forward reference, and a
     * qualified one would read null. The result is the base fields, then the attperson fields,
     * then the five empposorgrel paths, then wtteinfo.id.
     */
    public static final String usuallyProperties = WTCStringUtils.joinStr(baseProperties, COMMA,
            attPersonProperties, COMMA,
            empPosOrgRelBaseProperties, COMMA,
            calInfoBaseProperties);

    /**
     * The base fields plus attperson.id and the wtteinfo reference with its allowreaccounttime,
     * lockto and accountto fields; the last argument is already a comma-separated group.
     */
    public static final String attCalProperties = WTCStringUtils.joinStr(baseProperties, COMMA,
            "attperson.id", COMMA,
            "wtteinfo,wtteinfo.allowreaccounttime,wtteinfo.lockto,wtteinfo.accountto");

    /**
     * The smallest joined selection: baseProperties followed by attperson.id.
     */
    public static final String QT_CAL_PROPERTIES = WTCStringUtils.joinStr(baseProperties, COMMA,
            "attperson.id");
    /**
     * The field selection for the query. No constructor fills it from the constants above, so it
     * stays null unless it is passed to a constructor or set later.
     */
    private String properties;
    /**
     * 历史状态
     */
    private Set<String> hisStatus;

    /**
     * 最新状态
     */
    private Boolean beCurrent ;
    /**
     * 行政组织set idSet
     */
    private Set<Long> orgSetIds;
    /**
     * The single-id fields such as this one are primitive longs, so they read 0 when never set,
     * while the matching Set fields default to null.
     */
    private long orgId;
    /**
     * 行政组织set idSet
     */
    private Set<Long> affiliateAdminOrgSetIds;
    private long affiliateAdminOrgId;
    /**
     * 人员任职信息主职 任职管理行政组织 set idSet
     */
    @Deprecated
    private Set<Long> empPosAdminOrgSetIds;
    /**
     * 人员任职信息主职 任职管理行政组织
     */
    private long empPosAdminOrgId;


    /**
     * 员工集团 set idSet
     */
    private Set<Long> empGroupSetIds;

    private long empGroupId;
    /**
     * 人员信息set idSet
     */
    private Set<Long> personSetIds;
    /**
     * 员工信息——工作任职 人员信息set idSet
     */
    private Set<Long> cmpPersonSetIds;
    /**
     * 员工信息——人员信息 set idSet
     */
    private Set<Long> empPersonSetIds;
    /**
     * 员工信息——人员信息 set idSet
     */
    private Set<Long> depPersonSetIds;
    /**
     * 人员id set
     */
    private Set<Long> attPersonSetIds;
    /**
     * 人员id
     */
    private long attPersonId;

    /**
     * 人员id 代表已删除状态-id
     */
    private Set<Long> attPersonDelSetIds;

    /**
     * 档案BoId
     */
    private Set<Long> setBoIds;
    /**
     * 档案BoId  代表已删除状态-BoId
     */
    private Set<Long> boDelSetIds;
    /**
     * 档案id  代表已删除状态-id
     */
    private Set<Long> delSetIds;
    /**
     * Kept apart from setBoIds; nothing in this class keeps the single id and the id set
     * consistent.
     */
    private long boId;
    /**
     * 员工信息是否关联考勤福利
     */
    private Boolean isManaged;
    /**
     * 档案状态查询
     */
    private AttStatusEnum attStatus;
    /**
     * 时间范围的查询
     */
    private Date startDate;
    private Date endDate;
    /**
     * The constructors fill either queryDate alone or the startDate and endDate pair, never both.
     */
    private Date queryDate;
    /**
     * 是否需要做权限过滤
     * 默认为true
     */
    private Boolean authCheck;

    /**
     * 档案编号
     */
    private Set<String> setFileNumber;

    private String fuzzyQueryValue;

    private String[] fuzzyQueryProperties;

    /**
     * 排序
     */
    private String orderBy;

    /**
     * With false, beCurrent, authCheck and attStatus stay null, which lets subclasses such as
     * AttFileF7QueryParam skip the defaults.
     */
    public AttFileQueryParam(boolean initProperties){
        if(initProperties){
            initProperties();
        }
    }

    /**
     * Applies the defaults from initProperties and nothing else.
     */
    public AttFileQueryParam() {
        initProperties();
    }

    public AttFileQueryParam(String properties) {
        this.properties = properties;
        initProperties();
    }

    /**
     * Stores the caller's set itself, not a copy, so later changes to that set show through this
     * object.
     */
    public AttFileQueryParam(String properties, Set<Long> setBoIds) {
        this.properties = properties;
        this.setBoIds = setBoIds;
        initProperties();
    }

    public AttFileQueryParam(Date queryDate) {
        this.queryDate = queryDate;
        initProperties();
    }

    public AttFileQueryParam(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        initProperties();
    }

    /**
     * Sets only the three defaults, beCurrent to false, authCheck to true and attStatus to
     * ATT_NORMAL. It touches no field the constructors assign, so calling it after those
     * assignments overwrites nothing they passed.
     */
    private void initProperties(){
        this.beCurrent = Boolean.FALSE;
        this.authCheck = Boolean.TRUE;
        this.attStatus = AttStatusEnum.ATT_NORMAL;
    }

    public AttFileQueryParam(Date startDate, Date endDate, long attPersonId) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.attPersonId = attPersonId;
        initProperties();
    }

    /**
     * Does not call initProperties: beCurrent is set to false by hand, but authCheck and attStatus
     * stay null, unlike with the date or property constructors.
     */
    public AttFileQueryParam(QFilter qFilter) {
        this.qFilter = qFilter;
        this.beCurrent = Boolean.FALSE;
    }

    /**
     * Same defaults as the QFilter-only constructor, plus the field selection.
     */
    public AttFileQueryParam(String properties, QFilter qFilter) {
        this.properties = properties;
        this.qFilter = qFilter;
        this.beCurrent = Boolean.FALSE;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public QFilter getqFilter() {
        return qFilter;
    }

    /**
     * False after every constructor except the one given false, where it is null.
     */
    public Boolean getBeCurrent() {
        return beCurrent;
    }

    public void setBeCurrent(Boolean beCurrent) {
        this.beCurrent = beCurrent;
    }

    public Set<Long> getOrgSetIds() {
        return orgSetIds;
    }

    public void setOrgSetIds(Set<Long> orgSetIds) {
        this.orgSetIds = orgSetIds;
    }

    public Set<Long> getAffiliateAdminOrgSetIds() {
        return affiliateAdminOrgSetIds;
    }

    public void setAffiliateAdminOrgSetIds(Set<Long> affiliateAdminOrgSetIds) {
        this.affiliateAdminOrgSetIds = affiliateAdminOrgSetIds;
    }

    public Set<Long> getEmpGroupSetIds() {
        return empGroupSetIds;
    }

    public void setEmpGroupSetIds(Set<Long> empGroupSetIds) {
        this.empGroupSetIds = empGroupSetIds;
    }

    public Set<Long> getAttPersonSetIds() {
        return attPersonSetIds;
    }

    public void setAttPersonSetIds(Set<Long> attPersonSetIds) {
        this.attPersonSetIds = attPersonSetIds;
    }

    public Set<Long> getSetBoIds() {
        return setBoIds;
    }

    public void setSetBoIds(Set<Long> setBoIds) {
        this.setBoIds = setBoIds;
    }

    /**
     * Accessor pair for the isManaged field; it is a Boolean, null until set.
     */
    public Boolean getManaged() {
        return isManaged;
    }

    public void setManaged(Boolean managed) {
        isManaged = managed;
    }

    public AttStatusEnum getAttStatus() {
        return attStatus;
    }

    public void setAttStatus(AttStatusEnum attStatus) {
        this.attStatus = attStatus;
    }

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

    public Date getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(Date queryDate) {
        this.queryDate = queryDate;
    }

    /**
     * Returns null, as does getAttStatus, when the object came from a QFilter constructor or from
     * the constructor given false.
     */
    public Boolean getAuthCheck() {
        return authCheck;
    }

    public void setAuthCheck(Boolean authCheck) {
        this.authCheck = authCheck;
    }

    public void setqFilter(QFilter qFilter) {
        this.qFilter = qFilter;
    }

    public Set<Long> getAttPersonDelSetIds() {
        return attPersonDelSetIds;
    }

    public void setAttPersonDelSetIds(Set<Long> attPersonDelSetIds) {
        this.attPersonDelSetIds = attPersonDelSetIds;
    }


    public Set<Long> getEmpPosAdminOrgSetIds() {
        return empPosAdminOrgSetIds;
    }

    public void setEmpPosAdminOrgSetIds(Set<Long> empPosAdminOrgSetIds) {
        this.empPosAdminOrgSetIds = empPosAdminOrgSetIds;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getAffiliateAdminOrgId() {
        return affiliateAdminOrgId;
    }

    public void setAffiliateAdminOrgId(long affiliateAdminOrgId) {
        this.affiliateAdminOrgId = affiliateAdminOrgId;
    }

    public long getEmpPosAdminOrgId() {
        return empPosAdminOrgId;
    }

    public void setEmpPosAdminOrgId(long empPosAdminOrgId) {
        this.empPosAdminOrgId = empPosAdminOrgId;
    }

    public long getEmpGroupId() {
        return empGroupId;
    }

    public void setEmpGroupId(long empGroupId) {
        this.empGroupId = empGroupId;
    }

    public long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(long attPersonId) {
        this.attPersonId = attPersonId;
    }

    public long getBoId() {
        return boId;
    }

    public void setBoId(long boId) {
        this.boId = boId;
    }

    public Set<String> getHisStatus() {
        return hisStatus;
    }

    public void setHisStatus(Set<String> hisStatus) {
        this.hisStatus = hisStatus;
    }

    public Set<Long> getBoDelSetIds() {
        return boDelSetIds;
    }

    public void setBoDelSetIds(Set<Long> boDelSetIds) {
        this.boDelSetIds = boDelSetIds;
    }

    public Set<Long> getDelSetIds() {
        return delSetIds;
    }

    public void setDelSetIds(Set<Long> delSetIds) {
        this.delSetIds = delSetIds;
    }

    public Set<String> getSetFileNumber() {
        return setFileNumber;
    }

    public void setSetFileNumber(Set<String> setFileNumber) {
        this.setFileNumber = setFileNumber;
    }

    public Set<Long> getPersonSetIds() {
        return personSetIds;
    }

    public void setPersonSetIds(Set<Long> personSetIds) {
        this.personSetIds = personSetIds;
    }

    public String getFuzzyQueryValue() {
        return fuzzyQueryValue;
    }

    public void setFuzzyQueryValue(String fuzzyQueryValue) {
        this.fuzzyQueryValue = fuzzyQueryValue;
    }


    public String[] getFuzzyQueryProperties() {
        return fuzzyQueryProperties;
    }

    /**
     * Stores the array as given, so the caller and this object share it.
     */
    public void setFuzzyQueryProperties(String[] fuzzyQueryProperties) {
        this.fuzzyQueryProperties = fuzzyQueryProperties;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Set<Long> getCmpPersonSetIds() {
        return cmpPersonSetIds;
    }

    public void setCmpPersonSetIds(Set<Long> cmpPersonSetIds) {
        this.cmpPersonSetIds = cmpPersonSetIds;
    }

    public Set<Long> getEmpPersonSetIds() {
        return empPersonSetIds;
    }

    public void setEmpPersonSetIds(Set<Long> empPersonSetIds) {
        this.empPersonSetIds = empPersonSetIds;
    }

    public Set<Long> getDepPersonSetIds() {
        return depPersonSetIds;
    }

    public void setDepPersonSetIds(Set<Long> depPersonSetIds) {
        this.depPersonSetIds = depPersonSetIds;
    }

}
