package kd.wtc.wtbs.common.predata.wtp;

/**
 * 补打卡时间集 预置数据
 */
public interface PreDataSuppleTimeSet {

    /**
     * 默认补打卡时间集
     */
    Long PD_1010_S = 0L;

}
