package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 单据统一性能：为各归属日匹配当天档案版本下生效的方案（没有则为null）
 */
public class UnifyEntryDutyPlanService extends AbstractUnifyEntryService<Map<Date, DynamicObject>> {

    private static final Log LOG = LogFactory.getLog(UnifyEntryDutyPlanService.class);

    public UnifyEntryDutyPlanService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            Map<Long, List<DynamicObject>> planGroup = billResult.getPlanInAttFileVersionGroup();
            for (UnifyBillEntryResult entryResult : billResult.getEntryResultList()) {
                for (UnifyBillDutyInfoResult dutyInfo : entryResult.getDutyInfos()) {
                    DynamicObject attFileVersion = dutyInfo.getAttFileVersion();
                    List<DynamicObject> plans = attFileVersion == null || planGroup == null ? null : planGroup.get(attFileVersion.getLong("id"));
                    dutyInfo.setMatchPlanDy(findPlan(plans, dutyInfo.getDutyDate()));
                }
            }
        }
    }

    /**
     * 取当天生效的第一个方案
     */
    private static DynamicObject findPlan(List<DynamicObject> plans, Date dutyDate) {
        if (plans == null || dutyDate == null) {
            return null;
        }
        Date dayStart = WTCDateUtils.getDayStartTime(dutyDate);
        for (DynamicObject plan : plans) {
            if (plan != null && UnifyBillCommonHelper.coversDay(plan, dayStart)) {
                return plan;
            }
        }
        LOG.info("UnifyEntryDutyPlanService.findPlan no plan on {}", dayStart);
        return null;
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchPlanInfo;
    }

    @Override
    protected Map<Date, DynamicObject> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        return UnifyEntryShiftService.toDateMap(UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime,
                dutyDateQueryEndTime, null, getBillInfoContext().getBillResult()), UnifyBillDutyInfoResult::getMatchPlanDy);
    }

    @Override
    protected Map<Date, DynamicObject> getResult(Object entryId) {
        return UnifyEntryShiftService.toDateMap(UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, getBillInfoContext().getBillResult()),
                UnifyBillDutyInfoResult::getMatchPlanDy);
    }
}
