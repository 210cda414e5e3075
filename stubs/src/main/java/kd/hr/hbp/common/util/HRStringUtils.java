// Stand-in for the host platform (not part of the product): string checks.
package kd.hr.hbp.common.util;

public class HRStringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** A value counts as not empty when it is non-null with non-empty text. */
    public static boolean isNotEmpty(Object o) {
        return o != null && !o.toString().isEmpty();
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
