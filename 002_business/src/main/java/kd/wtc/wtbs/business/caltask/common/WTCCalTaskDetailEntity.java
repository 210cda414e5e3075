/*
 * Plain holder for one detail row of a calculation task. It records the task and sub task the row
 * belongs to, the attendance file and person it covers, and its outcome as a status string plus
 * error text.
 */
package kd.wtc.wtbs.business.caltask.common;

/**
 * 计算任务明细：任务中的一个考勤档案及其计算结果（status 为空表示未计算）
 */
public class WTCCalTaskDetailEntity {

    private long id;
    private long taskId;
    private long subTaskId;
    private long attFileId;
    private long attPersonId;
    /**
     * Nothing here limits status to the two constants below, because setStatus accepts any string.
     */
    private String status;
    /**
     * The error text is kept as set, and changing status does not clear it.
     */
    private String errMsg;

    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILED = "FAILED";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(long subTaskId) {
        this.subTaskId = subTaskId;
    }

    public long getAttFileId() {
        return attFileId;
    }

    public void setAttFileId(long attFileId) {
        this.attFileId = attFileId;
    }

    public long getAttPersonId() {
        return attPersonId;
    }

    public void setAttPersonId(long attPersonId) {
        this.attPersonId = attPersonId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

}
