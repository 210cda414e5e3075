/*
 * Carries one run log of a sharding task: a single hold of the shard, which an executor takes by
 * writing its executor id and then updates with progress, report data and start and end times.
 * newInstance makes an untaken current log; recoverFieldBy overwrites this object with a freshly
 * loaded one, so code holding this reference sees the latest state.
 */
package kd.wtc.wtbs.business.task.base;

import java.time.LocalDateTime;

/**
 * 分片任务运行日志：分片的一次持有（派发），执行器抢占后写入executorId并汇报进度
 */
public class ShardingTaskRunLog {

    private long id;
    private long mainTaskId;
    private long shardingTaskId;
    /**
     * Null until an executor takes the log. ShardingTaskDetectorImpl reads a null or empty id as
     * not arrived, so such a log is never treated as crashed.
     */
    private String executorId;
    private int progress;
    /**
     * Marks the log that is currently in effect for its shard; this class does not clear the flag
     * on other logs.
     */
    private boolean current;
    private String reportData;
    private LocalDateTime createTime;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    private LocalDateTime updateTime;

    /**
     * 新的当前有效运行日志，未被执行器抢占（executorId为空），进度为0
     *
     * @param reportData 沿用的汇报数据
     */
    public static ShardingTaskRunLog newInstance(long mainTaskId, long shardingTaskId, String reportData) {
        LocalDateTime now = LocalDateTime.now();
        ShardingTaskRunLog log = new ShardingTaskRunLog();
        log.setMainTaskId(mainTaskId);
        log.setShardingTaskId(shardingTaskId);
        log.setReportData(reportData);
        log.setCurrent(true);
        log.setCreateTime(now);
        log.setUpdateTime(now);
        return log;
    }

    /**
     * 以另一条（最新加载的）运行日志的字段覆盖本对象
     */
    public void recoverFieldBy(ShardingTaskRunLog other) {
        // Copies all eleven fields, id included, so this object takes on the other log's identity;
        // the shared Strings and LocalDateTimes are immutable, so sharing them is harmless.
        this.id = other.id;
        this.mainTaskId = other.mainTaskId;
        this.shardingTaskId = other.shardingTaskId;
        this.executorId = other.executorId;
        this.progress = other.progress;
        this.current = other.current;
        this.reportData = other.reportData;
        this.createTime = other.createTime;
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        this.updateTime = other.updateTime;
    }

    @Override
    public String toString() {
        // Leaves out reportData and the create, start and end times, keeping log lines short.
        return "ShardingTaskRunLog{id=" + id + ", shardingTaskId=" + shardingTaskId + ", executorId=" + executorId
                + ", progress=" + progress + ", current=" + current + ", updateTime=" + updateTime + '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMainTaskId() {
        return mainTaskId;
    }

    public void setMainTaskId(long mainTaskId) {
        this.mainTaskId = mainTaskId;
    }

    public long getShardingTaskId() {
        return shardingTaskId;
    }

    public void setShardingTaskId(long shardingTaskId) {
        this.shardingTaskId = shardingTaskId;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getReportData() {
        return reportData;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

}
