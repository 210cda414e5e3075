/*
 * A single constant whose getValue returns the field key of a shift's name.
 */
package kd.wtc.wtbs.common.enums;

/**
 * 班次相关字段标识
 */
public enum ShiftEnum {

    NAME("name");

    private final String value;

    ShiftEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
