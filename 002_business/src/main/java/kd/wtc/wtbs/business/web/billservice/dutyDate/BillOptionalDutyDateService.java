/*
 * Works out the duty date of a time span from the shifts of three days: the day before the start,
 * the start day and the day after. The public method builds a map from day to shift range. The
 * private resolver then rejects spans over 24 hours and start days without a shift, and tries a
 * series of helpers in fixed order, where the first non-null result wins. The order is: the span
 * matched against each day's shift range, then the cases with missing neighbour shifts, then the
 * case where both the previous day and the start day have shifts. Each result is a tuple of
 * success flag, error and duty date.
 */
package kd.wtc.wtbs.business.web.billservice.dutyDate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.Tuple;
import kd.bos.util.CollectionUtils;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.model.takecardrule.ShiftDateVo;
import kd.wtc.wtbs.business.util.ApplyUtil;
import kd.wtc.wtbs.common.enums.bill.ApplyBillDutyDateErrorEnum;
import kd.wtc.wtbs.common.model.billservice.BillOptionDutyDateReq;
import kd.wtc.wtbs.common.model.billservice.BillOptionDutyDateResp;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.util.Tuples;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * @Description 业务单据可选择的所属日期
 */
public class BillOptionalDutyDateService {


    /**
     * Milliseconds in 24 hours. The base-setting service also uses it to turn a millisecond gap
     * into days.
     */
    public static final BigDecimal DAY_MILLIS = new BigDecimal("86400000");


    public BillOptionDutyDateResp getDutyDate(BillOptionDutyDateReq optionDutyDateReq) {

        final List<Tuple<DutyShift, Shift>> dutyShiftRange = optionDutyDateReq.getShiftInfo();
        // Without shift data the map is empty, so every lookup below misses and the result is
        // NOSHIFT, unless the span check fails first.
        Map<Date, ShiftDateVo> shiftDateVoMap = CollectionUtils.isEmpty(dutyShiftRange) ? Collections.EMPTY_MAP : ApplyUtil.getTackCardRangeMap(dutyShiftRange);
        Tuples.Tuple3<Boolean, ApplyBillDutyDateErrorEnum, Date> dutyDate = getDutyDate(optionDutyDateReq.getStartTime(), optionDutyDateReq.getEndTime(), shiftDateVoMap);
        BillOptionDutyDateResp resp = new BillOptionDutyDateResp();
        // item1 is the success flag, item2 the error and item3 the duty date, which is null on
        // failure.
        resp.setCorrectMatch(dutyDate.item1);
        resp.setDutyDate(dutyDate.item3);
        resp.setErrorEnum(dutyDate.item2);
        return resp;
    }

    private Tuples.Tuple3<Boolean, ApplyBillDutyDateErrorEnum, Date> getDutyDate(Date startDate, Date endDate, Map<Date, ShiftDateVo> tackCardRangeMap) {

        if(startDate != null && endDate != null){
            BigDecimal all = new BigDecimal(endDate.getTime() + "").subtract(new BigDecimal(startDate.getTime() + ""));
            // Only a span strictly longer than a day is rejected, so exactly 24 hours passes. A
            // null end skips this check.
            if (all.compareTo(DAY_MILLIS) > 0) {
                return new Tuples.Tuple3<>(false, ApplyBillDutyDateErrorEnum.OVER_24, null);
            }
        }

        // A missing start is reported with the same OVER_24 error.
        if (startDate == null) {
            return new Tuples.Tuple3<>(false, ApplyBillDutyDateErrorEnum.OVER_24, null);
        }
        Date startZeroDate = WTCDateUtils.getZeroDate(startDate);
        // The lookups use the start's midnight and the midnights one day either side. A start at
        // 01:00 is therefore judged by its own day's shift and the shifts of the days before and
        // after.
        Date preDay = HRDateTimeUtils.addDay(startZeroDate, -1L);
        ShiftDateVo preDayRange = tackCardRangeMap.get(preDay);
        ShiftDateVo startDayRange = tackCardRangeMap.get(startZeroDate);
        Date nextDate = HRDateTimeUtils.addDay(startZeroDate, 1L);
        ShiftDateVo endDayRange = tackCardRangeMap.get(nextDate);

        // Past this check, the start day always has a shift.
        if (startDayRange == null) {
            return new Tuples.Tuple3<>(false, ApplyBillDutyDateErrorEnum.NOSHIFT, null);
        }



        // Span matching is tried first. The start-time rules below run only when no shift range
        // matched, which includes every case where the end time is null.
        Tuples.Tuple3<Boolean, ApplyBillDutyDateErrorEnum, Date> tuple3 = getTupleInShiftRange(startDate, endDate, preDayRange, startDayRange, endDayRange);
        if (tuple3 == null) {
            // The start day is known to have a shift, so only the branch where both neighbours
            // lack one can apply here.
            tuple3 = getTupleTwoNullShift(startDate, preDayRange, startDayRange, endDayRange);
            if (tuple3 == null) {
                // Likewise only the no-previous-shift branch can apply. It returns on every path,
                // so getTupleShift always sees a non-null previous day.
                tuple3 = getTupleOneNullShift(startDate, preDayRange, startDayRange, endDayRange);
            }
            if (tuple3 == null) {
                tuple3 = getTupleShift(startDate, preDayRange, startDayRange, endDayRange);
            }
        }
        return tuple3;

    }

