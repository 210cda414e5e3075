// Stand-in for the host platform (not part of the product): resource texts; gives back the default text,
// formatted with the arguments ({0}, {1} ... or %s, %1$s ...) when there are any.
package kd.bos.dataentity.resource;

import java.text.MessageFormat;

import kd.bos.dataentity.entity.LocaleString;

public class ResManager {
    public static String loadKDString(String description, String resourceID, String systemType, Object... args) {
        return format(description, args);
    }

    public static String loadResFormat(String description, String resourceID, String systemType, Object... args) {
        return format(description, args);
    }

    public static LocaleString getLocaleString(String description, String resourceID, String systemType) {
        return new LocaleString(description);
    }

    private static String format(String text, Object... args) {
        if (text == null || args == null || args.length == 0) {
            return text;
        }
        try {
            if (text.matches("(?s).*%(\\d+\\$)?s.*")) {
                // printf-style texts ("%s", "%1$s") are filled the same way
                return String.format(text, args);
            }
            return MessageFormat.format(text.replace("'", "''"), args);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
