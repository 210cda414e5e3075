/*
 * Runs BustripBillCheckService over trip bills built on the fixture: checkAll for one bill, and
 * checkAll or checkStagingBillRepeat for lists of bills. Each failure test breaks one fixture fact
 * (no plan, a start before the first version, a day without roster, a missing type, stopped
 * attendance) and asserts the whole joined message. A change to message text, or an extra message,
 * therefore breaks these tests. Bills are put into the store before checking so they carry ids.
 */
package kd.wtc.wtbs.business.web.applybill.service;

import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.ATTFILE_BO;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.TRIP_TYPE;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.d;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.tripBill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.stub.Store;
import kd.wtc.wtbs.business.web.applybill.ApplyBillTestData;
import kd.wtc.wtbs.common.enums.ApplyBillCheckEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.bill.BillEntryEntityVo;
import kd.wtc.wtbs.common.model.bill.BillFailInfo;

public class BustripBillCheckServiceTest {

    @Before
    public void setUp() {
        ApplyBillTestData.load();
    }

    /**
     * Single-bill constructor with check kind BUSTRIP and app wtam; the fourth argument is passed
     * as null.
     */
    private static BustripBillCheckService service(DynamicObject bill) {
        return new BustripBillCheckService(ApplyBillCheckEnum.BUSTRIP, UnifyBillEnum.TP, bill, null, "wtam");
    }

    /**
     * Saves the bill, runs every check, requires failure and joins the messages with |, so
     * comparing against one message also proves that only one message was produced.
     */
    private static String failure(DynamicObject bill) {
        BillResponse response = service(Store.put(bill)[0]).checkAll();
        assertFalse(response.isSuccess());
        return String.join("|", response.getMessage());
    }

    // B3: a whole-day trip on rostered working days passes every check, and refresh agrees
    @Test
    public void tripOnRosteredDaysPasses() {
        DynamicObject bill = Store.put(tripBill("TP-1", "2026-03-03", "2026-03-04", TRIP_TYPE))[0];
        BillResponse response = service(bill).checkAll();
        assertTrue(String.valueOf(response.getMessage()), response.isSuccess());
        // After the checks, the entry carries owndate equal to the first day and triptime 2 for
        // the two whole days.
        assertTrue(service(bill).refresh().isSuccess());
        DynamicObject entry = bill.getDynamicObjectCollection("entryentity").get(0);
        assertEquals(d("2026-03-03"), entry.getDate("owndate"));
        // compareTo ignores scale, so 2 and 2.00 both pass.
        assertEquals(0, new java.math.BigDecimal("2").compareTo(entry.getBigDecimal("triptime")));
    }

    @Test
    public void tripWithNoFileVersionHasNoPlan() {
        // Both days fall before the first file version, so no schedule row supplies a plan.
        assertEquals("未设置出差方案，无法申请出差。", failure(tripBill("TP-9", "2025-12-01", "2025-12-02", TRIP_TYPE)));
    }

    @Test
    public void otherBillsCheckedAlongDoNotChangeABillsVersions() {
        // Mixes a bill with no plan and a valid bill on another file, 5200, that has its own
        // version and schedule; the joined message holds only the first bill's plan error.
        DynamicObject early = Store.put(tripBill("TP-11", "2025-12-01", "2025-12-02", TRIP_TYPE))[0];
        Store.put(ApplyBillTestData.row("wtp_attfilebase", "id", 5201L, "boid", 5200L, "bsed", d("2026-01-01"), "bsled", d("2999-12-31")),
                ApplyBillTestData.row("wtp_tpschedule", "attfile", 5200L, "plan", Store.find("wtp_taplan", ApplyBillTestData.PLAN),
                        "startdate", d("2026-01-01"), "enddate", d("2999-12-31")));
        DynamicObject other = tripBill("TP-12", "2026-03-03", "2026-03-04", TRIP_TYPE);
        other.set("attfile", ApplyBillTestData.row("wtp_attfilebase", "id", 5200L));
        BillResponse response = new BustripBillCheckService(ApplyBillCheckEnum.BUSTRIP, UnifyBillEnum.TP,
                Arrays.asList(early, Store.put(other)[0]), (String) null).checkAll();
        assertEquals("未设置出差方案，无法申请出差。", String.join("|", response.getMessage()));
    }

    @Test
    public void tripStartingBeforeTheFirstFileVersionIsRefused() {
        // The start falls before the first version's bsed even though the end falls inside it, and
        // the message quotes the whole span.
        assertEquals("2025-12-31至2026-01-02不在所选档案版本的时间范围，请重新选择。",
                failure(tripBill("TP-2", "2025-12-31", "2026-01-02", TRIP_TYPE)));
    }

    @Test
    public void tripOnADayWithoutRosterIsRefused() {
        // Day 16 comes after the roster, which stops at day 13.
        assertEquals("2026-03-16至2026-03-16未设置排班，无法申请。", failure(tripBill("TP-3", "2026-03-16", "2026-03-16", TRIP_TYPE)));
    }

