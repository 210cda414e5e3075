// Stand-in for another application's service (attendance calculation, not part of the product): the task
// form processor that TaskConfig names for category wtte_tie. It turns the caller's params (a list of
// attendance-file ids, the calculation period, an optional timeout) into a task form with several shards,
// and creates the calculation result row the task-status callback keeps up to date.
package kd.wtc.wtte.business.attcalculate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.formtask.TaskFormProcessorService;
import kd.wtc.wtbs.business.formtask.WTCTaskForm;
import kd.wtc.wtbs.business.task.base.WTCDistributeTaskHelper;
import kd.wtc.wtbs.business.task.common.WTCTaskSource;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchRequest;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;

public class TieTaskFormProcessorService implements TaskFormProcessorService {

    public static final String CATEGORY = "wtte_tie";
    /** Attendance files per shard unless the caller gives another number. */
    public static final int FILES_PER_SHARD = 2;

    private static final HRBaseServiceHelper attFileDao = new HRBaseServiceHelper("wtp_attfilebase");
    private static final HRBaseServiceHelper calResultDao = new HRBaseServiceHelper("wtte_calresult");

    /**
     * params: "attfileids" (collection of attendance-file ids), "startdate" and "enddate" (the period),
     * optional "timeout" (seconds) and "shardsize" (files per shard, 2 when not given). A file that is not found still goes into the task; its calculation fails.
     */
    @Override
    public WTCTaskForm genTaskForm(Object params) {
        Map<String, Object> paramMap = (Map<String, Object>) params;
        Collection<Long> attFileIds = (Collection<Long>) paramMap.get("attfileids");
        WTCTaskForm taskForm = new WTCTaskForm();
        WTCTaskRequestStd request = new WTCTaskRequestStd();
        long taskId = ID.genLongId();
        request.setTaskId(taskId);
        request.setCategory(CATEGORY);
        request.setAppId("wtte");
        request.setVersion("TIE" + taskId);
        request.setCreatorId(RequestContext.get().getCurrUserId());
        request.setSource(WTCTaskSource.MANUAL);
        request.setCalStartDate((Date) paramMap.get("startdate"));
        request.setCalEndDate((Date) paramMap.get("enddate"));
        Object timeout = paramMap.get("timeout");
        request.setTimeoutInSecond(timeout == null ? 0 : ((Number) timeout).intValue());
        Object shardSize = paramMap.get("shardsize");
        request.setShardSize(shardSize == null ? FILES_PER_SHARD : ((Number) shardSize).intValue());
        taskForm.setTaskRequest(request);
        taskForm.setCaption("attendance calculation " + request.getVersion());
        if (attFileIds == null || attFileIds.isEmpty()) {
            taskForm.setErrMsg("no attendance file to calculate");
            return taskForm;
        }

        List<WTCTaskCalShardingDetail> details = new ArrayList<>(attFileIds.size());
        for (Long attFileId : attFileIds) {
            DynamicObject attFile = attFileDao.queryOne("id,attperson", new QFilter("id", "=", attFileId));
            WTCTaskCalShardingDetail detail = new WTCTaskCalShardingDetail();
            detail.setAttFileId(attFileId);
            detail.setAttPersonId(attFile == null ? 0L : attFile.getLong("attperson"));
            details.add(detail);
        }
        request.setDetail(details);
        List<WTCTaskDispatchRequest> dispatchRequests = WTCDistributeTaskHelper.shardingSaveAndSlimReqStd(request);
        taskForm.setSubTaskDispatchRequestList(dispatchRequests);

        DynamicObject calResult = calResultDao.generateEmptyDynamicObject();
        calResult.set("taskid", taskId);
        calResult.set("version", request.getVersion());
        calResultDao.saveOne(calResult);
        return taskForm;
    }
}
