/*
 * Tests WtcAbstractUnityBillAutoOperator through an anonymous subclass that reports trip bills
 * (UnifyBillEnum.TP), reading per-day facts for the fixture's attendance file. setUp loads the
 * fixture, sets wtp parameters for attachments and shifts, and builds a context of one bill with
 * four entries. operator() reads the context field when it is called, so a test that replaces
 * context must call it afterwards. Most lookups return maps keyed by duty date, and the tests
 * compare their values with fixture ids.
 */
package kd.wtc.wtbs.business.web.applybill.operatecore;

import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.ATTFILE_BO;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.TRIP_TYPE;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.d;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.stub.Store;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.wtc.wtbs.business.web.applybill.ApplyBillTestData;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryEachDateShiftService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryFrozenService;
import kd.wtc.wtbs.business.web.applybill.operatecore.extend.WtcAbstractUnityBillAutoOperator;
import kd.wtc.wtbs.business.web.applybill.operatecore.va.VaAutoOperator;
import kd.wtc.wtbs.common.enums.bill.ApplyBillDutyDateErrorEnum;
import kd.wtc.wtbs.common.enums.bill.BillAttachmentErrorEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyServiceEntryInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillAttachmentInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillExpandInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillInfoContext;
import kd.wtc.wtbs.common.util.SystemParamQueryUtil;

public class UnityBillAutoOperatorTest {

    private UnifyBillInfoContext context;

    @Before
    public void setUp() {
        ApplyBillTestData.load();
        AppParam wtp = new AppParam("wtp", SystemParamQueryUtil.getWTCRootOrg());
        // maxuploadnums 2 caps the attachment count; the attachment test passes three items to
        // reach the count error.
        SystemParamServiceHelper.putAppParameter(wtp, "maxcapacity", 20);
        SystemParamServiceHelper.putAppParameter(wtp, "maxuploadnums", 2);
        SystemParamServiceHelper.putAppParameter(wtp, "accesstag", Boolean.FALSE);
        SystemParamServiceHelper.putAppParameter(wtp, "inshiftot", Boolean.FALSE);
        // Entry 11 uses method 2 with bare dates, while entries 12 to 14 use method 3 with times:
        // one inside a single shift, one running from one day's shift into the next day's, and one
        // longer than 24 hours.
        context = new UnifyBillInfoContext(Collections.singletonList(new UnifyBillApplyInitInfo(1L, ATTFILE_BO, Arrays.asList(
                entry(11L, "2026-03-03", "2026-03-04", "2"),
                entry(12L, "2026-03-05 10:00", "2026-03-05 12:00", "3"),
                entry(13L, "2026-03-05 17:00", "2026-03-06 10:00", "3"),
                entry(14L, "2026-03-09 09:00", "2026-03-10 12:00", "3")))), new UnifyBillApplyAttr("wtam", null));
    }

    /**
     * The same method is used as both start method and end method of the expand info.
     */
    private static UnifyBillApplyServiceEntryInitInfo entry(long id, String start, String end, String method) {
        UnifyBillApplyServiceEntryInitInfo info = new UnifyBillApplyServiceEntryInitInfo(id, d(start), d(end), TRIP_TYPE);
        info.setExpandInfo(new UnifyBillExpandInfo(method, method));
        return info;
    }

    /**
     * Only getUnifyBillEnum is supplied; every other lookup is the abstract class's own.
     */
    private WtcAbstractUnityBillAutoOperator operator() {
        return new WtcAbstractUnityBillAutoOperator(context) {
            @Override
            public UnifyBillEnum getUnifyBillEnum() {
                return UnifyBillEnum.TP;
            }
        };
    }

    // B6: per-day facts of one bill, read through an anonymous auto operator
    @Test
    public void perDayFactsOfAWholeDayEntry() {
        WtcAbstractUnityBillAutoOperator operator = operator();
        Date start = d("2026-03-03");
        Date end = d("2026-03-04");
        List<Date> days = Arrays.asList(start, end);
        // Both days have roster rows, so the duty dates are the two days themselves and no error
        // enum is set.
        Tuple<List<Date>, ApplyBillDutyDateErrorEnum> dutyDate = operator.getDutyDate(ATTFILE_BO, start, end);
        assertEquals(days, dutyDate.item1);
        assertNull(dutyDate.item2);
        // The ids checked trace back to the fixture: shift SHIFT, plan PLAN, rule-entry type
        // TRIP_TYPE, base-set row 1601 and change-set row 1901.
        assertEquals(ApplyBillTestData.SHIFT, operator.getShift(ATTFILE_BO, start, end).get(end).getId().longValue());
        assertEquals(start, operator.getDutyShift(ATTFILE_BO, start, end).get(start).getRosterDate());
        assertEquals(ApplyBillTestData.PLAN, operator.getPlanDy(ATTFILE_BO, start, end).get(start).getLong("id"));
        assertEquals(TRIP_TYPE, operator.getRuleCalDy(ATTFILE_BO, start, end, TRIP_TYPE).get(start).getLong("traveltype.id"));
        assertEquals(1601L, operator.getBaseSetDy(ATTFILE_BO, start, end, TRIP_TYPE).get(end).getLong("id"));
        assertEquals(1901L, operator.getChangeSetDy(ATTFILE_BO, start, end, TRIP_TYPE).get(start).getLong("id"));
        // Keys are compared as an ordered list, so the map must iterate the days in ascending
        // order.
        assertEquals(days, Arrays.asList(operator.getAdvanceAndAfterInfo(ATTFILE_BO, start, end, TRIP_TYPE).keySet().toArray()));
        assertEquals(Boolean.TRUE, operator.verifyNotInSuspend(ATTFILE_BO, start, end).get(end));
        // With needfreeze turned off in the fixture, the first item of the frozen tuple for the
        // day is null.
        assertNull(operator.getBillFrozenInfo(ATTFILE_BO, start, end).get(start).item1);
        assertEquals(Boolean.TRUE, operator.getDutyAuth(ATTFILE_BO, start, end, TRIP_TYPE).get(start));
        assertEquals(ApplyBillTestData.PLAN, operator.getAllPlan(ATTFILE_BO).get(0).getLong("id"));
        assertEquals(1401L, operator.getAllRule(ATTFILE_BO).get(0).getLong("id"));
        assertEquals(TRIP_TYPE, operator.getAllType(ATTFILE_BO).get(0).getLong("id"));
        assertTrue(operator.haveAttFileAuth(ATTFILE_BO));
        // The base set has isneedenclosure false, so an empty attachment list passes.
        assertTrue(operator.matchAttachmentInfo(Collections.emptyList(), 1L).isAttachmentVerifyResult());
    }

