/*
 * Resolves, for each plan, attendance file and date in a batch, the rules that a rule-engine scene
 * picks. The plan ids of the whole batch are looked up once through PlanRuleEngineHelper, and only
 * associations in the engine rule set supply the policy ids passed to the engine. Each engine
 * result is a rule business id, and the version of that rule for the input date is loaded. Outputs
 * come back in input order, one per input.
 */
package kd.wtc.wtbs.business.web.applybill.ruleengine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.ext.hr.ruleengine.utils.RuleEngineCallUtil;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.common.constants.engine.EngineRuleSetEnum;
import kd.wtc.wtbs.common.constants.engine.RuleAssociationConstants;
import kd.wtc.wtbs.common.enums.bill.PlanSceneEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.model.bill.PlanRuleEngineInParam;
import kd.wtc.wtbs.common.model.bill.PlanRuleEngineOutParam;

/**
 * 方案规则引擎调用：按方案关联的策略调用规则引擎场景，引擎结果为规则boid，取规则在该日期生效的版本
 */
public class PlanRuleEngineService {

    private static final Log LOG = LogFactory.getLog(PlanRuleEngineService.class);

    private static final PlanRuleEngineService INSTANCE = new PlanRuleEngineService();

    private PlanRuleEngineService() {
    }

    public static PlanRuleEngineService getInstance() {
        return INSTANCE;
    }

    public List<PlanRuleEngineOutParam> batchCallRuleEngine(PlanSceneEnum planSceneEnum, List<PlanRuleEngineInParam> inParams) {
        if (inParams == null || inParams.isEmpty()) {
            return Collections.emptyList();
        }
        // The rule entity comes from the first UnifyBillEnum whose plan scene matches. When none
        // matches it is null, loadRule then returns null for every result, and every output has an
        // empty rule list.
        String ruleEntity = getRuleEntity(planSceneEnum);
        Map<Long, List<Long>> planPolicyIds = new HashMap<>(16);
        List<Long> planIds = new ArrayList<>(inParams.size());
        inParams.forEach(inParam -> planIds.add(inParam.getPlan().getLong("id")));
        // The set drops duplicate plans so each plan is queried once. Inputs that share a plan
        // share its policy list.
        for (DynamicObject association : PlanRuleEngineHelper.getPolicyByPlanIds(new HashSet<>(planIds))) {
            // Associations whose rule set is not the engine value are ignored.
            if (EngineRuleSetEnum.ENGINE.getVal().equals(association.getString(RuleAssociationConstants.FIELD_RULESET))) {
                planPolicyIds.computeIfAbsent(association.getLong(RuleAssociationConstants.FIELD_PLANID), k -> new ArrayList<>(2))
                        .add(association.getLong(RuleAssociationConstants.FIELD_POLICYID));
            }
        }
        List<PlanRuleEngineOutParam> result = new ArrayList<>(inParams.size());
        for (PlanRuleEngineInParam inParam : inParams) {
            long planId = inParam.getPlan().getLong("id");
            // A plan without engine associations still calls the engine, with an empty policy
            // list.
            List<Long> policyIds = planPolicyIds.getOrDefault(planId, Collections.emptyList());
            Map<String, Object> input = new HashMap<>(4);
            input.put("plan", planId);
            // The engine receives the file's business id (boid), not its version id.
            input.put("attfile", inParam.getAttFile().getLong("boid"));
            input.put("date", inParam.getDate());
            // The engine is called once per input param, not once per plan.
            List<Map<String, Object>> engineResults = RuleEngineCallUtil.callRuleEngine(planSceneEnum.getSceneNumber(), policyIds, input);
            List<DynamicObject> rules = new ArrayList<>(2);
            for (Map<String, Object> engineResult : engineResults) {
                // A result whose rule version cannot be loaded for the date is dropped.
                DynamicObject rule = loadRule(ruleEntity, engineResult.get("result"), inParam.getDate());
                if (rule != null) {
                    rules.add(rule);
                }
            }
            PlanRuleEngineOutParam outParam = new PlanRuleEngineOutParam();
            outParam.setAttFile(inParam.getAttFile());
            outParam.setPlan(inParam.getPlan());
            outParam.setDate(inParam.getDate());
            outParam.setRules(rules);
            // rules keeps the order of the engine results, and rule is the first entry, or null
            // when nothing loaded.
            outParam.setRule(rules.isEmpty() ? null : rules.get(0));
            LOG.info("PlanRuleEngineService.batchCallRuleEngine planId={}, rules.size={}", planId, rules.size());
            result.add(outParam);
        }
        return result;
    }

    private static DynamicObject loadRule(String ruleEntity, Object ruleBoId, Date date) {
        if (ruleEntity == null || ruleBoId == null || date == null) {
            return null;
        }
        // The result is parsed through its string form, so it can arrive as either a number or a
        // string. A non-numeric value throws NumberFormatException.
        long boId = Long.parseLong(String.valueOf(ruleBoId));
        // Versions of this one boid are queried with the start of the date's day and the date
        // itself as bounds. getSeqHisDyByDate then picks the version for the date, or null.
        DynamicObject[] versions = UnifyBillCommonHelper.getAllSeqHisDys(ruleEntity, kd.wtc.wtbs.common.util.WTCDateUtils.getDayStartTime(date), date, Collections.singleton(boId));
        return UnifyBillCommonHelper.getSeqHisDyByDate(boId, date, Arrays.asList(versions));
    }

    /**
     * Scans every bill type and takes the rule entity number of the first one mapped to this
     * scene.
     */
    private static String getRuleEntity(PlanSceneEnum planSceneEnum) {
        for (UnifyBillEnum billEnum : UnifyBillEnum.values()) {
            if (billEnum.getPlanSceneEnum() == planSceneEnum) {
                return billEnum.getUnifyPlanEnum().getRuleEnum().getEntityNumber();
            }
        }
        return null;
    }
}
