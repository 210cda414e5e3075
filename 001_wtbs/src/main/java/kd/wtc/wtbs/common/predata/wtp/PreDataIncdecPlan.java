package kd.wtc.wtbs.common.predata.wtp;

/**
 * 累计计划 预置数据
 */
public interface PreDataIncdecPlan {

    /**
     * 默认累计计划
     */
    Long PD_1010_S = 1484706461694033920L;
}
