/*
 * Exercises WTCBillViewUtils and WTCFormUtils on stubbed forms. The three checks are the
 * query-range limit from a system parameter, the record mutex between two users, and entry-cell
 * hiding plus the F7 add-entry round trip. ShiftEntryPlugin passes each closed callback to
 * WTCFormUtils.addEntryClosedCallBack for the shift field; that is how rows picked in the F7 list
 * reach the entry. setUp resets the store, form registry and request context before each test.
 */
package kd.wtc.wtbs.formplugin.util;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.day;
import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.wtc.wtbs.common.model.bill.BillSystemParamRange;
import kd.wtc.wtbs.common.util.Tuple;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class BillViewUtilsScreenTest {

    /** A form plug-in that adds entry rows through the F7 helpers. */
    public static class ShiftEntryPlugin extends AbstractFormPlugin {
        /**
         * The F7 list's returned rows arrive here when it closes. This hand-off is the path by
         * which they become shift entries that getChosenIds later reads back.
         */
        @Override
        public void closedCallBack(ClosedCallBackEvent e) {
            WTCFormUtils.addEntryClosedCallBack(getView(), "shift", e);
        }
    }

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
    }

    // F17: a query range longer than the system parameter allows is refused with the allowed span
    @Test
    public void queryRangeLimit() {
        BillSystemParamRange range = new BillSystemParamRange();
        range.setRange(3);
        range.setUnit("month");
        // With a limit of 3 months, a range from the first of one month to the first of the month
        // four months later is refused, and the message states the allowed 3 months. A range
        // ending on the last day of the third month passes.
        Tuple<Boolean, String> tooLong = WTCBillViewUtils.dateCheckSuccess(range, day("2024-01-01"), day("2024-05-01"));
        assertFalse(tooLong.getKey());
        assertEquals("最大可查询日期范围为3个月。", tooLong.getValue());
        assertTrue(WTCBillViewUtils.dateCheckSuccess(range, day("2024-01-01"), day("2024-03-31")).getKey());
    }

    // F17: a record locked by one user is refused to another, naming the holder and the operation
    @Test
    public void dataLockNamesHolder() {
        row("bos_user", "id", 1L, "name", "李雷");
        // Registering the modify operation with its display name on the stub entity lets the
        // refusal message name that operation.
        EntityMetadataCache.getDataEntityType("wtam_lockdemo").addOperate("modify", "修改", null);
        RequestContext.get().setCurrUserId(1L);
        // User 1 takes the lock on record 7 for modify; on success the message builder stays
        // unused.
        assertTrue(WTCBillViewUtils.requireMutex("7", "wtam_lockdemo", "modify", new StringBuilder()));
        RequestContext.get().setCurrUserId(2L);
        StringBuilder msg = new StringBuilder();
        // User 2 is refused the same lock. The message names the holder, looked up from the
        // bos_user row with id 1, and the operation name registered above.
        assertFalse(WTCBillViewUtils.requireMutex("7", "wtam_lockdemo", "modify", msg));
        assertEquals(" 李雷 正在修改该记录，请稍后再试或联系系统管理员。", msg.toString());
    }

    // F17: entry cells are hidden by row and column, and F7-picked base data fill the entry rows
    @Test
    public void hiddenCellsAndF7EntryRows() {
        FormService.register("wtbd_shiftgroup").plugin(ShiftEntryPlugin.class)
                .entry("entryentity", "shift").basedata("shift", "wtbd_shift");
        row("wtbd_shift", "id", 1L, "name", "早班");
        row("wtbd_shift", "id", 2L, "name", "晚班");
        FormShowParameter p = new FormShowParameter();
        p.setFormId("wtbd_shiftgroup");
        FormView view = FormService.open(p);

        // Hides the cell in row index 1 of the shift column inside the flexentry container.
        WTCBillViewUtils.setEntryCellVisible(view, "flexentry", "entryentity", Collections.singletonMap("shift", Collections.singletonList(1)));
        // The cstyles value is Base64 of UTF-8 CSS and is decoded before searching. The escaped
        // quotes in the expected text mean the stored CSS holds backslash-escaped quotes.
        String css = new String(Base64.getDecoder().decode((String) view.getControlMetas().get("flexentry").get("cstyles")),
                StandardCharsets.UTF_8);
        assertTrue(css, css.contains("row-index=\\\"1\\\"] div[col-id=\\\"shift\\\"]"));

        WTCFormUtils.showAddEntryF7List((AbstractFormPlugin) view.getPlugins().get(0), "shift", null);
        ListShowParameter f7 = (ListShowParameter) view.getShownForms().get(0);
        assertEquals("wtbd_shift", f7.getBillFormId());
        ListView list = (ListView) FormService.getView(f7.getPageId());
        // Both shift rows, indices 0 and 1, are selected. Returning them and closing the list
        // fires the parent's closedCallBack, which leaves ids 1 and 2 in that order.
        list.selectRows(0, 1);
        list.returnDataToParent(list.getSelectedRows());
        list.close();
        assertArrayEquals(new Long[] {1L, 2L}, WTCFormUtils.getChosenIds(view, "shift"));
    }
}
