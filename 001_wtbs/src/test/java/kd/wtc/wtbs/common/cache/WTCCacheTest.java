/*
 * Checks that the two app-cache entry points see the same named cache, and that both page-cache
 * wrappers round-trip values through one host PageCache. The util wrapper is expected to store a
 * value as JSON text, to return that text from get(key), and to convert it back on get(key, type).
 */
package kd.wtc.wtbs.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import kd.bos.form.IPageCache;
import kd.bos.mvc.cache.PageCache;
import kd.wtc.wtbs.common.cache.relate.WTCAppCache;

/** C5 caches: app caches (both classes) and both WTCPageCache classes. */
public class WTCCacheTest {

    // C5
    @Test
    public void appCachesShareDataAndPageCachesStoreJson() {
        WTCCache.get("wtc-c5").put("k2", 2);
        assertEquals(Integer.valueOf(2), WTCAppCache.get("wtc-c5").get("k2", Integer.class));

        IPageCache pageCache = new PageCache("page-c5");
        kd.wtc.wtbs.common.util.WTCPageCache utilCache = new kd.wtc.wtbs.common.util.WTCPageCache(pageCache);
        utilCache.put("map", Collections.singletonMap("a", 1));
        // Spaces are stripped so the check does not depend on how the JSON text is spaced.
        assertEquals("{\"a\":1}", utilCache.get("map").replace(" ", ""));
        assertEquals(1, ((Map<?, ?>) utilCache.get("map", Map.class)).get("a"));
        // A key that was never put is expected to give null rather than an exception.
        assertNull(utilCache.get("none", Map.class));

        kd.wtc.wtbs.common.cache.relate.WTCPageCache relateCache = new kd.wtc.wtbs.common.cache.relate.WTCPageCache(pageCache);
        relateCache.put("n", 7L);
        assertEquals(Long.valueOf(7L), relateCache.get("n", Long.class));
    }
}
