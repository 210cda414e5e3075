// Stand-in for the host platform (not part of the product): one run of a schedule job, with the status, progress, description and custom data its task fed back.
package kd.bos.schedule.api;

import java.util.Map;

public class TaskInfo {

    private String id;
    private String jobId;
    private String status;
    private int progress;
    private String desc;
    private String failureReason;
    private Map<String, Object> data;

    public static final String STATUS_SCHEDULED = "SCHEDULED";
    public static final String STATUS_RUNNING = "RUNNING";
    public static final String STATUS_COMPLETED = "COMPLETED";
    public static final String STATUS_FAILED = "FAILED";

    /** The run has ended, normally or by failure. */
    public boolean isTaskEnd() {
        return STATUS_COMPLETED.equals(status) || STATUS_FAILED.equals(status);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

}
