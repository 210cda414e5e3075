/*
 * Runs one shard of a WTC task delivered as a scheduler or message job, and records its lifecycle
 * through a shared task repository. execute turns the incoming parameter map into a WTCTaskParam.
 * doExecute then loads the main and sharding task, and selfDetect claims the shard under a
 * distributed lock by writing this instance's id onto the effective run log. Only after a
 * successful claim is the subclass's execute called, with this executor registered in
 * WTCShardingTaskHelper so that business code can report progress or stop by sub-task id. Exit
 * paths ack the message when the shard is settled and deny it, after a pause, when it should be
 * delivered again.
 */
package kd.wtc.wtbs.business.task.executor;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dlock.DLock;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.instance.Instance;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mq.MessageAcker;
import kd.bos.schedule.api.ShardingParam;
import kd.bos.schedule.api.ShardingTask;
import kd.bos.schedule.executor.AbstractTask;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.helper.WTCTaskInstanceHelper;
import kd.wtc.wtbs.business.task.WTCTaskObjectFactory;
import kd.wtc.wtbs.business.task.base.ErrorMsgUtils;
import kd.wtc.wtbs.business.task.base.MainTask;
import kd.wtc.wtbs.business.task.base.MainTaskDetector;
import kd.wtc.wtbs.business.task.base.MainTaskDetectorImpl;
import kd.wtc.wtbs.business.task.base.ShardingTaskDetector;
import kd.wtc.wtbs.business.task.base.ShardingTaskDetectorImpl;
import kd.wtc.wtbs.business.task.base.ShardingTaskExLog;
import kd.wtc.wtbs.business.task.base.ShardingTaskProgressReporter;
import kd.wtc.wtbs.business.task.base.ShardingTaskProgressReporterImpl;
import kd.wtc.wtbs.business.task.base.ShardingTaskRunLog;
import kd.wtc.wtbs.business.task.base.TaskRepository;
import kd.wtc.wtbs.business.task.base.TaskRepositoryImpl;
import kd.wtc.wtbs.business.task.base.WTCTaskLockUtils;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.executor.center.WTCMainExecutorRecycler;
import kd.wtc.wtbs.business.task.repository.std.WTCCalTaskRepository;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;
import kd.wtc.wtbs.common.util.WTCSerializationUtils;
import kd.wtc.wtbs.common.util.WTCStringUtils;

/**
 * WTC Sharding任务抽象
 */
public abstract class WTCShardingAbleTask extends AbstractTask implements ShardingTask {

    protected static final Log log = LogFactory.getLog(WTCShardingAbleTask.class);
    /**
     * Maximum number of stack-trace lines copied into an error log; the default is 50.
     */
    private static int MAX_ERROR_MSG_LINE;
    /**
     * Pause taken before denying a message; the default of 5,000,000,000 ns is 5 seconds.
     */
    private static long PARK_NANOS_BEFORE_DENY_MESSAGE;
    /**
     * When true, an executor that finds no effective run log, or a shard already claimed, asks the
     * main executor recycler to boot the main task; the default is true.
     */
    private static boolean AWAKEN_MAIN_EXECUTOR_ON_ACCEPT_PREEMPTED_SHARDING;
    /**
     * Pause after that wake-up call; the default of 10,000,000,000 ns is 10 seconds.
     */
    private static long PARK_NANOS_AFTER_AWAKE_MAIN_EXECUTOR;
    /**
     * The repository, and the detectors and reporter built on it, are static, so all executors in
     * the JVM share them.
     */
    private static final TaskRepository taskRepository = TaskRepositoryImpl.getInstance();
    private static final MainTaskDetector mtDetector = new MainTaskDetectorImpl(taskRepository);
    private static final ShardingTaskDetector stDetector = new ShardingTaskDetectorImpl(taskRepository);
    private static final ShardingTaskProgressReporter stReporter = new ShardingTaskProgressReporterImpl(taskRepository);

    static {
        // System properties are read once when the class loads, so a change needs a restart; a
        // value that does not parse makes class initialization fail.
        MAX_ERROR_MSG_LINE = Integer.parseInt(System.getProperty("wtc.task.st.max.stacktrace", "50"));
        PARK_NANOS_BEFORE_DENY_MESSAGE = Long.parseLong(System.getProperty("wtc.task.st.park.nanos.befoer.deny", "5000000000"));
        AWAKEN_MAIN_EXECUTOR_ON_ACCEPT_PREEMPTED_SHARDING = Boolean.parseBoolean(System.getProperty("wtc.task.st.enable.awaken.master", "true"));
        PARK_NANOS_AFTER_AWAKE_MAIN_EXECUTOR = Long.parseLong(System.getProperty("wtc.task.st.park.nanos.after.awake.master", "10000000000"));
    }

