/*
 * Keeps the accumulation result row in wtte_calresult in step with the main task, using the same
 * status grouping as the QT callback but under the WTTE_TIE category. On boot or end, it transfers
 * the task to a special state, then writes calstatus and tietaskstatus on the task's result row.
 * On a restart boot, it recounts all existing sub-tasks into the main task. While the task runs,
 * ids of sub-tasks that finish their business work are buffered in an instance list. At the end of
 * each measuring cycle, only those buffered sub-tasks are loaded, folded into the main task's
 * statistics and saved, and then the buffer is cleared. Failure events on sharding tasks remove
 * the sub-task's concurrency-control cache entry.
 */
package kd.wtc.wtbs.business.task.base.biz;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskEntity;
import kd.wtc.wtbs.business.helper.WTCTaskInstanceHelper;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;
import kd.wtc.wtbs.business.task.base.MainTask;
import kd.wtc.wtbs.business.task.base.MainTaskLifeCycleCallBack;
import kd.wtc.wtbs.business.task.common.WTCSubTaskEntity;
import kd.wtc.wtbs.business.task.common.WTCTaskBusinessStatusEnum;
import kd.wtc.wtbs.business.task.common.WTCTaskStateTransfer;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;
import kd.wtc.wtbs.business.task.concurrencyctrl.TaskConcurrencyCtrlHelper;
import kd.wtc.wtbs.business.task.enums.TaskCategoryEnum;
import kd.wtc.wtbs.business.task.repository.std.WTCCalTaskRepository;

/**
 * description: 累算状态生命周期回调
 */
public class TieTaskStatusCallBack implements MainTaskLifeCycleCallBack {

    /**
     * Checked in order by setTieTaskStatus; NEW counts as running, and ALL_ERROR counts as
     * finished.
     */
    private static Set<WTCTaskStatus> TIE_TASK_STATUS_RUNNING = Sets.newHashSet(WTCTaskStatus.NEW, WTCTaskStatus.RUNNING);
    private static Set<WTCTaskStatus> TIE_TASK_STATUS_FINISHED = Sets.newHashSet(WTCTaskStatus.PARTIALLY_FINISHED, WTCTaskStatus.ALL_FINISHED, WTCTaskStatus.ALL_ERROR);
    private static Set<WTCTaskStatus> TIE_TASK_STATUS_TERMINATING = Collections.singleton(WTCTaskStatus.TERMINATING);
    private static Set<WTCTaskStatus> TIE_TASK_STATUS_TERMINATED = Sets.newHashSet(WTCTaskStatus.TERMINATED);

    /**
     * On restart, the status is updated before the recount, and the recount is skipped when the
     * task has no sub-tasks, so the stored counters are then left as they were.
     */
    @Override
    public void onMainTaskBootSuccess(MainTask mainTask, boolean restart) {
        // 主任务启动成功, 特殊状态转换
        WTCTaskStateTransfer.transferToSpecialState(mainTask.getBizTaskId(), WTCTaskStatus.RUNNING, mainTask.getCategory());
        // 结果表统计
        statusChangeCallBack(mainTask.getBizTaskId(), WTCTaskStatus.RUNNING, mainTask.getCategory());

        // restart时重新统计已有子任务, 并写回主任务
        if (restart) {
            // The wtte_tie repository is cast to WTCCalTaskRepository to reach its task and
            // sub-task loaders.
            WTCCalTaskRepository repository = (WTCCalTaskRepository) WTCTaskInstanceHelper.getRepository("wtte_tie");
            WTCCalTaskEntity task = repository.loadTaskByTaskId(mainTask.getBizTaskId(), null);
            // A null filter loads every sub-task of the task, unlike onMeasureOneTimeEnd, which
            // loads only the buffered ids.
            List<WTCSubTaskEntity> subTaskList = repository.batchLoadSubTaskByTaskId(task.getTaskId(), null);
            if (!subTaskList.isEmpty()) {
                WTCTaskStateTransfer.statisticsTask(subTaskList, task, true);
                // The counts that statisticsTask wrote into the entity are persisted here.
                repository.updateTask(task);
            }
        }
    }

    /**
     * 主任务结束回调
     * @param bizTaskId 业务任务id
     * @param category 业务类别
     * @param wtcTaskStatus 任务最终的状态
     * @param shardingCustomDataList 分片自定义数据
     * @return null
     */
    @Override
    public Map<String, Object> onMainTaskEnd(Long bizTaskId, String category, WTCTaskStatus wtcTaskStatus, List<String> shardingCustomDataList) {
        // 主任务结束的状态转换
        WTCTaskStateTransfer.transferToSpecialState(bizTaskId, wtcTaskStatus, category);
        // 计算的结果表统计
        statusChangeCallBack(bizTaskId, wtcTaskStatus, category);
        return null;
    }


