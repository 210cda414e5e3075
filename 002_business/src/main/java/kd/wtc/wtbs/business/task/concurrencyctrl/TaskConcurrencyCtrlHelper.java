/*
 * Keeps a shared table of which keys are claimed by running tasks, one row per key holding its
 * task type, task id, subtask id and creation time. getRunningKeyList locks on account and task
 * type, reads which of the requested keys already have rows, inserts rows for the rest and returns
 * the keys that were already claimed. The read and the insert must happen under the same
 * distributed lock, so that two batches cannot both claim one key. Rows are removed by task id, by
 * subtask id, or by age through clearResentKeys.
 */
package kd.wtc.wtbs.business.task.concurrencyctrl;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dlock.DLock;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.task.trace.TaskTraceConfig;
import kd.wtc.wtbs.business.task.trace.TaskTraceConfigUtils;
import kd.wtc.wtbs.common.helper.WTCAppContextHelper;
import kd.wtc.wtbs.common.util.DistributeLockUtils;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 任务并发控制帮助类
 */
public class TaskConcurrencyCtrlHelper {
    private static final TaskConcurrencyCtrlHelper INSTANCE = WTCAppContextHelper.getBean(TaskConcurrencyCtrlHelper.class);

    /**
     * Every query, save and delete in this class goes through this one static helper bound to the
     * wtbs_concurrencyctrl entity.
     */
    private static final HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtbs_concurrencyctrl");

    /**
     * 是否启用并发控制
     */
    private static final boolean IS_CONCURRENCY_CTRL_ENABLE = true;

    /**
     * 默认获取锁的超时时间，单位,秒
     */
    private static final int TIME_OUT = 5;
    /**
     * 默认获取锁的重试次数
     */
    private static final int RETRY_TIMES = 3;

    /**
     * 锁的前缀
     */
    private static final String LOCK_KEY_PREFIX = "TaskConcurrencyCtrl";

    public static TaskConcurrencyCtrlHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 获取处于运行中的boId
     *
     * @param taskType       任务类型
     * @param keyList        任务key集合
     * @param taskId         任务id
     * @param subTaskId      子任务id
     * @return 处于运行中的boId
     */
    public Set<Long> getRunningKeyList(String taskType, List<Long> keyList, Long taskId, Long subTaskId) {
        // 读取当前任务享受的并发控制配置
        TaskTraceConfig taskTraceConfig = TaskTraceConfigUtils.getTaskTraceConfig(taskType);
        boolean enableTaskConcurrencyCtrl = taskTraceConfig.isEnableTaskConcurrencyCtrl();
        // 未启用并发控制直接返回空
        if (!enableTaskConcurrencyCtrl) {
            // When the task type has concurrency control turned off, nothing is written and no key
            // is reported as running, so the caller treats every key as free.
            return Collections.emptySet();
        }
        Set<Long> excludeBoIdList = Sets.newHashSetWithExpectedSize(16);
        Set<Long> enableBoIdList = Sets.newHashSetWithExpectedSize(16);
        // The lock is scoped per account and task type; for example, account 100 and type wtte_tie
        // give 100_TaskConcurrencyCtrl_wtte_tie, so different task types never block each other.
        String lockKey = RequestContext.get().getAccountId() + "_" + LOCK_KEY_PREFIX + '_' + taskType;
        // 获取配置的重试次数
        int retryTimes = (int) taskTraceConfig.getSpanThresholdConfig().getOrDefault("retrytimes",
                RETRY_TIMES);
        // 获取配置的超时时间
        long timeOut  = (int) taskTraceConfig.getSpanThresholdConfig().getOrDefault("timeout",
                TIME_OUT);
        boolean locked = false;
        // 首先获取分布式锁，加锁期间需要在一个原子操作中插入本次的并发控制数据，避免其它批次进行插入产生并发问题
        try (DLock lock = DistributeLockUtils.getLock(lockKey, "TaskConcurrencyCtrl")) {
            // The timeout is given in seconds and passed in milliseconds, so 5 becomes 5000.
            locked = DistributeLockUtils.tryLock(lock, retryTimes, timeOut * 1000);
            if (!locked) {
                // A failed lock throws instead of returning an empty set, so the caller never
                // proceeds without a real answer; try-with-resources still closes the lock.
                throw new KDBizException("TaskConcurrencyCtrl tryLock failed");
            }
            Set<Long> existKeySet = getExistKeySet(taskType, keyList);
            if (existKeySet.isEmpty()) {
                enableBoIdList = new HashSet<>(keyList);
            } else {
                // Example: keyList [1,2,3] with an existing row for 2 gives excluded {2}, and only
                // 1 and 3 are inserted for this task.
                for (Long key : keyList) {
                    // 已经存在的排除掉
                    if (existKeySet.contains(key)) {
                        excludeBoIdList.add(key);
                    } else {
                        enableBoIdList.add(key);
                    }
                }
            }
            if (!enableBoIdList.isEmpty()) {
                // 插入并发控制数据的操作需要在分布式锁中做
                inertKeys(enableBoIdList, taskId, subTaskId, taskType);
            }
        }
        // Only the keys that were already claimed are returned; the keys this call claimed are the
        // requested keys minus this set.
        return excludeBoIdList;
    }

