/*
 * Holds one time bucket of a snapshot: its own id, its step id, its parent bucket ids, several
 * dates, shift data, status and tag strings, and the list of attendance items computed for it.
 * AccountPlanJsonDto.takeAllBucketJsonDto returns these objects directly, so changes made through
 * these setters reach the tree they came from. Under fastjson the keys run from "1" to "9" and
 * then from "a" to "q", and each field can also be read from its own name. Every id and flag field
 * is a wrapper and every other field is a reference, so any of them may be null.
 */
package kd.wtc.wtbs.common.model.jsondto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @description 帐户时间桶json对象
 */
public class BucketJsonDto implements Serializable {
    private static final long serialVersionUID = -1008959219513432016L;
    /**
     * 时间桶Id
     */
    @JSONField(name = "1", alternateNames = {"bucketId"})
    private Long bucketId;
    /**
     * 步骤Id
     */
    @JSONField(name = "2", alternateNames = {"stepId"})
    private Long stepId;
    /**
     * 业务日期
     */
    @JSONField(name = "3", alternateNames = {"ownDate"})
    private Date ownDate;
    /**
     * 快照方案id
     */
    @JSONField(name = "4", alternateNames = {"paramId"})
    private Long paramId;
    /**
     * 实体名称
     */
    @JSONField(name = "5", alternateNames = {"entityName"})
    private String entityName;
    /**
     * 父帐户时间桶Id集合
     */
    @JSONField(name = "6", alternateNames = {"parentBucketId"})
    private List<Long> parentBucketId;
    /**
     * 类型
     */
    @JSONField(name = "7", alternateNames = {"type"})
    private String type;
    /**
     * 考勤项目列表
     */
    @JSONField(name = "8", alternateNames = {"attitemList"})
    private List<AttitemJsonDto> attitemList;
    /**
     * 日期类型
     */
    @JSONField(name = "9", alternateNames = {"dateType"})
    private Long dateType;
    /**
     * 上下班卡标记
     */
    @JSONField(name = "a", alternateNames = {"punchCardTag"})
    private String punchCardTag;
    /**
     * 日期属性
     */
    @JSONField(name = "b", alternateNames = {"dateAttribute"})
    private String dateAttribute;
    /**
     * 班次时段属性
     */
    @JSONField(name = "c", alternateNames = {"shiftTimeProp"})
    private String shiftTimeProp;
    /**
     * 考勤单据标记
     */
    @JSONField(name = "d", alternateNames = {"attendanceBillTag"})
    private String attendanceBillTag;
    /**
     * 开始日期
     */
    @JSONField(name = "e", alternateNames = {"startDate"})
    private Date startDate;
    /**
     * 结束日期
     */
    @JSONField(name = "f", alternateNames = {"endDate"})
    private Date endDate;

    /**
     *班次Id
     */
    @JSONField(name = "g", alternateNames = {"shiftId"})
    private Long shiftId;
    /**
     *班次日期
     */
    @JSONField(name = "h", alternateNames = {"shiftDate"})
    private Date shiftDate;

    /**
     * 出勤状态
     */
    @JSONField(name = "i", alternateNames = {"attendanceStatus"})
    private List<String> attendanceStatus;
    /**
     * 班次时段类型
     */
    @JSONField(name = "j", alternateNames = {"shiftSessionType"})
    private String shiftSessionType;
    /**
     * 班次时段桶排序
     */
    @JSONField(name = "k", alternateNames = {"shiftTimeBucketSeq"})
    private String shiftTimeBucketSeq;
    /**
     * 开始时间点来源
     */
    @JSONField(name = "l", alternateNames = {"startTimePointSource"})
    private String startTimePointSource;

    /**
     * 是否为所属阶段中的最后一个
     */
    @JSONField(name = "m", alternateNames = {"lastInPhase"})
    private Boolean lastInPhase;


    /**
     * 结束时间点来源
     */
    @JSONField(name = "n", alternateNames = {"endTimePointSource"})
    private String endTimePointSource;

    /**
     * 时间桶标签列表
     */
    @JSONField(name = "o", alternateNames = {"timeBucketLabelList"})
    private List<String> timeBucketLabelList;

    /**
     * 请假单据状态
     */
    @JSONField(name = "p", alternateNames = {"absenceBillState"})
    private String absenceBillState;

    /**
     *出差单据状态
     */
    @JSONField(name = "q", alternateNames = {"travelBillState"})
    private String travelBillState;

    /**
     * Both timeBucketLabelList (key "o") and attendanceStatus (key "i") are lists kept as passed,
     * so the caller of the setter and this bucket share one list object.
     */
    public List<String> getTimeBucketLabelList() {
        return timeBucketLabelList;
    }

    public void setTimeBucketLabelList(List<String> timeBucketLabelList) {
        this.timeBucketLabelList = timeBucketLabelList;
    }

    /**
     * absenceBillState (key "p") and travelBillState (key "q") are plain strings, and nothing here
     * checks their content.
     */
    public String getAbsenceBillState() {
        return absenceBillState;
    }

