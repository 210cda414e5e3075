/*
 * Holds one rounding rule as data: a range given by lower and upper BigDecimal limits, a flag for
 * whether each end is included, a target value, and two further flags, isCirculate and
 * isOriginValue. No method here interprets these values. Whatever applies the rule must read the
 * inclusion flags to decide whether a value lying exactly on a limit falls inside the range.
 */
package kd.wtc.wtbs.common.model.evaluation;

import java.math.BigDecimal;

public class Round {

    /**
     * Limits and target are unset (null) until assigned. BigDecimal.equals treats 1.0 and 1.00 as
     * different, so boundary checks against these values need compareTo.
     */
    private BigDecimal lowerLimitValue;
    private BigDecimal upperLimitValue;
    private BigDecimal targetValue;
    private boolean isContainLower;
    private boolean isContainUpper;
    private boolean isCirculate;
    private boolean isOriginValue;

    public BigDecimal getLowerLimitValue() {
        return lowerLimitValue;
    }

    public void setLowerLimitValue(BigDecimal lowerLimitValue) {
        this.lowerLimitValue = lowerLimitValue;
    }

    public BigDecimal getUpperLimitValue() {
        return upperLimitValue;
    }

    public void setUpperLimitValue(BigDecimal upperLimitValue) {
        this.upperLimitValue = upperLimitValue;
    }

    public BigDecimal getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(BigDecimal targetValue) {
        this.targetValue = targetValue;
    }

    /**
     * Boolean accessors use "is" for reading and drop it for writing, so the bean properties are
     * containLower, containUpper, circulate and originValue.
     */
    public boolean isContainLower() {
        return isContainLower;
    }

    public void setContainLower(boolean containLower) {
        isContainLower = containLower;
    }

    public boolean isContainUpper() {
        return isContainUpper;
    }

    public void setContainUpper(boolean containUpper) {
        isContainUpper = containUpper;
    }

    public boolean isCirculate() {
        return isCirculate;
    }

    public void setCirculate(boolean circulate) {
        isCirculate = circulate;
    }

    public boolean isOriginValue() {
        return isOriginValue;
    }

    public void setOriginValue(boolean originValue) {
        isOriginValue = originValue;
    }
}
