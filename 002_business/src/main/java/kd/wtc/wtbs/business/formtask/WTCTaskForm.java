/*
 * Holder that a task form processor fills and that the code starting the task reads. It carries
 * the task request, the dispatch requests for the shards and the progress page settings. Only
 * taskRequest, the dispatch list, caption and errMsg have setters. closeCallBack, clickClassName,
 * ballTimeoutSecond and warnMsg can only be read here, so they keep their defaults of null or 0.
 */
package kd.wtc.wtbs.business.formtask;

import java.util.List;

import kd.bos.form.CloseCallBack;
import kd.wtc.wtbs.business.task.common.WTCTaskRequest;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchRequest;

/**
 * 任务表单：由业务的任务表单处理器生成，包含任务请求、分片派发请求及进度页面的设置
 */
public class WTCTaskForm {

    private WTCTaskRequest taskRequest;
    private List<WTCTaskDispatchRequest> subTaskDispatchRequestList;
    private String caption;
    private CloseCallBack closeCallBack;
    /**
     * Both flags start true and have no setter, so every form reports that it can run in the
     * background and can be stopped.
     */
    private boolean canBackground = true;
    private boolean canStop = true;
    private String clickClassName;
    /**
     * With no setter, the timeout stays 0.
     */
    private int ballTimeoutSecond;
    private String warnMsg;
    /**
     * errMsg is the only message with a setter, so warnMsg stays null.
     */
    private String errMsg;

    public WTCTaskRequest getTaskRequest() {
        return taskRequest;
    }

    public void setTaskRequest(WTCTaskRequest taskRequest) {
        this.taskRequest = taskRequest;
    }

    public List<WTCTaskDispatchRequest> getSubTaskDispatchRequestList() {
        return subTaskDispatchRequestList;
    }

    public void setSubTaskDispatchRequestList(List<WTCTaskDispatchRequest> subTaskDispatchRequestList) {
        this.subTaskDispatchRequestList = subTaskDispatchRequestList;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public CloseCallBack getCloseCallBack() {
        return closeCallBack;
    }

    public boolean isCanBackground() {
        return canBackground;
    }

    public boolean isCanStop() {
        return canStop;
    }

    public String getClickClassName() {
        return clickClassName;
    }

    public int getBallTimeoutSecond() {
        return ballTimeoutSecond;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
