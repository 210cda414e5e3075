/*
 * Tests the calculation-task detail form and its result area against one seeded wtbs_caltask row
 * with task id 900. openDetail passes the id and the category. A known id fills the caption, the
 * model fields and panel flexpanelap1. An unknown id, or no id at all, shows flexpanelap2 and
 * hides flexpanelap. The result form is opened under a parent so that its close, and the data it
 * returns, can be observed.
 */
package kd.wtc.wtbs.formplugin.web.task;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Label;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.wtc.wtbs.business.task.view.TaskDetailShowUtils;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class CalTaskDetailScreenTest {

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtbs_caltaskview").plugin(CalTaskEdit.class);
        FormService.register("wtbs_taskresult").plugin(TaskResultInfoPlugin.class)
                .controls(Label.class, "viewdetail", "totalfilenum", "runfilenum", "successfilenum", "failfilenum", "notrunfilenum");
        // The counts add up: 10 files in total, all 10 run, 8 succeeded plus 2 failed, and 0 not
        // run.
        row("wtbs_caltask", "taskid", 900L, "category", "wtte_tie", "version", "V9", "source", "MANUAL",
                "taskstatus", "PARTIALLY_FINISHED", "totalattfile", 10, "runattfile", 10, "succeedattfile", 8,
                "failedattfile", 2, "notrunattfile", 0);
    }

    private FormView openDetail(Object taskId) {
        FormShowParameter p = new FormShowParameter();
        p.setFormId("wtbs_caltaskview");
        p.setCustomParam("KEY_TASK_ID", taskId);
        p.setCustomParam("KEY_TASK_CATEGORY", "wtte_tie");
        return FormService.open(p);
    }

    // F2: the task detail shows the task's version, kind, status and counts; an unknown task shows the empty panel
    @Test
    public void detailShowsTaskOrEmptyPanel() {
        // The id is passed as the string "900" while the row holds 900L, so the lookup is expected
        // to match across the two types.
        FormView view = openDetail("900");
        // The caption is compared with genCaption("V9") itself, so the test follows whatever
        // format that method builds.
        assertEquals(TaskDetailShowUtils.genCaption("V9"), view.getFormShowParameter().getCaption());
        assertEquals("V9", view.getModel().getValue("version"));
        assertEquals("考勤核算", view.getModel().getValue("name"));
        assertEquals("PARTIALLY_FINISHED", view.getModel().getValue("taskstatus"));
        assertEquals(2, view.getModel().getValue("failedattfile"));
        assertTrue(view.isVisible("flexpanelap1"));

        // No row has task id 901, so this opens the not-found case.
        FormView none = openDetail("901");
        assertTrue(none.isVisible("flexpanelap2"));
        assertFalse(none.isVisible("flexpanelap"));
    }

    // F2: opened without a task id (and no caption), the detail shows the empty panel
    @Test
    public void noTaskIdShowsEmptyPanel() {
        // Neither KEY_TASK_ID nor a caption is set; only the category reaches the form.
        FormShowParameter p = new FormShowParameter();
        p.setFormId("wtbs_caltaskview");
        p.setCustomParam("KEY_TASK_CATEGORY", "wtte_tie");
        FormView view = FormService.open(p);

        assertTrue(view.isVisible("flexpanelap2"));
        assertFalse(view.isVisible("flexpanelap"));
    }

    // F2: the result area counts the files by state and hands the task back to see its details
    @Test
    public void resultAreaCountsAndOpensDetail() {
        // The parent records the views its children close. viewdetail hands the task back by
        // closing, so the parent is needed to see it.
        ScreenTestSupport.Parent parent = ScreenTestSupport.openParent();
        FormShowParameter p = new FormShowParameter();
        p.setFormId("wtbs_taskresult");
        p.setCustomParam("taskId", 900L);
        p.setCustomParam("category", "wtte_tie");
        FormView view = parent.show(p, "result");
        // The labels hold the counts as text, so "10", "8" and "2" are compared as strings.
        assertEquals("10", ((Label) view.getControl("totalfilenum")).getText());
        assertEquals("8", ((Label) view.getControl("successfilenum")).getText());
        assertEquals("2", ((Label) view.getControl("failfilenum")).getText());

        view.click("viewdetail");
        // The first closed child's return data is expected to be the task id, as the Long 900L.
        assertEquals(900L, parent.closed.get(0).getReturnData());
    }
}
