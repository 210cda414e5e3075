/*
 * Drives one parallel main task from start to finish. On the first run it saves the main task and
 * one sharding task per dispatch request. Under a distributed lock it then claims the boot,
 * dispatches the shards that have no effective run log, and records a run log for each one
 * dispatched. After that, the framework calls measureProgress repeatedly. Each call first drains
 * two retry queues, then polls every running log to average the progress and to run health checks
 * (crash, error report, channel block, business block). When the task is done or stopped, done
 * works out the final status from the shard states and notifies the lifecycle callback.
 */
package kd.wtc.wtbs.business.task.executor;

import java.lang.ref.WeakReference;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.instance.Instance;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.schedule.executor.TaskHelper;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.task.base.MainTask;
import kd.wtc.wtbs.business.task.base.MainTaskDetector;
import kd.wtc.wtbs.business.task.base.MainTaskDetectorImpl;
import kd.wtc.wtbs.business.task.base.MainTaskLifeCycleCallBack;
import kd.wtc.wtbs.business.task.base.MainTaskRunLog;
import kd.wtc.wtbs.business.task.base.ShardingTask;
import kd.wtc.wtbs.business.task.base.ShardingTaskDetector;
import kd.wtc.wtbs.business.task.base.ShardingTaskDetectorImpl;
import kd.wtc.wtbs.business.task.base.ShardingTaskExLog;
import kd.wtc.wtbs.business.task.base.ShardingTaskRunLog;
import kd.wtc.wtbs.business.task.base.TaskConfig;
import kd.wtc.wtbs.business.task.base.TaskRepository;
import kd.wtc.wtbs.business.task.base.TaskRepositoryImpl;
import kd.wtc.wtbs.business.task.base.WTCTaskLockUtils;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchRequest;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchService;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.WTCSerializationUtils;
import kd.wtc.wtbs.common.util.WTCStringUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 并行作业调度器
 */
public class WTCInstrumentedDispatcher extends WTCInstrumentedTask {
    private static final Log log = LogFactory.getLog(WTCInstrumentedDispatcher.class);

    /**
     * 分片任务分批保存的批量大小
     */
    private static final int ST_BATCH_STORE_SIZE = Integer.parseInt(System.getProperty("wtc.task.st.batch.store.size", "50"));
    /**
     * 分片任务最大重试次数
     */
    private static int MAX_RETRY_TIMES = Integer.parseInt(System.getProperty("wtc.task.st.max.retry.times", "1"));
    /**
     * 分片节点最大意外出错次数
     */
    private static int MAX_ACCIDENT_ERROR_TIMES = Integer.parseInt(System.getProperty("wtc.task.st.max.error.times", "1"));

    /**
     * Timeout in seconds, used when the main task carries none; it is added to the main task start
     * date in initTaskEvn, so by default the task stops 18000 seconds after it started.
     */
    private static int DEFAULT_TIMEOUT_IN_SECOND = Integer.parseInt(System.getProperty("wtc.task.mt.default.timeout.second", "18000"));
    /**
     * 疑似通道阻塞判断时间差
     */
    private static long SUSPECT_CHANNEL_BLOCK_MILLIS = Long.parseLong(System.getProperty("wtc.task.st.channel.block.detect.millis", "300000"));
    /**
     * 疑似业务阻塞判断时间差
     */
    private static long SUSPECT_BIZ_BLOCK_MILLIS = Long.parseLong(System.getProperty("wtc.task.st.channel.block.detect.millis", "1200000"));

    /**
     * 分片任务无响应后开始健康检查间隔
     */
    private static long HEALTH_DETECT_INTERVAL_MILLIS = Long.parseLong(System.getProperty("wtc.task.mt.health.detect.millis", "60000"));
    /**
     * 默认dispatch通道可靠，开启后疑似通道阻塞时不重新派发
     */
    private static volatile boolean BASED_RELIABLE_CHANNEL = Boolean.parseBoolean(System.getProperty("wtc.task.mt.enable.reliable.channel", "true"));
    /**
     * 分片执行器崩溃后交由人工处理，默认关闭
     */
    private static volatile boolean MANUAL_CRASH_HANDLING = Boolean.parseBoolean(System.getProperty("wtc.task.mt.enable.artificial.crash.detect", "false"));


    /**
     * These three are static, so every dispatcher instance in the JVM shares one repository and
     * detectors that read through it.
     */
    private static final TaskRepository taskRepository = TaskRepositoryImpl.getInstance();
    private static final MainTaskDetector mtDetector = new MainTaskDetectorImpl(taskRepository);
    private static final ShardingTaskDetector stDetector = new ShardingTaskDetectorImpl(taskRepository);


    /**
     * Deserialized request. It is attached to every dispatch request in getDispatchReqFast and its
     * params are exposed to the end callback in done.
     */
    private WTCTaskRequestStd taskReq;
    /**
     * Set only in initTaskEvn from the stored main task. It stays 0 until then, so anything that
     * uses it must run after initTaskEvn.
     */
    long mainTaskId;
    long bizTaskId;
    String category;
    /**
     * Start date plus the effective timeout. isStop compares the current time against it.
     */
    LocalDateTime timeoutTime;

    /**
     * Both are resolved per category in initTaskEvn and are null before it runs.
     */
    WTCTaskDispatchService dispatchService;
    MainTaskLifeCycleCallBack mtLifeCycleCallBack;

    /**
     * 运行中的分片任务运行日志；需要重新发布持有权的任务id收集至{@link #ownershipRepublishQueue}，
     * 需要重新下发的任务id收集至{@link #redispatchQueue}，在{@link #measureProgress()}中取出执行
     */
    List<ShardingTaskRunLog> runningSTRLList = new ArrayList<>(16);
    /**
     * Ids whose ownership must be published again. Draining this queue in measureProgress goes
     * through bootShardingTask, which saves a new run log and counts towards the retry limit.
     */
    List<Long> ownershipRepublishQueue = new ArrayList<>(16);
    /**
     * Ids to send through the channel again under their existing run log. No new log is created,
     * so the retry limit is not advanced.
     */
    List<Long> redispatchQueue = new ArrayList<>(16);

    /**
     * Cache of deserialized dispatch requests. Weak references let the GC drop them, in which case
     * getDispatchReqFast reloads and deserializes the request from the stored sharding task.
     */
    Map<Long, WeakReference<WTCTaskDispatchRequest>> dispatchReqFastHolder = new HashMap<>(16);
    /**
     * Per-shard timers and ownership count. boot seeds it with stored run counts so the retry
     * limit also counts runs from before a restart.
     */
    Map<Long, STDispatchInfo> dispatchInfoMap = new HashMap<>(16);
    /**
     * Sharding task id to business sub-task id, filled in boot. Every lifecycle callback reports
     * the business id looked up here.
     */
    Map<Long, Long> bizSubTaskIdMap = new HashMap<>(16);

