/*
 * Checks whether sharding tasks have ended, and whether their run logs have reached an executor
 * and whether that executor is still alive.
 */
package kd.wtc.wtbs.business.task.base;

/**
 * 用于判断分片任务执行状况的探测器
 */
public interface ShardingTaskDetector {

    /**
     * 返回true，表示分片任务已结束（完成、出错或终止）
     */
    boolean isEnd(ShardingTask shardingTask);

    /**
     * Looks the task up by id first; in ShardingTaskDetectorImpl a task that cannot be loaded
     * counts as ended.
     */
    boolean isEnd(long shardingTaskId);

    /**
     * 返回true，表示已抢占该运行日志的执行器已不存活
     */
    boolean isCrash(ShardingTaskRunLog stRunLog);

    /**
     * 返回true，表示分片任务已到达执行器（执行器已抢占运行日志）
     */
    boolean isArriveExecutor(ShardingTaskRunLog stRunLog);
}
