/*
 * Null-tolerant emptiness checks: a null collection counts as empty, and the Map overload defers
 * to WTCMaps.
 */
package kd.wtc.wtbs.common.util;

import java.util.Collection;
import java.util.Map;

/**
 * 集合判空
 */
public final class WTCCollections {

    private WTCCollections() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return WTCMaps.isNotEmpty(map);
    }
}
