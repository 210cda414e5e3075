package kd.wtc.wtbs.formplugin.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.form.CloseCallBack;
import kd.bos.form.control.Label;
import kd.bos.form.control.ProgressBar;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.wtc.wtbs.business.task.base.WTCDistributeTaskHelper;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class TaskProgressScreenTest {

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtbs_taskprogress").plugin(TaskProgressPlugin.class)
                .control("progressbarap", ProgressBar.class).control("lblprogress", Label.class);
    }

    // F1: the progress dialog builds and dispatches a wtte_tie task, polls it to the end and hands back taskinfo
    @Test
    public void progressDialogRunsTaskToCompletion() throws InterruptedException {
        ScreenTestSupport.Parent parent = ScreenTestSupport.openParent();
        String pageId = WTCDistributeTaskHelper.showProgress(parent.getView(), new CloseCallBack(parent, "tie"),
                "考勤核算", "wtte_tie", new ArrayList<>(Arrays.asList(1L, 2L, 3L)));
        FormView dialog = FormService.getView(pageId);
        ProgressBar bar = dialog.getControl("progressbarap");
        long until = System.currentTimeMillis() + 30000L;
        while (!dialog.isClosed() && System.currentTimeMillis() < until) {
            bar.tick();
            Thread.sleep(50L);
        }

        assertTrue(dialog.isClosed());
        assertEquals(100, bar.getPercent());
        assertEquals("tie", parent.closed.get(0).getActionId());
        Map<?, ?> back = (Map<?, ?>) parent.closed.get(0).getReturnData();
        assertEquals("true", back.get("taskend"));
        assertTrue(String.valueOf(back.get("taskinfo")).contains("COMPLETED"));
    }
}
