/*
 * Holds one time amount in both hours and days, plus a unit code that decides which of the two is
 * primary. The unit "A" makes the day value primary; any other unit makes the hour value primary.
 * getTimeByUnit, getOtherTime and getDesc all branch on that same test. The plus methods build
 * running totals by summing both figures into this object, whatever its unit, so a total can start
 * from a zero-valued instance.
 */
package kd.wtc.wtbs.common.model.bill;

import java.io.Serializable;
import java.math.BigDecimal;

import kd.bos.dataentity.resource.ResManager;
import kd.hr.hbp.common.util.HRStringUtils;

public class BillApplyTimeResult implements Serializable {
    private static final long serialVersionUID = -2548429906043797109L;

    private String unit;
    private BigDecimal valHour;
    private BigDecimal valDay;

    public BigDecimal getTimeByUnit() {
        if (HRStringUtils.equals(this.unit, "A")) {
            return this.valDay;
        }
        return this.valHour;
    }

    public BigDecimal getOtherTime() {
        if (HRStringUtils.equals(this.unit, "A")) {
            return this.valHour;
        }
        return this.valDay;
    }

    public String getDesc() {
        // Rounds the primary value half-up to two places before the unit label is appended, e.g.
        // 7.125 days becomes "7.13" followed by the localized day label.
        String desc = getTimeByUnit().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        if (HRStringUtils.equals(this.unit, "A")) {
            desc += ResManager.loadKDString("天", "BillApplyTimeResult_0", "wtc-wtbs-common", new Object[0]);
        } else {
            desc += ResManager.loadKDString("小时", "BillApplyTimeResult_1", "wtc-wtbs-common", new Object[0]);
        }
        return desc;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getValHour() {
        return valHour;
    }

    public void setValHour(BigDecimal valHour) {
        this.valHour = valHour;
    }

    public BigDecimal getValDay() {
        return valDay;
    }

    public void setValDay(BigDecimal valDay) {
        this.valDay = valDay;
    }

    /**
     * Starts both amounts at zero so plus can add to them right away; unit stays unset until
     * setUnit is called.
     */
    public BillApplyTimeResult() {
        this.valHour = BigDecimal.ZERO;
        this.valDay = BigDecimal.ZERO;
    }

    public BillApplyTimeResult(String unit, BigDecimal valHour, BigDecimal valDay) {
        this.unit = unit;
        this.valHour = valHour;
        this.valDay = valDay;
    }

    /**
     * A null target is ignored. The target's unit is not compared, so its hour and day figures are
     * added as they are.
     */
    public void plus(BillApplyTimeResult target) {
        if (target != null) {
            this.setValHour(this.getValHour().add(target.getValHour()));
            this.setValDay(this.getValDay().add(target.getValDay()));
        }
    }

    public void plus(BigDecimal valHour, BigDecimal valDay) {
        this.setValHour(this.getValHour().add(valHour));
        this.setValDay(this.getValDay().add(valDay));
    }
}
