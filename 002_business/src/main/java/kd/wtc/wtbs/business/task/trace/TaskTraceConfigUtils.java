package kd.wtc.wtbs.business.task.trace;

import kd.wtc.wtbs.common.helper.WTCAppContextHelper;
import kd.wtc.wtbs.common.param.WTCParam;

/**
 * 读取任务类型的跟踪配置（项目参数 wtc.task.trace.&lt;任务类型&gt;.concurrencyctrl / .retrytimes / .timeout）
 */
public final class TaskTraceConfigUtils {

    /**
     * Concurrency control is on unless the project params turn it off; retrytimes and timeout are
     * set only when configured, so the caller's defaults apply otherwise.
     */
    public static TaskTraceConfig getTaskTraceConfig(String taskType) {
        WTCParam params = WTCAppContextHelper.getProjectParams();
        String prefix = "wtc.task.trace." + taskType + '.';
        TaskTraceConfig config = new TaskTraceConfig();
        config.setEnableTaskConcurrencyCtrl(params.getBoolean(prefix + "concurrencyctrl", Boolean.TRUE));
        Integer retryTimes = params.getInteger(prefix + "retrytimes");
        if (retryTimes != null) {
            config.getSpanThresholdConfig().put("retrytimes", retryTimes);
        }
        Integer timeout = params.getInteger(prefix + "timeout");
        if (timeout != null) {
            config.getSpanThresholdConfig().put("timeout", timeout);
        }
        return config;
    }

    private TaskTraceConfigUtils() {
    }
}
