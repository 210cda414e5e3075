package kd.wtc.wtbs.common.predata.wtp;

/**
 * 处罚设置预置数据
 *
 */
public interface PreDataVaBaseSet {
    /**
     * 迟到
     */
    Long PD_COME_LATE = 1586849296114905088L;
    /**
     * 早退
     */
    Long PD_GO_EARLY = 1586849614949117952L;

    /**
     * 自定义
     */
    Long PD_CUSTOM = 1586849747270897664L;

}
