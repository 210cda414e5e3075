/*
 * Serializable holder for period system parameters: a cult flag, a settle type, a belong type and
 * a custom belong day, each set and read through plain accessors with no validation.
 */
package kd.wtc.wtbs.wtp.model.perattperiod;

import java.io.Serializable;

/**
 * description: 期间  系统参数
 *
 */
public class PerAttPeriodSysParamVo implements Serializable {

    /**
     * A fixed UID stops deserialization from failing on a recomputed default when the class is
     * recompiled.
     */
    private static final long serialVersionUID = 5127247488858342864L;

    /**
     * Primitive, so it starts false; its accessors are named isCult and setCult rather than
     * getIsCult.
     */
    private boolean isCult;
    /**
     * Reference type, so it reads as null until set.
     */
    private String settleType;
    private String belongType;
    /**
     * Primitive int, so an unset value reads as 0, not null.
     */
    private int belongCustomDay;

    public boolean isCult() {
        return isCult;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setCult(boolean cult) {
        isCult = cult;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getBelongType() {
        return belongType;
    }

    public void setBelongType(String belongType) {
        this.belongType = belongType;
    }

    public int getBelongCustomDay() {
        return belongCustomDay;
    }

    public void setBelongCustomDay(int belongCustomDay) {
        this.belongCustomDay = belongCustomDay;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null type prints as 'null'.
        return "PerAttPeriodSysParamVo{" +
                "isCult=" + isCult +
                ", settleType='" + settleType + '\'' +
                ", belongType='" + belongType + '\'' +
                ", belongCustomDay=" + belongCustomDay +
                '}';
    }
}
