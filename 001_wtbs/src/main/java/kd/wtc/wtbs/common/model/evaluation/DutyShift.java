/*
 * Holds one roster entry: which attendance person, admin organisation and attendance file are
 * scheduled, on which date, with which shift, plus how that date is classified and whether the
 * entry is locked or complete. It is a plain serializable holder filled through setters and read
 * through getters. No method derives one field from another, so callers must keep related fields
 * consistent themselves. For example, the legacy dateType string and the dateTypeModel object are
 * stored separately and are never synchronised. toString prints every field except shiftVid.
 */
package kd.wtc.wtbs.common.model.evaluation;

import java.io.Serializable;
import java.util.Date;

import kd.wtc.wtbs.common.enums.DateAttribute;
import kd.wtc.wtbs.common.model.common.DateType;

/**
 * @Desc 排班履行单排班
 **/
public class DutyShift implements Serializable {

    /**
     * Fixed serial version so serialized instances stay readable across recompiles; changing it
     * makes previously serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 4772545911728840471L;
    /**
     * 排班ID
     */
    private long id;
    /**
     * 履行ID
     */
    private long boId;
    /**
     * 考勤人员ID
     */
    private long attPersonId;
    /**
     * 所属行政组织
     */
    private long adminOrgId;
    /**
     * 班次ID
     */
    private long shiftId;
    /**
     * 排班日期
     */
    private Date rosterDate;
    /**
     * 排班日期类型
     *
     * @deprecated 等同于dateTypeModel
     */
    @Deprecated
    private String dateType;
    /**
     * 排班日期属性
     */
    private DateType dateTypeModel;
    /**
     * 原始排班日期属性
     */
    private DateType originDateTypeModel;
    /**
     * 排班属性
     */
    private DateAttribute dateAttribute;
    /**
     * 原始排班属性
     */
    private DateAttribute orginDateAttribute;
    /**
     * 排班类型
     */
    private String rosterType;
    /**
     * 假日法定节日
     */
    private String holiday;
    /**
     * 是否锁班
     */
    private Boolean isLock;
    /**
     * 排班是否完成
     */
    private Boolean planComplete;
    /**
     * 排班来源
     */
    private String rosterSource;
    /**
     * 考勤档案业务ID
     */
    private Long attFileBaseBoId;
    /**
     * 班次版本Id
     */
    private Long shiftVid;


    /**
     * The primitive id, boId, attPersonId, adminOrgId and shiftId read 0 when never set, so 0
     * cannot be told apart from "absent"; the Long fields attFileBaseBoId and shiftVid stay null
     * instead.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Boolean rather than boolean, so the lock flag has three states and callers unboxing it must
     * handle null; the accessor pair exposes the field isLock as bean property "lock".
     */
    public Boolean getLock() {
        return isLock;
    }

    public void setLock(Boolean lock) {
        isLock = lock;
    }

    /**
     * Also a nullable Boolean; an unset entry reports null, not false.
     */
    public Boolean getPlanComplete() {
        return planComplete;
    }

    public void setPlanComplete(Boolean planComplete) {
        this.planComplete = planComplete;
    }

    public String getRosterSource() {
        return rosterSource;
    }

    public void setRosterSource(String rosterSource) {
        this.rosterSource = rosterSource;
    }

    public long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(long attPersonId) {
        this.attPersonId = attPersonId;
    }

    public long getShiftId() {
        return shiftId;
    }

    public void setShiftId(long shiftId) {
        this.shiftId = shiftId;
    }

    public Date getRosterDate() {
        return rosterDate;
    }

    public void setRosterDate(Date rosterDate) {
        this.rosterDate = rosterDate;
    }

    @Deprecated
    public String getDateType() {
        return dateType;
    }

    /**
     * The setter is not marked deprecated and still writes the legacy string; nothing copies it
     * into dateTypeModel, or the reverse.
     */
    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getRosterType() {
        return rosterType;
    }

    public void setRosterType(String rosterType) {
        this.rosterType = rosterType;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    /**
     * Current date classification, kept beside originDateTypeModel so the value before any change
     * can still be read; this class never fills either one from the other.
     */
    public DateType getDateTypeModel() {
        return dateTypeModel;
    }

    public void setDateTypeModel(DateType dateTypeModel) {
        this.dateTypeModel = dateTypeModel;
    }

    public long getBoId() {
        return boId;
    }

    public void setBoId(long boId) {
        this.boId = boId;
    }

    /**
     * Nullable, unlike the primitive person and organisation ids, so an entry with no attendance
     * file can be represented.
     */
    public Long getAttFileBaseBoId() {
        return attFileBaseBoId;
    }

    public void setAttFileBaseBoId(Long attFileBaseBoId) {
        this.attFileBaseBoId = attFileBaseBoId;
    }

    public long getAdminOrgId() {
        return adminOrgId;
    }

    public void setAdminOrgId(long adminOrgId) {
        this.adminOrgId = adminOrgId;
    }

    /**
     * shiftVid is left out of this text, so two entries differing only in shift version print
     * identically.
     */
    @Override
    public String toString() {
        return "DutyShift{" +
                "id=" + id +
                ", boId=" + boId +
                ", attPersonId=" + attPersonId +
                ", adminOrgId=" + adminOrgId +
                ", shiftId=" + shiftId +
                ", rosterDate=" + rosterDate +
                ", dateType='" + dateType + '\'' +
                ", dateTypeModel=" + dateTypeModel +
                ", originDateTypeModel=" + originDateTypeModel +
                ", dateAttribute=" + dateAttribute +
                ", orginDateAttribute=" + orginDateAttribute +
                ", rosterType='" + rosterType + '\'' +
                ", holiday='" + holiday + '\'' +
                ", isLock=" + isLock +
                ", planComplete=" + planComplete +
                ", rosterSource='" + rosterSource + '\'' +
                ", attFileBaseBoId=" + attFileBaseBoId +
                '}';
    }

    /**
     * Current date attribute; orginDateAttribute holds the original one, and the two are set
     * independently.
     */
    public DateAttribute getDateAttribute() {
        return dateAttribute;
    }

    public void setDateAttribute(DateAttribute dateAttribute) {
        this.dateAttribute = dateAttribute;
    }

    public DateType getOriginDateTypeModel() {
        return originDateTypeModel;
    }

    public void setOriginDateTypeModel(DateType originDateTypeModel) {
        this.originDateTypeModel = originDateTypeModel;
    }

    /**
     * Accessor names follow the field spelling orginDateAttribute, so bean-based mapping must use
     * that spelling too.
     */
    public DateAttribute getOrginDateAttribute() {
        return orginDateAttribute;
    }

    public void setOrginDateAttribute(DateAttribute orginDateAttribute) {
        this.orginDateAttribute = orginDateAttribute;
    }

    /**
     * Nullable shift version id, separate from shiftId; nothing here checks that the two belong
     * together.
     */
    public Long getShiftVid() {
        return shiftVid;
    }

    public void setShiftVid(Long shiftVid) {
        this.shiftVid = shiftVid;
    }
}
