/*
 * Gathers everything the application checks look up for one duty date: the attendance-file
 * version, the matched plan, rule and rule-calculation objects, the base and changed shift
 * settings, the freeze, suspension and permission outcomes, the scheduled shift data and the
 * early/late result. The constructor fixes only the date. Every other field starts null or false
 * and is filled by setters in whatever order callers choose. Check results are boxed Booleans, so
 * null can be told apart from false.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import java.sql.Timestamp;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.Shift;

/**
 * 统一申请所有组件的所有日期的考勤信息实体
 */
public class UnifyBillDutyInfoResult {
    /**
     * 日期
     */
    private Date dutyDate;

    /**
     * 考勤档案版本
     */
    private DynamicObject attFileVersion;

    /**
     * 考勤组版本
     */
    private DynamicObject matchPlanDy;

    /**
     * 匹配的业务规则
     */
    private DynamicObject matchRuleDy;

    /**
     * 匹配的业务规则计算
     */
    private DynamicObject matchRuleCalDy;

    /**
     * 基准班次
     */
    private DynamicObject matchBaseSet;

    /**
     * 考勤组结果集对应的变更班次
     */
    private DynamicObject matchChangeSet;

    /**
     * 匹配班次是否在基准班次上
     */
    private boolean dutyShiftMatchBaseSet;
    /**
     * 冻结校验结果
     */
    private Boolean frozenCheckResult;

    /**
     * 冻结占用开始时间
     */
    private Date frozenStartTime;

    /**
     * 冻结占用结束时间
     */
    private Date frozenEndTime;

    /**
     * 校验暂停结果
     */
    private Boolean checkSuspendResult;
    /**
     * 考勤档案权限校验结果
     */
    private Boolean dutyAuthCheckResult;

    /**
     * 申请日期对应所排的日班次
     */
    private DutyShift dutyShift;

    /**
     * 申请日期排班计算
     */
    private Shift shift;

    /**
     * 单据时间规则前置校验错误信息封装
     */
    private UnifyBillAdvanceAfterInfo advanceAfterCheckErrorInfo;

    /**
     * 扩展信息
     */
    private Object expandInfo;

    /**
     * Stores the date that identifies this result; all other fields are left for the setters.
     */
    public UnifyBillDutyInfoResult(Date dutyDate) {
        // A java.sql.Timestamp is copied into a plain java.util.Date with the same millisecond
        // value, because Timestamp.equals returns false for a plain Date argument, so mixing the
        // two types would make equal instants compare unequal. Precision below a millisecond is
        // dropped.
        if (dutyDate instanceof Timestamp) {
            this.dutyDate = new Date(dutyDate.getTime());
        } else {
            // Any other Date is kept by reference, so if the caller later mutates that object,
            // this result's date changes too.
            this.dutyDate = dutyDate;
        }
    }

    public Date getDutyDate() {
        return dutyDate;
    }

    /**
     * Unlike the constructor, this stores a Timestamp as given, with no conversion.
     */
    public void setDutyDate(Date dutyDate) {
        this.dutyDate = dutyDate;
    }

    public DynamicObject getMatchPlanDy() {
        return matchPlanDy;
    }

    public void setMatchPlanDy(DynamicObject matchPlanDy) {
        this.matchPlanDy = matchPlanDy;
    }

    public DynamicObject getMatchBaseSet() {
        return matchBaseSet;
    }

    public void setMatchBaseSet(DynamicObject matchBaseSet) {
        this.matchBaseSet = matchBaseSet;
    }

    /**
     * Primitive boolean, so it reads false until set, and an unset value cannot be told apart from
     * an explicit false.
     */
    public boolean isDutyShiftMatchBaseSet() {
        return dutyShiftMatchBaseSet;
    }

    public void setDutyShiftMatchBaseSet(boolean dutyShiftMatchBaseSet) {
        this.dutyShiftMatchBaseSet = dutyShiftMatchBaseSet;
    }

