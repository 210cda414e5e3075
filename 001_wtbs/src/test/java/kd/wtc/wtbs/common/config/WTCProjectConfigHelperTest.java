/*
 * Tests how the project config is assembled from resource files under a configurable location
 * prefix, with a profile overlay picked by a system property. It also covers reading the config
 * from a JSON system property when the factory-class property names the system-property reader.
 * Each test sets its properties, rebuilds with initProjectConfig and clears the properties in
 * finally, so later tests see the defaults again.
 */
package kd.wtc.wtbs.common.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** C2 project config: default + profile files, listed apps, system properties. */
public class WTCProjectConfigHelperTest {

    private static final String PREFIX = "wtc.config.resource.location.prefix";
    private static final String PROFILE = "wtc.profile.active";
    private static final String CONFIG_CLASS = WTCProjectConfigHelper.SYS_APP_CONFIG_FACTORY_CLASS_NAME;

    // C2
    @Test
    public void mergesDefaultProfileAndListedApps() {
        // The config is loaded once before any property is set; the rebuilds below then run with
        // the test properties in place.
        WTCProjectConfigHelper.getProjectConfig();
        System.setProperty(PREFIX, "classpath:c2/");
        try {
            WTCProjectConfig config = WTCProjectConfigHelper.initProjectConfig();
            assertEquals("dev", config.getBaseAppActiveProfile());
            // Params and bean mappings from the default file and the listed app files are expected
            // to end up merged in one config.
            assertEquals(2, config.getParams().get("size"));
            assertEquals("att", config.getParams().get("name"));
            assertEquals("a.ServiceImpl", config.getBeanMap().get("a.Service"));
            assertEquals("b.ServiceImpl", config.getBeanMap().get("b.Service"));
            // att names profile dev but has no dev file: the defaults stay
            assertEquals("dev", config.getAppActiveProfile("wtc-att"));

            // Switching the active profile to prod is expected to change size from 2 to 3, so the
            // profile file overrides the default file.
            System.setProperty(PROFILE, "prod");
            assertEquals(3, WTCProjectConfigHelper.initProjectConfig().getParams().get("size"));
        } finally {
            System.clearProperty(PREFIX);
            System.clearProperty(PROFILE);
        }
    }

    @Test
    public void readsConfigFromSystemProperties() {
        WTCProjectConfigHelper.getProjectConfig();
        System.setProperty(CONFIG_CLASS, WTCProjectConfigSysProperties.class.getName());
        System.setProperty("wtc.config.wtc.wtbs.app.config.data", "{\"beanFactoryName\":\" x.Factory \",\"params\":{\"k\":\"v\"}}");
        try {
            WTCProjectConfig config = WTCProjectConfigHelper.initProjectConfig();
            // The factory name arrives as " x.Factory " and is expected back trimmed.
            assertEquals("x.Factory", config.getBeanFactoryClassName());
            assertEquals("v", config.getParams().get("k"));
            // The JSON sets no profile, so the base profile is expected to be the empty string
            // rather than null.
            assertEquals("", config.getBaseAppActiveProfile());
        } finally {
            System.clearProperty(CONFIG_CLASS);
            System.clearProperty("wtc.config.wtc.wtbs.app.config.data");
        }
    }
}
