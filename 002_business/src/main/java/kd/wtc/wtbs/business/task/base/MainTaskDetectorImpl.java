/*
 * Answers status questions about a main task by reading it through the TaskRepository given to the
 * constructor, plus a liveness check on the executor recorded in the task's effective run log. The
 * duplicate check goes through the category-scoped load, the end and stop checks read the whole
 * MainTask, and the terminated check reads only the status. No state is kept besides the
 * repository reference.
 */
package kd.wtc.wtbs.business.task.base;

import kd.bos.monitor.service.LivingServiceUtils;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;

/**
 * 异步框架汇总主任务评估器的默认实现
 */
public class MainTaskDetectorImpl implements MainTaskDetector {

    TaskRepository taskRepository;

    public MainTaskDetectorImpl(TaskRepository taskRepository) {
        this.taskRepository = taskRepository;
    }

    @Override
    public boolean existSameTask(long bizTaskId, String category) {
        // Per the repository contract, the two-argument loadMT returns a task only while it has
        // not ended, so non-null means an unfinished task with this business ID and category
        // exists.
        return taskRepository.loadMT(bizTaskId,category) != null;
    }

    @Override
    public boolean isExecutorAlive(long mainTaskId) {
        MainTaskRunLog mtrl = taskRepository.loadEffectiveMTRL(mainTaskId);
        // With no effective run log there is no executor ID to check, so the answer is false.
        if (mtrl == null) {
            return false;
        }
        String executorId = mtrl.getExecutorId();
        return LivingServiceUtils.isInstanceAlive(executorId);
    }

    @Override
    public boolean isExecutorAlive(MainTaskRunLog mtrl) {
        if (mtrl == null) {
            return false;
        }
        String executorId = mtrl.getExecutorId();
        return LivingServiceUtils.isInstanceAlive(executorId);
    }

    @Override
    public boolean isEnd(long mainTaskId) {
        MainTask mainTask = taskRepository.loadMT(mainTaskId);
        // A main task that cannot be loaded counts as ended, so callers may go on, for example to
        // rebuild it.
        if (mainTask == null ) {
            return true;
        }

        WTCTaskStatus taskStatus = mainTask.getTaskStatus();

        // TERMINATING is not among these four statuses, so a task that is still stopping is not
        // yet ended.
        return (taskStatus == WTCTaskStatus.ALL_FINISHED ||
                taskStatus == WTCTaskStatus.PARTIALLY_FINISHED ||
                taskStatus == WTCTaskStatus.ALL_ERROR ||
                taskStatus == WTCTaskStatus.TERMINATED);
    }

    @Override
    public boolean isStop(long mainTaskId) {
        MainTask mainTask = taskRepository.loadMT(mainTaskId);
        if (mainTask == null) {
            // As in isEnd, a task that cannot be loaded is reported as stopped.
            return true;
        }
        WTCTaskStatus taskStatus = mainTask.getTaskStatus();
        return (taskStatus == WTCTaskStatus.TERMINATING ||
                taskStatus == WTCTaskStatus.TERMINATED);
    }

    @Override
    public boolean isTerminated(long mainTaskId) {
        WTCTaskStatus wtcTaskStatus = taskRepository.loadMTStatus(mainTaskId);
        // If the repository returns null, this comparison gives false, unlike isEnd and isStop,
        // which return true for a missing task.
        return WTCTaskStatus.TERMINATED == wtcTaskStatus;
    }
}
