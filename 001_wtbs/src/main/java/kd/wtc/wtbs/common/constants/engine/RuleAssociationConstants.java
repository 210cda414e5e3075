/*
 * Field names that link a rule group to its plan, rule set and policy.
 */
package kd.wtc.wtbs.common.constants.engine;

/**
 * @Description 规则组对象关联关系公共常量类
 */
public interface RuleAssociationConstants {

    String FIELD_PLANID = "planid";

    String FIELD_RULESET ="ruleset";

    String FIELD_POLICYID = "policyid";

}