    @Test
    public void tripWithoutTypeFindsNoRule() {
        // Type 0 leaves busitriptype null, so no rule entry matches on that day.
        assertEquals("2026-03-03未设置出差规则，无法申请。", failure(tripBill("TP-4", "2026-03-03", "2026-03-03", 0L)));
    }

    @Test
    public void tripWhileAttendanceIsStoppedIsRefused() {
        // Giving version 1, which covers these days, a tag with attendstatus 2 marks attendance as
        // stopped for the whole bill.
        DynamicObject version = Store.find("wtp_attfilebase", ApplyBillTestData.VERSION_1);
        version.set("atttag", ApplyBillTestData.row("wtp_atttag", "id", 2L, "attendstatus", "2"));
        Store.put(version);
        assertEquals("2026-03-03至2026-03-04已停止考勤，无法申请。", failure(tripBill("TP-10", "2026-03-03", "2026-03-04", TRIP_TYPE)));
    }

    @Test
    public void twoBillsOfOnePersonOverlappingEachOtherBothFail() {
        // TP-6 and TP-7 share day 6, so both fail; TP-8 on day 11 stands apart and is absent from
        // the error map, which is keyed by bill id.
        DynamicObject first = Store.put(tripBill("TP-6", "2026-03-05", "2026-03-06", TRIP_TYPE))[0];
        DynamicObject second = Store.put(tripBill("TP-7", "2026-03-06", "2026-03-09", TRIP_TYPE))[0];
        DynamicObject apart = Store.put(tripBill("TP-8", "2026-03-11", "2026-03-11", TRIP_TYPE))[0];
        BillResponse response = new BustripBillCheckService(ApplyBillCheckEnum.BUSTRIP, UnifyBillEnum.TP,
                Arrays.asList(first, second, apart), (String) null).checkStagingBillRepeat();
        assertFalse(response.isSuccess());
        BillFailInfo failInfo = (BillFailInfo) response.getData();
        assertEquals(new HashSet<>(Arrays.asList(first.getLong("id"), second.getLong("id"))), failInfo.getErrorInfos().keySet());
        assertTrue(failInfo.getErrorInfos().get(first.getLong("id")).contains("之间的申请时段存在重叠"));
    }

    @Test
    public void firstHalfDayThenPeriodFromTheShiftMiddlePointDoNotOverlap() {
        DynamicObject morning = tripBill("TP-13", "2026-03-05", "2026-03-05", TRIP_TYPE);
        DynamicObject morningEntry = morning.getDynamicObjectCollection("entryentity").get(0);
        // Method 0 on a single day is the first half of day 5; the afternoon bill starts at 13:00,
        // the shift's middlepoint, so the two meet without overlapping.
        morningEntry.set("startmethod", "0");
        morningEntry.set("endmethod", "0");
        DynamicObject afternoon = tripBill("TP-14", "2026-03-05 13:00", "2026-03-05 16:00", TRIP_TYPE);
        DynamicObject afternoonEntry = afternoon.getDynamicObjectCollection("entryentity").get(0);
        afternoonEntry.set("startmethod", "3");
        afternoonEntry.set("endmethod", "3");
        // The entity-level check below reads owndate from the vo built from this entry, so it is
        // set here by hand.
        afternoonEntry.set("owndate", d("2026-03-05"));
        BillResponse response = new BustripBillCheckService(ApplyBillCheckEnum.BUSTRIP, UnifyBillEnum.TP,
                Arrays.asList(Store.put(morning)[0], Store.put(afternoon)[0]), (String) null).checkStagingBillRepeat();
        assertTrue(String.valueOf(response.getMessage()), response.isSuccess());
        // The same pair checked at the entity level: the afternoon vo as row 1 against the morning
        // vo as row 0 of the same file.
        assertTrue(new BustripEntityCheckService(ATTFILE_BO, afternoonEntry, null, "wtam")
                .checkStagingBillRepeat(Collections.singletonList(vo(0, morningEntry)), vo(1, afternoonEntry)).isSuccess());
    }

    /**
     * Copies the entry's dates and methods into a vo tied to the fixture file; rowIndex tells the
     * compared rows apart.
     */
    private static BillEntryEntityVo vo(int row, DynamicObject entry) {
        BillEntryEntityVo vo = new BillEntryEntityVo();
        vo.setRowIndex(row);
        vo.setAttFileBoid(ATTFILE_BO);
        vo.setStartDate(entry.getDate("startdate"));
        vo.setEndDate(entry.getDate("enddate"));
        vo.setOwnDate(entry.getDate("owndate"));
        vo.setStartMethod(entry.getString("startmethod"));
        vo.setEndMethod(entry.getString("endmethod"));
        return vo;
    }
}