    /**
     * isStop queries by this id, so it is 0 until initRunEvn succeeds.
     */
    private long mainTaskId;

    /**
     * Status and times are changed on this object in memory, then saved with updateST.
     */
    private kd.wtc.wtbs.business.task.base.ShardingTask shardingTask;
    /**
     * Taken first from the WTCShardingTaskId parameter so that early error logs carry an id, then
     * replaced by the loaded record's id.
     */
    private long shardingTaskId;
    /**
     * Business sub-task id from the subTaskId parameter; it keys the helper registry and the
     * isBizEnd check.
     */
    private long bizSubTaskId;
    /**
     * Loaded in selfDetect and null before that, so genSTExLog must not be asked to link it
     * earlier.
     */
    private ShardingTaskRunLog stRunLog;

    /**
     * Null unless setMessageAckInfo was called, in which case ackST and denyST do nothing.
     */
    private MessageAcker messageAcker;
    private String messageId;

    /**
     * 用户主动终止任务时使用的错误码
     */
    private static final String TASK_STOPPED_BY_USER = "TASK_STOPED_BY_USER";

    /**
     * Both values are required together; a null in either throws before any field changes, so a
     * half-set pair cannot occur.
     */
    public void setMessageAckInfo(MessageAcker messageAcker, String messageId) {
        if (messageAcker == null || messageId == null) {
            throw new IllegalArgumentException("Can not allow null arguments, messageAcker=" + messageAcker + ", messageId=" + messageId);
        }
        this.messageAcker = messageAcker;
        this.messageId = messageId;
    }

    /**
     * Parks the calling thread for PARK_NANOS_BEFORE_DENY_MESSAGE, then returns the message for
     * redelivery; without ack info it neither parks nor denies.
     */
    private void denyST() {
        if (messageAcker != null) {
            LockSupport.parkNanos(PARK_NANOS_BEFORE_DENY_MESSAGE);
            messageAcker.deny(messageId);
        }
    }

    /**
     * Confirms the message so it is not delivered again; used once the shard is finished,
     * terminated or already found ended.
     */
    private void ackST() {
        if (messageAcker != null) {
            messageAcker.ack(messageId);
        }
    }

    /**
     * Entry without sharding information; the shardingParam in the resulting WTCTaskParam stays
     * null.
     */
    @Override
    public void execute(RequestContext requestContext, Map<String, Object> params) throws KDException {
        execute(requestContext, params, null);
    }

    @Override
    public void execute(RequestContext requestContext, Map<String, Object> params, ShardingParam shardingParam) throws KDException {
        // An absent key gives 0, which only serves to label errors raised before initRunEvn.
        shardingTaskId = (Long) params.getOrDefault("WTCShardingTaskId", 0L);
        final WTCTaskParam taskParam;
        // 解析参数，确定本次执行的任务
        try {
            log.info("WTCShardingExecutor accept task[shardingTaskId={}] and then begin parse param.\n requestContext:{}\n params:{}\n shardingParam:{}", shardingTaskId, requestContext, params, shardingParam);
            // Parsing removes the keys it reads, so the caller's map is changed and afterwards
            // holds only custom entries.
            taskParam = parseParams(params, shardingParam);
            log.info("WTCShardingExecutor parse param success, taskParam:{}", taskParam);
        } catch (Throwable throwable) {
            // Any parse failure is reported without a run log link, and the message is denied so
            // it can come back later.
            log.warn("WTCShardingExecutor parse param failed, now exist execute. throwable:", throwable);
            ShardingTaskExLog exLog = new ShardingTaskExLog();
            exLog.setShardingTaskId(shardingTaskId);
            exLog.setExStr(ErrorMsgUtils.getStackTraceMessage(throwable, MAX_ERROR_MSG_LINE));
            stReporter.reportError(exLog);
            denyST();
            return;
        }

        // Called outside the try because doExecute handles its own failures.
        doExecute(requestContext, taskParam);
    }

