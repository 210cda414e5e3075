/*
 * Codes "1" to "5" for the single-card-capture modes, each with a multilingual description. of()
 * maps a stored code back to a mode and falls back to RANGE.
 */
package kd.wtc.wtbs.common.enums.signcard;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * description: 一次取卡
 *
 */
public enum OnceCardModeEnum {
    /**
     *在班次时段内查找最近的一次取卡日志
     */
    RANGE("1", new MultiLangEnumBridge("班次时段取卡范围内有卡", "OnceCardModeEnum_0", "wtc-wtbs-common")),
    /**
     *在上班开始时间至下一班次开始时间后一小时段内找卡
     */
    START("2", new MultiLangEnumBridge("上班开始时间取卡范围内有卡", "OnceCardModeEnum_1", "wtc-wtbs-common")),
    /**
     *在下班结束时间前一小时至下班结束时间后一小时段内找卡
     */
    END("3", new MultiLangEnumBridge("下班结束时间取卡范围内有卡", "OnceCardModeEnum_2", "wtc-wtbs-common")),
    /**
     *班次时段内有卡
     */
    NOT_REST("4", new MultiLangEnumBridge("班次时段内有卡", "OnceCardModeEnum_3", "wtc-wtbs-common")),


    /**
     * 班次时段配置班次内休息生效、休息外取
     *班次时段内有卡(含休息时段)
     */
    REST("5", new MultiLangEnumBridge("班次时段内有卡(含休息时段)", "OnceCardModeEnum_4", "wtc-wtbs-common"))
    ;

    /**
     * code is the only key that of() compares. The description is resolved through loadKDString on
     * every getDescription call rather than being stored as text.
     */
    private final String code;
    private final MultiLangEnumBridge description;


    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description.loadKDString();
    }

    /**
     * 构造函数
     *
     * @param code 编码
     * @param description 描述
     */
    OnceCardModeEnum(String code, MultiLangEnumBridge description) {
        this.code = code;
        this.description = description;
    }

    /**
     * code 查enum
     *
     * @param code code
     * @return enum
     */
    public static OnceCardModeEnum of(String code) {
        // Stored codes are compared with equals, so a null or unknown code such as "6" returns
        // RANGE, the same result as an explicit "1". The method never returns null.
        OnceCardModeEnum[] onceCardModeEnums = OnceCardModeEnum.values();
        for (OnceCardModeEnum modeEnum : onceCardModeEnums) {
            if (modeEnum.getCode().equals(code)) {
                return modeEnum;
            }
        }
        return RANGE;
    }
}
