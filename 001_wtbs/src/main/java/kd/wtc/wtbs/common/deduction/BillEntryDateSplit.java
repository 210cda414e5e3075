/*
 * Carries one date's share of an application line: the owning entry id, the date, and the day and
 * hour amounts. BillApplyEntry keeps a list of these, looks one up by date and sums their amounts
 * in adjustSplitTime. Unlike the entry, these getters do not turn null amounts into zero.
 */
package kd.wtc.wtbs.common.deduction;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 明细按日期分割的值
 *
 */
public class BillEntryDateSplit implements Serializable {

    private static final long serialVersionUID = -4983262745490190659L;

    private long entryId;

    private Date date;

    /**
     * 扣减的天数
     */
    private BigDecimal vaTimeDay;

    /**
     * 扣减的小时数
     */
    private BigDecimal vaTimeHour;

    public BillEntryDateSplit() {
    }

    /**
     * Fills every field at once; the no-argument constructor leaves the date and both amounts
     * null.
     */
    public BillEntryDateSplit(long entryId, Date date, BigDecimal vaTimeDay, BigDecimal vaTimeHour) {
        this.entryId = entryId;
        this.date = date;
        this.vaTimeDay = vaTimeDay;
        this.vaTimeHour = vaTimeHour;
    }

    public long getEntryId() {
        return entryId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public BigDecimal getVaTimeDay() {
        return vaTimeDay;
    }

    public void setVaTimeDay(BigDecimal vaTimeDay) {
        this.vaTimeDay = vaTimeDay;
    }

    public BigDecimal getVaTimeHour() {
        return vaTimeHour;
    }

    public void setVaTimeHour(BigDecimal vaTimeHour) {
        this.vaTimeHour = vaTimeHour;
    }

    @Override
    public String toString() {
        return "BillEntryDateSplit{" +
                "date=" + date +
                ", vaTimeDay=" + vaTimeDay +
                ", vaTimeHour=" + vaTimeHour +
                '}';
    }
}