    /**
     * The main task is looked up by its id and category, then the sharding task under it by
     * business sub-task id. Fields are assigned only after both loads succeed, so a failure leaves
     * the earlier values in place.
     */
    private void initRunEvn(WTCTaskParam taskParam) {
        MainTask mainTask = taskRepository.loadMT(taskParam.getMainTaskId(), taskParam.getTaskCategory());
        if (mainTask == null) {
            throw new IllegalStateException("WTCShardingExecutor can not find mainTask by bizTaskId=" + taskParam.getMainTaskId() + ", category=" + taskParam.getTaskCategory());
        }
        kd.wtc.wtbs.business.task.base.ShardingTask chkShardingTask = taskRepository.loadST(mainTask.getId(), taskParam.getTaskId());
        if (chkShardingTask == null) {
            throw new IllegalStateException("WTCShardingExecutor can not find shardingTask by mainTaskId=" + mainTask.getId() + ", bizSubTaskId=" + taskParam.getTaskId());
        }
        bizSubTaskId = taskParam.getTaskId();
        mainTaskId = mainTask.getId();
        shardingTask = chkShardingTask;
        // Lock, run-log and error calls from here on use the stored record's id rather than the
        // parameter value.
        shardingTaskId = shardingTask.getId();
    }

    /**
     * Works in three phases: load the tasks, claim the shard in selfDetect, then run the business
     * code and save the outcome. A load failure denies the message, and a failed claim returns
     * without further action.
     */
    public void doExecute(RequestContext requestContext, WTCTaskParam taskParam) {
        boolean shouldExecute;
        try {
            // 初始化运行环境
            initRunEvn(taskParam);
            log.info("WTCShardingExecutor init run time environment success, mainTaskId={}, shardingTask={}, shardingTaskId={}, bizSubTaskId={}", mainTaskId, shardingTask, shardingTaskId, bizSubTaskId);
            // Stays false until selfDetect claims the shard; the outer catch uses it to decide
            // whether a claimed run log must be released.
            shouldExecute = false;
        } catch (Throwable throwable) {
            // 初始化运行环境失败，拒绝接单
            log.warn("WTCShardingExecutor init run time environment failed, now exist execute. throwable:", throwable);
            // Passes false because no run log has been loaded yet.
            ShardingTaskExLog stExLog = genSTExLog("WTCShardingExecutor init run time environment failed.", throwable, false);
            stReporter.reportError(stExLog);
            denyST();
            return;
        }

        try {
            // Every false result from selfDetect has already acked or denied the message, so
            // returning here leaves the message alone.
            shouldExecute = selfDetect();
            log.info("WTCShardingExecutor try to preempt executive power of shardingTask[id={}], preempt result:{}", shardingTaskId, shouldExecute);
            if (!shouldExecute) {
                log.info("WTCShardingExecutor can not preempt executive power, taskParam:{}", taskParam);
                return;
            }

            // When the main task is reported stopped, the hook decides whether the business code
            // still runs; the default hook answers true.
            if (isStop() || isTimeOut()) {
                boolean stillExecuteBizCode = true;
                try {
                    // If the hook throws, its wrapper logs the error and returns false, so the
                    // shard is then marked terminated.
                    stillExecuteBizCode = onSubTaskTerminatedBeforeExecute0(taskParam);
                } catch (Throwable throwable) {
                    log.info("WTCShardingExecutor execute onSubTaskTerminatedBeforeExecute failed, taskParam:{}. ", taskParam);
                }
                if (stillExecuteBizCode) {
                    log.info("WTCShardingExecutor detected shardingTask should be terminate, taskParam:{}. but decision still execute the bizCode", taskParam);
                } else {
                    log.info("WTCShardingExecutor detected shardingTask should be terminate, taskParam:{}. decision skip execute the bizCode", taskParam);
                    // Skip path: marks the shard TERMINATED at full progress, saves the run log
                    // and then the sharding task, and acks so the message is not retried.
                    LocalDateTime now = LocalDateTime.now();
                    shardingTask.setEndDate(now);
                    shardingTask.setSubTaskStatus(WTCSubTaskStatus.TERMINATED);
                    shardingTask.setUpdateTime(now);
                    stRunLog.setProgress(100);
                    stRunLog.setEndTime(now);
                    stRunLog.setUpdateTime(now);
                    stReporter.reportProgress(stRunLog);
                    taskRepository.updateST(shardingTask);
                    ackST();
                    return;
                }
            }

            WTCSubTaskStatus shardingTaskStatus;
            // Registers this executor so that WTCShardingTaskHelper calls made inside execute can
            // reach its run log; the finally removes the entry however execute ends.
            WTCShardingTaskHelper.holder.put(bizSubTaskId, this);
            try {
                log.info("WTCShardingExecutor is all ready to execute biz code.");
                execute(requestContext, taskParam);
                log.info("WTCShardingExecutor execute biz code success.");
                shardingTaskStatus = WTCSubTaskStatus.FINISHED;
            } catch (Throwable throwable) {
                log.warn("WTCShardingExecutor biz error. shardingTask={}, taskParam={}, requestContext={}, ex={}", shardingTask, taskParam, requestContext, throwable);
                shardingTaskStatus = WTCSubTaskStatus.ERROR;
                if (isUserTerminate(throwable)) {
                    stReporter.reportError(genSTExLog("WTCShardingExecutor biz response terminate.", throwable, true));
                    shardingTaskStatus = WTCSubTaskStatus.TERMINATED;
                } else {
                    // A retry goes to the outer catch, which reports the error, releases the
                    // claimed run log and denies the message. The stored status stays RUNNING as
                    // written by selfDetect.
                    boolean retry = retry0(taskParam, throwable);
                    if (retry) {
                        log.info("WTCShardingExecutor biz error, but biz want retry this sharding. shardingTask={}, taskParam={}, requestContext={}", shardingTask, taskParam, requestContext);
                        throw throwable;
                    }
                    boolean toEnd = onBizCodeError0(taskParam, throwable);
                    if (toEnd) {
                        log.info("WTCShardingExecutor biz error, but biz want this sharding to finish state. shardingTask={}, taskParam={}, requestContext={}", shardingTask, taskParam, requestContext);
                        shardingTaskStatus = WTCSubTaskStatus.FINISHED;
                    }
                    // The error log is written whether the final status is ERROR or FINISHED.
                    stReporter.reportError(genSTExLog("WTCShardingExecutor biz error.", throwable, true));
                }
            } finally {
                WTCShardingTaskHelper.holder.remove(bizSubTaskId);
            }
            // Common close for a normal return or a handled error: full progress and end time on
            // both records, run log reported before the sharding task is saved, then ack.
            LocalDateTime now = LocalDateTime.now();
            shardingTask.setEndDate(now);
            shardingTask.setSubTaskStatus(shardingTaskStatus);
            shardingTask.setUpdateTime(now);
            stRunLog.setProgress(100);
            stRunLog.setEndTime(now);
            stRunLog.setUpdateTime(now);
            stReporter.reportProgress(stRunLog);
            taskRepository.updateST(shardingTask);
            ackST();
        } catch (Throwable throwable) {
            // Reached by rethrown retries and by framework failures after the claim; the run log
            // is linked and released only if this instance claimed it.
            log.warn("WTCShardingExecutor executor error. shardingTask={}, taskParam={}, requestContext={}, exp={}", shardingTask, taskParam, requestContext, throwable);
            stReporter.reportError(genSTExLog("WTCShardingExecutor executor error.", throwable, shouldExecute));
            if (shouldExecute) {
                clearSTRL(stRunLog);
            }
            denyST();
        }
    }

