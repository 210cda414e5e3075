/*
 * Runs the task progress dialog end to end on stubbed forms. setUp seeds three attendance file
 * rows and registers wtbs_taskprogress with its progress bar and label. start asks
 * WTCDistributeTaskHelper to show the dialog for a wtte_tie task over the given files.
 * pollUntilClosed then ticks the bar until the dialog closes or 30 seconds pass. Outcomes are read
 * from the parent page's closed list, the dialog's controls and the store. The static block sets
 * the per-file pause before any test runs, so the pause is already in force when a task starts.
 */
package kd.wtc.wtbs.formplugin.task;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.form.CloseCallBack;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Label;
import kd.bos.form.control.ProgressBar;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.stub.Store;
import kd.wtc.wtbs.business.task.base.WTCDistributeTaskHelper;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class TaskProgressScreenTest {

    static {
        // each attendance file takes a moment, so a running task can be stopped
        System.setProperty("wtc.standin.tie.file.pause.millis", "200");
    }

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        for (long id = 11L; id <= 13L; id++) {
            // Each file's id equals its boid, 11 to 13. Each file gets the same wide bsed and
            // bsled bounds.
            row("wtp_attfilebase", "id", id, "boid", id, "bsed", new Date(0L), "bsled", new Date(4102444800000L));
        }
        FormService.register("wtbs_taskprogress").plugin(TaskProgressPlugin.class)
                .control("progressbarap", ProgressBar.class).control("lblprogress", Label.class);
    }

    private FormView start(ScreenTestSupport.Parent parent, Long... attFileIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("attfileids", new ArrayList<>(Arrays.asList(attFileIds)));
        params.put("startdate", new Date(0L));
        // The end date is one day after the start, 86400000 ms later than the epoch start date.
        params.put("enddate", new Date(86400000L));
        // The parent's CloseCallBack uses action id "tie", which is what the test checks on the
        // first closed event.
        String pageId = WTCDistributeTaskHelper.showProgress(parent.getView(), new CloseCallBack(parent, "tie"),
                "考勤核算", "wtte_tie", params);
        return FormService.getView(pageId);
    }

    private static void pollUntilClosed(FormView dialog) throws InterruptedException {
        ProgressBar bar = dialog.getControl("progressbarap");
        // The deadline keeps a task that never ends from looping forever; the test then fails on
        // isClosed instead. Each loop ticks the bar and sleeps 50 ms.
        long until = System.currentTimeMillis() + 30000L;
        while (!dialog.isClosed() && System.currentTimeMillis() < until) {
            bar.tick();
            Thread.sleep(50L);
        }
    }

    // F1: the progress dialog builds and dispatches a wtte_tie task, polls it to the end and hands back taskinfo
    @Test
    public void progressDialogRunsTaskToCompletion() throws InterruptedException {
        ScreenTestSupport.Parent parent = ScreenTestSupport.openParent();
        FormView dialog = start(parent, 11L, 12L, 13L);
        pollUntilClosed(dialog);

        assertTrue(dialog.isClosed());
        assertEquals(100, ((ProgressBar) dialog.getControl("progressbarap")).getPercent());
        assertEquals("tie", parent.closed.get(0).getActionId());
        Map<?, ?> back = (Map<?, ?>) parent.closed.get(0).getReturnData();
        // taskend comes back as the string "true", not a Boolean, so the comparison is against a
        // string.
        assertEquals("true", back.get("taskend"));
        assertTrue(String.valueOf(back.get("taskinfo")).contains("COMPLETED"));
        // One wtte_tieresult row is expected per attendance file: three files give three rows.
        assertEquals(3, Store.load("wtte_tieresult", null, null).size());
    }

    // F1: the stop button asks first; once confirmed the task is terminated and the dialog says so
    @Test
    public void stopTerminatesTask() throws InterruptedException {
        ScreenTestSupport.Parent parent = ScreenTestSupport.openParent();
        FormView dialog = start(parent, 11L, 12L, 13L);
        ((ProgressBar) dialog.getControl("progressbarap")).tick();
        // The stop button is checked only after one tick of the bar.
        assertTrue(dialog.isVisible("btnstop"));

        dialog.click("btnstop");
        assertEquals("任务还没有执行完毕，您是否确认要终止执行？", dialog.getConfirms().get(0));
        // The task is terminated only after the confirmation is answered Yes under callback id
        // continue_stop. Clicking btnstop alone only raises the question.
        dialog.answerConfirm("continue_stop", MessageBoxResult.Yes);
        pollUntilClosed(dialog);

        assertTrue(dialog.isClosed());
        assertEquals("任务已终止完毕", ((Label) dialog.getControl("lblprogress")).getText());
    }
}
