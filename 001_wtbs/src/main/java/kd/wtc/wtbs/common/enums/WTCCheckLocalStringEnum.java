/*
 * Supplies three multilingual validation tips shown for codes, attendance card numbers and class
 * paths. Each constant holds one bridge, and getTips loads its text on every call.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum  WTCCheckLocalStringEnum {

    NUMBER_TIPS(new MultiLangEnumBridge("编码仅支持英文大小写、数字与\"_\"。", "WTCCheckLocalStringEnum_0", "wtc-wtbs-common")),
    ATT_CARD_TIPS(new MultiLangEnumBridge("卡号仅支持英文大小写、数字。", "WTCCheckLocalStringEnum_1", "wtc-wtbs-common")),
    CLASSPATH_TIPS(new MultiLangEnumBridge("类路径请按Java命名规范填写。", "WTCCheckLocalStringEnum_2", "wtc-wtbs-common"));

    WTCCheckLocalStringEnum(MultiLangEnumBridge tips) {
        this.tips = tips;
    }

    private final MultiLangEnumBridge tips;

    public String getTips(){
        return tips.loadKDString();
    }

}
