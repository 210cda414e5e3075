/*
 * Reports the result of a maximum-advance check on a bill: whether it passed, the base settings it
 * was judged with, the bill period check details, and the limit unit and count that applied.
 */
package kd.wtc.wtbs.common.model.billservice;

import kd.wtc.wtbs.common.model.result.BillPeriodCheck;

/**
 * 最大提前时长校验响应类
 * 
 */
public class BillServiceMaxAdvLimitResp {

    /**
     * 所有需要的基础设置信息
     */
    private BillServiceBaseSetInfo baseSetInfo;

    /**
     * 是否校验通过
     */
    private boolean passCheck;

    /**
     * 单据周期校验信息
     */
    private BillPeriodCheck billPeriodCheck;

    /**
     * 最大申请单位
     */
    private String maxLimitUnit;

    /**
     * 最大申请单位数量
     */
    private Integer maxLimitNum;

    public BillServiceBaseSetInfo getBaseSetInfo() {
        return baseSetInfo;
    }

    public void setBaseSetInfo(BillServiceBaseSetInfo baseSetInfo) {
        this.baseSetInfo = baseSetInfo;
    }

    public boolean isPassCheck() {
        return passCheck;
    }

    /**
     * passCheck defaults to false, so a response left unset reads as a failed check.
     */
    public void setPassCheck(boolean passCheck) {
        this.passCheck = passCheck;
    }

    public BillPeriodCheck getBillPeriodCheck() {
        return billPeriodCheck;
    }

    public void setBillPeriodCheck(BillPeriodCheck billPeriodCheck) {
        this.billPeriodCheck = billPeriodCheck;
    }

    public String getMaxLimitUnit() {
        return maxLimitUnit;
    }

    public void setMaxLimitUnit(String maxLimitUnit) {
        this.maxLimitUnit = maxLimitUnit;
    }

    public Integer getMaxLimitNum() {
        return maxLimitNum;
    }

    /**
     * maxLimitNum is a boxed Integer, so it is null when no count was set, and unboxing it into an
     * int would then throw NullPointerException.
     */
    public void setMaxLimitNum(Integer maxLimitNum) {
        this.maxLimitNum = maxLimitNum;
    }
}
