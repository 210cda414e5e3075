/*
 * Carries one sharding task row: its dispatch request string, main task id, business sub task id,
 * index, times and status, with a toString for logs. There is no logic beyond getters and setters.
 */
package kd.wtc.wtbs.business.task.base;

import java.time.LocalDateTime;

import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;

/**
 * 分片任务（wtbs_shardingtask 的一行）：主任务下一个可单独派发的分片
 */
public class ShardingTask {

    private long id;
    private String dispatchReqStr;
    private long mainTaskId;
    private long bizSubTaskId;
    private int index;
    private LocalDateTime createTime;
    private LocalDateTime endDate;
    /**
     * ShardingTaskDetectorImpl treats FINISHED, ERROR and TERMINATED as ended, so any other
     * status, or null before it is set, counts as still running there.
     */
    private WTCSubTaskStatus subTaskStatus;
    private LocalDateTime updateTime;

    @Override
    public String toString() {
        // Leaves out the dispatch request string and the times, so log lines stay short even when
        // the request is long.
        return "ShardingTask{id=" + id + ", mainTaskId=" + mainTaskId + ", bizSubTaskId=" + bizSubTaskId
                + ", index=" + index + ", subTaskStatus=" + subTaskStatus + '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDispatchReqStr() {
        return dispatchReqStr;
    }

    public void setDispatchReqStr(String dispatchReqStr) {
        this.dispatchReqStr = dispatchReqStr;
    }

    public long getMainTaskId() {
        return mainTaskId;
    }

    public void setMainTaskId(long mainTaskId) {
        this.mainTaskId = mainTaskId;
    }

    public long getBizSubTaskId() {
        return bizSubTaskId;
    }

    public void setBizSubTaskId(long bizSubTaskId) {
        this.bizSubTaskId = bizSubTaskId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public WTCSubTaskStatus getSubTaskStatus() {
        return subTaskStatus;
    }

    public void setSubTaskStatus(WTCSubTaskStatus subTaskStatus) {
        this.subTaskStatus = subTaskStatus;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

}
