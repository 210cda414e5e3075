// Stand-in for another application's service (attendance calculation, not part of the product): the consumer
// of queue wtc_tie_queue and the sharding executor TaskConfig names for category wtte_tie. For each
// attendance file of its shard it counts the days the file is valid in the calculation period and saves
// them as a result row; a file that is missing or not valid in the period fails. It reports progress,
// stops when the task is stopped, and ends the shard in error when a file failed.
package kd.wtc.wtes.mservice.taskconsumer;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.mq.MessageAcker;
import kd.bos.mq.MessageConsumer;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskEntity;
import kd.wtc.wtbs.business.helper.WTCTaskInstanceHelper;
import kd.wtc.wtbs.business.task.base.TaskConfig;
import kd.wtc.wtbs.business.task.common.WTCSubTaskEntity;
import kd.wtc.wtbs.business.task.executor.WTCShardingAbleTask;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtbs.business.task.repository.std.WTCCalTaskRepository;
import kd.wtc.wtbs.common.lang.WTCException;

public class TieTaskConsumer extends WTCShardingAbleTask implements MessageConsumer {

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    /** Pause after each file, in milliseconds (system property), so a run can be watched or stopped. */
    private static final long FILE_PAUSE_MILLIS = Long.getLong("wtc.standin.tie.file.pause.millis", 0L);

    private static final HRBaseServiceHelper attFileDao = new HRBaseServiceHelper("wtp_attfilebase");
    private static final HRBaseServiceHelper resultDao = new HRBaseServiceHelper("wtte_tieresult");

    /**
     * Each message gets its own executor from TaskConfig.
     */
    @Override
    public void onMessage(Object message, String messageId, boolean resend, MessageAcker acker) {
        Map<String, Object> params = (Map<String, Object>) message;
        WTCShardingAbleTask executor = TaskConfig.getShardingTaskExecutor((String) params.get("category"));
        executor.setMessageAckInfo(acker, messageId);
        executor.execute(RequestContext.get(), params);
    }

    @Override
    protected void execute(RequestContext requestContext, WTCTaskParam taskParam) {
        long taskId = taskParam.getMainTaskId();
        long subTaskId = taskParam.getTaskId();
        WTCCalTaskRepository repository = (WTCCalTaskRepository) WTCTaskInstanceHelper.getRepository(taskParam.getTaskCategory());
        WTCCalTaskEntity task = repository.loadTaskByTaskId(taskId, null);
        WTCSubTaskEntity subTask = repository.batchLoadSubTaskByTaskId(taskId, null).stream()
                .filter(st -> st.getId() == subTaskId).findFirst().orElseThrow(IllegalStateException::new);
        List<WTCCalTaskDetailEntity> details = repository.batchLoadTaskDetailByTaskIdAndSubTaskId(taskId, subTaskId, null);

        Set<Long> succeedPersons = new HashSet<>();
        Set<Long> failedPersons = new HashSet<>();
        int succeed = 0;
        int failed = 0;
        try {
            for (int i = 0; i < details.size(); i++) {
                if (WTCShardingTaskHelper.isStop(subTaskId)) {
                    WTCShardingTaskHelper.stop("attendance calculation stopped");
                }
                WTCCalTaskDetailEntity detail = details.get(i);
                String error = calculate(task, detail);
                detail.setStatus(error == null ? WTCCalTaskDetailEntity.STATUS_SUCCESS : WTCCalTaskDetailEntity.STATUS_FAILED);
                detail.setErrMsg(error);
                repository.updateDetail(detail);
                if (error == null) {
                    succeed++;
                    succeedPersons.add(detail.getAttPersonId());
                } else {
                    failed++;
                    failedPersons.add(detail.getAttPersonId());
                }
                WTCShardingTaskHelper.reportProgress(subTaskId, (i + 1) * 100 / details.size(), succeed + "/" + details.size());
                pause();
            }
        } finally {
            // a person with a failed file has failed, so each person is counted once
            succeedPersons.removeAll(failedPersons);
            subTask.setSucceedAttFile(succeed);
            subTask.setFailedAttFile(failed);
            subTask.setSucceedAttPerson(succeedPersons.size());
            subTask.setFailedAttPerson(failedPersons.size());
            repository.updateSubTask(subTask);
        }
        if (failed > 0) {
            throw new WTCException(failed + " attendance file(s) failed in sub task " + subTaskId);
        }
    }

    /**
     * @return null on success, else why the file failed
     */
    private String calculate(WTCCalTaskEntity task, WTCCalTaskDetailEntity detail) {
        DynamicObject attFile = attFileDao.queryOne("id,bsed,bsled", new QFilter("id", "=", detail.getAttFileId()));
        if (attFile == null) {
            return "attendance file " + detail.getAttFileId() + " not found";
        }
        Date from = later(attFile.getDate("bsed"), task.getCalStartDate());
        Date to = earlier(attFile.getDate("bsled"), task.getCalEndDate());
        if (from.after(to)) {
            return "attendance file " + detail.getAttFileId() + " is not valid in the period";
        }
        DynamicObject result = resultDao.generateEmptyDynamicObject();
        result.set("taskid", task.getTaskId());
        result.set("attfileid", detail.getAttFileId());
        result.set("attpersonid", detail.getAttPersonId());
        result.set("attdays", (to.getTime() - from.getTime()) / DAY_MILLIS + 1);
        resultDao.saveOne(result);
        return null;
    }

    private static Date later(Date a, Date b) {
        return b == null || (a != null && a.after(b)) ? a : b;
    }

    private static Date earlier(Date a, Date b) {
        return b == null || (a != null && a.before(b)) ? a : b;
    }

    private static void pause() {
        if (FILE_PAUSE_MILLIS > 0) {
            try {
                Thread.sleep(FILE_PAUSE_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
