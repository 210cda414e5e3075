/*
 * Reads the rule associations of plans from the rule-association entity. For every row whose plan
 * is in the given set, it returns only the plan id, the rule set and the policy id.
 */
package kd.wtc.wtbs.business.web.applybill.ruleengine;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.common.constants.EntityNumberWtpConst;
import kd.wtc.wtbs.common.constants.engine.RuleAssociationConstants;

/**
 * 方案与规则引擎策略的关联（wtp_ruleassociation：planid、ruleset、policyid）
 */
public class PlanRuleEngineHelper {

    private PlanRuleEngineHelper() {
    }

    public static List<DynamicObject> getPolicyByPlanIds(Set<Long> planIds) {
        // A null or empty set returns an empty list without running a query.
        if (planIds == null || planIds.isEmpty()) {
            return Collections.emptyList();
        }
        DynamicObject[] dys = new HRBaseServiceHelper(EntityNumberWtpConst.PAGE_WTP_RULEASSOCIATION).query(
                RuleAssociationConstants.FIELD_PLANID + "," + RuleAssociationConstants.FIELD_RULESET + "," + RuleAssociationConstants.FIELD_POLICYID,
                new QFilter[]{new QFilter(RuleAssociationConstants.FIELD_PLANID, "in", planIds)});
        // The query array is wrapped rather than copied, and a null result becomes an empty list,
        // so callers can always iterate.
        return dys == null ? Collections.emptyList() : Arrays.asList(dys);
    }
}
