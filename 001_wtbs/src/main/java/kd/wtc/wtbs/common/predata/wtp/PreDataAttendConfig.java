package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤配置
 */
public interface PreDataAttendConfig {

    /**
     * 默认
     */
    Long PD_1010_S = 1632510524275051520L;
}
