/*
 * Holds one punch under a sign card: the local punch time and its UTC form, the zone id, source,
 * device, access and point tags, and links back to the person and the sign card. The setters store
 * values as given, so the local and UTC times are not kept consistent here.
 */
package kd.wtc.wtbs.common.model.sign;

import java.time.LocalDateTime;

public class CheckCardEntry {

  /**
   * 打卡时间，时区下所对应的时间
   */
  private LocalDateTime checkPoint;
  /**
   * UTC时区下的打卡时间
   */
  private LocalDateTime checkPointUtc;
  /**
   * 时区标识
   */
  private Long timeZoneId;
  /**
   * 来源ID 来源组的ID，和来源数值不对应
   */
  private Long source;

  // 设备ID 设备关联的签到终端档案ID
  private Long deviceId;

  // 接入方式标识 来源是第三方时用来标识接入方式，建议示例：erp、钉钉、企业微信等
  private String accessTag;

  // 打卡点标识
  private String pointTag;

  // 打卡点描述
  private long pointDesc;

  // 关联员工
  private Long attPersonId;

  // 关联的签卡ID
  private long signCardId;


  public LocalDateTime getCheckPoint() {
    return checkPoint;
  }

  /**
   * Setting the local time does not update checkPointUtc; both must be set by the caller.
   */
  public void setCheckPoint(LocalDateTime checkPoint) {
    this.checkPoint = checkPoint;
  }

  public LocalDateTime getCheckPointUtc() {
    return checkPointUtc;
  }

  /**
   * Stored as a LocalDateTime with no zone attached; timeZoneId is the only link to the local
   * value.
   */
  public void setCheckPointUtc(LocalDateTime checkPointUtc) {
    this.checkPointUtc = checkPointUtc;
  }

  public Long getTimeZoneId() {
    return timeZoneId;
  }

  public void setTimeZoneId(Long timeZoneId) {
    this.timeZoneId = timeZoneId;
  }

  public Long getSource() {
    return source;
  }

  public void setSource(Long source) {
    this.source = source;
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
   * Primitive long, so it reads 0 rather than null when never set.
   */
  public long getPointDesc() {
    return pointDesc;
  }

  public void setPointDesc(long pointDesc) {
    this.pointDesc = pointDesc;
  }

  public Long getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(Long deviceId) {
    this.deviceId = deviceId;
  }

  public Long getAttPersonId() {
    return attPersonId;
  }

  public void setAttPersonId(Long attPersonId) {
    this.attPersonId = attPersonId;
  }

  /**
   * Primitive long, so an unlinked entry reports 0 rather than null.
   */
  public long getSignCardId() {
    return signCardId;
  }

  public void setSignCardId(long signCardId) {
    this.signCardId = signCardId;
  }

}
