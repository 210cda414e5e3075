/*
 * Decides which rule-calculation entry applies to each duty-date record of the bills in the
 * context. It does this by testing all candidate entries in one batch call to
 * AttfileLimitScopeServiceImpl. matchProcess first builds a MatchRuleCal candidate for each
 * calculation entry of each duty info's matched rule, paired with that duty info's archive
 * version. It records each duty info's candidates in ruleCalIdAndMatchRuleCalMap. It then sends
 * all candidates to the service in one call and reads the Boolean results back per duty info. The
 * matchRuleCalDy this writes is what UnifyARCBaseSetService and UnifyARCChangeSetService read, so
 * this matching must run before theirs.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.afterrulecal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.business.history.util.HistoryEntityUtils;
import kd.wtc.wtbs.business.bill.AttfileLimitScopeServiceImpl;
import kd.wtc.wtbs.business.bill.IAttfileLimitScopeService;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyRuleCalEntryEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyRuleEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.MatchRuleCal;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * 匹配规则核算条件
 */
public class UnifyARCRuleCalService extends AbstractUnifyARCService<Map<Date, DynamicObject>> {

    private static final Log LOG = LogFactory.getLog(UnifyARCRuleCalService.class);

    public UnifyARCRuleCalService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    /*
     * 每个班次日期信息对应的待匹配规则核算条件
     * */
    private Map<UnifyBillDutyInfoResult, List<MatchRuleCal>> ruleCalIdAndMatchRuleCalMap = new HashMap<>(16);

    @Override
    protected void matchProcess() {
        // The flat batch of candidates from every entry of every bill, sent to the service in a
        // single call.
        List<MatchRuleCal> matchRuleCalLists = new ArrayList<>(10);
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            List<UnifyBillEntryResult> entryResultList = billResult.getEntryResultList();
            for (UnifyBillEntryResult unifyBillEntryResult : entryResultList) {
                // The entry's type id is copied onto each candidate built for its duty infos.
                long type = unifyBillEntryResult.getNeedMatchTypeId();
                matchRuleCalLists.addAll(getMatchRuleCal(type, unifyBillEntryResult.getDutyInfos()));
            }
        }


        // Used only for logging. A candidate without an archive version logs 0 for its key.
        List<Object> dyPk = matchRuleCalLists.stream().map(m -> {
            if (m.getAttFileVersionDy() != null) {
                return m.getAttFileVersionDy().getPkValue();
            }
            return 0L;
        }).collect(Collectors.toList());
        List<Long> ruleCalTypeId = matchRuleCalLists.stream().map(MatchRuleCal::getRuleCalTypeId).collect(Collectors.toList());
        List<String> calCulDes = matchRuleCalLists.stream().map(MatchRuleCal::getCalCulDes).collect(Collectors.toList());
        List<Long> needMatchTypeId = matchRuleCalLists.stream().map(MatchRuleCal::getNeedMatchTypeId).collect(Collectors.toList());

        // The four lists are index-aligned, so position i in each describes the same candidate.
        LOG.info("UnifyARCRuleCalService.matchProcess dyPk={},ruleCalTypeId={},calCulDes={},needMatchTypeId={}", dyPk, ruleCalTypeId, calCulDes, needMatchTypeId);

        IAttfileLimitScopeService service = new AttfileLimitScopeServiceImpl();
        // Each candidate maps to whether it matched. The apply pass looks up the same candidate
        // instances that were sent here.
        Map<MatchRuleCal, Boolean> matchRuleCalResult = service.matchRuleCal(matchRuleCalLists);

