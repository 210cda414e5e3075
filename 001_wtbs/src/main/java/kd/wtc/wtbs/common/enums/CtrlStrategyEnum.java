/*
 * Names five control strategies by string code, each with a localized description; of turns a code
 * back into a constant.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum CtrlStrategyEnum {

    /**
     * Codes are not contiguous: 3 and 4 have no constant, so of maps them to the default.
     */
    STRATEGY_ONE("1",new MultiLangEnumBridge( "逐级分配", "CtrlStrategyEnum_0", "wtc-wtbs-common")),
    STRATEGY_TWO("2",new MultiLangEnumBridge( "自由分配", "CtrlStrategyEnum_1", "wtc-wtbs-common")),
    STRATEGY_FIVE("5",new MultiLangEnumBridge( "全局共享", "CtrlStrategyEnum_2", "wtc-wtbs-common")),
    STRATEGY_SIX("6",new MultiLangEnumBridge( "管控范围内共享", "CtrlStrategyEnum_3", "wtc-wtbs-common")),
    STRATEGY_SEVEN("7",new MultiLangEnumBridge( "私有", "CtrlStrategyEnum_4", "wtc-wtbs-common"));

    private final String code;
    private final MultiLangEnumBridge description;

    CtrlStrategyEnum(String code, MultiLangEnumBridge description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description.loadKDString();
    }

    /**
     * Scans values() in declaration order. An unmatched or null code returns STRATEGY_FIVE instead
     * of failing, so of("7") gives STRATEGY_SEVEN while of("4") and of(null) give STRATEGY_FIVE.
     */
    public static CtrlStrategyEnum of(String code) {
        for (CtrlStrategyEnum ctrlStrategyEnum : CtrlStrategyEnum.values()) {
            if (ctrlStrategyEnum.getCode().equals(code)) {
                return ctrlStrategyEnum;
            }
        }
        return STRATEGY_FIVE;
    }
}
