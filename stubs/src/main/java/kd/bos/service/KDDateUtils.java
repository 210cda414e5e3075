// Stand-in for the host platform (not part of the product): the system time zone (the JVM default).
package kd.bos.service;

import java.util.TimeZone;

public class KDDateUtils {

    public static TimeZone getSysTimeZone() {
        return TimeZone.getDefault();
    }
}
