/*
 * Describes one component's share of an application: the component entry id, the start and end of
 * the duty-date range to query, the type id to match, and optional extension data. The three
 * constructors differ in checks and defaults, so the choice between them matters. Only the
 * four-argument form rejects null dates, and only it sets entryId.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import java.util.Date;

import kd.bos.exception.KDBizException;

/**
 * 统一申请各个组件初始化信息
 */
public class UnifyBillApplyServiceEntryInitInfo {
    /**
     * 关联的组件id
     */
    private Object entryId;

    /**
     * 申请日期开始日期
     */
    private Date dutyDateQueryStartTime;

    /**
     * 申请日期结束日期
     */
    private Date dutyDateQueryEndTime;

    /**
     * 需要匹配的类型
     */
    private long needMatchTypeId;

    /**
     * 扩展信息
     */
    private Object expandInfo;

    /**
     * Throws KDBizException if either date is null; it does not check that the start precedes the
     * end.
     */
    public UnifyBillApplyServiceEntryInitInfo(Object entryId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, long needMatchTypeId) {
        if (dutyDateQueryStartTime == null || dutyDateQueryEndTime == null) {
            throw new KDBizException("dutyDateQueryStartTime and dutyDateQueryEndTime cant not be null");
        }
        this.entryId = entryId;
        this.dutyDateQueryStartTime = dutyDateQueryStartTime;
        this.dutyDateQueryEndTime = dutyDateQueryEndTime;
        this.needMatchTypeId = needMatchTypeId;
    }

    /**
     * Performs no null check on the dates and leaves entryId null.
     */
    public UnifyBillApplyServiceEntryInitInfo(Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, long needMatchTypeId) {
        this.dutyDateQueryStartTime = dutyDateQueryStartTime;
        this.dutyDateQueryEndTime = dutyDateQueryEndTime;
        this.needMatchTypeId = needMatchTypeId;
    }

    /**
     * 不需要传入匹配规则类型
     *
     * @param dutyDateQueryStartTime 申请日期开始时间
     * @param dutyDateQueryEndTime   申请日期结束时间
     */
    public UnifyBillApplyServiceEntryInitInfo(Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        this.dutyDateQueryStartTime = dutyDateQueryStartTime;
        this.dutyDateQueryEndTime = dutyDateQueryEndTime;
        // 0L stands for "no match type given"; the other two constructors take the type from the
        // caller.
        this.needMatchTypeId = 0L;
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

    public long getNeedMatchTypeId() {
        return needMatchTypeId;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws a
     * NullPointerException. The overload below takes a primitive long.
     */
    public void setNeedMatchTypeId(Long needMatchTypeId) {
        this.needMatchTypeId = needMatchTypeId;
    }

    public Object getEntryId() {
        return entryId;
    }

    public void setEntryId(Object entryId) {
        this.entryId = entryId;
    }

    public void setNeedMatchTypeId(long needMatchTypeId) {
        this.needMatchTypeId = needMatchTypeId;
    }

    public Object getExpandInfo() {
        return expandInfo;
    }

    public void setExpandInfo(Object expandInfo) {
        this.expandInfo = expandInfo;
    }
}
