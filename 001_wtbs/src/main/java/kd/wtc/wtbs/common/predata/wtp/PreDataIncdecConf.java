package kd.wtc.wtbs.common.predata.wtp;

/**
 * 累计配置 预置数据
 */
public interface PreDataIncdecConf {

    /**
     * 默认项目月度累计配置
     */
    Long PD_1010_S = 0L;

    /**
     * 默认项目日度累计配置
     */
    Long PD_1020_S = 0L;

    /**
     * 默认时间月度累计配置
     */
    Long PD_1030_S = 0L;

    /**
     * 默认时间日度累计配置
     */
    Long PD_1040_S = 0L;

}
