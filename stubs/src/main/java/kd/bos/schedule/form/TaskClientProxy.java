// Stand-in for the host platform (not part of the product): the client's register of background tasks
// (task id -> its job form info, the view that started it, its progress page, whether it was suspended).
package kd.bos.schedule.form;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.form.IFormView;
import kd.bos.schedule.api.TaskInfo;

public class TaskClientProxy {

    private static final Map<String, JobFormInfo> TASKS = new ConcurrentHashMap<>();
    private static final Map<String, IFormView> VIEWS = new ConcurrentHashMap<>();
    private static final Map<String, String> PROGRESS_PAGES = new ConcurrentHashMap<>();
    private static final Set<String> SUSPENDED = ConcurrentHashMap.newKeySet();

    public static boolean isExistTask(String taskId) {
        return taskId != null && TASKS.containsKey(taskId);
    }

    public static void addTask(JobFormInfo jobFormInfo, TaskInfo taskInfo, IFormView view) {
        TASKS.put(taskInfo.getId(), jobFormInfo);
        if (view != null) {
            VIEWS.put(taskInfo.getId(), view);
        }
    }

    public static void addTask(IFormView view, JobFormInfo jobFormInfo, TaskInfo taskInfo) {
        addTask(jobFormInfo, taskInfo, view);
    }

    public static void setProgressPageId(String taskId, String pageId) {
        if (taskId != null) {
            PROGRESS_PAGES.put(taskId, pageId == null ? "" : pageId);
        }
    }

    public static void suspend(JobFormInfo jobFormInfo, String taskId) {
        if (taskId != null) {
            SUSPENDED.add(taskId);
        }
    }

    /** Forgets an ended task. */
    static void removeTask(String taskId) {
        TASKS.remove(taskId);
        VIEWS.remove(taskId);
        PROGRESS_PAGES.remove(taskId);
    }
}
