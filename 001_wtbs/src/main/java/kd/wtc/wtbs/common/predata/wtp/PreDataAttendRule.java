package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤计算规则 预置数据
 */
public interface PreDataAttendRule {
    /**
     * 考勤包计算规则
     */
    Long PD_1010_S = 0L;

    /**
     * 考勤数据计算计划
     */
    Long PD_AT_1030 = 1639897311364632576L;

    /**
     * 排班员工预览计算计划
     */
    Long PD_AT_1010 = 1440641528534937600L;
}
