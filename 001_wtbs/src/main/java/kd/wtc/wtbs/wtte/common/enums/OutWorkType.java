/*
 * Classifies a time segment code as work, break, overtime, core time or unknown, each with a
 * multi-language display name.
 */
package kd.wtc.wtbs.wtte.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum OutWorkType {

    WORK("W", new MultiLangEnumBridge("上班", "OutWorkType_0","wtc-wtbs-common")),
    BREAK("B", new MultiLangEnumBridge("休息", "OutWorkType_1","wtc-wtbs-common")),
    OT("O", new MultiLangEnumBridge("加班", "OutWorkType_2","wtc-wtbs-common")),
    CORE_TIME("S", new MultiLangEnumBridge("核心时段", "OutWorkType_3","wtc-wtbs-common")),
    UNKNOWN("X", new MultiLangEnumBridge("未知", "OutWorkType_4","wtc-wtbs-common"));

    public final String code;
    private MultiLangEnumBridge name;

    OutWorkType(String code, MultiLangEnumBridge name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Loads the localized text on every call instead of caching it.
     */
    public String getName() {
        return name.loadKDString();
    }

    /**
     * Compares each constant's code against the argument with equals on the constant side, so a
     * null code throws nothing.
     */
    public static OutWorkType from(String code) {
        OutWorkType[] statusEnumArr = values();
        for (OutWorkType statusEnum : statusEnumArr) {
            if (statusEnum.code.equals(code)) {
                return statusEnum;
            }
        }
        // Any unrecognized or null code maps to UNKNOWN, so from never returns null.
        return UNKNOWN;
    }
}
