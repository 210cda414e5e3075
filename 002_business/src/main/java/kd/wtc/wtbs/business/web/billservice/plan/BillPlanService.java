/*
 * Resolves rules from a rule engine for each attendance file and its plans, limited to plans whose
 * rule association is set to the engine rule set. getRuleDyInEngine gathers plan ids and asks
 * PlanRuleEngineHelper which plans use the engine. It then builds one request per file and engine
 * plan through getPlanIdAndRuleEnginePolicy, drops incomplete requests, and sends the rest to
 * PlanRuleEngineService in one batch. The reply is padded with empty placeholder outputs for
 * requested plans the engine did not answer, so every requested engine plan appears in the result.
 */
package kd.wtc.wtbs.business.web.billservice.plan;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.web.applybill.ruleengine.PlanRuleEngineHelper;
import kd.wtc.wtbs.business.web.applybill.ruleengine.PlanRuleEngineService;
import kd.wtc.wtbs.common.constants.engine.EngineRuleSetEnum;
import kd.wtc.wtbs.common.enums.bill.PlanSceneEnum;
import kd.wtc.wtbs.common.model.bill.PlanRuleEngineInParam;
import kd.wtc.wtbs.common.model.bill.PlanRuleEngineOutParam;

public class BillPlanService {

    private static final Log LOG = LogFactory.getLog(BillPlanService.class);

    /**
     * 业务入口
     *
     * @param attFileBoIdAndPlanDyMap 考勤档案boId和方案
     * @param attFileBoIdAndDy        考勤档案boId和档案
     * @return 方案规则信息
     */
    public List<PlanRuleEngineOutParam> getRuleDyInEngine(Map<Long, List<DynamicObject>> attFileBoIdAndPlanDyMap,
                                                          Map<Long, DynamicObject> attFileBoIdAndDy,
                                                          PlanSceneEnum planSceneEnum) {
        // A null or empty map returns an empty list at once, so neither the rule association query
        // nor the engine is called.
        if (CollectionUtils.isEmpty(attFileBoIdAndPlanDyMap)) {
            return Collections.emptyList();
        }
        // 查询数据
        Set<Long> planIds = new HashSet<>(16);
        // Ids are pooled in a set across all files, so a plan shared by several files is looked up
        // only once.
        for (Map.Entry<Long, List<DynamicObject>> attFileBoIdAndPlan : attFileBoIdAndPlanDyMap.entrySet()) {
            planIds.addAll(attFileBoIdAndPlan.getValue().stream()
                    .map(dynamicObject -> dynamicObject.getLong("id"))
                    .collect(Collectors.toSet()));
        }
        if (LOG.isInfoEnabled()) {
            LOG.info("BillPlanService_getRuleDyInEngine planIds.size = {}", planIds.size());
        }

        // 判断是否有规则引擎
        List<DynamicObject> ruleAssociationDyList = PlanRuleEngineHelper.getPolicyByPlanIds(planIds);
        // Only associations whose ruleset equals the engine value mark a plan. Plans with any
        // other rule set get no request and no entry in the result.
        Set<Long> needQueryEngine = Sets.newHashSetWithExpectedSize(ruleAssociationDyList.size());
        for (DynamicObject ruleAssociationDy : ruleAssociationDyList) {
            String ruleSet = ruleAssociationDy.getString("ruleset");
            if (HRStringUtils.equals(ruleSet, EngineRuleSetEnum.ENGINE.getVal())) {
                needQueryEngine.add(ruleAssociationDy.getLong("planid"));
            }
        }

        // The original list stays untouched and a copy is filtered, because the placeholder step
        // below walks the unfiltered requests.
        List<PlanRuleEngineInParam> planIdAndRuleEnginePolicyOri = getPlanIdAndRuleEnginePolicy(attFileBoIdAndPlanDyMap, attFileBoIdAndDy, needQueryEngine);
        List<PlanRuleEngineInParam> planIdAndRuleEnginePolicy = new ArrayList<>(planIdAndRuleEnginePolicyOri.size());
        planIdAndRuleEnginePolicy.addAll(planIdAndRuleEnginePolicyOri);
        LOG.info("BillPlanService.getRuleDyInEngine planSceneEnum = {},planIdAndRuleEnginePolicy.size = {}",
                planSceneEnum, planIdAndRuleEnginePolicy.size());
        // A request is dropped when its file, date or plan is missing. The file is null when a
        // boId in the plan map has no entry in attFileBoIdAndDy. All three checks run before
        // removal, so each missing field is logged.
        Iterator<PlanRuleEngineInParam> iterator = planIdAndRuleEnginePolicy.iterator();
        while (iterator.hasNext()) {
            final PlanRuleEngineInParam planRuleEngineInParam = iterator.next();
            final DynamicObject attFile = planRuleEngineInParam.getAttFile();
            final Date date = planRuleEngineInParam.getDate();
            final DynamicObject plan = planRuleEngineInParam.getPlan();
            boolean paramCheck = true;
            if (attFile == null) {
                LOG.info("BillPlanService.getRuleDyInEngine attFile is null");
                paramCheck = false;
            }
            if (date == null) {
                LOG.info("BillPlanService.getRuleDyInEngine date is null");
                paramCheck = false;
            }
            if (plan == null) {
                LOG.info("BillPlanService.getRuleDyInEngine plan is null");
                paramCheck = false;
            }
            if (!paramCheck) {
                iterator.remove();
            }
        }
        LOG.info("BillPlanService.getRuleDyInEngine after filter planSceneEnum = {},planIdAndRuleEnginePolicy.size = {}",
                planSceneEnum, planIdAndRuleEnginePolicy.size());
        List<PlanRuleEngineOutParam> planRuleEngineOutParams = PlanRuleEngineService.getInstance().batchCallRuleEngine(planSceneEnum, planIdAndRuleEnginePolicy);
        // A null reply from the batch call counts as no answers, so every request falls through to
        // a placeholder below.
        planRuleEngineOutParams = planRuleEngineOutParams == null ? Collections.emptyList() : planRuleEngineOutParams;
        LOG.info("BillPlanService.getRuleDyInEngine planRuleEngineOutParams.size = {}", planRuleEngineOutParams.size());

        // Null or empty rule lists are set to an empty list, so callers can iterate rules without
        // a null check.
        for (PlanRuleEngineOutParam planRuleEngineOutParam : planRuleEngineOutParams) {
            if (CollectionUtils.isEmpty(planRuleEngineOutParam.getRules())) {
                planRuleEngineOutParam.setRules(Collections.emptyList());
                LOG.info("BillPlanService.getRuleDyInEngine rules is empty = {}",
                        CollectionUtils.isEmpty(planRuleEngineOutParam.getRules()));
            }
        }
        // Matching is by plan primary key only, not by file. If the engine answers plan 7 for one
        // file, requests for plan 7 from other files count as matched too. Because the original
        // list is walked, requests dropped for a missing file still get a placeholder when
        // unmatched, and a plan unmatched for two files yields two placeholders. For example,
        // requests for plans 1 and 2 with an answer only for plan 1 give [placeholder for 2,
        // answer for 1].
        List<PlanRuleEngineOutParam> planRuleEngineOutParamsResult = new ArrayList<>(10);
        for (PlanRuleEngineInParam planRuleEngineInParam : planIdAndRuleEnginePolicyOri) {
            Object requestPkValue = planRuleEngineInParam.getPlan().getPkValue();
            boolean match = false;
            for (PlanRuleEngineOutParam planRuleEngineOutParam : planRuleEngineOutParams) {
                Object pkValue = planRuleEngineOutParam.getPlan().getPkValue();
                if (requestPkValue.equals(pkValue)) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                LOG.info("BillPlanService.getRuleDyInEngine do new planRuleEngineOutParam self planPkId = {}", requestPkValue);
                PlanRuleEngineOutParam outParam = new PlanRuleEngineOutParam();
                // A placeholder carries the plan with no single rule and an empty rule list, the
                // same shape as a normalised empty engine answer.
                outParam.setRule(null);
                outParam.setRules(Collections.emptyList());
                outParam.setPlan(planRuleEngineInParam.getPlan());
                planRuleEngineOutParamsResult.add(outParam);
            }
        }
        LOG.info("BillPlanService.getRuleDyInEngine planRuleEngineOutParamsSelf.size={}", planRuleEngineOutParamsResult.size());
        planRuleEngineOutParamsResult.addAll(planRuleEngineOutParams);
        return planRuleEngineOutParamsResult;
    }

