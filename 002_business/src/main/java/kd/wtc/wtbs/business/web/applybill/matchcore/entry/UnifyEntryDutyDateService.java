/*
 * Works out the duty dates of every bill entry from the roster-and-shift tuples already stored on
 * it, writing the dates or an error code onto the entry. matchProcess resets and rematches each
 * entry. With the custom time-range start method, matchCustom assigns the one roster date whose
 * shift window holds the start or end time. Every other entry gets each day from its start to its
 * end that has a roster. An entry whose shift range was never set counts as having no rosters and
 * ends with NOSHIFT. findByDay is shared with UnifyEntryShiftService, and the getResult overloads
 * turn one entry into its dates plus its error.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.Tuple;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.ApplyBillDutyDateErrorEnum;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.wtctimerange.WtcTimeRangeBtnTypeEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillExpandInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.model.evaluation.ShiftDetail;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 单据统一性能：匹配归属日期。
 * 自选时段按所落班次的排班日期归属（跨班、超过24小时、无排班为错误）；其它方式取范围内有排班的每一天。
 */
public class UnifyEntryDutyDateService extends AbstractUnifyEntryService<Tuple<List<Date>, ApplyBillDutyDateErrorEnum>> {

    private static final Log LOG = LogFactory.getLog(UnifyEntryDutyDateService.class);

    private static final long ONE_DAY_MILLIS = 24L * 3600L * 1000L;

