package kd.wtc.wtbs.business.util;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * DynamicObject helpers.
 */
public class WTCDynamicObjectUtils {

    private WTCDynamicObjectUtils() {
    }

    /**
     * Id of a base-data field, whether it holds the referenced object or its id; 0 when empty.
     */
    public static long getBaseDataId(DynamicObject dy, String prop) {
        if (dy == null) {
            return 0L;
        }
        Object value = dy.get(prop);
        if (value instanceof DynamicObject) {
            Object pk = ((DynamicObject) value).getPkValue();
            return pk instanceof Number ? ((Number) pk).longValue() : 0L;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            return Long.parseLong((String) value);
        }
        return 0L;
    }
}
