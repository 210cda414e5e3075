/*
 * Builds named distributed locks for the task framework, each from a shared prefix, a kind segment
 * and ids, so callers passing the same ids contend for one lock.
 */
package kd.wtc.wtbs.business.task.base;

import kd.bos.dlock.DLock;

/**
 * 任务框架使用的分布式锁
 */
public final class WTCTaskLockUtils {

    private static final String LOCK_PREFIX = "wtc/task/";

    /**
     * 保存主任务的锁：同一业务任务（bizTaskId + category）只允许一个执行器保存
     */
    public static DLock getMainTaskLock4SaveTask(long bizTaskId, String category) {
        // The category is part of the name, so equal business task ids in two categories lock
        // separately.
        return DLock.create(LOCK_PREFIX + "savemt/" + category + '/' + bizTaskId, "WTC save main task");
    }

    /**
     * 启动主任务的锁
     */
    public static DLock getMainTaskLock(long mainTaskId) {
        return DLock.create(LOCK_PREFIX + "mt/" + mainTaskId, "WTC boot main task");
    }

    /**
     * 抢占或销毁分片任务的锁
     */
    public static DLock getShardingTaskLock(long shardingTaskId) {
        return DLock.create(LOCK_PREFIX + "st/" + shardingTaskId, "WTC sharding task");
    }

    private WTCTaskLockUtils() {
    }
}
