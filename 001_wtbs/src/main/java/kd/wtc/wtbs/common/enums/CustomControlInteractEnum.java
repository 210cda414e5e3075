/*
 * Pairs each interaction event with the string sent to the control; DATE_DATA's string is the
 * camel-case dateData.
 */
package kd.wtc.wtbs.common.enums;

/**
 * 自定义控件交互事件
 */
public enum CustomControlInteractEnum {

    INIT("init"),
    DATE_DATA("dateData");

    private final String event;

    CustomControlInteractEnum(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
