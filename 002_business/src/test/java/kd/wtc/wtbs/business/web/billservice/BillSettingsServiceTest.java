/*
 * Tests three bill-settings services on the rows ApplyBillTestData.load stores: the
 * maximum-advance check of BillBaseSetService, the rule-engine lookup of BillPlanService, and the
 * rules and types TpAutoOperator finds for each file. The engine tests link a plan to a brm_policy
 * row through a wtp_ruleassociation row with ruleset 2. Each rule entry either matches on a file
 * id or has no condition. Its result is a rule business id that resolves to a stored rule version.
 */
package kd.wtc.wtbs.business.web.billservice;

import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.ATTFILE_BO;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.PLAN;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.RULE_BO;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.d;
import static kd.wtc.wtbs.business.web.applybill.ApplyBillTestData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.stub.Store;
import kd.wtc.wtbs.business.web.applybill.ApplyBillTestData;
import kd.wtc.wtbs.business.web.applybill.operatecore.tp.TpAutoOperator;
import kd.wtc.wtbs.business.web.billservice.baseset.BillBaseSetService;
import kd.wtc.wtbs.business.web.billservice.plan.BillPlanService;
import kd.wtc.wtbs.common.enums.bill.PlanSceneEnum;
import kd.wtc.wtbs.common.model.bill.PlanRuleEngineOutParam;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillInfoContext;
import kd.wtc.wtbs.common.model.billservice.BillServiceBaseSetInfo;
import kd.wtc.wtbs.common.model.billservice.BillServiceMaxAdvLimitResp;

public class BillSettingsServiceTest {

    /**
     * Id of the plan built and linked to the engine in ruleEngineGivesTheRuleOfAnEnginePlan.
     */
    private static final long ENGINE_PLAN = 1310L;

    @Before
    public void setUp() {
        ApplyBillTestData.load();
    }

    /**
     * The row carries the flag, unit A and limit 5, and the info carries the names of those three
     * fields, so the service reads the values by name. The check date is now plus daysAhead days.
     */
    private static BillServiceBaseSetInfo advance(int daysAhead) {
        DynamicObject baseSet = row("wtp_travelmeter", "id", 1L, "islateadvanceapple", Boolean.TRUE, "lateadvanceunit", "A",
                "lateadvancenumber", 5);
        BillServiceBaseSetInfo info = new BillServiceBaseSetInfo();
        info.setBaseSetDy(baseSet);
        info.setAttFileBoId(ATTFILE_BO);
        // The long literal keeps the product in long. For example, 25 × 86400000 = 2,160,000,000
        // would overflow int.
        info.setCheckDate(new Date(System.currentTimeMillis() + daysAhead * 86400000L));
        info.setIsMaxAdvanceCrl("islateadvanceapple");
        info.setMaxAdvanceUnit("lateadvanceunit");
        info.setMaxAdvanceNum("lateadvancenumber");
        return info;
    }

    // B12: the maximum advance in natural days: 3 days ahead passes a 5-day limit, 10 days ahead does not
    @Test
    public void maximumAdvanceInDays() {
        // One response per info, in order. 3 days ahead is within the limit of 5 and 10 days is
        // beyond it, and the failing response carries the limit and its unit.
        List<BillServiceMaxAdvLimitResp> resps = new BillBaseSetService(Arrays.asList(advance(3), advance(10))).passMaxAdvance();
        assertTrue(resps.get(0).isPassCheck());
        assertFalse(resps.get(1).isPassCheck());
        assertEquals(Integer.valueOf(5), resps.get(1).getMaxLimitNum());
        assertEquals("A", resps.get(1).getMaxLimitUnit());
    }

    // B12: a plan set to the rule engine gets the rule its policy gives; a plan set directly gets nothing here
    @Test
    public void ruleEngineGivesTheRuleOfAnEnginePlan() {
        // Links ENGINE_PLAN to policy 2000; PLAN gets no association in this test.
        Store.put(row("wtp_ruleassociation", "planid", ENGINE_PLAN, "ruleset", "2", "policyid", 2000L));
        DynamicObject policy = row("brm_policy", "id", 2000L, "scene", PlanSceneEnum.TP.getSceneNumber());
        // One rule entry: when param attfile equals ATTFILE_BO, the result is RULE_BO. Both values
        // are stored as strings.
        DynamicObject ruleRow = policy.getDynamicObjectCollection("ruleentry").addNew();
        ruleRow.set("param", "attfile");
        ruleRow.set("value", String.valueOf(ATTFILE_BO));
        ruleRow.set("result", String.valueOf(RULE_BO));
        Store.put(policy);
        DynamicObject enginePlan = row("wtp_taplan", "id", ENGINE_PLAN);
        DynamicObject directPlan = row("wtp_taplan", "id", PLAN);
        DynamicObject attFile = row("wtp_attfilebase", "id", ApplyBillTestData.VERSION_2, "boid", ATTFILE_BO);

        // Both plans are offered for the file, with file version VERSION_2. Only the linked plan
        // yields an output, and RULE_BO resolves to rule 1401.
        List<PlanRuleEngineOutParam> out = new BillPlanService().getRuleDyInEngine(
                Collections.singletonMap(ATTFILE_BO, Arrays.asList(enginePlan, directPlan)),
                Collections.singletonMap(ATTFILE_BO, attFile), PlanSceneEnum.TP);
        assertEquals(1, out.size());
        assertEquals(ENGINE_PLAN, out.get(0).getPlan().getLong("id"));
        assertEquals(1401L, out.get(0).getRule().getLong("id"));
    }

