package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤应用ID 预置数据
 */
public interface PreDataAppId {
    /**
     * WTP	考勤管理
     */
    String WTP_APP_ID = "1O9FOLRY18YW";
}
