/*
 * Parameters for initializing the rule engine: a begin and end date, sets of attPersonBoIds and
 * attFileBoIds, and two string-to-string maps for scene input and output parameters. Unlike the
 * other rule engine parameter classes here, it does not implement Serializable. Every field starts
 * null, and the setters store the caller's set or map by reference, so later changes to that
 * collection show through.
 */
package kd.wtc.wtbs.common.model.bill;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * 规则引擎初始化参数传递对象
 */
public class PlanRuleEngineInitParam {
    private Date beginDate;
    private Date endDate;
    private Set<Long> attPersonBoIds;
    private Set<Long> attFileBoIds;
    private Map<String, String> sceneInputParamMap;
    private Map<String, String> sceneOutputParamMap;

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Being sets, the id collections hold each id at most once, so repeated ids from the caller
     * collapse into one entry.
     */
    public Set<Long> getAttPersonBoIds() {
        return attPersonBoIds;
    }

    public void setAttPersonBoIds(Set<Long> attPersonBoIds) {
        this.attPersonBoIds = attPersonBoIds;
    }

    public Set<Long> getAttFileBoIds() {
        return attFileBoIds;
    }

    public void setAttFileBoIds(Set<Long> attFileBoIds) {
        this.attFileBoIds = attFileBoIds;
    }

    public Map<String, String> getSceneInputParamMap() {
        return sceneInputParamMap;
    }

    public void setSceneInputParamMap(Map<String, String> sceneInputParamMap) {
        this.sceneInputParamMap = sceneInputParamMap;
    }

    public Map<String, String> getSceneOutputParamMap() {
        return sceneOutputParamMap;
    }

    public void setSceneOutputParamMap(Map<String, String> sceneOutputParamMap) {
        this.sceneOutputParamMap = sceneOutputParamMap;
    }
}
