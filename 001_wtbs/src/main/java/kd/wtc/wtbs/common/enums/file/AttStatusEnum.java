/*
 * Maps attendance status codes "1" (normal) and "2" (stopped) to enum constants. Each constant
 * pairs its code with a multilingual label that is turned into text through loadKDString each time
 * it is read.
 */
package kd.wtc.wtbs.common.enums.file;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum AttStatusEnum {
    ATT_NORMAL("1", new MultiLangEnumBridge("正常考勤", "AttStatusEnum_0", "wtc-wtbs-common")),
    ATT_STOP("2", new MultiLangEnumBridge("停止考勤", "AttStatusEnum_1", "wtc-wtbs-common"));
    String code;
    MultiLangEnumBridge name;

    AttStatusEnum(String code, MultiLangEnumBridge name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    /**
     * Codes "1" and "2" build a fresh bridge with the same text, key and resource as the
     * constant's own label, so the result matches getName. Any other code falls back to the stored
     * label.
     */
    public String getComment() {
        switch (code) {
            case "1":
                return new MultiLangEnumBridge("正常考勤", "AttStatusEnum_0", "wtc-wtbs-common").loadKDString();
            case "2":
                return new MultiLangEnumBridge("停止考勤", "AttStatusEnum_1", "wtc-wtbs-common").loadKDString();
            default:
                return this.name.loadKDString();
        }
    }
}
