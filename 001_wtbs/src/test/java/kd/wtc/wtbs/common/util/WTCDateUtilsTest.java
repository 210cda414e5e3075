/*
 * Checks date arithmetic: ranges widened to whole days, punch windows shifted by minutes around a
 * reference day, and absolute shift times from seconds plus a reference-day code.
 */
package kd.wtc.wtbs.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

import kd.wtc.wtbs.common.model.DateRange;
import kd.wtc.wtbs.common.model.evaluation.ShiftDetail;
import kd.wtc.wtbs.common.model.evaluation.ShiftInfoVo;
import kd.wtc.wtbs.common.model.shift.RefDateType;
import kd.wtc.wtbs.common.model.sign.TimeSeq;

/** C7 date/time: WTCDateUtils, DateRange, TimeSeq, ShiftDetail / ShiftInfoVo absolute times, RefDateType. */
public class WTCDateUtilsTest {

    static Date d(String text) {
        return WTCDateUtils.str2Date(text, "yyyy-MM-dd HH:mm:ss");
    }

    // C7
    @Test
    public void rangesAndShiftTimes() {
        // The range is widened from 10:00 on the 15th down to 00:00, and from 10:00 on the 16th up
        // to 23:59:59.
        DateRange range = DateRange.range(d("2024-05-15 10:00:00"), d("2024-05-16 10:00:00"));
        assertEquals(d("2024-05-15 00:00:00"), range.getBegin());
        assertEquals(d("2024-05-16 23:59:59"), range.getEnd());
        assertNull(DateRange.singleDay(null));

        TimeSeq seq = new TimeSeq();
        seq.setStartBeforeScope(30);
        seq.setEndAfterScope(60);
        // NEXTDAY puts 32400 s (09:00) on the 16th, and startBeforeScope 30 takes 30 minutes off,
        // giving 08:30; LASTDAY puts 64800 s (18:00) on the 14th, and endAfterScope 60 adds an
        // hour, giving 19:00.
        assertEquals(d("2024-05-16 08:30:00"), seq.getStartDateBefore(d("2024-05-15 10:00:00"), RefDateType.NEXTDAY.code, 32400));
        assertEquals(d("2024-05-14 19:00:00"), seq.getEndDateAfter(d("2024-05-15 10:00:00"), RefDateType.LASTDAY.code, 64800));

        ShiftDetail detail = new ShiftDetail();
        detail.setCheckDate(d("2024-05-15 10:00:00"));
        detail.setRefStartDay("Q");
        detail.setShiftStartDate(79200);
        // Code Q places 79200 s (22:00) on the day before the check date, while code C below
        // places 3600 s on the day after.
        assertEquals(d("2024-05-14 22:00:00"), detail.getAbsoluteShiftStartDate());
        assertEquals(d("2024-05-16 01:00:00"), new ShiftInfoVo().getAbsoluteTime(d("2024-05-15 10:00:00"), "C", 3600).getTime());

        // 86400 s, one full day, maps to NEXTDAY, and NEXTDAY adds 86400 to 3600, giving 90000; an
        // unknown code gives null.
        assertEquals(RefDateType.NEXTDAY, RefDateType.fromBySeconds(86400));
        assertEquals(90000, RefDateType.NEXTDAY.getAdjustSecond(3600));
        assertNull(RefDateType.from("X"));
    }
}