    /**
     * A throwing hook counts as "not ended", so the shard is executed normally.
     */
    private boolean isBizEnd0(long subTaskId) {
        try {
            return isBizEnd(subTaskId);
        } catch (Throwable exp) {
            log.warn("WTCShardingExecutor execute biz isBizEnd error, subTaskId={}", subTaskId, exp);
        }
        return false;
    }

    /**
     * A throwing hook counts as "no retry", so the error is settled here.
     */
    private boolean retry0(WTCTaskParam taskParam, Throwable throwable) {
        try {
            return retry(taskParam, throwable);
        } catch (Throwable exp) {
            log.warn("WTCShardingExecutor execute biz onBizCodeError error, taskParam={}, throwable={}\n", taskParam, throwable, exp);
        }
        return false;
    }

    /**
     * A throwing hook counts as false, so the status stays ERROR.
     */
    private boolean onBizCodeError0(WTCTaskParam taskParam, Throwable throwable) {
        try {
            return onBizCodeError(taskParam, throwable);
        } catch (Throwable exp) {
            log.warn("WTCShardingExecutor execute biz onBizCodeError error, taskParam={}, throwable={}\n", taskParam, throwable, exp);
        }
        return false;
    }

    /**
     * A throwing hook counts as false, so the business code is skipped and the shard is
     * terminated.
     */
    private boolean onSubTaskTerminatedBeforeExecute0(WTCTaskParam taskParam) {
        try {
            return onSubTaskTerminatedBeforeExecute(taskParam);
        } catch (Throwable exp) {
            log.warn("WTCShardingExecutor execute biz onBizCodeError error, taskParam={}\n", taskParam, exp);
        }
        return false;
    }

