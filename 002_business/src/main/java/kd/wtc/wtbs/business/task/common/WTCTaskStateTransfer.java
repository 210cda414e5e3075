package kd.wtc.wtbs.business.task.common;

import java.util.Date;
import java.util.List;

import kd.wtc.wtbs.business.caltask.common.WTCCalTaskEntity;
import kd.wtc.wtbs.business.helper.WTCTaskInstanceHelper;
import kd.wtc.wtbs.business.task.repository.std.WTCCalTaskRepository;

/**
 * 计算任务的状态转换与统计
 */
public final class WTCTaskStateTransfer {

    /**
     * Writes the main task's status onto the calculation task. RUNNING stamps the start (once) and
     * counts every file not yet run as running; an end status stamps the end and the time cost, and
     * files still running are counted as not run.
     */
    public static void transferToSpecialState(long bizTaskId, WTCTaskStatus status, String category) {
        WTCCalTaskRepository repository = (WTCCalTaskRepository) WTCTaskInstanceHelper.getRepository(category);
        WTCCalTaskEntity task = repository.loadTaskByTaskId(bizTaskId, null);
        Date now = new Date();
        task.setTaskStatus(status);
        if (status == WTCTaskStatus.RUNNING) {
            if (task.getStartDate() == null) {
                task.setStartDate(now);
            }
            task.setRunAttFile(task.getRunAttFile() + task.getNotRunAttFile());
            task.setNotRunAttFile(0);
            task.setRunAttPerson(task.getRunAttPerson() + task.getNotRunAttPerson());
            task.setNotRunAttPerson(0);
        } else if (status.isEnd()) {
            task.setEndDate(now);
            task.setTimeCost(task.getStartDate() == null ? 0L : now.getTime() - task.getStartDate().getTime());
            task.setNotRunAttFile(task.getNotRunAttFile() + task.getRunAttFile());
            task.setRunAttFile(0);
            task.setNotRunAttPerson(task.getNotRunAttPerson() + task.getRunAttPerson());
            task.setRunAttPerson(0);
        }
        repository.updateTask(task);
    }

    /**
     * Sets the task's succeeded and failed counts to the sums over all its sub tasks, so that a sub
     * task reported again (as after a restart) still counts once; what is neither succeeded, failed
     * nor not run counts as running.
     */
    public static void statisticsTask(List<WTCSubTaskEntity> subTaskList, WTCCalTaskEntity task, boolean accumulate) {
        WTCCalTaskRepository repository = (WTCCalTaskRepository) WTCTaskInstanceHelper.getRepository(task.getCategory());
        List<WTCSubTaskEntity> allSubTasks = repository.batchLoadSubTaskByTaskId(task.getTaskId(), null);
        task.setSucceedAttFile(allSubTasks.stream().mapToInt(WTCSubTaskEntity::getSucceedAttFile).sum());
        task.setFailedAttFile(allSubTasks.stream().mapToInt(WTCSubTaskEntity::getFailedAttFile).sum());
        task.setSucceedAttPerson(allSubTasks.stream().mapToInt(WTCSubTaskEntity::getSucceedAttPerson).sum());
        task.setFailedAttPerson(allSubTasks.stream().mapToInt(WTCSubTaskEntity::getFailedAttPerson).sum());
        task.setRunAttFile(Math.max(0, task.getTotalAttFile() - task.getSucceedAttFile() - task.getFailedAttFile() - task.getNotRunAttFile()));
        task.setRunAttPerson(Math.max(0, task.getTotalAttPerson() - task.getSucceedAttPerson() - task.getFailedAttPerson() - task.getNotRunAttPerson()));
    }

    private WTCTaskStateTransfer() {
    }
}
