/*
 * Checks date-range conditions on a rule form edited through WTCDateRangeNohisEdit. The condition
 * is edited in an embedded wtbd_daterangeform child page, whose id the rule keeps in its page
 * cache. openRule opens a new wtbd_otrule bill and passes paramList, the ids of other rules whose
 * ranges count when checking for duplicates. condition finds the child's TargetCondition control.
 * The tests cover saving a condition, refusing an empty or repeated one, and the tips page and
 * person filter date hand-off.
 */
package kd.wtc.wtbs.formplugin.web;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.ext.hr.ruleengine.controls.TargetCondition;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.RichTextEditor;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.stub.Store;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;
import kd.wtc.wtbs.formplugin.web.daterangetips.WTCShiftDateRangeTips;

public class DateRangeScreenTest {

    /**
     * WORKDAY is a one-condition expression string, set on the editor and compared character for
     * character with what is saved.
     */
    private static final String WORKDAY = "{\"conditionList\":[{\"index\":0,\"name\":\"T01\",\"param\":"
            + "\"daterange.wtbd_daterangestd.dateattribute\",\"paramType\":\"string\",\"operators\":\"==\","
            + "\"valueType\":\"2\",\"value\":\"DS-0001\"}],\"conditionExpressStr\":\"T01\"}";

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtbd_otrule").plugin(WTCDateRangeNohisEdit.class);
        // The child page form is registered without a plug-in, only its condition control.
        FormService.register("wtbd_daterangeform").control("targetconditionap", TargetCondition.class);
    }

    private FormView openRule(List<Long> others) {
        BillShowParameter p = new BillShowParameter();
        p.setFormId("wtbd_otrule");
        p.setStatus(OperationStatus.ADDNEW);
        p.setCustomParam("paramList", others);
        return FormService.open(p);
    }

    private TargetCondition condition(FormView view) {
        // The child page id is read from the rule page cache key childpageId; the condition is set
        // on that child, not on the rule form.
        return FormService.getView(view.getPageCache().get("childpageId")).getControl("targetconditionap");
    }

    // F9: the date-range condition set in the embedded editor is saved with the rule
    @Test
    public void conditionIsSavedWithRule() {
        FormView view = openRule(Collections.<Long>emptyList());
        condition(view).setValue(WORKDAY);
        view.invokeOperation("save");

        // The saved rule's basedataid is the key that links it to its wtbd_daterange row.
        long basedataId = view.getModel().getDataEntity().getLong("basedataid");
        DynamicObject[] saved = new kd.hr.hbp.business.servicehelper.HRBaseServiceHelper("wtbd_daterange")
                .query("conditions", new QFilter[] {new QFilter("basedataid", "=", basedataId)});
        assertEquals(1, saved.length);
        assertEquals(WORKDAY, saved[0].getString("conditions"));
    }

    // F9: an empty condition and a range another rule already has are both refused
    @Test
    public void emptyOrRepeatedRangeIsRefused() {
        FormView view = openRule(Collections.singletonList(9L));
        // No condition has been set yet, so this save is refused with the empty-range notice.
        view.invokeOperation("save");
        assertTrue(view.getNotifications().contains("日期范围:请选择日期范围"));

        // A range row for rule 9, which is in paramList, with the same conditions makes the next
        // save a duplicate.
        row("wtbd_daterange", "metanumber", "wtbd_otrule", "basedataid", 9L, "conditions", WORKDAY);
        condition(view).setValue(WORKDAY);
        view.invokeOperation("save");
        assertTrue(view.getNotifications().contains("已存在相同日期范围，请勿重复添加。"));
        // Only the seeded row exists afterwards, so neither refused save wrote a range.
        assertEquals(1, Store.load("wtbd_daterange", null, null).size());
    }

    // F9: the tips page shows the date-range help; the person filter hands its date to the condition
    @Test
    public void tipsAndPersonFilterDate() {
        FormService.register("wtbs_tips").plugin(WTCShiftDateRangeTips.class).control("richtexteditorap", RichTextEditor.class);
        FormShowParameter tp = new FormShowParameter();
        tp.setFormId("wtbs_tips");
        FormView tips = FormService.open(tp);
        assertTrue(((RichTextEditor) tips.getControl("richtexteditorap")).getText().contains("日期条件"));

        FormService.register("wtbd_personfilter").plugin(PersonFilterEdit.class).control("targetconditionap", TargetCondition.class);
        FormShowParameter pp = new FormShowParameter();
        pp.setFormId("wtbd_personfilter");
        FormView filter = FormService.open(pp);
        // Setting ruledate passes the day, formatted as yyyy-MM-dd, to the condition control and
        // clears the field; the epoch gives "1970-01-01".
        filter.getModel().setValue("ruledate", new Date(0L));
        assertEquals("1970-01-01", ((TargetCondition) filter.getControl("targetconditionap")).getDate());
        assertNull(filter.getModel().getValue("ruledate"));
    }
}
