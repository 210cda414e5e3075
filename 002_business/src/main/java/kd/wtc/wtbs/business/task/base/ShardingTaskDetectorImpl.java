package kd.wtc.wtbs.business.task.base;

import kd.bos.monitor.service.LivingServiceUtils;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.common.util.WTCStringUtils;

/**
 * 分片任务探测器的默认实现
 */
public class ShardingTaskDetectorImpl implements ShardingTaskDetector {

    TaskRepository taskRepository;

    public ShardingTaskDetectorImpl(TaskRepository taskRepository) {
        this.taskRepository = taskRepository;
    }

    /**
     * A sharding task that can no longer be loaded counts as ended.
     */
    @Override
    public boolean isEnd(ShardingTask shardingTask) {
        if (shardingTask == null) {
            return true;
        }
        WTCSubTaskStatus status = shardingTask.getSubTaskStatus();
        return status == WTCSubTaskStatus.FINISHED
                || status == WTCSubTaskStatus.ERROR
                || status == WTCSubTaskStatus.TERMINATED;
    }

    @Override
    public boolean isEnd(long shardingTaskId) {
        return isEnd(taskRepository.loadST(shardingTaskId));
    }

    /**
     * Only a run log that reached an executor can crash; it has crashed when that executor's
     * instance is no longer alive.
     */
    @Override
    public boolean isCrash(ShardingTaskRunLog stRunLog) {
        return isArriveExecutor(stRunLog) && !LivingServiceUtils.isInstanceAlive(stRunLog.getExecutorId());
    }

    @Override
    public boolean isArriveExecutor(ShardingTaskRunLog stRunLog) {
        return !WTCStringUtils.isEmpty(stRunLog.getExecutorId());
    }
}
