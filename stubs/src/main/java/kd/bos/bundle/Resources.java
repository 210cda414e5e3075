// Stand-in for the host platform (not part of the product): fills {0}, {1} ... placeholders of a text.
package kd.bos.bundle;

import java.text.MessageFormat;

public class Resources {

    public static String format(String pattern, Object... args) {
        if (pattern == null || args == null || args.length == 0) {
            return pattern;
        }
        return MessageFormat.format(pattern, args);
    }
}