    /**
     * Entry point. It returns true early when another executor holds the save or boot right.
     * Otherwise it dispatches all pending shards, marks the main task RUNNING, and returns false.
     */
    @Override
    protected boolean executeTask(RequestContext requestContext, Map<String, Object> params) {
        log.info("WTCMainTaskExecutor receive taskReq={}", params);
        reportProgress(1,
                ResManager.loadKDString("任务处理中", "WTCInstrumentedDispatcher_3", "wtc-wtbs-business", new Object[0]),
                null);
        // 去重校验，并保存主任务及分片任务
        Boolean isRestart = restartDetectAndSaveTask(params);
        // Null means another executor is saving the same task right now, so this one steps back.
        if (isRestart == null) {
            return true;
        }

        // Must run before boot: boot and every later method rely on mainTaskId, the dispatch
        // service and the callback resolved here.
        initTaskEvn();

        List<Long> needBootShardingTaskIdList = boot(isRestart);
        // Null means another executor won the boot lock, or the task has already ended or is still
        // owned by a live executor.
        if (needBootShardingTaskIdList == null) {
            return true;
        }

        mtLifeCycleCallBack.onMainTaskBootSuccess(taskRepository.loadMT(mainTaskId), isRestart);

        // boot批量分片任务
        bootShardingTask(needBootShardingTaskIdList);

        // RUNNING is written only after every first dispatch has been tried. Failed ones sit in
        // the republish queue and are retried from measureProgress.
        advanceMTStatus(WTCTaskStatus.RUNNING, false);
        mtLifeCycleCallBack.onAllShardingTaskDispatched(bizTaskId);
        return false;
    }

    /**
     * 未获得保存权时返回null；任务已存在（重启）时返回true，否则保存任务后返回false
     *
     * @param params 任务参数
     * @return 是否为重启
     */
    private Boolean restartDetectAndSaveTask(Map<String, Object> params) {
        // remove takes the serialized request out of params, so the map no longer holds it after
        // this call. A blank value aborts with an exception before any locking.
        String taskReqStr = (String) params.remove("WTCTaskRequestJsonStr");
        if (StringUtils.isBlank(taskReqStr)) {
            throw new WTCException(WTCStringUtils.format("WTCMainTaskExecutor could not get taskReq[%s] in task params",
                    "WTCTaskRequestJsonStr"));
        }

        // The main task is built from the request string before the lock is taken. It is saved
        // only if no task with the same business id and category exists.
        MainTask mainTask = genBaseMainTask(taskReqStr);
        remainReqCusParams(taskReqStr);

        // 为后继code减少引用数量
        bizTaskId = mainTask.getBizTaskId();
        // These two values form the dedup key for the save lock and the existence check.
        category = mainTask.getCategory();
        taskReqStr = null;

        // 加锁判断是否已存在同一任务，不存在则保存主任务和分片任务
        DLock lock = null;
        boolean locked = false;
        try {
            lock = WTCTaskLockUtils.getMainTaskLock4SaveTask(bizTaskId, category);
            // tryLock does not wait. A concurrent executor that loses returns null at once instead
            // of saving a duplicate.
            locked = lock.tryLock();
            if (!locked) {
                log.warn("WTCMainTaskExecutor try to save task, but detected other executor have been do it.");
                return null;
            }

            // If a task with the same key already exists, this run is treated as a restart and
            // nothing is saved.
            boolean restart = mtDetector.existSameTask(bizTaskId, category);
            if (!restart) {
                // 在一个事物内，保存MainTask、所有shardingTask并更新shardingTask数量
                try (TXHandle txHandle = TX.required()) {
                    try {
                        // saveMT must come first because the sharding tasks are saved with the id
                        // it assigns. The shard count is written back through updateMT in the same
                        // transaction.
                        taskRepository.saveMT(mainTask);
                        long mtId = mainTask.getId();
                        int stCount = genAndSaveShardingTaskList(params, mtId);
                        mainTask.setTotalShardingTask(stCount);
                        taskRepository.updateMT(mainTask);
                    } catch (Exception exp) {
                        // Marking rollback and rethrowing means that a failure while saving shards
                        // also discards the main task, so no main task is left with a partial
                        // shard set.
                        txHandle.markRollback();
                        throw exp;
                    }
                }
            }
            return restart;
        } finally {
            // unlock is called only when tryLock succeeded, but close runs whenever a lock object
            // was obtained.
            if (lock != null) {
                if (locked) {
                    lock.unlock();
                }
                lock.close();
            }
        }
    }

    private void remainReqCusParams(String taskReqStr) {
        this.taskReq = WTCSerializationUtils.deSerializeFromBase64(taskReqStr);
    }

    private void initTaskEvn() {
        // Reloaded by business id and category because on a restart the object built in
        // restartDetectAndSaveTask was never saved and has no real id.
        MainTask mainTask = taskRepository.loadMT(bizTaskId, category);
        // Any value of zero or less falls back to DEFAULT_TIMEOUT_IN_SECOND; for example, 0
        // becomes 18000 seconds by default.
        int timeoutInSecond = mainTask.getTimeoutInSecond();
        // 未配置超时时间则使用默认值
        timeoutInSecond = timeoutInSecond > 0 ? timeoutInSecond : DEFAULT_TIMEOUT_IN_SECOND;

        mainTaskId = mainTask.getId();
        bizTaskId = mainTask.getBizTaskId();
        category = mainTask.getCategory();
        timeoutTime = mainTask.getStartDate().plusSeconds(timeoutInSecond);

        dispatchService = TaskConfig.getDispatchService(category);
        mtLifeCycleCallBack = TaskConfig.getMainTaskLifeCycleCallBack(category);
    }

    /**
     *
     * @param restart 是否为重启，如果是会逻辑删除主任务已有的运行日志
     * @return 没有启动权 ? null : 返回需要启动的shardingTaskList
     */
    private List<Long> boot(boolean restart) {
        // Claims the right to boot under the main task lock, then rebuilds the in-memory state
        // from stored data. It returns the ids of shards that still need to be dispatched.
        DLock lock = null;
        boolean locked = false;
        try {
            lock = WTCTaskLockUtils.getMainTaskLock(mainTaskId);
            locked = lock.tryLock();
            if (!locked) {
                log.warn("WTCMainTaskExecutor try to boot task[mtid={}], but detected other executor have been do it.", mainTaskId);
                return null;
            }

            // 任务已结束或已有存活的执行器，则不能再次boot
            boolean executorAlive = mtDetector.isExecutorAlive(mainTaskId);
            // Both checks run inside the lock so that they and the run log saved below happen as
            // one step with respect to other executors booting the same task.
            boolean end = mtDetector.isEnd(mainTaskId);
            if (end || executorAlive) {
                log.warn("WTCMainTaskExecutor try to boot task[mtid={}], but detected task finished={} or still running={}.", mainTaskId, end, executorAlive);
                return null;
            }
            // 重启时逻辑删除已有的主任务运行日志
            if (restart) {
                // On a restart the previous executor's main task run logs are logically deleted
                // before this executor records its own.
                taskRepository.logicDelAllMTRL(mainTaskId);
            }

            // 在锁内保存主任务运行日志
            MainTaskRunLog mtRunLog = MainTaskRunLog.newLog(mainTaskId, Instance.getInstanceId(), super.taskId);
            taskRepository.saveMTRL(mtRunLog);
        } finally {
            if (lock != null) {
                if (locked) {
                    lock.unlock();
                }
                lock.close();
            }
        }
        // shardingTaskId->bizSubTaskId映射数据，回调通知时使用
        List<DynamicObject> stList = taskRepository.queryST(mainTaskId, null, "id,bizsubtaskid");
        for (DynamicObject st : stList) {
            long shardingTaskId = st.getLong("id");
            long bizSubTaskId = st.getLong("bizsubtaskid");
            bizSubTaskIdMap.put(shardingTaskId, bizSubTaskId);
        }

        List<ShardingTaskRunLog> effectiveSTRLList = taskRepository.loadAllEffectiveSTRL(mainTaskId);
        // Shards that already have an effective log are adopted as running, so measureProgress
        // keeps polling them instead of starting them again.
        runningSTRLList.addAll(effectiveSTRLList);

        // 没有executorId的视为可能丢失，重新下发shardingTask
        fastRebootSTWhichMaybeLost(effectiveSTRLList);

        // 已有有效运行日志的shardingTask不再启动
        Set<Long> excludeSTID = effectiveSTRLList.stream().map(ShardingTaskRunLog::getShardingTaskId).collect(Collectors.toSet());
        // Every shard in this set is skipped by the filter below, including those that are re-sent
        // by the fast reboot.
        log.info("WTCMainTaskExecutor booting, detected have been booted ShardingTask's ID Collections:{}.", excludeSTID);

        // Seeding the stored run counts means that a shard already owned once before the restart
        // reaches the default limit of 1 on its next ownership publish.
        Map<Long, Integer> stRunTimesMap = taskRepository.queryAllSTRunTimes(mainTaskId);
        for (Map.Entry<Long, Integer> entry : stRunTimesMap.entrySet()) {
            dispatchInfoMap.put(entry.getKey(), STDispatchInfo.newOne(entry.getValue()));
        }

        // Example: with shards 1, 2 and 3, where 2 already has an effective log, the result is [1,
        // 3].
        return stList.stream().map(ele -> ele.getLong("id"))
                // 排除已经下发过的
                .filter(stId -> !excludeSTID.contains(stId))
                .collect(Collectors.toList());
    }

