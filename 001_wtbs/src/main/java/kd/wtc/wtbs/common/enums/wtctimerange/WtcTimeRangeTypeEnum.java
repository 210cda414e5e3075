/*
 * Pairs the edit and view modes with the int values 0 and 1, which are read through value.
 */
package kd.wtc.wtbs.common.enums.wtctimerange;

/**
 * 类的描述信息：时间范围控件编辑模式枚举
 *
 */
public enum WtcTimeRangeTypeEnum {

    /**
     * 编辑
     */
    EDIT(0),

    /**
     * 查看
     */
    VIEW(1);

    public final int value;

    WtcTimeRangeTypeEnum(int value) {
        this.value = value;
    }
}
