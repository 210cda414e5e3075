/*
 * Turns a standard task request into the records the task framework stores and sends: one
 * calculation task for the whole request, one shard record for each slice of sharding details a
 * caller passes, one detail row per sharding detail and one dispatch request per shard. File
 * counts are list sizes and person counts are distinct person ids. Detail rows and dispatch
 * requests point at their shard through the id generated in convert2SubTask.
 * convert2ShardingDetail turns a stored detail row back into a sharding detail carrying only its
 * file and person ids.
 */
package kd.wtc.wtbs.business.task.converter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.id.ID;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskEntity;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.task.common.WTCSubTaskEntity;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchRequest;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;

/**
 * 任务对象转换：任务请求 -> 计算任务、业务子任务、任务明细、分片派发请求
 */
public class WTCTaskConverter {

    /**
     * 新的计算任务：全部档案、人员计为未运行
     */
    public WTCCalTaskEntity convert2Task(WTCTaskRequestStd request) {
        // Each sharding detail counts as one file and persons are deduplicated: details for files
        // A, B and C, with B and C under one person, give 3 files and 2 persons.
        List<WTCTaskCalShardingDetail> details = request.getDetail();
        WTCCalTaskEntity task = new WTCCalTaskEntity();
        task.setTaskId(request.getTaskId());
        task.setVersion(request.getVersion());
        task.setSource(request.getSource());
        task.setCalStartDate(request.getCalStartDate());
        task.setCalEndDate(request.getCalEndDate());
        task.setCreatorId(request.getCreatorId());
        // Everything starts not run; when the status later becomes RUNNING, WTCTaskStateTransfer
        // moves these counts into the run counts.
        task.setTaskStatus(WTCTaskStatus.NEW);
        task.setTotalAttFile(details.size());
        task.setNotRunAttFile(details.size());
        task.setTotalAttPerson(countPerson(details));
        task.setNotRunAttPerson(task.getTotalAttPerson());
        return task;
    }

    /**
     * 一个分片对应一个业务子任务，id 即业务子任务ID
     */
    public WTCSubTaskEntity convert2SubTask(WTCCalTaskEntity task, int index, List<WTCTaskCalShardingDetail> shard) {
        WTCSubTaskEntity subTask = new WTCSubTaskEntity();
        // The id is made here, before any save, so detail rows and the dispatch request can point
        // at the shard at once; saveSubTasks stores it as the row id.
        subTask.setId(ID.genLongId());
        subTask.setTaskId(task.getTaskId());
        subTask.setIndex(index);
        subTask.setStatus(WTCSubTaskStatus.NEW);
        // Succeeded and failed counts start at 0.
        subTask.setTotalAttFile(shard.size());
        subTask.setTotalAttPerson(countPerson(shard));
        return subTask;
    }

    public WTCCalTaskDetailEntity convert2Detail(WTCSubTaskEntity subTask, WTCTaskCalShardingDetail shardingDetail) {
        WTCCalTaskDetailEntity detail = new WTCCalTaskDetailEntity();
        // Details key on the business task id and the shard id, not on the task's row id.
        detail.setTaskId(subTask.getTaskId());
        detail.setSubTaskId(subTask.getId());
        detail.setAttFileId(shardingDetail.getAttFileId());
        detail.setAttPersonId(shardingDetail.getAttPersonId());
        return detail;
    }

    public WTCTaskCalShardingDetail convert2ShardingDetail(WTCCalTaskDetailEntity detail) {
        WTCTaskCalShardingDetail shardingDetail = new WTCTaskCalShardingDetail();
        shardingDetail.setAttFileId(detail.getAttFileId());
        shardingDetail.setAttPersonId(detail.getAttPersonId());
        return shardingDetail;
    }

    /**
     * The params are the ones the sharding executor parses; mainTaskId is the business task id.
     */
    public WTCTaskDispatchRequest convert2DispatchRequest(WTCTaskRequestStd request, WTCSubTaskEntity subTask, int numOfSharding,
                                                          List<WTCTaskCalShardingDetail> shard) {
        WTCTaskDispatchRequest.SubTask shardingTask = new WTCTaskDispatchRequest.SubTask();
        shardingTask.setSubTaskId(subTask.getId());
        shardingTask.setIndex(subTask.getIndex());
        shardingTask.setTaskShardingDetails(shard);

        WTCTaskDispatchRequest dispatchRequest = new WTCTaskDispatchRequest();
        dispatchRequest.setShardingTask(shardingTask);
        dispatchRequest.putParam("sharding", true);
        dispatchRequest.putParam("mainTaskId", request.getTaskId());
        dispatchRequest.putParam("subTaskId", subTask.getId());
        dispatchRequest.putParam("creatorId", request.getCreatorId());
        dispatchRequest.putParam("index", subTask.getIndex());
        dispatchRequest.putParam("numOfSharding", numOfSharding);
        dispatchRequest.putParam("version", request.getVersion());
        dispatchRequest.putParam("trial", request.isTrial());
        // The source travels as its code, or null when the request has none, the same form the
        // repository stores.
        dispatchRequest.putParam("source", request.getSource() == null ? null : request.getSource().code);
        dispatchRequest.putParam("category", request.getCategory());
        return dispatchRequest;
    }

    private static int countPerson(List<WTCTaskCalShardingDetail> details) {
        // An empty list gives 0.
        Set<Long> persons = new HashSet<>(details.size());
        for (WTCTaskCalShardingDetail detail : details) {
            persons.add(detail.getAttPersonId());
        }
        return persons.size();
    }
}
