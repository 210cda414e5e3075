/*
 * Builds a single project configuration: it finds the base application's name, loads and merges
 * its config, then loads and merges the config of each service application that config lists.
 * resolve() runs these steps in a fixed order and fills shared state: the base app name, a profile
 * per app, one combined bean map and one combined parameter map. Subclasses only supply the four
 * raw loaders. Each app gets a default config, and a profile-specific config is then laid over it.
 * After that, the getters only read the resolved fields.
 */
package kd.wtc.wtbs.common.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import kd.bos.logging.Log;
import kd.wtc.wtbs.common.log.WTCLogFactory;
import kd.wtc.wtbs.common.util.WTCCollections;
import kd.wtc.wtbs.common.util.WTCMaps;
import kd.wtc.wtbs.common.util.WTCStringUtils;

import org.apache.commons.lang3.StringUtils;

abstract class AbstractWTCProjectConfig implements WTCProjectConfig {

    /**
     * 系统属性
     */
    private static final String PARAM_KEY_PROFILE_ACTIVE = "wtc.profile.active";
    /**
     * Read through getActiveProfile only when wtc.profile.active is blank and the app config names
     * no profile.
     */
    private static final String PARAM_KEY_PROFILE_DEFAULT = "wtc.profile.default";
    /**
     * System property that can rename the base application. Without it, DEFAULT_BASE_APP_NAME is
     * used.
     */
    private static final String PARAM_KEY_CONFIG_BASE_APP_NAME = "wtc.config.base.app.name";
    private static final String DEFAULT_BASE_APP_NAME = "wtc-wtbs";

    private static final Log LOG = WTCLogFactory.getLog(AbstractWTCProjectConfig.class);

    /**
     * 基础应用
     */
    private String baseAppName;
    /**
     * Stays null if no base config loads. Otherwise it holds the resolved profile, which may be
     * "".
     */
    @Nullable
    private String baseAppActiveProfile;

    /**
     * 所引用的服务应用, 不包含base
     */
    private List<String> appNames = Collections.emptyList();

    /**
     * 服务应用的ActiveProfile（包含base）
     */
    private final Map<String, String> appActiveProfileMap = new HashMap<>(16);

    /**
     * 自定义bean工厂类名
     */
    @Nullable
    private String beanFactoryClassName;

    /**
     * 服务keyPrefix -> 服务类名
     */
    private final Map<String, String> beanMap = new HashMap<>(128);

    /**
     * 代码中配置的参数
     */
    private final Map<String, Object> params = new HashMap<>(32);

    /**
     * 是否已经解析
     */
    private boolean resolved = false;

    @Override
    public final void resolve() {
        // Repeat calls return here, so the beans and params are not loaded and merged a second
        // time.
        if (resolved) {
            return;
        }
        // 第一步，解析基础应用
        resolveBaseAppName();
        // 第二步，解析基础应用配置
        resolveBaseAppConfig();
        // 第三步，解析服务应用配置
        resolveAppConfigs();

        // Set even when no base config was found. In that case every map stays empty and appNames
        // stays empty for good.
        resolved = true;
    }

    /**
     * 解析基础应用名称
     */
    private void resolveBaseAppName() {
        // Uses DEFAULT_BASE_APP_NAME as the fallback when the property gives no value.
        this.baseAppName = WTCStringUtils.toStr(System.getProperty( PARAM_KEY_CONFIG_BASE_APP_NAME),
                                        DEFAULT_BASE_APP_NAME);
    }

    /**
     * 解析基础应用配置
     */
    private void resolveBaseAppConfig() {
        // 读取基础应用配置
        WTCBaseAppConfigData baseAppConfigData = loadBaseAppConfigData(this.baseAppName);
        // No base config means no service apps get resolved, because appNames is taken only from
        // it.
        if (baseAppConfigData == null) {
            return;
        }
        // 获取配置的其他应用列表
        if (WTCCollections.isEmpty(baseAppConfigData.getAppNames())) {
            this.appNames = Collections.emptyList();
        } else {
            // 去掉base
            this.appNames = baseAppConfigData.getAppNames().stream().filter(appName -> !this.baseAppName.equals(appName))
                            .collect(Collectors.toList());
        }
        // 基础应用配置中配置的ActiveProfile
        this.baseAppActiveProfile = baseAppConfigData.getActiveProfile();
        // The base app's profile is stored under its own name, so getAppActiveProfile(baseAppName)
        // answers like any service app.
        this.appActiveProfileMap.put(this.baseAppName, this.baseAppActiveProfile);
        // bean工厂 自定义配置
        this.beanFactoryClassName = WTCStringUtils.trimNonNull(baseAppConfigData.getBeanFactoryName());
        // beans & params 自定义配置
        resolveBeanAndParam(baseAppConfigData);
    }

    /**
     * 解析配置的beans & params
     */
    private void resolveBeanAndParam(WTCAppConfigData appConfigData) {
        // Base config values go in first and service apps follow in list order, so a later app
        // replaces an earlier entry for the same key. For example, if the base maps "x" to A and
        // the next app maps "x" to B, the result is B.
        if (WTCMaps.isNotEmpty(appConfigData.getBeans())) {
            this.beanMap.putAll(appConfigData.getBeans());
        }
        if (WTCMaps.isNotEmpty(appConfigData.getParams())) {
            this.params.putAll(appConfigData.getParams());
        }
    }

    /**
     * 解析服务应用配置
     */
    private void resolveAppConfigs() {
        // Blank names are skipped. Names equal to the base app were already filtered out in
        // resolveBaseAppConfig.
        for (String appName : appNames) {
            if (StringUtils.isNotBlank(appName)) {
                resolveAppConfig(appName);
            }
        }
    }

