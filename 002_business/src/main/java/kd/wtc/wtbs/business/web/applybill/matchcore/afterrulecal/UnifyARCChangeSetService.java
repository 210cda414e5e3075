/*
 * Fills in, for each duty-date record of the bills in the context, the change-set version named by
 * its matched rule-calculation entry on that duty date. matchProcess gathers change-set ids from
 * duty infos that already carry matchRuleCalDy, which UnifyARCRuleCalService sets. It loads the
 * history rows for those ids across the context's min-to-max date span in one helper call. Then it
 * assigns each duty info the version its helper lookup returns for the duty date. The getResult
 * overloads return those change sets as a map keyed by duty date, chosen either by archive, date
 * range and type or by entry id.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.afterrulecal;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.business.history.util.HistoryEntityUtils;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyChangeSetEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyRuleCalEntryEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * 匹配变更集
 **/
public class UnifyARCChangeSetService extends AbstractUnifyARCService<Map<Date, DynamicObject>> {

    private static final Log LOG = LogFactory.getLog(UnifyARCChangeSetService.class);

    public UnifyARCChangeSetService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        // The start and end times bracket the collect, load and assign steps for the duration
        // logged at the end.
        long costStart = System.currentTimeMillis();
        Set<Long> boIds = Sets.newHashSetWithExpectedSize(10);

        for (final UnifyBillResult billServiceResult : getBillInfoContext().getBillResult()) {
            getChangeSetBoId(boIds, billServiceResult);
        }

        // The guard means the id set is only serialized to JSON when info logging is on.
        if (LOG.isInfoEnabled()) {
            LOG.info("WtcApplyBillMatchResultHelper.matchChangeSetInfo> 匹配变更配置，boid集合为{}", JSON.toJSONString(boIds));
        }

        // The change-set entity number comes from the operator's bill configuration: plan, rule,
        // rule-calculation entry, then change set.
        UnifyChangeSetEnum changeSetEnum = getOperator().getUnifyBillEnum().getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getChangeSetEnum();
        // This single load, bounded by the context's min and max dates, supplies every row the
        // assignment pass searches. No further loading happens per duty date.
        DynamicObject[] allSetDys = UnifyBillCommonHelper.getAllSeqHisDys(changeSetEnum.getEntityNumber(), getBillInfoContext().getUnifyBillCommonInfo().getMinDate(), getBillInfoContext().getUnifyBillCommonInfo().getMaxDate(), boIds);
        matchToBillBaseByChangeSetList(allSetDys);
        long costEnd = System.currentTimeMillis();
        LOG.info("UnifyARCChangeSetService.matchProcess 单据统一性能耗时 costStart={},costEnd={},cost={}", costStart, costEnd, costEnd - costStart);
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchChangeSetInfo;
    }

    @Override
    protected Map<Date, DynamicObject> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, Long needMatchTypeId) {
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, needMatchTypeId, getBillInfoContext().getBillResult());
        if (matchResult != null) {
            // The map follows the order of the matched list, and a repeated duty date keeps the
            // last duty info's change set. Duty infos with no change set are stored as null
            // values. The putAll combiner is only used by parallel streams.
            return matchResult.stream().collect(LinkedHashMap::new, (m1, v1) -> m1.put(v1.getDutyDate(), v1.getMatchChangeSet()), HashMap::putAll);
        }
        // A null from the helper becomes an immutable empty map.
        return Collections.emptyMap();
    }

    @Override
    protected Map<Date, DynamicObject> getResult(Object entryId) {
        // Same mapping as the range overload, but the duty infos are selected by entry id.
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, getBillInfoContext().getBillResult());
        if (matchResult != null) {
            return matchResult.stream().collect(LinkedHashMap::new, (m1, v1) -> m1.put(v1.getDutyDate(), v1.getMatchChangeSet()), HashMap::putAll);
        }
        return Collections.emptyMap();
    }

    /*
     * 收集已匹配规则核算条目中引用的变更集 boId
     * */
    private void getChangeSetBoId(Set<Long> boIds, UnifyBillResult billServiceResult) {
        UnifyRuleCalEntryEnum unifyRuleCalEntryEnum = getOperator().getUnifyBillEnum().getUnifyPlanEnum()
                .getRuleEnum().getUnifyRuleCalEntryEnum();
        // Only duty infos that already hold a rule-calculation entry contribute an id. A
        // change-set field that reads as 0 puts 0 into the set.
        for (final UnifyBillEntryResult billServiceEntryResult : billServiceResult.getEntryResultList()) {
            for (final UnifyBillDutyInfoResult dutyInfo : billServiceEntryResult.getDutyInfos()) {
                DynamicObject ruleEntryDy = dutyInfo.getMatchRuleCalDy();
                if (ruleEntryDy != null) {
                    boIds.add(HistoryEntityUtils.getDynamicObjectFieldId(ruleEntryDy, unifyRuleCalEntryEnum
                            .getFieldChangeSetInRule()));
                }
            }
        }
    }

    private void matchToBillBaseByChangeSetList(DynamicObject[] allChangeSetArr) {
        // Must follow the bulk load, because each duty info is resolved only against
        // allChangeSetArr.
        for (final UnifyBillResult billServiceResult : getBillInfoContext().getBillResult()) {
            for (final UnifyBillEntryResult entryResult : billServiceResult.getEntryResultList()) {
                setChangeSetToDutyInfo(allChangeSetArr, entryResult);
            }
        }
    }

    private void setChangeSetToDutyInfo(DynamicObject[] allChangeSetArr, final UnifyBillEntryResult entryResult) {
        final UnifyRuleCalEntryEnum unifyRuleCalEntryEnum = getOperator().getUnifyBillEnum().getUnifyPlanEnum()
                .getRuleEnum().getUnifyRuleCalEntryEnum();
        for (final UnifyBillDutyInfoResult dutyInfo : entryResult.getDutyInfos()) {
            DynamicObject ruleEntryDy = dutyInfo.getMatchRuleCalDy();
            // With no matched rule-calculation entry there is no change-set reference, so the duty
            // info keeps whatever it had.
            if (ruleEntryDy == null) {
                continue;
            }
            long changeSetBoId = HistoryEntityUtils.getDynamicObjectFieldId(ruleEntryDy, unifyRuleCalEntryEnum.getFieldChangeSetInRule());
            Date queryDate = dutyInfo.getDutyDate();
            // A zero id means nothing is looked up and any change set already set on the duty info
            // stays.
            if (changeSetBoId != 0) {
                // The helper chooses, among the preloaded rows of this id, the one it matches to
                // the duty date. The array is copied into a fresh list on each call.
                final DynamicObject changeSet = UnifyBillCommonHelper.getSeqHisDyByDate(HistoryEntityUtils.getDynamicObjectFieldId(ruleEntryDy, unifyRuleCalEntryEnum.getFieldChangeSetInRule()), queryDate, Lists.newArrayList(allChangeSetArr));
                dutyInfo.setMatchChangeSet(changeSet);
            }
        }
    }

}
