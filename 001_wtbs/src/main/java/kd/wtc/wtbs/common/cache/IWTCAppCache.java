package kd.wtc.wtbs.common.cache;

import kd.bos.entity.cache.IAppCache;

/**
 * <p>
 * WTC业务应用缓存接口
 * </p>
 */
public interface IWTCAppCache extends IAppCache {

}
