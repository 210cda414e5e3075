/*
 * Lists document audit states A to G, where each constant's status string equals its own name,
 * paired with a localized description. There is no lookup from a status string, so callers can use
 * valueOf on the letter or compare against getStatus.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum AuditStatusEnum {


    /**
     * 单据状态 A:暂存;B:已提交;C:审批通过;D:审批中;E:审批不通过;F:已废弃;G:待重新提交。
     */
    A("A", new MultiLangEnumBridge("暂存","AuditStatusEnum_0", "wtc-wtbs-common")),
    B("B", new MultiLangEnumBridge("已提交","AuditStatusEnum_1", "wtc-wtbs-common")),
    C("C", new MultiLangEnumBridge("审批通过","AuditStatusEnum_2", "wtc-wtbs-common")),
    D("D", new MultiLangEnumBridge("审批中","AuditStatusEnum_3", "wtc-wtbs-common")),
    E("E", new MultiLangEnumBridge("审批不通过","AuditStatusEnum_4", "wtc-wtbs-common")),
    F("F", new MultiLangEnumBridge("已废弃","AuditStatusEnum_5", "wtc-wtbs-common")),
    G("G", new MultiLangEnumBridge("待重新提交","AuditStatusEnum_6", "wtc-wtbs-common")),

    /**
     * The lone semicolon ends the constant list after the trailing comma, so new states can be
     * appended above it without editing the previous line.
     */
    ;


    private String status;

    private MultiLangEnumBridge desc;

    AuditStatusEnum(String status, MultiLangEnumBridge desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc.loadKDString();
    }
}