    private Set<Long> getExistKeySet(String taskType, List<Long> keyList) {
        DynamicObject[] dynamicObjects = queryByKeys(taskType, keyList);
        return Arrays.stream(dynamicObjects).map(e -> e.getLong("key")).collect(Collectors.toSet());
    }

    /**
     * Only the key field is selected, and the match is limited to the given task type, so equal
     * keys under other types are ignored.
     */
    public DynamicObject[] queryByKeys(String taskType, List<Long> keyList) {
        return serviceHelper.query("key",
                new QFilter[]{
                        new QFilter("tasktype", "=", taskType),
                        new QFilter("key", "in", keyList)
                });
    }

    /**
     * Releases every claim written for the listed task ids within one task type;
     * deleteBySubTaskIds does the same by subtask id.
     */
    public void deleteByTaskIds(String taskType, List<Long> taskIdList) {
        serviceHelper.deleteByFilter(new QFilter[]{
                new QFilter("tasktype", "=", taskType),
                new QFilter("taskid", "in", taskIdList)
        });
    }

    public void deleteBySubTaskIds(String taskType, List<Long> subTaskIdList) {
        serviceHelper.deleteByFilter(new QFilter[]{
                new QFilter("tasktype", "=", taskType),
                new QFilter("subtaskid", "in", subTaskIdList)
        });
    }

    /**
     * All rows share the same task id, subtask id and type and are saved in a single call.
     */
    public void inertKeys(Set<Long> keySet, Long taskId, Long subTaskId, String taskType) {
        DynamicObject[] dynamicObjects = new DynamicObject[keySet.size()];
        int index = 0;
        for (Long key : keySet) {
            dynamicObjects[index] = generateDy(key, taskId, subTaskId, taskType);
            index++;
        }
        serviceHelper.save(dynamicObjects);
    }

    private DynamicObject generateDy(Long key, Long taskId, Long subTaskId, String taskType) {
        DynamicObject dynamicObject = serviceHelper.generateEmptyDynamicObject();
        dynamicObject.set("key", key);
        dynamicObject.set("taskid", taskId);
        dynamicObject.set("subtaskid", subTaskId);
        dynamicObject.set("tasktype", taskType);
        // This timestamp is what clearResentKeys compares against.
        dynamicObject.set("createtime", new Date());
        return dynamicObject;
    }

    /**
     * 清理创建时间在minutes分钟之前的数据
     *
     * @param minutes 分钟数
     */
    public void clearResentKeys(int minutes) {
        // The cutoff is now minus the given minutes, across every task type; for example, 30 at
        // 10:00 deletes rows created at or before 9:30.
        serviceHelper.deleteByFilter(
                new QFilter[]{new QFilter("createtime",
                        "<=", WTCDateUtils.add(new Date(), Calendar.MINUTE, -minutes))});
    }

}
