/*
 * Writes sharding task reports straight to the TaskRepository: progress is passed to updateSTRL as
 * a run log, and each error is passed to saveSTEL as an exception log.
 */
package kd.wtc.wtbs.business.task.base;

/**
 * @see ShardingTaskProgressReporter
 */
public class ShardingTaskProgressReporterImpl implements ShardingTaskProgressReporter {

    TaskRepository taskRepository;

    public ShardingTaskProgressReporterImpl(TaskRepository taskRepository) {
        this.taskRepository = taskRepository;
    }

    @Override
    public void reportProgress(ShardingTaskRunLog stRunLog) {
        taskRepository.updateSTRL(stRunLog);
    }

    @Override
    public void reportError(ShardingTaskExLog stExLog){
        taskRepository.saveSTEL(stExLog);
    }
}
