/*
 * Keeps the QT accumulation result row in wtte_qtcalculate in step with the main task's lifecycle.
 * When the main task boots or ends, it first moves the task to a special state through
 * WTCTaskStateTransfer. It then loads the task's wtte_qtcalculate row, writes calstatus from the
 * business status enum and tietaskstatus from a coarse grouping of WTCTaskStatus, and saves the
 * row. At task end, if the request parameters contain CLEAR_DIRTY_RECORD, the task's rows in
 * wtp_needrecalqtld are flagged deleted. Sharding-task exceptions, crashes and judged errors each
 * drop that sub-task's concurrency-control cache entry under the QT_TIE category.
 */
package kd.wtc.wtbs.business.task.base.biz;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;
import kd.wtc.wtbs.business.task.base.MainTask;
import kd.wtc.wtbs.business.task.base.MainTaskLifeCycleCallBack;
import kd.wtc.wtbs.business.task.common.WTCTaskBusinessStatusEnum;
import kd.wtc.wtbs.business.task.common.WTCTaskStateTransfer;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;
import kd.wtc.wtbs.business.task.concurrencyctrl.TaskConcurrencyCtrlHelper;
import kd.wtc.wtbs.business.task.enums.TaskCategoryEnum;

/**
 * description: QT累算状态生命周期回调
 */
public class QTTieTaskStatusCallBack implements MainTaskLifeCycleCallBack {
    /**
     * Only the presence of this key in the request parameter map matters; its value is never read.
     */
    public static final String CLEAR_DIRTY_RECORD = "CLEAR_DIRTY_RECORD";

    /**
     * Groups that setTieTaskStatus checks in order; both NEW and RUNNING show up as "RUNNING".
     */
    private static Set<WTCTaskStatus> TIE_TASK_STATUS_RUNNING = Sets.newHashSet(WTCTaskStatus.NEW, WTCTaskStatus.RUNNING);
    /**
     * ALL_ERROR falls in the finished group too, so a task that failed entirely still gets
     * "FINISHED".
     */
    private static Set<WTCTaskStatus> TIE_TASK_STATUS_FINISHED = Sets.newHashSet(WTCTaskStatus.PARTIALLY_FINISHED, WTCTaskStatus.ALL_FINISHED, WTCTaskStatus.ALL_ERROR);
    private static Set<WTCTaskStatus> TIE_TASK_STATUS_TERMINATING = Collections.singleton(WTCTaskStatus.TERMINATING);
    private static Set<WTCTaskStatus> TIE_TASK_STATUS_TERMINATED = Sets.newHashSet(WTCTaskStatus.TERMINATED);
    /**
     * Shared static DAO over wtp_needrecalqtld, used only to flag a finished task's rows as
     * deleted.
     */
    public static final HRBaseServiceHelper dirtyRecord = new HRBaseServiceHelper("wtp_needrecalqtld");

    /**
     * The state transfer runs first, so the business status that setCalTaskStatus reads back is
     * looked up after the change to RUNNING.
     */
    @Override
    public void onMainTaskBootSuccess(MainTask mainTask) {
        // 主任务启动成功, 特殊状态转换
        WTCTaskStateTransfer.transferToSpecialState(mainTask.getBizTaskId(), WTCTaskStatus.RUNNING, mainTask.getCategory());
        // 结果表统计
        statusChangeCallBack(mainTask.getBizTaskId(), WTCTaskStatus.RUNNING, mainTask.getCategory());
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
        //任务结束后 把脏数据标记为删除
        Map<String, Object> paramMap = reqParamsHolder.get();
        // The map comes from reqParamsHolder; with the key absent, the dirty rows are left as they
        // are.
        if (paramMap.containsKey(CLEAR_DIRTY_RECORD)){
            //如果重算了可以清空脏数据了
            QFilter qFilter = new QFilter("taskid", "=", bizTaskId);
            // Loads every row whose taskid matches; when none match, the loop sets nothing.
            DynamicObject[] arr = dirtyRecord.loadDynamicObjectArray(qFilter.toArray());
            for (DynamicObject dyn:arr){
                // A soft delete: the rows stay in the table with the deleted flag set to true.
                dyn.set("deleted",Boolean.TRUE);
            }
            dirtyRecord.update(arr);
        }

        // Nothing is handed back to the caller.
        return null;
    }

    /**
     * Both status fields are set on the same loaded row and saved with a single updateOne, so the
     * two values are written together.
     */
    private void statusChangeCallBack(Long taskId, WTCTaskStatus wtcTaskStatus, String category) {
        HRBaseServiceHelper calResultDao = new HRBaseServiceHelper("wtte_qtcalculate");
        DynamicObject calBusinessDyn = calResultDao.loadDynamicObject(new QFilter[]{new QFilter("taskid", "=", taskId)});
        setCalTaskStatus(taskId, calBusinessDyn, category);
        setTieTaskStatus(wtcTaskStatus, calBusinessDyn);
        calResultDao.updateOne(calBusinessDyn);
    }

    /**
     * Statuses outside all four groups leave statusCode null, and null is written; for example,
     * ALL_ERROR matches the second group and writes "FINISHED".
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
     * calstatus stores the sign of the business status resolved for this category and task id, not
     * the WTCTaskStatus passed to the callback.
     */
    private void setCalTaskStatus(Long taskId, DynamicObject calBusinessDyn, String category) {
        WTCTaskBusinessStatusEnum wtcTaskBusinessStatusEnum = WTCTaskServiceHelper.getWTCTaskBusinessStatusEnumByTaskId(category, taskId);
        calBusinessDyn.set("calstatus", wtcTaskBusinessStatusEnum.getSign());
    }

    /**
     * All three sharding failure handlers do the same cleanup, removing only this one sub-task id
     * from the QT_TIE cache.
     */
    @Override
    public void onShardingTaskReportEx(long bizTaskId, long bizSubTaskId, String cause) {
        // 清理分片任务并发控制使用的缓存
        TaskConcurrencyCtrlHelper.getInstance().deleteBySubTaskIds(TaskCategoryEnum.QT_TIE.getCode(), Collections.singletonList(bizSubTaskId));
    }

    /**
     * A crashed sub-task gets the same cache removal as a reported exception.
     */
    @Override
    public void onShardingTaskCrash(long bizTaskId, long bizSubTaskId) {
        // 清理分片任务并发控制使用的缓存
        TaskConcurrencyCtrlHelper.getInstance().deleteBySubTaskIds(TaskCategoryEnum.QT_TIE.getCode(), Collections.singletonList(bizSubTaskId));
    }

    /**
     * A sub-task judged as errored likewise has its concurrency-control entry removed.
     */
    @Override
    public void onShardingTaskBeJudgedError(long bizTaskId, long bizSubTaskId) {
        // 清理分片任务并发控制使用的缓存
        TaskConcurrencyCtrlHelper.getInstance().deleteBySubTaskIds(TaskCategoryEnum.QT_TIE.getCode(), Collections.singletonList(bizSubTaskId));
    }
}