    /**
     * Builds one request per pair of file and plan, keeping only plans in needQueryEngine, in the
     * map's iteration order. Each request is stamped with the current time, so rules are evaluated
     * as of the call.
     */
    private List<PlanRuleEngineInParam> getPlanIdAndRuleEnginePolicy(Map<Long, List<DynamicObject>> attFileBoIdAndPlanDyMap,
                                                                     Map<Long, DynamicObject> attFileBoIdAndDy,
                                                                     Set<Long> needQueryEngine) {
        List<PlanRuleEngineInParam> result = Lists.newArrayListWithExpectedSize(10);
        for (Map.Entry<Long, List<DynamicObject>> attFileBoIdAndPlanDy : attFileBoIdAndPlanDyMap.entrySet()) {
            Long attFileBoId = attFileBoIdAndPlanDy.getKey();
            List<DynamicObject> planDyList = attFileBoIdAndPlanDy.getValue();
            for (DynamicObject planDy : planDyList) {
                if (needQueryEngine.contains(planDy.getLong("id"))) {
                    PlanRuleEngineInParam planRuleEngineInParam = new PlanRuleEngineInParam();
                    // This is null when attFileBoIdAndDy lacks the boId; the caller removes such
                    // requests.
                    planRuleEngineInParam.setAttFile(attFileBoIdAndDy.get(attFileBoId));
                    planRuleEngineInParam.setPlan(planDy);
                    planRuleEngineInParam.setDate(new Date());
                    result.add(planRuleEngineInParam);
                }
            }
        }
        return result;
    }

}
