// Stand-in for the host platform (not part of the product): the languages the code names.
package kd.bos.lang;

public enum Lang {
    zh_CN, zh_TW, en_US;

    /** The language for a name such as "zh_CN" or "en-US"; null for an unknown name. */
    public static Lang from(String name) {
        if (name != null) {
            String n = name.replace('-', '_');
            for (Lang lang : values()) {
                if (lang.name().equalsIgnoreCase(n)) {
                    return lang;
                }
            }
        }
        return null;
    }
}
