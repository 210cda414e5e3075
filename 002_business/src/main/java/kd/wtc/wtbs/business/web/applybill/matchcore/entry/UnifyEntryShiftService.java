/*
 * Attaches to every duty date of every entry the roster and shift whose roster day is that same
 * date, taken from the entry's stored shift range, and returns the shifts keyed by duty date.
 * matchShiftToDutyInfo and toDateMap are static and package-visible, so the roster, plan and
 * suspension services reuse them. Duty dates and shift ranges must already be on the entries.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import kd.bos.dataentity.Tuple;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 单据统一性能：为各归属日匹配排班及班次（无排班的日期为null）
 */
public class UnifyEntryShiftService extends AbstractUnifyEntryService<Map<Date, Shift>> {

    public UnifyEntryShiftService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        matchShiftToDutyInfo(getBillInfoContext().getBillResult());
    }

    /**
     * 各归属日取排班日期为同一天的排班
     */
    static void matchShiftToDutyInfo(List<UnifyBillResult> billResults) {
        for (UnifyBillResult billResult : billResults) {
            for (UnifyBillEntryResult entryResult : billResult.getEntryResultList()) {
                List<Tuple<DutyShift, Shift>> shiftRange = entryResult.getDutyShiftRange() == null
                        ? Collections.emptyList() : entryResult.getDutyShiftRange();
                for (UnifyBillDutyInfoResult dutyInfo : entryResult.getDutyInfos()) {
                    // The duty date is cut to midnight to meet findByDay's requirement, so a date
                    // carrying a time still matches its roster day.
                    Tuple<DutyShift, Shift> tuple = UnifyEntryDutyDateService.findByDay(shiftRange,
                            WTCDateUtils.getDayStartTime(dutyInfo.getDutyDate()));
                    // Without a same-day roster, the duty info's roster and shift are left as they
                    // were, not reset.
                    if (tuple != null) {
                        dutyInfo.setDutyShift(tuple.item1);
                        dutyInfo.setShift(tuple.item2);
                    }
                }
            }
        }
    }

    /**
     * Keeps the duty infos' order; two infos with the same date keep only the later value, and a
     * null list gives an empty map.
     */
    static <V> Map<Date, V> toDateMap(List<UnifyBillDutyInfoResult> dutyInfos, Function<UnifyBillDutyInfoResult, V> valueGetter) {
        if (dutyInfos == null) {
            return Collections.emptyMap();
        }
        Map<Date, V> result = new LinkedHashMap<>(dutyInfos.size());
        for (UnifyBillDutyInfoResult dutyInfo : dutyInfos) {
            result.put(dutyInfo.getDutyDate(), valueGetter.apply(dutyInfo));
        }
        return result;
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        // Shares matchShift with UnifyEntryDutyShiftService, which runs the same matching.
        return UnifyCallChainEnum.matchShift;
    }

    @Override
    protected Map<Date, Shift> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        // Each date maps to the shift currently on its duty info, or null if none was set.
        return toDateMap(UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, null,
                getBillInfoContext().getBillResult()), UnifyBillDutyInfoResult::getShift);
    }

    @Override
    protected Map<Date, Shift> getResult(Object entryId) {
        return toDateMap(UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, getBillInfoContext().getBillResult()), UnifyBillDutyInfoResult::getShift);
    }
}
