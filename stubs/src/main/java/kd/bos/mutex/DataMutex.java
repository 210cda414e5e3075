// Stand-in for the host platform (not part of the product): data locks held in this process. A lock is
// keyed by entity, data id and group and remembers the user (from RequestContext) who took it; a non-strict
// request by that same user succeeds again. Closing the handle keeps the locks.
package kd.bos.mutex;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.context.RequestContext;
import kd.bos.mutex.impl.MutexLockInfo;

public class DataMutex implements Closeable {
    private static final Map<String, Map<String, String>> LOCKS = new ConcurrentHashMap<>();

    public static DataMutex create() {
        return new DataMutex();
    }

    private static String key(String dataObjId, String groupId, String entityNumber) {
        return entityNumber + "|" + dataObjId + "|" + groupId;
    }

    public boolean require(MutexLockInfo info) {
        String userId = String.valueOf(RequestContext.get().getCurrUserId());
        Map<String, String> lock = new HashMap<>();
        lock.put("userid", userId);
        lock.put("entitynumber", info.getEntityNumber());
        lock.put("dataobjid", info.getDataObjId());
        lock.put("groupid", info.getGroupId());
        lock.put("operationkey", info.getOperationKey());
        Map<String, String> held = LOCKS.putIfAbsent(key(info.getDataObjId(), info.getGroupId(), info.getEntityNumber()), lock);
        return held == null || (!info.isStrict() && userId.equals(held.get("userid")));
    }

    /** The holder of the lock (userid, operationkey, ...), null when the data is not locked. */
    public Map<String, String> getLockInfo(String dataObjId, String groupId, String entityNumber) {
        Map<String, String> held = LOCKS.get(key(dataObjId, groupId, entityNumber));
        return held == null ? null : new HashMap<>(held);
    }

    @Override
    public void close() throws IOException {
    }
}
