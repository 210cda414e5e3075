/*
 * Holds the process-wide project configuration. It is created and resolved once, when the class
 * initializes. If the system property wtc.config.app.config.class.name is blank, the classpath
 * JSON implementation is used. Otherwise the named class is loaded reflectively. Any failure there
 * propagates out of the static initializer.
 */
package kd.wtc.wtbs.common.config;

import kd.bos.logging.Log;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.log.WTCLogFactory;

import org.apache.commons.lang3.StringUtils;

public final class WTCProjectConfigHelper {


    public static final String SYS_APP_CONFIG_FACTORY_CLASS_NAME = "wtc.config.app.config.class.name";

    private static final Log LOG = WTCLogFactory.getLog(WTCProjectConfigHelper.class);

    /**
     * Built during class initialization. An exception from initProjectConfig here reaches callers
     * as an ExceptionInInitializerError.
     */
    private static final WTCProjectConfig PROJECT_CONFIG = initProjectConfig();

    public static WTCProjectConfig getProjectConfig() {
        return PROJECT_CONFIG;
    }


    /**
     * 创建并解析项目配置
     * @return  项目配置
     */
    public static WTCProjectConfig initProjectConfig() {
        WTCProjectConfig appConfig ;
        // 获取应用配置信息的类名
        final String appConfigFactoryClassName = System.getProperty(SYS_APP_CONFIG_FACTORY_CLASS_NAME);
        // 如果没有指定自定义类，默认使用资源定位实现类
        if (StringUtils.isBlank(appConfigFactoryClassName)) {
            appConfig = new WTCProjectConfigResourceLocation();
        } else {
            appConfig = createByClassName(appConfigFactoryClassName);
        }
        // 打印配置信息
        LOG.info("app config:{}", appConfig);
        // 解析数据
        appConfig.resolve();
        return appConfig;
    }

    private static WTCProjectConfig createByClassName(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            // The named class needs an accessible no-argument constructor and must implement
            // WTCProjectConfig. Lookup, instantiation and cast failures are all wrapped in
            // WTCException.
            return (WTCProjectConfig) clazz.newInstance();
        } catch (Exception e) {
            throw new WTCException(e, "Can't Create WTCProjectConfig by Class:" + className);
        }
    }

}
