/*
 * Checks that trip bills are refused when their periods meet another bill of the same person.
 * Three service entry points are covered: the batch check of stored bills, the check of one saved
 * bill against others, and the check of a staged entry against entries already staged. Each test
 * starts from the rows ApplyBillTestData.load puts in the store and adds its own bills through
 * Store.put. It then calls BustripBillPeriodService through its shared instance. Half-day start
 * and end method codes decide whether two entries on the same day collide.
 */
package kd.wtc.wtbs.business.web.applybill.service;

import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.PERSON;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.TRIP_TYPE;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.d;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.row;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.tripBill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.stub.Store;
import kd.wtc.wtbs.business.web.applybill.ApplyBillTestData;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.bill.BillEntryEntityVo;

public class BustripBillPeriodServiceTest {

    @Before
    public void setUp() {
        ApplyBillTestData.load();
    }

    /**
     * Turns a built trip bill into a stored one with status C and header dates from and to. It
     * also sets the first entry's own date to the start date. It returns the first element of what
     * Store.put gives back, and callers treat that as the stored bill.
     */
    private static DynamicObject saved(DynamicObject bill, String from, String to) {
        bill.set("billstatus", "C");
        bill.set("sdate", d(from));
        bill.set("edate", d(to));
        bill.getDynamicObjectCollection("entryentity").get(0).set("owndate", d(from));
        return Store.put(bill)[0];
    }

    // B5: a trip overlapping a submitted leave bill of the person is refused, naming the leave bill
    @Test
    public void tripOverlappingALeaveBillIsRefused() {
        // The leave bill covers only the 4th and uses method code 2 at both ends, the same code
        // the vo helper uses by default. A trip from the 3rd to the 5th therefore has to meet it.
        DynamicObject leave = row("wtabm_vaapply", "billno", "VA-1", "billstatus", "B", "personid", row("bd_person", "id", PERSON));
        DynamicObject leaveEntry = leave.getDynamicObjectCollection("entryentity").addNew();
        leaveEntry.set("entrystartdate", d("2026-03-04"));
        leaveEntry.set("entryenddate", d("2026-03-04"));
        leaveEntry.set("entrystartmethod", "2");
        leaveEntry.set("entryendmethod", "2");
        leaveEntry.set("owndate", d("2026-03-04"));
        Store.put(leave);
        // TP-1 runs from the 3rd to the 5th and so contains the leave day. The response fails with
        // one message that names VA-1.
        BillResponse response = BustripBillPeriodService.getInstance().checkBillRepeatOfEff(
                Collections.singletonList(Store.put(tripBill("TP-1", "2026-03-03", "2026-03-05", TRIP_TYPE))[0]));
        assertFalse(response.isSuccess());
        assertEquals(Collections.singletonList("与现有休假单VA-1时段重叠，无法申请该时段出差。"), response.getMessage());
        // TP-2 on the 9th and 10th is clear of the 4th, so the same check succeeds even though the
        // leave bill is still in the store.
        assertTrue(BustripBillPeriodService.getInstance().checkBillRepeatOfEff(
                Collections.singletonList(Store.put(tripBill("TP-2", "2026-03-09", "2026-03-10", TRIP_TYPE))[0])).isSuccess());
    }

    @Test
    public void savedTripOverlappingAnotherSavedTripIsReported() {
        // TP-3 ends on the 6th and TP-4 is the 6th alone, so they share one day. TP-5 on the 11th
        // touches neither.
        DynamicObject other = saved(tripBill("TP-3", "2026-03-05", "2026-03-06", TRIP_TYPE), "2026-03-05", "2026-03-06");
        DynamicObject current = saved(tripBill("TP-4", "2026-03-06", "2026-03-06", TRIP_TYPE), "2026-03-06", "2026-03-06");
        DynamicObject apart = saved(tripBill("TP-5", "2026-03-11", "2026-03-11", TRIP_TYPE), "2026-03-11", "2026-03-11");
        List<DynamicObject> others = new ArrayList<>();
        others.add(other);
        others.add(apart);
        // checkOtherBill returns a list of messages, one per clashing bill. Passed TP-3 and TP-5,
        // it names only TP-3; passed TP-5 alone, it returns an empty list.
        assertEquals(Collections.singletonList("与现有出差单TP-3时段重叠，无法申请该时段出差。"),
                BustripBillPeriodService.getInstance().checkOtherBill(others, current));
        assertTrue(BustripBillPeriodService.getInstance().checkOtherBill(Collections.singletonList(apart), current).isEmpty());
    }

