/*
 * Summarizes quota usage for one quota type over a usage date window: the original, usable, frozen
 * and used amounts, plus a unit. The four amounts start at BigDecimal.ZERO, so a new instance
 * reads as zero rather than null until a setter replaces them, and the setters store null if given
 * it. Nothing is computed here; the class only holds values, and UsableQuotaQueryResult returns a
 * list of them for each quota type.
 */
package kd.wtc.wtbs.common.deduction.usable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 额度使用情况汇总
 *
 */
public class UsableQuotaInfo implements Serializable {


    private static final long serialVersionUID = 1029640392997656347L;

    /**
     * 假期类型
     */
    private long qtTypeId;
    /**
     * 原始额度
     */
    private BigDecimal ownValue = BigDecimal.ZERO;
    /**
     * 可用额度
     */
    private BigDecimal usableValue = BigDecimal.ZERO;
    /**
     * 冻结额度
     */
    private BigDecimal freezeValue = BigDecimal.ZERO;
    /**
     * 已用额度（此处包含已扣数量、未扣数量、冻结额度）
     */
    private BigDecimal usedValue = BigDecimal.ZERO;
    /**
     * 单位
     */
    private String unit;

    /**
     * 使用起始日期
     */
    private Date useStartDate;

    /**
     * 使用结束日期
     */
    private Date useEndDate;

    public long getQtTypeId() {
        return qtTypeId;
    }

    public void setQtTypeId(long qtTypeId) {
        this.qtTypeId = qtTypeId;
    }

    public BigDecimal getOwnValue() {
        return ownValue;
    }

    public void setOwnValue(BigDecimal ownValue) {
        this.ownValue = ownValue;
    }

    public BigDecimal getUsableValue() {
        return usableValue;
    }

    public void setUsableValue(BigDecimal usableValue) {
        this.usableValue = usableValue;
    }

    public BigDecimal getFreezeValue() {
        return freezeValue;
    }

    public void setFreezeValue(BigDecimal freezeValue) {
        this.freezeValue = freezeValue;
    }

    public BigDecimal getUsedValue() {
        return usedValue;
    }

    public void setUsedValue(BigDecimal usedValue) {
        this.usedValue = usedValue;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The start and end dates have no default and stay null until set; nothing here checks that
     * the start comes before the end.
     */
    public Date getUseStartDate() {
        return useStartDate;
    }

    public void setUseStartDate(Date useStartDate) {
        this.useStartDate = useStartDate;
    }

    public Date getUseEndDate() {
        return useEndDate;
    }

    public void setUseEndDate(Date useEndDate) {
        this.useEndDate = useEndDate;
    }
}
