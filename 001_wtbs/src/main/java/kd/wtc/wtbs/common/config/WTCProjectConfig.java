package kd.wtc.wtbs.common.config;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * 服务应用配置
 **/
public interface WTCProjectConfig {

    /**
     * Other getters return unset values until this runs. AbstractWTCProjectConfig ignores repeat
     * calls.
     */
    void resolve();

    /**
     * 获取基础应用的ActiveProfile
     */
    String getBaseAppActiveProfile();

    /**
     * 获取服务应用的ActiveProfile
     * @param appName   应用名称
     * @return ActiveProfile
     */
    @Nullable
    String getAppActiveProfile(String appName);

    /**
     * 获取服务应用的实现类
     * @return 实现类
     */
    Map<String, String> getBeanMap();

    /**
     * 获取代码中配置的参数
     */
    Map<String, Object> getParams();

    /**
     * 获取自定义bean工厂类名
     */
    @Nullable
    String getBeanFactoryClassName();
}