    public void setAbsenceBillState(String absenceBillState) {
        this.absenceBillState = absenceBillState;
    }

    public String getTravelBillState() {
        return travelBillState;
    }

    public void setTravelBillState(String travelBillState) {
        this.travelBillState = travelBillState;
    }

    /**
     * The getters here do not follow the key letters. The JSONField name on each field decides its
     * key, not the field's position in the class.
     */
    public String getDateAttribute() {
        return dateAttribute;
    }

    public void setDateAttribute(String dateAttribute) {
        this.dateAttribute = dateAttribute;
    }

    public String getPunchCardTag() {
        return punchCardTag;
    }

    public void setPunchCardTag(String punchCardTag) {
        this.punchCardTag = punchCardTag;
    }

    public String getShiftTimeProp() {
        return shiftTimeProp;
    }

    public void setShiftTimeProp(String shiftTimeProp) {
        this.shiftTimeProp = shiftTimeProp;
    }

    public String getAttendanceBillTag() {
        return attendanceBillTag;
    }

    public void setAttendanceBillTag(String attendanceBillTag) {
        this.attendanceBillTag = attendanceBillTag;
    }

    /**
     * lastInPhase is a Boolean, so it can be true, false or null when key "m" was absent. An
     * unboxing test such as if (getLastInPhase()) throws NullPointerException on null.
     */
    public Boolean getLastInPhase() {
        return lastInPhase;
    }

    public void setLastInPhase(Boolean lastInPhase) {
        this.lastInPhase = lastInPhase;
    }

    /**
     * stepId links the bucket to its step by id only. Nothing here checks it against the step
     * object that actually holds this bucket in the tree.
     */
    public Long getStepId() {
        return stepId;
    }

    public void setStepId(Long stepId) {
        this.stepId = stepId;
    }

    public Date getOwnDate() {
        return ownDate;
    }

    public void setOwnDate(Date ownDate) {
        this.ownDate = ownDate;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Long getBucketId() {
        return bucketId;
    }

    public void setBucketId(Long bucketId) {
        this.bucketId = bucketId;
    }

    /**
     * parentBucketId holds ids of parent buckets, not the bucket objects themselves. It may be
     * empty or null, and the two are not told apart here.
     */
    public List<Long> getParentBucketId() {
        return parentBucketId;
    }

    public void setParentBucketId(List<Long> parentBucketId) {
        this.parentBucketId = parentBucketId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A bucket whose attitemList is empty or null still counts as a bucket for the step pruning in
     * AccountPlanJsonDto. That pruning only checks whether a step's bucket list is empty.
     */
    public List<AttitemJsonDto> getAttitemList() {
        return attitemList;
    }

    public void setAttitemList(List<AttitemJsonDto> attitemList) {
        this.attitemList = attitemList;
    }

    /**
     * dateType is a Long under key "9", while dateAttribute under key "b" is a separate String.
     * Neither is derived from the other.
     */
    public Long getDateType() {
        return dateType;
    }

    public void setDateType(Long dateType) {
        this.dateType = dateType;
    }

    /**
     * startDate (key "e") and endDate (key "f") are stored apart from ownDate (key "3") and
     * shiftDate (key "h"). Nothing here keeps any of these dates consistent with the others.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Long getParamId() {
        return paramId;
    }

    public void setParamId(Long paramId) {
        this.paramId = paramId;
    }

    /**
     * shiftId under key "g" is a Long id only and may be null. No shift data is loaded through it
     * here.
     */
    public Long getShiftId() {
        return shiftId;
    }

    public void setShiftId(Long shiftId) {
        this.shiftId = shiftId;
    }

    public Date getShiftDate() {
        return shiftDate;
    }

    public void setShiftDate(Date shiftDate) {
        this.shiftDate = shiftDate;
    }

    public List<String> getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(List<String> attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getShiftSessionType() {
        return shiftSessionType;
    }

    public void setShiftSessionType(String shiftSessionType) {
        this.shiftSessionType = shiftSessionType;
    }

    /**
     * shiftTimeBucketSeq is kept as a String, so any ordering on it done as text puts "10" before
     * "9".
     */
    public String getShiftTimeBucketSeq() {
        return shiftTimeBucketSeq;
    }

    public void setShiftTimeBucketSeq(String shiftTimeBucketSeq) {
        this.shiftTimeBucketSeq = shiftTimeBucketSeq;
    }

    /**
     * startTimePointSource (key "l") and endTimePointSource (key "n") are independent strings, and
     * neither is set from the other.
     */
    public String getStartTimePointSource() {
        return startTimePointSource;
    }

    public void setStartTimePointSource(String startTimePointSource) {
        this.startTimePointSource = startTimePointSource;
    }

    public String getEndTimePointSource() {
        return endTimePointSource;
    }

    public void setEndTimePointSource(String endTimePointSource) {
        this.endTimePointSource = endTimePointSource;
    }
}
