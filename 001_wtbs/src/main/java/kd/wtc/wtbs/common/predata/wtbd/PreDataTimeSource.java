package kd.wtc.wtbs.common.predata.wtbd;

/**
 * 时间来源-预置数据ID集合
 */
public interface PreDataTimeSource {
    /**
     * 人员异动日期
     */
    Long PD_1010_S = 1421714785094860800L;

    /**
     * 人员入职日期
     */
    Long PD_1020_S = 1421715114196730880L;

    /**
     * 人员实际入职日期
     */
    Long PD_1030_S = 1421714924731629568L;

    /**
     * 人员转正日期
     */
    Long PD_1040_S = 1421715362373697536L;

    /**
     * 人员试用到期日期
     */
    Long PD_1050_S = 1421715904621708288L;
}
