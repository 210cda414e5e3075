/*
 * Unit types for base settings (day, month, attendance period and working day), coded "A" to "D".
 * getCode gives the stored letter and getDescription loads localized text on every call. Nothing
 * maps a letter back to its constant.
 */
package kd.wtc.wtbs.common.enums.bill;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 基础设置单位类型
 */
public enum BaseSetUnitTypeEnum  {

    DAY("A", new MultiLangEnumBridge("天", "BaseSetUnitTypeEnum_0", "wtc-wtbs-common")),
    MONTH("B", new MultiLangEnumBridge("月", "BaseSetUnitTypeEnum_1", "wtc-wtbs-common")),
    PERIOD("C", new MultiLangEnumBridge("考勤周期", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    WEEKDAY("D", new MultiLangEnumBridge("工作日", "BaseSetUnitTypeEnum_3", "wtc-wtbs-common"));

    private final String code;

    private final MultiLangEnumBridge description;

    public String getDescription() {
        return description.loadKDString();
    }

    public String getCode() {
        return code;
    }

    BaseSetUnitTypeEnum(String code, MultiLangEnumBridge description) {
        this.code = code;
        this.description = description;
    }

}
