/*
 * Runs a background task behind a modal progress form and reports the result to the page that
 * opened it. On the first progress-bar tick, onProgress builds a task form from serialized
 * "params" through the processor picked by "category", writes outcome keys into the parent page
 * cache, saves and dispatches the job, and persists the job info. Later ticks poll the scheduler
 * until the task ends. Because the plugin can be recreated between requests, the task id,
 * start/finish flags, job info and "mtId" live in the page cache. The stop, background and close
 * paths all go through a confirm dialog, and its callback performs the chosen action.
 */
package kd.wtc.wtbs.formplugin.task;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.generator.common.cache.DistributeCacheUtil;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.form.BackgroundTaskSubscriber;
import kd.bos.schedule.form.JobFormInfo;
import kd.bos.schedule.form.TaskClientProxy;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.servicehelper.schedule.ScheduleServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.formtask.TaskFormProcessorService;
import kd.wtc.wtbs.business.formtask.WTCTaskForm;
import kd.wtc.wtbs.business.task.base.TaskConfig;
import kd.wtc.wtbs.business.task.base.WTCDistributeTaskHelper;
import kd.wtc.wtbs.common.util.WTCSerializationUtils;
import kd.wtc.wtbs.common.util.WTCStringUtils;

public class TaskProgressPlugin extends AbstractFormPlugin implements ProgresssListener {

    // 是否可关闭表单
    private boolean canClose = false;
    // 任务表单
    private JobFormInfo jobFormInfo;

    /**
     * Caches lazily in the field: first the custom show parameter, then the page cache (written by
     * setJobFormInfo). A blank value yields null and leaves the field unset, so a later call tries
     * again.
     */
    private JobFormInfo getJobFormInfo() {
        if (jobFormInfo == null) {
            String str = (String) getView().getFormShowParameter().getCustomParam("sch_clientjobinfo");
            str = str == null ? getPageCache().get("sch_clientjobinfo") : str;
            if (StringUtils.isBlank(str)) {
                return null;
            }
            jobFormInfo = SerializationUtils.fromJsonString(str, JobFormInfo.class);
        }
        return jobFormInfo;
    }

    /**
     * Writes the same JSON to both places getJobFormInfo reads, so that a fresh plugin instance in
     * a later request can rebuild the job info.
     */
    private void setJobFormInfo(JobFormInfo jobFormInfo) {
        String str = SerializationUtils.toJsonString(jobFormInfo);
        getView().getFormShowParameter().setCustomParam("sch_clientjobinfo", str);
        getPageCache().put("sch_clientjobinfo", str);
    }

    // 任务ID
    private String getTaskId() {
        // A "sch_taskid" key in the show parameters takes priority, even when its value is null.
        // Otherwise the id stored by setTaskId after dispatch is used.
        return getView().getFormShowParameter().getCustomParams().containsKey("sch_taskid")
            ? (String) getView().getFormShowParameter().getCustomParam("sch_taskid")
            : getPageCache().get("sch_taskid");
    }

    // 任务ID
    private void setTaskId(String taskId) {
        getPageCache().put("sch_taskid", taskId);
    }

    // 是否已调度任务
    private boolean isStart() {
        String start = getPageCache().get("isstart");
        // A missing or blank cache value counts as false, so a newly opened form reads as not
        // started.
        return !StringUtils.isBlank(start) && Boolean.parseBoolean(start);
    }

    // 设置任务已调度
    private void setStart(boolean start) {
        getPageCache().put("isstart", String.valueOf(start));
    }

    // 任务是否执行完成
    private boolean isFinished() {
        String finished = getPageCache().get("isfinished");
        return !StringUtils.isBlank(finished) && Boolean.parseBoolean(finished);
    }

    // 设置任务执行完成
    private void setFinished(boolean finished) {
        getPageCache().put("isfinished", String.valueOf(finished));
    }

