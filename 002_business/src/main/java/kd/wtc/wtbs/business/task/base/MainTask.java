/*
 * Carries the fields of one main task row: the request string, business task id, category,
 * sharding flag and counts, start, end, update and create times, status, time cost, timeout and
 * creator. There is no logic beyond getters and setters, so any rule between fields is kept by the
 * code that fills them.
 */
package kd.wtc.wtbs.business.task.base;

import java.time.LocalDateTime;

import kd.wtc.wtbs.business.task.common.WTCTaskStatus;

/**
 * 主任务（wtbs_maintask 的一行）：一次标准化业务任务的调度状态
 */
public class MainTask {

    private long id;
    private String taskReqStr;
    private long bizTaskId;
    private String category;
    private boolean hasShardingTask;
    /**
     * All times are LocalDateTime and carry no zone or offset.
     */
    private LocalDateTime startDate;
    private LocalDateTime endDate;
    /**
     * Null until set; the primitive fields default to 0 or false.
     */
    private WTCTaskStatus taskStatus;
    /**
     * No unit is fixed here, and the value is not derived from startDate and endDate.
     */
    private long timeCost;
    /**
     * The total and finished counts are set independently, so nothing here keeps finished at or
     * below total or ties total to hasShardingTask.
     */
    private int totalShardingTask;
    private int finishedShardingTask;
    private LocalDateTime updateTime;
    private int timeoutInSecond;
    private long creatorId;
    private LocalDateTime createTime;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTaskReqStr() {
        return taskReqStr;
    }

    public void setTaskReqStr(String taskReqStr) {
        this.taskReqStr = taskReqStr;
    }

    public long getBizTaskId() {
        return bizTaskId;
    }

    public void setBizTaskId(long bizTaskId) {
        this.bizTaskId = bizTaskId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isHasShardingTask() {
        return hasShardingTask;
    }

    public void setHasShardingTask(boolean hasShardingTask) {
        this.hasShardingTask = hasShardingTask;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDateTime startDate) {
        this.startDate = startDate;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public WTCTaskStatus getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(WTCTaskStatus taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getTimeCost() {
        return timeCost;
    }

    public void setTimeCost(long timeCost) {
        this.timeCost = timeCost;
    }

    public int getTotalShardingTask() {
        return totalShardingTask;
    }

    public void setTotalShardingTask(int totalShardingTask) {
        this.totalShardingTask = totalShardingTask;
    }

    public int getFinishedShardingTask() {
        return finishedShardingTask;
    }

    public void setFinishedShardingTask(int finishedShardingTask) {
        this.finishedShardingTask = finishedShardingTask;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public int getTimeoutInSecond() {
        return timeoutInSecond;
    }

    public void setTimeoutInSecond(int timeoutInSecond) {
        this.timeoutInSecond = timeoutInSecond;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

}
