/*
 * Static string helpers that tolerate null input and join or format text. Formatting always uses
 * Locale.ROOT, and joins use an empty, comma or dot separator.
 */
package kd.wtc.wtbs.common.util;

import java.util.Locale;

/**
 * 字符串工具
 */
public final class WTCStringUtils {

    private static final String COMMA = ",";
    private static final String DOT = ".";

    private WTCStringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * null 返回 null，否则去掉首尾空白
     */
    public static String trimNonNull(String str) {
        return str == null ? null : str.trim();
    }

    /**
     * null 时返回默认值
     */
    public static String toStr(Object obj, String defaultValue) {
        // Any non-null object goes through its own toString, so only a null reference yields
        // defaultValue.
        return obj == null ? defaultValue : obj.toString();
    }

    /**
     * String.format，格式如 "taskReq[%s]"
     */
    public static String format(String pattern, Object... args) {
        // Locale.ROOT keeps number formatting such as %d the same whatever the machine's default
        // locale is.
        return String.format(Locale.ROOT, pattern, args);
    }

    /**
     * 直接拼接，不加分隔符
     */
    public static String joinStr(String... strs) {
        // A null element is joined as the text "null", e.g. joinStr("a", null) gives "anull".
        return String.join("", strs);
    }

    public static String joinOnComma(String... strs) {
        return String.join(COMMA, strs);
    }

    public static String joinOnDot(String... strs) {
        return String.join(DOT, strs);
    }
}
