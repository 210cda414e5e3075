// Stand-in for the host platform (not part of the product): a shared cache region, here an in-process map
// whose entries may carry a timeout in seconds.
package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DistributeSessionlessCache {
    private final Map<String, Object[]> entries = new ConcurrentHashMap<>();

    public void put(String key, Object value, int timeoutSeconds) {
        long expire = timeoutSeconds > 0 ? System.currentTimeMillis() + timeoutSeconds * 1000L : Long.MAX_VALUE;
        entries.put(key, new Object[] {value, expire});
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        Object[] e = entries.get(key);
        if (e == null) {
            return null;
        }
        if ((Long) e[1] < System.currentTimeMillis()) {
            entries.remove(key);
            return null;
        }
        return (T) e[0];
    }

    public void remove(String key) {
        entries.remove(key);
    }
}
