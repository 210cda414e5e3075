/*
 * Tests the related-page panels, which build one label per wtbs_relatepanelset row matching entity
 * type 5 and app wtp. They also test a list plugin that hides the filter panel. open passes the
 * entity type as a string, the app name and the current object's pk, and the tests expect the pk
 * to reach the shown page. In the left panel, a label click shows the page in a container and
 * stores it in the page cache. In the right panel, a label click opens a main new tab.
 */
package kd.wtc.wtbs.formplugin.web.relate;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Vector;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.list.ListShowParameter;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class RelatePageScreenTest {

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtbs_relateleft").plugin(WTCRelatePageLeftDynamicPlugin.class)
                .control("imgup", Vector.class).control("imgdown", Vector.class);
        FormService.register("wtbs_relateright").plugin(WTCRelatePageRightDynamicPlugin.class);
        // Both rows share entity type and app. The test expects the 1010 row's page to be the one
        // shown first.
        row("wtbs_relatepanelset", "entitytype", 5L, "appnumber", "wtp", "number", "1010",
                "pagenumber", "wtp_attendperdetall", "pagename", "考勤人员信息", "pagetype", "3");
        row("wtbs_relatepanelset", "entitytype", 5L, "appnumber", "wtp", "number", "1020",
                "pagenumber", "wtp_wsscheduleinfo", "pagename", "工作日程表", "pagetype", "3");
    }

    private FormView open(String formId) {
        FormShowParameter p = new FormShowParameter();
        p.setFormId(formId);
        // The entity type goes in as the string "5", while the rows hold 5L. The panels are
        // expected to match them anyway.
        p.setCustomParam("wtbs_entitytype_id", "5");
        p.setCustomParam("appName", "wtp");
        // The pk must arrive unchanged, still as the Long 77L, in the custom params of the page
        // the left panel shows.
        p.setCustomParam("currentObjectPKId", 77L);
        return FormService.open(p);
    }

    // F11: the left panel lists the related pages, shows the first in its container and switches on a label click
    @Test
    public void leftPanelShowsAndSwitchesPages() {
        FormView view = open("wtbs_relateleft");
        // shown is read again after the click, so the test expects the same list to grow in order:
        // index 0 holds the first page and index 1 the clicked one.
        List<FormShowParameter> shown = view.getShownForms();
        assertEquals("wtp_attendperdetall", shown.get(0).getFormId());
        assertEquals(ShowType.InContainer, shown.get(0).getOpenStyle().getShowType());
        assertEquals(77L, shown.get(0).<Object>getCustomParam("currentObjectPKId"));
        // An fc of themeColor marks the active label, and after the click the new label is
        // expected to carry it.
        assertEquals("themeColor", view.getControlMetas().get("wtp_attendperdetall").get("fc"));
        // flexpanelparttwo starts hidden; clicking imgdown is what reveals it.
        assertFalse(view.isVisible("flexpanelparttwo"));

        view.click("wtp_wsscheduleinfo");
        assertEquals("wtp_wsscheduleinfo", shown.get(1).getFormId());
        assertEquals("wtp_wsscheduleinfo", view.getPageCache().get("currentRelatePage"));
        assertEquals("themeColor", view.getControlMetas().get("wtp_wsscheduleinfo").get("fc"));

        view.click("imgdown");
        assertTrue(view.isVisible("flexpanelparttwo"));
    }

    // F11: the right panel opens a related page in a new tab from its label
    @Test
    public void rightPanelOpensPageInNewTab() {
        FormView view = open("wtbs_relateright");
        view.click("wtp_wsscheduleinfo");
        FormShowParameter shown = view.getShownForms().get(0);
        assertEquals("wtp_wsscheduleinfo", shown.getFormId());
        assertEquals(ShowType.MainNewTabPage, shown.getOpenStyle().getShowType());
    }

    // F11: a related list hides its filter panel
    @Test
    public void relatedListHidesFilterPanel() {
        // Registered inside this test only, because no other test opens wtp_attendperson.
        FormService.register("wtp_attendperson").listPlugin(WTCRelatePageHideFilterList.class);
        ListShowParameter p = new ListShowParameter();
        p.setBillFormId("wtp_attendperson");
        ListView list = FormService.open(p);
        Map<String, Object> meta = list.getCustomControlMetas().get(0);
        assertEquals("filtercontainerap", meta.get("id"));
        // A vi of 0 on filtercontainerap is how the hidden filter panel shows up in the list's
        // custom control metadata.
        assertEquals(0, meta.get("vi"));
    }
}
