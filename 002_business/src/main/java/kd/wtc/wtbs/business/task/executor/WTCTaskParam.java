/*
 * Mutable holder a sharding executor fills with the params of one dispatched shard; its fields
 * parallel the params WTCTaskConverter puts on a dispatch request. Only the two ids and the
 * category have getters here, so the other fields are read only through toString.
 */
package kd.wtc.wtbs.business.task.executor;

import java.util.List;
import java.util.Map;

import kd.bos.schedule.api.ShardingParam;

/**
 * 分片执行器解析出的执行参数；mainTaskId、taskId 为业务任务ID、业务子任务ID
 */
public class WTCTaskParam {

    /**
     * Parallels the sharding flag the converter sets to true on every dispatch request.
     */
    private boolean sharding;
    private long mainTaskId;
    private long taskId;
    private long creatorId;
    private int shardingIndex;
    private int numOfSharding;
    private String taskVersion;
    private boolean trialTask;
    private String taskSource;
    private String taskCategory;
    /**
     * The scheduler's own sharding param, kept beside the business values parsed from the message.
     */
    private ShardingParam shardingParam;
    /**
     * May be null; toString then shows 0 details instead of failing.
     */
    private List<Object> taskShardingDetails;
    /**
     * toString prints this whole map.
     */
    private Map<String, Object> params;

    @Override
    public String toString() {
        // Prints the detail count rather than the details, and the shard as index/numOfSharding,
        // so index 2 of 8 shards prints 2/8.
        return "WTCTaskParam{mainTaskId=" + mainTaskId + ", taskId=" + taskId + ", category=" + taskCategory
                + ", index=" + shardingIndex + "/" + numOfSharding + ", version=" + taskVersion
                + ", details=" + (taskShardingDetails == null ? 0 : taskShardingDetails.size()) + ", params=" + params + '}';
    }

    public void setSharding(boolean sharding) {
        this.sharding = sharding;
    }

    public long getMainTaskId() {
        return mainTaskId;
    }

    public void setMainTaskId(long mainTaskId) {
        this.mainTaskId = mainTaskId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setShardingIndex(int shardingIndex) {
        this.shardingIndex = shardingIndex;
    }

    public void setNumOfSharding(int numOfSharding) {
        this.numOfSharding = numOfSharding;
    }

    public void setTaskVersion(String taskVersion) {
        this.taskVersion = taskVersion;
    }

    public void setTrialTask(boolean trialTask) {
        this.trialTask = trialTask;
    }

    public void setTaskSource(String taskSource) {
        this.taskSource = taskSource;
    }

    public String getTaskCategory() {
        return taskCategory;
    }

    public void setTaskCategory(String taskCategory) {
        this.taskCategory = taskCategory;
    }

    public void setShardingParam(ShardingParam shardingParam) {
        this.shardingParam = shardingParam;
    }

    public void setTaskShardingDetails(List<Object> taskShardingDetails) {
        this.taskShardingDetails = taskShardingDetails;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

}
