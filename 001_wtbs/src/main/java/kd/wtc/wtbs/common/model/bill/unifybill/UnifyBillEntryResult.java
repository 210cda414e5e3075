/*
 * Holds the outcome for one bill entry: the window of duty dates to query, the type id to match,
 * the duty details gathered for the employee, a filtered list of duty and shift pairs, and the
 * verdict fields. The verdict fields are whether a correct duty exists, the duty date error kind
 * and the dates that have no shift. The constructors set only the window, the match type and
 * optionally the entry id, and everything else is filled through setters. dutyInfos starts as an
 * empty list, while dutyShiftRange, haveCorrectDuty, billDutyDateErrorEnum, noShiftDate and
 * expandInfo stay null until set.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import kd.bos.dataentity.Tuple;
import kd.wtc.wtbs.common.enums.bill.ApplyBillDutyDateErrorEnum;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.Shift;

/**
 * 合并单据明细返回结果
 */
public class UnifyBillEntryResult {

    /**
     * 明细id
     */
    private Object entryId;


    /**
     * 需匹配的类型id
     */
    private long needMatchTypeId;

    /**
     * 最小(从)日期
     */
    private Date dutyDateQueryStartTime;
    /**
     * 最大(到)日期
     */
    private Date dutyDateQueryEndTime;

    /**
     * 员工的所有排班信息
     */
    private List<UnifyBillDutyInfoResult> dutyInfos = Lists.newArrayListWithExpectedSize(10);

    /**
     * 刷选排班
     */
    private List<Tuple<DutyShift, Shift>> dutyShiftRange;


    /**
     * 是否存在正确的排班
     */
    private Boolean haveCorrectDuty;

    /**
     * 排班日期错误类型
     */
    private ApplyBillDutyDateErrorEnum billDutyDateErrorEnum;


    /**
     * 没有排班的日期
     */
    private List<Date> noShiftDate;


    /**
     * 扩展
     */
    private Object expandInfo;

    /**
     * needMatchTypeId arrives as a Long but is stored in a primitive long, so a null argument
     * throws NullPointerException on unboxing.
     */
    public UnifyBillEntryResult(Object entryId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, Long needMatchTypeId) {
        this.entryId = entryId;
        this.dutyDateQueryStartTime = dutyDateQueryStartTime;
        this.dutyDateQueryEndTime = dutyDateQueryEndTime;
        this.needMatchTypeId = needMatchTypeId;
    }

    /**
     * Same as the constructor above, except that entryId is left null, and a null needMatchTypeId
     * likewise throws on unboxing.
     */
    public UnifyBillEntryResult(Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, Long needMatchTypeId) {
        this.dutyDateQueryStartTime = dutyDateQueryStartTime;
        this.dutyDateQueryEndTime = dutyDateQueryEndTime;
        this.needMatchTypeId = needMatchTypeId;
    }

    public long getNeedMatchTypeId() {
        return needMatchTypeId;
    }

    public void setNeedMatchTypeId(long needMatchTypeId) {
        this.needMatchTypeId = needMatchTypeId;
    }

    public Date getDutyDateQueryStartTime() {
        return dutyDateQueryStartTime;
    }

    public void setDutyDateQueryStartTime(Date dutyDateQueryStartTime) {
        this.dutyDateQueryStartTime = dutyDateQueryStartTime;
    }

    public Date getDutyDateQueryEndTime() {
        return dutyDateQueryEndTime;
    }

    public void setDutyDateQueryEndTime(Date dutyDateQueryEndTime) {
        this.dutyDateQueryEndTime = dutyDateQueryEndTime;
    }

    /**
     * Returns the live list, not a copy, so callers that add to it change this result directly; it
     * is empty, not null, until replaced.
     */
    public List<UnifyBillDutyInfoResult> getDutyInfos() {
        return dutyInfos;
    }

    /**
     * Replaces the list outright; passing null makes getDutyInfos return null, so later adds would
     * fail.
     */
    public void setDutyInfos(List<UnifyBillDutyInfoResult> dutyInfos) {
        this.dutyInfos = dutyInfos;
    }

    /**
     * Null until setDutyShiftRange is called; each element pairs a DutyShift with its Shift.
     */
    public List<Tuple<DutyShift, Shift>> getDutyShiftRange() {
        return dutyShiftRange;
    }

    public void setDutyShiftRange(List<Tuple<DutyShift, Shift>> dutyShiftRange) {
        this.dutyShiftRange = dutyShiftRange;
    }

    /**
     * Boxed Boolean that is null until set, so unboxing it in a condition before a setter runs
     * throws NullPointerException.
     */
    public Boolean getHaveCorrectDuty() {
        return haveCorrectDuty;
    }

    public void setHaveCorrectDuty(Boolean haveCorrectDuty) {
        this.haveCorrectDuty = haveCorrectDuty;
    }

    /**
     * Null until set.
     */
    public ApplyBillDutyDateErrorEnum getBillDutyDateErrorEnum() {
        return billDutyDateErrorEnum;
    }

    public void setBillDutyDateErrorEnum(ApplyBillDutyDateErrorEnum billDutyDateErrorEnum) {
        this.billDutyDateErrorEnum = billDutyDateErrorEnum;
    }

    public Object getExpandInfo() {
        return expandInfo;
    }

    public void setExpandInfo(Object expandInfo) {
        this.expandInfo = expandInfo;
    }

    public Object getEntryId() {
        return entryId;
    }

    public void setEntryId(Object entryId) {
        this.entryId = entryId;
    }

    /**
     * Null until setNoShiftDate is called, so callers must check for null before iterating.
     */
    public List<Date> getNoShiftDate() {
        return noShiftDate;
    }

    public void setNoShiftDate(List<Date> noShiftDate) {
        this.noShiftDate = noShiftDate;
    }
}
