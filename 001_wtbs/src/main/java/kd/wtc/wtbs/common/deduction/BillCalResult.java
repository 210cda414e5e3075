/*
 * Wraps the outcome of a batch calculation: a map from long keys to failure messages, plus the
 * list of calculated items of type T. Setters return the object so both parts can be set in one
 * chain. Neither field starts with a value, so getters return null until set.
 */
package kd.wtc.wtbs.common.deduction;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 批量计算结果
 */
public class BillCalResult<T> implements Serializable {

    private static final long serialVersionUID = 7098964351530874549L;

    private Map<Long, String> failAttFileMap;

    private List<T> calcBillApplies;

    public Map<Long, String> getFailAttFileMap() {
        return failAttFileMap;
    }

    public List<T> getCalcBillApplies() {
        return calcBillApplies;
    }

    public BillCalResult setFailAttFileMap(Map<Long, String> failAttFileMap) {
        this.failAttFileMap = failAttFileMap;
        return this;
    }

    public BillCalResult setCalcBillApplies(List<T> calcBillApplies) {
        this.calcBillApplies = calcBillApplies;
        return this;
    }
}
