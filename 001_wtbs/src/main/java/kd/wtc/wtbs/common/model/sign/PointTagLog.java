/*
 * Carries one swipe point as serialisable mutable state: the date it is credited to, the swipe
 * time converted to both local and UTC LocalDateTime, a time zone id, the person, source and
 * device ids, and three string tags. Getters and setters store and return values unchanged, and no
 * field is derived from another.
 */
package kd.wtc.wtbs.common.model.sign;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * <p>
 * 带特定唯一标识位 且较为固定的 pojo、dto 传输对象放在此类中进行构造
 * </p>
 */
public class PointTagLog implements Serializable {
    /**
     * Fixed version id for Java serialization. Changing it makes previously serialised instances
     * fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -3091829132014061611L;
    /**
     * 归属日期
     */
    private LocalDate vestingDate;
    /**
     * 刷卡点 转成当前系统时区时间
     */
    private LocalDateTime multiPoint;
    /**
     * 刷卡点 转成UTC时间
     */
    private LocalDateTime multiPointUtc;
    /**
     * 时区
     */
    private Long timeZoneId;
    /**
     * 业务标签
     */
    private String workTag;
    /**
     * 人员id
     */
    private Long attPersonId;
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

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccessTag() {
        return accessTag;
    }

    public void setAccessTag(String accessTag) {
        this.accessTag = accessTag;
    }

    public Long getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(Long timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public Long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(Long attPersonId) {
        this.attPersonId = attPersonId;
    }

    public LocalDate getVestingDate() {
        return vestingDate;
    }

    /**
     * vestingDate is independent of multiPoint, and nothing checks that the swipe time lies on or
     * near that date.
     */
    public void setVestingDate(LocalDate vestingDate) {
        this.vestingDate = vestingDate;
    }

    public LocalDateTime getMultiPoint() {
        return multiPoint;
    }

    public void setMultiPoint(LocalDateTime multiPoint) {
        this.multiPoint = multiPoint;
    }

    public LocalDateTime getMultiPointUtc() {
        return multiPointUtc;
    }

    public void setMultiPointUtc(LocalDateTime multiPointUtc) {
        this.multiPointUtc = multiPointUtc;
    }

    public String getWorkTag() {
        return workTag;
    }

    /**
     * workTag and pointTag are separate fields even though their field comments carry the same
     * label. Writing one never updates the other.
     */
    public void setWorkTag(String workTag) {
        this.workTag = workTag;
    }

    public String getPointTag() {
        return pointTag;
    }

    public void setPointTag(String pointTag) {
        this.pointTag = pointTag;
    }
}
