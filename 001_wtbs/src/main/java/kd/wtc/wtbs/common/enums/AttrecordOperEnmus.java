/*
 * Holds three-way filter values for special handling in special-leave arrangements: "0" means no
 * restriction, "1" yes and "2" no, each with a localized message. No code-to-constant lookup is
 * provided.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
@desc: 考勤档案特休安排-特殊处理枚举值

0	不限
1	是
2	否

 */

public enum AttrecordOperEnmus {

    ALL("0", new MultiLangEnumBridge("不限","AttrecordOperEnmus_0", "wtc-wtbs-common")),
    YES("1", new MultiLangEnumBridge("是","AttrecordOperEnmus_1", "wtc-wtbs-common")),
    NO("2", new MultiLangEnumBridge("否","AttrecordOperEnmus_2", "wtc-wtbs-common"));

    AttrecordOperEnmus(String number, MultiLangEnumBridge msg) {
        this.number = number;
        this.msg = msg;
    }

    String number;
    MultiLangEnumBridge msg;

    public String getNumber() {
        return number;
    }

    public String getMsg() {
        return msg.loadKDString();
    }

}
