/*
 * Holds attendance punch data as plain mutable state: ids for the person, attendance file,
 * organisation, shift, source and device, one punch time as both a local and a UTC LocalDateTime,
 * string tags, a raw week rule and two boolean flags. Each private field has a getter and setter
 * that store or return the value unchanged, with no validation, defaults or derived values. Any
 * consistency between related fields, such as the two punch times or the two time zone ids, is
 * left to the code that fills the object. Unlike SignCard and PointTagLog, the class is not
 * Serializable.
 */
package kd.wtc.wtbs.common.model.sign;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * once card model
 */
public class OnceCard {

    /**
     * id
     */
    private Long id;
    /**
     * att person id
     */
    private Long attPersonId;
    /**
     * att file id
     */
    private Long attFileId;
    /**
     * att file bo id
     */
    private Long attFileBoId;
    /**
     * att file time zone id
     */
    private Long attFileTimeZoneId;
    /**
     * org id
     */
    private Long orgId;
    /**
     * admin_org_id
     */
    @Deprecated
    private Long adminOrgId;
    /**
     * card no
     */
    private String attCard;
    /**
     * shift date
     */
    private LocalDate shiftDate;
    /**
     * shift id
     */
    private Long shiftId;
    /**
     * access tag
     */
    private String accessTag;
    /**
     * once point
     */
    private LocalDateTime oncePoint;
    /**
     * once point utc
     */
    private LocalDateTime oncePointUtc;
    /**
     * source id
     */
    private Long sourceId;
    /**
     * device id
     */
    private Long deviceId;
    /**
     * point tag
     */
    private String pointTag;
    /**
     * once range
     */
    private String onceRange;
    /**
     * time zone id
     */
    private Long timeZoneId;
    /**
     * position id
     */
    @Deprecated
    private Long positionId;
    /**
     * job id
     */
    @Deprecated
    private Long jobId;
    /**
     * 管理范畴，managingscope
     */
    @Deprecated
    private Long managingScopeId;
    /**
     * 公司，company
     */
    @Deprecated
    private Long companyId;
    /**
     * 任职信息中的管理职位,affiliateAdminOrg,兼离口岸行政组织
     */
    @Deprecated
    private Long affiliateAdminOrgId;
    /**
     * 员工组id，emp_group
     */
    @Deprecated
    private Long empGroupId;
    /**
     * 部门id，dependency
     */
    @Deprecated
    private Long dependencyId;
    /**
     * 部门类别
     */
    @Deprecated
    private Long dependencyTypeId;
    /**
     * 工作地点pa_workplace
     */
    @Deprecated
    private Long workplaceId;

    /**
     * 约定地点id
     */
    @Deprecated
    private Long agreedLocationId;
    /**
     * 周次：简化写法“1-31,红休日+1-31,补休4”,js规则：连续的日期用”-“连接“1-31”代表1到31日，可以有多个”,”,
     * 加”+”表示要特殊处理，”,”前面例子表示是假期的日期，遇到红利日会+1天,”,”后面表示循环规则的节假日id，比如4是春节
     */
    private String week;
    /**
     * 日期定义
     */
    private Long dateTypeId;
    /**
     * shift type
     */
    private boolean offShift;
    /**
     * is not plan
     */
    private boolean notPlan;

    /**
     * This is the only id held as a primitive long, so it starts at 0 rather than null. A null
     * Long passed to setSignCardId fails on auto-unboxing with NullPointerException.
     */
    private long signCardId;
    /**
     * Reason for applying patch
     */
    private Long applyReasonId;

    /**
     * Returns null until setId is called, because the field is a Long wrapper with no initial
     * value; every other Long and String getter here behaves the same way.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAttCard() {
        return attCard;
    }

    /**
     * Stores the card number as given, with no trimming, format check or length check.
     */
    public void setAttCard(String attCard) {
        this.attCard = attCard;
    }

    public Long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(Long attPersonId) {
        this.attPersonId = attPersonId;
    }

    public Long getAttFileId() {
        return attFileId;
    }

