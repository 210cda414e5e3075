package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤例外计划
 */
public interface PreDataExPlan {
    /**
     * 系统默认例外计划
     */
    Long PD_1010_S = 0L;
}
