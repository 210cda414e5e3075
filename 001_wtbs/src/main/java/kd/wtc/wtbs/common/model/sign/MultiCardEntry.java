/*
 * Serializable supplementary-card entry carrying the effective time and its UTC form, the
 * must-reach point and its UTC form, the zone, source, device, tags, person, match date, sign-card
 * link and reason. getRelativeEffectiveCPoint turns effectivePoint into seconds past midnight: it
 * places the local time in the system time zone from KDDateUtils and then calls getRelativeTime,
 * which finds that day's midnight in the same zone.
 */
package kd.wtc.wtbs.common.model.sign;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import kd.bos.service.KDDateUtils;

public class MultiCardEntry implements Serializable {

    /**
     * Fixed serial version used when instances are serialized.
     */
    private static final long serialVersionUID = -257773580612967511L;

    // 补卡生效时间
    private LocalDateTime effectivePoint;

    // UTC补卡生效时间
    private LocalDateTime multiPointUtc;

    // 时区ID
    private Long timeZoneId;

    // 必达点时间
    private LocalDateTime mustPoint;

    // UTC必达时间
    private LocalDateTime mustPointUtc;

    // 来源ID 来源组的ID，和来源数值不对应
    private Long sourceId;

    // 设备ID 设备关联的签到终端档案ID
    private Long deviceId;

    // 接入方式标识 来源是第三方时用来标识接入方式，建议示例：erp、钉钉、企业微信等
    private String accessTag;

    // 打卡点标识
    private String pointTag;

    // 打卡点描述
    private long pointDescId;

    // 关联员工
    private Long attPersonId;

    // 匹配日期
    private LocalDate matchDate;

    // 关联的签卡ID
    private long signCardId;
    
	// 补卡原因
	private Long applyReasonId;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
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

    public String getPointTag() {
        return pointTag;
    }

    public void setPointTag(String pointTag) {
        this.pointTag = pointTag;
    }

    /**
     * Primitive long, so it reads 0 when never set.
     */
    public long getPointDescId() {
        return pointDescId;
    }

    public void setPointDescId(long pointDescId) {
        this.pointDescId = pointDescId;
    }

    public Long getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(Long timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public LocalDateTime getEffectivePoint() {
        return effectivePoint;
    }

    public void setEffectivePoint(LocalDateTime effectivePoint) {
        this.effectivePoint = effectivePoint;
    }

    public LocalDateTime getMustPointUtc() {
        return mustPointUtc;
    }

    public void setMustPointUtc(LocalDateTime mustPointUtc) {
        this.mustPointUtc = mustPointUtc;
    }

    public LocalDateTime getMultiPointUtc() {
        return multiPointUtc;
    }

    public void setMultiPointUtc(LocalDateTime multiPointUtc) {
        this.multiPointUtc = multiPointUtc;
    }

    public LocalDateTime getMustPoint() {
        return mustPoint;
    }

    public void setMustPoint(LocalDateTime mustPoint) {
        this.mustPoint = mustPoint;
    }

    public Long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(Long attPersonId) {
        this.attPersonId = attPersonId;
    }

    public LocalDate getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(LocalDate matchDate) {
        this.matchDate = matchDate;
    }

    /**
     * Primitive long; 0 when no sign card is linked.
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

    public void setApplyReasonId(Long applyReasonId) {
        this.applyReasonId = applyReasonId;
    }

    /**
     * Returns null when effectivePoint is unset, otherwise seconds since midnight, for example
     * 08:30:15 gives 8×3600 + 30×60 + 15 = 30615. It can throw ParseException from
     * getRelativeTime.
     */
    public Integer getRelativeEffectiveCPoint() throws ParseException {
        if (null == effectivePoint) {
            return null;
        }
        // The local time is read in the system time zone, and getRelativeTime splits the day in
        // the same zone. The result is the wall-clock offset.
        Date date = Date.from(effectivePoint.atZone(KDDateUtils.getSysTimeZone().toZoneId()).toInstant());
        return getRelativeTime(date);
    }


    // 返回自当天零点起经过的秒数
    private Integer getRelativeTime(Date date) throws ParseException {
        // A new formatter is created on each call, so none is shared between threads.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        // Uses the same zone as the conversion in getRelativeEffectiveCPoint, so midnight and the
        // time fall on the same calendar day.
        simpleDateFormat.setTimeZone(KDDateUtils.getSysTimeZone());
        // A null date gives 0 instead of null; getRelativeEffectiveCPoint never reaches this
        // because it returns null first.
        if(null == date){
            return 0;
        }
        String dateFormat = simpleDateFormat.format(date);
        // Formatting then parsing only the date part gives midnight of the same day in the system
        // time zone.
        Date parse = simpleDateFormat.parse(dateFormat);
        // The cast applies to the millisecond difference before the division; within one day the
        // difference stays below 86,400,000, which fits in an int.
        return (int)(date.getTime()-parse.getTime())/1000;
    }

}
