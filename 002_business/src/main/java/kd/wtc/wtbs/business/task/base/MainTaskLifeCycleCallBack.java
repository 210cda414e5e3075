/*
 * Defines hooks that the async task framework calls at each stage of a main task's life: boot,
 * dispatch of all sharding tasks, sharding errors and crashes, suspected blocks, per-shard
 * business end, termination and main-task end. Every method has an empty or null/false-returning
 * default, so an implementation overrides only what it needs. Request parameters for the current
 * thread reach implementations through a shared ThreadLocal rather than through arguments. Two
 * hooks forward to simpler ones: the restart-aware boot hook calls the one-argument variant, and
 * onMainTaskEnd0 reduces run logs to their report data before calling onMainTaskEnd.
 */
package kd.wtc.wtbs.business.task.base;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.wtc.wtbs.business.task.common.WTCTaskStatus;

/**
 * 异步框架主任务回调，基本与任务的生命流程一一对应
 * 1. 关注任务的主要目的是将与具体任务相关的内容通过回调的方式动态写进异步框架调度内部流程
 * 2. 所有方法默认不进行任何操作
 */
public interface MainTaskLifeCycleCallBack {

    /**
     * 当前线程的任务请求参数，初始为null
     */
    ThreadLocal<Map<String, Object>> reqParamsHolder = ThreadLocal.withInitial(() -> null);

    default Map<String, Object> takeReqParams() {
        // Returns whatever was put into reqParamsHolder on this thread, or null if nothing was
        // set; the holder is interface-wide, so every implementation running on the same thread
        // sees the same map.
        return reqParamsHolder.get();
    }

    /**
     * 主任务启动成功
     *
     * @param mainTask 主任务实体对象，
     */
    default void onMainTaskBootSuccess(MainTask mainTask) {
    }

    /**
     * @param restart 是否重试任务
     */
    default void onMainTaskBootSuccess(MainTask mainTask, boolean restart) {
        // Drops the restart flag so an implementation that overrides only the one-argument variant
        // is still called on restarts.
        onMainTaskBootSuccess(mainTask);
    }

    /**
     * 主任务分片任务下发完成
     *
     * @param bizTaskId
     */
    default void onAllShardingTaskDispatched(long bizTaskId) {
    }

    /**
     * 处理子任务执行中遇到的异常
     *
     * @param cause
     */
    default void onShardingTaskReportEx(long bizTaskId, long bizSubTaskId, String cause) {

    }

    /**
     * 子任务崩溃处理
     *
     * @param bizTaskId
     * @param bizSubTaskId
     */
    default void onShardingTaskCrash(long bizTaskId, long bizSubTaskId) {

    }

    /**
     * 激活任务
     *
     * @param bizTaskId
     * @param bizSubTaskId
     */
    default void opsGetOutOfBed(long bizTaskId, long bizSubTaskId) {
    }

    /**
     * 检查和修复业务阻塞
     */
    default boolean onShardingTaskSuspectedBizBlock(long bizTaskId, long bizSubTaskId) {
        return false;
    }

    /**
     * 检查和修复通道阻塞
     *
     * @param bizTaskId
     * @param bizSubTaskId
     */
    default void onShardingTaskSuspectedChannelBlock(long bizTaskId, long bizSubTaskId) {

    }

    /**
     * 子任务业务逻辑处理结束
     *
     * @param bizTaskId
     * @param bizSubTaskId
     */
    default void onShardingTaskBusinessEnd(long bizTaskId, long bizSubTaskId, String reportData) {

    }

    default void onMeasureOneTimeEnd(long bizTaskId, int curProgress) {

    }

    default void onShardingTaskBeJudgedError(long bizTaskId, long bizSubTaskId) {

    }

    /**
     * 在框架接收到停止任务信号时触发此回调
     */
    default void onAcceptTerminating(Long bizTaskId,String category){

    }

    /**
     * 排程主任务结束
     *
     * @param strlList 分片任务运行记录
     */
    default Map<String, Object> onMainTaskEnd0(Long bizTaskId, String category, WTCTaskStatus wtcTaskStatus, List<ShardingTaskRunLog> strlList) {
        // Produces one entry per run log in the same order, null report data included; an empty
        // list gives an empty list, while a null list throws.
        List<String> shardingCustomDataList = strlList.stream()
                .map(ShardingTaskRunLog::getReportData)
                .collect(Collectors.toList());
        // Whatever onMainTaskEnd returns, null by default, goes straight back to the caller of
        // onMainTaskEnd0.
        return onMainTaskEnd(bizTaskId, category, wtcTaskStatus, shardingCustomDataList);
    }

    /**
     * @param shardingCustomDataList 排程效果数据
     * @return 重写该方法，如果需要返回额外数据，可以返回它
     */
    default Map<String, Object> onMainTaskEnd(Long bizTaskId, String category, WTCTaskStatus wtcTaskStatus, List<String> shardingCustomDataList) {
        return null;
    }
}
