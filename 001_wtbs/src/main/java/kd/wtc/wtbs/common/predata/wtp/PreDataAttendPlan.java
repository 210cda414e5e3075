package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤计算方案 预置数据
 */
public interface PreDataAttendPlan {
    /**
     * 默认考勤计算方案
     */
    Long PD_1010_S =0L;
}
