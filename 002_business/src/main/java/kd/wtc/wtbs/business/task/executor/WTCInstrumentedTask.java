/*
 * Base for scheduled tasks that report a percentage of progress. execute first runs the subclass's
 * executeTask; if that returns false, it polls in a loop: it stops when the reported progress
 * reaches 100, calls stop once when a stop is requested, and otherwise reports the capped value
 * from measureProgress and sleeps for the measure interval. reportedProgress is the state shared
 * by the loop and the public report methods, and it only moves up, ending at 100. The run ends
 * with done(stopFlag), or with error(exp) if anything throws.
 */
package kd.wtc.wtbs.business.task.executor;

import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.schedule.executor.AbstractTask;

/**
 * WTC 异步任务抽象类
 * <p>
 * 每个继承 {@link WTCInstrumentedTask} 的异步任务能够享受到下列特性：
 * <ul>
 * <li>单个异步任务内汇报该异步任务的处理进度</li>
 * <li>错误的异步任务处理进度，能够输出错误日志</li>
 * </ul>
 */
public abstract class WTCInstrumentedTask extends AbstractTask implements ProgressReporter {

    private static final Log LOGGER = LogFactory.getLog(WTCInstrumentedTask.class);

    /**
     * 汇报异常进度时的日志
     */
    private static boolean LOG_EX_PROGRESS = Boolean.parseBoolean(
            System.getProperty("wtc.task.mt.enable.log.ex.progress", "false"));

    /**
     * The poll interval in nanoseconds; the default 1000000000 is one second.
     */
    private static final long MEASURE_INTERVAL = Long.parseLong(
            System.getProperty("wtc.task.mt.measure.interval.nanos", "1000000000"));

    /**
     * 是否优雅中止异步任务
     */
    private static boolean SOFT_TERMINATE = Boolean.parseBoolean(
            System.getProperty("wtc.task.mt.enable.soft.terminate", "true"));

    public static final int MAX_PROGRESS = 100;

    private int reportedProgress = 0;

    @Override
    public void execute(RequestContext requestContext, Map<String, Object> map) throws KDException {
        boolean stopFlag = false;
        try {
            // A true result returns at once, without entering the loop or calling done.
            boolean shouldExit =  executeTask(requestContext, map);
            if (shouldExit) {
                return;	// task is complete
            }
            while (true) {
                if (isDone()) {
                    break;
                }
                if (isStop()) {
                    LOGGER.info("WTCTask[taskId={}] is stopped, the clean-up is about to take place.", taskId);
                    // 只尝试执行 stop() 一次
                    if (!stopFlag) {
                        stopFlag = true;
                        stop();
                    }
                    if (stopNow()) {
                        break; // stop to run
                    }
                }
                reportProgress(getMeasureProgress());
                waitProgressForward();
            }
            // Tells done whether stop was invoked, so a subclass can tell a stopped run from one
            // that finished normally.
            done(stopFlag);
        }
        catch (Exception exp) {
            LOGGER.error(ResManager.loadKDString("任务执行出错，requestContext={}，map={}", "WTCInstrumentedTask_0", "wtc-wtbs-business",
                    new Object[0]),
                    requestContext, map, exp);
            // Exceptions from executeTask, stop, measureProgress or the feedback calls all end up
            // here; they are logged and passed to error, not rethrown.
            error(exp);
        }
    }

    /**
     * 返回 true 时，任务停止后不再等待进度完成，立即结束进度轮询
     */
    protected boolean stopNow() {
        return !SOFT_TERMINATE;
    }

    /**
     * 测量任务进度，进度不能超过 {@link #MAX_PROGRESS} 个百分比
     */
    private int getMeasureProgress() {
        // For example, a measured 130 is reported as 100, which lets isDone end the loop.
        return Math.min(measureProgress(), MAX_PROGRESS);
    }

    /**
     * 更新任务进度，注意任务进度是非线程安全的
     */
    private boolean forwardProgress(int progress) {
        // Progress may not go backward: with 40 reported, a report of 30 is dropped with no
        // feedback, while an equal value is accepted and fed back again.
        if (progress < reportedProgress) {
            if (LOG_EX_PROGRESS) {
                LOGGER.info(ResManager.loadKDString("进度报道异常：已被上报进度={}%，当前欲上报进度={}%", "WTCInstrumentedTask_1", "wtc-wtbs-business",
                        new Object[0]),
                        this.reportedProgress, progress);
            }
            return false;
        }
        if (progress > MAX_PROGRESS) {
            if (LOG_EX_PROGRESS) {
                LOGGER.info(ResManager.loadKDString("进度报道异常：当前欲上报进度={}%，目标进度将调整为 {}。", "WTCInstrumentedTask_2", "wtc-wtbs-business",
                        new Object[0]),
                        progress, MAX_PROGRESS);
            }
            progress = MAX_PROGRESS;
        }
        this.reportedProgress = progress;
        return true;
    }

    /**
     * 执行异步任务，返回 true 则表示异步任务已执行完毕；返回 false 则表示异步任务需要并行编排，并行执行的异步任务需要根据
     * {@link #getReportedProgress()} 的返回值给出异步任务的进度。
     *
     * @return true则表示异步任务已执行完毕；false则表示异步任务需要并行执行，以汇报任务进度
     */
    protected abstract boolean executeTask(RequestContext requestContext, Map<String, Object> map);

    /**
     * 异步任务的并行编排，那么需要不断上报异步任务的进度
     *
     * @return 返回可用进度百分比
     */
    protected abstract int measureProgress();

    /**
     * 停止任务，您可以在该函数中实现停止并行编排的异步任务
     */
    public void stop() {
    }

    /**
     * 任务发生错误
     */
    protected void error(Exception exp) {
    }

    /**
     * 任务执行结束
     */
    protected void done(boolean stopFlag) {
    }

    /**
     * 判断任务是否结束，即汇报的进度达到 {@link #MAX_PROGRESS} 时异步任务完结
     */
    protected boolean isDone() {
        // Equality is enough because forwardProgress never stores a value above 100.
        return reportedProgress == MAX_PROGRESS;
    }

    /**
     * 等待任务的并行编排单元汇报进度
     *
     * @return 当前线程是否被中断
     */
    protected boolean waitProgressForward() {
        // parkNanos can return early; the interrupt flag is read and cleared, but the loop in
        // execute does not check the result.
        LockSupport.parkNanos(LockSupport.getBlocker(Thread.currentThread()), MEASURE_INTERVAL);
        return Thread.interrupted(); // return true and clear interrupt status
    }

    /**
     * 获取当前任务上报的进度
     */
    @Override
    public int getReportedProgress() {
        return reportedProgress;
    }

    @Override
    public void reportProgress(int progress, String desc, Map<String, Object> customData) {
        // The value fed back is the stored one after capping, and only when the report was
        // accepted.
        if (forwardProgress(progress)) feedbackProgress(reportedProgress, desc, customData);
    }

    @Override
    public void reportProgress(int progress) {
        if (forwardProgress(progress)) feedbackProgress(reportedProgress);
    }

    @Override
    public void reportCustomData(Map<String, Object> customData) {
        // Custom data skips the progress check and is always passed on.
        feedbackCustomdata(customData);
    }

}
