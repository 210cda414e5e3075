/*
 * Serializable input for a plan rule engine call. It pairs an attFile and a plan, both
 * DynamicObject, with a Shift and a date. It has only getters and setters with no checks, so any
 * field whose setter was never called stays null.
 */
package kd.wtc.wtbs.common.model.bill;

import java.io.Serializable;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.model.evaluation.Shift;

/**
 * 规则引擎入参传递对象
 */
public class PlanRuleEngineInParam implements Serializable {
    private static final long serialVersionUID = 9029608540124348277L;
    private DynamicObject attFile;
    private Shift shift;
    private DynamicObject plan;
    private Date date;

    public DynamicObject getAttFile() {
        return attFile;
    }

    public void setAttFile(DynamicObject attFile) {
        this.attFile = attFile;
    }

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }

    public DynamicObject getPlan() {
        return plan;
    }

    public void setPlan(DynamicObject plan) {
        this.plan = plan;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
