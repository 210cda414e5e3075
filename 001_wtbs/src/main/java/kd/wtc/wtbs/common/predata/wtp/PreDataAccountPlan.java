package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤核算计划预置数据
 */
public interface PreDataAccountPlan {

    /**
     * 默认主档考勤核算计划
     */
    Long PD_1010_S = 1484706461694033920L;

    /**
     * 外籍员工考勤核算计划
     */
    Long PD_1020_S = 1660040628450362368L;

}
