// Stand-in for the host platform (not part of the product): creates named thread pools over
// java.util.concurrent and runs one-off tasks on their own thread.
package kd.bos.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.threads.impl.ThreadPoolImpl;

public class ThreadPools {

    public static ThreadPool newFixedThreadPool(String poolName, int nThreads) {
        final AtomicInteger seq = new AtomicInteger();
        ExecutorService executor = Executors.newFixedThreadPool(nThreads, r -> {
            Thread t = new Thread(r, poolName + "-" + seq.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        return new ThreadPoolImpl(executor, null, null);
    }

    public static void executeOnce(String name, Runnable command) {
        Thread t = new Thread(command, name);
        t.setDaemon(true);
        t.start();
    }
}
