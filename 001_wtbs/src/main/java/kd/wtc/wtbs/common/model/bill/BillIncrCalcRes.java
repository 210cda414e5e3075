/*
 * Result of an incremental bill calculation: a result code and a retry flag, with setters that
 * return this for chaining. success takes its code from BillIncrCalcResultEnum.SUCCESS, and
 * failure takes the caller's code. Both leave isRetry false, so a retry must be requested
 * explicitly with setRetry.
 */
package kd.wtc.wtbs.common.model.bill;

import kd.wtc.wtbs.common.enums.BillIncrCalcResultEnum;

/**
 * 单据增量计算结果
 *
 */
public class BillIncrCalcRes {

    /**
     * code and isRetry have package access, so classes in this package can read and write them
     * without the setters.
     */
    String code;

    // 是否重试
    boolean isRetry;

    public String getCode() {
        return code;
    }

    public BillIncrCalcRes setCode(String code) {
        this.code = code;
        return this;
    }

    public boolean isRetry() {
        return isRetry;
    }

    public BillIncrCalcRes setRetry(boolean retry) {
        isRetry = retry;
        return this;
    }

    public static BillIncrCalcRes failure(String code) {
        BillIncrCalcRes res = new BillIncrCalcRes();
        res.setCode(code);
        return res;
    }

    public static BillIncrCalcRes success() {
        BillIncrCalcRes res = new BillIncrCalcRes();
        res.setCode(BillIncrCalcResultEnum.SUCCESS.CODE);
        return res;
    }
}
