// Stand-in for the host platform (not part of the product): a text per language over a map (language code -> text);
// the current language is zh_CN, falling back to GLang.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

public class LocaleString extends HashMap<String, String> implements ILocaleString {
    private static final long serialVersionUID = 1L;
    public static final String CURRENT = "zh_CN";

    public LocaleString() {
    }

    public LocaleString(String value) {
        setLocaleValue(value);
    }

    public static LocaleString fromMap(Map<String, ?> map) {
        LocaleString ls = new LocaleString();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                ls.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return ls;
    }

    @Override
    public String getLocaleValue() {
        // The current language is fixed to zh_CN in this stub, whereas the platform's LocaleString
        // takes it from the language of the current request.
        String v = get(CURRENT);
        return v != null ? v : get("GLang");
    }

    public void setLocaleValue(String value) {
        put(CURRENT, value);
    }

    @Override
    public String getLocaleValue_zh_CN() {
        return get("zh_CN");
    }

    @Override
    public String getLocaleValue_zh_TW() {
        return get("zh_TW");
    }

    @Override
    public String getLocaleValue_en() {
        return get("en_US");
    }

    public Object getItem(String lang) {
        return get(lang);
    }

    @Override
    public void setItem(String lang, Object value) {
        put(lang, value == null ? null : String.valueOf(value));
    }

    @Override
    public String toString() {
        String v = getLocaleValue();
        return v == null ? "" : v;
    }
}