    @Test
    public void entryResultsAreFoundByARealEntryId() {
        // The entry covers day 13, the roster's last day, and day 14, which has no roster row; the
        // shift service returns only day 14, while the frozen service keys both days.
        context = new UnifyBillInfoContext(Collections.singletonList(new UnifyBillApplyInitInfo(1L, ATTFILE_BO,
                Collections.singletonList(entry(100001L, "2026-03-13", "2026-03-14", "2")))), new UnifyBillApplyAttr("wtam", null));
        WtcAbstractUnityBillAutoOperator operator = operator();
        Object entryId = Long.valueOf(100001L);
        assertEquals(Collections.singletonList(d("2026-03-14")),
                new UnifyEntryEachDateShiftService(operator).getUnifyResult(entryId, operator));
        assertEquals(new HashSet<>(Arrays.asList(d("2026-03-13"), d("2026-03-14"))),
                new UnifyEntryFrozenService(operator).getUnifyResult(entryId, operator).keySet());
    }

    @Test
    public void eachDayTakesThePlanOfTheScheduleRowCoveringIt() {
        // Ends the fixture schedule on day 3 and adds a second plan from day 4, so each day must
        // take the plan of the row whose start and end cover it.
        DynamicObject schedule = Store.load("wtp_tpschedule", null, null).get(0);
        schedule.set("enddate", d("2026-03-03"));
        // Store.put returns the stored rows, so [0] is the new plan.
        DynamicObject plan = Store.put(ApplyBillTestData.row("wtp_taplan", "id", 1310L, "bsed", d("2020-01-01"), "bsled", d("2999-12-31")))[0];
        Store.put(schedule, ApplyBillTestData.row("wtp_tpschedule", "attfile", ATTFILE_BO, "plan", plan, "startdate", d("2026-03-04"),
                "enddate", d("2999-12-31")));
        Map<Date, DynamicObject> plans = operator().getPlanDy(ATTFILE_BO, d("2026-03-03"), d("2026-03-04"));
        assertEquals(ApplyBillTestData.PLAN, plans.get(d("2026-03-03")).getLong("id"));
        assertEquals(1310L, plans.get(d("2026-03-04")).getLong("id"));
    }

    @Test
    public void customPeriodsBelongToTheShiftTheyFallIn() {
        WtcAbstractUnityBillAutoOperator operator = operator();
        // 10:00 to 12:00 lies inside the 09:00 to 18:00 shift of day 5, so the period belongs to
        // that day alone.
        Tuple<List<Date>, ApplyBillDutyDateErrorEnum> inShift = operator.getDutyDate(ATTFILE_BO, d("2026-03-05 10:00"), d("2026-03-05 12:00"));
        assertEquals(Collections.singletonList(d("2026-03-05")), inShift.item1);
        // 17:00 to 10:00 the next day starts in one day's shift and ends in the next day's shift.
        assertEquals(ApplyBillDutyDateErrorEnum.CROSSSHIFT,
                operator.getDutyDate(ATTFILE_BO, d("2026-03-05 17:00"), d("2026-03-06 10:00")).item2);
        // 09:00 to 12:00 the next day spans 24 + 3 = 27 hours, above the 24-hour limit.
        assertEquals(ApplyBillDutyDateErrorEnum.OVER_24,
                operator.getDutyDate(ATTFILE_BO, d("2026-03-09 09:00"), d("2026-03-10 12:00")).item2);
    }

    @Test
    public void attachmentRequiredByTheBaseSetMustBeGiven() {
        DynamicObject baseSet = Store.find("wtp_travelmeter", 1601L);
        // With the attachment flag on and saved, an empty list fails with NEED_ERROR, and three
        // items against maxuploadnums 2 fail with NUM_ERROR.
        baseSet.set("isneedenclosure", Boolean.TRUE);
        Store.put(baseSet);
        UnifyBillAttachmentInfo missing = operator().matchAttachmentInfo(Collections.emptyList(), 1L);
        assertFalse(missing.isAttachmentVerifyResult());
        assertEquals(BillAttachmentErrorEnum.NEED_ERROR, missing.getBillAttachmentErrorEnum());
        assertEquals(BillAttachmentErrorEnum.NUM_ERROR, operator().matchAttachmentInfo(
                Arrays.asList(BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE), 1L).getBillAttachmentErrorEnum());
    }

    @Test
    public void leaveOperatorPicksTheVersionDate() {
        Date start = d("2026-03-03");
        Date end = d("2026-03-04");
        // With method 2 the helper returns its second argument (the start); with method 3 it
        // returns its fourth (the end), as the argument order in the two calls shows.
        assertEquals(start, VaAutoOperator.getUseVersionDate("2", start, end, end, true));
        assertEquals(end, VaAutoOperator.getUseVersionDate("3", start, start, end, true));
    }
}