    @Test
    public void stagedEntriesMayNotOverlap() {
        // With the default method codes, the first entry ends on the 4th and the second starts on
        // it. One shared day is enough for a failure, while a second entry on the 6th passes. Row
        // indexes 0 and 1 mark them as different staged rows.
        BillEntryEntityVo first = vo(0, "2026-03-03", "2026-03-04");
        BillEntryEntityVo second = vo(1, "2026-03-04", "2026-03-05");
        BillResponse response = BustripBillPeriodService.getInstance().checkStagingBillRepeat(Collections.singletonList(first), second);
        assertFalse(response.isSuccess());
        assertTrue(BustripBillPeriodService.getInstance().checkStagingBillRepeat(Collections.singletonList(first),
                vo(1, "2026-03-06", "2026-03-06")).isSuccess());
    }

    // Over several days a half-day start cuts only the first day to its afternoon.
    @Test
    public void afternoonStartCutsOnlyTheFirstDay() {
        // A morning entry with codes 0 and 0 on the 3rd does not meet an entry that starts with
        // code 1 on the same day, so the check passes.
        BillEntryEntityVo morning = vo(0, "2026-03-03", "2026-03-03", "0", "0");
        BillEntryEntityVo fromAfternoon = vo(1, "2026-03-03", "2026-03-04", "1", "2");
        assertTrue(BustripBillPeriodService.getInstance().checkStagingBillRepeat(Collections.singletonList(morning),
                fromAfternoon).isSuccess());

        // Codes 1 and 1 over the 3rd to the 5th cut only the first and last days. The 4th stays
        // whole and collides with the morning entry on it.
        BillEntryEntityVo middleMorning = vo(0, "2026-03-04", "2026-03-04", "0", "0");
        BillEntryEntityVo afternoons = vo(1, "2026-03-03", "2026-03-05", "1", "1");
        assertFalse(BustripBillPeriodService.getInstance().checkStagingBillRepeat(Collections.singletonList(middleMorning),
                afternoons).isSuccess());
    }

    // A history trip bill of another person in the same batch is no clash.
    @Test
    public void historyTripOfAnotherPersonIsNoClash() {
        // TP-6 is stored as an afternoon trip of person PERSON + 1 on the 4th. TP-7 is a morning
        // trip of that same person on that day, so their halves do not meet.
        DynamicObject history = tripBill("TP-6", "2026-03-04", "2026-03-04", TRIP_TYPE);
        history.set("personid", row("bd_person", "id", PERSON + 1));
        DynamicObject afternoon = history.getDynamicObjectCollection("entryentity").get(0);
        afternoon.set("startmethod", "1");
        afternoon.set("endmethod", "1");
        saved(history, "2026-03-04", "2026-03-04");
        DynamicObject other = tripBill("TP-7", "2026-03-04", "2026-03-04", TRIP_TYPE);
        other.set("personid", row("bd_person", "id", PERSON + 1));
        DynamicObject morning = other.getDynamicObjectCollection("entryentity").get(0);
        morning.set("startmethod", "0");
        morning.set("endmethod", "0");
        List<DynamicObject> batch = new ArrayList<>();
        // TP-8 and TP-7 go into one batch. The expected success means no clash is reported among
        // TP-6, TP-7 and TP-8.
        batch.add(Store.put(tripBill("TP-8", "2026-03-04", "2026-03-04", TRIP_TYPE))[0]);
        batch.add(Store.put(other)[0]);
        assertTrue(BustripBillPeriodService.getInstance().checkBillRepeatOfEff(batch).isSuccess());
    }

    /**
     * Staged entry with method code 2 at both ends.
     */
    private static BillEntryEntityVo vo(int row, String start, String end) {
        return vo(row, start, end, "2", "2");
    }

    /**
     * Each staged entry gets the fixture's file, its start date as own date, and the two method
     * codes exactly as passed.
     */
    private static BillEntryEntityVo vo(int row, String start, String end, String startMethod, String endMethod) {
        BillEntryEntityVo vo = new BillEntryEntityVo();
        vo.setRowIndex(row);
        vo.setAttFileBoid(ApplyBillTestData.ATTFILE_BO);
        vo.setStartDate(d(start));
        vo.setEndDate(d(end));
        vo.setOwnDate(d(start));
        vo.setStartMethod(startMethod);
        vo.setEndMethod(endMethod);
        return vo;
    }
}
