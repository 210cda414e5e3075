/*
 * Null-safe map emptiness checks: a null map counts as empty, so isNotEmpty returns false for it.
 */
package kd.wtc.wtbs.common.util;

import java.util.Map;

/**
 * Map判空
 */
public final class WTCMaps {

    private WTCMaps() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