    /**
     * A log without an executor id was never picked up by an executor. The shard is only re-sent
     * through the channel, and its existing log stays current.
     */
    private void fastRebootSTWhichMaybeLost(List<ShardingTaskRunLog> effectiveSTRLList) {
        // 获取executorId为空，则将其shardingTaskId放入fast重新下发
         List<Long> fastRebootSTIDList = effectiveSTRLList.stream()
                 .filter(strl -> WTCStringUtils.isEmpty(strl.getExecutorId()))
                 .map(ShardingTaskRunLog::getShardingTaskId)
                 .collect(Collectors.toList());
        // 重新下发shardingTask
        dispatchShardingTask(fastRebootSTIDList);
    }

    /**
     * Dispatches each distinct id and gives it a fresh run log. It runs both for the first boot
     * and for draining the republish queue.
     */
    private void bootShardingTask(List<Long> shardingTaskIdList) {
        // 是否有重复shardingTaskId，dispatch一次即可
        HashSet<Long> dispatchRecord = new HashSet<>(shardingTaskIdList.size());
        for (Long shardingTaskId : shardingTaskIdList) {
            if (dispatchRecord.contains(shardingTaskId)) {
                continue;
            }
            dispatchRecord.add(shardingTaskId);

            WTCTaskDispatchRequest dispatchReq = getDispatchReqFast(shardingTaskId);

            // dispatch 分片任务
            // 失败丢入retry queue
            // 成功存入runningSTRLList，初始化progress
            STDispatchInfo stDispatchInfo = dispatchInfoMap.computeIfAbsent(shardingTaskId, key -> STDispatchInfo.newOne());
            // Example with the default limit of 1: the first successful boot raises the count from
            // 0 to 1, so if the shard is republished later it is destroyed here instead of being
            // sent again.
            if (stDispatchInfo.reachLimit(MAX_RETRY_TIMES)) {
                log.warn("WTCMainTaskExecutor detected the shardingTask[id={}] publish ownership reach max limit times:{}, now judged it can not be finished, so destroy it.", shardingTaskId, MAX_RETRY_TIMES);
                // The shard is marked ERROR without taking its lock. If that transaction fails,
                // the id is queued for republishing again.
                destroyShardingTaskWithoutLock(shardingTaskId);
                mtLifeCycleCallBack.onShardingTaskBeJudgedError(bizTaskId, bizSubTaskIdMap.get(shardingTaskId));
                continue;
            }

            // The shard id is added to the request so the receiving executor knows which sharding
            // task to load.
            try {
                dispatchReq.putParam("WTCShardingTaskId", shardingTaskId);
                dispatchService.dispatch(dispatchReq);
            } catch (Exception exp) {
                log.error("WTCMainTaskExecutor booting shardingTask[id={}], but dispatch it failed, exp=\n", shardingTaskId, exp);
                // A failed dispatch creates no run log and does not raise the count, so the next
                // measureProgress round tries again with the same allowance.
                push2OwnershipRepublishQueue(shardingTaskId);
                // 失败丢入retry queue，而不是runningSTRLList
                continue;
            }

            // The log is saved only after a successful dispatch. It has no executor id until an
            // executor picks it up, which is how the channel-block and fast-reboot checks
            // recognise it.
            ShardingTaskRunLog stRunLog = newAndSaveSTRL(shardingTaskId, mainTaskId, false);
            runningSTRLList.add(stRunLog);

            // Both timers restart here, so the block and health checks measure from this dispatch.
            stDispatchInfo.refreshDispatchTime();
            stDispatchInfo.refreshResponseTime();
            stDispatchInfo.incPublishOwnershipTimes();
        }
    }

    /**
     * 只发布分片任务持有权（生成运行日志），不进行派发
     */
    private void publishShardingTaskOwnership(List<Long> shardingTaskIdList) {
        // 是否有重复shardingTaskId，处理一次即可
        HashSet<Long> dispatchRecord = new HashSet<>(shardingTaskIdList.size());
        // Same as bootShardingTask without the dispatch call: it checks the limit, saves a run
        // log, tracks it as running, and counts one ownership publish.
        for (Long shardingTaskId : shardingTaskIdList) {
            if (dispatchRecord.contains(shardingTaskId)) {
                continue;
            }
            dispatchRecord.add(shardingTaskId);

            // 达到重试上限则销毁，否则存入runningSTRLList
            STDispatchInfo stDispatchInfo = dispatchInfoMap.computeIfAbsent(shardingTaskId, key -> STDispatchInfo.newOne());
            if (stDispatchInfo.reachLimit(MAX_RETRY_TIMES)) {
                log.warn("WTCMainTaskExecutor detected the shardingTask[id={}] publish ownership reach max limit times:{}, now judged it can not be finished, so destroy it.", shardingTaskId, MAX_RETRY_TIMES);
                destroyShardingTaskWithoutLock(shardingTaskId);
                mtLifeCycleCallBack.onShardingTaskBeJudgedError(bizTaskId, bizSubTaskIdMap.get(shardingTaskId));
                continue;
            }

            ShardingTaskRunLog stRunLog = newAndSaveSTRL(shardingTaskId, mainTaskId, false);
            runningSTRLList.add(stRunLog);

            stDispatchInfo.refreshDispatchTime();
            stDispatchInfo.refreshResponseTime();
            stDispatchInfo.incPublishOwnershipTimes();
        }
    }

