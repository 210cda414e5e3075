/*
 * Shares data that several bill checks use: the query date range, maps from attendance-file BO id
 * to person BO id and to file version, and the schedule-engine output list. The maps and the list
 * are null until set.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.model.bill.PlanRuleEngineOutParam;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 单据公用校验信息
 */
public class UnifyBillCommonInfo {
    /**
     * 需要查询的日期最小值
     */
    private Date minDate;

    /**
     * 需要查询的日期最大值
     */
    private Date maxDate;

    /**
     * 考勤档案BoId -> 人员BoId
     */
    private Map<Long, Long> attFileBoIdAndPersonBoId;

    /**
     * 考勤档案BoId -> 考勤档案版本DY
     */
    private Map<Long, DynamicObject> attFileBoIdAndDy;

    /**
     * 排班引擎计算结果
     */
    private List<PlanRuleEngineOutParam> planRuleEngineOutParam;

    /**
     * The bounds start inverted: minDate is the latest end date and maxDate the earliest. If
     * callers narrow them by keeping the smaller and the larger of each candidate date, the first
     * real date replaces both. Before any update minDate lies after maxDate, so a range built
     * directly from them would be empty.
     */
    public UnifyBillCommonInfo() {
        this.minDate = WTCDateUtils.getMaxEndDate();
        this.maxDate = WTCDateUtils.getMinEndDate();
    }

    public Date getMinDate() {
        return minDate;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public Map<Long, Long> getAttFileBoIdAndPersonBoId() {
        return attFileBoIdAndPersonBoId;
    }

    public void setAttFileBoIdAndPersonBoId(Map<Long, Long> attFileBoIdAndPersonBoId) {
        this.attFileBoIdAndPersonBoId = attFileBoIdAndPersonBoId;
    }

    public Map<Long, DynamicObject> getAttFileBoIdAndDy() {
        return attFileBoIdAndDy;
    }

    public void setAttFileBoIdAndDy(Map<Long, DynamicObject> attFileBoIdAndDy) {
        this.attFileBoIdAndDy = attFileBoIdAndDy;
    }

    public List<PlanRuleEngineOutParam> getPlanRuleEngineOutParam() {
        return planRuleEngineOutParam;
    }

    public void setPlanRuleEngineOutParam(List<PlanRuleEngineOutParam> planRuleEngineOutParam) {
        this.planRuleEngineOutParam = planRuleEngineOutParam;
    }
}
