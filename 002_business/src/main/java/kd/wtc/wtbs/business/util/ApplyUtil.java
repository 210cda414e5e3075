package kd.wtc.wtbs.business.util;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.Tuple;
import kd.wtc.wtbs.business.model.takecardrule.ShiftDateVo;
import kd.wtc.wtbs.business.web.evaluation.EvaluationServiceHelper;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.DutyShiftResponse;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.model.evaluation.ShiftDetail;
import kd.wtc.wtbs.common.model.sign.TakeCardRule;
import kd.wtc.wtbs.common.model.sign.TimeSeq;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * Shift helpers for applications: the roster of attendance files and the take-card range of each
 * roster day.
 */
public class ApplyUtil {

    private ApplyUtil() {
    }

    /**
     * Roster of the files from startDate to endDate, rest entries without a shift left out.
     */
    public static DutyShiftResponse getShift(List<Long> attFileBoIds, Date startDate, Date endDate) {
        return EvaluationServiceHelper.getDutyShiftsByAttFileBoId(attFileBoIds, startDate, endDate);
    }

    /**
     * Take-card range per roster day (keyed by the day at midnight). The range runs from the
     * earliest punch allowed before the first segment to the latest punch allowed after the last
     * segment (the shift's take-card rule, first and last time sequence); without a rule it is the
     * shift itself. A shift without segments covers its whole day.
     */
    public static Map<Date, ShiftDateVo> getTackCardRangeMap(List<Tuple<DutyShift, Shift>> dutyShiftRange) {
        Map<Date, ShiftDateVo> result = new HashMap<>(dutyShiftRange.size());
        for (Tuple<DutyShift, Shift> tuple : dutyShiftRange) {
            DutyShift dutyShift = tuple.item1;
            Shift shift = tuple.item2;
            if (dutyShift == null || shift == null || dutyShift.getRosterDate() == null) {
                continue;
            }
            Date rosterDate = WTCDateUtils.getZeroDate(dutyShift.getRosterDate());
            ShiftDateVo vo = new ShiftDateVo();
            vo.setBelongDate(rosterDate);
            vo.setOffNonPlan(String.valueOf(shift.getOffNonPlan()));
            List<ShiftDetail> details = shift.getShiftDetailList();
            if (details == null || details.isEmpty()) {
                vo.setStartScopeDate(rosterDate);
                vo.setEndScopeDate(WTCDateUtils.getNextDate(rosterDate));
            } else {
                ShiftDetail first = details.get(0);
                ShiftDetail last = details.get(details.size() - 1);
                Date workStart = ShiftParseUtil.getRosterStartDate(first, rosterDate);
                Date workEnd = ShiftParseUtil.getRosterDetailEndDate(last, rosterDate);
                vo.setWorkEndDate(workEnd);
                vo.setStartScopeDate(workStart);
                vo.setEndScopeDate(workEnd);
                TakeCardRule rule = shift.getTakeCardRule();
                if (rule != null && rule.getTimeSeqList() != null && !rule.getTimeSeqList().isEmpty()) {
                    TimeSeq firstSeq = rule.getTimeSeqList().get(0);
                    TimeSeq lastSeq = rule.getTimeSeqList().get(rule.getTimeSeqList().size() - 1);
                    if (firstSeq.getStartBeforeScope() != null) {
                        vo.setStartScopeDate(firstSeq.getStartDateBefore(rosterDate, first.getRefStartDay(), first.getShiftStartDate()));
                    }
                    if (lastSeq.getEndAfterScope() != null) {
                        vo.setEndScopeDate(lastSeq.getEndDateAfter(rosterDate, last.getRefEndDay(), last.getShiftEndDate()));
                    }
                }
            }
            result.put(rosterDate, vo);
        }
        return result;
    }

    /**
     * True when time lies in [start, end]; false when either bound is missing.
     */
    public static boolean timeInRange(Date time, Date start, Date end) {
        if (time == null || start == null || end == null) {
            return false;
        }
        return time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
    }

    /**
     * True when the whole span [startDate, endDate] lies in the day's take-card range.
     */
    public static boolean timeInShiftRange(Date startDate, Date endDate, ShiftDateVo range) {
        return timeInRange(startDate, range.getStartScopeDate(), range.getEndScopeDate())
                && timeInRange(endDate, range.getStartScopeDate(), range.getEndScopeDate());
    }
}
