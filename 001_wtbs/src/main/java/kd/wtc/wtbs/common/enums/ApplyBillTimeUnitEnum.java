/*
 * Maps the day and hour apply-bill time units to the codes "A" and "B" and to multilingual labels,
 * read directly through public final fields.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum ApplyBillTimeUnitEnum {

    DAY("A", new MultiLangEnumBridge("天", "ApplyBillTimeUnitEnum_1","wtc-wtbs-common")),
    HOUR("B", new MultiLangEnumBridge("小时", "ApplyBillTimeUnitEnum_2","wtc-wtbs-common"));
    public final String unit;
    public final MultiLangEnumBridge desc;

    ApplyBillTimeUnitEnum(String unit, MultiLangEnumBridge desc) {
        this.unit = unit;
        this.desc = desc;
    }
}