    /**
     * 解析服务应用配置
     */
    private void resolveAppConfig(String appName) {
        // 读取服务应用配置
        WTCAppConfigData appConfigData = loadAppConfigData(appName);
        if (appConfigData == null) {
            return;
        }
        // Stores the resolved profile, so a service app whose config was found always has an
        // entry, even if it is "".
        this.appActiveProfileMap.put(appName, appConfigData.getActiveProfile());
        // beans & params 自定义配置
        resolveBeanAndParam(appConfigData);
    }

    /**
     * 以合并的形式加载基础应用配置
     * @param baseAppName   基础应用名称
     */
    @Nullable
    protected WTCBaseAppConfigData loadBaseAppConfigData(String baseAppName) {
        // 加载默认的配置
        WTCBaseAppConfigData defaultBaseAppConfigData = loadDefaultBaseAppConfigData(baseAppName);
        // Without a default file the profile file is never tried, even if one exists.
        if (defaultBaseAppConfigData == null) {
            return null;
        }
        // 获取决议后的ActiveProfile
        String activeProfile = getActiveProfile(defaultBaseAppConfigData.getActiveProfile());
        // The resolved profile replaces whatever the default file declared, so the value seen
        // later reflects the system-property precedence.
        defaultBaseAppConfigData.setActiveProfile(activeProfile);
        // 加载本次的配置
        if (StringUtils.isNotBlank(activeProfile)) {
            // The profile config may be null. merge ignores null, so the defaults stand alone.
            WTCBaseAppConfigData baseAppConfigData = loadBaseAppConfigData(baseAppName, activeProfile);
            // Overlay semantics: profile beans and params override defaults key by key. A
            // non-blank factory name and a non-empty app list replace the default ones.
            defaultBaseAppConfigData.merge(baseAppConfigData);
        }
        return defaultBaseAppConfigData;
    }

    /**
     * 加载本次基础应用的配置
     */
    @Nullable
    protected abstract WTCBaseAppConfigData loadBaseAppConfigData(String baseAppName, String activeProfile);

    /**
     * 加载默认基础应用的配置
     */
    @Nullable
    protected abstract WTCBaseAppConfigData loadDefaultBaseAppConfigData(String baseAppName);

    /**
     * 以合并的形式加载服务应用配置
     * @param appName   服务应用名称
     */
    @Nullable
    protected WTCAppConfigData loadAppConfigData(String appName) {
        // 加载默认的配置
        WTCAppConfigData defaultAppConfigData = loadDefaultAppConfigData(appName);
        if (defaultAppConfigData == null) {
            return null;
        }
        // 获取决议后的ActiveProfile
        String activeProfile = getActiveProfile(defaultAppConfigData.getActiveProfile());
        defaultAppConfigData.setActiveProfile(activeProfile);
        // 加载本次的配置
        if (StringUtils.isNotBlank(activeProfile)) {
            WTCAppConfigData appConfigData = loadAppConfigData(appName, activeProfile);
            defaultAppConfigData.merge(appConfigData);
        }
        return defaultAppConfigData;
    }

    /**
     * 加载默认服务应用配置
     */
    @Nullable
    protected abstract WTCAppConfigData loadDefaultAppConfigData(String appName);

    /**
     * 加载本次服务应用配置
     */
    @Nullable
    protected abstract WTCAppConfigData loadAppConfigData(String appName, String activeProfile);

    /**
     * 获取应用的ActiveProfile
     * @param failback  使用Profile
     * @return Profile
     */
    protected String getActiveProfile(String failback) {
        // Precedence is wtc.profile.active, then failback, then wtc.profile.default. For example,
        // with active unset and failback "test", the result is "test". A non-blank active property
        // overrides every app's own profile.
        String profile = System.getProperty(PARAM_KEY_PROFILE_ACTIVE);
        if (StringUtils.isBlank(profile)) {
            if (StringUtils.isBlank(failback)) {
                profile = System.getProperty(PARAM_KEY_PROFILE_DEFAULT);
            } else {
                profile = failback;
            }
        }
        // The result is passed through toStr with "" as the fallback. Callers test it with
        // isNotBlank before loading a profile file.
        return WTCStringUtils.toStr(profile, "");
    }

    public String getBaseAppName() {
        return baseAppName;
    }

    @Override
    @Nullable
    public String getBaseAppActiveProfile() {
        return baseAppActiveProfile;
    }

    @Override
    @Nullable
    public String getBeanFactoryClassName() {
        return beanFactoryClassName;
    }

    @Override
    public Map<String, Object> getParams() {
        // Read-only view, so callers cannot add params. Later changes inside this object would
        // still show through it.
        return Collections.unmodifiableMap(params);
    }

    @Override
    public String getAppActiveProfile(String appName) {
        // Null for an app that was never resolved or whose default config was missing.
        return appActiveProfileMap.get(appName);
    }

    @Override
    public Map<String, String> getBeanMap() {
        // Returns the internal map itself, not a view or a copy.
        return beanMap;
    }

    @Override
    public String toString() {
        return "AbstractWTCAppConfig{" +
            "baseAppName='" + baseAppName + '\'' +
            ", baseAppActiveProfile='" + baseAppActiveProfile + '\'' +
            ", appNames=" + appNames +
            ", appActiveProfileMap=" + appActiveProfileMap +
            ", beanFactoryClassName='" + beanFactoryClassName + '\'' +
            ", beanMap=" + beanMap +
            ", params=" + params +
            '}';
    }
}
