/*
 * Exercises bill-apply entries: filtering deduction rule ids, finding a split by date, and
 * totalling split times.
 */
package kd.wtc.wtbs.common.deduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

/** C13 deduction contracts. */
public class BillApplyTest {

    // C13
    @Test
    public void nonZeroRulesSplitLookupAndTotals() {
        BillApply apply = new BillApply();
        apply.setEntryEntities(Arrays.asList(new BillApplyEntry().setDeductionRuleId(5L),
            new BillApplyEntry().setDeductionRuleId(0L), new BillApplyEntry().setDeductionRuleId(-1L),
            new BillApplyEntry().setDeductionRuleId(5L)));
        // Ids 0 and -1 are both dropped, while both entries with id 5 are kept, so duplicates
        // survive the filter.
        assertEquals(Arrays.asList(5L, 5L), apply.getNonZeroDeductRuleVidList());

        long day = 24L * 3600 * 1000;
        Date may1 = new GregorianCalendar(2024, Calendar.MAY, 1).getTime();
        BillApplyEntry entry = new BillApplyEntry();
        BillEntryDateSplit first = new BillEntryDateSplit(1L, may1, BigDecimal.ONE, new BigDecimal("8"));
        entry.getSplitList().add(first);
        entry.getSplitList().add(new BillEntryDateSplit(1L, new Date(may1.getTime() + day), new BigDecimal("0.5"), new BigDecimal("4")));
        // One hour past midnight on May 1 still matches the May 1 split, so the lookup works by
        // day; three days later no split exists and null comes back.
        assertSame(first, entry.getDateSplitByDate(new Date(may1.getTime() + 3600 * 1000)));
        assertNull(entry.getDateSplitByDate(new Date(may1.getTime() + 3 * day)));

        entry.adjustSplitTime();
        // adjustSplitTime sums the splits: 1 + 0.5 = 1.5 days and 8 + 4 = 12 hours; compareTo is
        // used so that scale does not matter.
        assertEquals(0, new BigDecimal("1.5").compareTo(entry.getVaTimeDay()));
        assertEquals(0, new BigDecimal("12").compareTo(entry.getVaTimeHour()));
    }
}
