/*
 * Creates named thread pools and keeps them in a shared map keyed by name. A later request for an
 * existing name returns the pool already built and ignores the new sizes. Cached pools grow
 * between a core and a maximum thread count over a direct handoff or a bounded queue, while fixed
 * pools keep a constant thread count. Sizes are capped by project parameters and each executor is
 * wrapped by the platform lifecycle manager. Each pool gets a callback that drops its name from
 * the map, so a later call builds it afresh.
 */
package kd.wtc.wtbs.common.util;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import kd.bos.context.OperationContext;
import kd.bos.thread.ThreadLifeCycleManager;
import kd.bos.threads.ThreadPool;
import kd.bos.threads.WaitingRejectedHandler;
import kd.bos.threads.impl.ThreadPoolImpl;
import kd.wtc.wtbs.common.helper.WTCAppContextHelper;

/**
 * 线程池工具类
 */
public final class WTCThreadPools {

    /**
     * computeIfAbsent on a ConcurrentHashMap runs the factory at most once per absent name, even
     * under concurrent calls.
     */
    private static final Map<String, ThreadPool> poolMap = new ConcurrentHashMap<>();

    /**
     * Limits are read once at class load; defaults are 100000 cached threads, 100000 queue slots,
     * 30 core threads and 1000 fixed threads.
     */
    private static final int MAX_CACHED_THREAD_SIZE =
        WTCAppContextHelper.getProjectParams().getIntValue("kd.wtc.wtbs.threadpool.cached.maxthread.size", 1000 * 100);

    private static final int MAX_WORK_QUEUE_SIZE =
        WTCAppContextHelper.getProjectParams().getIntValue("kd.wtc.wtbs.threadpool.fix.maxqueue.size", 1000 * 100);

    private static final int MAX_CORE_THREAD_SIZE =
        WTCAppContextHelper.getProjectParams().getIntValue("kd.wtc.wtbs.threadpool.fix.maxcorethread.size", 30);

    private static final int MAX_FIXED_THREAD_SIZE =
        WTCAppContextHelper.getProjectParams().getIntValue("kd.wtc.wtbs.threadpool.fix.maxfixedthread.size", 1000);

    /**
     * Queue size 0 selects a SynchronousQueue, and no operation context is attached.
     */
    public static ThreadPool newCachedThreadPool(final String poolName, int coreThread, int maxThread) {
        return newCachedThreadPool(poolName, coreThread, maxThread, 0, null);
    }

    public static ThreadPool newCachedThreadPool(final String poolName, int coreThread, int maxThread,
        int numOfWorkQueue) {
        return newCachedThreadPool(poolName, coreThread, maxThread, numOfWorkQueue, null);
    }

    /**
     * 构建基于<code>poolMap</code>的共享线程池
     *
     * @param poolName 请规范命名，业务线程池：biz-pool-业务, 超时线程池：timeout-pool-业务, 生产者消费者线程池：product-consume-pool-业务
     */
    public static ThreadPool newCachedThreadPool(final String poolName, int coreThread, int maxThread,
        int numOfWorkQueue, final OperationContext operationContext) {
        WTCAssert.notBlank(poolName, "poolName could not be blank");
        WTCAssert.isTrue(maxThread > 0, () -> "maxThread could not less than or equal to 0,maxThread=" + maxThread);
        WTCAssert.isTrue(coreThread > 0,
            () -> "coreThread could not less than or equal to 0,coreThread=" + coreThread);
        return poolMap.computeIfAbsent(poolName, pn -> {
            Consumer<Boolean> consumer = v -> removeFromMap(poolName);
            return new ThreadPoolImpl(createCachedExecutorService(pn, coreThread, maxThread, numOfWorkQueue),
                operationContext, consumer);
        });
    }

