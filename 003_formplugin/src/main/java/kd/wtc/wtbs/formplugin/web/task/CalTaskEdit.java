/*
 * Edit-form plugin that shows the details of one calculation task. Before the form opens, it sets
 * the page caption: it uses a caption passed by the caller, or else builds one from the task's
 * version. After new data is created, it looks up the task again from the KEY_TASK_ID and
 * KEY_TASK_CATEGORY custom parameters and copies its fields into the model. If no task is found,
 * only the empty-state panel is shown. The toolbar's refresh item redraws the detail panel.
 */
package kd.wtc.wtbs.formplugin.web.task;

import java.util.EventObject;
import java.util.Objects;

import kd.bos.form.FormShowParameter;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskEntity;
import kd.wtc.wtbs.business.helper.WTCTaskInstanceHelper;
import kd.wtc.wtbs.business.task.enums.TaskCategoryEnum;
import kd.wtc.wtbs.business.task.repository.WTCTaskRepository;
import kd.wtc.wtbs.business.task.view.TaskDetailShowUtils;
import kd.wtc.wtbs.common.util.WTCStringUtils;

/**
 * Description: 计算任务-编辑界面
 */
public class CalTaskEdit extends HRDataBaseEdit {

    @Override
    public void registerListener(EventObject eventObject) {
        super.registerListener(eventObject);
        // Subscribes this plugin to toolbar item clicks; without this, itemClick would never
        // receive the refresh operation.
        this.addItemClickListeners("toolbarap");
    }

    @Override
    public void preOpenForm(PreOpenFormEventArgs evt) {
        super.preOpenForm(evt);
        final FormShowParameter parameter = evt.getFormShowParameter();
        String caption = (String) parameter.getCustomParam("KEY_PAGE_CAPTION");
        // A caption from the caller takes precedence; the task is loaded to build one only when
        // that caption is null or empty.
        if(WTCStringUtils.isEmpty(caption)) {
            // The value is parsed through toString, so the id may arrive as a Long or as a numeric
            // string; a missing id becomes 0.
            Long taskId = parameter.getCustomParam("KEY_TASK_ID") == null ? 0L : Long.parseLong(parameter.getCustomParam("KEY_TASK_ID").toString());
            String category = (String) parameter.getCustomParam("KEY_TASK_CATEGORY");
            WTCCalTaskEntity task = queryTask(taskId, category);
            // A task that cannot be found still gets a caption, built from an empty version
            // string.
            String taskVersion = task == null ? "" : task.getVersion();
            caption = TaskDetailShowUtils.genCaption(taskVersion);
        }
        parameter.setCaption(caption);
    }

    @Override
    public void afterCreateNewData(EventObject eventObject) {
        // Fills the page from the task, which means a second lookup separate from the one
        // preOpenForm made for the caption.
        initPage();
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String operationKey = evt.getOperationKey();
        // Only the refresh operation is handled; it redraws flexpanelap1, one of the two panels
        // shown when the task exists.
        if (HRStringUtils.equals(operationKey,"refresh")) {
            this.getView().updateView("flexpanelap1");
        }
    }

    /**
     * Picks the repository for the category and loads the task by id with no custom condition;
     * returns null when the category has no repository.
     */
    private WTCCalTaskEntity queryTask(Long taskId, String category) {
        WTCTaskRepository taskRepository = WTCTaskInstanceHelper.getRepository(category);
        if (taskRepository == null) {
            return  null;
        }
        return (WTCCalTaskEntity) taskRepository.loadTaskByTaskId(taskId, WTCTaskRepository.NO_CUSTOM_CONDITION);
    }

    private void initPage() {
        final FormShowParameter parameter = this.getView().getFormShowParameter();
        Object customParam = parameter.getCustomParam("KEY_TASK_ID");
        Long taskId = (customParam == null) ? 0L : Long.parseLong(customParam.toString());
        String category = (String) parameter.getCustomParam("KEY_TASK_CATEGORY");
        WTCCalTaskEntity task = queryTask(taskId, category);
        // Decides the layout: with a task, flexpanelap and flexpanelap1 are shown and flexpanelap2
        // is hidden; without one, it is the reverse and no model values are set.
        boolean existData = task != null;

        this.getView().setVisible(existData, "flexpanelap", "flexpanelap1");
        this.getView().setVisible(!existData, "flexpanelap2");
        if (!existData) {
            return;
        }
        this.getModel().setValue("version", task.getVersion());
        // The name comes from the category enum's description, not from the task; an unrecognized
        // category makes requireNonNull throw a NullPointerException.
        this.getModel().setValue("name", Objects.requireNonNull(TaskCategoryEnum.of(category)).getDescription());
        this.getModel().setValue("calstartdate", task.getCalStartDate());
        this.getModel().setValue("calenddate", task.getCalEndDate());

        // Source and status are stored by their code values rather than as enum objects.
        this.getModel().setValue("source", task.getSource().code);
        this.getModel().setValue("startdate", task.getStartDate());
        this.getModel().setValue("enddate", task.getEndDate());
        this.getModel().setValue("timecost", task.getTimeCost());
        this.getModel().setValue("taskstatus", task.getTaskStatus().code);
        this.getModel().setValue("taskdesc", task.getTaskDesc());
        this.getModel().setValue("errcause", task.getErrCause());

        // Person counts by run state, followed by the same breakdown for attendance files.
        this.getModel().setValue("totalattperson", task.getTotalAttPerson());
        this.getModel().setValue("runattperson", task.getRunAttPerson());
        this.getModel().setValue("succeedattperson", task.getSucceedAttPerson());
        this.getModel().setValue("failedattperson", task.getFailedAttPerson());
        this.getModel().setValue("notrunattperson", task.getNotRunAttPerson());

        this.getModel().setValue("totalattfile", task.getTotalAttFile());
        this.getModel().setValue("runattfile", task.getRunAttFile());
        this.getModel().setValue("succeedattfile", task.getSucceedAttFile());
        this.getModel().setValue("failedattfile", task.getFailedAttFile());
        this.getModel().setValue("notrunattfile", task.getNotRunAttFile());
    }

}