    /**
     * 子任务执行前的自检，判定子任务的业务代码是否已运行结束
     */
    protected boolean isBizEnd(long subTaskId) {
        // By default the business code is never reported as ended, so every claimed shard runs it.
        return false;
    }

    protected boolean onSubTaskTerminatedBeforeExecute(WTCTaskParam taskParam) {
        // Default: a shard whose main task is stopped still runs its business code.
        return true;
    }

    /**
     * <h1>biz 通知框架是否执行当前子任务的重试逻辑<h1/>
     * <h2>
     * 如果是网络等不可抗因素，则需要抛出重试指令，由调度中心处理重试逻辑，同时不更新对应 sharding task 的状态<br/>
     * 重试逻辑是指，当调度中心选择执行此task的 executor 发生异常时，是否需要将此 sharding task 压回消息队列<br/>
     * <h2/>
     */
    protected boolean retry(WTCTaskParam taskParam, Throwable throwable) {
        // By default no retry is requested, so errors end the shard instead of sending it back to
        // the queue.
        return false;
    }

    /**
     * <h1>biz code 抛出异常时，当前sharding是否应该到完成状态<h1/>
     * <h2>
     * 声明到完成状态的子任务 不再允许重新执行<br/>
     * <h2/>
     */
    protected boolean onBizCodeError(WTCTaskParam taskParam, Throwable throwable) {
        // By default a business error leaves the shard in ERROR.
        return false;
    }

    /**
     * The text is the description, a newline, then up to MAX_ERROR_MSG_LINE trace lines.
     * exclusiveLog links the log to the current run log and needs stRunLog to be non-null.
     */
    private ShardingTaskExLog genSTExLog(String preDesc, Throwable throwable, boolean exclusiveLog) {
        ShardingTaskExLog exLog = new ShardingTaskExLog();
        exLog.setShardingTaskId(shardingTaskId);
        if (exclusiveLog) {
            exLog.setStRunLogId(stRunLog.getId());
        }
        StringBuilder builder = new StringBuilder(preDesc);
        builder.append('\n');
        builder.append(ErrorMsgUtils.getStackTraceMessage(throwable, MAX_ERROR_MSG_LINE));
        exLog.setExStr(builder.toString());
        return exLog;
    }

    /**
     * Does nothing when the flag is off. Otherwise it is called from selfDetect while the sharding
     * lock is held, so together with denyST the lock is kept for about 15 seconds by default.
     */
    private void tryAwakenMainExecutor() {
        if (AWAKEN_MAIN_EXECUTOR_ON_ACCEPT_PREEMPTED_SHARDING) {
            WTCMainExecutorRecycler.tryBootMT(mainTaskId);
            LockSupport.parkNanos(PARK_NANOS_AFTER_AWAKE_MAIN_EXECUTOR);
        }
    }

