/*
 * Wraps another MainTaskLifeCycleCallBack so that each lifecycle notification is forwarded
 * unchanged to that delegate, while any Throwable it raises is caught and logged instead of
 * reaching the caller. The void callbacks just return after logging.
 * onShardingTaskSuspectedBizBlock falls back to false when the delegate fails, and the two
 * main-task-end callbacks fall back to null. The only state is the delegate reference set once in
 * the constructor, so the wrapper adds no call order of its own beyond what the delegate needs.
 */
package kd.wtc.wtbs.business.task.base;

import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;

/**
 * 不可抛异常的任务执行流程回调实现类
 *
 */
public class UnThrowableMainTaskLifeCycleCallBackImpl implements MainTaskLifeCycleCallBack {
    private static final Log log = LogFactory.getLog(UnThrowableMainTaskLifeCycleCallBackImpl.class);

    /**
     * Target of every forwarded call. It is not null-checked, so a null delegate makes each call
     * throw NullPointerException inside the try, which is then logged and swallowed like any other
     * failure.
     */
    private MainTaskLifeCycleCallBack instance;

    /**
     * Keeps the given reference as is; later changes to that delegate object are seen by this
     * wrapper.
     */
    public UnThrowableMainTaskLifeCycleCallBackImpl(final MainTaskLifeCycleCallBack instance) {
        this.instance = instance;
    }

    @Override
    public void onMainTaskBootSuccess(final MainTask mainTask, boolean restart) {
        // Catching Throwable rather than Exception means Errors from the delegate are also logged
        // and dropped, so the caller of this hook always continues normally.
        try {
            instance.onMainTaskBootSuccess(mainTask, restart);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onMainTaskBootSuccess error, mainTask={}.\n throwable:",mainTask, throwable);
        }
    }

    @Override
    public void onAllShardingTaskDispatched(final long bizTaskId) {
        try {
            instance.onAllShardingTaskDispatched(bizTaskId);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onAllShardingTaskDispatched error, bizTaskId={}.\n throwable:",bizTaskId, throwable);
        }
    }

    @Override
    public void opsGetOutOfBed(long bizTaskId, long bizSubTaskId) {
        try {
            instance.opsGetOutOfBed(bizTaskId, bizSubTaskId);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl opsGetOutOfBed error, bizTaskId={}, bizSubTaskId={}.\n throwable:{}",bizTaskId, bizSubTaskId, throwable);
        }
    }

    @Override
    public void onShardingTaskReportEx(long bizTaskId, long bizSubTaskId, String cause) {
        try {
            instance.onShardingTaskReportEx(bizTaskId, bizSubTaskId, cause);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onShardingTaskReportEx error, bizTaskId={}, bizSubTaskId={}, cause={}.\n throwable:{}",
                    bizTaskId, bizSubTaskId, cause, throwable);
        }

    }

    @Override
    public void onShardingTaskCrash(long bizTaskId, long bizSubTaskId) {
        try {
            instance.onShardingTaskCrash(bizTaskId, bizSubTaskId);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onShardingTaskCrash error, bizTaskId={}, bizSubTaskId={}.\n throwable:{}", bizTaskId, bizSubTaskId, throwable);
        }
    }

    @Override
    public boolean onShardingTaskSuspectedBizBlock(long bizTaskId, long bizSubTaskId) {
        // Value returned when the delegate throws, so a failed check reads as false to the caller
        // rather than as an exception.
        boolean result = false;
        try {
            result = instance.onShardingTaskSuspectedBizBlock(bizTaskId, bizSubTaskId);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onShardingTaskSuspectedBizBlock error, bizTaskId={}, bizSubTaskId={}.\n throwable:{}", bizTaskId, bizSubTaskId, throwable);
        }

        return result;
    }

    @Override
    public void onShardingTaskSuspectedChannelBlock(long bizTaskId, long bizSubTaskId) {
        try {
            instance.onShardingTaskSuspectedChannelBlock(bizTaskId, bizSubTaskId);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onShardingTaskSuspectedChannelBlock error, bizTaskId={}, bizSubTaskId={}.\n throwable:{}", bizTaskId, bizSubTaskId, throwable);

        }
    }

    @Override
    public void onShardingTaskBusinessEnd(long bizTaskId,long bizSubTaskId,String reportData) {
        try {
            instance.onShardingTaskBusinessEnd(bizTaskId, bizSubTaskId, reportData);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onShardingTaskBusinessEnd error, bizTaskId={}, bizSubTaskId={}, reportData={}.\n throwable:{}", bizTaskId, bizSubTaskId,reportData, throwable);
        }
    }

    @Override
    public void onMeasureOneTimeEnd(long bizTaskId, int curProgress) {
        try {
            instance.onMeasureOneTimeEnd(bizTaskId, curProgress);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onMeasureOneTimeEnd error, bizTaskId={}, curProgress={}.\n throwable:{}", bizTaskId, curProgress, throwable);
        }
    }

    @Override
    public void onShardingTaskBeJudgedError(long bizTaskId,long bizSubTaskId) {
        try{
            instance.onShardingTaskBeJudgedError(bizTaskId,bizSubTaskId);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onShardingTaskBeJudgedError error, bizTaskId={}, bizSubTaskId={}.\n throwable:{}", bizTaskId,bizSubTaskId, throwable);
        }
    }

    /**
     * The boxed bizTaskId is passed through untouched, null included; any unboxing problem would
     * surface in the delegate and be caught here.
     */
    @Override
    public void onAcceptTerminating(Long bizTaskId,String category) {
        try {
            instance.onAcceptTerminating(bizTaskId,category);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onAcceptTerminating error, bizTaskId={}, category={}\n throwable:",bizTaskId,category, throwable);
        }
    }

    @Override
    public Map<String, Object> onMainTaskEnd0(Long bizTaskId, String category, WTCTaskStatus wtcTaskStatus, List<ShardingTaskRunLog> strlList) {
        // On success the delegate's map is returned directly; on any Throwable control drops to
        // the null return below, so callers must handle a null result.
        try {
            return instance.onMainTaskEnd0(bizTaskId,category,wtcTaskStatus,strlList);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onMainTaskStateChange0 error.\n throwable:", throwable);
        }
        return null;
    }

    @Override
    public Map<String, Object> onMainTaskEnd(Long bizTaskId, String category, WTCTaskStatus status, List<String> shardingCustomDataList) {
        // Same contract as onMainTaskEnd0: the delegate's map on success, null after a logged
        // failure.
        try {
            return instance.onMainTaskEnd(bizTaskId,category,status,shardingCustomDataList);
        } catch (Throwable throwable) {
            log.error("UnThrowableMainTaskLifeCycleCallBackImpl onMainTaskStateChange error.\n throwable:", throwable);
        }
        return null;
    }

}
