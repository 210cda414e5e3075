/*
 * Carries a pair of attendance periods as one serializable value: the earliest one still waiting
 * to be archived and the last one already archived. Each period has an id, a name, start and end
 * dates and a permission flag, and the object also holds a person attendance period id. It has no
 * logic of its own. Callers fill it through setters and read it through getters, and each field
 * stays null or false until it is set.
 */
package kd.wtc.wtbs.common.model.wtteinfo;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 考勤期间信息Vo
 */
public class AttPeriodInfoVo implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 677718429131501111L;
    // 待存档最早的考勤期间 ID
    private String attPeriodId;
    //考勤期间名称
    private String attPeriodName;
    //待存档最早的考勤期间 考勤日期
    private Date earliestUnStorageStartTime;
    /**
     * End date of the same earliest unarchived period whose start date is the field above; the two
     * are set independently, so nothing here checks that start precedes end.
     */
    private Date earliestUnStorageEndTime;
    // 已存档最后的考勤期间 ID
    private String latestAttPeriodId;
    //已存档最后的考勤期间 考勤期间名称
    private String latestAttPeriodName;
    //已存档最后的考勤期间 考勤日期
    private Date latestStoragedStartTime;
    /**
     * End date of the last archived period, paired with latestStoragedStartTime in the same way
     * and equally unchecked against it.
     */
    private Date latestStoragedEndTime;
    private boolean latestAttIsFirstPeriod;
    //待存档最早期间是否设置了排班，假期信息
    private boolean maybeCultByParam;
    //已存档最后期间的权限
    private  boolean latestHasPermission;
    //待存档最早期间的权限
    private  boolean earliestHasPermission;
    // 人员考勤期间主表 id
    private Long perAttPeriodId;

    public String getAttPeriodName() {
        return attPeriodName;
    }

    public void setAttPeriodName(String attPeriodName) {
        this.attPeriodName = attPeriodName;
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

    public String getLatestAttPeriodName() {
        return latestAttPeriodName;
    }

    public void setLatestAttPeriodName(String latestAttPeriodName) {
        this.latestAttPeriodName = latestAttPeriodName;
    }

    public Date getLatestStoragedStartTime() {
        return latestStoragedStartTime;
    }

    public void setLatestStoragedStartTime(Date latestStoragedStartTime) {
        this.latestStoragedStartTime = latestStoragedStartTime;
    }

    public Date getLatestStoragedEndTime() {
        return latestStoragedEndTime;
    }

    public void setLatestStoragedEndTime(Date latestStoragedEndTime) {
        this.latestStoragedEndTime = latestStoragedEndTime;
    }

    public boolean isLatestAttIsFirstPeriod() {
        return latestAttIsFirstPeriod;
    }

    public void setLatestAttIsFirstPeriod(boolean latestAttIsFirstPeriod) {
        this.latestAttIsFirstPeriod = latestAttIsFirstPeriod;
    }

    public String getAttPeriodId() {
        return attPeriodId;
    }

    public void setAttPeriodId(String attPeriodId) {
        this.attPeriodId = attPeriodId;
    }

    public String getLatestAttPeriodId() {
        return latestAttPeriodId;
    }

    public void setLatestAttPeriodId(String latestAttPeriodId) {
        this.latestAttPeriodId = latestAttPeriodId;
    }

    public boolean isMaybeCultByParam() {
        return maybeCultByParam;
    }

    public void setMaybeCultByParam(boolean maybeCultByParam) {
        this.maybeCultByParam = maybeCultByParam;
    }

    /**
     * Builds a debug string from ten of the fields; maybeCultByParam and both permission flags are
     * not part of it, so they will not appear wherever this string is logged.
     */
    @Override
    public String toString() {
        return "AttPeriodInfoVo{" +
                "attPeriodId='" + attPeriodId + '\'' +
                ", attPeriodName='" + attPeriodName + '\'' +
                ", earliestUnStorageStartTime=" + earliestUnStorageStartTime +
                ", earliestUnStorageEndTime=" + earliestUnStorageEndTime +
                ", latestAttPeriodId='" + latestAttPeriodId + '\'' +
                ", latestAttPeriodName='" + latestAttPeriodName + '\'' +
                ", latestStoragedStartTime=" + latestStoragedStartTime +
                ", latestStoragedEndTime=" + latestStoragedEndTime +
                ", latestAttIsFirstPeriod=" + latestAttIsFirstPeriod +
                ", perAttPeriodId=" + perAttPeriodId +
                '}';
    }

    /**
     * Returns the primitive flag boxed as a Boolean, so the result is never null; if the setter
     * was never called it is false.
     */
    public Boolean getEarliestHasPermission() {
        return earliestHasPermission;
    }

    /**
     * Takes a boxed Boolean but stores a primitive, so passing null throws NullPointerException on
     * unboxing; setLatestHasPermission behaves the same way.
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

    /**
     * Unlike the String period ids above, this id is a Long and returns null until
     * setPerAttPeriodId is called.
     */
    public Long getPerAttPeriodId() {
        return perAttPeriodId;
    }

    public void setPerAttPeriodId(Long perAttPeriodId) {
        this.perAttPeriodId = perAttPeriodId;
    }
}
