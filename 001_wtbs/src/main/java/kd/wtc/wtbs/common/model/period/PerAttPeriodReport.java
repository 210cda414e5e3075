/*
 * Holds one row of the attendance-period report by extending PerAttPeriod with display names,
 * organisation and job ids, lock, archive and freeze state, and file dates. Each of its own fields
 * sits behind a plain getter and setter pair. No method reads another field or checks input, so a
 * getter returns exactly what the last setter stored, and fields never set stay null, or false for
 * the one primitive flag. Four Date fields carry @JsonFormat, so Jackson writes and parses them as
 * yyyy-MM-dd HH:mm:ss text in GMT+8, while the other Date fields follow the mapper's own settings.
 * Nothing enforces that an id and its matching name agree.
 */
package kd.wtc.wtbs.common.model.period;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * As a subclass, an instance can go wherever a PerAttPeriod is expected and carries the inherited
 * period data plus the report columns below. It adds no equals, hashCode or toString of its own.
 */
public class PerAttPeriodReport extends PerAttPeriod {
    /**
     * Java serialization rejects a stream whose stored id differs from this value, so keep it
     * unchanged while earlier serialized instances may still be read back.
     */
    private static final long serialVersionUID = -2175019078325096797L;

    /**
     * 当前考勤期间是否有异动信息
     * true 有异动时间
     * false / null 无异动时间
     */
    private Boolean isChangeTime;

    /**
     * 实体字段
     */
    /** 人员姓名 */
    private String personName;
    /** 人员编号 */
    private String personNumber;
    /** 期间组织名称 */
    private String orgName;
    /** 管理范围名称 */
    private String managingscopeName;
    /** 公司名称 */
    private String companyName;
    /** 公司id */
    private Long companyId;
    /** 部门名称 */
    private String departmentName;
    /** 行政业务组织名称 */
    private String affiliateAdminOrg;
    /** 行政业务组织id */
    private Long affiliateAdminOrgId;
    /** 员工组名称 */
    private String empgroupName;
    /** 依附关系名称 */
    private String dependencyName;
    /** 依附关系类型名称 */
    private String dependencytypeName;
    /** 约定地点名称 */
    private String agreedlocationName;
    /** 工作地名称 */
    private String workplaceName;
    /** 行政组织id */
    private Long adminOrgId;
    /** 职位名称 */
    private String positionName;
    /** 职位id */
    private Long positionId;
    /** 岗位名称 */
    private String jobName;
    /** 岗位id */
    private Long jobId;
    /** 序号 */
    private Long seq;
    /** 期间id */
    private Long periodId;
    /** 期间名称 */
    private String periodName;
    /** 期间管理调度类型 */
    private String loopType;
    /** 期间创建时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date periodCreatTime;
    /** 考勤期间名称 */
    private String perAttPeriodName;
    /** 考勤期间编码 */
    private String perAttPeriodCode;
    /** 考勤截止时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date perAttCutDate;
    /** 期间所属年月 */
    private String ascriptionYearMonth;
    /** 日历日 */
    private Long dayNumber;
    private String mhsaName;
    /** 最近归档期间 */
    private String lastStoragePeriod;
    /** 最早未归档期间 */
    private String earliestNoStoragePeriod;
    /** 是否可能受参数影响 true 可能受影响 false 不影响*/
    private boolean maybeCultByParam;
    /** 冻结状态 */
    private String frozenStatus;
    /** 加锁状态 */
    private String lockStatus;
    /** 加锁人名称 */
    private String lockerName;
    /** 归档人名称 */
    private String storageerName;
    /** 加锁人id */
    private Long lockerId;
    /** 归档人id */
    private Long storageerId;
    /** 加锁时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date lockTime;
    /** 归档时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date storageTime;
    /** 考勤档案id */
    private Long attFileId;
    /** 归档状态 */
    private String storageStatus;
    /** 期间开始日期 */
    private Date fileStartDate;
    /** 期间结束日期 */
    private Date fileEndDate;

    /**
     * The name accessors from here on only pass strings through, with no trimming or validation,
     * so display code must cope with null or blank names.
     */
    public String getManagingscopeName() {
        return managingscopeName;
    }

    public void setManagingscopeName(String managingscopeName) {
        this.managingscopeName = managingscopeName;
    }

    public String getEmpgroupName() {
        return empgroupName;
    }

    public void setEmpgroupName(String empgroupName) {
        this.empgroupName = empgroupName;
    }

    public String getDependencyName() {
        return dependencyName;
    }

    public void setDependencyName(String dependencyName) {
        this.dependencyName = dependencyName;
    }

    public String getDependencytypeName() {
        return dependencytypeName;
    }

    public void setDependencytypeName(String dependencytypeName) {
        this.dependencytypeName = dependencytypeName;
    }

    public String getAgreedlocationName() {
        return agreedlocationName;
    }

    public void setAgreedlocationName(String agreedlocationName) {
        this.agreedlocationName = agreedlocationName;
    }

    public String getWorkplaceName() {
        return workplaceName;
    }

