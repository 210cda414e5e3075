// Stand-in for the host platform (not part of the product): puts values into the shared cache with a
// timeout in seconds (in-process).
package kd.bos.generator.common.cache;

import kd.bos.cache.CacheFactory;

public class DistributeCacheUtil {

    public static void put(String key, Object value, int timeoutSeconds) {
        CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("generator").put(key, value, timeoutSeconds);
    }
}
