/*
 * Fills multilingual values from platform resource templates. loadKDString passes straight through
 * to ResManager. setLocaleString loads a template and writes into each language entry of a holder
 * the template text for that language, formatted with arguments. Arguments that are themselves
 * multilingual are first swapped for their text in that language by remakeArgs. An empty holder is
 * first seeded with a blank entry per enabled language plus "GLang", and "GLang" finally receives
 * the holder's locale value.
 */
package kd.wtc.wtbs.common.util;

import java.util.ArrayList;
import java.util.List;

import kd.bos.bundle.Resources;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.inte.api.EnabledLang;
import kd.bos.inte.api.IInteService;
import kd.bos.lang.Lang;
import kd.bos.service.ServiceFactory;
import kd.bos.util.CollectionUtils;

/**
 * 获取多语言方法扩展类；
 */
public class WTCResManager {

    /**
     * 根据语言信息获取字符串资源；
     * @param description 默认值；
     * @param resourceID 资源id；
     * @param systemType 指定系统名称；
     * @param args 替换部分；
     * @return 多语言化的信息字符串；
     */
    public static String loadKDString(String description, String resourceID, String systemType, Object... args) {
        return ResManager.loadKDString(description, resourceID, systemType, args);
    }

    /**
     * Turns an empty or null locale value into "" so the formatter never receives null.
     */
    private static String getDefaultString(ILocaleString localeString) {
        if (WTCStringUtils.isEmpty(localeString.getLocaleValue())) {
            return "";
        } else {
            return localeString.getLocaleValue();
        }
    }

    /**
     * Builds the argument array for one language. Plain arguments pass through unchanged, and each
     * ILocaleString is replaced by its text. For zh_CN, zh_TW and en_US an empty translation falls
     * back to the string's locale value or "". For any other language an empty locale value
     * becomes the literal placeholder, e.g. index 2 yields "{2}", so the formatted text keeps the
     * slot visible.
     */
    private static Object[] remakeArgs(Lang lang, Object... args) {
        List<Object> list = new ArrayList<>(args.length);
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if ((arg instanceof ILocaleString)) {
                ILocaleString localeString = (ILocaleString) arg;
                if (lang == Lang.zh_CN) {
                    if (WTCStringUtils.isEmpty(localeString.getLocaleValue_zh_CN())) {
                        list.add(getDefaultString(localeString));
                    } else {
                        list.add(localeString.getLocaleValue_zh_CN());
                    }
                } else if (lang == Lang.zh_TW) {
                    if (WTCStringUtils.isEmpty(localeString.getLocaleValue_zh_TW())) {
                        list.add(getDefaultString(localeString));
                    } else {
                        list.add(localeString.getLocaleValue_zh_TW());
                    }
                } else if (lang == Lang.en_US) {
                    if (WTCStringUtils.isEmpty(localeString.getLocaleValue_en())) {
                        list.add(getDefaultString(localeString));
                    } else {
                        list.add(localeString.getLocaleValue_en());
                    }
                } else {
                    if (WTCStringUtils.isEmpty(localeString.getLocaleValue())) {
                        list.add("{" + i + "}");
                    } else {
                        list.add(localeString.getLocaleValue());
                    }
                }
            } else {
                list.add(arg);
            }

        }

        return list.toArray();
    }

    public static void setLocaleString(ILocaleString holderString, String description, String resourceID, String systemType, Object... args){
        LocaleString localeString = ResManager.getLocaleString(description, resourceID, systemType);
        // A missing template stops with KDBizException before the holder is changed.
        if (localeString == null) {
            throw new KDBizException("get locale string error.");
        }
        // Seeding happens only for an empty holder; a holder that already has keys keeps its own
        // key set, and languages it lacks are not added.
        if (holderString.isEmpty()){
            List<Lang> enableLangList = getEnableLangList();
            for (Lang lang : enableLangList) {
                holderString.put(lang.toString(), "");
            }
            holderString.put("GLang", "");
        }
        boolean hasGLang = false;
        for (String key:holderString.keySet()) {
            if (key.equals("GLang")) {
                hasGLang = true;
                continue;
            }
            // Only keys with non-empty template text are overwritten, and the others keep their
            // value. Lang.from on the key selects which translation of each argument is used.
            if (!WTCStringUtils.isEmpty((String) localeString.getItem(key))) {
                Object[] cnArgs = remakeArgs(Lang.from(key), args);
                holderString.setItem(key, Resources.format((String) localeString.getItem(key), cnArgs));
            }
        }
        // GLang is written after the loop so it copies a formatted value rather than the template.
        if (hasGLang) {
            holderString.setItem("GLang", holderString.getLocaleValue());
        }

    }

    /**
     * Falls back to zh_CN, en_US and zh_TW when there is no request context or account, when the
     * service lists no enabled languages, or when any step throws.
     */
    private static List<Lang> getEnableLangList() {
        List<Lang> enableLangList = new ArrayList<>();
        try {
            if (RequestContext.get() == null || RequestContext.get().getAccountId() == null) {
                enableLangList.add(Lang.zh_CN);
                enableLangList.add(Lang.en_US);
                enableLangList.add(Lang.zh_TW);
                return enableLangList;
            }
            IInteService service = ServiceFactory.getService(IInteService.class);
            List<EnabledLang> langList = service.getEnabledLang();
            if (CollectionUtils.isEmpty(langList)) {
                enableLangList.add(Lang.zh_CN);
                enableLangList.add(Lang.en_US);
                enableLangList.add(Lang.zh_TW);
                return enableLangList;
            }
            for (EnabledLang enabledLang : langList) {
                enableLangList.add(Lang.from(enabledLang.getNumber()));
            }
        } catch (Exception e) {
            // 避免在获取语言相关上面出现异常，不影响保存等操作
            enableLangList.add(Lang.zh_CN);
            enableLangList.add(Lang.en_US);
            enableLangList.add(Lang.zh_TW);
        }
        return enableLangList;
    }
}
