/*
 * Packs one shard for dispatch: the shard record with its sharding details, and a string-keyed
 * param map for the sharding executor. WTCTaskConverter fills both. WTCTaskDispatchService then
 * lays this map over the attached request's custom params, adds the details as JSON when there are
 * any, and publishes the message. Being transient, the attached request is dropped by Java
 * serialization, and it must be attached before dispatch because the service reads its category
 * and app id.
 */
package kd.wtc.wtbs.business.task.dispatch;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;

/**
 * 分片派发请求：一个业务子任务（分片）及下发给分片执行器的参数
 */
public class WTCTaskDispatchRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private SubTask shardingTask;

    /**
     * Starts empty and is handed out by reference; putParam replaces any value already under a
     * key.
     */
    private Map<String, Object> params = new HashMap<>(16);

    /**
     * Not stored with the sharding task; the main executor attaches its request before each dispatch.
     */
    private transient WTCTaskRequestStd taskRequest;

    public SubTask getShardingTask() {
        return shardingTask;
    }

    public void setShardingTask(SubTask shardingTask) {
        this.shardingTask = shardingTask;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    public WTCTaskRequestStd getTaskRequest() {
        return taskRequest;
    }

    public void setTaskRequest(WTCTaskRequestStd taskRequest) {
        this.taskRequest = taskRequest;
    }

    @Override
    public String toString() {
        // Shows the shard id and params but not the sharding details, and copes with a missing
        // shard.
        return "WTCTaskDispatchRequest{subTaskId=" + (shardingTask == null ? null : shardingTask.getSubTaskId()) + ", params=" + params + '}';
    }

    /**
     * 业务子任务：id、分片序号及分片明细
     */
    public static class SubTask implements Serializable {

        private static final long serialVersionUID = 1L;

        private long subTaskId;
        private int index;
        /**
         * Untyped so any detail class fits; its elements must be serializable for this request to
         * serialize.
         */
        private List<?> taskShardingDetails;

        public long getSubTaskId() {
            return subTaskId;
        }

        public void setSubTaskId(long subTaskId) {
            this.subTaskId = subTaskId;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public List<?> getTaskShardingDetails() {
            return taskShardingDetails;
        }

        public void setTaskShardingDetails(List<?> taskShardingDetails) {
            this.taskShardingDetails = taskShardingDetails;
        }
    }
}
