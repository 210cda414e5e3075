/*
 * Sets a plan on every duty date of every entry by asking the context's plan-matching service for
 * the plan covering that day under the duty info's file version, then returns the plans keyed by
 * duty date. It relies on UnifyAttFilePlanService having run matchProcess, because getPlanOnDay
 * reads the records cached by that run. It also relies on the duty infos already carrying their
 * date and file version.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.matchcore.attfile.UnifyAttFilePlanService;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * 单据统一性能：为各归属日匹配当天档案版本下、当天所在排班记录上的方案（没有则为null）
 */
public class UnifyEntryDutyPlanService extends AbstractUnifyEntryService<Map<Date, DynamicObject>> {

    public UnifyEntryDutyPlanService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        // The service registered for matchAllPlan is cast, so its cached records are reused here.
        UnifyAttFilePlanService planService = (UnifyAttFilePlanService) getBillInfoContext().getInvokeService(UnifyCallChainEnum.matchAllPlan);
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            for (UnifyBillEntryResult entryResult : billResult.getEntryResultList()) {
                for (UnifyBillDutyInfoResult dutyInfo : entryResult.getDutyInfos()) {
                    DynamicObject attFileVersion = dutyInfo.getAttFileVersion();
                    // A missing version or date gives null without any lookup; a lookup can also
                    // give null when no record covers the day.
                    dutyInfo.setMatchPlanDy(attFileVersion == null || dutyInfo.getDutyDate() == null ? null
                            : planService.getPlanOnDay(attFileVersion.getLong("id"), dutyInfo.getDutyDate()));
                }
            }
        }
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchPlanInfo;
    }

    @Override
    protected Map<Date, DynamicObject> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        // A duty date without a plan stays in the map with a null value; the same applies to the
        // per-entry overload below.
        return UnifyEntryShiftService.toDateMap(UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime,
                dutyDateQueryEndTime, null, getBillInfoContext().getBillResult()), UnifyBillDutyInfoResult::getMatchPlanDy);
    }

    @Override
    protected Map<Date, DynamicObject> getResult(Object entryId) {
        return UnifyEntryShiftService.toDateMap(UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, getBillInfoContext().getBillResult()),
                UnifyBillDutyInfoResult::getMatchPlanDy);
    }
}
