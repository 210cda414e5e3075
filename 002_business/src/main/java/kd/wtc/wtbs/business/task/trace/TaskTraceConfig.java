/*
 * Holds one task type's trace settings, which TaskTraceConfigUtils fills from project params.
 */
package kd.wtc.wtbs.business.task.trace;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务跟踪配置：是否启用并发控制，及并发控制加锁的重试次数（retrytimes）、超时秒数（timeout）
 */
public class TaskTraceConfig {

    /**
     * Starts as true, so concurrency control stays on unless the setter turns it off.
     */
    private boolean enableTaskConcurrencyCtrl = true;

    private Map<String, Object> spanThresholdConfig = new HashMap<>(4);

    public boolean isEnableTaskConcurrencyCtrl() {
        return enableTaskConcurrencyCtrl;
    }

    public void setEnableTaskConcurrencyCtrl(boolean enableTaskConcurrencyCtrl) {
        this.enableTaskConcurrencyCtrl = enableTaskConcurrencyCtrl;
    }

    /**
     * Returns the field itself, so callers put retrytimes and timeout straight into it; a key left
     * absent means the caller's own default applies.
     */
    public Map<String, Object> getSpanThresholdConfig() {
        return spanThresholdConfig;
    }
}
