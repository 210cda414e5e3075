/*
 * Exposes the JVM's system properties through the map-backed typed parameter accessors.
 */
package kd.wtc.wtbs.common.param;

import java.util.Map;

/**
 * JVM 系统属性参数
 */
public class WTCSystemParam extends WTCMapParam{

    public WTCSystemParam (){
        Map map = System.getProperties();
        loadParams(map);
    }
}
