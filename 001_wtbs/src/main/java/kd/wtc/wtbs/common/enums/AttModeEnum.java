/*
 * Lists the three attendance-mode codes "1" to "3" with localized descriptions, and converts a
 * stored code back to a constant through of.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 考勤单工作日程表子表考勤方式枚举
 */
public enum AttModeEnum {
    MANY_CARD("1", new MultiLangEnumBridge("多次卡","AttModeEnum_0", "wtc-wtbs-common")),
    ONES_CARD("2", new MultiLangEnumBridge("一次卡","AttModeEnum_1", "wtc-wtbs-common")),
    NO_CARD("3", new MultiLangEnumBridge("不打卡","AttModeEnum_2", "wtc-wtbs-common"));

    private final String code;
    private final MultiLangEnumBridge description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description.loadKDString();
    }

    AttModeEnum(String code, MultiLangEnumBridge description) {
        this.code = code;
        this.description = description;
    }

    public static AttModeEnum of(String code) {
        AttModeEnum[] attModeEnum = AttModeEnum.values();
        for (AttModeEnum modeEnum : attModeEnum) {
            // The match is exact and case-sensitive. Any code that matches nothing, including null
            // or "4", falls back to ONES_CARD instead of failing.
            if (modeEnum.getCode().equals(code)) {
                return modeEnum;
            }
        }
        return ONES_CARD;
    }
}
