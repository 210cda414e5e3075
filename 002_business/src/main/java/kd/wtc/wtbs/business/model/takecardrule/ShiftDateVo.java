package kd.wtc.wtbs.business.model.takecardrule;

import java.io.Serializable;
import java.util.Date;

/**
 * The take-card range of one roster day: the day the shift belongs to, the earliest and latest
 * time a punch still counts for it, and the end of its work time.
 */
public class ShiftDateVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Date belongDate;
    private Date startScopeDate;
    private Date endScopeDate;
    private Date workEndDate;
    private String offNonPlan;

    public Date getBelongDate() {
        return belongDate;
    }

    public void setBelongDate(Date belongDate) {
        this.belongDate = belongDate;
    }

    public Date getStartScopeDate() {
        return startScopeDate;
    }

    public void setStartScopeDate(Date startScopeDate) {
        this.startScopeDate = startScopeDate;
    }

    public Date getEndScopeDate() {
        return endScopeDate;
    }

    public void setEndScopeDate(Date endScopeDate) {
        this.endScopeDate = endScopeDate;
    }

    public Date getWorkEndDate() {
        return workEndDate;
    }

    public void setWorkEndDate(Date workEndDate) {
        this.workEndDate = workEndDate;
    }

    public String getOffNonPlan() {
        return offNonPlan;
    }

    public void setOffNonPlan(String offNonPlan) {
        this.offNonPlan = offNonPlan;
    }
}
