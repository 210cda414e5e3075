/*
 * Screen tests for the two mobile date pickers: the range-and-time picker and the leave-date
 * condition picker. setUp registers both with their plugins and calendar control and opens a
 * parent page. Each test builds its show parameter with the picker helper and opens the picker as
 * a child of that parent. It then sends calendar change events or clicks and checks the model,
 * page cache, label text, notifications and what the parent receives on close.
 */
package kd.wtc.wtbs.formplugin.web.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.MobileFormShowParameter;
import kd.bos.form.control.Label;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.stub.Store;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class DatePickerScreenTest {

    /**
     * Parent page opened in setUp; its closed list holds the child forms closed back to it, read
     * for return data.
     */
    private ScreenTestSupport.Parent parent;

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtbs_dateselcustom").plugin(DateSelCustomPlugin.class)
                .control("customcalendar", CustomControl.class).control("labelap6", Label.class).control("labelap621", Label.class);
        FormService.register("wtbs_dateconsel").plugin(DateConSelectPlugin.class).control("customcalendar", CustomControl.class);
        parent = ScreenTestSupport.openParent();
    }

    /**
     * Builds the custom params both pickers read. These are attendance file 1, the busitrip page
     * type, and a new wtabm_vaapplyentry row serialized to Base64 as the entry entity.
     */
    private MobileFormShowParameter picker(String formId) {
        DynamicObject entry = Store.newRow("wtabm_vaapplyentry");
        MobileFormShowParameter p = new MobileFormShowParameter();
        p.setFormId(formId);
        p.setCustomParam("attFileBo", 1L);
        p.setCustomParam("pagetype", "busitrip");
        p.setCustomParam("entryentity", SerializationUtils.serializeToBase64(entry));
        return p;
    }

    // F14: a picked range shows its middle days, all-day ends and a start time chosen in the time picker
    @Test
    public void rangeAndStartTimeAreShown() {
        FormView view = parent.show(picker("wtbs_dateselcustom"), "date");
        // The change payload is a JSON array holding the start and end dates as ISO strings.
        view.customEvent("customcalendar", "change", "[\"2024-05-01\",\"2024-05-04\"]");
        // For 05-01 to 05-04, the middle days are 05-02 and 05-03, joined with "~". Start type "2"
        // marks the all-day start.
        assertEquals("2024-05-02~2024-05-03", view.getModel().getValue("middate"));
        assertEquals("2", view.getPageCache().get("starttimetype"));
        assertEquals("#276FF5", view.getControlMetas().get("labelap52").get("fc"));

        // Clicking the start-time label opens the time picker as the first shown form.
        view.click("labelap6");
        FormView timePicker = FormService.getView(view.getShownForms().get(0).getPageId());
        Map<String, Object> picked = new HashMap<>();
        picked.put("text", Collections.singletonList("09:00"));
        // The time picker returns its choice as a one-item list under text. The data is returned
        // before close. After that, the label reads 09:00 and the start type becomes "3".
        timePicker.returnDataToParent(picked);
        timePicker.close();
        assertEquals("09:00", ((Label) view.getControl("labelap6")).getText());
        assertEquals("3", view.getPageCache().get("starttimetype"));
    }

    // F14: the leave-date picker hands the picked range back as whole days
    @Test
    public void conditionPickerReturnsRange() {
        MobileFormShowParameter p = picker("wtbs_dateconsel");
        // The initial range is the single day 05-01; the change event below replaces it.
        p.setCustomParam("startdate", "2024-05-01");
        p.setCustomParam("enddate", "2024-05-01");
        FormView view = parent.show(p, "date");
        view.customEvent("customcalendar", "change", "[\"2024-05-02\",\"2024-05-03\"]");
        view.click("btndetermine");

        assertTrue(view.isClosed());
        Map<?, ?> back = (Map<?, ?>) parent.closed.get(0).getReturnData();
        assertEquals("2024-05-02", back.get("startdate"));
        assertEquals("2024-05-03", back.get("enddate"));
        // startmethod "2" is the whole-day start the test expects for the picked range.
        assertEquals("2", back.get("startmethod"));
    }

    // F14: a cleared leave-date picker does not hand back the old range; it asks for complete dates
    @Test
    public void clearedConditionPickerAsksForDates() {
        MobileFormShowParameter p = picker("wtbs_dateconsel");
        p.setCustomParam("startdate", "2024-05-01");
        p.setCustomParam("enddate", "2024-05-02");
        FormView view = parent.show(p, "date");
        // Clearing drops the initial 05-01 to 05-02 range. Confirm then has no complete range, so
        // the picker stays open and nothing reaches the parent.
        view.click("btnempty");
        view.click("btndetermine");

        assertEquals(Collections.singletonList("请选择完整的日期及时间。"), view.getNotifications());
        assertFalse(view.isClosed());
        assertTrue(parent.closed.isEmpty());
    }

    // F14: confirming the trip-date picker before any range is picked asks for complete dates
    @Test
    public void emptyRangePickerAsksForDates() {
        FormView view = parent.show(picker("wtbs_dateselcustom"), "date");
        // No change event is sent, so no range exists when confirm runs.
        view.click("btndetermine");

        assertEquals(Collections.singletonList("请选择完整的日期及时间。"), view.getNotifications());
        assertFalse(view.isClosed());
    }
}
