/*
 * Carries the early or late difference found for one component: a unit string, a count in that
 * unit and the period check it was matched against. Each value is stored as given by its setter,
 * with no validation.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import kd.wtc.wtbs.common.model.result.BillPeriodCheck;

/**
 * 各组件的 提前、迟到差异信息
 */
public class UnifyAdvanceAndAfterDetail {
    /**
     * 单位
     */
    private String advanceAfterUnit;
    /**
     * Boxed Integer, so it stays null until set, and callers that unbox it must guard for that.
     */
    private Integer advanceAfterNum;
    private BillPeriodCheck matchBillPeriodCheck;

    public String getAdvanceAfterUnit() {
        return advanceAfterUnit;
    }

    public void setAdvanceAfterUnit(String advanceAfterUnit) {
        this.advanceAfterUnit = advanceAfterUnit;
    }

    public Integer getAdvanceAfterNum() {
        return advanceAfterNum;
    }

    public void setAdvanceAfterNum(Integer advanceAfterNum) {
        this.advanceAfterNum = advanceAfterNum;
    }

    public BillPeriodCheck getMatchBillPeriodCheck() {
        return matchBillPeriodCheck;
    }

    public void setMatchBillPeriodCheck(BillPeriodCheck matchBillPeriodCheck) {
        this.matchBillPeriodCheck = matchBillPeriodCheck;
    }
}
