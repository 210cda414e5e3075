/*
 * Gives each plan kind its entity number, the key of the plan field that holds its rule, and the
 * UnifyRuleEnum used to read that rule. It is the step between UnifyBillEnum and the rule-level
 * enums.
 */
package kd.wtc.wtbs.common.enums.bill.unify;

/**
 * @description : <启用了统一单据的方案枚举类>
 */
public enum UnifyPlanEnum {
    //加班
    OT("wtp_otplan","overworkrule",UnifyRuleEnum.OT),
    //休假
    VP("wtp_vacationplan","varule",UnifyRuleEnum.VP),
    //出差
    TP("wtp_taplan","triprule",UnifyRuleEnum.TP)
    ;

    private final String entityNumber;
    private final String fieldRuleInPlan;

    private final UnifyRuleEnum ruleEnum;

    UnifyPlanEnum(String entityNumber, String fieldRuleInPlan, UnifyRuleEnum ruleEnum) {
        this.entityNumber = entityNumber;
        this.fieldRuleInPlan = fieldRuleInPlan;
        this.ruleEnum = ruleEnum;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public String getFieldRuleInPlan() {
        return fieldRuleInPlan;
    }

    public UnifyRuleEnum getRuleEnum() {
        return ruleEnum;
    }
}
