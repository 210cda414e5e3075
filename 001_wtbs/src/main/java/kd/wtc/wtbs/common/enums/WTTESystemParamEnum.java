/*
 * Lists system switch parameters, each carrying the string key that getKey returns; nothing maps a
 * key back to its constant.
 */
package kd.wtc.wtbs.common.enums;

/**
 * describe : 系统开关参数
 */
public enum WTTESystemParamEnum {


    NEED_FREEZE("needfreeze"), SCHEDULE("schedule"), BILL("bill"), SUPPLY_ORIGINAL_CARD("supplyoriginalcard"), ADJUSTMENT_ATT_ITEM("adjustmentatteitem"),
    ATT_FILE("attefile");



    WTTESystemParamEnum(String key) {
        this.key = key;
    }

    private final String key;

    public String getKey() {
        return key;
    }
}
