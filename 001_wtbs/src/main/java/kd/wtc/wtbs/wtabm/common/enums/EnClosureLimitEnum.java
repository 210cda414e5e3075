/*
 * Lists four attachment-entry limits, each pairing a lowercase code with a MultiLangEnumBridge
 * label that getDesc loads again on every call. getDescByCode maps a stored code back to its
 * label.
 */
package kd.wtc.wtbs.wtabm.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * 附件填写限制
 */

public enum EnClosureLimitEnum {

    // 不显示
    UN_DISPLAY("undisplay", new MultiLangEnumBridge("不显示", "EnClosureLimitEnum_0", "wtc-wtbs-common")),

    // 显示不必填
    UN_NEED("unneed", new MultiLangEnumBridge("显示不必填", "EnClosureLimitEnum_1", "wtc-wtbs-common")),

    // 显示必填
    NEED("need", new MultiLangEnumBridge("显示必填", "EnClosureLimitEnum_2", "wtc-wtbs-common")),

    // 超出一定额度后必填
    CONDITION("condition", new MultiLangEnumBridge("超出一定额度后必填", "EnClosureLimitEnum_3", "wtc-wtbs-common"));


    private String code;
    private MultiLangEnumBridge desc;
    public String getCode() {
        return code;
    }

    public String getDesc() {

        return desc.loadKDString();
    }

    EnClosureLimitEnum(String code, MultiLangEnumBridge desc) {
        this.code = code;
        this.desc = desc;
    }

    // 通过code获取描述，未匹配时返回不显示
    public static String getDescByCode(String code) {
        for (EnClosureLimitEnum value : values()) {
            // The comparison ignores case, so "NEED" or "Need" both yield the NEED label. A null
            // code matches nothing, because equalsIgnoreCase returns false for null, and so falls
            // through to the default.
            if (value.getCode().equalsIgnoreCase(code)) {
                return value.getDesc();
            }
        }
        return UN_DISPLAY.getDesc();
    }

}
