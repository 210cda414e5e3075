/*
 * Maps each button statistic type between a string value and an int code, and both lookups fall
 * back to DAY when nothing matches.
 */
package kd.wtc.wtbs.common.enums.wtctimerange;

import kd.bos.dataentity.utils.StringUtils;

/**
 * 按钮统计类型枚举
 *
 */
public enum WtcTimeRangeBtnTypeEnum {

    HALF_UP("0", 0),

    HALF_DOWN("1", 1),

    DAY("2", 2),

    CUSTOM("3", 3)
    ;

    public final String value;
    public final int code;

    WtcTimeRangeBtnTypeEnum(String value, int code) {
        this.value = value;
        this.code = code;
    }

    public static int getCodeByValue(String value) {
        for (WtcTimeRangeBtnTypeEnum wtcEnum : WtcTimeRangeBtnTypeEnum.values()) {
            if (StringUtils.equals(value, wtcEnum.value)) {
                return wtcEnum.code;
            }
        }
        // A value that matches no constant, such as "9", returns DAY's code 2.
        return DAY.code;
    }

    public static String getValueByCode(int code) {
        for (WtcTimeRangeBtnTypeEnum wtcEnum : WtcTimeRangeBtnTypeEnum.values()) {
            if (code == wtcEnum.code) {
                return wtcEnum.value;
            }
        }
        // A code that matches no constant, such as 7, returns DAY's value "2".
        return DAY.value;
    }
}
