/*
 * Adapter that passes each put, get, remove and clear call straight to the IAppCache given at
 * construction. It adds no behaviour of its own, and its constructor is public.
 */
package kd.wtc.wtbs.common.cache.relate;

import kd.bos.entity.cache.IAppCache;
import kd.wtc.wtbs.common.cache.IWTCAppCache;

/**
 * 考勤业务应用级缓存实现
 */
public class WTCAppCacheImpl implements IWTCAppCache{

    private IAppCache iAppCache;

    /**
     * The delegate is not checked, so a null cache fails with NullPointerException on the first
     * forwarded call.
     */
    public WTCAppCacheImpl(IAppCache iAppCache) {
        this.iAppCache = iAppCache;
    }

    @Override
    public void put(String key, Object value) {
        iAppCache.put(key, value);
    }

    @Override
    public void put(String key, Object value, int timeout) {
        // The timeout is passed through untouched, and this overload is not marked deprecated
        // here.
        iAppCache.put(key, value, timeout);
    }

    @Override
    public <T> T get(String key, Class<T> clazz) {
        return iAppCache.get(key, clazz);
    }

    @Override
    public void remove(String key) {
        iAppCache.remove(key);
    }

    @Override
    public void clear() {
        iAppCache.clear();
    }
}
