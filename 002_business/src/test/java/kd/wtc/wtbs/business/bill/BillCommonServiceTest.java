/*
 * Makes user 10 current and stores the data: file 1 as past version 11 and current version 12 in
 * org 100, file 2 as current version 21 in org 200, and one perm_userorg row letting user 10 use
 * org 100 on APP and FORM. The tests read top versions and rights through BillCommonService, once
 * as user 10 and once as user 11, who has no permission row.
 */
package kd.wtc.wtbs.business.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.google.common.collect.Sets;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.stub.Store;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;

/**
 * B9: the attendance files user 10 may apply for: it may use org 100 on the business-trip bill, so file 1
 * (org 100, two versions) is found and file 2 (org 200) is not.
 */
public class BillCommonServiceTest {

    static final String APP = "wtam";
    static final String FORM = "wtam_busitripbill";

    /**
     * clear() zeroes the time fields so each date is midnight. The month is given 1-based and
     * shifted to Calendar's 0-based month.
     */
    static Date date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    /**
     * datastatus follows the current flag: "1" when current and "2" otherwise. Every version gets
     * attperson 7 and a number of F plus its boid.
     */
    static void version(long id, long boid, long org, Date bsed, Date bsled, boolean current) {
        DynamicObject dy = Store.newRow("wtp_attfilebase");
        dy.set("id", id);
        dy.set("boid", boid);
        dy.set("number", "F" + boid);
        dy.set("org", org);
        dy.set("attperson", 7L);
        dy.set("bsed", bsed);
        dy.set("bsled", bsled);
        dy.set("iscurrentversion", current);
        dy.set("datastatus", current ? "1" : "2");
        Store.put(dy);
    }

    static void permit(long user, long org) {
        DynamicObject dy = Store.newRow("perm_userorg");
        dy.set("user", user);
        dy.set("app", APP);
        dy.set("entity", FORM);
        dy.set("org", org);
        Store.put(dy);
    }

    @After
    public void tearDown() {
        // Resets the request context so the user set in setUp does not carry into other tests.
        RequestContext.set(new RequestContext());
    }

    @Before
    public void setUp() {
        Store.clear();
        RequestContext.get().setCurrUserId(10L);
        // Version 11 ends 2026-06-30 and version 12 starts 2026-07-01, so file 1's history has no
        // gap.
        version(11L, 1L, 100L, date(2026, 1, 1), date(2026, 6, 30), false);
        version(12L, 1L, 100L, date(2026, 7, 1), date(2999, 12, 31), true);
        version(21L, 2L, 200L, date(2026, 1, 1), date(2999, 12, 31), true);
        permit(10L, 100L);
    }

    static UnifyBillApplyAttr attr() {
        UnifyBillApplyAttr attr = new UnifyBillApplyAttr();
        attr.setAttFileF7AuthAppId(APP);
        attr.setAttFileF7AuthEntity(FORM);
        attr.setAttFileAuthField("attfilebasef7");
        return attr;
    }

    // B9
    @Test
    public void onlyFilesOfPermittedOrgsAreFound() {
        BillCommonService service = BillCommonService.getInstance();
        // Only file 1 is found, and its top row is current version 12 rather than version 11.
        Map<Long, DynamicObject> top = service.getAttFileBoTop1(Sets.newHashSet(1L, 2L), attr(), AttFileQueryParam.baseProperties);
        assertEquals(1, top.size());
        assertEquals(12L, top.get(1L).getLong("id"));
        assertEquals(12L, service.getAttFileBoTop1(1L, attr()).getLong("id"));
        assertTrue(service.haveAttFileRight(1L, APP, FORM, "attfilebasef7"));
        assertFalse(service.haveAttFileRight(2L, APP, FORM, "attfilebasef7"));
        assertTrue(service.hasViewRight(APP, FORM));
    }

    @Test
    public void aUserWithoutPermittedOrgsSeesNothing() {
        RequestContext.get().setCurrUserId(11L);
        BillCommonService service = BillCommonService.getInstance();
        assertFalse(service.hasViewRight(APP, FORM));
        assertTrue(service.getAttFileBoTop1(Sets.newHashSet(1L, 2L), attr(), null).isEmpty());
    }
}
