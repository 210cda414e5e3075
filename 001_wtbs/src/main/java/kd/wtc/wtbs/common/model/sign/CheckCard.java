/*
 * Holds one sign-card record for an attendance person on one shift date: person and archive ids,
 * organisation ids, the shift reference, weekday and date type, plus the list of CheckCardEntry
 * punches under it. The class has plain getters and setters with no checks, so any field may be
 * null until a caller sets it. Fields marked deprecated still keep working accessors.
 */
package kd.wtc.wtbs.common.model.sign;

import java.time.LocalDate;
import java.util.List;

public class CheckCard {

	/**
	 * Record id; boxed, so it is null until assigned.
	 */
	private Long id;

	// 签卡人
	private Long attPersonId;

	// 人事异动档案主表ID
	private Long attFileId;

	// 人事异动档案历史记录表ID
	private Long attFileBoId;

	// 归属组织
	private Long orgId;

	// 归属行政组织
	@Deprecated
	private Long adminOrgId;

	// 工号
	private String attCard;

	// 签卡日期
	private LocalDate shiftDate;

	// 排班id
	private Long shiftId;

	// 岗位
	@Deprecated
	private Long positionId;

	// 职位
	@Deprecated
	private Long jobId;

	// 管理范围
	@Deprecated
	private Long managingScopeId;

	// 任职经历公司
	@Deprecated
	private Long companyId;

	// 所属行政组织
	@Deprecated
	private Long affiliateAdminOrgId;

	// 任职经历员工组
	@Deprecated
	private Long empGroupId;

	// 员工属性的直接上级
	@Deprecated
	private Long dependencyId;

	// 任职经历部门人员类型
	@Deprecated
	private Long dependencyTypeId;

	// 工作地
	@Deprecated
	private Long workplaceId;

	// 法定地点
	@Deprecated
	private Long agreedLocationId;

	// 签卡日期是周几
	private String week;

	// 当前日期类型
	private Long dateTypeId;
	
	/**
	 * Punch entries for this card; null until setEntryList is called, not an empty list.
	 */
	private List<CheckCardEntry> entryList;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAttCard() {
		return attCard;
	}

	public void setAttCard(String attCard) {
		this.attCard = attCard;
	}
	
	/**
	 * Returns the stored list object itself, so changes made by the caller show up in this card.
	 */
	public List<CheckCardEntry> getEntryList() {
		return entryList;
	}

	/**
	 * Stores the given reference directly; later changes to that list remain visible through
	 * getEntryList.
	 */
	public void setEntryList(List<CheckCardEntry> entryList) {
		this.entryList = entryList;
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

	/**
	 * Still reads the deprecated field, so older callers get whatever value was set.
	 */
	public Long getAdminOrgId() {
		return adminOrgId;
	}

	public void setAdminOrgId(Long adminOrgId) {
		this.adminOrgId = adminOrgId;
	}

	/**
	 * The day the card belongs to, with no time or zone attached.
	 */
	public LocalDate getShiftDate() {
		return shiftDate;
	}

	public void setShiftDate(LocalDate shiftDate) {
		this.shiftDate = shiftDate;
	}

	public Long getShiftId() {
		return shiftId;
	}

	public void setShiftId(Long shiftId) {
		this.shiftId = shiftId;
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
	 * Weekday is kept as free text; no format or range is enforced here.
	 */
	public void setWeek(String week) {
		this.week = week;
	}

	public Long getDateTypeId() {
		return dateTypeId;
	}

	/**
	 * Date type is kept as an id only; nothing here resolves it.
	 */
	public void setDateTypeId(Long dateTypeId) {
		this.dateTypeId = dateTypeId;
	}

}
