/*
 * Same lookup as WTCCache, but returns a fresh relate.WTCAppCacheImpl on each call, so callers
 * share no wrapper state.
 */
package kd.wtc.wtbs.common.cache.relate;

import kd.bos.entity.cache.AppCache;
import kd.bos.entity.cache.IAppCache;
import kd.wtc.wtbs.common.cache.IWTCAppCache;

/**
 * 考勤业务应用级缓存
 */
public class WTCAppCache {

    public static IWTCAppCache get(String appKey) {
        IAppCache iAppCache = AppCache.get(appKey);
        return new WTCAppCacheImpl(iAppCache);
    }
}
