/*
 * Reads each application's config as a JSON string held in a system property, then parses it with
 * fastjson into the requested class. The property key comes from the app name and optional
 * profile. Dashes are turned into dots so the key follows dotted property naming. If a property is
 * blank or unset, the loader returns null, and the abstract config then treats that app as having
 * no config.
 */
package kd.wtc.wtbs.common.config;

import com.alibaba.fastjson.JSONObject;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

/**
 * 通过系统属性获取应用配置文件内容
 **/
class WTCProjectConfigSysProperties extends AbstractWTCProjectConfig {

    @Override
    @Nullable
    protected WTCBaseAppConfigData loadDefaultBaseAppConfigData(String baseAppName) {
        return getAppConfigFileFromMC(baseAppName, "", WTCBaseAppConfigData.class);
    }

    @Override
    @Nullable
    protected WTCBaseAppConfigData loadBaseAppConfigData(String baseAppName, String activeProfile) {
        return getAppConfigFileFromMC(baseAppName, activeProfile, WTCBaseAppConfigData.class);
    }

    @Override
    @Nullable
    protected WTCAppConfigData loadDefaultAppConfigData(String appName) {
        return getAppConfigFileFromMC(appName, "", WTCAppConfigData.class);
    }

    @Override
    @Nullable
    protected WTCAppConfigData loadAppConfigData(String appName, String activeProfile) {
        return getAppConfigFileFromMC(appName, activeProfile, WTCAppConfigData.class);
    }

    private <T> T getAppConfigFileFromMC(String appName, String activeProfile, Class<T> clazz) {
        // Both arguments must be non-null. The default loaders pass "", and profile loads happen
        // only after an isNotBlank check.
        appName = appName.replace('-', '.');
        activeProfile = activeProfile.replace('-', '.');
        StringBuilder appConfigFileParamKey = new StringBuilder();
        appConfigFileParamKey.append("wtc.config.");
        appConfigFileParamKey.append(appName);
        // For app "wtc-wtbs", the default key is "wtc.config.wtc.wtbs.app.config.data" and profile
        // "dev" gives "wtc.config.wtc.wtbs.app.config.data.dev".
        appConfigFileParamKey.append(".app.config.data");
        if (StringUtils.isNotBlank(activeProfile)) {
            appConfigFileParamKey.append('.').append(activeProfile);
        }
        String appConfigFileData = System.getProperty(appConfigFileParamKey.toString());
        // A missing property means "no config" rather than an error, which stops the profile
        // lookup upstream when this is a default load.
        if (StringUtils.isBlank(appConfigFileData)) {
            return null;
        }
        return JSONObject.parseObject(appConfigFileData, clazz);
    }

}
