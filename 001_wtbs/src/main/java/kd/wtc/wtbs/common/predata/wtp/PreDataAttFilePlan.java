/*
 * Holds preset attendance-file plan record IDs as boxed Long constants, one per prefix, all with
 * suffix 1010.
 */
package kd.wtc.wtbs.common.predata.wtp;

/**
 * 考勤假勤方案 预置数据
 *
 */
public interface PreDataAttFilePlan {

    Long PD_VP_1010_S = 1574734002462403584L;
    Long PD_TP_1010_S = 1610183447358307328L;
    /**
     * 默认加班假勤方案
     */
    Long PD_OTP_1010_S = 1621647503910766592L;
    /**
     * Has a different value from the same-named PD_EX_1010_S in PreDataAccountSteps.
     */
    Long PD_EX_1010_S = 1579867315934073856L;
    Long PD_IDP_1010_S = 1579822852796846080L;
    Long PD_AD_1010_S = 1579763017845834752L;
    Long PD_ATT_1010_S = 1579814176996463616L;
    Long PD_QT_1010_S = 1667414289675346944L;
}