    /**
     * Sends each distinct id through the channel again without creating a run log. Failures go to
     * the redispatch queue.
     */
    private void dispatchShardingTask(List<Long> shardingTaskIdList) {
        // 是否有重复shardingTaskId，dispatch一次即可
        HashSet<Long> dispatchRecord = new HashSet<>(shardingTaskIdList.size());
        for (Long shardingTaskId : shardingTaskIdList) {
            if (dispatchRecord.contains(shardingTaskId)) {
                continue;
            }
            dispatchRecord.add(shardingTaskId);

            WTCTaskDispatchRequest dispatchReq = getDispatchReqFast(shardingTaskId);

            // dispatch 分片任务，失败丢入redispatchQueue
            STDispatchInfo stDispatchInfo = dispatchInfoMap.computeIfAbsent(shardingTaskId, key -> STDispatchInfo.newOne());

            // The timers are refreshed before dispatching, so a failed attempt also restarts the
            // block detection windows for that shard.
            stDispatchInfo.refreshDispatchTime();
            stDispatchInfo.refreshResponseTime();

            try {
                dispatchReq.putParam("WTCShardingTaskId", shardingTaskId);
                dispatchService.dispatch(dispatchReq);
            } catch (Exception exp) {
                log.error("WTCMainTaskExecutor dispatch shardingTask[id={}], but dispatch it failed, exp=\n", shardingTaskId, exp);
                push2RedispatchQueue(shardingTaskId);
                continue;
            }
        }
    }

    /**
     * @param shardingTaskId 分片任务id
     * @return 是否销毁成功
     */
    private boolean destroyShardingTaskWithLock(long shardingTaskId) {
        // Destroys a shard only if an effective log exists and no executor has claimed it; it
        // returns true only when the shard was marked ERROR. Unlike tryLock elsewhere, lock()
        // waits for the shard lock. Any Throwable is logged and turns into false.
        DLock shardingTaskLock = null;
        TXHandle txHandle = null;
        try {
            shardingTaskLock = WTCTaskLockUtils.getShardingTaskLock(shardingTaskId);
            shardingTaskLock.lock();

            ShardingTaskRunLog stRunLog = taskRepository.loadEffectiveSTRL(shardingTaskId);
            if (stRunLog == null) {
                return false;
            }

            // A filled executor id means an executor picked the shard up, so it is not destroyed
            // here.
            if (!WTCStringUtils.isEmpty(stRunLog.getExecutorId())) {
                return false;
            }

            txHandle = TX.required();
            try {
                ShardingTask newestST = taskRepository.loadST(shardingTaskId);

                // An already ended shard is left unchanged and reported as not destroyed.
                if (stDetector.isEnd(newestST)) {
                    txHandle.commit();
                    return false;
                }

                newestST.setSubTaskStatus(WTCSubTaskStatus.ERROR);
                newestST.setUpdateTime(LocalDateTime.now());

                // The old log is retired, and a new log with full progress and this instance's id
                // is saved, so the shard reads as ended instead of unclaimed.
                recycleShardingTaskOwnership(stRunLog);
                newAndSaveSTRL(shardingTaskId, mainTaskId, true);

                taskRepository.updateST(newestST);
                return true;
            } catch (Exception exp) {
                log.error("WTCMainTaskExecutor destroyShardingTaskWithLock error in transaction.", exp);
                txHandle.markRollback();
            }
        } catch (Throwable e) {
            log.error("WTCMainTaskExecutor destroyShardingTaskWithLock error", e);
        } finally {
            // The transaction is closed before the lock is released, so another holder of the
            // shard lock cannot run while this transaction is still open.
            if (txHandle != null) {
                txHandle.close();
            }
            if (shardingTaskLock != null) {
                shardingTaskLock.unlock();
                shardingTaskLock.close();
            }
        }
        return false;
    }

    /**
     * 不加锁将未结束的分片任务置为错误状态，并生成已完成的运行日志；
     * 事务失败时重新放入持有权发布队列
     * @param shardingTaskId shardingTaskId
     * @return 最新的分片任务
     */
    private ShardingTask destroyShardingTaskWithoutLock(long shardingTaskId) {
        // Called after the retry limit is reached. It returns the shard as loaded, or null if
        // loading it failed.
        try (TXHandle txHandle = TX.required()) {
            ShardingTask newestST = null;
            try {
                newestST = taskRepository.loadST(shardingTaskId);

                // An ended shard is returned untouched, so a shard that finished just before the
                // limit was hit keeps its status.
                if (stDetector.isEnd(newestST)) {
                    return newestST;
                }
                newestST.setSubTaskStatus(WTCSubTaskStatus.ERROR);
                newestST.setUpdateTime(LocalDateTime.now());

                // The completed log is saved before the status update, and both share the
                // transaction.
                newAndSaveSTRL(shardingTaskId, mainTaskId, true);

                taskRepository.updateST(newestST);

            }catch (Exception exp) {
                // After a rollback the id goes back to the republish queue. On the next pass,
                // reachLimit is still true, so the destroy is attempted again.
                txHandle.markRollback();
                // 如果事物回滚，则重新入队
                push2OwnershipRepublishQueue(shardingTaskId);
            }
            return newestST;
        }
    }

    /**
     * Copying and clearing before processing matters because bootShardingTask pushes failed ids
     * back onto this same list. Iterating the live list would hit concurrent modification, and
     * clearing afterwards would drop those new entries.
     */
    private void doRepublishOwnershipIfNeed() {
        if (!ownershipRepublishQueue.isEmpty()) {
            // 生成一个新的引用，避免后续有新shardingTaskId放入队列
            ArrayList<Long> shardingTaskIdList = new ArrayList<>(ownershipRepublishQueue);
            ownershipRepublishQueue.clear();
            bootShardingTask(shardingTaskIdList);
        }
    }

    /**
     * Copied and cleared first for the same reason: dispatchShardingTask re-adds the ids it fails
     * to send.
     */
    private void doRedispatchIfNeed() {
        if (!redispatchQueue.isEmpty()) {
            // 生成一个新的引用，避免后续有新shardingTaskId放入队列
            ArrayList<Long> shardingTaskIdList = new ArrayList<>(redispatchQueue);
            redispatchQueue.clear();
            dispatchShardingTask(shardingTaskIdList);
        }
    }

