package kd.wtc.wtbs.common.constants;

/**
 * 增量算薪常量类
 *
 */
public interface BillIncrCalcConstants {
    /**
     * 队列名称
     */
    String BILL_INCR_CALC_QUEUE = "wtc_bill_incr_calc_queue";

    /**
     * 增量算薪队列的锁前缀
     */
    String LOCK_KEY_PREFIX = "wtc/wtes/incr/";

    /**
     * 增量算薪队列锁的超时配置项
     */
    String LOCK_TIMEOUT = "incrcalc.timeout";

    /**
     * 增量算薪队列锁的超时配置项默认值（单位ms）
     */
    int LOCK_TIMEOUT_DEFAULT = 5 * 60 * 1000;

    /**
     * 重试上限
     */
    int RETRYNUM_MAX = 10;

}
