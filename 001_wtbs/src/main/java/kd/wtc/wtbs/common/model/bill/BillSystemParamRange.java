/*
 * Holds a count and a unit string for a configured time range. range is an int that defaults to 0,
 * and unit is null until set.
 */
package kd.wtc.wtbs.common.model.bill;

import java.io.Serializable;

/**
 * 单据系统参数中配置的时间范围：数量与单位（year / month / day）
 */
public class BillSystemParamRange implements Serializable {

    private static final long serialVersionUID = 3866127450917723018L;

    private int range;
    private String unit;

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
