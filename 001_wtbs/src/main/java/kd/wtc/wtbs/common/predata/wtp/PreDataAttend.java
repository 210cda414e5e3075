package kd.wtc.wtbs.common.predata.wtp;

/**
 * 预置数据 考勤-出勤结果
 */
public interface PreDataAttend {
    /**
     * 在岗
     */
    Long PD_ON_JOB = 1439130585992801280L;
    /**
     * 离岗
     */
    Long PD_LEAVE = 1439131126152047616L;

    /**
     * 对班/值班
     */
    Long PD_SHIFT = 1474044408486708224L;
}
