/*
 * Holds one matched calculation rule together with the attendance-file version it was matched for,
 * two type ids and a description string. It is a plain holder with paired getters and setters and
 * no checks, so any field may stay null or zero until a caller sets it.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 匹配的计算规则
 */
public class MatchRuleCal {
    private DynamicObject attFileVersionDy;

    /**
     * Primitive long, so an unset id reads as 0 rather than null; the same holds for ruleCalTypeId
     * below.
     */
    private long needMatchTypeId;
    private long ruleCalTypeId;
    private String calCulDes;
    /**
     * Has no access modifier, so classes in this package can read and write it directly without
     * going through the setter.
     */
    DynamicObject matchRuleCalDy;

    public DynamicObject getAttFileVersionDy() {
        return attFileVersionDy;
    }

    public void setAttFileVersionDy(DynamicObject attFileVersionDy) {
        this.attFileVersionDy = attFileVersionDy;
    }

    public String getCalCulDes() {
        return calCulDes;
    }

    public void setCalCulDes(String calCulDes) {
        this.calCulDes = calCulDes;
    }

    public long getNeedMatchTypeId() {
        return needMatchTypeId;
    }

    public void setNeedMatchTypeId(long needMatchTypeId) {
        this.needMatchTypeId = needMatchTypeId;
    }

    public long getRuleCalTypeId() {
        return ruleCalTypeId;
    }

    public void setRuleCalTypeId(long ruleCalTypeId) {
        this.ruleCalTypeId = ruleCalTypeId;
    }

    public DynamicObject getMatchRuleCalDy() {
        return matchRuleCalDy;
    }

    public void setMatchRuleCalDy(DynamicObject matchRuleCalDy) {
        this.matchRuleCalDy = matchRuleCalDy;
    }
}
