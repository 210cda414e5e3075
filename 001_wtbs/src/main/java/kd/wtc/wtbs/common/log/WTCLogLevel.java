/*
 * Orders log levels by an int, from OFF at the largest int down to ALL at the smallest. of trims
 * the text and matches a level name case-insensitively: " debug " gives DEBUG, while null or an
 * unknown name such as "verbose" returns def.
 */
package kd.wtc.wtbs.common.log;

/**
 * logger level
 *
 */
public enum WTCLogLevel {
    OFF(Integer.MAX_VALUE),
    ERROR(40000),
    WARN(30000),
    INFO(20000),
    DEBUG(10000),
    TRACE(5000),
    ALL(Integer.MIN_VALUE);

    private final int levelInt;

    WTCLogLevel(int leverInt) {
        this.levelInt = leverInt;
    }

    public int levelInt() {
        return levelInt;
    }

    public static WTCLogLevel of(String logLevelStr, WTCLogLevel def) {
        if (logLevelStr == null) {
            return def;
        }

        logLevelStr = logLevelStr.trim();
        for (WTCLogLevel level : WTCLogLevel.values()) {
            if (level.name().equalsIgnoreCase(logLevelStr)) {
                return level;
            }
        }

        return def;
    }
}
