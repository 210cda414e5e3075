/*
 * Lets an asynchronous task report progress, with optional description and custom data, and read
 * it back.
 */
package kd.wtc.wtbs.business.task.executor;

import java.util.Map;

/**
 * 异步任务进度汇报
 */
public interface ProgressReporter {

    int getReportedProgress();

    void reportProgress(int progress, String desc, Map<String, Object> customData);

    void reportProgress(int progress);

    void reportCustomData(Map<String, Object> customData);
}
