/*
 * Carries one attendance file's roster gap-filling inputs: a baseline date, a comparison date, the
 * roster start and end, days already rostered, days still to fill, and a reference date for where
 * to fill. The three-argument constructor sets only the file id and the two dates; the remaining
 * fields are filled later through setters. equals and hashCode defer to Object, so instances
 * compare by identity only. Two carriers with identical field values are therefore different keys
 * in a HashMap or HashSet.
 */
package kd.wtc.wtbs.common.model.evaluation;

import java.io.Serializable;
import java.util.Date;

/**
 * 用于携带任职记录与排班的信息
 * 任职开始日期计算顺延日期
 * 任职结束日期计算提前日期
 */
@SuppressWarnings("squid:S2160")
public class RosterRepairAndAdvance implements Serializable {

    /**
     * Fixed serial version keeps serialized carriers compatible across recompiles.
     */
    private static final long serialVersionUID = -1171386483598747841L;

    private Long attFileBoId;
    private Date baselineDate;
    private Date compareDate;
    private Date rosterStartDate;
    private Date rosterEndDate;
    /**
     * 该字段为已排班天数
     */
    private Integer workDays;
    /**
     * 该字段为需要补齐的排班天数
     */
    private Integer needRepairDays;
    /**
     * 该字段为需要补排班位置的参考日期
     */
    private Date latestDate;

    public Long getAttFileBoId() {
        return attFileBoId;
    }

    public void setAttFileBoId(Long attFileBoId) {
        this.attFileBoId = attFileBoId;
    }

    public Date getBaselineDate() {
        return baselineDate;
    }

    public void setBaselineDate(Date baselineDate) {
        this.baselineDate = baselineDate;
    }

    public Date getCompareDate() {
        return compareDate;
    }

    public void setCompareDate(Date compareDate) {
        this.compareDate = compareDate;
    }

    public Date getRosterStartDate() {
        return rosterStartDate;
    }

    public void setRosterStartDate(Date rosterStartDate) {
        this.rosterStartDate = rosterStartDate;
    }

    public Date getRosterEndDate() {
        return rosterEndDate;
    }

    public void setRosterEndDate(Date rosterEndDate) {
        this.rosterEndDate = rosterEndDate;
    }

    /**
     * Integer counts stay null until set, so arithmetic on them must check for null before
     * unboxing.
     */
    public Integer getWorkDays() {
        return workDays;
    }

    public void setWorkDays(Integer workDays) {
        this.workDays = workDays;
    }

    public Integer getNeedRepairDays() {
        return needRepairDays;
    }

    public void setNeedRepairDays(Integer needRepairDays) {
        this.needRepairDays = needRepairDays;
    }

    public Date getLatestDate() {
        return latestDate;
    }

    public void setLatestDate(Date latestDate) {
        this.latestDate = latestDate;
    }

    /**
     * Leaves every field null.
     */
    public RosterRepairAndAdvance() {
    }

    /**
     * Roster range and day counts are left null here and must be set afterwards.
     */
    public RosterRepairAndAdvance(Long attFileBoId, Date baselineDate, Date compareDate) {
        this.attFileBoId = attFileBoId;
        this.baselineDate = baselineDate;
        this.compareDate = compareDate;
    }

    /**
     * Identity comparison: a carrier equals only itself, whatever its field values.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    /**
     * Identity hash consistent with the identity equals, so a carrier can be found only by the
     * same instance.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        // needRepairDays and latestDate are not printed, so two carriers differing only there show
        // the same text.
        return "RosterRepairAndAdvance{" +
                "attFileBoId=" + attFileBoId +
                ", baselineDate=" + baselineDate +
                ", compareDate=" + compareDate +
                ", rosterStartDate=" + rosterStartDate +
                ", rosterEndDate=" + rosterEndDate +
                ", workDays= " + workDays +
                '}';
    }
}
