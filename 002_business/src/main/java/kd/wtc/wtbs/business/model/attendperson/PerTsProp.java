/*
 * Time-sequenced person properties: labor relation type and status as ids, and two dates, the
 * begin-service date and the first start date. As a TimeSeqVersion subclass it also carries the
 * inherited version data, so each instance is one version of these values.
 */
package kd.wtc.wtbs.business.model.attendperson;

import java.util.Date;

import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;

/** Time-sequenced person properties (hrpi_pertsprop). */
public class PerTsProp extends TimeSeqVersion {
    private static final long serialVersionUID = 1L;
    private Long laborRelType;
    private Long laborRelStatus;
    private Date beginServiceDate;
    private Date firstStartDate;

    public Long getLaborRelType() {
        return laborRelType;
    }

    public void setLaborRelType(Long laborRelType) {
        this.laborRelType = laborRelType;
    }

    public Long getLaborRelStatus() {
        return laborRelStatus;
    }

    public void setLaborRelStatus(Long laborRelStatus) {
        this.laborRelStatus = laborRelStatus;
    }

    public Date getBeginServiceDate() {
        return beginServiceDate;
    }

    public void setBeginServiceDate(Date beginServiceDate) {
        this.beginServiceDate = beginServiceDate;
    }

    public Date getFirstStartDate() {
        return firstStartDate;
    }

    public void setFirstStartDate(Date firstStartDate) {
        this.firstStartDate = firstStartDate;
    }
}
