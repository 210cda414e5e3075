// Stand-in for the host platform (not part of the product): the scheduler. dispatch runs the job's task
// class in this process on its own thread and keeps, per task, its TaskInfo (status, progress, description,
// custom data) and its stop flag.
package kd.bos.schedule.executor;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.context.RequestContext;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.TaskInfo;

public class ExecutorService {

    private static final ExecutorService INSTANCE = new ExecutorService();

    private final AtomicLong seq = new AtomicLong();
    private final Map<String, TaskInfo> tasks = new ConcurrentHashMap<>();
    private final Set<String> stopFlags = ConcurrentHashMap.newKeySet();
    private final ObjectFactory objectFactory = new ObjectFactory();

    public static ExecutorService getInstance() {
        return INSTANCE;
    }

    public ObjectFactory getObjectFactory() {
        return objectFactory;
    }

    /** Creates the task class named by the job, gives it a copy of the job's params and runs it on a new thread. */
    public String dispatch(JobInfo jobInfo) {
        final AbstractTask task;
        try {
            task = (AbstractTask) Class.forName(jobInfo.getTaskClassname()).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can not create task class " + jobInfo.getTaskClassname(), e);
        }
        final TaskInfo taskInfo = new TaskInfo();
        taskInfo.setId("task-" + seq.incrementAndGet());
        taskInfo.setJobId(jobInfo.getId());
        taskInfo.setStatus(TaskInfo.STATUS_SCHEDULED);
        task.taskId = taskInfo.getId();
        tasks.put(taskInfo.getId(), taskInfo);

        final Map<String, Object> params = new HashMap<>(jobInfo.getParams());
        Thread thread = new Thread(() -> {
            taskInfo.setStatus(TaskInfo.STATUS_RUNNING);
            try {
                task.execute(RequestContext.get(), params);
                taskInfo.setStatus(TaskInfo.STATUS_COMPLETED);
            } catch (Throwable e) {
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer));
                taskInfo.setFailureReason(writer.toString());
                taskInfo.setStatus(TaskInfo.STATUS_FAILED);
            }
        }, "schedule-" + taskInfo.getId());
        thread.setDaemon(true);
        thread.start();
        return taskInfo.getId();
    }

    public TaskInfo getTask(String taskId) {
        return taskId == null ? null : tasks.get(taskId);
    }

    public boolean isStop(String taskId) {
        return taskId != null && stopFlags.contains(taskId);
    }

    /** A null progress or description leaves the one fed back before; custom data is merged. */
    public void feedback(String taskId, Integer progress, String desc, Map<String, Object> customData) {
        TaskInfo taskInfo = getTask(taskId);
        if (taskInfo == null) {
            return;
        }
        synchronized (taskInfo) {
            if (progress != null) {
                taskInfo.setProgress(progress);
            }
            if (desc != null) {
                taskInfo.setDesc(desc);
            }
            if (customData != null) {
                Map<String, Object> data = taskInfo.getData() == null ? new HashMap<>() : new HashMap<>(taskInfo.getData());
                data.putAll(customData);
                taskInfo.setData(data);
            }
        }
    }

    public class ObjectFactory {
        private final TaskDao taskDao = new TaskDao();

        public TaskDao getTaskDao() {
            return taskDao;
        }
    }

    public class TaskDao {
        /** Flags the task to stop; the task itself reads the flag. */
        public void setStop(String taskId) {
            if (taskId != null) {
                stopFlags.add(taskId);
            }
        }
    }
}
