package kd.wtc.wtbs.common.predata.wtte;

/**
 * @Description 每日明细方案
 */

public interface PreDataDailyDetScheme {

    // 每日明细方案-PD_1010
    Long PD_1010_S = 0L;
}
