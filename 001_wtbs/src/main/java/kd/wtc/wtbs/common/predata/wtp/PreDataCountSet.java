package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤- 计数设置 预置数据
 * */
public interface PreDataCountSet {
    /**
     * 预置数据
     */
    Long PD_1010_S = 0L;
}
