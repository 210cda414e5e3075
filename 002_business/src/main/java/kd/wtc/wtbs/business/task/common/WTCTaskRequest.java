/*
 * Serializable bean describing one business task run, with identifying fields, run settings and a
 * free map of custom params, all set through plain setters.
 */
package kd.wtc.wtbs.business.task.common;

import java.io.Serializable;
import java.util.Map;

/**
 * 标准化业务任务请求：任务的业务ID、类型、版本、超时及自定义参数
 */
public class WTCTaskRequest implements Serializable {

    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long taskId;
    private String category;
    private String appId;
    private String version;
    /**
     * Primitive int, so an unset timeout reads as 0.
     */
    private int timeoutInSecond;
    private long creatorId;
    private WTCTaskSource source;
    private boolean trial;
    /**
     * Stored and returned as the same reference, so changes made through getParams show in the
     * request.
     */
    private Map<String, Object> params;

    /**
     * Fixed so serialized requests stay readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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

    public WTCTaskSource getSource() {
        return source;
    }

    public void setSource(WTCTaskSource source) {
        this.source = source;
    }

    public boolean isTrial() {
        return trial;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

}
