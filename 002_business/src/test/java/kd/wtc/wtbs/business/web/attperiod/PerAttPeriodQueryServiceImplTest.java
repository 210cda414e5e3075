/*
 * Tests the query of a person's attendance periods for file 100. A bill date is classed as
 * advance, current or supplement by comparing it with the period that holds today. A report lists
 * each period with storage and lock states taken from a wtp_attstate row. setUp stores three
 * monthly periods (last, this and next month) computed from today, so the expectations hold on any
 * run day. A missing period and a missing state row each give their own message.
 */
package kd.wtc.wtbs.business.web.attperiod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.stub.Store;
import kd.wtc.wtbs.common.enums.ApplyBillTypeEnum;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.period.PerAttPeriodReport;
import kd.wtc.wtbs.common.model.result.BillPeriodCheck;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * B7: the person's attendance periods (last, this and next month) of file 100 and their states.
 */
public class PerAttPeriodQueryServiceImplTest {

    /**
     * Business id of the attendance file that every stored period points at.
     */
    private static final long FILE = 100L;
    /**
     * File version stored in each period row and returned by the report's file lookup.
     */
    private DynamicObject fileVersion;

    /**
     * First day of the month that lies offset months from today, at midnight. The day is set to 1
     * before months are added, so a day such as the 31st is never clamped into a shorter month.
     * For example, offset -1 gives the 1st of the previous month on any day it runs.
     */
    static Date monthStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(WTCDateUtils.getZeroDate(new Date()));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return c.getTime();
    }

    /**
     * Last day of the month at offset, found as the 1st of the following month minus one day. In a
     * 30-day month, offset 0 gives the 30th.
     */
    static Date monthEnd(int offset) {
        return WTCDateUtils.getZeroDate(WTCDateUtils.addDays(monthStart(offset + 1), -1));
    }

    /**
     * Row with only an id and a name, not stored, used as a reference value.
     */
    static DynamicObject ref(String entity, long id, String name) {
        DynamicObject dy = Store.newRow(entity);
        dy.set("id", id);
        dy.set("name", name);
        return dy;
    }

    @Before
    public void setUp() {
        Store.clear();
        DynamicObject attPerson = ref("wtp_attendperson", 7L, "Li Lei");
        fileVersion = ref("wtp_attfilebase", 1001L, "Li Lei");
        fileVersion.set("boid", FILE);
        fileVersion.set("attperson", attPerson);
        DynamicObject period = ref("wtp_period", 9L, "Monthly");
        // Offsets -1, 0 and 1 give period rows 199, 200 and 201 with entries 89, 90 and 91, each
        // spanning one whole calendar month.
        for (int offset = -1; offset <= 1; offset++) {
            DynamicObject entry = ref("wtp_periodentry", 90L + offset, "P" + offset);
            entry.set("begindate", monthStart(offset));
            entry.set("enddate", monthEnd(offset));
            DynamicObject row = Store.newRow("wtp_perattperiod");
            row.set("id", 200L + offset);
            row.set("number", "PP" + offset);
            row.set("attfileid", FILE);
            row.set("attfilevid", fileVersion);
            row.set("attperson", attPerson);
            row.set("startdate", monthStart(offset));
            row.set("enddate", monthEnd(offset));
            row.set("periodentry", entry);
            row.set("period", period);
            row.set("busistatus", "1");
            Store.put(row);
        }
    }

    // B7
    @Test
    public void billDatesAreComparedWithTodaysPeriod() {
        PerAttPeriodQueryServiceImpl service = PerAttPeriodQueryServiceImpl.getInstance();
        // The 1st of next month lies after today's period, so the result is ADVANCE_APPLY with one
        // period found.
        BillPeriodCheck advance = service.billPerAttPeriodCheck(monthStart(1), FILE, false);
        assertEquals(ApplyBillTypeEnum.ADVANCE_APPLY, advance.getApplyBillTypeEnum());
        assertEquals(1, advance.getSize());
        // The last day of last month lies before today's period, so the result is SUPPLEMENT.
        // Today itself gives CURRENT_APPLY.
        BillPeriodCheck supplement = service.billPerAttPeriodCheck(monthEnd(-1), FILE, false);
        assertEquals(ApplyBillTypeEnum.SUPPLEMENT, supplement.getApplyBillTypeEnum());
        assertEquals(ApplyBillTypeEnum.CURRENT_APPLY, service.billPerAttPeriodCheck(new Date(), FILE, false).getApplyBillTypeEnum());
    }

    @Test
    public void aFileWithoutPeriodsOrADateOutsideThemIsReported() {
        PerAttPeriodQueryServiceImpl service = PerAttPeriodQueryServiceImpl.getInstance();
        // File 999 has no periods, and three months ahead lies past the last stored period. Both
        // give the no-period message.
        assertTrue(service.billPerAttPeriodCheck(new Date(), 999L, false).getMsg().contains("无可用的考勤期间"));
        assertTrue(service.billPerAttPeriodCheck(monthStart(3), FILE, false).getMsg().contains("无可用的考勤期间"));
    }

    @Test
    public void reportCarriesStorageAndLockStates() {
        DynamicObject state = Store.newRow("wtp_attstate");
        state.set("attfile", FILE);
        // Storage reaches the end of last month, and the lock reaches the 10th of this month (the
        // 1st plus nine days).
        state.set("storageto", monthEnd(-1));
        state.set("lockto", WTCDateUtils.addDays(monthStart(0), 9));
        state.set("lockerid", 5L);
        Store.put(state);
        List<PerAttPeriodReport> reports = report();
        assertEquals(3, reports.size());
        // Read in order, last month lies inside both ranges and gets 1 for both. This month is
        // locked only in part and gets lock state 3. Next month lies outside both and gets 2 for
        // both.
        assertEquals(Arrays.asList("1", "2", "2"), Arrays.asList(reports.get(0).getStorageStatus(),
                reports.get(1).getStorageStatus(), reports.get(2).getStorageStatus()));
        assertEquals(Arrays.asList("1", "3", "2"), Arrays.asList(reports.get(0).getLockStatus(),
                reports.get(1).getLockStatus(), reports.get(2).getLockStatus()));
        assertEquals("Li Lei", reports.get(0).getPersonName());
    }

    @Test
    public void reportWithoutAccountingStateOfTheFileFails() {
        try {
            report();
            // fail throws an AssertionError, which the catch for KDBizException does not take, so
            // the test fails if report returns normally.
            fail("the file has no accounting state");
        } catch (KDBizException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("核算信息不完整"));
        }
    }

    /**
     * The file lookup ignores its parameter and returns fileVersion every time; the last three
     * arguments are null.
     */
    private List<PerAttPeriodReport> report() {
        return PerAttPeriodQueryServiceImpl.getInstance().getPerAttPeriodReport(param -> Collections.singletonList(fileVersion),
                new AttFileQueryParam(), null, null, null);
    }
}
