/*
 * Describes one line of an application bill: a deduction rule id, day and hour amounts, a unit, a
 * date range and a per-date breakdown held as BillEntryDateSplit items. The split list and the two
 * amounts are created on read, so their getters never return null. getDateSplitByDate finds the
 * split for a given day. adjustSplitTime rolls all splits up into this line's totals, so it
 * belongs after the splits are filled in.
 */
package kd.wtc.wtbs.common.deduction;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 申请明细
 *
 */
public class BillApplyEntry implements Serializable {

    private static final long serialVersionUID = -4514620843093366800L;
    /**
     * 分录标识
     */
    private long entryId;
    /**
     * 扣减规则标识
     */
    private long deductionRuleId;
    /**
     * 扣减的天数
     */
    private BigDecimal vaTimeDay;
    /**
     * 扣减的小时数
     */
    private BigDecimal vaTimeHour;
    /**
     * 时长单位
     */
    private String entryUnit;
    private Date startDate;
    private Date endDate;
    /**
     * 按日期分割的明细
     * 获取分割明细的方法：getSplitList
     */
    private List<BillEntryDateSplit> splitList;

    /**
     * getSplitList
     *
     * @return 按日期分割的值集合
     */
    public List<BillEntryDateSplit> getSplitList() {
        // The new list is stored on the field, so items added through the returned list stay
        // attached to this entry.
        if (this.splitList == null) {
            this.splitList = new ArrayList<>(10);
        }
        return this.splitList;
    }

    /**
     * 根据日期获取分录的日期集合中指定日期的分录，没有则返回null
     *
     * @param date 日期
     */
    public BillEntryDateSplit getDateSplitByDate(Date date) {
        // Both the argument and each split's date go through WTCDateUtils.getZeroDate, so matching
        // uses the normalized values rather than raw timestamps. The first matching split is
        // returned; null comes back when nothing matches or the list is empty.
        Date assignDate = WTCDateUtils.getZeroDate(date);
        for (BillEntryDateSplit tmp : this.getSplitList()) {
            Date oldAssignDate = WTCDateUtils.getZeroDate(tmp.getDate());
            if (oldAssignDate.equals(assignDate)) {
                return tmp;
            }
        }
        return null;
    }

    public void setSplitList(List<BillEntryDateSplit> splitList) {
        this.splitList = splitList;
    }

    public long getEntryId() {
        return entryId;
    }

    public BillApplyEntry setEntryId(long entryId) {
        this.entryId = entryId;
        return this;
    }

    public long getDeductionRuleId() {
        return deductionRuleId;
    }

    public BillApplyEntry setDeductionRuleId(long deductionRuleId) {
        this.deductionRuleId = deductionRuleId;
        return this;
    }

    public BigDecimal getVaTimeDay() {
        // A missing day amount reads as zero and that zero is stored, so sums over entries need no
        // null checks; the hour getter below works the same way.
        if (this.vaTimeDay == null) {
            this.vaTimeDay = BigDecimal.ZERO;
        }
        return vaTimeDay;
    }

    public BillApplyEntry setVaTimeDay(BigDecimal vaTimeDay) {
        this.vaTimeDay = vaTimeDay;
        return this;
    }

    public BigDecimal getVaTimeHour() {
        if (this.vaTimeHour == null) {
            this.vaTimeHour = BigDecimal.ZERO;
        }
        return vaTimeHour;
    }

    public BillApplyEntry setVaTimeHour(BigDecimal vaTimeHour) {
        this.vaTimeHour = vaTimeHour;
        return this;
    }

    public String getEntryUnit() {
        return entryUnit;
    }

    public BillApplyEntry setEntryUnit(String entryUnit) {
        this.entryUnit = entryUnit;
        return this;
    }

    public Date getStartDate() {
        return startDate;
    }

    public BillApplyEntry setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public Date getEndDate() {
        return endDate;
    }

    public BillApplyEntry setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    @Override
    public String toString() {
        return "BillApplyEntry{" +
                "entryId=" + entryId +
                ", deductionRuleId=" + deductionRuleId +
                ", vaTimeDay=" + vaTimeDay +
                ", vaTimeHour=" + vaTimeHour +
                ", entryUnit='" + entryUnit + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", splitList=" + splitList +
                '}';
    }

    /**
     * 根据splitList的明细调整本条明细的值
     */
    public void adjustSplitTime() {
        BigDecimal vaTimeDay = BigDecimal.ZERO;
        BigDecimal vaTimeHour = BigDecimal.ZERO;
        // Reads the field directly, so the split list must first be set or created through
        // getSplitList, and each split needs non-null day and hour values for add. The sums
        // replace the current totals: splits of 1 day 8 hours and 0.5 day 4 hours leave 1.5 days
        // and 12 hours.
        for (BillEntryDateSplit split : this.splitList) {
            vaTimeDay = vaTimeDay.add(split.getVaTimeDay());
            vaTimeHour = vaTimeHour.add(split.getVaTimeHour());
        }
        this.vaTimeDay = vaTimeDay;
        this.vaTimeHour = vaTimeHour;
    }

}