    /**
     * Claims the shard for this instance and returns true only after the claim is written. Every
     * false result has already acked or denied the message.
     */
    private boolean selfDetect() {
        DLock lock = null;
        boolean locked = false;
        boolean shouldLockExecuteAuthority = false;
        try {
            // One lock per sharding task id. tryLock does not wait, so when two deliveries of the
            // same shard overlap, the one that misses the lock denies and gives up.
            lock = WTCTaskLockUtils.getShardingTaskLock(shardingTaskId);
            locked = lock.tryLock();
            if (!locked) {
                denyST();
                return false;
            }

            // 1. 检查当前任务是否可被此实例执行
            stRunLog = taskRepository.loadEffectiveSTRL(shardingTaskId);
            // 发现当前任务已结束
            if (stDetector.isEnd(shardingTaskId)) {
                log.info("WTCShardingExecutor detected shardingTask[id={}] have been finished, now exist", bizSubTaskId);
                // Acked because there is nothing left to run for this shard.
                ackST();
                return false;
            }
            // 发现当前任务出现异常 -> 避免单体故障
            if (stRunLog == null) {
                // No effective run log: wakes the main executor and denies so the shard can be
                // tried again later.
                log.info("WTCShardingExecutor detected occur unknown ex, subTaskId:{}", bizSubTaskId);
                tryAwakenMainExecutor();
                denyST();
                return false;
            }

            // 发现当前任务已被执行
            if (!WTCStringUtils.isEmpty(stRunLog.getExecutorId())) {
                // A non-empty executor id means another instance already claimed this run log.
                log.info("WTCShardingExecutor detected shardingTask has been preempted, subTaskId:{}", bizSubTaskId);
                tryAwakenMainExecutor();
                denyST();
                return false;
            }

            // 发现当前任务已运行结束 -> 避免执行end任务失败导致的单体故障
            if (isBizEnd0(bizSubTaskId)) {
                // The business code reports the work done: the shard is recorded as FINISHED with
                // this instance as executor, start and end both now, and full progress, then
                // acked.
                log.info("WTCShardingExecutor detected shardingTask's biz code has been run end, subTaskId:{}", bizSubTaskId);
                LocalDateTime now = LocalDateTime.now();
                shardingTask.setEndDate(now);
                shardingTask.setSubTaskStatus(WTCSubTaskStatus.FINISHED);
                shardingTask.setUpdateTime(now);
                stRunLog.setExecutorId(Instance.getInstanceId());
                stRunLog.setProgress(100);
                stRunLog.setStartTime(now);
                stRunLog.setEndTime(now);
                stRunLog.setUpdateTime(now);
                stReporter.reportProgress(stRunLog);
                taskRepository.updateST(shardingTask);
                ackST();
                return false;
            }
            // Set before the writes below so that a failure in them releases the claim in the
            // catch.
            shouldLockExecuteAuthority = true;
            LocalDateTime now = LocalDateTime.now();
            stRunLog.setExecutorId(Instance.getInstanceId());
            // Clears any report data left by an earlier run.
            stRunLog.setReportData(null);
            stRunLog.setStartTime(now);
            stRunLog.setUpdateTime(now);
            shardingTask.setSubTaskStatus(WTCSubTaskStatus.RUNNING);
            shardingTask.setUpdateTime(now);
            // The run log is written before the sharding task goes to RUNNING; both writes happen
            // while the lock is still held.
            stReporter.reportProgress(stRunLog);
            taskRepository.updateST(shardingTask);
        } catch (Throwable e) {
            log.warn("WTCShardingExecutor occur unBiz ex in selfDetect, shardingTaskId={}.", bizSubTaskId, e);
            // Links the run log only if it had been loaded before the failure.
            stReporter.reportError(genSTExLog("WTCShardingExecutor occur unBiz ex in selfDetect.", e, stRunLog != null));
            if (shouldLockExecuteAuthority) {
                log.warn("WTCShardingExecutor occur unBiz ex in selfDetect, shardingTaskId={}, now clear RunLog for shardingTask.", bizSubTaskId, e);
                clearSTRL(stRunLog);
            }
            denyST();
            return false;
        } finally {
            // Unlocks only if the lock was acquired, but closes any lock that was obtained.
            if (lock != null) {
                if (locked) {
                    lock.unlock();
                }
                lock.close();
            }
        }
        return true;
    }

    /**
     * Each known key is removed and converted through String.valueOf. A missing mainTaskId becomes
     * "null", and Long.parseLong("null") throws NumberFormatException. A missing sharding or trial
     * becomes false. A missing version, source or category becomes the string "null".
     */
    private WTCTaskParam parseParams(Map<String, Object> params, ShardingParam shardingParam) {
        WTCTaskParam taskParam = new WTCTaskParam();
        taskParam.setSharding(Boolean.parseBoolean(String.valueOf(params.remove("sharding"))));
        taskParam.setMainTaskId(Long.parseLong(String.valueOf(params.remove("mainTaskId"))));
        taskParam.setTaskId(Long.parseLong(String.valueOf(params.remove("subTaskId"))));
        taskParam.setCreatorId(Long.parseLong(String.valueOf(params.remove("creatorId"))));
        taskParam.setShardingIndex(Integer.parseInt(String.valueOf(params.remove("index"))));
        taskParam.setNumOfSharding(Integer.parseInt(String.valueOf(params.remove("numOfSharding"))));
        taskParam.setTaskVersion(String.valueOf(params.remove("version")));
        taskParam.setTrialTask(Boolean.parseBoolean(String.valueOf(params.remove("trial"))));
        // taskSource与taskCategory是必须要传递的参数
        taskParam.setTaskSource(String.valueOf(params.remove("source")));
        taskParam.setTaskCategory(String.valueOf(params.remove("category")));
        taskParam.setShardingParam(shardingParam);

        List<Object> shardingDetailList;
        // An absent key selects slim mode, where the details are loaded from the repository
        // instead of decoded from JSON.
        Object taskShardingDetailListJsonStr = params.remove("taskShardingDetailListJsonStr"); // null 表示精简模式
        boolean isSlimRequest = (taskShardingDetailListJsonStr == null);
        if (isSlimRequest) {
            shardingDetailList = getSlimShardingDetailList(taskParam.getMainTaskId(), taskParam.getTaskId(), taskParam.getTaskCategory());
        } else {
            shardingDetailList = getShardingDetailList(String.valueOf(taskShardingDetailListJsonStr));
        }
        taskParam.setTaskShardingDetails(shardingDetailList);

        // 剩余的参数均为自定义参数
        taskParam.setParams(params);

        return taskParam;
    }

