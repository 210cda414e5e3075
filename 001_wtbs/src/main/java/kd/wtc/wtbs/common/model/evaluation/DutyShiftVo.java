/*
 * Pairs one roster entry with its shift so both travel together; nothing links or checks the two,
 * and either may be null.
 */
package kd.wtc.wtbs.common.model.evaluation;

/**
 * 排班履行单与班次Vo
 */
public class DutyShiftVo {
    /**
     * 排班履行单排班
     */
    private DutyShift dutyShift;

    /**
     * 班次
     */
    private Shift shift;


    public DutyShift getDutyShift() {
        return dutyShift;
    }

    public void setDutyShift(DutyShift dutyShift) {
        this.dutyShift = dutyShift;
    }

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }
}
