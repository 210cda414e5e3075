/*
 * Reads two system properties once, in the static initializer. The log level defaults to INFO when
 * it is absent or unrecognized, and test mode holds only when the mode is exactly "test".
 * Properties changed after the class loads have no effect.
 */
package kd.wtc.wtbs.common.log;

/**
 * log
 *
 */
public class WTCLogConfig {
    /**
     * 日志等级配置
     */
    public static final String LOG_LEVEL = "wtc.log.level";

    /**
     * 日志运行的模式
     */
    public static final String LOG_MODE = "wtc.log.mode";

    private static final boolean TEST_MODE;
    private static WTCLogLevel LOG_LEVEL_ENUM;

    static {
        String loglevelStr = System.getProperty(LOG_LEVEL);
        LOG_LEVEL_ENUM = WTCLogLevel.of(loglevelStr, WTCLogLevel.INFO);
        TEST_MODE = "test".equals(System.getProperty(LOG_MODE));
    }

    public static boolean isTest() {
        return TEST_MODE;
    }
}
