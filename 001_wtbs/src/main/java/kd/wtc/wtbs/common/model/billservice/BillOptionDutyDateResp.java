/*
 * Holds the outcome of working out a bill's duty date: the computed date, an error enum explaining
 * a failed match, and a flag telling whether the match was correct.
 */
package kd.wtc.wtbs.common.model.billservice;

import java.util.Date;

import kd.wtc.wtbs.common.enums.bill.ApplyBillDutyDateErrorEnum;

public class BillOptionDutyDateResp {

    /**
     * 计算出的结果
     */
    private Date dutyDate;

    /**
     * 错误枚举
     */
    private ApplyBillDutyDateErrorEnum errorEnum;

    /**
     * 是否匹配正确
     */
    private boolean correctMatch;

    public Date getDutyDate() {
        return dutyDate;
    }

    public void setDutyDate(Date dutyDate) {
        this.dutyDate = dutyDate;
    }

    public ApplyBillDutyDateErrorEnum getErrorEnum() {
        return errorEnum;
    }

    public void setErrorEnum(ApplyBillDutyDateErrorEnum errorEnum) {
        this.errorEnum = errorEnum;
    }

    public boolean isCorrectMatch() {
        return correctMatch;
    }

    /**
     * correctMatch defaults to false and errorEnum to null, so a response nobody fills in reads as
     * an unmatched result with no error reason.
     */
    public void setCorrectMatch(boolean correctMatch) {
        this.correctMatch = correctMatch;
    }
}
