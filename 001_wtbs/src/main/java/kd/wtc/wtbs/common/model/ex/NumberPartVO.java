/*
 * Holds a numeric range as a begin value, an end value and one boolean flag for each end. Nothing
 * here compares the bounds or checks that begin is not greater than end.
 */
package kd.wtc.wtbs.common.model.ex;

/**
 * <strong>功能说明:</strong>
 * <p>封装数值区间的VO</p>
 */
public class NumberPartVO {

    /**
     * Both bounds start as Integer 0 rather than null, so an instance built with the no-argument
     * constructor holds a 0-to-0 range. The setters and the four-argument constructor can still
     * store null.
     */
    private Number numberBegin = 0;
    private Number numberEnd = 0;
    /**
     * Both flags stay false until a setter or the four-argument constructor sets them.
     */
    private boolean leftInterval;
    private boolean rightInterval;

    public NumberPartVO( ) {
    }

    public NumberPartVO( Number numberBegin, Number numberEnd, boolean leftInterval, boolean rightInterval ) {
        this.numberBegin = numberBegin;
        this.numberEnd = numberEnd;
        this.leftInterval = leftInterval;
        this.rightInterval = rightInterval;
    }

    public Number getNumberBegin() {
        return numberBegin;
    }
    public void setNumberBegin(Number numberBegin) {
        this.numberBegin = numberBegin;
    }
    public Number getNumberEnd() {
        return numberEnd;
    }
    public void setNumberEnd(Number numberEnd) {
        this.numberEnd = numberEnd;
    }
    public boolean getLeftInterval() {
        return leftInterval;
    }
    public void setLeftInterval(boolean leftInterval) {
        this.leftInterval = leftInterval;
    }
    public boolean getRightInterval() {
        return rightInterval;
    }
    public void setRightInterval(boolean rightInterval) {
        this.rightInterval = rightInterval;
    }
}
