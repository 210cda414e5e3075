/*
 * Loads rosters and shifts for all attendance files over the context's overall date range in one
 * call. Each entry then gets the tuples whose roster day lies within its own start and end,
 * widened by one day on each side. The list is stored on the entry as its shift range, which
 * UnifyEntryDutyDateService and UnifyEntryShiftService read, so they see an empty range unless
 * this has run first. When the overall range is missing or inverted, no query is made and every
 * entry gets an empty list.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.Tuple;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.evaluation.EvaluationServiceHelper;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillCommonInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.DutyShiftResponse;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 单据统一性能：明细日期范围（前后各扩一天）内的排班与班次
 */
public class UnifyEntryShiftRangeService extends AbstractUnifyEntryService<List<Tuple<DutyShift, Shift>>> {

    private static final Log LOG = LogFactory.getLog(UnifyEntryShiftRangeService.class);

    public UnifyEntryShiftRangeService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        UnifyBillCommonInfo commonInfo = getBillInfoContext().getUnifyBillCommonInfo();
        Date minDate = commonInfo.getMinDate();
        Date maxDate = commonInfo.getMaxDate();
        List<UnifyBillResult> billResults = getBillInfoContext().getBillResult();
        Map<Long, List<Tuple<DutyShift, Shift>>> fileShifts = new HashMap<>(16);
        // 没有明细时无需查询排班
        if (minDate != null && maxDate != null && !minDate.after(maxDate)) {
            // The ids are copied into a list used for both the service call and the loop below.
            List<Long> attFileBoIds = new ArrayList<>(UnifyBillCommonHelper.getContextAppFileBoIds(billResults));
            DutyShiftResponse response = EvaluationServiceHelper.getDutyShiftsByAttFileBoId(attFileBoIds, minDate, maxDate);
            Map<Long, List<DutyShift>> dutyShiftMap = response.getDutyShiftMap();
            for (Long attFileBoId : attFileBoIds) {
                // A missing map, or a file without rosters, yields an empty list rather than null.
                List<DutyShift> dutyShifts = dutyShiftMap == null ? null : dutyShiftMap.get(attFileBoId);
                List<Tuple<DutyShift, Shift>> tuples = new ArrayList<>(10);
                if (dutyShifts != null) {
                    for (DutyShift dutyShift : dutyShifts) {
                        // Rosters whose shift cannot be resolved for that file and date are
                        // dropped.
                        Shift shift = response.getShiftByAttFileBoId(attFileBoId, dutyShift.getRosterDate()).orElse(null);
                        if (shift != null) {
                            tuples.add(new Tuple<>(dutyShift, shift));
                        }
                    }
                }
                // Ascending roster order makes findByDay and the custom window search pick the
                // earliest matching day.
                tuples.sort(Comparator.comparing(tuple -> tuple.item1.getRosterDate()));
                // Every requested file id gets a list, even when it has no rosters.
                fileShifts.put(attFileBoId, tuples);
            }
        }
        for (UnifyBillResult billResult : billResults) {
            // Files missing from the map, as when no query was made, fall back to an empty list.
            List<Tuple<DutyShift, Shift>> tuples = fileShifts.getOrDefault(billResult.getAttFileBoId(), Collections.emptyList());
            for (UnifyBillEntryResult entryResult : billResult.getEntryResultList()) {
                entryResult.setDutyShiftRange(filterByEntry(tuples, entryResult));
            }
        }
    }

    /**
     * 明细起止日期各扩一天范围内的排班
     */
    private static List<Tuple<DutyShift, Shift>> filterByEntry(List<Tuple<DutyShift, Shift>> tuples, UnifyBillEntryResult entryResult) {
        Date start = entryResult.getDutyDateQueryStartTime();
        Date end = entryResult.getDutyDateQueryEndTime();
        List<Tuple<DutyShift, Shift>> result = new ArrayList<>(10);
        // Without both bounds the range is empty; the duty-date step then reports EMPTYSTARTDATE
        // for this entry.
        if (start == null || end == null) {
            return result;
        }
        // Example: an entry from the 10th 15:00 to the 12th 09:00 keeps roster days from the 9th
        // to the 13th inclusive, so a previous day's shift running past midnight can still be
        // found for the start time.
        Date from = HRDateTimeUtils.addDay(WTCDateUtils.getDayStartTime(start), -1L);
        Date to = HRDateTimeUtils.addDay(WTCDateUtils.getDayStartTime(end), 1L);
        for (Tuple<DutyShift, Shift> tuple : tuples) {
            Date rosterDay = WTCDateUtils.getDayStartTime(tuple.item1.getRosterDate());
            if (!rosterDay.before(from) && !rosterDay.after(to)) {
                result.add(tuple);
            }
        }
        LOG.info("UnifyEntryShiftRangeService.filterByEntry entryId={}, size={}", entryResult.getEntryId(), result.size());
        return result;
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchDutyShiftsRange;
    }

    @Override
    protected List<Tuple<DutyShift, Shift>> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        UnifyBillEntryResult entryResult = UnifyBillCommonHelper.matchOneEntry(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, null,
                getBillInfoContext().getBillResult());
        // An unknown entry or an unset range gives an empty list.
        return entryResult == null || entryResult.getDutyShiftRange() == null ? Collections.emptyList() : entryResult.getDutyShiftRange();
    }

    @Override
    protected List<Tuple<DutyShift, Shift>> getResult(Object entryId) {
        UnifyBillEntryResult entryResult = UnifyBillCommonHelper.matchOneEntry(entryId, getBillInfoContext().getBillResult());
        return entryResult == null || entryResult.getDutyShiftRange() == null ? Collections.emptyList() : entryResult.getDutyShiftRange();
    }
}
