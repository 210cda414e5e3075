package kd.wtc.wtbs.business.timeseq;

import java.io.Serializable;
import java.util.Date;

/**
 * One version of a time-sequenced record of the person data: the business id (bid) it belongs to
 * and the dates it is valid.
 */
public class TimeSeqVersion implements Serializable {
    private static final long serialVersionUID = 1L;

    private long bid;
    private Date startDate;
    private Date endDate;
    private Date sysEndDate;

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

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

    public Date getSysEndDate() {
        return sysEndDate;
    }

    public void setSysEndDate(Date sysEndDate) {
        this.sysEndDate = sysEndDate;
    }
}
