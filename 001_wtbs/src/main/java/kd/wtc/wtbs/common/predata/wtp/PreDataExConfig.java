package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤例外配置预置数据
 */
public interface PreDataExConfig {

    /**
     * 期间过滤，不消卡
     */
    Long PD_1010_S = 0L;

    /**
     * 试用期过滤，不消卡
     */
    Long PD_1020_S = 0L;

    /**
     * 期间过滤，消卡
     */
    Long PD_1030_S = 0L;

    /**
     * 试用期过滤，消卡
     */
    Long PD_1040_S = 0L;

    /**
     * 默认例外项
     */
    Long PD_PERIODFILTER_INTERFACE = 1452190938049806336L;
}
