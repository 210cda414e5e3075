package kd.wtc.wtbs.common.constants;

/**
 * 考勤自助模块BILLID,BOSID统一定义处
 */
public interface EntityNumberWtssConst {

    /** 考勤自助模块名称 */
    String APP_NAME = "wtss";

    /** PC端个人首页页面标识 */
    String WTSS_PCPERSONHOME = "wtss_pcpersonhome";

}
