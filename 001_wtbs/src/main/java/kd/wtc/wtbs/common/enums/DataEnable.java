/*
 * Maps enable-state codes to constants with localized names; from converts a stored code back,
 * with UNKNOWN as the catch-all.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum DataEnable {
    /**未启用*/
    NOT_ACTIVE("-1",new MultiLangEnumBridge( "未启用", "DataEnable_0", "wtc-wtbs-common")),
    /**禁用*/
    DISABLED("0",new MultiLangEnumBridge( "禁用", "DataEnable_1", "wtc-wtbs-common")),
    /**可用*/
    ENABLED("1",new MultiLangEnumBridge( "可用", "DataEnable_2", "wtc-wtbs-common")),
    /**未知状态*/
    UNKNOWN("99",new MultiLangEnumBridge( "未知状态", "DataEnable_3", "wtc-wtbs-common"));
    /** 枚举码 */
    private String code;
    /** 枚举名称 */
    private MultiLangEnumBridge name;

    /**
     * Fields are assigned only here, so each constant keeps the code and name it was declared
     * with.
     */
    DataEnable(final String code, final MultiLangEnumBridge name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    /**
     * Compares each constant's code with equals, so a null argument matches nothing. from("0")
     * returns DISABLED, while from("2") or from(null) returns UNKNOWN rather than throwing.
     */
    public static DataEnable from(final String code) {
        final DataEnable[] enableEnumArr = DataEnable.values();
        for (final DataEnable enableEnum: enableEnumArr) {
            if (enableEnum.getCode().equals(code)) {
                return enableEnum;
            }
        }
        return UNKNOWN;
    }
}
