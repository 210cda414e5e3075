/*
 * Checks the "my applications" list for leave bills when a user creates their own application.
 * setUp registers wtabm_vaapply with its edit and list plug-ins and three base-data fields. It
 * then seeds person 500, linked to user 100, with two current attendance-file versions (ids 11 and
 * 21, boids 1 and 2), plus file 31 for another person. openMyApplications sets the current user
 * before opening the list. The user chosen therefore decides whether a person record is found and
 * a prefilled bill opens.
 */
package kd.wtc.wtbs.formplugin.web;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class ApplyTypeScreenTest {

    /**
     * PAST is the epoch and FUTURE a far later instant; together they bound the validity fields of
     * the seeded files.
     */
    private static final Date PAST = new Date(0L);
    private static final Date FUTURE = new Date(4102444800000L);

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtabm_vaapply").plugin(WTCApplyTypeEdit.class).listPlugin(WTCApplyTypeSelfList.class)
                .basedata("personid", "hrpi_person").basedata("attfile", "wtp_attfile")
                .basedata("attfilebasef7", "wtp_attfilebase");
        DynamicObject me = row("hrpi_person", "id", 500L, "user", 100L, "name", "张三");
        // User 100 gets allorg permission through perm_userorg.
        row("perm_userorg", "user", 100L, "allorg", true);
        row("wtp_attfilebase", "id", 11L, "boid", 1L, "attperson", me, "iscurrentversion", true, "datastatus", "1",
                "startdate", PAST, "enddate", FUTURE, "bsed", PAST, "bsled", FUTURE, "org", 9L);
        // File 31 belongs to another person and has no start, end or bsed/bsled dates. The F7 list
        // count of 2 shows it is left out of the applicant's files.
        row("wtp_attfilebase", "id", 31L, "boid", 3L, "attperson", row("hrpi_person", "id", 501L, "name", "李四"),
                "iscurrentversion", true, "datastatus", "1", "org", 9L);
        row("wtp_attfilebase", "id", 21L, "boid", 2L, "attperson", me, "iscurrentversion", true, "datastatus", "1",
                "startdate", PAST, "enddate", FUTURE, "bsed", PAST, "bsled", FUTURE, "org", 9L);
    }

    private ListView openMyApplications(long userId) {
        RequestContext.get().setCurrUserId(userId);
        ListShowParameter p = new ListShowParameter();
        p.setBillFormId("wtabm_vaapply");
        p.setAppId("wtabm");
        return FormService.open(p);
    }

    // F5: New on "my applications" opens the bill with applicant and file filled; two files show the change-person label
    @Test
    public void newOwnApplicationIsPrefilled() {
        ListView list = openMyApplications(100L);
        list.invokeOperation("new");

        FormView bill = FormService.getView(list.getShownForms().get(0).getPageId());
        assertEquals("0", bill.getModel().getValue("applytyperadio"));
        assertEquals(500L, ((DynamicObject) bill.getModel().getValue("personid")).getLong("id"));
        long version = ((DynamicObject) bill.getModel().getValue("attfilebasef7")).getLong("id");
        // Either current version may be chosen as the default. The test accepts both and then
        // checks that attfile matches the boid of the one picked: version 11 maps to 1, version 21
        // to 2.
        assertTrue(version == 11L || version == 21L);
        assertEquals(version == 11L ? 1L : 2L, ((DynamicObject) bill.getModel().getValue("attfile")).getLong("id"));
        // The applicant has two files, which makes the change-person label visible.
        assertTrue(bill.isVisible("lab_changeperson"));

        bill.f7Click("attfilebasef7", -1);
        ListShowParameter f7 = (ListShowParameter) bill.getShownForms().get(0);
        // The file F7 list is opened with ignoreorgcontrol set to TRUE.
        assertEquals(Boolean.TRUE, f7.getCustomParam("ignoreorgcontrol"));
        ListView files = (ListView) FormService.getView(f7.getPageId());
        assertEquals(2, files.getCurrentListAllRowCollection().size());
    }

    // F5: a user without a person record is told that onboarding is unfinished and gets no bill
    @Test
    public void userWithoutPersonGetsOnboardingTip() {
        // User 200 has no hrpi_person row, so "new" shows the onboarding notice and opens no form.
        ListView list = openMyApplications(200L);
        list.invokeOperation("new");
        assertTrue(list.getNotifications().contains("您未完成入职，请先完成入职。"));
        assertTrue(list.getShownForms().isEmpty());
    }
}