        // Only runs after the batch call, because matchRuleCal needs both the filled map and the
        // result map.
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            List<UnifyBillEntryResult> entryResultList = billResult.getEntryResultList();
            for (UnifyBillEntryResult unifyBillEntryResult : entryResultList) {
                matchRuleCal(unifyBillEntryResult, matchRuleCalResult);
            }
        }
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchRuleCalInfo;
    }

    @Override
    protected Map<Date, DynamicObject> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, Long needMatchTypeId) {
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, needMatchTypeId, getBillInfoContext().getBillResult());
        if (matchResult != null) {
            // Keys follow the matched list's order; a repeated duty date keeps the last duty
            // info's entry. Duty infos with no match map to null.
            return matchResult.stream().collect(LinkedHashMap::new, (m1, v1) -> m1.put(v1.getDutyDate(), v1.getMatchRuleCalDy()), HashMap::putAll);
        }
        // A null helper result becomes an immutable empty map.
        return Collections.emptyMap();
    }

    @Override
    protected Map<Date, DynamicObject> getResult(Object entryId) {
        // Same mapping as the range overload, with duty infos selected by entry id.
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, getBillInfoContext().getBillResult());
        if (matchResult != null) {
            return matchResult.stream().collect(LinkedHashMap::new, (m1, v1) -> m1.put(v1.getDutyDate(), v1.getMatchRuleCalDy()), HashMap::putAll);
        }
        return Collections.emptyMap();
    }

    /*
     * 按匹配结果为每个班次日期设置首个命中的规则核算条目
     * */
    private void matchRuleCal(UnifyBillEntryResult unifyBillEntryResult, Map<MatchRuleCal, Boolean> matchRuleCalResult) {
        for (UnifyBillDutyInfoResult dutyInfo : unifyBillEntryResult.getDutyInfos()) {
            // Duty infos that got no candidates were stored with an empty list and are skipped
            // below. If no list was stored for a duty info at all, its value is null and it is
            // skipped too.
            List<MatchRuleCal> matchRuleCalList = ruleCalIdAndMatchRuleCalMap.get(dutyInfo);
            if (LOG.isInfoEnabled()) {
                LOG.info("UnifyARCRuleCalService_matchRuleCal  ruleCalIdAndMatchRuleCalMap = {} ; matchRuleCalList is null? = {}", ruleCalIdAndMatchRuleCalMap, matchRuleCalList == null);
            }
            if (CollectionUtils.isEmpty(matchRuleCalList)) {
                continue;
            }
            for (MatchRuleCal matchRuleCal : matchRuleCalList) {
                // A missing result counts as no match. Candidates are tried in the rule's
                // calculation-entry order, so the first hit wins. For example, with results A
                // false, B true, C true, entry B is set. If nothing matches, matchRuleCalDy is
                // left unchanged.
                Boolean match = matchRuleCalResult.get(matchRuleCal);
                if (match != null && match) {
                    dutyInfo.setMatchRuleCalDy(matchRuleCal.getMatchRuleCalDy());
                    break;
                }
            }
        }
    }

    /*
     * 为各班次日期信息构建待匹配的规则核算条件
     * */
    private List<MatchRuleCal> getMatchRuleCal(long needMatchTypeId, List<UnifyBillDutyInfoResult> dutyInfos) {
        // needMatchTypeId is the owning entry's type and is shared by all candidates built here.
        LOG.info("UnifyARCRuleCalService.getMatchRuleCal dutyInfos.size = {}", dutyInfos.size());
        List<MatchRuleCal> result = new ArrayList<>(10);
        for (UnifyBillDutyInfoResult dutyInfo : dutyInfos) {
            DynamicObject attFileVersion = dutyInfo.getAttFileVersion();
            // Without an archive version nothing can be tested. The duty info gets an immutable
            // empty candidate list, so matchRuleCal skips it.
            if (attFileVersion == null) {
                ruleCalIdAndMatchRuleCalMap.put(dutyInfo, Collections.emptyList());
                LOG.info("UnifyARCRuleCalService.getMatchRuleCal attFileVersion is null dutyInfo.getDutyDate() = {}", dutyInfo.getDutyDate());
                continue;
            }
            DynamicObject matchRuleDy = dutyInfo.getMatchRuleDy();
            List<MatchRuleCal> calByRule = getCalByRule(dutyInfo, attFileVersion, needMatchTypeId, matchRuleDy);
            result.addAll(calByRule);
        }
        return result;

    }

    /**
     * Builds one candidate per calculation entry of the rule and stores that same list under the
     * duty info. The caller copies its elements into the batch.
     */
    private List<MatchRuleCal> getCalByRule(UnifyBillDutyInfoResult dutyInfoResult, DynamicObject attFileVersion, long needMatchTypeId, DynamicObject matchRuleDy) {
        List<MatchRuleCal> result = new ArrayList<>(10);
        // With no matched rule, an empty list is stored for the duty info so it yields no
        // candidates.
        if (matchRuleDy == null) {
            ruleCalIdAndMatchRuleCalMap.put(dutyInfoResult, result);
            LOG.info("UnifyARCRuleCalService.getCalByRule matchRule is null");
            return result;
        }
        UnifyRuleEnum ruleEnum = getOperator().getUnifyBillEnum().getUnifyPlanEnum().getRuleEnum();
        final UnifyRuleCalEntryEnum unifyRuleCalEntryEnum = ruleEnum.getUnifyRuleCalEntryEnum();

        // The calculation-entry collection is read by the field name the rule configuration gives.
        DynamicObjectCollection entries = matchRuleDy.getDynamicObjectCollection(ruleEnum.getCalEntry());
        for (DynamicObject entry : entries) {
            // The entry's type field id becomes the candidate's rule-calculation type id.
            long type = HistoryEntityUtils.getDynamicObjectFieldId(entry, unifyRuleCalEntryEnum.getType());
            MatchRuleCal matchRuleCal = new MatchRuleCal();
            matchRuleCal.setAttFileVersionDy(attFileVersion);
            matchRuleCal.setCalCulDes(entry.getString(unifyRuleCalEntryEnum.getCalCulDes()));
            matchRuleCal.setNeedMatchTypeId(needMatchTypeId);
            matchRuleCal.setRuleCalTypeId(type);
            // The entry object itself is kept on the candidate, so a match can set it on the duty
            // info directly.
            matchRuleCal.setMatchRuleCalDy(entry);

            result.add(matchRuleCal);
        }
        // The same list object is stored here and returned, so the map and the batch hold the same
        // candidate instances.
        ruleCalIdAndMatchRuleCalMap.put(dutyInfoResult, result);
        return result;
    }
}