    public UnifyEntryDutyDateService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            for (UnifyBillEntryResult entryResult : billResult.getEntryResultList()) {
                matchEntry(entryResult);
            }
        }
    }

    private static void matchEntry(UnifyBillEntryResult entryResult) {
        // Clearing the old dates and error first means a rerun replaces the previous result
        // instead of adding to it.
        entryResult.getDutyInfos().clear();
        entryResult.setBillDutyDateErrorEnum(null);
        Date start = entryResult.getDutyDateQueryStartTime();
        Date end = entryResult.getDutyDateQueryEndTime();
        // If either bound is missing, the entry gets EMPTYSTARTDATE and no dates.
        if (start == null || end == null) {
            setError(entryResult, ApplyBillDutyDateErrorEnum.EMPTYSTARTDATE);
            return;
        }
        List<Tuple<DutyShift, Shift>> shiftRange = entryResult.getDutyShiftRange() == null
                ? Collections.emptyList() : entryResult.getDutyShiftRange();
        Object expandInfo = entryResult.getExpandInfo();
        // Expand info of another type, or none at all, gives a null method and so takes the
        // per-day path.
        String startMethod = expandInfo instanceof UnifyBillExpandInfo ? ((UnifyBillExpandInfo) expandInfo).getStartMethod() : null;
        if (WtcTimeRangeBtnTypeEnum.CUSTOM.value.equals(startMethod)) {
            matchCustom(entryResult, start, end, shiftRange);
            return;
        }
        // 按天申请：范围内有排班的每一天
        Date day = WTCDateUtils.getDayStartTime(start);
        Date endDay = WTCDateUtils.getDayStartTime(end);
        while (!day.after(endDay)) {
            if (findByDay(shiftRange, day) != null) {
                entryResult.getDutyInfos().add(new UnifyBillDutyInfoResult(day));
            }
            day = HRDateTimeUtils.addDay(day, 1L);
        }
        if (entryResult.getDutyInfos().isEmpty()) {
            setError(entryResult, ApplyBillDutyDateErrorEnum.NOSHIFT);
        } else {
            entryResult.setHaveCorrectDuty(Boolean.TRUE);
        }
    }

    private static void matchCustom(UnifyBillEntryResult entryResult, Date start, Date end, List<Tuple<DutyShift, Shift>> shiftRange) {
        // Only strictly more than 24 hours fails: 08:00 to 08:00 the next day is 86,400,000 ms and
        // passes, while one millisecond more gives OVER_24.
        if (end.getTime() - start.getTime() > ONE_DAY_MILLIS) {
            setError(entryResult, ApplyBillDutyDateErrorEnum.OVER_24);
            return;
        }
        Tuple<DutyShift, Shift> startIn = null;
        Tuple<DutyShift, Shift> endIn = null;
        for (Tuple<DutyShift, Shift> tuple : shiftRange) {
            Date[] window = window(tuple);
            // The start must lie in [shift start, shift end) and the end in (shift start, shift
            // end], so touching a shift only at its boundary does not count as being inside it;
            // when windows overlap, the first tuple in list order wins.
            if (startIn == null && !start.before(window[0]) && start.before(window[1])) {
                startIn = tuple;
            }
            if (endIn == null && end.after(window[0]) && !end.after(window[1])) {
                endIn = tuple;
            }
        }
        // Reference comparison: a start inside one day's shift and an end inside another's, e.g.
        // Monday's and Tuesday's, gives CROSSSHIFT.
        if (startIn != null && endIn != null && startIn != endIn) {
            setError(entryResult, ApplyBillDutyDateErrorEnum.CROSSSHIFT);
            return;
        }
        // The start's shift is preferred; when only the end lies inside a shift, that shift owns
        // the entry.
        Tuple<DutyShift, Shift> owner = startIn != null ? startIn : endIn;
        if (owner == null) {
            // 不在任何班次时段内时归属开始时间所在的排班日
            owner = findByDay(shiftRange, WTCDateUtils.getDayStartTime(start));
        }
        if (owner == null) {
            setError(entryResult, ApplyBillDutyDateErrorEnum.NOSHIFT);
            return;
        }
        // The recorded date is the owner's roster day at midnight, not the calendar day of the
        // applied times, so a time inside a shift window that reaches into the next day still
        // belongs to the roster day.
        entryResult.getDutyInfos().add(new UnifyBillDutyInfoResult(WTCDateUtils.getDayStartTime(owner.item1.getRosterDate())));
        entryResult.setHaveCorrectDuty(Boolean.TRUE);
    }

    /**
     * 班次在排班日的起止时间（首段开始到末段结束）；无班次明细（如休息日）时为排班当天整天
     */
    private static Date[] window(Tuple<DutyShift, Shift> tuple) {
        // The window is built from the roster day's midnight; each end's day reference and clock
        // time are resolved by Shift.getSpecificCalendar.
        Date dayStart = WTCDateUtils.getDayStartTime(tuple.item1.getRosterDate());
        List<ShiftDetail> details = tuple.item2.getShiftDetailList();
        if (details != null && !details.isEmpty()) {
            ShiftDetail first = details.get(0);
            ShiftDetail last = details.get(details.size() - 1);
            Date shiftStart = Shift.getSpecificCalendar(dayStart, nvl(first.getRefStartDay()), first.getShiftStartDate()).getTime();
            Date shiftEnd = Shift.getSpecificCalendar(dayStart, nvl(last.getRefEndDay()), last.getShiftEndDate()).getTime();
            return new Date[]{shiftStart, shiftEnd};
        }
        // Example: roster day the 5th with no details gives [5th 00:00, 6th 00:00).
        return new Date[]{dayStart, HRDateTimeUtils.addDay(dayStart, 1L)};
    }

    /**
     * A null day reference is passed on as an empty string.
     */
    private static String nvl(String refDay) {
        return refDay == null ? "" : refDay;
    }

    /**
     * Package-visible for UnifyEntryShiftService; the caller must pass a midnight value, because
     * only the roster date is truncated before the exact millisecond comparison. The first match
     * in list order is returned.
     */
    static Tuple<DutyShift, Shift> findByDay(List<Tuple<DutyShift, Shift>> shiftRange, Date dayStart) {
        for (Tuple<DutyShift, Shift> tuple : shiftRange) {
            if (WTCDateUtils.getDayStartTime(tuple.item1.getRosterDate()).getTime() == dayStart.getTime()) {
                return tuple;
            }
        }
        return null;
    }

    /**
     * Every error also sets haveCorrectDuty to false; errors are raised before any date is added,
     * so an entry with an error has no duty dates.
     */
    private static void setError(UnifyBillEntryResult entryResult, ApplyBillDutyDateErrorEnum errorEnum) {
        LOG.info("UnifyEntryDutyDateService.setError entryId={}, error={}", entryResult.getEntryId(), errorEnum);
        entryResult.setBillDutyDateErrorEnum(errorEnum);
        entryResult.setHaveCorrectDuty(Boolean.FALSE);
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchDutyDate;
    }

    @Override
    protected Tuple<List<Date>, ApplyBillDutyDateErrorEnum> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        return toResult(UnifyBillCommonHelper.matchOneEntry(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, null,
                getBillInfoContext().getBillResult()));
    }

    @Override
    protected Tuple<List<Date>, ApplyBillDutyDateErrorEnum> getResult(Object entryId) {
        return toResult(UnifyBillCommonHelper.matchOneEntry(entryId, getBillInfoContext().getBillResult()));
    }

    private static Tuple<List<Date>, ApplyBillDutyDateErrorEnum> toResult(UnifyBillEntryResult entryResult) {
        // With no matching entry, the result is an empty date list with a null error.
        if (entryResult == null) {
            return new Tuple<>(new ArrayList<>(0), null);
        }
        // Dates keep the order in which the duty infos were added.
        List<Date> dates = entryResult.getDutyInfos().stream().map(UnifyBillDutyInfoResult::getDutyDate).collect(Collectors.toList());
        return new Tuple<>(dates, entryResult.getBillDutyDateErrorEnum());
    }
}
