/*
 * Declares the persistence operations of the async task framework, grouped by record kind: main
 * tasks, their sharding tasks, run logs for each, and sharding exception logs. Main tasks are
 * found either by row ID or by business task ID plus category. The effective main-task run log
 * supplies the executor ID whose liveness the detector checks. MainTaskDetectorImpl and
 * ShardingTaskProgressReporterImpl depend only on this interface, not on any storage details.
 */
package kd.wtc.wtbs.business.task.base;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;

public interface TaskRepository {

    //region ****************MainTask****************

    void saveMT(MainTask mainTask);

    void updateMT(MainTask mainTask);

    /**
     * 获取还未结束的主任务
     *
     * @param bizTaskId
     * @param category
     * @return 当前任务没有结束时，返回任务。其他情况下 返回 null.
     */
    MainTask loadMT(long bizTaskId, String category);

    /**
     * Loads by main task row ID, not business ID; MainTaskDetectorImpl treats a null result as a
     * task that has ended and stopped.
     */
    MainTask loadMT(long mainTaskId);

    List<MainTask> loadAllNotEndMT();

    /**
     * MainTaskDetectorImpl.isTerminated relies on this status alone, without loading the whole
     * task.
     */
    WTCTaskStatus loadMTStatus(long mainTaskId);
    //endregion

    //region ****************ShardingTask****************

    void saveST(ShardingTask shardingTask);

    /**
     * 需保证所有分片任务关联到同一个主任务
     */
    void saveST(List<ShardingTask> shardingTasks);

    void updateST(ShardingTask shardingTask);

    boolean existNotEndST(long mainTaskId);

    int countST(long mainTaskId);

    int countErrorST(long mainTaskId);

    boolean existErrorST(long mainTaskId);

    int countNotEndST(long mainTaskId);

    ShardingTask loadST(long shardingTaskId);

    ShardingTask loadST(long mainTaskId, long bizSubTaskId);

    List<ShardingTask> loadAllSTButNotIn(long mainTaskId, Collection<Long> bizSubTaskIds);

    List<DynamicObject> queryST(long mainTaskId, QFilter filter, String select);

    //endregion

    //region ****************MainTaskRunLog****************

    void saveMTRL(MainTaskRunLog mtRunLog);

    /**
     * 逻辑删掉主任务行下所有主任务运行记录行
     *
     * @param mainTaskId
     */
    void logicDelAllMTRL(long mainTaskId);

    /**
     * MainTaskDetectorImpl reads the executor ID from this record and treats a null record as an
     * executor that is not alive.
     */
    MainTaskRunLog loadEffectiveMTRL(long mainTaskId);

    List<MainTaskRunLog> loadEffectiveMTRL(List<Long> mainTaskId);

    //endregion

    //region ****************ShardingTaskRunLog****************

    void saveSTRL(ShardingTaskRunLog stRunLog);


    /**
     * ShardingTaskProgressReporterImpl sends every progress report here.
     */
    void updateSTRL(ShardingTaskRunLog stRunLog);

    ShardingTaskRunLog loadSTRL(long shardingTaskId);

    ShardingTaskRunLog loadLastFailSTRL(long shardingTaskId);

    ShardingTaskRunLog loadEffectiveSTRL(long shardingTaskId);

    /**
     * Load有效排程任务的运行记录行
     */
    List<ShardingTaskRunLog> loadAllEffectiveSTRL(long shardingTaskId);

    /**
     * Load所有排程任务的运行记录行
     */
    List<ShardingTaskRunLog> loadAllSTRL(long shardingTaskId);

    Map<Long, Integer> queryAllSTRunTimes(long mainTaskId);

    // endregion

    //region ****************ShardingTaskExLog****************

    void saveSTEL(ShardingTaskExLog stExLog);

    int countAllSTEL(long shardingTaskId);

    int countSTEL(long shardingTaskId, boolean isRootCause);
    //endregion
}
