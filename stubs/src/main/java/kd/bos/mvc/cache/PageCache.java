// Stand-in for the host platform (not part of the product): page cache kept in memory per page id; in batch mode puts wait for saveChanges().
package kd.bos.mvc.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.form.IPageCache;

public class PageCache implements IPageCache {
    private static final Map<String, Map<String, String>> PAGES = new ConcurrentHashMap<>();
    private final String pageId;
    private final boolean batchSave;
    private final Map<String, String> pending = new HashMap<>();
    private final java.util.Set<String> removed = new java.util.HashSet<>();

    public PageCache(String pageId) {
        this(pageId, false);
    }

    public PageCache(String pageId, boolean batchSave) {
        this.pageId = pageId == null ? "" : pageId;
        this.batchSave = batchSave;
    }

    private Map<String, String> store() {
        return PAGES.computeIfAbsent(pageId, k -> new ConcurrentHashMap<>());
    }

    public String get(String key) {
        if (pending.containsKey(key)) {
            return pending.get(key);
        }
        return removed.contains(key) ? null : store().get(key);
    }

    public void put(String key, String value) {
        if (batchSave) {
            removed.remove(key);
            pending.put(key, value);
        } else if (value == null) {
            store().remove(key);
        } else {
            store().put(key, value);
        }
    }

    public void remove(String key) {
        if (batchSave) {
            pending.remove(key);
            removed.add(key);
        } else {
            store().remove(key);
        }
    }

    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>(store());
        all.keySet().removeAll(removed);
        all.putAll(pending);
        return all;
    }

    /** Drops a closed page's values. */
    public static void release(String pageId) {
        PAGES.remove(pageId);
    }

    /** Looked up by name (reflection) by the project's page-cache wrappers: writes what batch mode held back. */
    public void saveChanges() {
        for (String key : removed) {
            store().remove(key);
        }
        for (Map.Entry<String, String> e : pending.entrySet()) {
            if (e.getValue() == null) {
                store().remove(e.getKey());
            } else {
                store().put(e.getKey(), e.getValue());
            }
        }
        pending.clear();
        removed.clear();
    }
}
