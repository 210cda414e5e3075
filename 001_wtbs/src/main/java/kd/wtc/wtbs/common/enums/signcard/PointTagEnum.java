/*
 * Tags placed on a matched card point once point matching finishes. Each tag records whether the
 * match was automatic or manual and whether it was for the same, previous or next day. Codes are
 * the letters "A" to "F".
 */
package kd.wtc.wtbs.common.enums.signcard;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 *点卡完成后，所匹配到的卡点，匹配上的卡点的标记
 */
public enum PointTagEnum {
    /**
     * Codes A to C are the automatic matches and D to F the manual ones. Both groups follow the
     * same current, previous, next order, so a tag's day direction is given by its position within
     * its group.
     */
    AUTO_CURRENT("A", new MultiLangEnumBridge("=（自动对当天的匹配）", "PointTagEnum_0", "wtc-wtbs-common")),
    AUTO_PREVIOUS("B", new MultiLangEnumBridge("<（自动对前一天的匹配）", "PointTagEnum_1", "wtc-wtbs-common")),
    AUTO_NEXT("C", new MultiLangEnumBridge(">（自动对后一天的匹配）", "PointTagEnum_2", "wtc-wtbs-common")),
    MANUAL_CURRENT("D", new MultiLangEnumBridge("+（手动对当天的匹配）", "PointTagEnum_3", "wtc-wtbs-common")),
    MANUAL_PREVIOUS("E", new MultiLangEnumBridge("-（手动对前一天的匹配）", "PointTagEnum_4", "wtc-wtbs-common")),
    MANUAL_NEXT("F", new MultiLangEnumBridge("X（手动对后一天的匹配）", "PointTagEnum_5", "wtc-wtbs-common"))
    ;

    private final String code;
    private final MultiLangEnumBridge description;
    public String getCode() {
        return this.code;
    }
    public String getDescription() {
        return this.description.loadKDString();
    }
    PointTagEnum(String code, MultiLangEnumBridge description) {
        this.code = code;
        this.description = description;
    }

    /**
     * code 查enum
     *
     * @param code code
     * @return enum
     */
    public static PointTagEnum of(String code) {
        // Codes are compared exactly with equals. An unknown, lower-case or null code falls back
        // to AUTO_CURRENT, so of() never returns null.
        PointTagEnum[] enums = PointTagEnum.values();
        for (PointTagEnum pointTagEnum : enums) {
            if (pointTagEnum.getCode().equals(code)) {
                return pointTagEnum;
            }
        }
        return AUTO_CURRENT;
    }
}