    private static ExecutorService createCachedExecutorService(final String poolName, int coreThread, int maxThread,
        int numOfWorkQueue) {
        // Only upper bounds are applied here; positivity is asserted by the caller. The capped
        // core count must not exceed maxThread, or ThreadPoolExecutor throws
        // IllegalArgumentException. For example, core 40 with max 20 becomes core 30, max 20 and
        // fails.
        if (maxThread > MAX_CACHED_THREAD_SIZE) {
            maxThread = MAX_CACHED_THREAD_SIZE;
        }
        if (coreThread > MAX_CORE_THREAD_SIZE) {
            coreThread = MAX_CORE_THREAD_SIZE;
        }
        BlockingQueue<Runnable> workQueue;
        // A size of 0 or 1 means direct handoff, so tasks beyond maxThread busy threads go to the
        // rejection handler. A size of 500 gives a LinkedBlockingQueue of 500.
        if (numOfWorkQueue <= 1) {
            workQueue = new SynchronousQueue<>();
        } else {
            if (numOfWorkQueue > MAX_WORK_QUEUE_SIZE) {
                numOfWorkQueue = MAX_WORK_QUEUE_SIZE;
            }
            workQueue = new LinkedBlockingQueue<>(numOfWorkQueue);
        }
        // Idle threads above the core count end after 20 seconds; threads are named poolName-1,
        // poolName-2 and so on.
        return ThreadLifeCycleManager.wrapExecutorService(new ThreadPoolExecutor(coreThread, maxThread,
            20, TimeUnit.SECONDS, workQueue, new ThreadFactory() {
            private final AtomicInteger atomicInteger = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable command) {
                return new Thread(command, poolName + "-" + atomicInteger.incrementAndGet());
            }
        }, new WaitingRejectedHandler()));

    }

    public static ThreadPool newFixedThreadPool(final String poolName, int nThreads, int numOfWorkQueue) {
        return newFixedThreadPool(poolName, nThreads, numOfWorkQueue, null);
    }

    /**
     * 构建基于<code>poolMap</code>的共享线程池的核心线程数固定的核心线程池
     *
     * @param poolName 请规范命名，业务线程池：biz-pool-业务, 超时线程池：timeout-pool-业务, 生产者消费者线程池：product-consume-pool-业务
     */
    public static ThreadPool newFixedThreadPool(final String poolName, int nThreads, int numOfWorkQueue,
        final OperationContext oc) {
        WTCAssert.notBlank(poolName, "poolName could not be blank");
        WTCAssert.isTrue(nThreads > 0, () -> "nThreads could not less than or equals to 0, nThreads=" + nThreads);
        return poolMap.computeIfAbsent(poolName, pn -> {
            Consumer<Boolean> consumer = v -> removeFromMap(pn);
            return new ThreadPoolImpl(createFixedThreadPool(pn, nThreads, numOfWorkQueue), oc, consumer);
        });
    }

    private static void removeFromMap(final String poolName) {
        poolMap.remove(poolName);
    }

    private static ExecutorService createFixedThreadPool(final String poolName, int nThreads, int numOfWorkQueue) {
        // Only the thread count is capped. numOfWorkQueue reaches LinkedBlockingQueue unbounded by
        // MAX_WORK_QUEUE_SIZE, and a value of 0 or less throws IllegalArgumentException.
        if (nThreads > MAX_FIXED_THREAD_SIZE) {
            nThreads = MAX_FIXED_THREAD_SIZE;
        }
        // Equal core and maximum counts with zero keep-alive keep the pool at nThreads once they
        // have started.
        return ThreadLifeCycleManager.wrapExecutorService(new ThreadPoolExecutor(nThreads, nThreads,
            0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(numOfWorkQueue), new ThreadFactory() {
            private final AtomicInteger atomicInteger = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable command) {
                return new Thread(command, poolName + "-" + atomicInteger.incrementAndGet());
            }
        }, new WaitingRejectedHandler()));

    }

    private WTCThreadPools() {
    }
}
