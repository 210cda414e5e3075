/*
 * Serializable holder for a parsed condition set: the list of conditions and the expression that
 * combines them by name.
 */
package kd.wtc.wtbs.business.daterange.access;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 条件控件的条件JSON：条件列表及其组合表达式（如 "T01 and (T02 or T03)"）
 */
public class AccessDto implements Serializable {

    private static final long serialVersionUID = -3390527021475216913L;

    /**
     * The list starts empty, but setConditionList can replace it with null, so code that reads it
     * checks for null.
     */
    private List<ConditionDto> conditionList = new ArrayList<>(4);
    private String conditionExpressStr;

    public List<ConditionDto> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<ConditionDto> conditionList) {
        this.conditionList = conditionList;
    }

    public String getConditionExpressStr() {
        return conditionExpressStr;
    }

    public void setConditionExpressStr(String conditionExpressStr) {
        this.conditionExpressStr = conditionExpressStr;
    }
}
