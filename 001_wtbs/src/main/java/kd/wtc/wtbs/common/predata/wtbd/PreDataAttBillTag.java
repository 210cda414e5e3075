package kd.wtc.wtbs.common.predata.wtbd;

/**
 * <p>单据标签》</p>
 * 迟到早退旷工
 */
public interface PreDataAttBillTag {
    /**
     * 晚到
     */
    Long PD_1010_S = 1290517466195295232L;
    /**
     * 早退
     */
    Long PD_1020_S = 1290517779081985024L;
    /**
     * 非上班时间打卡
     */
    Long PD_1030_S = 1290517982883216384L;
    /**
     * 旷工
     */
    Long PD_1040_S = 1295506539162939392L;
}
