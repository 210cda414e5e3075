// Stand-in for the host platform (not part of the product): reading history-entity fields.
package kd.hr.hbp.business.history.util;

import kd.bos.dataentity.entity.DynamicObject;

public class HistoryEntityUtils {

    /** The id held by a reference field (the referenced object's id, or a plain id); 0 when empty. */
    public static long getDynamicObjectFieldId(DynamicObject dy, String field) {
        if (dy == null) {
            return 0L;
        }
        Object value = dy.get(field);
        if (value instanceof DynamicObject) {
            Object pk = ((DynamicObject) value).getPkValue();
            return pk instanceof Number ? ((Number) pk).longValue() : 0L;
        }
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