    /**
     * Tries the subclass hook first. If the hook returns null or throws, the details are loaded by
     * main and sub-task id from the category's repository and converted one by one. That
     * repository is cast to WTCCalTaskRepository, so another repository type fails the parse.
     */
    private List<Object> getSlimShardingDetailList(long mainTaskId, long subTaskId, String category) {
        List<Object> shardingDetailList = null;
        try {
            shardingDetailList = doGetShardingDetailList(mainTaskId, subTaskId, category);
        } catch (Throwable exp) {
            log.warn("WTCShardingExecutor detected biz code doGetShardingDetailList occur error. bizMainTaskId={}, bizSubTaskId={}, bizCategory={}", mainTaskId, subTaskId, category, exp);
        }

        // 业务未提供时使用默认实现
        if (shardingDetailList == null) {
            WTCTaskObjectFactory objectFactory = WTCTaskInstanceHelper.getObjectFactory(category);
            WTCCalTaskRepository repository = (WTCCalTaskRepository) objectFactory.getRepository();
            List<WTCCalTaskDetailEntity> detailList = repository.batchLoadTaskDetailByTaskIdAndSubTaskId(mainTaskId, subTaskId, null);
            shardingDetailList = detailList.stream().map(detail -> repository.getWTCCalTaskConverter().convert2ShardingDetail(detail)).collect(Collectors.toList());
        }
        return shardingDetailList;
    }

    /**
     * Tries the subclass hook first. If the hook returns null or throws, the JSON is parsed as a
     * list of WTCTaskCalShardingDetail.
     */
    private List<Object> getShardingDetailList(String taskShardingDetailListJsonStr) {
        List<Object> shardingDetailList = null;
        try {
            shardingDetailList = convert2ShardingDetailList(taskShardingDetailListJsonStr);
        } catch (Throwable exp) {
            log.warn("WTCShardingExecutor detected biz code doGetShardingDetailList occur error. taskShardingDetailListJsonStr={}", taskShardingDetailListJsonStr, exp);
        }

        // 业务未提供时使用默认实现
        if (shardingDetailList == null) {
            shardingDetailList = WTCSerializationUtils.fromJsonStringToList(taskShardingDetailListJsonStr, WTCTaskCalShardingDetail.class)
                    .stream().map(obj -> (Object) obj).collect(Collectors.toList());
        }
        return shardingDetailList;
    }

    /**
     * 将ShardingTaskRunLog置为非当前有效的运行日志并结束
     *
     * @param stRunLog shardingTask子任务运行日志
     */
    private void clearSTRL(ShardingTaskRunLog stRunLog) {
        // Releases a claim: the run log is marked non-current and ended, and the sharding task
        // record is left unchanged.
        LocalDateTime now = LocalDateTime.now();
        stRunLog.setCurrent(false);
        stRunLog.setEndTime(now);
        stRunLog.setUpdateTime(now);
        stReporter.reportProgress(stRunLog);
    }

    /**
     * 检测主任务是否已停止
     */
    @Override
    public boolean isStop() throws KDException {
        // Answers for the main task, not for this shard.
        return mtDetector.isStop(mainTaskId);
    }

    private boolean isTimeOut() {
        return mtDetector.isStop(mainTaskId);
    }

