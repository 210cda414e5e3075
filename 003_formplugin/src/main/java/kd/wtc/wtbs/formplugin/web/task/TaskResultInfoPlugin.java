/*
 * Plugin for a result-info area that shows how many attendance files one calculation task has in
 * total, run, succeeded, failed and not run. The task id and category come from the form's custom
 * parameters, and the counts are written into labels before data binding. Clicking the view-detail
 * label hands the task id back to the parent view and closes this one.
 */
package kd.wtc.wtbs.formplugin.web.task;

import java.util.EventObject;

import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.hr.hbp.formplugin.web.HRDynamicFormBasePlugin;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskEntity;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;

/**
 * <h1>任务结果信息区域：展示各状态的档案数，可查看明细</h1>
 */
public class TaskResultInfoPlugin extends HRDynamicFormBasePlugin {

    /**
     * Key of the clickable label, used both to register the click listener and to recognize its
     * clicks.
     */
    private static final String VIEW_DETAIL = "viewdetail";

    @Override
    public void registerListener(EventObject eventObject) {
        super.registerListener(eventObject);
        Label label = (Label) this.getControl(VIEW_DETAIL);
        label.addClickListener(this);
    }

    @Override
    public void beforeBindData(EventObject eventObject) {
        super.beforeBindData(eventObject);
        // The taskId parameter is cast to Long and unboxed, so it must be present; a value of 0
        // skips loading and leaves the labels' default text.
        long taskId = (Long) this.getView().getFormShowParameter().getCustomParam("taskId");
        if (taskId == 0) {
            return;
        }
        String cateGory = (String) this.getView().getFormShowParameter().getCustomParam("category");
        WTCCalTaskEntity wtcCalTaskEntity = WTCTaskServiceHelper.loadTaskByTaskId(cateGory, taskId, null);
        Label totalNumLabel = (Label) this.getView().getControl("totalfilenum");
        // Each count is written as plain decimal text, for example 12 becomes "12".
        totalNumLabel.setText(String.valueOf(wtcCalTaskEntity.getTotalAttFile()));
        Label runNumLabel = (Label) this.getView().getControl("runfilenum");
        runNumLabel.setText(String.valueOf(wtcCalTaskEntity.getRunAttFile()));
        Label okLabel = (Label) this.getView().getControl("successfilenum");
        okLabel.setText(String.valueOf(wtcCalTaskEntity.getSucceedAttFile()));
        Label failNumLabel = (Label) this.getView().getControl("failfilenum");
        failNumLabel.setText(String.valueOf(wtcCalTaskEntity.getFailedAttFile()));
        Label notRunNumLabel = (Label) this.getView().getControl("notrunfilenum");
        notRunNumLabel.setText(String.valueOf(wtcCalTaskEntity.getNotRunAttFile()));
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control = (Control) evt.getSource();
        String key = control.getKey();
        // Only the view-detail label reacts; the task id becomes the data returned to the parent,
        // and this view closes immediately after.
        if (VIEW_DETAIL.equals(key)) {
            long taskId = (Long) this.getView().getFormShowParameter().getCustomParam("taskId");
            this.getView().returnDataToParent(taskId);
            this.getView().close();
        }
    }
}
