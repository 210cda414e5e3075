/*
 * Serializable request passed to the rule engine. Its inputs are an attFile, shift, plan, date and
 * entity number, a business unit number, and optional restrictions to given rule ids and policy
 * ids. It also has slots for rules, a response map and match results. ruleBoIds and policyIdList
 * start as empty collections, so their getters return non-null values unless a setter replaces
 * them with null. Every other field starts null.
 */
package kd.wtc.wtbs.common.model.bill;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.model.evaluation.Shift;

/**
 * 规则引擎请求参数传递对象
 */
public class PlanRuleEngineRequestParam implements Serializable {
    private static final long serialVersionUID = 9029608540124348235L;
    private DynamicObject attFile;
    private Shift shift;
    private DynamicObject plan;
    private Date date;
    private String entityNumber;
    private List<DynamicObject> rule;
    private Map<String, DynamicObject> requestParamMap;
    private Map<String, Object> responseMap;
    private List<Map<String, Object>> matchResultList;
    /**
     * An initial capacity of 0 only sets the starting table size; the set still grows as ids are
     * added.
     */
    private Set<Long> ruleBoIds = new HashSet<>(0);
    /**
     * 指定的流程策略ID清单
     */
    private List<Long> policyIdList = new ArrayList<>(4);

    /**
     * 业务单元编码
     */
    private String buNumber;

    public String getBuNumber() {
        return buNumber;
    }

    public void setBuNumber(String buNumber) {
        this.buNumber = buNumber;
    }

    public DynamicObject getPlan() {
        return plan;
    }

    public void setPlan(DynamicObject plan) {
        this.plan = plan;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    /**
     * The rule list is stored and returned by reference with no copy.
     */
    public List<DynamicObject> getRule() {
        return rule;
    }

    public void setRule(List<DynamicObject> rule) {
        this.rule = rule;
    }

    /**
     * requestParamMap maps strings to DynamicObject values. responseMap and matchResultList hold
     * untyped Object values, so readers must cast what they take out.
     */
    public Map<String, DynamicObject> getRequestParamMap() {
        return requestParamMap;
    }

    public void setRequestParamMap(Map<String, DynamicObject> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public Map<String, Object> getResponseMap() {
        return responseMap;
    }

    public void setResponseMap(Map<String, Object> responseMap) {
        this.responseMap = responseMap;
    }

    public List<Map<String, Object>> getMatchResultList() {
        return matchResultList;
    }

    public void setMatchResultList(List<Map<String, Object>> matchResultList) {
        this.matchResultList = matchResultList;
    }

    /**
     * Returns the live list, so callers can add policy ids directly without calling the setter.
     */
    public List<Long> getPolicyIdList() {
        return policyIdList;
    }

    /**
     * Passing null here replaces the empty default list, after which getPolicyIdList returns null.
     */
    public void setPolicyIdList(List<Long> policyIdList) {
        this.policyIdList = policyIdList;
    }

    public DynamicObject getAttFile() {
        return attFile;
    }

    public void setAttFile(DynamicObject attFile) {
        this.attFile = attFile;
    }

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }

    public Set<Long> getRuleBoIds() {
        return ruleBoIds;
    }

    /**
     * Passing null here replaces the empty default set, after which getRuleBoIds returns null.
     */
    public void setRuleBoIds(Set<Long> ruleBoIds) {
        this.ruleBoIds = ruleBoIds;
    }
}