    @Test
    public void planOfTheFileUsesTheRuleTheEngineGives() {
        // Policy 2001 has a single entry with only a result, 1410, and no param, so it applies to
        // the file without a condition.
        Store.put(row("wtp_ruleassociation", "planid", PLAN, "ruleset", "2", "policyid", 2001L));
        DynamicObject policy = row("brm_policy", "id", 2001L, "scene", PlanSceneEnum.TP.getSceneNumber());
        policy.getDynamicObjectCollection("ruleentry").addNew().set("result", "1410");
        Store.put(policy);
        // Rule version 1411 of business id 1410 is valid over a range wide enough to cover the
        // run. It has one entry for travel type 1501.
        DynamicObject rule = row("wtp_tarvelrule", "id", 1411L, "boid", 1410L, "bsed", ApplyBillTestData.d("2020-01-01"),
                "bsled", ApplyBillTestData.d("2999-12-31"));
        rule.getDynamicObjectCollection("entryentity").addNew().set("traveltype", row("wtbd_traveltype", "id", 1501L));
        Store.put(rule);
        // The context holds one init entry for ATTFILE_BO with app wtam. The rule comes from the
        // plan's engine result, and the type comes from that rule's entry.
        TpAutoOperator operator = new TpAutoOperator(new UnifyBillInfoContext(Collections.singletonList(
                new UnifyBillApplyInitInfo(0L, ATTFILE_BO, Collections.emptyList())), new UnifyBillApplyAttr("wtam", null)));
        assertEquals(1411L, operator.getAllRule(ATTFILE_BO).get(0).getLong("id"));
        assertEquals(1501L, operator.getAllType(ATTFILE_BO).get(0).getLong("id"));
    }

    @Test
    public void eachFileGetsTheRuleTheEngineGivesForIt() {
        Store.put(row("wtp_ruleassociation", "planid", PLAN, "ruleset", "2", "policyid", 2002L));
        DynamicObject policy = row("brm_policy", "id", 2002L, "scene", PlanSceneEnum.TP.getSceneNumber());
        // Two conditional entries on one policy: ATTFILE_BO maps to RULE_BO, and file 5200 maps to
        // 1410.
        for (long file : new long[]{ATTFILE_BO, 5200L}) {
            DynamicObject ruleRow = policy.getDynamicObjectCollection("ruleentry").addNew();
            ruleRow.set("param", "attfile");
            ruleRow.set("value", String.valueOf(file));
            ruleRow.set("result", String.valueOf(file == ATTFILE_BO ? RULE_BO : 1410L));
        }
        // File 5200 needs a current version and a wtp_tpschedule row that ties it to PLAN over the
        // whole range. Store.find reads plan PLAN from the loaded rows.
        Store.put(policy, row("wtp_tarvelrule", "id", 1411L, "boid", 1410L, "bsed", d("2020-01-01"), "bsled", d("2999-12-31")),
                row("wtp_attfilebase", "id", 5201L, "boid", 5200L, "bsed", d("2026-01-01"), "bsled", d("2999-12-31"), "iscurrentversion", Boolean.TRUE),
                row("wtp_tpschedule", "attfile", 5200L, "plan", Store.find("wtp_taplan", PLAN), "startdate", d("2026-01-01"), "enddate", d("2999-12-31")));
        // Init entries 0 and 1 name the two files. Each file gets its own rule from the one shared
        // plan: 1401 and 1411.
        TpAutoOperator operator = new TpAutoOperator(new UnifyBillInfoContext(Arrays.asList(new UnifyBillApplyInitInfo(0L, ATTFILE_BO,
                Collections.emptyList()), new UnifyBillApplyInitInfo(1L, 5200L, Collections.emptyList())), new UnifyBillApplyAttr("wtam", null)));
        assertEquals(1401L, operator.getAllRule(ATTFILE_BO).get(0).getLong("id"));
        assertEquals(1411L, operator.getAllRule(5200L).get(0).getLong("id"));
    }
}
