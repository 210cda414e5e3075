/*
 * Maps letter codes for document status to constants with localized names, with UNKNOWN returned
 * for any code not listed.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum DataStatus {
    /**
     * Codes A, B and C cover saved, under-review and audited states; XX belongs to UNKNOWN.
     */
    SAVE("A",new MultiLangEnumBridge( "暂存", "DataStatus_0", "wtc-wtbs-common")),
    SUBMIT("B",new MultiLangEnumBridge( "审核中", "DataStatus_1", "wtc-wtbs-common")),
    AUDIT("C",new MultiLangEnumBridge( "已审核", "DataStatus_2", "wtc-wtbs-common")),
    UNKNOWN("XX",new MultiLangEnumBridge( "未知状态", "DataStatus_3", "wtc-wtbs-common"));
    /** 枚举码 */
    private String code;
    /** 枚举名称 */
    private MultiLangEnumBridge name;

    DataStatus(final String code, final MultiLangEnumBridge name) {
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
     * Scans each constant with equals on its code. from("C") gives AUDIT, and any unlisted or null
     * code gives UNKNOWN.
     */
    public static DataStatus from(final String code) {
        final DataStatus[] dataStatusArr = DataStatus.values();
        for (final DataStatus dataStatus: dataStatusArr) {
            if (dataStatus.getCode().equals(code)) {
                return dataStatus;
            }
        }
        return UNKNOWN;
    }
}