    /**
     * Called repeatedly by the parent task. It retries the queued shards, then polls every running
     * log, applies the health rules to shards whose progress has stalled, and returns the average
     * progress.
     */
    @Override
    protected int measureProgress() {
        // 先处理待重新发布持有权和待重新下发的分片任务
        doRepublishOwnershipIfNeed();
        // Both drains run before the check below, so ids that fail again are still counted as
        // pending.
        doRedispatchIfNeed();


        // Nothing running and nothing queued means every shard ended or was destroyed, so full
        // progress is reported.
        if (getReportedProgress() == MAX_PROGRESS ||
                (runningSTRLList.isEmpty() && ownershipRepublishQueue.isEmpty() && redispatchQueue.isEmpty())) {
            return MAX_PROGRESS;
        }

        // Queued ids count in the denominator with zero progress. Example: logs at 30 and 60 plus
        // one queued id give 90 / 3 = 30.
        int denominator = runningSTRLList.size() + ownershipRepublishQueue.size() + redispatchQueue.size();
        int numerator = 0;
        Iterator<ShardingTaskRunLog> iterator = runningSTRLList.iterator();
        while (iterator.hasNext()) {
            int stProgress;
            ShardingTaskRunLog stRunLog = iterator.next();
            // The held log keeps last round's values, and the freshly loaded copy is compared
            // against it.
            ShardingTaskRunLog newestSTRunLog = taskRepository.loadSTRL(stRunLog.getId());
            long shardingTaskId = newestSTRunLog.getShardingTaskId();
            // 已结束
            if (newestSTRunLog.getProgress() >= MAX_PROGRESS && stDetector.isEnd(shardingTaskId)) {
                log.info("WTCMainTaskExecutor detected WTCShardingExecutor run end, runLog:{}", newestSTRunLog);
                stProgress = MAX_PROGRESS;
                mtLifeCycleCallBack.onShardingTaskBusinessEnd(bizTaskId, bizSubTaskIdMap.get(newestSTRunLog.getShardingTaskId()), newestSTRunLog.getReportData());
                iterator.remove();
            } else if (stRunLog.getProgress() == newestSTRunLog.getProgress() && needHealthDetect(shardingTaskId)) {  // 健康检测
                // The response time is refreshed first, so the next health check on this shard
                // waits another full interval.
                updateLastResponseTime(shardingTaskId);

                log.info("WTCMainTaskExecutor detected ShardingTask[id={}] long time no response, now do detect it health status. runLog:{}", shardingTaskId, newestSTRunLog);
                boolean steCrashed = stDetector.isCrash(newestSTRunLog);
                // A log that is no longer current is taken as the executor reporting an error
                // outside the business flow.
                boolean steReportEx = !newestSTRunLog.isCurrent();

                if (steReportEx) {
                    // 执行期间不正常出错
                    if (!stDetector.isEnd(shardingTaskId)) {
                        log.info("WTCMainTaskExecutor detected WTCShardingExecutor occur unBizError, " +
                                "and the shardingTask have not be finished, now push exShardingTask to ownershipRepublishQueue. runLog:{}", newestSTRunLog);
                        // 汇报异常情况，作为历史展示
                        mtLifeCycleCallBack.onShardingTaskReportEx(bizTaskId, bizSubTaskIdMap.get(newestSTRunLog.getShardingTaskId()), null);
                        // 重新发布持有权
                        push2OwnershipRepublishQueue(shardingTaskId);
                        iterator.remove();
                    } else {
                        // 已经执行结束
                        log.info("WTCMainTaskExecutor detected WTCShardingExecutor occur unBizError, " +
                                "but the shardingTask have been finished. now retune runLog state. runLog:{}", newestSTRunLog);
                        // The shard ended anyway, so the log is made current again and keeps
                        // counting as the effective log.
                        newestSTRunLog.setCurrent(true);
                        taskRepository.updateSTRL(newestSTRunLog);
                    }
                } else if (steCrashed) {
                    if (!stDetector.isEnd(shardingTaskId)) {
                        log.info("WTCMainTaskExecutor detected WTCShardingExecutor crash, and the shardingTask have not be finished. runLog:{}", newestSTRunLog);
                        // 汇报异常情况，作为历史展示
                        mtLifeCycleCallBack.onShardingTaskCrash(bizTaskId, bizSubTaskIdMap.get(newestSTRunLog.getShardingTaskId()));
                        // The crash is stored as an exception log against the held run log and its
                        // executor id.
                        genSTCrashLog(stRunLog);

                        // With manual handling the shard stays in the running list and is checked
                        // again after the next interval, with no automatic recovery.
                        if (MANUAL_CRASH_HANDLING) {
                            // 交由人工处理
                            mtLifeCycleCallBack.opsGetOutOfBed(bizTaskId, bizSubTaskIdMap.get(newestSTRunLog.getShardingTaskId()));
                        } else {
                            // The crashed log is retired and the shard republished, which saves a
                            // new log and counts one ownership publish towards the limit.
                            recycleShardingTaskOwnership(stRunLog);
                            push2OwnershipRepublishQueue(shardingTaskId);
                            iterator.remove();
                        }
                    } else {
                        // 已经执行结束
                        log.info("WTCMainTaskExecutor detected WTCShardingExecutor crash, but the shardingTask have been finished. runLog:{}", newestSTRunLog);
                    }
                } else if (suspectedChannelBlock(newestSTRunLog)) {
                    log.info("WTCMainTaskExecutor detected shardingTask suspected block in dispatch channel. dispatch channel is reliable:{}, runLog:{}", BASED_RELIABLE_CHANNEL, newestSTRunLog);
                    mtLifeCycleCallBack.onShardingTaskSuspectedChannelBlock(bizTaskId, bizSubTaskIdMap.get(shardingTaskId));
                    // A channel block means the shard has not reached an executor after
                    // SUSPECT_CHANNEL_BLOCK_MILLIS since both its last update and its last
                    // dispatch.
                    boolean destroyed = false;
                    // 意外出错的异常日志数量
                    int accidentErrorSTELCount = taskRepository.countSTEL(shardingTaskId, false);
                    // 异常全部为意外出错且达到上限，则尝试销毁
                    if (accidentErrorSTELCount >= MAX_ACCIDENT_ERROR_TIMES &&
                            accidentErrorSTELCount == taskRepository.countAllSTEL(shardingTaskId)) {
                        // Destruction is tried only when at least MAX_ACCIDENT_ERROR_TIMES error
                        // logs exist and every one of them is an accidental error. Example: 2
                        // accidental errors out of 3 in total does not qualify.
                        log.info("WTCMainTaskExecutor detected too many accident errors[times={}] occurred in the shardingTask[id={}], " +
                                "now judged it can not be finished and try to destroy it.", accidentErrorSTELCount, shardingTaskId);

                        destroyed = destroyShardingTaskWithLock(shardingTaskId);
                        log.info("WTCMainTaskExecutor destroy shardingTask[id={}] result: {}", shardingTaskId, destroyed);
                        if (destroyed) {
                            mtLifeCycleCallBack.onShardingTaskBeJudgedError(bizTaskId, bizSubTaskIdMap.get(shardingTaskId));
                            iterator.remove();
                        }
                    }

                    // With a reliable channel the shard is never re-sent. Resetting the dispatch
                    // time only restarts the waiting window.
                    if (BASED_RELIABLE_CHANNEL) {
                        updateLastDispatchTime(shardingTaskId);
                    } else if (!destroyed) {
                        // 仍在通道中则等待，否则重新dispatch
                        if (shardingTaskRemainInDispatchChannel(shardingTaskId)) {
                            updateLastDispatchTime(shardingTaskId);
                        } else {
                            // Not re-sent when it was just destroyed, so a destroyed shard never
                            // goes back to the redispatch queue.
                            log.info("WTCMainTaskExecutor detected shardingTask not remain in dispatch channel. " +
                                    "so decide redispatch it. runlog:{}", newestSTRunLog);
                            push2RedispatchQueue(shardingTaskId);
                        }
                    }
                } else if (suspectedBizBlock(stRunLog, newestSTRunLog)) {
                    log.info("WTCMainTaskExecutor detected WTCShardingExecutor suspected block in biz, runLog:{}", newestSTRunLog);
                    // The callback decides whether a shard that is stuck in business logic is
                    // re-sent. Either way the dispatch time is reset, so the next business-block
                    // check starts a fresh window.
                    if (mtLifeCycleCallBack.onShardingTaskSuspectedBizBlock(bizTaskId, bizSubTaskIdMap.get(newestSTRunLog.getShardingTaskId()))) {
                        log.info("WTCMainTaskExecutor determined push shardingTask to redispatchQueue, runLog:{}", newestSTRunLog);
                        push2RedispatchQueue(shardingTaskId);
                    }
                    updateLastDispatchTime(shardingTaskId);
                }

                stProgress = newestSTRunLog.getProgress();
                // A log at full progress whose shard has not ended counts as 99, so the main task
                // cannot reach full progress early.
                stProgress = stProgress == MAX_PROGRESS ? 99 : stProgress;
            } else {
                // A progress change counts as a response and delays the next health check.
                if (stRunLog.getProgress() != newestSTRunLog.getProgress()) {
                    updateLastResponseTime(shardingTaskId);
                }
                stProgress = newestSTRunLog.getProgress();
                stProgress = stProgress == MAX_PROGRESS ? 99 : stProgress;
            }
            numerator += stProgress;
            // The held log takes the newest values, so the next round's stall comparison is made
            // against this round's progress.
            stRunLog.recoverFieldBy(newestSTRunLog);
        }

        // Integer division rounds down, so the result reaches MAX_PROGRESS only through the early
        // return above.
        int curProgress = numerator / denominator;
        mtLifeCycleCallBack.onMeasureOneTimeEnd(bizTaskId, curProgress);
        return curProgress;
    }

