/*
 * Forwards every cache call unchanged to one wrapped IAppCache, shared through a single static
 * instance. instance() builds a new wrapper whenever the cache passed in is a different object, so
 * wrappers returned earlier keep their old delegate.
 */
package kd.wtc.wtbs.common.cache;

import kd.bos.entity.cache.IAppCache;

/**
 * <p>
 * WTC业务应用缓存实现类
 * </p>
 */
public class WTCAppCacheImpl implements IWTCAppCache {

    private static WTCAppCacheImpl wtcAppCacheImpl;

    private IAppCache iAppCache;

    /**
     *
     * 初始化实例，传入的缓存与当前实例不同时重新创建
     *
     * @param iAppCache
     * @return
     */
    public static synchronized WTCAppCacheImpl instance(IAppCache iAppCache) {
        // Compares by reference, not equals: alternating between two caches rebuilds the wrapper
        // on every call. synchronized keeps the check and the replacement of the static field
        // atomic.
        if (wtcAppCacheImpl == null || wtcAppCacheImpl.iAppCache != iAppCache) {
            wtcAppCacheImpl = new WTCAppCacheImpl(iAppCache);
        }
        return wtcAppCacheImpl;
    }

    private WTCAppCacheImpl(IAppCache iAppCache) {
        this.iAppCache = iAppCache;
    }

    @Override
    public void put(String key, Object value) {
        iAppCache.put(key, value);
    }

    @Override
    @Deprecated
    public void put(String key, Object value, int timeout) {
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