    /**
     * Boxed, so it returns null until set, as do the suspension and permission results; callers
     * that unbox it must handle that.
     */
    public Boolean getFrozenCheckResult() {
        return frozenCheckResult;
    }

    public void setFrozenCheckResult(Boolean frozenCheckResult) {
        this.frozenCheckResult = frozenCheckResult;
    }

    /**
     * The start and end of the frozen occupation have separate setters; nothing here checks that
     * the start precedes the end or that both are set together.
     */
    public Date getFrozenStartTime() {
        return frozenStartTime;
    }

    public void setFrozenStartTime(Date frozenStartTime) {
        this.frozenStartTime = frozenStartTime;
    }

    public Date getFrozenEndTime() {
        return frozenEndTime;
    }

    public void setFrozenEndTime(Date frozenEndTime) {
        this.frozenEndTime = frozenEndTime;
    }

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }

    public Boolean getCheckSuspendResult() {
        return checkSuspendResult;
    }

    public void setCheckSuspendResult(Boolean checkSuspendResult) {
        this.checkSuspendResult = checkSuspendResult;
    }

    /**
     * Both setAdvanceAfterCheckInfo and setAdvanceAfterCheckErrorInfo assign this same field, so
     * whichever is called later wins.
     */
    public UnifyBillAdvanceAfterInfo getAdvanceAfterCheckErrorInfo() {
        return advanceAfterCheckErrorInfo;
    }

    public void setAdvanceAfterCheckInfo(UnifyBillAdvanceAfterInfo advanceAfterCheckErrorInfo) {
        this.advanceAfterCheckErrorInfo = advanceAfterCheckErrorInfo;
    }

    public DynamicObject getMatchChangeSet() {
        return matchChangeSet;
    }

    public void setMatchChangeSet(DynamicObject matchChangeSet) {
        this.matchChangeSet = matchChangeSet;
    }

    /**
     * dutyShift holds the day shift scheduled for the date, while shift holds the schedule
     * calculation. The two are set independently.
     */
    public DutyShift getDutyShift() {
        return dutyShift;
    }

    public void setDutyShift(DutyShift dutyShift) {
        this.dutyShift = dutyShift;
    }

    /**
     * Typed as Object, so callers must cast it back to whatever type they stored.
     */
    public Object getExpandInfo() {
        return expandInfo;
    }

    public void setExpandInfo(Object expandInfo) {
        this.expandInfo = expandInfo;
    }

    public Boolean getDutyAuthCheckResult() {
        return dutyAuthCheckResult;
    }

    public void setDutyAuthCheckResult(Boolean dutyAuthCheckResult) {
        this.dutyAuthCheckResult = dutyAuthCheckResult;
    }

    /**
     * Holds only the matched rule-calculation object, whereas MatchRuleCal carries the same kind
     * of DynamicObject together with its type ids.
     */
    public DynamicObject getMatchRuleCalDy() {
        return matchRuleCalDy;
    }

    public void setMatchRuleCalDy(DynamicObject matchRuleCalDy) {
        this.matchRuleCalDy = matchRuleCalDy;
    }

    public DynamicObject getMatchRuleDy() {
        return matchRuleDy;
    }

    public void setMatchRuleDy(DynamicObject matchRuleDy) {
        this.matchRuleDy = matchRuleDy;
    }
    /**
     * Has the same effect as setAdvanceAfterCheckInfo above; either name may be used.
     */
    public void setAdvanceAfterCheckErrorInfo(UnifyBillAdvanceAfterInfo advanceAfterCheckErrorInfo) {
        this.advanceAfterCheckErrorInfo = advanceAfterCheckErrorInfo;
    }

    public DynamicObject getAttFileVersion() {
        return attFileVersion;
    }

    public void setAttFileVersion(DynamicObject attFileVersion) {
        this.attFileVersion = attFileVersion;
    }
}
