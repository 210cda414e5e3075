package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤例外计算规则
 */
public interface PreDataExRule {

    /**
     * 默认例外
     */
    Long PD_1010_S = 0L;
}
