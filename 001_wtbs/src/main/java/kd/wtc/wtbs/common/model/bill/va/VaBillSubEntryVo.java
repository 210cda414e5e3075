/*
 * Adds a start time, an end time and an entry date to the shared sub-entry model. Each setter
 * returns this for chaining, and all three dates are null until set.
 */
package kd.wtc.wtbs.common.model.bill.va;

import java.io.Serializable;
import java.util.Date;

import kd.wtc.wtbs.common.model.bill.BillSubEntryVo;

public class VaBillSubEntryVo extends BillSubEntryVo implements Serializable {

    private Date startDateTime;

    private Date endDateTime;

    private Date vaEntryDate;

    public Date getStartDateTime() {
        return startDateTime;
    }

    /**
     * The Date is stored by reference, so later changes to the caller's Date object show up here.
     */
    public VaBillSubEntryVo setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
        return this;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public VaBillSubEntryVo setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
        return this;
    }

    public Date getVaEntryDate() {
        return vaEntryDate;
    }

    public VaBillSubEntryVo setVaEntryDate(Date vaEntryDate) {
        this.vaEntryDate = vaEntryDate;
        return this;
    }
}
