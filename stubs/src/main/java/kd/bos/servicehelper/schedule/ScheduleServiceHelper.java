// Stand-in for the host platform (not part of the product): schedule service over the in-process
// stand-in scheduler (kd.bos.schedule.executor.ExecutorService).
package kd.bos.servicehelper.schedule;

import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.executor.ExecutorService;

public class ScheduleServiceHelper {

    /** Runs the job's task class on its own thread; returns the task id. */
    public static String dispatch(JobInfo jobInfo) {
        return ExecutorService.getInstance().dispatch(jobInfo);
    }

    /** The task's live info; null for an unknown id. */
    public static TaskInfo queryTask(String taskId) {
        return ExecutorService.getInstance().getTask(taskId);
    }

    public static void stopTask(String taskId) {
        ExecutorService.getInstance().getObjectFactory().getTaskDao().setStop(taskId);
    }
}
