/*
 * Serializable result of a rule engine call. It echoes the attFile, plan and date that were
 * evaluated, and carries a matched rule both as a single DynamicObject and as a list. Neither
 * field is derived from the other here, so whoever fills the object decides which of them are set.
 */
package kd.wtc.wtbs.common.model.bill;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 规则引擎返回值传递对象
 */
public class PlanRuleEngineOutParam implements Serializable {
    private static final long serialVersionUID = 9029608540444348235L;
    private DynamicObject attFile;
    private DynamicObject plan;
    private Date date;
    private DynamicObject rule;
    private List<DynamicObject> rules;

    public DynamicObject getAttFile() {
        return attFile;
    }

    public void setAttFile(DynamicObject attFile) {
        this.attFile = attFile;
    }

    public DynamicObject getPlan() {
        return plan;
    }

    public void setPlan(DynamicObject plan) {
        this.plan = plan;
    }

    /**
     * getRules and getRule are independent. An empty or null list says nothing about the single
     * rule, so readers should check the field they actually use.
     */
    public List<DynamicObject> getRules() {
        return rules;
    }

    public void setRules(List<DynamicObject> rules) {
        this.rules = rules;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public DynamicObject getRule() {
        return rule;
    }

    public void setRule(DynamicObject rule) {
        this.rule = rule;
    }
}