    /**
     * 判定分片任务是否仍在消息通道中
     *
     * @param shardingTaskId 分片任务id
     * @return 仅当分片任务id为0时为true
     */
    private boolean shardingTaskRemainInDispatchChannel(long shardingTaskId) {
        return ((shardingTaskId == 0));
    }


    /**
     * Completion depends only on the progress last reported, which reaches the maximum through
     * measureProgress.
     */
    @Override
    protected boolean isDone() {
        // progress 等于100即代表完成
        if (getReportedProgress() == MAX_PROGRESS) {
            return true;
        }
        return false;
    }

    /**
     * The exception log links the shard and the crashed run log and names the executor id recorded
     * on that log.
     */
    private void genSTCrashLog(ShardingTaskRunLog stRunLog) {
        ShardingTaskExLog exLog = new ShardingTaskExLog();
        exLog.setShardingTaskId(stRunLog.getShardingTaskId());
        exLog.setStRunLogId(stRunLog.getId());
        exLog.setExStr("WTCMainTaskExecutor detected WTCShardingTaskExecutor[" + stRunLog.getExecutorId() + "] carshed.");
        taskRepository.saveSTEL(exLog);
    }

    /**
     * Works out the final status, passes every effective run log to the end callback, and then
     * persists the status with the end date and finished count.
     */
    @Override
    protected void done(boolean stopFlag) {
        MainTask mainTask = taskRepository.loadMT(mainTaskId);

        // This is computed before the callback, so the callback receives the status that is then
        // written below.
        WTCTaskStatus tarStatus = judgeTaskEndStatus(mainTask);
        // 获取所有 effective shardingTaskRunLog，通知主任务结束
        List<ShardingTaskRunLog> strlList = taskRepository.loadAllEffectiveSTRL(mainTaskId);
        // The request params are put in a thread-local holder for the duration of the callback and
        // removed afterwards.
        MainTaskLifeCycleCallBack.reqParamsHolder.set(this.taskReq.getParams());
        Map<String, Object> returnData = mtLifeCycleCallBack.onMainTaskEnd0(bizTaskId, category, tarStatus, strlList);
        MainTaskLifeCycleCallBack.reqParamsHolder.remove();
        // Data returned by the callback is passed back to the scheduler as custom data. A null
        // result leaves it unchanged.
        if (returnData != null) {
            // 更新调度模块的params
            feedbackCustomdata(returnData);
        }

        advanceMTStatus(tarStatus, true);
    }


    /**
     * 根据分片任务情况判定主任务的结束状态
     *
     * @param mainTask 主任务
     * @return 确定的结束状态
     */
    private WTCTaskStatus judgeTaskEndStatus(MainTask mainTask) {
        // An already ended status, or any shard still unfinished, keeps the current status.
        WTCTaskStatus curStatus = mainTask.getTaskStatus();
        WTCTaskStatus tarStatus = curStatus;
        // 已是结束状态或仍有未结束的分片任务，则不变化
        if (curStatus.isEnd() || taskRepository.existNotEndST(mainTaskId)) {
            return tarStatus;
        }

        // 如果被终止中，则标记为终止
        if (curStatus == WTCTaskStatus.TERMINATING) {
            // A stop that was requested earlier becomes TERMINATED once no shard is left
            // unfinished.
            tarStatus = WTCTaskStatus.TERMINATED;
        } else {
            int stCount = taskRepository.countST(mainTaskId);
            // 错误状态shardingTask数量
            int errorSTCount = taskRepository.countErrorST(mainTaskId);

            // Example: 5 shards with 5 errors give ALL_ERROR; 5 with 2 give PARTIALLY_FINISHED; 0
            // shards give ALL_FINISHED.
            if (stCount == 0) {
                tarStatus = WTCTaskStatus.ALL_FINISHED;
            } else if (stCount == errorSTCount) {
                tarStatus = WTCTaskStatus.ALL_ERROR;
            } else if (errorSTCount != 0) {
                tarStatus = WTCTaskStatus.PARTIALLY_FINISHED;
            } else {
                tarStatus = WTCTaskStatus.ALL_FINISHED;
            }
        }
        return tarStatus;
    }

    /**
     * Checked by the parent task. A stop recorded on the main task returns true without writing a
     * status. A timeout or a stop from the scheduler writes a status and also returns true.
     */
    @Override
    protected boolean isStop() {
        // 检测任务是否需要停止
        // true : 停止
        // false : 继续运行
        boolean stop = mtDetector.isStop(mainTaskId);
        if (stop) {
            return true;
        }

        // On timeout the scheduler flag is not consulted; control falls through to the stop
        // handling below.
        if (LocalDateTime.now().isAfter(timeoutTime)) {
            log.info("WTCMainTaskExecutor detected mainTask[id={}] timeout, now stop it.", mainTaskId);
        } else if (!TaskHelper.isStop(taskId)) {
            return false;
        }

        // stopNow from the parent decides between ending at once as TERMINATED and entering
        // TERMINATING, which judgeTaskEndStatus later turns into TERMINATED.
        if (stopNow()) {
            advanceMTStatus(WTCTaskStatus.TERMINATED, true);
        } else {
            advanceMTStatus(WTCTaskStatus.TERMINATING, false);

            mtLifeCycleCallBack.onAcceptTerminating(bizTaskId, category);
            reportProgress(1,
                    ResManager.loadKDString("任务终止中", "WTCInstrumentedDispatcher_4", "wtc-wtbs-business", new Object[0]),
                    null
            );
        }
        return true;
    }

    /**
     * Fills the weak cache from sharding tasks that are already loaded, avoiding a repository read
     * in getDispatchReqFast.
     */
    private void buildFastDispatchReqMap(List<ShardingTask> needBootShardingTask) {
        for (ShardingTask shardingTask : needBootShardingTask) {
            long shardingTaskId = shardingTask.getId();
            WTCTaskDispatchRequest dispatchReq = (WTCTaskDispatchRequest) WTCSerializationUtils.deSerializeFromBase64(shardingTask.getDispatchReqStr());
            dispatchReqFastHolder.put(shardingTaskId, new WeakReference<>(dispatchReq));
        }
    }

