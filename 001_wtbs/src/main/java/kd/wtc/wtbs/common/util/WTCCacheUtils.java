/*
 * Returns the shared distributed sessionless cache named hr.wtc and builds keys as account id +
 * ".wtc." + appId + "." + key, so appId "a" and key "k" give "<acct>.wtc.a.k".
 */
package kd.wtc.wtbs.common.util;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.entity.cache.CacheKeyUtil;

public class WTCCacheUtils {

    private static final String HR_WTC = "hr.wtc";

    public static DistributeSessionlessCache getCache() {
        return CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache(HR_WTC);
    }

    public static String getKey(String appId, String key) {
        return CacheKeyUtil.getAcctId() + ".wtc" + "." + appId + "." + key;
    }

}
