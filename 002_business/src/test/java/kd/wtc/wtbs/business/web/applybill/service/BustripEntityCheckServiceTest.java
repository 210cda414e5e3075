/*
 * Runs BustripEntityCheckService on one trip entry at a time against the rows
 * ApplyBillTestData.load stores. It covers the date checks, the base-set match with its applied
 * time, required fields, type regulation, and whether a change to a stored entry is allowed. Some
 * tests first edit or remove stored settings through Store to steer the service into its refusal
 * and warning paths.
 */
package kd.wtc.wtbs.business.web.applybill.service;

import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.ATTFILE_BO;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.POLICY;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.TRIP_TYPE;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.d;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.tripBill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.stub.Store;
import kd.wtc.wtbs.business.web.applybill.ApplyBillTestData;
import kd.wtc.wtbs.common.enums.ApplyBillCheckEnum;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.bill.BillApplyTimeResult;
import kd.wtc.wtbs.common.predata.wtbd.PreDataDateAttribute;

public class BustripEntityCheckServiceTest {

    @Before
    public void setUp() {
        ApplyBillTestData.load();
    }

    /**
     * First entry of a built bill; the tests rely on tripBill giving each bill at least one entry.
     */
    private static DynamicObject entry(DynamicObject bill) {
        return bill.getDynamicObjectCollection("entryentity").get(0);
    }

    /**
     * Checker for one entry of file ATTFILE_BO in app wtam; every test leaves the third argument
     * null.
     */
    private static BustripEntityCheckService service(DynamicObject entry) {
        return new BustripEntityCheckService(ATTFILE_BO, entry, null, "wtam");
    }

    // B4: one entry checked alone: dates, base set, applied time, matched base set, required fields, type regulation
    @Test
    public void entryOnRosteredDaysPassesAndGivesItsSettings() {
        BustripEntityCheckService service = service(entry(tripBill("TP-1", "2026-03-03", "2026-03-05", TRIP_TYPE)));
        assertTrue(service.checkStartDateAndEndDate().isSuccess());
        BillResponse baseSet = service.checkBaseSet();
        assertTrue(String.valueOf(baseSet.getMessage()), baseSet.isSuccess());
        // compareTo is used so that a scale such as 3.00 still counts as 3. The three days from
        // the 3rd to the 5th give 3 in the base set's unit.
        assertEquals(0, new BigDecimal("3").compareTo(((BillApplyTimeResult) baseSet.getData()).getTimeByUnit()));
        assertEquals(1601L, service.getMatchBaseSet().getLong("id"));
        assertEquals(Collections.singletonList("isplace"), service.getMustInput());
        assertEquals(Collections.singletonMap(TRIP_TYPE, POLICY), service.getTypeRegulation(ATTFILE_BO, "wtam"));
    }

    @Test
    public void entryOnARestDayIsOutsideTheBaseSetDateRange() {
        // Rosters the 14th as an off day for the person, so a trip on that day falls outside the
        // base set's date range.
        Store.put(ApplyBillTestData.row("wts_roster", "attfilebo", ATTFILE_BO, "attperson", ApplyBillTestData.PERSON,
                "rosterdate", d("2026-03-14"), "shift", ApplyBillTestData.SHIFT,
                "dateattribute", PreDataDateAttribute.PD_OFFDAY_ID));
        BillResponse response = service(entry(tripBill("TP-2", "2026-03-14", "2026-03-14", TRIP_TYPE))).checkBaseSet();
        assertFalse(response.isSuccess());
        assertTrue(response.getMessage().get(0).startsWith("开始时间不在该出差类型的日期范围中"));

        // with a warn-only end check the bill passes and carries the warning
        DynamicObject baseSet = Store.find("wtp_travelmeter", 1601L);
        baseSet.set("auditenddate", "B");
        Store.put(baseSet);
        // TP-5 starts on the 13th, which has no off-day roster row, and ends on the 14th. Only the
        // end-date check fires, and with setting B it adds its message to a successful response.
        response = service(entry(tripBill("TP-5", "2026-03-13", "2026-03-14", TRIP_TYPE))).checkBaseSet();
        assertTrue(String.valueOf(response.getMessage()), response.isSuccess());
        assertEquals(Collections.singletonList("结束时间不在该出差类型的日期范围中。"), response.getMessage());
    }

    @Test
    public void changeAllowedByTheChangeSetOffersTheRuleTypes() {
        DynamicObject stored = tripBill("TP-3", "2026-03-03", "2026-03-04", TRIP_TYPE);
        entry(stored).set("owndate", d("2026-03-03"));
        Store.put(stored);
        // The entry id is read after the bill is stored, and it is the key the change lookup
        // takes.
        long entryId = entry(stored).getLong("id");
        assertEquals(Collections.singleton(TRIP_TYPE),
                new BustripEntityCheckService().getChangeEnumTypeIds(ATTFILE_BO, entryId, ApplyBillCheckEnum.BUSTRIP, "wtam"));
    }

    @Test
    public void changeWithoutChangeSetIsRefused() {
        // Removes change set row 1901 so that checkChangeSet finds none.
        Store.remove("wtp_tripchangeset", 1901L);
        BustripEntityCheckService service = service(entry(tripBill("TP-4", "2026-03-03", "2026-03-04", TRIP_TYPE)));
        // The new entry moves the end from the 4th to the 5th. Without a change set, the first
        // message refuses the change.
        BillResponse response = service.checkChangeSet(entry(tripBill("TP-4", "2026-03-03", "2026-03-05", TRIP_TYPE)));
        assertFalse(response.isSuccess());
        assertEquals("该出差单不允许变更。", response.getMessage().get(0));
    }
}
