/*
 * Tests that WTCThreadPools gives back one shared pool per name and that its pools run submitted
 * work. After a pool is closed, the same name yields a new pool. A blank name or a thread count
 * that is not positive is rejected.
 */
package kd.wtc.wtbs.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import kd.bos.threads.ThreadPool;
import kd.wtc.wtbs.common.lang.WTCException;

/** C8 thread pools shared by name. */
public class WTCThreadPoolsTest {

    // C8
    @Test
    public void poolsAreSharedByNameAndRunTasks() throws InterruptedException {
        ThreadPool fixed = WTCThreadPools.newFixedThreadPool("biz-pool-c8", 2, 10);
        // A second request with the same name but other sizes returns the first pool, and the new
        // sizes are ignored.
        assertSame(fixed, WTCThreadPools.newFixedThreadPool("biz-pool-c8", 5, 50));
        ThreadPool cached = WTCThreadPools.newCachedThreadPool("timeout-pool-c8", 1, 4);

        // The latch waits for 4 tasks, since each of the two loop passes submits one task to each
        // pool.
        CountDownLatch latch = new CountDownLatch(4);
        AtomicInteger done = new AtomicInteger();
        for (int i = 0; i < 2; i++) {
            fixed.execute(() -> { done.incrementAndGet(); latch.countDown(); });
            cached.execute(() -> { done.incrementAndGet(); latch.countDown(); });
        }
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(4, done.get());

        fixed.close();
        // The test expects close to free the name, so the next request creates a different pool.
        assertNotSame(fixed, WTCThreadPools.newFixedThreadPool("biz-pool-c8", 2, 10));
        cached.close();
    }

    @Test(expected = WTCException.class)
    public void blankPoolNameIsRejected() {
        WTCThreadPools.newFixedThreadPool(" ", 2, 10);
    }

    @Test(expected = WTCException.class)
    public void nonPositiveThreadCountIsRejected() {
        // Cached pools reject zero threads as well.
        WTCThreadPools.newCachedThreadPool("biz-pool-c8-bad", 0, 4);
    }
}
