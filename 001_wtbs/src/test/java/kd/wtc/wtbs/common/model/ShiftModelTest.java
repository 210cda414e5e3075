/*
 * Tests shift and evaluation model arithmetic. It covers a shift's start, end and punch window
 * derived from its details, and the half-day values of a middle rule. It also covers unit totals
 * of apply-time results, date-type adjustment by entry key and special date range, and cell
 * replacement in a shift mode table. Detail times are seconds after midnight of the check date,
 * each paired with a reference-day code.
 */
package kd.wtc.wtbs.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

import kd.bos.dataentity.Tuple;
import kd.wtc.wtbs.common.enums.DateAttribute;
import kd.wtc.wtbs.common.enums.workschedule.DateTypeEnum;
import kd.wtc.wtbs.common.model.bill.BillApplyTimeResult;
import kd.wtc.wtbs.common.model.customcontrol.shiftmode.ShiftModeCell;
import kd.wtc.wtbs.common.model.customcontrol.shiftmode.ShiftModeTable;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.model.evaluation.ShiftDetail;
import kd.wtc.wtbs.common.model.evaluation.ShiftMiddleRule;
import kd.wtc.wtbs.common.model.workschdule.datetypeadj.DateTypeAdj;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/** C14 shift / evaluation model logic. */
public class ShiftModelTest {

    /**
     * Builds a detail whose start and end are each given as seconds after midnight plus a
     * reference-day code, both relative to checkDate.
     */
    private static ShiftDetail detail(String type, Date checkDate, String refStart, int start, String refEnd, int end) {
        ShiftDetail d = new ShiftDetail();
        d.setOutWorkType(type);
        d.setCheckDate(checkDate);
        d.setRefStartDay(refStart);
        d.setShiftStartDate(start);
        d.setRefEndDay(refEnd);
        d.setShiftEndDate(end);
        return d;
    }

    // C14
    @Test
    public void shiftTimesHalfDayAndApplyTime() {
        Date day = WTCDateUtils.str2Date("2024-05-15", "yyyy-MM-dd");
        Shift shift = new Shift();
        shift.setShiftDetailList(Arrays.asList(detail("AW", day, "D", 32400, "D", 43200),
            detail("BREAK", day, "D", 43200, "D", 46800), detail("AW", day, "D", 46800, "C", 3600)));
        // The shift start is the first detail's start: 32400 s is 09:00 on the check date.
        assertEquals(WTCDateUtils.getDate(day, 32400), shift.getShiftStartTime());
        // The last detail ends with code C at 3600 s, which is expected to land at 01:00 on the
        // next day, so the shift crosses midnight.
        assertEquals(WTCDateUtils.getDate(WTCDateUtils.addDays(day, 1), 3600), shift.getShiftEndTime());
        Tuple<Tuple<String, Integer>, Tuple<String, Integer>> punch = shift.getEarliestAndLatestPunchCardTuple();
        // The punch tuple pairs the earliest start and the latest end as (code, seconds); a shift
        // without details gives null.
        assertEquals(Tuple.create("D", 32400), punch.item1);
        assertEquals(Tuple.create("C", 3600), punch.item2);
        assertNull(new Shift().getEarliestAndLatestPunchCardTuple());
        // The AW detail counts as work time and the BREAK detail does not.
        assertTrue(shift.getShiftDetailList().get(0).isWorkTime());
        assertFalse(shift.getShiftDetailList().get(1).isWorkTime());

        ShiftMiddleRule rule = new ShiftMiddleRule();
        rule.setAllday(new BigDecimal("1.5"));
        rule.setAlldayhour(new BigDecimal("8"));
        // Half-day values are half the full-day ones: 1.5 / 2 = 0.75 days and 8 / 2 = 4 hours;
        // assertEquals on BigDecimal also compares scale.
        assertEquals(new BigDecimal("0.75"), rule.getHalfday());
        assertEquals(new BigDecimal("4"), rule.getHalfdayhour());

        BillApplyTimeResult total = new BillApplyTimeResult();
        total.setUnit("A");
        // The first amount adds to the other time and the second to the unit time: 8 + 4 = 12 and
        // 1 + 0.125 = 1.125.
        total.plus(new BillApplyTimeResult("A", new BigDecimal("8"), BigDecimal.ONE));
        total.plus(new BigDecimal("4"), new BigDecimal("0.125"));
        assertEquals(new BigDecimal("1.125"), total.getTimeByUnit());
        assertEquals(new BigDecimal("12"), total.getOtherTime());
        // The description starts with 1.125 shown to two places, as 1.13.
        assertTrue(total.getDesc().startsWith("1.13"));
    }

    @Test
    public void dateTypeAdjustmentAndModeCells() {
        Date bizDate = WTCDateUtils.str2Date("2024-05-15", "yyyy-MM-dd");
        Map<String, Tuple<Long, Long>> entries = new HashMap<>();
        // Keys combine the first int argument, a date type id and two flags; here 3 with WORK_PAID
        // maps to (1020, 7).
        entries.put(DateTypeAdj.genKeyOfEntryMap(3, DateTypeEnum.WORK_PAID.getId(), false, false), Tuple.create(1020L, 7L));
        entries.put(DateTypeAdj.genKeyOfEntryMap(6, DateTypeEnum.REST_PAID.getId(), false, false), Tuple.create(DateTypeEnum.REST_SPECIAL.getId(), 0L));
        Tuple<Long, Long> special = Tuple.create(1050L, 9L);
        DateTypeAdj adj = new DateTypeAdj(entries,
            Collections.singletonList(Tuple.create(Tuple.create(WTCDateUtils.getZeroDate(bizDate), WTCDateUtils.getDayLastDate(bizDate)), special)), false);
        // date type 0 falls back to the date property's default (workday -> WORK_PAID)
        assertEquals(Tuple.create(1020L, 7L), adj.adjustDateType(bizDate, 3, DateAttribute.WORKDAY.getId(), 0L));
        // A special range covering the whole business day wins: the result is that range's tuple,
        // not the REST_SPECIAL entry.
        assertEquals(special, adj.adjustDateType(bizDate, 6, DateAttribute.OFFDAY.getId(), DateTypeEnum.REST_PAID.getId()));
        // Two days later lies outside the range, and the entry that maps to REST_SPECIAL is
        // expected to give null there.
        assertNull(adj.adjustDateType(WTCDateUtils.addDays(bizDate, 2), 6, DateAttribute.OFFDAY.getId(), DateTypeEnum.REST_PAID.getId()));
        // For a holiday with type 0, no entry matches, so null comes back.
        assertNull(adj.adjustDateType(bizDate, 3, DateAttribute.HOLIDAY.getId(), 0L));

        ShiftModeTable table = new ShiftModeTable();
        ShiftModeCell c1 = new ShiftModeCell();
        c1.setIndex(1);
        ShiftModeCell c2 = new ShiftModeCell();
        c2.setIndex(2);
        table.addCells(new HashSet<>(Arrays.asList(c1, c2)));
        ShiftModeCell again = new ShiftModeCell();
        again.setIndex(1);
        // Cells are identified by index: adding another index-1 cell leaves the table at two
        // cells.
        table.addCells(Collections.singleton(again));
        assertEquals(2, table.getCells().size());
        // Removing index 2 twice takes out one cell and the repeated index is harmless, leaving
        // only the index-1 cell.
        table.removeCellByIndex(Arrays.asList(2, 2));
        assertEquals(Collections.singleton(again), table.getCells());
    }
}
