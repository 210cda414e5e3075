package kd.wtc.wtbs.common.predata.wtbd;

/**
 * 原因预置数据
 */
public interface PreDataReason {
    /**
     * 忘打卡
     */
    Long PD_1010_S = 1579748036219765760L;
    /**
     * 网络问题
     */
    Long PD_1020_S = 1579748351547539456L;
    /**
     * 其他
     */
    Long PD_1030_S = 1579748509840573440L;
}
