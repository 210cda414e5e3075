/*
 * Sets up a bill person panel. Attendance person 7 has a gender and a labor relation, and position
 * relation 50 has an admin org and a position. File version 12 of boid 1 is in org 100 and valid
 * from 2026-01-01. A superior row links depemp 70 to person 8, and user 10 gets an all-org
 * permission. FORM is registered with the image and label controls. The tests check that
 * setPersonInfo fills the panel from the version the bill points at, and that initAttFileByDate
 * picks the version valid on a date or reports that there is none.
 */
package kd.wtc.wtbs.business.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static kd.wtc.wtbs.business.bill.BillCommonServiceTest.date;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import kd.bos.bill.BillShowParameter;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.control.Image;
import kd.bos.form.control.Label;
import kd.bos.mvc.FormConfig;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.stub.Store;

/**
 * B9: the person panel of a bill shows the person of its attendance file version with the direct superior,
 * and a new bill takes the file of the person valid on the bill date.
 */
public class BillUnifyServicePersonInfoTest {

    static final String FORM = "wtam_busitripbill";

    /**
     * Creates a row with a name and a number of N plus id; the row is not put into Store here.
     */
    static DynamicObject ref(String entity, long id, String name) {
        DynamicObject dy = Store.newRow(entity);
        dy.set("id", id);
        dy.set("name", name);
        dy.set("number", "N" + id);
        return dy;
    }

    @After
    public void tearDown() {
        RequestContext.set(new RequestContext());
    }

    @Before
    public void setUp() {
        Store.clear();
        RequestContext.get().setCurrUserId(10L);
        DynamicObject attPerson = ref("wtp_attendperson", 7L, "Li Lei");
        attPerson.set("gender", ref("hbss_sex", 1L, "Male"));
        attPerson.set("laborreltype", ref("hbss_laborreltype", 2L, "Regular"));
        DynamicObject rel = ref("hrpi_empposorgrel", 50L, "R50");
        rel.set("adminorg", ref("haos_adminorghr", 60L, "Dept A"));
        rel.set("position", ref("hbpm_positionhr", 61L, "Engineer"));
        DynamicObject version = ref("wtp_attfilebase", 12L, "Li Lei");
        version.set("boid", 1L);
        version.set("attperson", attPerson);
        version.set("org", ref("bos_org", 100L, "Org A"));
        version.set("empposorgrel", rel);
        version.set("depemp", ref("hrpi_depemp", 70L, "D70"));
        version.set("bsed", date(2026, 1, 1));
        version.set("bsled", date(2999, 12, 31));
        version.set("startdate", date(2026, 1, 1));
        version.set("enddate", date(2999, 12, 31));
        version.set("iscurrentversion", Boolean.TRUE);
        version.set("datastatus", "1");
        Store.put(version);
        DynamicObject boss = ref("hrpi_person", 8L, "Boss");
        boss.set("headsculpture", "/img/8.png");
        Store.put(boss);
        DynamicObject superior = Store.newRow("hrpi_empsuprel");
        superior.set("depemp", 70L);
        superior.set("superior", 8L);
        Store.put(superior);
        DynamicObject permit = Store.newRow("perm_userorg");
        permit.set("user", 10L);
        // allorg TRUE grants every org, so no org list is needed for file version 12 to be seen.
        permit.set("allorg", Boolean.TRUE);
        Store.put(permit);
        FormConfig config = FormService.register(FORM).entity(FORM);
        // Registered so the view has these image and label controls for the panel to fill and for
        // the asserts to read.
        config.control("imahead", Image.class).control("imaleader1", Image.class).control("depimg", Image.class);
        for (String label : new String[]{"labname", "labnumber", "labborreltype", "labpost", "labadminorg", "lab_org", "sex",
                "lableader1", "depname"}) {
            config.control(label, Label.class);
        }
    }

    // B9
    @Test
    public void personPanelShowsThePersonAndTheSuperior() {
        DynamicObject bill = Store.newRow(FORM);
        bill.set("id", 300L);
        bill.set("applytyperadio", "0");
        // The bill's file field references stored version 12, which is the source of every panel
        // value checked below.
        bill.set("attfilebasef7", Store.find("wtp_attfilebase", 12L));
        Store.put(bill);
        BillShowParameter parameter = new BillShowParameter();
        parameter.setFormId(FORM);
        parameter.setPkId(300L);
        FormView view = FormService.open(parameter);

        BillUnifyService.setPersonInfo(view);
        // Engineer exists only as the position of relation 50 and Org A only as the version's org.
        // Boss is person 8, reached through the superior row for depemp 70.
        assertEquals("Li Lei", view.<Label>getControl("labname").getText());
        assertEquals("Engineer", view.<Label>getControl("labpost").getText());
        assertEquals("Org A", view.<Label>getControl("lab_org").getText());
        assertEquals("Boss", view.<Label>getControl("lableader1").getText());
        assertEquals(7L, view.getModel().getDataEntity().getLong("personid"));
        assertTrue(view.isVisible("personinfo"));
        assertNotNull(view.getPageCache().get("showSuperInfo"));
    }

    @Test
    public void aNewBillTakesTheFileValidOnItsDateOrTellsThereIsNone() {
        BillShowParameter parameter = new BillShowParameter();
        parameter.setFormId(FORM);
        FormView view = FormService.open(parameter);
        // 2026-03-01 falls inside version 12's range, so one file is found and attfile gets its
        // boid 1.
        assertEquals(1, BillUnifyService.initAttFileByDate(view, 7L, "wtam", FORM, "attfilebasef7", date(2026, 3, 1)));
        assertEquals(1L, view.getModel().getDataEntity().getLong("attfile"));
        // Without a person id the current user's person is taken.
        Store.put(Store.newRow("hrpi_person", "id", 7L, "user", 10L));
        assertEquals(1, BillUnifyService.initAttFileByDate(view, null, "wtam", FORM, "attfilebasef7", date(2026, 3, 1)));
        assertEquals(7L, view.getModel().getDataEntity().getLong("personid"));
        // 2025-03-01 is before bsed 2026-01-01, so no file is found, 0 is returned and a
        // notification is shown.
        assertEquals(0, BillUnifyService.initAttFileByDate(view, 7L, "wtam", FORM, "attfilebasef7", date(2025, 3, 1)));
        assertFalse(view.getNotifications().isEmpty());
    }

    @Test
    public void aNewBillTakesTheNewestVersionOfTheFile() {
        // Version 11 covers only 2025, so on 2030-01-01 version 12 must be chosen and its id
        // written to attfilebasef7.
        Store.put(Store.newRow("wtp_attfilebase", "id", 11L, "boid", 1L, "attperson", 7L, "org", 100L, "bsed", date(2025, 1, 1),
                "bsled", date(2025, 12, 31), "startdate", date(2025, 1, 1), "enddate", date(2999, 12, 31), "datastatus", "2"));
        BillShowParameter parameter = new BillShowParameter();
        parameter.setFormId(FORM);
        FormView view = FormService.open(parameter);
        assertEquals(1, BillUnifyService.initAttFileByDate(view, 7L, "wtam", FORM, "attfilebasef7", date(2030, 1, 1)));
        assertEquals(12L, view.getModel().getDataEntity().getLong("attfilebasef7.id"));
    }
}
