/*
 * Lists five control event names, one per constant, each carried as the string in value.
 */
package kd.wtc.wtbs.common.enums.wtctimerange;

/**
 * 类的描述信息：时间范围控件事件枚举
 *
 */
public enum WtcTimeRangeEventEnum {

    INIT("init"),
    BTN_CLICK("btnClick"),
    DATE_RANGE("dateRange"),
    GET_DATA("getData"),
    RANGE_CHANGE("rangeChange");

    public final String value;

    WtcTimeRangeEventEnum(String value) {
        this.value = value;
    }
}
