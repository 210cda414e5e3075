/*
 * Enumerates the five units for meal or allowance items: day, hour, minute and second, plus a
 * count unit. Each has a lowercase code and a localized description.
 */
package kd.wtc.wtbs.common.enums;

import kd.bos.exception.KDBizException;
import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 餐补或者津贴单位
 */
public enum AttitemUnitEnum {
    DAY("day", new MultiLangEnumBridge("天","AttitemUnitEnum_0", "wtc-wtbs-common")),
    HOUR("hour", new MultiLangEnumBridge("小时","AttitemUnitEnum_1", "wtc-wtbs-common")),
    MINUTE("minute", new MultiLangEnumBridge("分钟","AttitemUnitEnum_2", "wtc-wtbs-common")),
    SECOND("second", new MultiLangEnumBridge("秒","AttitemUnitEnum_3", "wtc-wtbs-common")),
    TIME("time", new MultiLangEnumBridge("次","AttitemUnitEnum_4", "wtc-wtbs-common"));

    /**
     * 单位
     */
    String unit;
    /**
     * 描述
     */
    MultiLangEnumBridge description;

    AttitemUnitEnum(String unit, MultiLangEnumBridge description) {
        this.unit = unit;
        this.description = description;
    }


    public static AttitemUnitEnum of(String unit){
        AttitemUnitEnum[] values = AttitemUnitEnum.values();
        for (AttitemUnitEnum value : values) {
            // The match is exact and case-sensitive. Anything else, including null or "Hour",
            // throws KDBizException naming the rejected value rather than returning null.
            if (value.unit.equals(unit)) {
                return value;
            }
        }
        throw new KDBizException("Argument:code can not be " + unit);
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Fields are package-private and settable, and each constant is a single shared instance, so a
     * setter changes the unit or description for every user of that constant.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDescription() {
        return description.loadKDString();
    }

    public void setDescription(MultiLangEnumBridge description) {
        this.description = description;
    }
}
