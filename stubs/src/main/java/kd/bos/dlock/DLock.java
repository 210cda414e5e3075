// Stand-in for the host platform (not part of the product): a lock named by a key, held in this process.
// The lock belongs to the DLock object that took it (re-entrant for that object), not to a thread.
package kd.bos.dlock;

import java.util.HashMap;
import java.util.Map;

public class DLock implements AutoCloseable {
    private static final Map<String, DLock> HOLDERS = new HashMap<>();

    private final String key;
    private final String desc;
    private int holds;

    private DLock(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    public static DLock create(String key, String desc) {
        return new DLock(key, desc);
    }

    private boolean acquire() {
        DLock holder = HOLDERS.get(key);
        if (holder == null || holder == this) {
            HOLDERS.put(key, this);
            holds++;
            return true;
        }
        return false;
    }

    public boolean tryLock() {
        synchronized (HOLDERS) {
            return acquire();
        }
    }

    /** Waits up to timeout milliseconds. */
    public boolean tryLock(long timeout) {
        long end = System.currentTimeMillis() + timeout;
        synchronized (HOLDERS) {
            while (!acquire()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                try {
                    HOLDERS.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return true;
        }
    }

    public void lock() {
        synchronized (HOLDERS) {
            while (!acquire()) {
                try {
                    HOLDERS.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("interrupted while waiting for lock " + key, e);
                }
            }
        }
    }

    public void unlock() {
        synchronized (HOLDERS) {
            if (HOLDERS.get(key) != this) {
                throw new IllegalMonitorStateException("lock " + key + " is not held by this DLock");
            }
            if (--holds == 0) {
                HOLDERS.remove(key);
                HOLDERS.notifyAll();
            }
        }
    }

    /** Releases the lock if this object still holds it. */
    @Override
    public void close() {
        synchronized (HOLDERS) {
            if (HOLDERS.get(key) == this) {
                holds = 0;
                HOLDERS.remove(key);
                HOLDERS.notifyAll();
            }
        }
    }
}
