// Stand-in for the host platform (not part of the product): the rule engine call. Policies are rows of brm_policy
// in the stand-in store; each has an entry "ruleentry" of (param, value, result) and the first entry whose input
// param equals the value (an entry with no param always matches) gives the policy's result.
package kd.bos.ext.hr.ruleengine.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class RuleEngineCallUtil {

    /**
     * @return one map per policy that gave a result: policyId, result
     */
    public static List<Map<String, Object>> callRuleEngine(String sceneNumber, List<Long> policyIds, Map<String, Object> input) {
        if (policyIds == null || policyIds.isEmpty()) {
            return Collections.emptyList();
        }
        DynamicObject[] policies = new HRBaseServiceHelper("brm_policy").loadDynamicObjectArray(
                new QFilter[]{new QFilter("id", "in", policyIds), new QFilter("scene", "=", sceneNumber)});
        List<Map<String, Object>> results = new ArrayList<>(policies.length);
        for (Long policyId : policyIds) {
            for (DynamicObject policy : policies) {
                if (policyId.longValue() != policy.getLong("id")) {
                    continue;
                }
                for (DynamicObject rule : policy.getDynamicObjectCollection("ruleentry")) {
                    String param = rule.getString("param");
                    boolean match = param == null || param.isEmpty()
                            || String.valueOf(input.get(param)).equals(rule.getString("value"));
                    if (match) {
                        Map<String, Object> result = new HashMap<>(4);
                        result.put("policyId", policyId);
                        result.put("result", rule.getString("result"));
                        results.add(result);
                        break;
                    }
                }
            }
        }
        return results;
    }
}