    private boolean isUserTerminate(Throwable e) {
        // Only a KDException carrying the user-stop code counts; any other exception or code is
        // handled as a business error.
        return e instanceof KDException && TASK_STOPPED_BY_USER.equals(((KDException) e).getErrorCode().getCode());
    }

    /**
     * Returning null selects the repository loading in getSlimShardingDetailList.
     */
    protected List<Object> doGetShardingDetailList(long mainTaskId, long subTaskId, String category) {
        return null;
    }

    /**
     * Returning null selects the default JSON parsing in getShardingDetailList.
     */
    protected List<Object> convert2ShardingDetailList(String taskShardingDetailListJsonStr) {
        return null;
    }

    /**
     * Business code for one shard: a normal return marks the shard FINISHED, and a throw goes
     * through the error rules in doExecute.
     */
    protected abstract void execute(RequestContext requestContext, WTCTaskParam taskParam);

    /**************************************************************************************/
    /**************************************** 提供给BIZ使用的API ****************************************/
    /**************************************************************************************/

    /**
     * 框架提供获取任务进度和停止任务的接口API
     * 此API只用于BIZ.EXECUTE内部获取进度报告实例等信息, 其它地方调用会出现异常
     */
    public static final class WTCShardingTaskHelper {

        /**
         * Keyed by business sub-task id and filled only while a subclass execute is running; a
         * concurrent map because any executing thread reads and writes it.
         */
        private static final Map<Long, WTCShardingAbleTask> holder = new ConcurrentHashMap<>();

        /**
         * Throws IllegalArgumentException with a localized message when no execution is
         * registered, as when called outside execute or after it returns.
         */
        private static WTCShardingAbleTask getExecutor(long subTaskId) {
            WTCShardingAbleTask executor = holder.get(subTaskId);
            if (executor == null) {
                throw new IllegalArgumentException(ResManager.loadKDString("不存在subTaskId=%s的任务", "WTCShardingAbleTask_0", "wtc-wtbs-business", subTaskId));
            }
            return executor;
        }

        /**
         * 报告进度
         *
         * @param progress 进度的百分比0~100
         */
        public static void reportProgress(long subTaskId, int progress) {
            // Clamps values above 100 and reports only a strict increase. For example, with 40
            // stored, a call with 30 does nothing, and a call with 150 stores and reports 100.
            WTCShardingAbleTask executor = getExecutor(subTaskId);
            if (progress > 100) {
                progress = 100;
            }

            if (progress > executor.stRunLog.getProgress()) {
                executor.stRunLog.setUpdateTime(LocalDateTime.now());
                executor.stRunLog.setProgress(progress);
                stReporter.reportProgress(executor.stRunLog);
            }
        }

        /**
         * 报告进度
         *
         * @param progress   进度的百分比0~100
         * @param reportData 报告的基本信息
         */
        public static void reportProgress(long subTaskId, int progress, String reportData) {
            // Never lowers the progress but always reports, replacing the report data. For
            // example, with 60 stored, a call with 20 keeps 60 and saves the new data.
            WTCShardingAbleTask executor = getExecutor(subTaskId);
            if (progress > 100) {
                progress = 100;
            }
            if (progress < executor.stRunLog.getProgress()) { // 进度如果低于旧的，则以旧的为基准进度。
                progress = executor.stRunLog.getProgress();
            }

            executor.stRunLog.setUpdateTime(LocalDateTime.now());
            executor.stRunLog.setProgress(progress);
            executor.stRunLog.setReportData(reportData);
            stReporter.reportProgress(executor.stRunLog);
        }

        /**
         * 因用户主动操作而终止任务
         */
        public static void stop(String msg) throws KDException {
            // Always throws. If the exception leaves the business execute uncaught, doExecute
            // marks the shard TERMINATED instead of ERROR.
            ErrorCode ec = new ErrorCode(TASK_STOPPED_BY_USER, msg);
            throw new KDException(ec);
        }

        /**
         * 检测任务是否停止<br>
         */
        public static boolean isStop(long subTaskId) {
            // Looks up the running executor, so it throws outside a registered execution.
            return getExecutor(subTaskId).isStop();
        }

        /**
         * 检测任务是否超时
         *
         * @param subTaskId 子任务Id
         */
        public static boolean isTimeOut(long subTaskId) {
            // Looks up the running executor, so it throws outside a registered execution.
            return getExecutor(subTaskId).isTimeOut();
        }
    }
}
