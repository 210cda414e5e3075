// Stand-in for the host platform (not part of the product): a named pool that runs tasks.
package kd.bos.threads;

public interface ThreadPool {
    void execute(Runnable command);

    void close();
}
