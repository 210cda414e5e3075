/*
 * Flags, for each bill entry, the calendar days in its duty-date query range that have no rostered
 * shift. matchProcess walks every bill result and entry. haveShiftEachDate expands the entry's
 * start and end into whole days and checks each day against the roster dates in the entry's duty
 * shift range. verifyHaveShiftEachDate then stores the days without a match on the entry as its
 * no-shift date list. Both getResult overloads only locate one entry among the bill results and
 * return that stored list, so they show what matchProcess has written.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.Tuple;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 单据统一性能： 每天班次匹配
 */
public class UnifyEntryEachDateShiftService extends AbstractUnifyEntryService<List<Date>> {

    private static final Log LOG = LogFactory.getLog(UnifyEntryEachDateShiftService.class);

    public UnifyEntryEachDateShiftService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }


    /**
     * Visits each entry of each bill result once; the elapsed time is only logged and does not
     * affect the stored results.
     */
    @Override
    protected void matchProcess() {
        long costStart = System.currentTimeMillis();
        //开始匹配是否有排班
        for (UnifyBillResult billServiceResult : getBillInfoContext().getBillResult()) {
            for (UnifyBillEntryResult billServiceEntryResult : billServiceResult.getEntryResultList()) {
                //分录主逻辑
                verifyHaveShiftEachDate(billServiceEntryResult);
            }
        }
        long costEnd = System.currentTimeMillis();
        LOG.info("UnifyEntryEachDateShiftService.matchProcess 单据统一性能耗时 costStart={},costEnd={},cost={}", costStart, costEnd, (costEnd - costStart));
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchEachDateWithNoShift;
    }


    /**
     * A missing bound, or no entry matching this file and window, yields an empty list instead of
     * a lookup.
     */
    @Override
    protected List<Date> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        if (dutyDateQueryStartTime == null || dutyDateQueryEndTime == null) {
            return Collections.emptyList();
        }
        UnifyBillEntryResult entryResult = UnifyBillCommonHelper.matchOneEntry(attFileBoId, dutyDateQueryStartTime,
                dutyDateQueryEndTime, null, getBillInfoContext().getBillResult());
        return entryResult == null ? Collections.emptyList() : entryResult.getNoShiftDate();
    }

    /**
     * Same read of the stored no-shift list, with the entry found by its id instead of file and
     * window.
     */
    @Override
    protected List<Date> getResult(Object entryId) {
        UnifyBillEntryResult entryResult = UnifyBillCommonHelper.matchOneEntry(entryId, getBillInfoContext().getBillResult());
        return entryResult == null ? Collections.emptyList() : entryResult.getNoShiftDate();
    }

    /**
     * Keeps the days whose tuple says no shift, in day order, and replaces the entry's no-shift
     * list with them; an entry missing its start or end gets an empty list.
     */
    private static void verifyHaveShiftEachDate(UnifyBillEntryResult billServiceEntryResult) {
        List<Tuple<Date, Boolean>> daysAndShiftResult = haveShiftEachDate(billServiceEntryResult);
        List<Date> failHaveShiftDate = Lists.newArrayListWithExpectedSize(daysAndShiftResult.size());
        for (Tuple<Date, Boolean> dateBooleanTuple : daysAndShiftResult) {
            Date date = dateBooleanTuple.item1;
            if (LOG.isInfoEnabled()) {
                LOG.info("UnifyEntryEachDateShiftService.verifyHaveShiftEachDate date = {},haveShift={}", JSON.toJSONString(date),dateBooleanTuple.item2);
            }
            if (!dateBooleanTuple.item2) {
                failHaveShiftDate.add(date);
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("UnifyEntryEachDateShiftService.verifyHaveShiftEachDate failHaveShiftDate = {}", JSON.toJSONString(failHaveShiftDate));
        }
        billServiceEntryResult.setNoShiftDate(failHaveShiftDate);

    }

    /**
     * Returns one (day start, has shift) pair per calendar day from start to end inclusive.
     * Example: a start of 10:00 on day 1 and an end of 08:00 on day 3 are both floored to
     * midnight, so the loop yields days 1, 2 and 3. Each day is true only if some duty shift's
     * roster date falls on that same day.
     */
    private static List<Tuple<Date, Boolean>> haveShiftEachDate(UnifyBillEntryResult billServiceEntryResult) {

        List<Date> dateRange = Lists.newArrayListWithExpectedSize(10);
        Date startDate = billServiceEntryResult.getDutyDateQueryStartTime();
        Date endDate = billServiceEntryResult.getDutyDateQueryEndTime();
        // Without both bounds there is no range to expand, so no day is checked.
        if (null == startDate || null == endDate) {
            return Lists.newArrayListWithExpectedSize(10);
        }
        Date startDateInBegin = WTCDateUtils.getDayStartTime(startDate);
        final Date endDateInBegin = WTCDateUtils.getDayStartTime(endDate);
        // Both ends are midnight values, so the inclusive comparison includes the end day itself,
        // and stepping with addDay keeps every element at a day start.
        while (startDateInBegin.getTime() <= endDateInBegin.getTime()) {
            dateRange.add(startDateInBegin);
            startDateInBegin = HRDateTimeUtils.addDay(startDateInBegin, 1L);
        }
        List<Tuple<DutyShift, Shift>> shiftRange = billServiceEntryResult.getDutyShiftRange();
        LOG.info("UnifyEntryEachDateShiftService.haveShiftEachDate shiftRangeSize={}", shiftRange.size());
        if (LOG.isDebugEnabled()) {
            LOG.debug("UnifyEntryEachDateShiftService.haveShiftEachDate dateRange={}", JSON.toJSONString(dateRange));
        }
        List<Tuple<Date, Boolean>> result = Lists.newArrayListWithExpectedSize(10);
        for (Date date : dateRange) {
            Date dayStart = WTCDateUtils.getDayStartTime(date);
            Boolean match = Boolean.FALSE;
            // Scans all roster entries for each day; the first one on the same day settles the
            // match.
            for (Tuple<DutyShift, Shift> dutyShiftShiftTuple : shiftRange) {
                Date rosterDate = dutyShiftShiftTuple.item1.getRosterDate();
                Date rosterDateStart = WTCDateUtils.getDayStartTime(rosterDate);
                // Comparing yyyy-MM-dd strings matches on calendar day only, so the time of day on
                // the roster date does not matter.
                if (HRDateTimeUtils.format(dayStart, "yyyy-MM-dd").equals(HRDateTimeUtils.format(rosterDateStart, "yyyy-MM-dd"))) {
                    match = Boolean.TRUE;
                    break;
                }
            }

            result.add(new Tuple(dayStart, match));
        }

        return result;

    }

}
