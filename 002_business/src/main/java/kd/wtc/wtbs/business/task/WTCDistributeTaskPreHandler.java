/*
 * Prepares a distributed calculation task for dispatch. The request is converted into a task and
 * the sharding service supplies the shards. Each shard gets one sub task carrying its index, one
 * detail row per shard item and one dispatch request. Then the task, the sub tasks and the details
 * are saved in that order, and the requests are kept for getDispatchRequests. All four setters
 * must be called first; the request must be a WTCTaskRequestStd and the repository a
 * WTCCalTaskRepository, or the casts throw ClassCastException.
 */
package kd.wtc.wtbs.business.task;

import java.util.ArrayList;
import java.util.List;

import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskEntity;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.task.common.WTCSubTaskEntity;
import kd.wtc.wtbs.business.task.common.WTCTaskRequest;
import kd.wtc.wtbs.business.task.converter.WTCTaskConverter;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchRequest;
import kd.wtc.wtbs.business.task.repository.WTCTaskRepository;
import kd.wtc.wtbs.business.task.repository.std.WTCCalTaskRepository;
import kd.wtc.wtbs.business.task.sharding.WTCTaskShardingService;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;

/**
 * 分布式任务预处理：分片、保存计算任务及其子任务、明细，并生成分片派发请求
 */
public class WTCDistributeTaskPreHandler {

    /**
     * All four collaborators come only from the setters; any left unset fails with
     * NullPointerException when it is first used.
     */
    private WTCTaskRequest request;
    private WTCTaskConverter taskConverter;
    private WTCTaskShardingService shardingService;
    private WTCTaskRepository repository;

    private List<WTCTaskDispatchRequest> dispatchRequests;

    public void prepareEvnForDispatch() {
        WTCTaskRequestStd requestStd = (WTCTaskRequestStd) request;
        WTCCalTaskRepository calTaskRepository = (WTCCalTaskRepository) repository;

        WTCCalTaskEntity task = taskConverter.convert2Task(requestStd);
        // Takes no arguments, so what is sharded comes from the sharding service's own state.
        List<List<WTCTaskCalShardingDetail>> shards = shardingService.sharding();

        List<WTCSubTaskEntity> subTasks = new ArrayList<>(shards.size());
        List<WTCCalTaskDetailEntity> details = new ArrayList<>(16);
        List<WTCTaskDispatchRequest> requests = new ArrayList<>(shards.size());
        // The index is the shard's zero-based position, and each dispatch request also gets the
        // total shard count. For example, 3 shards give sub tasks 0, 1 and 2, each request
        // carrying total 3; no shards still saves the task with no sub tasks or details.
        for (int i = 0; i < shards.size(); i++) {
            List<WTCTaskCalShardingDetail> shard = shards.get(i);
            WTCSubTaskEntity subTask = taskConverter.convert2SubTask(task, i, shard);
            subTasks.add(subTask);
            for (WTCTaskCalShardingDetail shardingDetail : shard) {
                details.add(taskConverter.convert2Detail(subTask, shardingDetail));
            }
            requests.add(taskConverter.convert2DispatchRequest(requestStd, subTask, shards.size(), shard));
        }

        // Nothing is saved until every conversion has succeeded, so a conversion error leaves no
        // rows; the parent task is saved before the sub tasks and details that refer to it.
        calTaskRepository.saveTask(task);
        calTaskRepository.saveSubTasks(subTasks);
        calTaskRepository.saveDetails(details);
        // Assigned only after all three saves return; if a save throws, the field keeps its
        // earlier value, which is null on the first run.
        this.dispatchRequests = requests;
    }

    /**
     * 需先调用 {@link #prepareEvnForDispatch()}
     */
    public List<WTCTaskDispatchRequest> getDispatchRequests() {
        // Returns null until a prepare call has completed.
        return dispatchRequests;
    }

    public void setRequest(WTCTaskRequest request) {
        this.request = request;
    }

    public void setTaskConverter(WTCTaskConverter taskConverter) {
        this.taskConverter = taskConverter;
    }

    public void setShardingService(WTCTaskShardingService shardingService) {
        this.shardingService = shardingService;
    }

    public void setRepository(WTCTaskRepository repository) {
        this.repository = repository;
    }
}
