/*
 * Loads an application's parameters from the platform's parameter cache into the map-backed typed
 * accessors.
 */
package kd.wtc.wtbs.common.param;

import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

/**
 * 应用参数封装，从平台缓存加载
 */
public class WTCAppParam extends WTCMapParam {

    public void load (AppParam appParam){
        loadParams(SystemParamServiceHelper.loadAppParameterFromCache(appParam));
    }

}
