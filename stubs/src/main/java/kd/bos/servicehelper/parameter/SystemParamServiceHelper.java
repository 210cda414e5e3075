// Stand-in for the host platform (not part of the product): application parameters (per app id + org) and
// public parameters, answered from what the caller stored with putAppParameter / putPublicParameter.
package kd.bos.servicehelper.parameter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.param.AppParam;

public class SystemParamServiceHelper {
    private static final Map<String, Map<String, Object>> APP_PARAMS = new ConcurrentHashMap<>();
    private static final Map<String, Object> PUBLIC_PARAMS = Collections.synchronizedMap(new HashMap<>());

    private static String key(AppParam appParam) {
        return appParam.getAppId() + "@" + appParam.getOrgId();
    }

    /** Stand-in only: stores one parameter of the app at the org that appParam names. */
    public static void putAppParameter(AppParam appParam, String key, Object value) {
        APP_PARAMS.computeIfAbsent(key(appParam), k -> Collections.synchronizedMap(new HashMap<>())).put(key, value);
    }

    /** Stand-in only: forgets every stored parameter. */
    public static void clear() {
        APP_PARAMS.clear();
        PUBLIC_PARAMS.clear();
    }

    /** A copy of all parameters of the app at the org; empty when none were stored. */
    public static Map<String, Object> loadAppParameterFromCache(AppParam appParam) {
        Map<String, Object> params = APP_PARAMS.get(key(appParam));
        if (params == null) {
            return new HashMap<>();
        }
        synchronized (params) {
            return new HashMap<>(params);
        }
    }

    public static Object loadAppParameterFromCache(AppParam appParam, String key) {
        Map<String, Object> params = APP_PARAMS.get(key(appParam));
        return params == null ? null : params.get(key);
    }

    public static Object getPublicParameter(String key) {
        return PUBLIC_PARAMS.get(key);
    }

    public static Map<String, Object> loadPublicParametersFromCache() {
        synchronized (PUBLIC_PARAMS) {
            return new HashMap<>(PUBLIC_PARAMS);
        }
    }
}
