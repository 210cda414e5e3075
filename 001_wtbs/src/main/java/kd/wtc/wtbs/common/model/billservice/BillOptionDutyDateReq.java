/*
 * Carries the start and end time of a bill, plus the shifts in that span as a list of DutyShift
 * and Shift pairs. These are the inputs for finding the duty dates the bill may belong to. Unlike
 * most models here, it is not Serializable. Its Tuple is kd.bos.dataentity.Tuple, not the Tuple in
 * kd.wtc.wtbs.common.util, so the two cannot be swapped.
 */
package kd.wtc.wtbs.common.model.billservice;

import java.util.Date;
import java.util.List;

import kd.bos.dataentity.Tuple;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.Shift;

/**
 * 求业务单据可选所属日期的请求：开始、结束时间与期间内的排班
 */
public class BillOptionDutyDateReq {

    private Date startTime;
    private Date endTime;
    private List<Tuple<DutyShift, Shift>> shiftInfo;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public List<Tuple<DutyShift, Shift>> getShiftInfo() {
        return shiftInfo;
    }

    public void setShiftInfo(List<Tuple<DutyShift, Shift>> shiftInfo) {
        this.shiftInfo = shiftInfo;
    }
}
