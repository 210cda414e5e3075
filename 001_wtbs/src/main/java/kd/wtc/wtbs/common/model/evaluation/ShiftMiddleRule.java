/*
 * Stores a shift middle-point rule: a reference date, a middle point, and full-day amounts in days
 * and in hours, from which the half-day getters derive their values.
 */
package kd.wtc.wtbs.common.model.evaluation;

import java.io.Serializable;
import java.math.BigDecimal;

import kd.wtc.wtbs.common.model.shift.RefDateType;

public class ShiftMiddleRule implements Serializable {
    private static final long serialVersionUID = 7456640337223357915L;

    private RefDateType middleRefDate;
    private int middlepoint;
    private BigDecimal allday;
    private BigDecimal alldayhour;
    private BigDecimal halfday;
    private BigDecimal halfdayhour;

    public int getMiddlepoint() {
        return middlepoint;
    }

    public void setMiddlepoint(int middlepoint) {
        this.middlepoint = middlepoint;
    }

    public BigDecimal getAllday() {
        return allday;
    }

    public void setAllday(BigDecimal allday) {
        this.allday = allday;
    }

    public BigDecimal getAlldayhour() {
        return alldayhour;
    }

    public void setAlldayhour(BigDecimal alldayhour) {
        this.alldayhour = alldayhour;
    }

    /**
     * Halves allday instead of reading the halfday field; setHalfday writes that field, but only
     * toString reads it. For example, allday 1 gives 0.5 and 7.5 gives 3.75. Halving always yields
     * a terminating decimal, so divide needs no rounding mode. A null allday throws
     * NullPointerException.
     */
    public BigDecimal getHalfday() {
        return allday.divide(new BigDecimal(2));
    }

    public void setHalfday(BigDecimal halfday) {
        this.halfday = halfday;
    }

    /**
     * Halves alldayhour in the same way, so 8 gives 4; the halfdayhour field is not consulted.
     */
    public BigDecimal getHalfdayhour() {
        return alldayhour.divide(new BigDecimal(2));
    }

    public void setHalfdayhour(BigDecimal halfdayhour) {
        this.halfdayhour = halfdayhour;
    }

    public RefDateType getMiddleRefDate() {
        return middleRefDate;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public ShiftMiddleRule setMiddleRefDate(RefDateType middleRefDate) {
        this.middleRefDate = middleRefDate;
        return this;
    }

    @Override
    public String toString() {
        // Prints the stored halfday and halfdayhour fields, which can differ from the values the
        // halving getters return.
        return "ShiftMiddleRule{" +
                "middleRefDate=" + middleRefDate +
                ", middlepoint=" + middlepoint +
                ", allday=" + allday +
                ", alldayhour=" + alldayhour +
                ", halfday=" + halfday +
                ", halfdayhour=" + halfdayhour +
                '}';
    }
}