    // 注册事件
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        ProgressBar bar = getView().getControl("progressbarap");
        bar.addProgressListener(this);
        // The progress listener drives onProgress on each bar tick. The two buttons are handled in
        // click.
        this.addClickListeners(new String[] {"btnstop", "btnmin"});
    }

    // 加载数据完毕事件
    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        startBar();
        // Both buttons start hidden. setButtonVisible shows each one only if the job info allows
        // stopping or running in the background.
        getView().setVisible(Boolean.FALSE, new String[] {"btnstop", "btnmin"});
        String taskId = getTaskId();
        // No task id means the task has not been generated yet, as on first open. With an id, such
        // as a reopened form, the current progress and description are restored.
        if (StringUtils.isBlank(taskId)) {
            setProgressDesc(ResManager.loadKDString("数据校验中", "TaskProgressFormEdit_1", "bos-schedule-form", new Object[0]));
        } else {
            TaskInfo taskInfo = ScheduleServiceHelper.queryTask(taskId);
            int progress = taskInfo.getProgress();
            // Progress is capped at 99 so the bar never shows completion. Only the second
            // completion pass in complete sets it to 100 before closing.
            if(progress >= 100) {
                progress = 99;
            }
            ProgressBar bar = getView().getControl("progressbarap");
            bar.setPercent(progress);
            setProgressDesc(taskInfo.getDesc());
            JobFormInfo jobFormInfo = getJobFormInfo();
            if (jobFormInfo != null) {
                setButtonVisible(jobFormInfo);
            }
        }
    }

    // 点击事件
    @Override
    public void click(EventObject e) {
        Control source = (Control) e.getSource();
        if (StringUtils.equals(source.getKey(), "btnstop")) {
            stop();
        } else if (StringUtils.equals(source.getKey(), "btnmin")) {
            tranBackground();
        }
    }

    // 执行任务
    @Override
    public void onProgress(ProgressEvent e) {
        // start is read before setStart(true), so only the first tick with no task id builds and
        // dispatches the task. Every later tick is marked started even when generation returns
        // early.
        String taskId = getTaskId();
        boolean start = isStart();
        this.setStart(true);
        if (!start && StringUtils.isBlank(taskId)) {
            String paramsStr = (String)getView().getFormShowParameter().getCustomParam("params");
            String category = (String)getView().getFormShowParameter().getCustomParam("category");
            Object params = WTCSerializationUtils.deSerializeFromBase64(paramsStr);
            // Params that do not deserialize end the tick with nothing dispatched. The form is
            // still marked started, so it can be closed.
            if (null == params) {
                return;
            }
            TaskFormProcessorService processorService = TaskConfig.getProcessorService(category);
            // 生成task的触发点
            processorService.beforeGenTaskForm(params);
            //构建WTCTaskForm对象
            WTCTaskForm taskForm = processorService.genTaskForm(params);
            WTCDistributeTaskHelper.setLoginIp(taskForm);
            // 将结果写入父页面缓存
            IFormView parentView = getView().getView(this.getView().getFormShowParameter().getParentPageId());
            boolean haveParentView = null != parentView && !StringUtils.isBlank(parentView.getPageId());
            if (haveParentView) {
                IPageCache cache = parentView.getPageCache();
                cache.remove("errMsg");
                cache.remove("taskId");
                cache.remove("warnMsg");
                // A generation error is left for the parent to read, and the form closes without
                // saving or dispatching anything.
                if (!StringUtils.isBlank(taskForm.getErrMsg())) {
                    cache.put("errMsg", taskForm.getErrMsg());
                    this.getView().close();
                    return;
                } else {
                    cache.put("taskId", String.valueOf(taskForm.getTaskRequest().getTaskId()));
                    cache.put("warnMsg", String.valueOf(taskForm.getWarnMsg()));
                    if (HRStringUtils.isNotEmpty(taskForm.getTaskRequest().getVersion())) {
                        DistributeCacheUtil.put("autotest_" + parentView.getPageId(), taskForm.getTaskRequest().getVersion(), 180);
                    }
                }
            }
            // 生成调度任务信息
            jobFormInfo = WTCDistributeTaskHelper.genJobInfo(taskForm, this.getView());
            // 保存任务
            long mtId = WTCDistributeTaskHelper.saveTask(jobFormInfo.getJobInfo().getParams());
            // A saved id of 0 marks failure. The processor may supply a message for the parent
            // cache. Otherwise, or when there is no parent, a generic failure message is shown
            // before closing.
            if (mtId == 0) {
                //记录遇到提示文本
                String errMsg = processorService.onStartDistributeFailed(params, taskForm);
                if(errMsg != null && haveParentView) {
                    IPageCache cache = parentView.getPageCache();
                    cache.put("errMsg", errMsg);
                }else {
                    this.getView().showMessage(ResManager
                            .loadKDString("任务启动失败。", "TaskProgressPlugin_1", "wtc-wtbs-formplugin", new Object[0]));
                }
                this.getView().close();
                return;
            } else {
                // Stored so that getEndMsg can later ask whether this saved task was terminated.
                getPageCache().put("mtId", String.valueOf(mtId));
            }
            this.dispatchTask();
            // Persisted only after dispatch, so the stored JSON includes any app id that
            // dispatchTask filled in.
            setJobFormInfo(jobFormInfo);
            processorService.afterGenTaskForm(taskForm);
            processorService.afterGenTaskForm(taskForm, getView());
        } else if (!StringUtils.isBlank(taskId)) {
            TaskInfo taskInfo = ScheduleServiceHelper.queryTask(taskId);
            // An ended task goes to complete, which needs two end ticks before it closes the form.
            // A running task updates the bar, capped at 99, and the description when it is not
            // blank.
            if (taskInfo.isTaskEnd()) {
                this.complete(taskInfo, e);
            } else {
                int progress = taskInfo.getProgress();
                if(progress >= 100) {
                    progress = 99;
                }
                String desc = taskInfo.getDesc();
                e.setProgress(progress);
                if (StringUtils.isNotBlank(desc)) {
                    setProgressDesc(desc);
                }
            }
        }
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        // Closing is always refused before the first tick has marked the form started.
        if(!this.isStart()) {
            e.setCancel(true);
            return;
        }
        // While a dispatched task is still running, the close is cancelled and replaced by the
        // stop confirm or, failing that, the background confirm. If neither is allowed, the close
        // is simply refused. With no job info or no task id, the close proceeds.
        if (!canClose && !isFinished()) {
            JobFormInfo jobFormInfo = getJobFormInfo();
            if (jobFormInfo != null) {
                String taskId = getTaskId();
                if (!StringUtils.isBlank(taskId)) {
                    if (jobFormInfo.isCanStop()) {
                        stop();
                        e.setCancel(true);
                    } else if (jobFormInfo.isCanBackground()) {
                        tranBackground();
                        e.setCancel(true);
                    } else {
                        e.setCancel(true);
                    }
                }
            }
        }
    }

    // 确认回调事件
    @Override
    public void confirmCallBack(MessageBoxClosedEvent evt) {
        // 如果点击取消，则任务继续执行
        if (evt.getResult() != MessageBoxResult.Yes) {
            // Any answer other than Yes, including cancel, restarts the bar that stop() or
            // tranBackground() halted while the dialog was open.
            startBar();
            return;
        }
        // Any callback id other than "continue_background" is treated as the stop confirm
        // ("continue_stop").
        if (StringUtils.equals(evt.getCallBackId(), "continue_background")) {
            doTranBackground();
        } else {
            doStop();
        }
    }

    // 启动进度条
    private void startBar() {
        ProgressBar bar = getView().getControl("progressbarap");
        bar.start();
    }

    // 停止进度条
    private void stopBar() {
        ProgressBar bar = getView().getControl("progressbarap");
        bar.stop();
    }

    // 关闭表单
    private void closeForm() {
        // Set before getView().close() so that beforeClosed skips its cancel logic for this close.
        canClose = true;
        TaskClientProxy.setProgressPageId(getTaskId(), "");
        getView().close();
    }

    // 调度任务
    private void dispatchTask() {
        JobFormInfo jobFormInfo = getJobFormInfo();
        if (jobFormInfo != null) {
            // The service app id from the show parameters is used only when the job info carries
            // none. The returned task id is cached for later polling.
            if (StringUtils.isBlank(jobFormInfo.getJobInfo().getAppId())) {
                jobFormInfo.getJobInfo().setAppId(getView().getFormShowParameter().getServiceAppId());
            }
            String taskId = ScheduleServiceHelper.dispatch(jobFormInfo.getJobInfo());
            setTaskId(taskId);
            setButtonVisible(jobFormInfo);
        }
    }

    // 任务执行完成
    private void complete(TaskInfo taskInfo, ProgressEvent e) {
        // Reads the previous flag before setting it. The first end tick shows the end message at
        // 99, and the second returns results and closes. For example, a completed task shows 99 on
        // one tick, then 100 and closes on the next.
        boolean isFinished = isFinished();
        setFinished(true);
        // A failed task shows either the failure reason or a generic notice, depending on
        // isShowStackTrace, then stops the bar. The form is not closed, and since the bar is
        // stopped, no further ticks arrive.
        if (StringUtils.equalsIgnoreCase("FAILED", taskInfo.getStatus())) {
            if (isShowStackTrace()) {
                getView().showErrMessage(taskInfo.getFailureReason(), "");
            } else {
                String errMsg =
                    ResManager.loadKDString("任务执行出错，详情请查阅日志", "TaskProgressFormEdit_2", "bos-schedule-form", new Object[0]);
                getView().showErrorNotification(errMsg);
            }
            stopBar();
        } else if (!isFinished) {
            // second complete
            e.setProgress(99);
            setProgressDesc(getEndMsg());
        } else { // 再次完成时，返回结果给父窗体并关闭
            setProgressDesc(getEndMsg());
            // With null, packageReturnResult returns null and nothing is sent. Only a "COMPLETED"
            // status returns the serialized task info to the parent.
            this.returnResult(null);
            if (StringUtils.equalsIgnoreCase("COMPLETED", taskInfo.getStatus())) {
                this.returnResult(taskInfo);
            }
            stopBar();
            e.setProgress(100);
            this.closeForm();
        }
    }

    /**
     * 获取最后消息文本
     */
    private String getEndMsg() {
        String mtIdStr = getPageCache().get("mtId");
        // A missing "mtId" becomes 0, the same value onProgress treats as a failed save.
        long mtId = WTCStringUtils.isEmpty(mtIdStr) ? 0 : Long.parseLong(mtIdStr);
        if (WTCDistributeTaskHelper.isTerminated(mtId)) {
            return ResManager.loadKDString("任务已终止完毕", "TaskProgressPlugin_0", "wtc-wtbs-business", new Object[0]);
        }
        return ResManager.loadKDString("任务执行完毕", "TaskProgressFormEdit_3", "bos-schedule-form", new Object[0]);
    }

    // 终止任务确认
    private void stop() {
        // Cancel is labelled to continue the task and Yes to stop it. The bar is stopped while the
        // dialog is open, and confirmCallBack either restarts it or calls doStop.
        ConfirmCallBackListener confirmCallBacks = new ConfirmCallBackListener("continue_stop", this);
        Map<Integer, String> btnNameMaps = new HashMap<>();
        btnNameMaps.put(MessageBoxResult.Cancel.getValue(),
            ResManager.loadKDString("继续执行", "TaskProgressFormEdit_4", "bos-schedule-form", new Object[0]));
        btnNameMaps.put(MessageBoxResult.Yes.getValue(),
            ResManager.loadKDString("终止执行", "TaskProgressFormEdit_5", "bos-schedule-form", new Object[0]));
        MessageBoxOptions options = MessageBoxOptions.OKCancel;
        String msg = ResManager.loadKDString("任务还没有执行完毕，您是否确认要终止执行？", "TaskProgressFormEdit_6", "bos-schedule-form", new Object[0]);
        getView().showConfirm(msg, "", options, ConfirmTypes.Default, confirmCallBacks, btnNameMaps);
        stopBar();
    }

    // 终止任务
    private void doStop() {
        // The bar restarts so that later ticks can pick up the stopped task's end state through
        // complete.
        startBar();
        String taskId = getTaskId();
        if (!StringUtils.isBlank(taskId)) {
            ScheduleServiceHelper.stopTask(taskId);
            TaskClientProxy.suspend(getJobFormInfo(), taskId);
        }
    }

    // 转入后台
    private void tranBackground() {
        // Yes confirms moving to the background and Cancel keeps the form open. The callback id
        // "continue_background" routes Yes to doTranBackground.
        ConfirmCallBackListener confirmCallBacks = new ConfirmCallBackListener("continue_background", this);
        Map<Integer, String> btnNameMaps = new HashMap<>();
        btnNameMaps.put(MessageBoxResult.Cancel.getValue(),
            ResManager.loadKDString("取消", "TaskProgressFormEdit_7", "bos-schedule-form", new Object[0]));
        btnNameMaps.put(MessageBoxResult.Yes.getValue(),
            ResManager.loadKDString("后台执行", "TaskProgressFormEdit_8", "bos-schedule-form", new Object[0]));
        MessageBoxOptions options = MessageBoxOptions.OKCancel;
        String msg =
            ResManager.loadKDString("任务还没有执行完毕，您是否确认要转入后台执行？", "TaskProgressFormEdit_9", "bos-schedule-form", new Object[0]);
        getView().showConfirm(msg, "", options, ConfirmTypes.Default, confirmCallBacks, btnNameMaps);
        stopBar();
    }

    // 任务转入后台
    private void doTranBackground() {
        // The form is closed first. A background monitor is then registered, only if the client
        // proxy is not already tracking this task id, so the same task is not monitored twice.
        this.closeForm();
        String taskId = getTaskId();
        if (!StringUtils.isBlank(taskId)) {
            TaskInfo taskInfo = ScheduleServiceHelper.queryTask(taskId);
            if (!TaskClientProxy.isExistTask(taskId)) {
                TaskClientProxy.addTask(getView(), getJobFormInfo(), taskInfo);
                BackgroundTaskSubscriber subscriber =
                    new BackgroundTaskSubscriber(RequestContext.get(), getJobFormInfo(), taskId);
                // The subscriber gets the current request context so it can follow the task after
                // this form has closed.
                ThreadPools.executeOnce("task-background-monitor", subscriber);
            }
        }
    }

    // 设置进度条描述
    private void setProgressDesc(String desc) {
        Label lblDesc = getControl("lblprogress");
        lblDesc.setText(desc);
    }

    // 根据任务配置设置按钮是否可见
    private void setButtonVisible(JobFormInfo jobFormInfo) {
        if (jobFormInfo.isCanStop()) {
            getView().setVisible(Boolean.TRUE, new String[] {"btnstop"});
        }
        if (jobFormInfo.isCanBackground()) {
            getView().setVisible(Boolean.TRUE, new String[] {"btnmin"});
        }
    }

    private void returnResult(TaskInfo taskInfo) {
        Map<String, String> result = TaskProgressPlugin.packageReturnResult(taskInfo);
        if (result != null) {
            getView().returnDataToParent(result);
        }
    }

    /**
     * Returns null for a null task, which returnResult treats as nothing to send. Otherwise it
     * maps "taskinfo" to the task's JSON and "taskend" to its end flag as a string.
     */
    public static Map<String, String> packageReturnResult(TaskInfo taskInfo) {
        if (taskInfo == null) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        if (taskInfo != null) {
            String taskInfoStr = SerializationUtils.toJsonString(taskInfo);
            result.put("taskinfo", taskInfoStr);
            result.put("taskend", String.valueOf(taskInfo.isTaskEnd()));
        }
        return result;
    }

    private static boolean isShowStackTrace() {
        // The JVM system property decides first, but only the exact string "true" turns it on.
        // Otherwise the cached public parameter "showstacktrace", read as a Boolean, is used, and
        // the default is false.
        String showStackTrace = System.getProperty("exception_showstacktrace");
        if ((showStackTrace != null) && ("true".equals(showStackTrace))) {
            return true;
        }

        Map<String, Object> cache = SystemParamServiceHelper.loadPublicParametersFromCache();
        if ((cache != null) && (cache.size() > 0)) {
            Object isShowStackTrace = cache.get("showstacktrace");
            if (isShowStackTrace != null) {
                return ((Boolean) isShowStackTrace).booleanValue();
            }
        }
        return false;
    }
}
