/*
 * Holds, for one person, the attendance periods around the archiving boundary: the earliest period
 * still waiting to be archived and the last one already archived. Each period has an id, start and
 * end dates and a permission flag, and the object also keeps the span of the person's archive
 * dates and a list of per-period permissions. It is a plain serializable container with no logic:
 * values arrive through setters and leave through getters. Lists are stored and returned as the
 * same references, so a caller that changes a returned list changes this object's state.
 */
package kd.wtc.wtbs.common.model.wtteinfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PersonAttPeriodInfoVo implements Serializable {

    /**
     * Stream version for Java serialization; changing it breaks deserialization of instances
     * serialized before.
     */
    private static final long serialVersionUID = 6222689700256345028L;
    // 人员id
    private Long personId;
    //数据id，基础数据集直接使用人员id，考勤期间使用人员档案id 注意区别
    private Long fileBoId;
    //人员名称
    private String personName;
    //人员工号
    private String personNo;
    //待存档最早期间id
    private String earliestUnStorageId;
    //待存档最早期间的开始日期
    private Date earliestUnStorageStartTime;
    /**
     * End date of the earliest unarchived period; it is set separately from its start date, with
     * no check that the two are in order.
     */
    private Date earliestUnStorageEndTime;
    //已存档最后期间
    private String latestStorageId;
    //已存档最后期间的开始日期
    private Date latestStorageStartTime;
    /**
     * End date of the last archived period, paired with latestStorageStartTime.
     */
    private Date latestStorageEndTime;
    //人员档案中 最小的开始工作时间 最大的结束工作时间
    private Date minStartTime;
    /**
     * Latest end time across the person's archive records, counterpart to minStartTime; both stay
     * null until set.
     */
    private Date maxEndTime;
    //已存档最后期间是否是首次归档的期间
    private boolean latestAttIsFirstPeriod;
    //已存档最后期间的权限
    private boolean latestHasPermission;
    //待存档最早期间的权限
    private boolean earliestHasPermission;

    //人员 各期间的权限信息
    private List<PersonAttPeriodPermissonVo> attPeriodPermissions;
    //待存档最早期间是否设置了排班，假期信息
    private boolean maybeCultByParam;

    //排班或休假参数变更的情况需要重新计算期间
    private List<String> storageStatus;

    public String getPersonNo() {
        return personNo;
    }

    public void setPersonNo(String personNo) {
        this.personNo = personNo;
    }

    public Date getMinStartTime() {
        return minStartTime;
    }

    public void setMinStartTime(Date minStartTime) {
        this.minStartTime = minStartTime;
    }

    public Date getMaxEndTime() {
        return maxEndTime;
    }

    public void setMaxEndTime(Date maxEndTime) {
        this.maxEndTime = maxEndTime;
    }

    public boolean getLatestAttIsFirstPeriod() {
        return latestAttIsFirstPeriod;
    }

    public void setLatestAttIsFirstPeriod(boolean latestAttIsFirstPeriod) {
        this.latestAttIsFirstPeriod = latestAttIsFirstPeriod;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getFileBoId() {
        return fileBoId;
    }

    /**
     * Returns this instead of void, unlike every other setter here, so it can be chained, for
     * example new PersonAttPeriodInfoVo().setFileBoId(id). The java.beans Introspector only treats
     * void-returning methods as setters, so it will not list this one as a write method.
     */
    public PersonAttPeriodInfoVo setFileBoId(Long fileBoId) {
        this.fileBoId = fileBoId;
        return this;
    }

    public Date getEarliestUnStorageStartTime() {
        return earliestUnStorageStartTime;
    }

    public void setEarliestUnStorageStartTime(Date earliestUnStorageStartTime) {
        this.earliestUnStorageStartTime = earliestUnStorageStartTime;
    }

    public Date getEarliestUnStorageEndTime() {
        return earliestUnStorageEndTime;
    }

    public void setEarliestUnStorageEndTime(Date earliestUnStorageEndTime) {
        this.earliestUnStorageEndTime = earliestUnStorageEndTime;
    }

    public Date getLatestStorageStartTime() {
        return latestStorageStartTime;
    }

    public void setLatestStorageStartTime(Date latestStorageStartTime) {
        this.latestStorageStartTime = latestStorageStartTime;
    }

    public Date getLatestStorageEndTime() {
        return latestStorageEndTime;
    }

    public void setLatestStorageEndTime(Date latestStorageEndTime) {
        this.latestStorageEndTime = latestStorageEndTime;
    }

    public String getEarliestUnStorageId() {
        return earliestUnStorageId;
    }

    public void setEarliestUnStorageId(String earliestUnStorageId) {
        this.earliestUnStorageId = earliestUnStorageId;
    }

    public String getLatestStorageId() {
        return latestStorageId;
    }

    public void setLatestStorageId(String latestStorageId) {
        this.latestStorageId = latestStorageId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public boolean isMaybeCultByParam() {
        return maybeCultByParam;
    }

    public void setMaybeCultByParam(boolean maybeCultByParam) {
        this.maybeCultByParam = maybeCultByParam;
    }

    /**
     * Boxes the primitive flag, so it never returns null; an unset flag reads as false.
     */
    public Boolean getEarliestHasPermission() {
        return earliestHasPermission;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; setLatestHasPermission
     * behaves the same way.
     */
    public void setEarliestHasPermission(Boolean earliestHasPermission) {
        this.earliestHasPermission = earliestHasPermission;
    }

    public Boolean getLatestHasPermission() {
        return latestHasPermission;
    }

    public void setLatestHasPermission(Boolean latestHasPermission) {
        this.latestHasPermission = latestHasPermission;
    }

    public List<PersonAttPeriodPermissonVo> getAttPeriodPermissions() {
        return attPeriodPermissions;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show up here; a null argument leaves the field null.
     */
    public void setAttPeriodPermissions(List<PersonAttPeriodPermissonVo> attPeriodPermissions) {
        this.attPeriodPermissions = attPeriodPermissions;
    }

    public List<String> getStorageStatus() {
        return storageStatus;
    }

    /**
     * Keeps the caller's list by reference, the same way as the permission list.
     */
    public void setStorageStatus(List<String> storageStatus) {
        this.storageStatus = storageStatus;
    }
}
