// Stand-in for the host platform (not part of the product): asks the stand-in scheduler about a running task.
package kd.bos.schedule.executor;

public class TaskHelper {

    public static boolean isStop(String taskId) {
        return ExecutorService.getInstance().isStop(taskId);
    }
}
