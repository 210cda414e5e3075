// Stand-in for the host platform (not part of the product): argument checks.
package kd.bos.entity.plugin.support.util;

public class Assert {

    public static void notNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
