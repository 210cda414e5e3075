package kd.wtc.wtbs.business.util;

import java.util.Date;
import java.util.List;

import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.model.evaluation.ShiftDetail;

/**
 * Absolute times of shift segments on a roster day: a segment time is seconds from midnight of its
 * reference day (the roster day, the day before or the day after).
 */
public class ShiftParseUtil {

    private ShiftParseUtil() {
    }

    public static Date getRosterStartDate(ShiftDetail detail, Date rosterDate) {
        return Shift.getSpecificCalendar(rosterDate, detail.getRefStartDay(), detail.getShiftStartDate()).getTime();
    }

    public static Date getRosterDetailEndDate(ShiftDetail detail, Date rosterDate) {
        return Shift.getSpecificCalendar(rosterDate, detail.getRefEndDay(), detail.getShiftEndDate()).getTime();
    }

    /**
     * End of the shift's last segment; null when the shift has no segment.
     */
    public static Date getRosterEndDate(Shift shift, Date rosterDate) {
        List<ShiftDetail> details = shift.getShiftDetailList();
        if (details == null || details.isEmpty()) {
            return null;
        }
        return getRosterDetailEndDate(details.get(details.size() - 1), rosterDate);
    }
}
