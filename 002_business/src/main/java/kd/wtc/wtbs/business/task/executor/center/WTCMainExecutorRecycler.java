/*
 * Re-dispatches the executor of a main task that is neither ended nor served by a live executor.
 * tryBootMT reads the stored main task and checks it through the detector. It then rebuilds the
 * original request from its stored Base64 form, hands a new executor job to the schedule service
 * and returns whether it did.
 */
package kd.wtc.wtbs.business.task.executor.center;

import java.util.Collections;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.schedule.api.JobInfo;
import kd.bos.servicehelper.schedule.ScheduleServiceHelper;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.task.base.MainTask;
import kd.wtc.wtbs.business.task.base.MainTaskDetector;
import kd.wtc.wtbs.business.task.base.MainTaskDetectorImpl;
import kd.wtc.wtbs.business.task.base.TaskRepository;
import kd.wtc.wtbs.business.task.base.TaskRepositoryImpl;
import kd.wtc.wtbs.business.task.base.WTCDistributeTaskHelper;
import kd.wtc.wtbs.common.util.WTCSerializationUtils;

/**
 * 主任务执行器回收：主任务未结束而执行器已不存活时，重新下发主任务执行器
 */
public final class WTCMainExecutorRecycler {

    private static final Log log = LogFactory.getLog(WTCMainExecutorRecycler.class);

    private static final TaskRepository taskRepository = TaskRepositoryImpl.getInstance();
    /**
     * Shared by every call; the detector reads task state through the same repository instance.
     */
    private static final MainTaskDetector mtDetector = new MainTaskDetectorImpl(taskRepository);

    /**
     * The restarted executor finds the stored task and boots it again; the boot lock and its checks
     * keep a second live executor out.
     *
     * @return 是否重新下发了主任务执行器
     */
    public static boolean tryBootMT(long mainTaskId) {
        MainTask mainTask = taskRepository.loadMT(mainTaskId);
        // The null check comes first, so the detector is never asked about a task that is not
        // stored.
        if (mainTask == null || mtDetector.isEnd(mainTaskId) || mtDetector.isExecutorAlive(mainTaskId)) {
            return false;
        }
        WTCTaskRequestStd taskReq = WTCSerializationUtils.deSerializeFromBase64(mainTask.getTaskReqStr());
        // The job is built from the request alone, with an empty list as its second argument.
        JobInfo jobInfo = WTCDistributeTaskHelper.getMainTaskExecutorJobInfo(taskReq, Collections.emptyList());
        String taskId = ScheduleServiceHelper.dispatch(jobInfo);
        log.info("WTCMainExecutorRecycler reboot mainTask[id={}] by task {}", mainTaskId, taskId);
        return true;
    }

    private WTCMainExecutorRecycler() {
    }
}
