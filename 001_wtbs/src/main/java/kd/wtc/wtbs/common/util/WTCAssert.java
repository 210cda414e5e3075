/*
 * Static checks that throw WTCException with the given message when a condition fails and return
 * normally otherwise.
 */
package kd.wtc.wtbs.common.util;

import java.util.function.Supplier;

import kd.wtc.wtbs.common.lang.WTCException;

import org.apache.commons.lang3.StringUtils;

/**
 * 断言：不满足时抛出 WTCException
 */
public final class WTCAssert {

    private WTCAssert() {
    }

    public static void nonNull(Object obj, String message) {
        if (obj == null) {
            throw new WTCException(message);
        }
    }

    public static void notBlank(String str, String message) {
        // isBlank treats null, empty and whitespace-only strings alike, so all three throw.
        if (StringUtils.isBlank(str)) {
            throw new WTCException(message);
        }
    }

    public static void isTrue(boolean expression, Supplier<String> messageSupplier) {
        if (!expression) {
            // The supplier is called only on failure, so the message is never built when the check
            // passes.
            throw new WTCException(messageSupplier.get());
        }
    }
}
