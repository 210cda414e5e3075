/*
 * Loads application configs from JSON resources. For each app it builds a location from a prefix,
 * the app name, an optional profile and a ".json" suffix, then hands it to
 * WTCResourceUtils.readObject. The prefix is read once, from a system property, when the object is
 * constructed. The four loader hooks differ only in which profile they pass ("" for defaults) and
 * which class they deserialize into.
 */
package kd.wtc.wtbs.common.config;

import kd.wtc.wtbs.common.util.WTCResourceUtils;

import org.apache.commons.lang3.StringUtils;

class WTCProjectConfigResourceLocation extends AbstractWTCProjectConfig {

    private static final String PARAM_KEY_RESOURCE_LOCATION_PREFIX =  "wtc.config.resource.location.prefix";
    private static final String DEFAULT_RESOURCE_LOCATION_PREFIX = "classpath:";

    private final String resourceLocationPrefix;

    public WTCProjectConfigResourceLocation() {
        // The default prefix is "classpath:". A different prefix can be set through
        // wtc.config.resource.location.prefix before this object is created.
        resourceLocationPrefix = System.getProperty(PARAM_KEY_RESOURCE_LOCATION_PREFIX,
            DEFAULT_RESOURCE_LOCATION_PREFIX);
    }

    @Override
    protected WTCBaseAppConfigData loadDefaultBaseAppConfigData(String baseAppName) {
        return getAppConfigFromJSONFile(baseAppName, "", WTCBaseAppConfigData.class);
    }

    @Override
    protected WTCBaseAppConfigData loadBaseAppConfigData(String baseAppName, String activeProfile) {
        return getAppConfigFromJSONFile(baseAppName, activeProfile, WTCBaseAppConfigData.class);
    }

    @Override
    protected WTCAppConfigData loadDefaultAppConfigData(String appName) {
        return getAppConfigFromJSONFile(appName, "", WTCAppConfigData.class);
    }

    @Override
    protected WTCAppConfigData loadAppConfigData(String appName, String activeProfile) {
        return getAppConfigFromJSONFile(appName, activeProfile, WTCAppConfigData.class);
    }

    /**
     * For the base app "wtc-wtbs", the default file is "classpath:wtc-wtbs-app.json" and profile
     * "dev" gives "classpath:wtc-wtbs-app-dev.json".
     */
    private  <T> T getAppConfigFromJSONFile(String appName, String activeProfile, Class<T> clazz) {
        StringBuilder appConfigFileLocation = new StringBuilder();
        appConfigFileLocation.append(resourceLocationPrefix);
        appConfigFileLocation.append(appName);
        appConfigFileLocation.append("-app");
        // A blank profile drops the "-profile" part, which is how the default loaders pass "" to
        // reach the plain file.
        if (StringUtils.isNotBlank(activeProfile)) {
            appConfigFileLocation.append('-').append(activeProfile);
        }
        appConfigFileLocation.append(".json");
        return WTCResourceUtils.readObject(appConfigFileLocation.toString(), clazz);
    }

}
