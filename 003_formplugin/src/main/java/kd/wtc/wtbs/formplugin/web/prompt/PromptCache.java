/*
 * Keeps per-control prompt texts, entry-entity lists and page tips for one form view. It
 * serializes the whole PromptCache object to JSON in the view's page cache under WTC_PROMPT.
 * Readers call get to rebuild an object from that string. Writers must call put with the whole
 * object afterwards, because edits to a copy from get stay local until it is stored back.
 */
package kd.wtc.wtbs.formplugin.web.prompt;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.Tips;
import kd.bos.form.IFormView;

public class PromptCache {
    public static final String WTC_PROMPT = "wtc_prompt";
    /* 控件的标题，key为控件Key */
    private Map<String, String> promptMap;
    /**
     * Keyed by entry entity key, each with a list of strings; WTCTipsPlugin reads a map of this
     * shape to decide which entry grids get tips.
     */
    private Map<String, List<String>> entryEntityMap;

    private Map<String, Tips> pageTips;
    /**
     * Creates the map on first use, so callers never get null, even from an object restored from
     * JSON without this field.
     */
    public Map<String, String> getPromptMap() {
        if(promptMap == null){
            promptMap = Maps.newHashMap();
        }
        return promptMap;
    }
    public Map<String, Tips> getPageTips() {
        if (pageTips== null){
            pageTips = Maps.newHashMap();
        }
        return pageTips;
    }
    public Map<String, List<String>> getEntryEntityMap() {
        if(entryEntityMap == null){
            entryEntityMap = Maps.newHashMap();
        }
        return entryEntityMap;
    }

    public static PromptCache get(IFormView view){
        String cacheStr = view.getPageCache().get(WTC_PROMPT);
        // With nothing cached it returns a new empty instance that is not stored. Otherwise each
        // call deserializes a separate copy.
        return cacheStr == null ? new PromptCache() : SerializationUtils.fromJsonString(cacheStr, PromptCache.class);
    }
    public static String getPrompt(IFormView view , String controlKey){
        // Returns null when nothing is cached or the control key has no prompt.
        return PromptCache.get(view).getPromptMap().get(controlKey);
    }

    public static void put(IFormView view,  PromptCache cache){
        // Replaces the whole stored string, so the maps of the given object become the full cached
        // state.
        view.getPageCache().put(WTC_PROMPT, SerializationUtils.toJsonString(cache));
    }
    public static void put(IFormView view, String controlKey , String prompt) {
        // Loads, changes and stores the cache in turn, so a single prompt is added or replaced
        // while the other cached entries are kept.
        PromptCache cache = PromptCache.get(view);
        cache.getPromptMap().put(controlKey, prompt);
        PromptCache.put(view, cache);
    }

}
