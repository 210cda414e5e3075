/*
 * Tests how BillOptionalDutyDateService picks the roster day a bill's time span belongs to, from a
 * list of roster days paired with their shifts. Each shift here has one detail from 09:00 to 18:00
 * on its own day. A span inside a shift, or after its end on the same day, maps to that day. A
 * span longer than a day, or a request with no shifts, is refused with an error code.
 */
package kd.wtc.wtbs.business.web.billservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.Tuple;
import kd.wtc.wtbs.business.web.billservice.dutyDate.BillOptionalDutyDateService;
import kd.wtc.wtbs.common.enums.bill.ApplyBillDutyDateErrorEnum;
import kd.wtc.wtbs.common.model.billservice.BillOptionDutyDateReq;
import kd.wtc.wtbs.common.model.billservice.BillOptionDutyDateResp;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.model.evaluation.ShiftDetail;

/**
 * B12: the duty date a bill's time span belongs to, from the day shifts (09:00-18:00) of three roster days.
 */
public class BillOptionalDutyDateServiceTest {

    /**
     * Time on the given March day at the given hour, with minutes, seconds and milliseconds zeroed
     * by clear.
     */
    static Date at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, day, hour, 0);
        return c.getTime();
    }

    /**
     * Shift times are seconds from the roster day's midnight, both on reference day D: 9 × 3600 =
     * 32400 for the start and 18 × 3600 = 64800 for the end. The detail list is a mutable
     * ArrayList.
     */
    static Tuple<DutyShift, Shift> dayShift(int day) {
        DutyShift dutyShift = new DutyShift();
        dutyShift.setRosterDate(at(day, 0));
        ShiftDetail detail = new ShiftDetail();
        detail.setRefStartDay("D");
        detail.setShiftStartDate(9 * 3600);
        detail.setRefEndDay("D");
        detail.setShiftEndDate(18 * 3600);
        Shift shift = new Shift();
        shift.setShiftDetailList(new ArrayList<>(Collections.singletonList(detail)));
        return new Tuple<>(dutyShift, shift);
    }

    /**
     * Builds a request from start, end and the shift list, and returns the service's answer.
     */
    static BillOptionDutyDateResp dutyDate(Date start, Date end, List<Tuple<DutyShift, Shift>> shifts) {
        BillOptionDutyDateReq req = new BillOptionDutyDateReq();
        req.setStartTime(start);
        req.setEndTime(end);
        req.setShiftInfo(shifts);
        return new BillOptionalDutyDateService().getDutyDate(req);
    }

    // B12
    @Test
    public void spanInsideAShiftBelongsToItsDayAndAfterWorkToTheSameDay() {
        List<Tuple<DutyShift, Shift>> shifts = new ArrayList<>();
        // Roster days 9 to 12, so the days before and after each tested span also carry shifts.
        for (int day = 9; day <= 12; day++) {
            shifts.add(dayShift(day));
        }
        BillOptionDutyDateResp inShift = dutyDate(at(10, 10), at(10, 12), shifts);
        assertTrue(inShift.isCorrectMatch());
        assertEquals(at(10, 0), inShift.getDutyDate());

        // 19:00 to 21:00 on the 11th lies after that day's shift ends and still maps to the 11th.
        BillOptionDutyDateResp evening = dutyDate(at(11, 19), at(11, 21), shifts);
        assertTrue(evening.isCorrectMatch());
        assertEquals(at(11, 0), evening.getDutyDate());

        // Only the start day has a shift, and the span lies inside it.
        BillOptionDutyDateResp lone = dutyDate(at(10, 10), at(10, 12), Collections.singletonList(dayShift(10)));
        assertTrue(lone.isCorrectMatch());
        assertEquals(at(10, 0), lone.getDutyDate());
    }

    @Test
    public void spanOverADayOrWithoutShiftIsRefused() {
        List<Tuple<DutyShift, Shift>> shifts = new ArrayList<>();
        shifts.add(dayShift(10));
        shifts.add(dayShift(11));
        // 08:00 on the 10th to 09:00 on the 11th is 25 hours, more than a day, so the error is
        // OVER_24.
        BillOptionDutyDateResp tooLong = dutyDate(at(10, 8), at(11, 9), shifts);
        assertFalse(tooLong.isCorrectMatch());
        assertEquals(ApplyBillDutyDateErrorEnum.OVER_24, tooLong.getErrorEnum());

        // A null shift list gives NOSHIFT and no duty date.
        BillOptionDutyDateResp noShift = dutyDate(at(10, 10), at(10, 12), null);
        assertEquals(ApplyBillDutyDateErrorEnum.NOSHIFT, noShift.getErrorEnum());
        assertNull(noShift.getDutyDate());
    }
}
