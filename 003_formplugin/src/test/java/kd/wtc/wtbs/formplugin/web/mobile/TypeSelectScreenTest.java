/*
 * Screen tests for the mobile type picker. The picker shows types passed in by the parent as
 * cards, looks up the policy of the focused card, and returns the picked type's map. setUp
 * registers the form with its card entry fields, seeds policy 31, and opens the picker on the
 * busitrip page with two types. The sign-card test opens a second picker on the supsign page.
 * Checks cover entry rows, the header label, client commands, the policy page opened by help,
 * notifications and return data.
 */
package kd.wtc.wtbs.formplugin.web.mobile;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.form.MobileFormShowParameter;
import kd.bos.form.cardentry.CardEntry;
import kd.bos.form.control.Label;
import kd.bos.form.control.Vector;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class TypeSelectScreenTest {

    private ScreenTestSupport.Parent parent;
    /**
     * Picker opened in setUp on the busitrip page with the two types.
     */
    private FormView picker;

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtbs_typeselcusstyle").plugin(TypeSelCusStylePlugin.class)
                .control("entryentity", CardEntry.class).control("help", Vector.class).control("labtype", Label.class)
                .entry("entryentity", "select", "type", "pkid", "formid");
        row("wtbd_attpolicy", "id", 31L, "name", "差旅制度", "content", "出差需提前申请");
        List<Map<String, String>> types = new ArrayList<>();
        // The first type's formid holds policy id 31, so help finds a policy for it. The second
        // type's formid is empty.
        types.add(type("1", "市内出差", "31"));
        types.add(type("2", "境外出差", ""));
        MobileFormShowParameter p = new MobileFormShowParameter();
        p.setFormId("wtbs_typeselcusstyle");
        p.setCustomParam("pagetype", "busitrip");
        p.setCustomParam("headtext", "请选择出差类型");
        p.setCustomParam("selcusstyle", types);
        parent = ScreenTestSupport.openParent();
        picker = parent.show(p, "type");
    }

    /**
     * Builds one type map, unselected (select "0"); the third value is stored under formid.
     */
    private static Map<String, String> type(String id, String text, String formId) {
        Map<String, String> m = new HashMap<>();
        m.put("id", id);
        m.put("text", text);
        m.put("select", "0");
        m.put("formid", formId);
        return m;
    }

    // F13: the picker lists the types, shows the policy of the focused one and hands the picked type back
    @Test
    public void pickTypeAndShowItsPolicy() {
        assertEquals("请选择出差类型", ((Label) picker.getControl("labtype")).getText());
        // Each map becomes one card row, in list order.
        assertEquals(2, picker.getModel().getEntryRowCount("entryentity"));
        assertEquals("境外出差", picker.getModel().getValue("type", 1));
        // The first argument of the first client command carries the type caption text.
        assertEquals("出差类型", ((Object[]) picker.getClientCommands().get(0)[1])[0]);

        CardEntry entry = picker.getControl("entryentity");
        entry.getEntryState().setFocusRow(0);
        // Help reads the focused row, so focus is set before the click. Row 0 opens the policy
        // page with policy 31's content.
        picker.click("help");
        assertEquals("出差需提前申请", picker.getShownForms().get(0).<String>getCustomParam("content"));

        entry.getEntryState().setFocusRow(1);
        picker.click("help");
        // Row 1 has no formid, so help shows a notification instead of opening a page.
        assertTrue(picker.getNotifications().contains("暂无关联制度"));

        // A row click closes the picker and returns that row's map, here id "2".
        entry.rowClick(1);
        assertTrue(picker.isClosed());
        assertEquals("2", ((Map<?, ?>) parent.closed.get(0).getReturnData()).get("id"));
    }

    // F13: close answers the parent with no choice (id "0")
    @Test
    public void closeWithoutChoice() {
        picker.click("close");
        assertTrue(picker.isClosed());
        // Close returns a map with id "0" instead of a picked type.
        assertEquals("0", ((Map<?, ?>) parent.closed.get(0).getReturnData()).get("id"));
    }

    // F13: on the sign-card page, help and the pick take the reason's policy for the file and day from the sign-card app
    @Test
    public void signCardReasonPolicy() {
        // Sign-card policy 41 matches file 7 and reason 3 and is valid through 2026, which covers
        // chooseDate 2026-03-02.
        row("wtpm_supsignpolicy", "id", 41L, "attfile", 7L, "reason", 3L, "bsed", ScreenTestSupport.day("2026-01-01"),
                "bsled", ScreenTestSupport.day("2026-12-31"), "content", "每月可补签3次");
        Map<String, String> reason = type("3", "忘记打卡", "");
        // On the supsign page, the reason map carries the file boid and the chosen day that the
        // policy lookup matches.
        reason.put("attFileBoId", "7");
        reason.put("chooseDate", "2026-03-02");
        MobileFormShowParameter p = new MobileFormShowParameter();
        p.setFormId("wtbs_typeselcusstyle");
        p.setCustomParam("pagetype", "supsign");
        p.setCustomParam("selcusstyle", Collections.singletonList(reason));
        FormView signCard = parent.show(p, "reason");

        signCard.<CardEntry>getControl("entryentity").getEntryState().setFocusRow(0);
        signCard.click("help");
        assertEquals("每月可补签3次", signCard.getShownForms().get(0).<String>getCustomParam("content"));
        signCard.<CardEntry>getControl("entryentity").rowClick(0);
        // The pick returns the matched policy id under supsignexpid.
        assertEquals("41", ((Map<?, ?>) parent.closed.get(0).getReturnData()).get("supsignexpid"));
    }
}