    public void setAttFileId(Long attFileId) {
        this.attFileId = attFileId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getAdminOrgId() {
        return adminOrgId;
    }

    public void setAdminOrgId(Long adminOrgId) {
        this.adminOrgId = adminOrgId;
    }

    public LocalDate getShiftDate() {
        return shiftDate;
    }

    /**
     * shiftDate has no time or zone part, and nothing here ties it to oncePoint, so the punch time
     * can fall on a different calendar day than the shift date.
     */
    public void setShiftDate(LocalDate shiftDate) {
        this.shiftDate = shiftDate;
    }

    public Long getShiftId() {
        return shiftId;
    }

    public void setShiftId(Long shiftId) {
        this.shiftId = shiftId;
    }

    public String getAccessTag() {
        return accessTag;
    }

    public void setAccessTag(String accessTag) {
        this.accessTag = accessTag;
    }

    public LocalDateTime getOncePoint() {
        return oncePoint;
    }

    /**
     * Stores the local punch time only. oncePointUtc is not recomputed from it and timeZoneId, so
     * a caller that changes one of the two times sets the other itself if they must match.
     */
    public void setOncePoint(LocalDateTime oncePoint) {
        this.oncePoint = oncePoint;
    }

    public LocalDateTime getOncePointUtc() {
        return oncePointUtc;
    }

    /**
     * LocalDateTime carries no offset, so only the field name marks this value as UTC; the object
     * cannot convert between it and oncePoint.
     */
    public void setOncePointUtc(LocalDateTime oncePointUtc) {
        this.oncePointUtc = oncePointUtc;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getPointTag() {
        return pointTag;
    }

    /**
     * pointTag, accessTag and onceRange are free strings, and no set of allowed values is checked
     * in this class.
     */
    public void setPointTag(String pointTag) {
        this.pointTag = pointTag;
    }

    public String getOnceRange() {
        return onceRange;
    }

    public void setOnceRange(String onceRange) {
        this.onceRange = onceRange;
    }

    public Long getTimeZoneId() {
        return timeZoneId;
    }

    /**
     * timeZoneId is independent of attFileTimeZoneId. Setting one leaves the other untouched, and
     * neither getter falls back to the other when its own value is null.
     */
    public void setTimeZoneId(Long timeZoneId) {
        this.timeZoneId = timeZoneId;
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

    public Long getManagingScopeId() {
        return managingScopeId;
    }

    public void setManagingScopeId(Long managingScopeId) {
        this.managingScopeId = managingScopeId;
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

    public Long getEmpGroupId() {
        return empGroupId;
    }

    public void setEmpGroupId(Long empGroupId) {
        this.empGroupId = empGroupId;
    }

    public Long getDependencyId() {
        return dependencyId;
    }

    public void setDependencyId(Long dependencyId) {
        this.dependencyId = dependencyId;
    }

    public Long getDependencyTypeId() {
        return dependencyTypeId;
    }

    public void setDependencyTypeId(Long dependencyTypeId) {
        this.dependencyTypeId = dependencyTypeId;
    }

    public Long getWorkplaceId() {
        return workplaceId;
    }

    public void setWorkplaceId(Long workplaceId) {
        this.workplaceId = workplaceId;
    }

    public Long getAgreedLocationId() {
        return agreedLocationId;
    }

    public void setAgreedLocationId(Long agreedLocationId) {
        this.agreedLocationId = agreedLocationId;
    }

    public Long getAttFileBoId() {
        return attFileBoId;
    }

    public void setAttFileBoId(Long attFileBoId) {
        this.attFileBoId = attFileBoId;
    }

    public String getWeek() {
        return week;
    }

    /**
     * Stores the rule string unparsed. The syntax described in the field comment is neither
     * checked nor interpreted here, so a malformed value is kept as it is.
     */
    public void setWeek(String week) {
        this.week = week;
    }

    public Long getDateTypeId() {
        return dateTypeId;
    }

    public void setDateTypeId(Long dateTypeId) {
        this.dateTypeId = dateTypeId;
    }

    /**
     * Primitive boolean, so it reads false until setOffShift(true) is called. The "is" prefix
     * makes JavaBeans introspection expose it as the property offShift.
     */
    public boolean isOffShift() {
        return offShift;
    }

    public void setOffShift(boolean offShift) {
        this.offShift = offShift;
    }

    /**
     * Also defaults to false; it returns false for any object never passed to setNotPlan.
     */
    public boolean isNotPlan() {
        return notPlan;
    }

    public void setNotPlan(boolean notPlan) {
        this.notPlan = notPlan;
    }

    public Long getAttFileTimeZoneId() {
        return attFileTimeZoneId;
    }

    public void setAttFileTimeZoneId(Long attFileTimeZoneId) {
        this.attFileTimeZoneId = attFileTimeZoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns 0 for an object whose setSignCardId was never called.
     */
    public long getSignCardId() {
        return signCardId;
    }

    public void setSignCardId(long signCardId) {
        this.signCardId = signCardId;
    }

	public Long getApplyReasonId() {
		return applyReasonId;
	}

	/**
	 * applyReasonId is a Long, so unlike signCardId it stays null when unset. SignCard has a field
	 * of the same name; SignCardDTO does not.
	 */
	public void setApplyReasonId(Long applyReasonId) {
		this.applyReasonId = applyReasonId;
	}
}
