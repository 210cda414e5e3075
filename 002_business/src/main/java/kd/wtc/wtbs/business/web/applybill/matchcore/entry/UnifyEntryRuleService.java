/*
 * Attaches to each duty date of each bill entry the historical version of the rule that applies on
 * that date. matchProcess resolves a rule BO id from every duty date's matched plan. It then loads
 * all historical versions of those rules over the batch's min-to-max date window in one query.
 * matchToBillBaseByRuleList hands each entry to setRuleToDutyInfo, which resolves the id again and
 * picks the version valid on the duty date. The rule entity comes from the operator's bill enum,
 * and the getResult overloads read back the stored rule objects per duty date.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyRuleEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * 单据统一性能 匹配规则
 */
public class UnifyEntryRuleService extends AbstractUnifyEntryService<Map<Date, DynamicObject>> {

    private static final Log LOG = LogFactory.getLog(UnifyEntryRuleService.class);

    public UnifyEntryRuleService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }


    @Override
    protected void matchProcess() {
        long costStart = System.currentTimeMillis();
        // Ids are gathered across all bills first so the history query runs once for the whole
        // batch. The set conversion below drops duplicates, including any repeated 0 ids.
        List<Long> planRuleBoIds = new ArrayList<>(10);

        for (UnifyBillResult billServiceResult : getBillInfoContext().getBillResult()) {
            planRuleBoIds.addAll(getAllRuleBoIdByPlan(billServiceResult));

        }
        LOG.info("UnifyEntryRuleService.matchProcess> 规则boid集合:{}", planRuleBoIds);
        UnifyRuleEnum ruleEnum = getOperator().getUnifyBillEnum().getUnifyPlanEnum().getRuleEnum();

        // 根据规则列表 批量获取所有历史 规则dy
        DynamicObject[] rules = UnifyBillCommonHelper.getAllSeqHisDys(ruleEnum.getEntityNumber(),
                getBillInfoContext().getUnifyBillCommonInfo().getMinDate(),
                getBillInfoContext().getUnifyBillCommonInfo().getMaxDate(),
                Sets.newHashSet(planRuleBoIds));

        matchToBillBaseByRuleList(rules);
        long costEnd = System.currentTimeMillis();
        LOG.info("UnifyEntryRuleService.matchProcess 单据统一性能耗时 costStart={},costEnd={},cost={}", costStart, costEnd, (costEnd - costStart));
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchRuleInfo;
    }


    /**
     * Builds a map from duty date to the matched rule version, in duty-info order. List.stream is
     * sequential, so the HashMap::putAll combiner is never called and the LinkedHashMap order
     * holds. No matching entry gives an empty map.
     */
    @Override
    protected Map<Date, DynamicObject> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        final List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, null, getBillInfoContext().getBillResult());
        if (matchResult != null) {
            return matchResult.stream().collect(LinkedHashMap::new, (m1, v1) -> m1.put(v1.getDutyDate(), v1.getMatchRuleDy()), HashMap::putAll);
        }
        return Collections.emptyMap();
    }

    @Override
    protected Map<Date, DynamicObject> getResult(Object entryId) {
        final List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, getBillInfoContext().getBillResult());
        if (matchResult != null) {
            return matchResult.stream().collect(LinkedHashMap::new, (m1, v1) -> m1.put(v1.getDutyDate(), v1.getMatchRuleDy()), HashMap::putAll);
        }
        return Collections.emptyMap();
    }


    /**
     * Yields one id per duty date across all of this bill's entries, with duplicates kept. Each id
     * depends on the date's matched plan and on the attendance file.
     */
    private List<Long> getAllRuleBoIdByPlan(UnifyBillResult billServiceResult) {
        List<Long> planRuleBoIds = new ArrayList<>(10);
        for (UnifyBillEntryResult billServiceEntryResult : billServiceResult.getEntryResultList()) {

            for (UnifyBillDutyInfoResult billServiceResultDutyInfo : billServiceEntryResult.getDutyInfos()) {
                planRuleBoIds.add(UnifyBillCommonHelper.getRuleBoIdByPlanDy(billServiceResultDutyInfo.getMatchPlanDy(),
                        billServiceResult.getAttFileBoId(), getOperator()));
            }

        }

        return planRuleBoIds;
    }


    private void matchToBillBaseByRuleList(DynamicObject[] allRules) {
        LOG.info("UnifyEntryRuleService.matchToBillBaseByRuleList> allRules.length = {}", allRules.length);
        for (UnifyBillResult billServiceResult : getBillInfoContext().getBillResult()) {
            for (UnifyBillEntryResult billServiceEntryResult : billServiceResult.getEntryResultList()) {
                //匹配一条分录
                setRuleToDutyInfo(allRules, billServiceEntryResult, billServiceResult.getAttFileBoId());

            }
        }
    }

    /**
     * Repeats the id lookup from getAllRuleBoIdByPlan, so each duty date is matched only against
     * versions of its own rule.
     */
    private void setRuleToDutyInfo(DynamicObject[] allRules, UnifyBillEntryResult billServiceEntryResult, long attFileBoId) {
        for (UnifyBillDutyInfoResult billServiceResultDutyInfo : billServiceEntryResult.getDutyInfos()) {
            Date queryDate = billServiceResultDutyInfo.getDutyDate();
            Long ruleBoId = UnifyBillCommonHelper.getRuleBoIdByPlanDy(billServiceResultDutyInfo.getMatchPlanDy(), attFileBoId, getOperator());
            // 0 means the plan yielded no rule, so the duty date is skipped and keeps its previous
            // rule object.
            if (ruleBoId.equals(0L)) {
                LOG.info("UnifyEntryRuleService.setRuleToDutyInfo> not match");
                continue;
            }
            // Picks, from all loaded versions, the one for this rule id that applies on the duty
            // date. The result may be null and is stored unchanged.
            DynamicObject ruleHisDy = UnifyBillCommonHelper.getSeqHisDyByDate(ruleBoId, queryDate, Lists.newArrayList(allRules));
            LOG.info("UnifyEntryRuleService.setRuleToDutyInfo>  ruleHisDy == null?={}", ruleHisDy == null);
            billServiceResultDutyInfo.setMatchRuleDy(ruleHisDy);
        }

    }
}
