/*
 * Codes "1" to "5" for the rule that picks which card point is taken (earliest, latest, nearest
 * before, nearest after, nearest). Each code carries a multilingual description that is resolved
 * on read.
 */
package kd.wtc.wtbs.common.enums.signcard;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * description: 取卡卡点模式
 */
public enum TaskCardModeEnum {
    /**
     * 最早卡点
     */
    EARLIEST("1", new MultiLangEnumBridge("最早卡点", "TaskCardModeEnum_0", "wtc-wtbs-common")),
    /**
     * 最晚卡点
     */
    LATEST("2", new MultiLangEnumBridge("最晚卡点", "TaskCardModeEnum_1", "wtc-wtbs-common")),
    /**
     * 前溯最近时段卡点
     */
    FORWARD("3", new MultiLangEnumBridge("前溯最近时段卡点","TaskCardModeEnum_2", "wtc-wtbs-common")),
    /**
     * 向后最近时段卡点
     */
    BACKWARD("4", new MultiLangEnumBridge("向后最近时段卡点", "TaskCardModeEnum_3", "wtc-wtbs-common")),
    /**
     * 最近卡点
     */
    NEAREST("5", new MultiLangEnumBridge("最近卡点", "TaskCardModeEnum_4", "wtc-wtbs-common"))
    ;


    private final String code;
    private final MultiLangEnumBridge description;


    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description.loadKDString();
    }

    TaskCardModeEnum(String code, MultiLangEnumBridge description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Matches the stored code with equals. Any other value, including null or an empty string,
     * yields EARLIEST, so of() never returns null and an unset mode behaves like "1".
     */
    public static TaskCardModeEnum of(String code) {
        TaskCardModeEnum[] modeEnums = TaskCardModeEnum.values();
        for (TaskCardModeEnum modeEnum : modeEnums) {
            if (modeEnum.getCode().equals(code)) {
                return modeEnum;
            }
        }
        return EARLIEST;
    }
}
