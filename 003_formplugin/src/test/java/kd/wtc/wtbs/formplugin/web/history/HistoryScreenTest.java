/*
 * Screen tests for history-versioned base data and for a non-history lookup list. setUp only
 * clears the shared support state, so each test registers its own form and plugins and seeds its
 * own rows. Each test then opens a bill or list and checks the summary label, button state, model
 * dirtiness, the listed rows and the form a hyperlink shows.
 */
package kd.wtc.wtbs.formplugin.web.history;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.day;
import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.form.control.Label;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;
import kd.wtc.wtbs.formplugin.web.WTCNoHisDateBaseList;

public class HistoryScreenTest {

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
    }

    // F8: a history version shows its validity and version count; its list hides version compare
    @Test
    public void historyVersionShowsSummary() {
        FormService.register("wtbd_shifthis").plugin(WTCHisNewEdit.class).listPlugin(WTCHisNewList.class)
                .control("hissummary", Label.class);
        // Both rows are versions of boid 10. The first covers the first half of 2024; the second
        // is the current one from July on. Both count toward the version total.
        row("wtbd_shifthis", "id", 11L, "boid", 10L, "bsed", day("2024-01-01"), "bsled", day("2024-06-30"),
                "status", "C", "iscurrentversion", false, "issyspreset", false);
        row("wtbd_shifthis", "id", 12L, "boid", 10L, "bsed", day("2024-07-01"), "bsled", day("2999-12-31"),
                "status", "C", "iscurrentversion", true, "issyspreset", false);
        BillShowParameter p = new BillShowParameter();
        p.setFormId("wtbd_shifthis");
        p.setPkId(12L);
        p.setStatus(OperationStatus.EDIT);
        FormView view = FormService.open(p);
        // The summary takes the validity dates of the opened version 12 and counts the rows
        // sharing its boid, here 2.
        assertEquals("生效日期：2024-07-01 至 2999-12-31，共2个版本。", ((Label) view.getControl("hissummary")).getText());
        assertTrue(view.getControl("bar_disable").getEnable());
        // Filling the summary label on load must not leave the model marked as changed.
        assertFalse(view.getModel().getDataChanged());

        ListShowParameter lp = new ListShowParameter();
        lp.setBillFormId("wtbd_shifthis");
        ListView list = FormService.open(lp);
        // The list plugin hides the version-compare button.
        assertFalse(list.isVisible("versionchangecomparebtn"));
    }

    // F8: a non-history base-data F7 lists only audited, enabled rows and opens one read-only with its name
    @Test
    public void lookupListShowsAuditedEnabledRows() {
        FormService.register("wtbd_datetype").caption("日期类型").listPlugin(WTCNoHisDateBaseList.class);
        // Only row 1 is both audited (status C) and enabled ("1"). Row 2 is a draft and row 3 is
        // disabled.
        row("wtbd_datetype", "id", 1L, "name", "工作日", "status", "C", "enable", "1");
        row("wtbd_datetype", "id", 2L, "name", "草稿", "status", "A", "enable", "1");
        row("wtbd_datetype", "id", 3L, "name", "停用", "status", "C", "enable", "0");
        ScreenTestSupport.Parent parent = ScreenTestSupport.openParent();
        // The parent's status is set to the draft code, yet the F7 still lists only row 1. Its
        // filter therefore does not follow these parent fields.
        parent.getModel().setValue("status", "A");
        parent.getModel().setValue("enable", "1");

        ListShowParameter f7 = new ListShowParameter();
        f7.setBillFormId("wtbd_datetype");
        f7.setLookUp(true);
        ListView list = (ListView) parent.show(f7, "datetype");
        assertEquals(1, list.getCurrentListAllRowCollection().size());
        // The single remaining row is id 1, the audited and enabled one.
        assertEquals(1L, list.getCurrentListAllRowCollection().get(0).getPrimaryKeyValue());

        list.hyperLinkClick("name", 0);
        BillShowParameter shown = (BillShowParameter) list.getShownForms().get(0);
        assertEquals(OperationStatus.VIEW, shown.getStatus());
        // The caption is the registered form caption, a spaced dash, then the row's name.
        assertEquals("日期类型 - 工作日", shown.getCaption());
    }
}
