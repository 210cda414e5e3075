// Stand-in for the host platform (not part of the product): a ThreadPool over a java.util.concurrent
// executor; runs each task under the given operation context and tells the close listener when closed.
package kd.bos.threads.impl;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import kd.bos.context.OperationContext;
import kd.bos.threads.ThreadPool;

public class ThreadPoolImpl implements ThreadPool {
    private final ExecutorService executor;
    private final OperationContext operationContext;
    private final Consumer<Boolean> closeListener;

    public ThreadPoolImpl(ExecutorService executor, OperationContext operationContext, Consumer<Boolean> closeListener) {
        this.executor = executor;
        this.operationContext = operationContext;
        this.closeListener = closeListener;
    }

    @Override
    public void execute(Runnable command) {
        final OperationContext oc = operationContext != null ? operationContext : OperationContext.get();
        executor.execute(() -> {
            OperationContext.set(oc);
            try {
                command.run();
            } finally {
                OperationContext.set(null);
            }
        });
    }

    @Override
    public void close() {
        executor.shutdown();
        if (closeListener != null) {
            closeListener.accept(Boolean.TRUE);
        }
    }
}
