/*
 * Gives the quota figures for one deduction rule detail: the amount used by other linked details,
 * the usable amount, the frozen amount, the overdraft allowance, this bill's own used and frozen
 * amounts, a unit and per-quota-type summaries as UsableQuotaInfo. By the field comments, usable
 * equals the valid quota minus used, minus this bill's used, minus this bill's frozen, and the
 * overdraft allowance is this bill's own quota times an overdraft ratio. None of this is computed
 * here, so whoever fills the object must keep the figures consistent. Amount fields have no
 * default and stay null until set.
 */
package kd.wtc.wtbs.common.deduction.usable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 可用额度返回
 *
 */
public class UsableQuotaQueryResult implements Serializable {


    private static final long serialVersionUID = 9037708652139432029L;

    /**
     * 扣减规则id
     * 也就是扣减规则明细ID
     *
     */
    private long deductionRuleId;


    /**
     * 已使用单据：（包括可扣量、待扣减量、冻结量），准确来说就是，除自身外的所有关联扣减规则明细已使用的汇总
     */
    private BigDecimal used;

    /**
     * 本单实时可用=有效额度量-已使用单据-本单已使用量 - 本单冻结量
     */
    private BigDecimal usable;

    /**
     * 冻结量
     */
    private BigDecimal frozen;

    /**
     * 可透支 = 本单自身额度*透支比例
     */
    private BigDecimal canBeOverdraft;

    /**
     * 本单已使用量
     */
    private BigDecimal srcBillUsed;

    /**
     * 本单冻结量
     */
    private BigDecimal srcBillFrozen;

    /**
     * 单位
     */
    private String unit;


    /**
     * 返回假期类型下使用汇总
     */
    private List<UsableQuotaInfo> useableQuotaInfos;

    public long getDeductionRuleId() {
        return deductionRuleId;
    }

    public UsableQuotaQueryResult setDeductionRuleId(long deductionRuleId) {
        this.deductionRuleId = deductionRuleId;
        return this;
    }

    public BigDecimal getUsed() {
        return used;
    }

    public UsableQuotaQueryResult setUsed(BigDecimal used) {
        this.used = used;
        return this;
    }

    public BigDecimal getUsable() {
        return usable;
    }

    /**
     * By the formula on the field, a valid quota of 10 with 3 used elsewhere, 2 used by this bill
     * and 1 frozen by this bill gives a usable amount of 10 - 3 - 2 - 1 = 4.
     */
    public UsableQuotaQueryResult setUsable(BigDecimal usable) {
        this.usable = usable;
        return this;
    }

    public BigDecimal getFrozen() {
        return frozen;
    }

    public UsableQuotaQueryResult setFrozen(BigDecimal frozen) {
        this.frozen = frozen;
        return this;
    }

    public BigDecimal getCanBeOverdraft() {
        return canBeOverdraft;
    }

    /**
     * The setters for the overdraft allowance, this bill's used and frozen amounts and the
     * quota-type list return void, so they cannot take part in a setter chain.
     */
    public void setCanBeOverdraft(BigDecimal canBeOverdraft) {
        this.canBeOverdraft = canBeOverdraft;
    }

    public String getUnit() {
        return unit;
    }

    public UsableQuotaQueryResult setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public BigDecimal getSrcBillUsed() {
        return srcBillUsed;
    }

    public void setSrcBillUsed(BigDecimal srcBillUsed) {
        this.srcBillUsed = srcBillUsed;
    }

    public BigDecimal getSrcBillFrozen() {
        return srcBillFrozen;
    }

    public void setSrcBillFrozen(BigDecimal srcBillFrozen) {
        this.srcBillFrozen = srcBillFrozen;
    }

    public List<UsableQuotaInfo> getUseableQuotaInfos() {
        return useableQuotaInfos;
    }

    public void setUseableQuotaInfos(List<UsableQuotaInfo> useableQuotaInfos) {
        this.useableQuotaInfos = useableQuotaInfos;
    }

    @Override
    public String toString() {
        return "UsableQuotaQueryResult{" +
                "deductionRuleId=" + deductionRuleId +
                ", used=" + used +
                ", usable=" + usable +
                ", frozen=" + frozen +
                ", canBeOverdraft=" + canBeOverdraft +
                ", srcBillUsed=" + srcBillUsed +
                ", srcBillFrozen=" + srcBillFrozen +
                ", unit='" + unit + '\'' +
                ", useableQuotaInfos=" + useableQuotaInfos +
                '}';
    }
}
