/*
 * Mirrors most of SignCard's fields as a serialisable mutable transfer object. The swipe time is
 * kept only as local and UTC java.util.Date values, with no LocalDateTime fields and no
 * apply-reason id. All accessors store or return values unchanged, and no code here converts to or
 * from SignCard.
 */
package kd.wtc.wtbs.common.model.sign;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 带特定唯一标识位 且较为固定的 pojo、dto 传输对象放在此类中进行构造
 * </p>
 */
public class SignCardDTO implements Serializable {
    /**
     * Identical to SignCard's version id. The check applies only to streams of the same class, so
     * the two do not interfere, yet changing either value breaks reading data written under the
     * old one.
     */
    private static final long serialVersionUID = -3091829132014068611L;

    /**
     * 主键id
     */
    private Long id;
    /**
     * 刷卡时间
     */
    private Date signDateTime;
    /**
     * 转成UTC时间
     */
	private Date signDateTimeUtc;
    /**
     * 时区ID
     */
    private Long timeZoneId;
    /**
     * time diff
     */
    private int timeDiff;
    /**
     * 人员id
     */
    private Long attPersonId;
    /**
     * att file bo id
     */
    private Long attFileBoId;
    /**
     * att file id
     */
    private Long attFileId;
    /**
     * 组织id
     */

    private Long adminOrgId;

    /**
     * 组织id
     */
    private Long orgId;

    /**
     * card no
     */
    private String attCard;

    /**
     * 卡的来源
     */
    private Long source;

    /**
     * 设备编号
     */
    private Long deviceId;
    /**
     * 考勤应用标志
     */
    private String accessTag;
    /**
     * 业务标签
     */
    private String pointTag;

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
     * Null until setId is called; all the Long and String fields start as null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    /**
     * accessTag and pointTag are free strings, with no value check here.
     */
    public String getAccessTag() {
        return accessTag;
    }

    public void setAccessTag(String accessTag) {
        this.accessTag = accessTag;
    }

    public String getPointTag() {
        return pointTag;
    }

    public void setPointTag(String pointTag) {
        this.pointTag = pointTag;
    }

    public Long getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(Long timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    /**
     * Primitive int that reads 0 when unset; the class gives it no unit.
     */
    public int getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

    public Long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(Long attPersonId) {
        this.attPersonId = attPersonId;
    }

    public Long getAttFileBoId() {
        return attFileBoId;
    }

    public void setAttFileBoId(Long attFileBoId) {
        this.attFileBoId = attFileBoId;
    }

    public Long getAdminOrgId() {
        return adminOrgId;
    }

    public void setAdminOrgId(Long adminOrgId) {
        this.adminOrgId = adminOrgId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getAttCard() {
        return attCard;
    }

    public void setAttCard(String attCard) {
        this.attCard = attCard;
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

    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * deviceId, like source, is a Long that can stay null, and nothing here requires either to be
     * set.
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getAttFileId() {
        return attFileId;
    }

    public void setAttFileId(Long attFileId) {
        this.attFileId = attFileId;
    }

    /**
     * Returns the stored mutable Date, not a copy, so changes made by the caller alter this
     * object.
     */
    public Date getSignDateTime() {
        return signDateTime;
    }

    /**
     * Stores the caller's Date instance itself. Nothing derives signDateTimeUtc from it,
     * timeZoneId or timeDiff.
     */
    public void setSignDateTime(Date signDateTime) {
        this.signDateTime = signDateTime;
    }

    
	public Date getSignDateTimeUtc() {
		return signDateTimeUtc;
	}

	/**
	 * Stored independently of signDateTime; keeping the two times consistent is up to the caller.
	 */
	public void setSignDateTimeUtc(Date signDateTimeUtc) {
		this.signDateTimeUtc = signDateTimeUtc;
	}
}