    /**
     * The same flow as the QT variant, but against wtte_calresult, with a single updateOne saving
     * both status fields.
     */
    private void statusChangeCallBack(Long taskId, WTCTaskStatus wtcTaskStatus, String category) {
        HRBaseServiceHelper calResultDao = new HRBaseServiceHelper("wtte_calresult");
        DynamicObject calBusinessDyn = calResultDao.loadDynamicObject(new QFilter[]{new QFilter("taskid", "=", taskId)});
        setCalTaskStatus(taskId, calBusinessDyn, category);
        setTieTaskStatus(wtcTaskStatus, calBusinessDyn);
        calResultDao.updateOne(calBusinessDyn);
    }

    /**
     * Any status outside the four groups writes null; for example, TERMINATING misses the first
     * two sets and writes "TERMINATING".
     */
    private void setTieTaskStatus(WTCTaskStatus wtcTaskStatus, DynamicObject calBusinessDyn) {
        String statusCode = null;
        if (TIE_TASK_STATUS_RUNNING.contains(wtcTaskStatus)) {
            statusCode = "RUNNING";
        } else if (TIE_TASK_STATUS_FINISHED.contains(wtcTaskStatus)) {
            statusCode = "FINISHED";
        } else if (TIE_TASK_STATUS_TERMINATING.contains(wtcTaskStatus)) {
            statusCode = "TERMINATING";
        } else if (TIE_TASK_STATUS_TERMINATED.contains(wtcTaskStatus)) {
            statusCode = "TERMINATED";
        }
        calBusinessDyn.set("tietaskstatus", statusCode);
    }

    /**
     * calstatus takes the sign of the business status looked up by category and task id.
     */
    private void setCalTaskStatus(Long taskId, DynamicObject calBusinessDyn, String category) {
        WTCTaskBusinessStatusEnum wtcTaskBusinessStatusEnum = WTCTaskServiceHelper.getWTCTaskBusinessStatusEnumByTaskId(category, taskId);
        calBusinessDyn.set("calstatus", wtcTaskBusinessStatusEnum.getSign());
    }

    // 子任务生命周期回调: 子任务结束后, 批量刷新主任务的统计数据
    private List<Long> running2FinishSubTask = new ArrayList<>(16);

    /**
     * Only records the id, so the database work happens once per cycle instead of once per
     * sub-task; the list lives on this instance and keeps growing until onMeasureOneTimeEnd clears
     * it.
     */
    @Override
    public void onShardingTaskBusinessEnd(long bizTaskId, long bizSubTaskId, String reportData) {
        // 先记录子任务完成的数据, 然后循环完了再全部拿出来
        running2FinishSubTask.add(bizSubTaskId);
    }

    /**
     * 分片任务每次循环结束后的生命周期回调
     * @param bizTaskId 主任务id
     * @param curProgress 主任务当前进度
     */
    @Override
    public void onMeasureOneTimeEnd(long bizTaskId, int curProgress) {
        // With no sub-task finished since the last flush, the method returns without loading the
        // task or its sub-tasks.
        if (running2FinishSubTask.isEmpty()) {
            return;
        }
        WTCCalTaskRepository repository = (WTCCalTaskRepository) WTCTaskInstanceHelper.getRepository("wtte_tie");
        WTCCalTaskEntity task = repository.loadTaskByTaskId(bizTaskId, null);
        // The "in" filter limits the load to the buffered ids, so a cycle that finished 3
        // sub-tasks loads just those 3.
        List<WTCSubTaskEntity> subTaskList = repository.batchLoadSubTaskByTaskId(bizTaskId, new QFilter("id", "in", running2FinishSubTask));


        // 统计当前的子任务实体状态, 然后统计后写入主任务实体即可
        WTCTaskStateTransfer.statisticsTask(subTaskList, task, true);
        // Clearing happens only after updateTask returns; if anything before it throws, the ids
        // stay buffered and are flushed again in the next cycle.
        repository.updateTask(task);
        // 清空, 简单粗暴
        running2FinishSubTask.clear();
    }

    /**
     * Removes just this sub-task's entry from the WTTE_TIE concurrency-control cache.
     */
    @Override
    public void onShardingTaskReportEx(long bizTaskId, long bizSubTaskId, String cause) {
        // 清理分片任务并发控制使用的缓存
        TaskConcurrencyCtrlHelper.getInstance().deleteBySubTaskIds(TaskCategoryEnum.WTTE_TIE.getCode(), Collections.singletonList(bizSubTaskId));
    }

    /**
     * A crash triggers the same single-id cache removal.
     */
    @Override
    public void onShardingTaskCrash(long bizTaskId, long bizSubTaskId) {
        // 清理分片任务并发控制使用的缓存
        TaskConcurrencyCtrlHelper.getInstance().deleteBySubTaskIds(TaskCategoryEnum.WTTE_TIE.getCode(), Collections.singletonList(bizSubTaskId));
    }

    /**
     * A judged error also frees the sub-task's concurrency-control cache entry.
     */
    @Override
    public void onShardingTaskBeJudgedError(long bizTaskId, long bizSubTaskId) {
        // 清理分片任务并发控制使用的缓存
        TaskConcurrencyCtrlHelper.getInstance().deleteBySubTaskIds(TaskCategoryEnum.WTTE_TIE.getCode(), Collections.singletonList(bizSubTaskId));
    }

}
