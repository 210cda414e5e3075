// Stand-in for the host platform (not part of the product): registers executors so they are shut down when
// the process ends.
package kd.bos.thread;

import java.util.concurrent.ExecutorService;

public class ThreadLifeCycleManager {

    public static ExecutorService wrapExecutorService(ExecutorService executorService) {
        Runtime.getRuntime().addShutdownHook(new Thread(executorService::shutdownNow));
        return executorService;
    }
}
