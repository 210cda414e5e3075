/*
 * Lets a sharding task executor report progress through a run log and errors through an exception
 * log.
 */
package kd.wtc.wtbs.business.task.base;

/**
 * 分片任务执行器汇报进度与异常
 */
public interface ShardingTaskProgressReporter {

    void reportProgress(ShardingTaskRunLog stRunLog);

    void reportError(ShardingTaskExLog stExLog);
}
