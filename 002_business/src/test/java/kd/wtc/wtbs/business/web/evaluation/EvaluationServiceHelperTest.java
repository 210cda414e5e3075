/*
 * Builds a small roster in the stub store and checks what EvaluationServiceHelper derives from it.
 * The roster has one shift with a single segment and three days for attendance file 1. setUp
 * clears the store before each test, so a row added by one test cannot leak into another; the
 * extra day added in rosterDayCarriesItsDateType is one such row. The duty-shift test reads
 * per-file lists and per-day shift lookups from the DutyShiftResponse. The work-day tests count
 * signed work days across a RosterRepairAndAdvance range built on the same roster.
 */
package kd.wtc.wtbs.business.web.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.stub.Store;
import kd.wtc.wtbs.common.enums.DateAttribute;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.DutyShiftResponse;
import kd.wtc.wtbs.common.model.evaluation.RosterRepairAndAdvance;
import kd.wtc.wtbs.common.model.evaluation.Shift;

/**
 * B10: the roster of attendance file 1 over three days (work, rest without shift, work) and its working days.
 */
public class EvaluationServiceHelperTest {

    /**
     * Calendar.clear before set zeroes the hour, minute, second and millisecond fields, so day(d)
     * is midnight of day d in the default time zone. Without it the current time of day would end
     * up in every rosterdate and query bound.
     */
    static Date day(int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, d);
        return c.getTime();
    }

    @Before
    public void setUp() {
        Store.clear();
        DynamicObject shift = Store.newRow("wtbd_shift");
        shift.set("id", 501L);
        shift.set("name", "Day");
        DynamicObjectCollection entries = shift.getDynamicObjectCollection("shiftentry");
        DynamicObject segment = entries.addNew();
        segment.set("refstartday", "D");
        // The single entry runs from 9 * 3600 to 18 * 3600, with both ends referenced to day "D".
        // The later check that getShiftDetailList has size 1 rests on this one entry.
        segment.set("shiftstartdate", 9 * 3600);
        segment.set("refendday", "D");
        segment.set("shiftenddate", 18 * 3600);
        Store.put(shift);
        roster(1L, day(2), 501L, DateAttribute.WORKDAY);
        // Day 3 is an off day with shift id 0. The test expects no shift for it, and only two duty
        // shifts in total, for days 2 and 4.
        roster(1L, day(3), 0L, DateAttribute.OFFDAY);
        roster(1L, day(4), 501L, DateAttribute.WORKDAY);
    }

    static void roster(long fileBoId, Date date, long shiftId, DateAttribute attribute) {
        DynamicObject row = Store.newRow("wts_roster");
        row.set("attfilebo", fileBoId);
        // Every roster row gets attperson 7; only attfilebo, date, shift and date attribute vary
        // between rows.
        row.set("attperson", 7L);
        row.set("rosterdate", date);
        row.set("shift", shiftId);
        row.set("dateattribute", attribute.getId());
        Store.put(row);
    }

    // B10
    @Test
    public void rosterOfFilesGivesTheShiftOfEachWorkDay() {
        // File 2 has no roster rows but is still queried. The test calls isEmpty on map.get(2L),
        // so the map must hold an empty list for it rather than no entry. The range from day 1 to
        // day 5 covers all three roster days.
        DutyShiftResponse response = EvaluationServiceHelper.getDutyShiftsByAttFileBoId(Arrays.asList(1L, 2L), day(1), day(5));
        Map<Long, List<DutyShift>> map = response.getDutyShiftMap();
        assertEquals(2, map.get(1L).size());
        assertTrue(map.get(2L).isEmpty());
        Shift shift = response.getShiftByAttFileBoId(1L, day(4)).get();
        assertEquals("Day", shift.getName());
        assertEquals(1, shift.getShiftDetailList().size());
        assertTrue(!response.getShiftByAttFileBoId(1L, day(3)).isPresent());

        RosterRepairAndAdvance range = new RosterRepairAndAdvance(1L, day(1), day(5));
        // From day 1 to day 5, days 2 and 4 are WORKDAY and day 3 is OFFDAY, so the count is 2.
        assertEquals(Integer.valueOf(2), EvaluationServiceHelper.getWorkDaysBetween2Date(Collections.singleton(range)).get(range));
    }

    @Test
    public void workDaysBackToAnEarlierDateAreNegative() {
        RosterRepairAndAdvance range = new RosterRepairAndAdvance(1L, day(5), day(1));
        // With the range reversed, from day 5 back to day 1, the same two work days are counted
        // with a negative sign, giving -2.
        assertEquals(Integer.valueOf(-2), EvaluationServiceHelper.getWorkDaysBetween2Date(Collections.singleton(range)).get(range));
    }

    @Test
    public void rosterDayCarriesItsDateType() {
        // This row uses the key-value form of newRow and sets datetype 8 instead of dateattribute;
        // the duty shift for day 6 must carry 8 as its date type id.
        Store.put(Store.newRow("wts_roster", "attfilebo", 1L, "rosterdate", day(6), "shift", 501L, "datetype", 8L));
        DutyShift duty = EvaluationServiceHelper.getDutyShiftsByAttFileBoId(Arrays.asList(1L), day(6), day(6)).getDutyShiftMap().get(1L).get(0);
        assertEquals(Long.valueOf(8L), duty.getDateTypeModel().getId());
    }
}
