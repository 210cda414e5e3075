/*
 * Tells who a business bill is filed for: code "0" for the applicant and "1" for someone else,
 * each with a localized description. No lookup from code to constant exists.
 */
package kd.wtc.wtbs.common.enums.bill;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * 业务单据申请类型枚举类
 */
public enum BillApplyTypeEnum {
    SELF("0", new MultiLangEnumBridge("本人申请", "BillApplyTypeEnum_0", "wtc-wtbs-common")),
    OTHER("1", new MultiLangEnumBridge("代他人申请", "BillApplyTypeEnum_1", "wtc-wtbs-common"));

    private final String code;
    private final MultiLangEnumBridge bridge;
    public String getCode() {
        return code;
    }

    public String getDescription() {
        return bridge.loadKDString();
    }

    BillApplyTypeEnum(String code, MultiLangEnumBridge bridge) {
        this.code = code;
        this.bridge = bridge;
    }
}
