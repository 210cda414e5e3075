/*
 * Looks up the platform AppCache for an app key and wraps it through the shared WTCAppCacheImpl,
 * which is replaced when the lookup returns a different cache object.
 */
package kd.wtc.wtbs.common.cache;

import kd.bos.entity.cache.AppCache;
import kd.bos.entity.cache.IAppCache;

/**
 * <p>
 * WTC业务应用缓存工具类
 * </p>
 */
public class WTCCache {

    /**
     * 获取应用缓存
     *
     * @param appKey
     * @return
     */
    public static IWTCAppCache get(String appKey) {
        IAppCache iAppCache = AppCache.get(appKey);
        return WTCAppCacheImpl.instance(iAppCache);
    }
}
