/*
 * Holds five preset overtime time-source IDs: two back-calculation sources, overtime info,
 * temporary work arrangements and overtime applications.
 */
package kd.wtc.wtbs.common.predata.wtbd;

public interface PreDataOtTimeSource {

    /**
     * 从打卡不足反算
     */
    Long PD_1010_S = 1421714785094860800L;
    /**
     * 从跨天反算
     */
    Long PD_1020_S = 1421715114196730880L;
    /**
     *  从加班信息带出
     */
    Long PD_1030_S = 1421714924731629568L;
    /**
     *  临时性工作安排
     */
    Long PD_1040_S = 1421715362373697536L;
    /**
     *  加班申请
     */
    Long PD_1050_S = 1421715904621708288L;
}
