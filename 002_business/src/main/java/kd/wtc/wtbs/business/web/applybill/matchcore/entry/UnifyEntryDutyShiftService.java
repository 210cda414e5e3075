/*
 * Exposes, keyed by duty date, the roster matched for each entry. The matching itself is done by
 * UnifyEntryShiftService.matchShiftToDutyInfo, which sets both the roster and the shift on each
 * duty info.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import java.util.Date;
import java.util.Map;

import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;

/**
 * 单据统一性能：各归属日的排班（与班次同一节点匹配）
 */
public class UnifyEntryDutyShiftService extends AbstractUnifyEntryService<Map<Date, DutyShift>> {

    public UnifyEntryDutyShiftService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        // Duty dates and shift ranges must already be on the entries.
        UnifyEntryShiftService.matchShiftToDutyInfo(getBillInfoContext().getBillResult());
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        // Uses the same call-chain node as UnifyEntryShiftService because both run the same
        // matching; only the value getResult returns differs.
        return UnifyCallChainEnum.matchShift;
    }

    @Override
    protected Map<Date, DutyShift> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        // Each date maps to the roster currently on its duty info, or null if none was set.
        return UnifyEntryShiftService.toDateMap(UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime,
                dutyDateQueryEndTime, null, getBillInfoContext().getBillResult()), UnifyBillDutyInfoResult::getDutyShift);
    }

    @Override
    protected Map<Date, DutyShift> getResult(Object entryId) {
        return UnifyEntryShiftService.toDateMap(UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, getBillInfoContext().getBillResult()),
                UnifyBillDutyInfoResult::getDutyShift);
    }
}
