/*
 * Lists two ways a rule set is given, each with a code, "1" or "2", and localized description.
 */
package kd.wtc.wtbs.common.constants.engine;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum  EngineRuleSetEnum {

    DIRECT("1",new MultiLangEnumBridge("直接指定", "EngineRuleSetEnum_0", "wtc-wtbs-common")),
    ENGINE("2", new MultiLangEnumBridge("通过规则引擎指定",
            "EngineRuleSetEnum_1", "wtc-wtbs-common"));

    private final String val;
    private final MultiLangEnumBridge description;

    public String getVal() {
        return val;
    }

    public String getDescription(){
        // Resolves the text through loadKDString on each call; the enum stores only the bridge.
        return description.loadKDString();
    }

    EngineRuleSetEnum(String val, MultiLangEnumBridge description) {
        this.val = val;
        this.description = description;
    }
}
