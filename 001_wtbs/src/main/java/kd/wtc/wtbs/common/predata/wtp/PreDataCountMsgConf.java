package kd.wtc.wtbs.common.predata.wtp;

/**
 * 计数消息配置 预置数据
 */
public interface PreDataCountMsgConf {
    /**
     * 再次消息
     */
    Long PD_1010_S = 0L;
    /**
     * Every ID in this interface is 0L, so comparing IDs cannot tell these configurations apart.
     */
    Long PD_1020_S = 0L;
    Long PD_1030_S = 0L;

    /**
     * T-1待处理消息，要求每人治理，最大延期显示5天，无休息日排除
     */
    Long PD_1040_S = 0L;

    /**
     * T-2片码/旷工，要求每人治理，最大延期显示5天，无休息日特殊计算
     */
    Long PD_1050_S = 0L;

    /**
     * 考勤组超五颗星工时预警
     */
    Long PD_1060_S = 0L;

    /**
     * 考勤组待处理片码消息，必选工  人
     */
    Long PD_1070_S = 0L;

    /**
     * 当前人员工号 日期  载荷
     */
    Long PD_1080_S = 0L;

    /**
     * 考勤组当期打卡来源预警
     */
    Long PD_1090_S = 0L;

    /**
     * 考勤组新到职打卡/未打卡  当期
     */
    Long PD_1100_S = 0L;

    /**
     * 我的请假变更 最多100条
     */
    Long PD_1110_S = 0L;

    /**
     * 我的考勤详情调整 最多100条
     */
    Long PD_1120_S = 0L;


}