    /**
     * 申请时间段同时落在相邻两天的班次范围内时为跨班次异常，否则取所在班次的所属日期；
     * 均不在班次范围内时返回null
     */
    private static Tuples.Tuple3<Boolean, ApplyBillDutyDateErrorEnum, Date> getTupleInShiftRange(Date startDate, Date endDate, ShiftDateVo preDayRange, ShiftDateVo startDayRange, ShiftDateVo endDayRange) {
        boolean timeInPreShiftRange = false;
        boolean timeInCurShiftRange = false;
        boolean timeInNextShiftRange = false;
        // Without an end time all three flags stay false, and the method returns null.
        if(startDate != null && endDate!= null){
            if (preDayRange!=null){
                timeInPreShiftRange = ApplyUtil.timeInShiftRange(startDate, endDate, preDayRange);
            }
            if (startDayRange!=null){
                timeInCurShiftRange = ApplyUtil.timeInShiftRange(startDate, endDate, startDayRange);
            }
            if (endDayRange!=null){
                timeInNextShiftRange = ApplyUtil.timeInShiftRange(startDate, endDate, endDayRange);
            }
        }

        // Matching two adjacent days is a cross-shift error. Matching the previous and next days
        // but not the start day is not an error: it falls through and takes the previous day's
        // date.
        boolean preCur = timeInPreShiftRange && timeInCurShiftRange;
        boolean curNex = timeInCurShiftRange && timeInNextShiftRange;
        if (preCur || curNex) {
            return new Tuples.Tuple3<>(false, ApplyBillDutyDateErrorEnum.CROSSSHIFT, null);
        } else if (timeInPreShiftRange) {
            return new Tuples.Tuple3<>(true, null, preDayRange.getBelongDate());
        }else if (timeInCurShiftRange) {
            return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
        } else if (timeInNextShiftRange) {
            return new Tuples.Tuple3<>(true, null, endDayRange.getBelongDate());
        }
        return null;
    }


    /**
     * 前一天和当天都存在班次时，按开始时间所在的取卡范围确定所属日期
     */
    private Tuples.Tuple3<Boolean, ApplyBillDutyDateErrorEnum, Date> getTupleShift(Date startDate, ShiftDateVo preDayRange, ShiftDateVo startDayRange, ShiftDateVo endDayRange) {
        Tuples.Tuple3<Boolean, ApplyBillDutyDateErrorEnum, Date> result = new Tuples.Tuple3<>(false, ApplyBillDutyDateErrorEnum.NOSHIFT, null);

        if(startDayRange== null){
            return result;
        }

        // When the start day's off flag is not the string true and the start lies after its work
        // end, the choice is only between the start day and the next day, and getTuple makes it.
        if(!HRStringUtils.equals(startDayRange.getOffNonPlan(),"true") && startDayRange.getWorkEndDate()!=null && startDate.compareTo(startDayRange.getWorkEndDate()) > 0){
            return getTuple(startDate, startDayRange, endDayRange);
        }
        // Otherwise a start inside the previous day's scope takes the previous day's date before
        // the start day's scope is checked.
        if(ApplyUtil.timeInRange(startDate,preDayRange.getStartScopeDate(),preDayRange.getEndScopeDate())){
            return new Tuples.Tuple3<>(true, null, preDayRange.getBelongDate());
        }
        if (startDayRange.getStartScopeDate()!=null && startDate.compareTo(startDayRange.getStartScopeDate()) >= 0) {
            if(ApplyUtil.timeInRange(startDate,startDayRange.getStartScopeDate(),startDayRange.getEndScopeDate())){
                return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
            }else{
                // A start past the start day's scope with no next-day shift keeps the start day's
                // date.
                if(endDayRange == null){
                    return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
                }
                // A start at or after the next day's scope start takes the next day only if it
                // lies inside that scope. Otherwise, including when that scope start is null, the
                // start day wins.
                if((endDayRange.getStartScopeDate()!=null) && startDate.compareTo(endDayRange.getStartScopeDate()) >= 0){
                    if(ApplyUtil.timeInRange(startDate,endDayRange.getStartScopeDate(),endDayRange.getEndScopeDate())){
                        return new Tuples.Tuple3<>(true, null, endDayRange.getBelongDate());
                    }else{
                        return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
                    }

                }else{
                    return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
                }
            }
        } else {
            // A start before the start day's scope, or a start day with no scope start, falls back
            // to the previous day's date, even when the start lies outside the previous day's
            // scope.
            return new Tuples.Tuple3<>(true, null, preDayRange.getBelongDate());
        }
    }


