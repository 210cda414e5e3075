/*
 * Fills in, for each duty-date record of the bills in the context, the base-set version that its
 * matched rule-calculation entry points to on that duty date. matchProcess first collects base-set
 * ids from duty infos whose matchRuleCalDy is set, which UnifyARCRuleCalService fills. It then
 * loads the history rows for those ids over the context's min-to-max date span in one helper call.
 * Last, it resolves one version per duty date from that loaded array. The two getResult overloads
 * read the stored base sets back as a duty-date map, selected either by archive, date range and
 * type or by entry id.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.afterrulecal;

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
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBaseSetEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyRuleCalEntryEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * 匹配基准信息
 */
public class UnifyARCBaseSetService extends AbstractUnifyARCService<Map<Date, DynamicObject>> {

    private static final Log LOG = LogFactory.getLog(UnifyARCBaseSetService.class);

    public UnifyARCBaseSetService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        // The two timestamps cover the collect, load and assign steps, so the info log below
        // reports their total duration in milliseconds.
        long costStart = System.currentTimeMillis();
        Set<Long> boIds = Sets.newHashSetWithExpectedSize(16);

        for (final UnifyBillResult billServiceResult : getBillInfoContext().getBillResult()) {
            getBaseSetBoIdsByRule(boIds, billServiceResult);
        }

        // The base-set entity to load is found by following the operator's bill configuration:
        // plan, rule, rule-calculation entry, then base set.
        UnifyBaseSetEnum baseSetEnum = getOperator().getUnifyBillEnum().getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum();
        // Loading every needed row up front lets the per-duty-date lookups below search this array
        // instead of querying again. The load is bounded by the context's min and max dates.
        DynamicObject[] allSetDys = UnifyBillCommonHelper.getAllSeqHisDys(baseSetEnum.getEntityNumber(), getBillInfoContext().getUnifyBillCommonInfo().getMinDate(), getBillInfoContext().getUnifyBillCommonInfo().getMaxDate(), boIds);
        matchToBillBaseByBaseSetList(allSetDys);
        long costEnd = System.currentTimeMillis();
        LOG.info("UnifyARCBaseSetService.matchProcess 单据统一性能耗时 costStart={},costEnd={},cost={}", costStart, costEnd, costEnd - costStart);

    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchBaseSetInfo;
    }

    @Override
    protected Map<Date, DynamicObject> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, Long needMatchTypeId) {
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, needMatchTypeId, getBillInfoContext().getBillResult());
        if (matchResult != null) {
            // Keys follow the order of the matched list. If two duty infos share a date, the later
            // one overwrites the earlier. A duty info with no base set maps to null. The
            // HashMap::putAll combiner only takes effect on a parallel stream, and this stream is
            // sequential.
            return matchResult.stream().collect(LinkedHashMap::new, (m1, v1) -> m1.put(v1.getDutyDate(), v1.getMatchBaseSet()), HashMap::putAll);
        }
        // When the helper returns null, the caller gets an immutable empty map and must not add to
        // it.
        return Collections.emptyMap();
    }

    @Override
    protected Map<Date, DynamicObject> getResult(Object entryId) {
        // Works like the range overload, except the duty infos are chosen by entry id.
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, getBillInfoContext().getBillResult());
        if (matchResult != null) {
            return matchResult.stream().collect(LinkedHashMap::new, (m1, v1) -> m1.put(v1.getDutyDate(), v1.getMatchBaseSet()), HashMap::putAll);
        }
        return Collections.emptyMap();
    }

    /*
     * 收集已匹配规则核算条目中引用的基准集 boId
     * */
    private void getBaseSetBoIdsByRule(Set<Long> boIds, UnifyBillResult billServiceResult) {
        UnifyRuleCalEntryEnum ruleCalEntryEnum = getOperator().getUnifyBillEnum().getUnifyPlanEnum()
                .getRuleEnum().getUnifyRuleCalEntryEnum();
        // A duty info without a matched rule-calculation entry adds no id. If an entry's base-set
        // field reads as 0, then 0 is added to the set.
        for (final UnifyBillEntryResult billServiceEntryResult : billServiceResult.getEntryResultList()) {
            for (final UnifyBillDutyInfoResult dutyInfo : billServiceEntryResult.getDutyInfos()) {
                DynamicObject ruleDy = dutyInfo.getMatchRuleCalDy();
                if (ruleDy != null) {
                    boIds.add(HistoryEntityUtils.getDynamicObjectFieldId(ruleDy, ruleCalEntryEnum
                            .getBaseSet()));
                }
            }
        }
    }

    private void matchToBillBaseByBaseSetList(DynamicObject[] allBaseSetArr) {
        // Must run after the bulk load, because each lookup only searches the rows already in
        // allBaseSetArr.
        for (final UnifyBillResult billServiceResult : getBillInfoContext().getBillResult()) {
            for (final UnifyBillEntryResult entryResult : billServiceResult.getEntryResultList()) {
                setBaseSetToDutyInfo(allBaseSetArr, entryResult);
            }
        }
    }

    private void setBaseSetToDutyInfo(DynamicObject[] allBaseSetArr, final UnifyBillEntryResult entryResult) {
        final UnifyRuleCalEntryEnum ruleCalEntryEnum = getOperator().getUnifyBillEnum().getUnifyPlanEnum()
                .getRuleEnum().getUnifyRuleCalEntryEnum();
        for (final UnifyBillDutyInfoResult dutyInfo : entryResult.getDutyInfos()) {
            DynamicObject ruleEntryDy = dutyInfo.getMatchRuleCalDy();
            // Without a matched rule-calculation entry there is no base-set id to resolve, so the
            // duty info is left as it is.
            if (ruleEntryDy == null) {
                continue;
            }
            long baseSetBoId = HistoryEntityUtils.getDynamicObjectFieldId(ruleEntryDy, ruleCalEntryEnum.getBaseSet());
            Date queryDate = dutyInfo.getDutyDate();
            // A zero id is skipped, so any base set already on the duty info stays in place.
            if (baseSetBoId != 0) {
                // Picks, from the preloaded rows of this id, the version the helper finds for the
                // duty date. The array is wrapped into a new list on each call.
                final DynamicObject baseSet = UnifyBillCommonHelper.getSeqHisDyByDate(HistoryEntityUtils.getDynamicObjectFieldId(ruleEntryDy, ruleCalEntryEnum.getBaseSet()), queryDate, Lists.newArrayList(allBaseSetArr));
                dutyInfo.setMatchBaseSet(baseSet);
            }
        }
    }
}
