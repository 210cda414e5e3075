/*
 * Gathers string error codes for leave calls as interface constants, which are implicitly public,
 * static and final. Each value spells its own name, so a code that is compared, logged or sent as
 * text reads the same as the constant. The codes cover lock and concurrency failures, quota
 * shortfall, zero values, duplicates, missing deduction rules, refund failures and illegal
 * unfreezing.
 */
package kd.wtc.wtbs.common.deduction;

/**
 * 假期调用错误码
 */
public interface QTErrorCode {

    String CONCURRENT_FAIL = "CONCURRENT_FAIL";
    String LOCK_FAIL = "LOCK_FAIL";

    /**
     * 假期余额覆盖失败
     */
    String UN_COVER = "UN_COVER";
    /**
     * 假期余额不足
     */
    String INSUFFICIENT_QUOTA = "INSUFFICIENT_QUOTA";
    /**
     * 零值拒绝
     */
    String ZERO_REJECT = "ZERO_REJECT";

    // 冻结重复
    String FROZEN_DUPLICATE = "FROZEN_DUPLICATE";

    // 增量核算时发送MQ异常
    String INCR_CALC_MQ_ERROR = "INCR_CALC_MQ_ERROR";

    String UN_KNOW = "UN_KNOW";

    String ALTER_NOT_FOUND_PARENT = "ALTER_NOT_FOUND_PARENT";


    /**
     * 指定的扣减规则不存在
     */
    String NONEXISTENT_DEDUCT_RULE = "NONEXISTENT_DEDUCT_RULE";
    /**
     * 需要退回的值类型不匹配
     */
    String MISMATCH_REFUND_TYPE = "MISMATCH_REFUND_TYPE";
    /**
     * 退回假期余额出错
     */
    String REFUND_FAIL = "REFUND_FAIL";

    /**
     * 未指定扣减规则
     */
    String NOT_SPECIFIED_DEDUCT_RULE = "NOT_SPECIFIED_DEDUCT_RULE";
    /**
     * 未能找到单据的扣减规则
     */
    String NOT_FOUNT_DEDUCT_RULE_FOR_BILL = "NOT_FOUNT_DEDUCT_RULE_FOR_BILL";
    /**
     * 原单退回失败
     */
    String SRC_BILL_REFUND_FAIL = "SRC_BILL_REFUND_FAIL";

    /**
     * 父单退回失败
     */
    String PARENT_BILL_REFUND_FAIL = "PARENT_BILL_REFUND_FAIL";
    /**
     * 使用重复
     */
    String USE_DUPLICATE = "USE_DUPLICATE";
    /**
     * 非法的解冻操作
     */
    String ILLEGAL_UNFROZEN = "ILLEGAL_UNFROZEN";
}