    /**
     * Returns the cached request, or reloads it when the entry is missing or was collected. The
     * cached object is changed in place by the request attach below and by the putParam calls of
     * its callers.
     */
    private WTCTaskDispatchRequest getDispatchReqFast(Long shardingTaskId) {
        WeakReference<WTCTaskDispatchRequest> dispatchReqWrapper = dispatchReqFastHolder.get(shardingTaskId);
        WTCTaskDispatchRequest dispatchReq = dispatchReqWrapper == null ? null : dispatchReqWrapper.get();
        if (dispatchReq == null) {
            ShardingTask shardingTask = taskRepository.loadST(shardingTaskId);
            dispatchReq = (WTCTaskDispatchRequest) WTCSerializationUtils.deSerializeFromBase64(shardingTask.getDispatchReqStr());
            dispatchReqFastHolder.put(shardingTaskId, new WeakReference<>(dispatchReq));
        }
        dispatchReq.setTaskRequest(taskReq);
        return dispatchReq;
    }

    /**
     * Persists a status change. Only with isEnd set are the end date, time cost and finished count
     * filled in; for example, 10 shards in total with 3 not ended give 7 finished.
     */
    private MainTask advanceMTStatus(WTCTaskStatus status, boolean isEnd) {
        LocalDateTime now = LocalDateTime.now();
        MainTask mainTask = taskRepository.loadMT(mainTaskId);
        if (isEnd) {
            mainTask.setEndDate(now);
            mainTask.setTimeCost(getMillisBetween(mainTask.getStartDate(), now));

            int notEndSTCount = taskRepository.countNotEndST(mainTaskId);
            mainTask.setFinishedShardingTask(mainTask.getTotalShardingTask() - notEndSTCount);
        }
        mainTask.setTaskStatus(status);
        mainTask.setUpdateTime(now);
        taskRepository.updateMT(mainTask);
        return mainTask;
    }

    /**
     * Retires a run log: it is no longer current and carries an end time. This change is what
     * makes it stop counting as effective.
     */
    private void recycleShardingTaskOwnership(ShardingTaskRunLog stRunLog) {
        LocalDateTime now = LocalDateTime.now();
        stRunLog.setCurrent(false);
        stRunLog.setEndTime(now);
        stRunLog.setUpdateTime(now);
        taskRepository.updateSTRL(stRunLog);
    }

    /**
     * 新建并保存分片任务运行日志，沿用上一次失败运行日志的汇报数据
     */
    private ShardingTaskRunLog newAndSaveSTRL(long shardingTaskId, long mainTaskId, boolean fillExecutorId) {
        // The new log inherits the report data of the last failed log, so business data from an
        // earlier attempt carries over to the next executor.
        ShardingTaskRunLog lastSTRL = taskRepository.loadLastFailSTRL(shardingTaskId);
        String preTimeReportData = null;
        if (lastSTRL != null) {
            preTimeReportData = lastSTRL.getReportData();
        }
        ShardingTaskRunLog stRunLog = ShardingTaskRunLog.newInstance(mainTaskId, shardingTaskId, preTimeReportData);
        // Destroy paths ask for this, so the log reads as complete and claimed by this instance
        // instead of waiting for an executor.
        if (fillExecutorId) {
            stRunLog.setProgress(MAX_PROGRESS);
            stRunLog.setExecutorId(Instance.getInstanceId());
        }
        taskRepository.saveSTRL(stRunLog);
        return stRunLog;
    }

    /**
     * 根据任务请求生成主任务
     */
    public static MainTask genBaseMainTask(String taskReqStr) {
        // Builds an unsaved main task in NEW status with zero counts; the real id and shard total
        // are set after saveMT in restartDetectAndSaveTask.
        WTCTaskRequestStd taskReq = (WTCTaskRequestStd) WTCSerializationUtils.deSerializeFromBase64(taskReqStr);
        LocalDateTime now = LocalDateTime.now();

        MainTask mainTask = new MainTask();
        mainTask.setTaskReqStr(taskReqStr);
        mainTask.setId(0L);
        mainTask.setBizTaskId(taskReq.getTaskId());
        mainTask.setCategory(taskReq.getCategory());
        mainTask.setTimeoutInSecond(taskReq.getTimeoutInSecond());
        mainTask.setHasShardingTask(true);
        mainTask.setTotalShardingTask(0);
        mainTask.setCreatorId(taskReq.getCreatorId());
        mainTask.setCreateTime(now);
        mainTask.setStartDate(now);
        mainTask.setEndDate(null);
        mainTask.setTimeCost(0);
        mainTask.setTaskStatus(WTCTaskStatus.NEW);
        mainTask.setFinishedShardingTask(0);
        mainTask.setUpdateTime(now);

        return mainTask;
    }

    /**
     * 从任务参数中取出派发请求列表，生成分片任务并分批保存
     *
     * @return 保存的分片任务数量
     */
    public static int genAndSaveShardingTaskList(Map<String, Object> params, long mtId) {
        // The serialized list is removed from params. A blank value throws, which inside the save
        // transaction rolls back the main task.
        String dispatchReqListStr = (String) params.remove("WTCTaskDispatchRequest");
        if (StringUtils.isBlank(dispatchReqListStr)) {
            throw new WTCException(WTCStringUtils.format("WTCMainTaskExecutor could not get dispatchReq[%s] in task params",
                    "WTCTaskDispatchRequest"));
        }

        LocalDateTime now = LocalDateTime.now();
        List<WTCTaskDispatchRequest> dispatchReqList = (List<WTCTaskDispatchRequest>) WTCSerializationUtils.deSerializeFromBase64(dispatchReqListStr);
        dispatchReqListStr = null;
        int cnt = 0;
        List<ShardingTask> tmp = new ArrayList<>(16);
        // Each request is removed from the deserialized list as soon as its shard has been built,
        // so the list shrinks during the loop.
        for (Iterator<WTCTaskDispatchRequest> iterator = dispatchReqList.iterator(); iterator.hasNext(); ) {
            WTCTaskDispatchRequest req =  iterator.next();
            iterator.remove();
            ShardingTask shardingTask = new ShardingTask();
            shardingTask.setDispatchReqStr(WTCSerializationUtils.serializeToBase64(req));
            shardingTask.setId(0L);
            shardingTask.setMainTaskId(mtId);
            shardingTask.setBizSubTaskId(req.getShardingTask().getSubTaskId());
            shardingTask.setIndex(req.getShardingTask().getIndex());
            shardingTask.setCreateTime(now);
            shardingTask.setSubTaskStatus(WTCSubTaskStatus.NEW);
            shardingTask.setUpdateTime(now);
            tmp.add(shardingTask);
            // Saves in batches. Example with a batch size of 50: 120 requests are saved as 50, 50
            // and 20, and 120 is returned.
            if (tmp.size() >= ST_BATCH_STORE_SIZE) {
                taskRepository.saveST(tmp);
                cnt += tmp.size();
                tmp.clear();
            }
        }
        // The last partial batch is saved here. An empty request list saves nothing and returns 0.
        if (!tmp.isEmpty()){
            taskRepository.saveST(tmp);
            cnt += tmp.size();
        }
        return cnt;
    }