    /**
     * 前一天没有班次或当天没有班次的情况，其余情况返回null
     */
    private Tuples.Tuple3<Boolean, ApplyBillDutyDateErrorEnum, Date> getTupleOneNullShift(Date startDate, ShiftDateVo preDayRange, ShiftDateVo startDayRange, ShiftDateVo endDayRange) {
        if(preDayRange==null){
            // The previous day has no shift here, and getTupleTwoNullShift has already returned when
            // the next day has none either, so endDayRange is non-null. A start before the start
            // day's range is NOSHIFT.
            if(ApplyUtil.timeInRange(startDate,startDayRange.getStartScopeDate(), startDayRange.getEndScopeDate())){
                return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
            } else if (startDayRange.getEndScopeDate()!=null &&startDate.compareTo(startDayRange.getEndScopeDate()) >= 0) {
                if(ApplyUtil.timeInRange(startDate,endDayRange.getStartScopeDate(), endDayRange.getEndScopeDate())){
                    return new Tuples.Tuple3<>(true, null, endDayRange.getBelongDate());
                }
                return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
            } else {
                return new Tuples.Tuple3<>(false, ApplyBillDutyDateErrorEnum.NOSHIFT, null);
            }

        }else if(startDayRange ==null){
            return new Tuples.Tuple3<>(false, ApplyBillDutyDateErrorEnum.NOSHIFT, null);

        }
        return null;
    }

    /**
     * 三天中仅存在一天班次的情况，其余情况返回null
     */
    private Tuples.Tuple3<Boolean, ApplyBillDutyDateErrorEnum, Date> getTupleTwoNullShift(Date startDate, ShiftDateVo preDayRange, ShiftDateVo startDayRange, ShiftDateVo endDayRange) {
        if ((preDayRange == null && startDayRange == null)) {
            if (ApplyUtil.timeInRange(startDate, endDayRange.getStartScopeDate(), endDayRange.getEndScopeDate())) {
                return new Tuples.Tuple3<>(true, null, endDayRange.getBelongDate());
            }
            return new Tuples.Tuple3<>(false, ApplyBillDutyDateErrorEnum.NOSHIFT, null);
        } else if (preDayRange == null && endDayRange == null) {
            // With no shift on either side, a start in or after the start day's scope takes the
            // start day, and a start before it is NOSHIFT.
            if (ApplyUtil.timeInRange(startDate, startDayRange.getStartScopeDate(), startDayRange.getEndScopeDate())) {
                return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
            } else if (startDayRange.getEndScopeDate()!=null && startDate.compareTo(startDayRange.getEndScopeDate()) >= 0) {
                return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
            } else {
                return new Tuples.Tuple3<>(false, ApplyBillDutyDateErrorEnum.NOSHIFT, null);
            }
        } else if (startDayRange == null && endDayRange == null) {
            // Only the previous day has a shift, so it takes the date whatever the start time.
            return new Tuples.Tuple3<>(true, null, preDayRange.getBelongDate());
        }
        return null;
    }

    /**
     * Chooses between the start day and the next day. The start day wins when there is no next
     * shift or the start lies in its own scope. The next day wins when the start lies in that
     * day's scope. In every other case the start day wins.
     */
    private Tuples.Tuple3<Boolean, ApplyBillDutyDateErrorEnum, Date> getTuple(Date startDate, ShiftDateVo startDayRange, ShiftDateVo endDayRange) {
        if (endDayRange==null || ApplyUtil.timeInRange(startDate, startDayRange.getStartScopeDate(), startDayRange.getEndScopeDate())) {
            return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
        } else if (ApplyUtil.timeInRange(startDate, endDayRange.getStartScopeDate(), endDayRange.getEndScopeDate())) {
            return new Tuples.Tuple3<>(true, null, endDayRange.getBelongDate());
        } else {
            return new Tuples.Tuple3<>(true, null, startDayRange.getBelongDate());
        }
    }


}
