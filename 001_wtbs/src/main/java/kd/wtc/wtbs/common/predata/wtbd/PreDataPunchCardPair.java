package kd.wtc.wtbs.common.predata.wtbd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 刷卡配对预置数据
 */
public interface PreDataPunchCardPair {
    /**
     * 早上签到、下班签退配对法
     */
    Long PD_1010_S = 1447821662937415680L;
    /**
     * 规则：按时段规则配对
     */
    Long PD_1020_S = 1447822186277504000L;
    /**
     *规则：按时段规则配对（支持配对非上下班时段）
     */
    Long PD_1030_S = 1448585657709495296L;
    /**
     *规则：全天首条和末条记录配对
     */
    Long PD_1040_S = 1448585691372979200L;
    /**
     *规则：不配对，默认首条和末条记录
     */
    Long PD_1050_S = 1448585720993154048L;
    /**
     *预置项集合
     */
    List<Long>PRESET_ARR = Collections.unmodifiableList(Arrays.asList(PD_1010_S,PD_1020_S,PD_1030_S,PD_1040_S,PD_1050_S));

    /**
     * 非上下班时段标识
     */
    Long PD_NON_TIME_SEQ_ID = 10000101L;
}