    /**
     * Builds unsaved shards with main task id 0 and saves nothing.
     */
    @Deprecated
    public static List<ShardingTask> genShardingTaskList(String dispatchReqListStr) {
        LocalDateTime now = LocalDateTime.now();
        List<WTCTaskDispatchRequest> dispatchReqList = (List<WTCTaskDispatchRequest>) WTCSerializationUtils.deSerializeFromBase64(dispatchReqListStr);
        log.info("WTCMainTaskExecutor accept shardingList:{}", dispatchReqList);
        return dispatchReqList.stream().map(req -> {
            ShardingTask shardingTask = new ShardingTask();
            shardingTask.setDispatchReqStr(WTCSerializationUtils.serializeToBase64(req));
            shardingTask.setId(0L);
            shardingTask.setMainTaskId(0L);
            shardingTask.setBizSubTaskId(req.getShardingTask().getSubTaskId());
            shardingTask.setIndex(req.getShardingTask().getIndex());
            shardingTask.setCreateTime(now);
            shardingTask.setSubTaskStatus(WTCSubTaskStatus.NEW);
            shardingTask.setUpdateTime(now);
            return shardingTask;
        }).collect(Collectors.toList());
    }

    private void updateLastDispatchTime(long shardingTaskId) {
        dispatchInfoMap.computeIfAbsent(shardingTaskId, key -> STDispatchInfo.newOne()).refreshDispatchTime();
    }

    private void updateLastResponseTime(long shardingTaskId) {
        dispatchInfoMap.computeIfAbsent(shardingTaskId, key -> STDispatchInfo.newOne()).refreshResponseTime();
    }

    /**
     * True once more than HEALTH_DETECT_INTERVAL_MILLIS have passed since the last recorded
     * response; a shard with no entry gets one stamped now and returns false.
     */
    private boolean needHealthDetect(long shardingTaskId) {
        return dispatchInfoMap.computeIfAbsent(shardingTaskId, key -> STDispatchInfo.newOne())
                .distanceLastResponseTimeReached(HEALTH_DETECT_INTERVAL_MILLIS);
    }

    /**
     * Converts both times through WTCDateUtils to epoch milliseconds and returns the difference,
     * used as the main task time cost.
     */
    private static long getMillisBetween(LocalDateTime begin, LocalDateTime end) {
        long beginTime = WTCDateUtils.toDate(begin).getTime();
        long endTime = WTCDateUtils.toDate(end).getTime();
        return endTime - beginTime;
    }

    /**
     * 分片任务的派发信息：最后响应时间、最后派发时间、持有权发布次数
     */
    private static class STDispatchInfo {
        /**
         * Both times start at creation. A shard's first block or health check therefore measures
         * from when this entry was created, which for shards adopted in boot is the boot time.
         */
        private LocalDateTime lastResponseTime;
        private LocalDateTime lastDispatchTime;
        private int publishOwnershipTimes;

        public STDispatchInfo() {
            LocalDateTime now = LocalDateTime.now();
            this.lastResponseTime = now;
            this.lastDispatchTime = now;
            this.publishOwnershipTimes = 0;
        }

        public static STDispatchInfo newOne() {
            return new STDispatchInfo();
        }

        /**
         * Seeds the ownership count with runs from before a restart.
         */
        public static STDispatchInfo newOne(int dispatchTimes) {
            STDispatchInfo stDispatchInfo = new STDispatchInfo();
            stDispatchInfo.publishOwnershipTimes = dispatchTimes;
            return stDispatchInfo;
        }

        public void refreshDispatchTime() {
            this.lastDispatchTime = LocalDateTime.now();
        }

        public void refreshResponseTime() {
            this.lastResponseTime = LocalDateTime.now();
        }

        public boolean distanceLastResponseTimeReached(long millis) {
            long begin = WTCDateUtils.toDate(this.lastResponseTime).getTime();
            long now = new Date().getTime();
            // A strict comparison, so a gap exactly equal to the interval does not trigger.
            return now - begin > millis;
        }

        public long getLastDispatchTimeMillis() {
            return WTCDateUtils.toDate(this.lastDispatchTime).getTime();
        }

        /**
         * Example: a limit of 1 is reached after a single publish.
         */
        public boolean reachLimit(int limit) {
            return publishOwnershipTimes >= limit;
        }

        public void incPublishOwnershipTimes() {
            publishOwnershipTimes++;
        }
    }

    /**
     * Applies only while no executor has claimed the log. It requires the channel threshold to
     * have passed since both the log's last update and the last dispatch.
     */
    private boolean suspectedChannelBlock(ShardingTaskRunLog stRunLog) {
        if (!stDetector.isArriveExecutor(stRunLog)) {
            long shardingTaskId = stRunLog.getShardingTaskId();
            long lastDispatchTime = dispatchInfoMap.computeIfAbsent(shardingTaskId, key -> STDispatchInfo.newOne()).getLastDispatchTimeMillis();
            long lastUpdateTime = WTCDateUtils.toDate(stRunLog.getUpdateTime()).getTime();
            long currentTimeMillis = System.currentTimeMillis();
            // 距离最后更新和最后一次派发都已超过SUSPECT_CHANNEL_BLOCK_MILLIS
            return (currentTimeMillis - lastUpdateTime >= SUSPECT_CHANNEL_BLOCK_MILLIS) && currentTimeMillis - lastDispatchTime >= SUSPECT_CHANNEL_BLOCK_MILLIS;
        }
        return false;
    }

    private boolean suspectedBizBlock(ShardingTaskRunLog oldSTRunLog, ShardingTaskRunLog newestSTRunLog) {
        // Applies only after an executor has claimed the log and progress is unchanged since last
        // round. It requires SUSPECT_BIZ_BLOCK_MILLIS since both the last dispatch and the last
        // update.
        if (stDetector.isArriveExecutor(newestSTRunLog) && newestSTRunLog.getProgress() == oldSTRunLog.getProgress()) {
            long shardingTaskId = newestSTRunLog.getShardingTaskId();
            long lastDispatchTime = dispatchInfoMap.computeIfAbsent(shardingTaskId, key -> STDispatchInfo.newOne()).getLastDispatchTimeMillis();
            long lastUpdateTime = WTCDateUtils.toDate(newestSTRunLog.getUpdateTime()).getTime();
            long currentTimeMillis = System.currentTimeMillis();
            // 距离最后一次派发和最后更新都已超过SUSPECT_BIZ_BLOCK_MILLIS
            return currentTimeMillis - lastDispatchTime >= SUSPECT_BIZ_BLOCK_MILLIS && currentTimeMillis - lastUpdateTime >= SUSPECT_BIZ_BLOCK_MILLIS;
        }
        return false;
    }

    /**
     * Duplicates are allowed here. dispatchShardingTask skips repeated ids when it drains the
     * queue.
     */
    private void push2RedispatchQueue(long shardingTaskId) {
        redispatchQueue.add(shardingTaskId);
    }

    /**
     * Duplicates are allowed here as well. bootShardingTask dispatches each id once per drain.
     */
    private void push2OwnershipRepublishQueue(long shardingTaskId) {
        ownershipRepublishQueue.add(shardingTaskId);
    }

}
