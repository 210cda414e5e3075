// Stand-in for the host platform (not part of the product): one in-process cache per application key
// (timeouts in seconds).
package kd.bos.entity.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.cache.DistributeSessionlessCache;

/**
 * Keeps one cache per application key and stores values in a DistributeSessionlessCache. It also
 * records each key put, so clear() can remove every one of them.
 */
public class AppCache implements IAppCache {
    private static final Map<String, AppCache> CACHES = new ConcurrentHashMap<>();

    private final Map<String, Boolean> keys = new ConcurrentHashMap<>();
    private final DistributeSessionlessCache store = new DistributeSessionlessCache();

    public static IAppCache get(String appKey) {
        return CACHES.computeIfAbsent(appKey, k -> new AppCache());
    }

    @Override
    public void put(String key, Object value) {
        put(key, value, 0);
    }

    @Override
    public void put(String key, Object value, int timeout) {
        keys.put(key, Boolean.TRUE);
        store.put(key, value, timeout);
    }

    @Override
    public <T> T get(String key, Class<T> clazz) {
        Object value = store.get(key);
        return value == null ? null : clazz.cast(value);
    }

    @Override
    public void remove(String key) {
        keys.remove(key);
        store.remove(key);
    }

    @Override
    public void clear() {
        for (String key : keys.keySet()) {
            remove(key);
        }
    }
}
