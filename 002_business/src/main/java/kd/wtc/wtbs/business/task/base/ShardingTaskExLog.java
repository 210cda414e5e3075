/*
 * Carries one exception log of a sharding task: the task id, the run log id it belongs to and the
 * exception text.
 */
package kd.wtc.wtbs.business.task.base;

/**
 * 分片任务异常日志；stRunLogId为0表示未关联运行日志的意外出错
 */
public class ShardingTaskExLog {

    private long id;
    private long shardingTaskId;
    /**
     * Defaults to 0, so a new instance counts as not tied to any run log until the id is set.
     */
    private long stRunLogId;
    private String exStr;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getShardingTaskId() {
        return shardingTaskId;
    }

    public void setShardingTaskId(long shardingTaskId) {
        this.shardingTaskId = shardingTaskId;
    }

    public long getStRunLogId() {
        return stRunLogId;
    }

    public void setStRunLogId(long stRunLogId) {
        this.stRunLogId = stRunLogId;
    }

    public String getExStr() {
        return exStr;
    }

    public void setExStr(String exStr) {
        this.exStr = exStr;
    }

}
