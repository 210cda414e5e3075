/*
 * Carries two int counts, one required and one actual, as a serialisable pair with plain
 * accessors.
 */
package kd.wtc.wtbs.common.model.sign;

import java.io.Serializable;

public class SignCardDailyResp implements Serializable {
    private static final long serialVersionUID = 1089820883067943261L;
    //必须签到次数
    private int mustSignCount;

    //实际签到次数
    private int actualSignCount;

    public int getMustSignCount() {
        return mustSignCount;
    }

    public void setMustSignCount(int mustSignCount) {
        this.mustSignCount = mustSignCount;
    }

    /**
     * Both counts start at 0. Nothing keeps actualSignCount within mustSignCount or non-negative.
     */
    public int getActualSignCount() {
        return actualSignCount;
    }

    public void setActualSignCount(int actualSignCount) {
        this.actualSignCount = actualSignCount;
    }
}
