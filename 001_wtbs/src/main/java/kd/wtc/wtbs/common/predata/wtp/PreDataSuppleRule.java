package kd.wtc.wtbs.common.predata.wtp;

/**
 * 补打卡规则 预置数据
 */
public interface PreDataSuppleRule {

    /**
     * 默认补打卡规则
     */
    Long PD_1010_S = 0L;

}
