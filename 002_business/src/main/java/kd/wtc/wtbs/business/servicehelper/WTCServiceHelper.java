package kd.wtc.wtbs.business.servicehelper;

import kd.bos.servicehelper.DispatchServiceHelper;

/**
 * Calls the micro-services of other applications through the host's dispatcher.
 */
public class WTCServiceHelper {

    private static final String HRMP_CLOUD = "hrmp";

    private WTCServiceHelper() {
    }

    /**
     * Calls methodName of service serviceName of app appId in cloud cloudId.
     */
    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... params) {
        return DispatchServiceHelper.invokeBizService(cloudId, appId, serviceName, methodName, params);
    }

    /**
     * Calls a service of the attendance base app (wtc / wtp).
     */
    public static Object invokeWtcWtpBizService(String serviceName, String methodName, Object... params) {
        return invokeBizService("wtc", "wtp", serviceName, methodName, params);
    }

    /**
     * Calls a service of an HR master-data app (for example hrpi).
     */
    public static Object invokeHRMPService(String appId, String serviceName, String methodName, Object[] params) {
        return invokeBizService(HRMP_CLOUD, appId, serviceName, methodName, params);
    }
}
