/*
 * Holds the outcome of starting a background task: a success flag, an error message, the requested
 * task id and a warning message.
 */
package kd.wtc.wtbs.business.task.base;

/**
 * 后台任务启动结果
 */
public class BootTaskRes {

    private long requestTaskId;
    /**
     * Starts as true, so a result reports failure only after one of the mark methods is called.
     */
    private boolean success = true;
    private String errMsg;
    private String warnMsg;

    /**
     * 业务校验不通过，任务未启动
     */
    public void markBizError(String errMsg) {
        this.success = false;
        this.errMsg = errMsg;
    }

    /**
     * 系统原因（如任务未能保存）导致任务未启动
     */
    public void markSysError(String errMsg) {
        // Records the same state as a business error, so isSuccess and getErrMsg cannot tell the
        // two apart.
        markBizError(errMsg);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public long getRequestTaskId() {
        return requestTaskId;
    }

    public void setRequestTaskId(long requestTaskId) {
        this.requestTaskId = requestTaskId;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }
}
