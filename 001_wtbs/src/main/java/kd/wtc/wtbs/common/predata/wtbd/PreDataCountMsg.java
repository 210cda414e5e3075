package kd.wtc.wtbs.common.predata.wtbd;

/**
 * <p>汇总数据《信息来源》预置数据</p>
 */
public interface PreDataCountMsg {
    /**
     * 加班数据
     */
    Long PD_1010_S = 0L;
    /**
     * 调休余额
     */
    Long PD_1020_S = 0L;
    /**
     * 排班信息
     */
    Long PD_1030_S = 0L;
    /**
     * 汇总信息
     */
    Long PD_1040_S = 0L;
    /**
     * 考勤数据
     */
    Long PD_1050_S = 0L;
    /**
     * 刷卡数据
     */
    Long PD_1060_S = 0L;
    /**
     * 申请单
     */
    Long PD_1070_S = 0L;
    /**
     * 假期余额
     */
    Long PD_1080_S = 0L;
    /**
     * 考勤档案
     */
    Long PD_1090_S = 0L;
    /**
     * 双休制度
     */
    Long PD_1100_S = 0L;
    /**
     * WTBD应用
     */
    Long PD_1110_S = 0L;
    /**
     * WTTD应用
     */
    Long PD_1120_S = 0L;
}
