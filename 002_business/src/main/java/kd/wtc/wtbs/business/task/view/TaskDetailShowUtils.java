/*
 * Builds the task detail page caption from a localized title.
 */
package kd.wtc.wtbs.business.task.view;

import kd.bos.dataentity.resource.ResManager;
import kd.wtc.wtbs.common.util.WTCStringUtils;

/**
 * 任务详情页面展示工具
 */
public final class TaskDetailShowUtils {

    /**
     * 任务详情页标题：有版本号时附上版本号
     */
    public static String genCaption(String taskVersion) {
        String caption = ResManager.loadKDString("任务详情", "TaskDetailShowUtils_0", "wtc-wtbs-business", new Object[0]);
        // An empty version leaves the bare title; otherwise version V2 gives "<title> - V2".
        return WTCStringUtils.isEmpty(taskVersion) ? caption : caption + " - " + taskVersion;
    }

    private TaskDetailShowUtils() {
    }
}
