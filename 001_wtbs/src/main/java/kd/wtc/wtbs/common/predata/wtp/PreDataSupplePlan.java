package kd.wtc.wtbs.common.predata.wtp;

/**
 * 补打卡计划 预置数据
 */
public interface PreDataSupplePlan {

    /**
     * 默认打卡模式
     */
    Long PD_1010_S = 0L;


}