    public void setWorkplaceName(String workplaceName) {
        this.workplaceName = workplaceName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    /**
     * seq is a boxed Long, so an unset sequence reads back as null rather than 0, and code that
     * unboxes it to long throws NullPointerException.
     */
    public Long getSeq() {
        return seq;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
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

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * The year-month is stored as free text, and no format is checked or parsed here.
     */
    public String getAscriptionYearMonth() {
        return ascriptionYearMonth;
    }

    public void setAscriptionYearMonth(String ascriptionYearMonth) {
        this.ascriptionYearMonth = ascriptionYearMonth;
    }

    public Long getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(Long dayNumber) {
        this.dayNumber = dayNumber;
    }

    public String getLoopType() {
        return loopType;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public Date getPeriodCreatTime() {
        return periodCreatTime;
    }

    public void setPeriodCreatTime(Date periodCreatTime) {
        this.periodCreatTime = periodCreatTime;
    }

    public String getPerAttPeriodName() {
        return perAttPeriodName;
    }

    public void setPerAttPeriodName(String perAttPeriodName) {
        this.perAttPeriodName = perAttPeriodName;
    }

    /**
     * The cut-off date uses the same GMT+8 text format in JSON as periodCreatTime.
     */
    public Date getPerAttCutDate() {
        return perAttCutDate;
    }

    public void setPerAttCutDate(Date perAttCutDate) {
        this.perAttCutDate = perAttCutDate;
    }

    public String getMhsaName() {
        return mhsaName;
    }

    public void setMhsaName(String mhsaName) {
        this.mhsaName = mhsaName;
    }

    /**
     * Because the accessors are named getChangeTime and setChangeTime, JavaBeans and Jackson see
     * the property as changeTime, not isChangeTime, and under Jackson's default visibility the
     * private field itself is not picked up. The value has three states, and null and false both
     * mean no change time, so test with Boolean.TRUE.equals rather than unboxing, which throws on
     * null.
     */
    public Boolean getChangeTime() {
        return isChangeTime;
    }

    /**
     * Null is accepted and stored as is; it is not normalised to false.
     */
    public void setChangeTime(Boolean changeTime) {
        isChangeTime = changeTime;
    }

    /**
     * Both archive-period markers are stored as text rather than ids or dates, and nothing here
     * checks their order against each other.
     */
    public String getLastStoragePeriod() {
        return lastStoragePeriod;
    }

    public void setLastStoragePeriod(String lastStoragePeriod) {
        this.lastStoragePeriod = lastStoragePeriod;
    }

    public String getEarliestNoStoragePeriod() {
        return earliestNoStoragePeriod;
    }

    public void setEarliestNoStoragePeriod(String earliestNoStoragePeriod) {
        this.earliestNoStoragePeriod = earliestNoStoragePeriod;
    }


    public Long getAttFileId() {
        return attFileId;
    }

    public void setAttFileId(Long attFileId) {
        this.attFileId = attFileId;
    }

    /**
     * maybeCultByParam is the only primitive instance field, so it defaults to false and can never
     * be null, unlike isChangeTime. The is-prefixed getter makes bean tools and Jackson name the
     * property maybeCultByParam.
     */
    public boolean isMaybeCultByParam() {
        return maybeCultByParam;
    }

    public void setMaybeCultByParam(boolean maybeCultByParam) {
        this.maybeCultByParam = maybeCultByParam;
    }

    /**
     * Frozen, lock and archive statuses are separate strings with no allowed-value check. Nothing
     * ties lockStatus to lockerId, lockerName or lockTime, so update them together when the lock
     * state changes.
     */
    public String getFrozenStatus() {
        return frozenStatus;
    }

    public void setFrozenStatus(String frozenStatus) {
        this.frozenStatus = frozenStatus;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getStorageStatus() {
        return storageStatus;
    }

    public void setStorageStatus(String storageStatus) {
        this.storageStatus = storageStatus;
    }

    public String getLockerName() {
        return lockerName;
    }

    public void setLockerName(String lockerName) {
        this.lockerName = lockerName;
    }

    public String getStorageerName() {
        return storageerName;
    }

    public void setStorageerName(String storageerName) {
        this.storageerName = storageerName;
    }

    /**
     * Date getters return the stored Date object itself, and setters keep the caller's object, so
     * later mutating either one changes this report's value. lockTime and storageTime use the
     * GMT+8 text format in JSON.
     */
    public Date getLockTime() {
        return lockTime;
    }

    public void setLockTime(Date lockTime) {
        this.lockTime = lockTime;
    }

    public Date getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(Date storageTime) {
        this.storageTime = storageTime;
    }

    public Long getLockerId() {
        return lockerId;
    }

    public void setLockerId(Long lockerId) {
        this.lockerId = lockerId;
    }

    public Long getStorageerId() {
        return storageerId;
    }

    public void setStorageerId(Long storageerId) {
        this.storageerId = storageerId;
    }

    /**
     * This accessor pair holds the display name, and the matching id comes from
     * getAffiliateAdminOrgId.
     */
    public String getAffiliateAdminOrg() {
        return affiliateAdminOrg;
    }

    public void setAffiliateAdminOrg(String affiliateAdminOrg) {
        this.affiliateAdminOrg = affiliateAdminOrg;
    }

    public String getPerAttPeriodCode() {
        return perAttPeriodCode;
    }

    public void setPerAttPeriodCode(String perAttPeriodCode) {
        this.perAttPeriodCode = perAttPeriodCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getAffiliateAdminOrgId() {
        return affiliateAdminOrgId;
    }

    public void setAffiliateAdminOrgId(Long affiliateAdminOrgId) {
        this.affiliateAdminOrgId = affiliateAdminOrgId;
    }

    /**
     * adminOrgId has no matching name field in this class.
     */
    public Long getAdminOrgId() {
        return adminOrgId;
    }

    public void setAdminOrgId(Long adminOrgId) {
        this.adminOrgId = adminOrgId;
    }

    public Long getPositionId() {
        return positionId;
    }

    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public Date getFileStartDate() {
        return fileStartDate;
    }

    public void setFileStartDate(Date fileStartDate) {
        this.fileStartDate = fileStartDate;
    }

    public Date getFileEndDate() {
        return fileEndDate;
    }

    public void setFileEndDate(Date fileEndDate) {
        this.fileEndDate = fileEndDate;
    }
}
