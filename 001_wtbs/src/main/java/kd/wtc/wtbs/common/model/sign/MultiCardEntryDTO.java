/*
 * Serializable counterpart of MultiCardEntry that holds every time as java.util.Date rather than
 * LocalDateTime or LocalDate. It carries the effective and must-reach times with their UTC forms,
 * the zone, source, device, tags, person and match date. getRelativeEffectiveCPoint returns the
 * seconds between effectivePoint and midnight of the same day.
 */
package kd.wtc.wtbs.common.model.sign;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MultiCardEntryDTO implements Serializable {

    /**
     * Same serial version value as MultiCardEntry; serialization checks it against each class
     * separately.
     */
    private static final long serialVersionUID = -257773580612967511L;

    // 补卡生效时间
    private Date effectivePoint;

    // UTC补卡生效时间
    private Date multiPointUtc;

    // 时区ID
    private Long timeZoneId;

    // 必达点时间
    private Date mustPoint;

    // UTC必达时间
    private Date mustPointUtc;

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
    private Date matchDate;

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

    public Long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(Long attPersonId) {
        this.attPersonId = attPersonId;
    }

    public Date getEffectivePoint() {
        return effectivePoint;
    }

    public void setEffectivePoint(Date effectivePoint) {
        this.effectivePoint = effectivePoint;
    }

    public Date getMultiPointUtc() {
        return multiPointUtc;
    }

    public void setMultiPointUtc(Date multiPointUtc) {
        this.multiPointUtc = multiPointUtc;
    }

    public Date getMustPoint() {
        return mustPoint;
    }

    public void setMustPoint(Date mustPoint) {
        this.mustPoint = mustPoint;
    }

    public Date getMustPointUtc() {
        return mustPointUtc;
    }

    public void setMustPointUtc(Date mustPointUtc) {
        this.mustPointUtc = mustPointUtc;
    }

    public Date getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(Date matchDate) {
        this.matchDate = matchDate;
    }

    /**
     * Null effectivePoint gives null; otherwise the Date is used directly with no zone conversion,
     * unlike MultiCardEntry.
     */
    public Integer getRelativeEffectiveCPoint() throws ParseException {
        if (null == effectivePoint) {
            return null;
        }
        Date date = effectivePoint;
        return getRelativeTime(date);
    }


    // 返回自当天零点起经过的秒数
    private Integer getRelativeTime(Date date) throws ParseException {
        // No time zone is set, so the formatter uses the JVM default zone for both format and
        // parse.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        if(null == date){
            return 0;
        }
        String dateFormat = simpleDateFormat.format(date);
        // Parsing the date-only text gives midnight of that day in the formatter's zone.
        Date parse = simpleDateFormat.parse(dateFormat);
        // For example, 14:00:05 gives (50,405,000 ms) / 1000 = 50405; the cast is applied before
        // the division.
        return (int)(date.getTime()-parse.getTime())/1000;
    }

}
