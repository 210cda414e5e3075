/*
 * Maps the unit codes A and B to multi-language display names and looks up a name by code.
 */
package kd.wtc.wtbs.wtp.enums.vaplan;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * <p>基础设置-时长考勤项目-时长-单位（天、小时）</p>
 */
public enum BaseSetTimeUnitEnum {
    /**
     * 天
     */
    DATE("A", new MultiLangEnumBridge("天", "BaseSetTimeUnitEnum_0", "wtc-wtbs-common")),
    /**
     * 小时
     */
    HOUR("B", new MultiLangEnumBridge("小时", "BaseSetTimeUnitEnum_1", "wtc-wtbs-common"));


    public final String code;
    public final MultiLangEnumBridge name;

    BaseSetTimeUnitEnum(String code, MultiLangEnumBridge name) {
        this.code = code;
        this.name = name;
    }

    public static String getLocalName(String code) {
        for (BaseSetTimeUnitEnum value : BaseSetTimeUnitEnum.values()) {
            // Calling equals on the constant's code keeps a null argument from throwing; it simply
            // matches nothing.
            if (value.code.equals(code)) {
                return value.name.getDescription();
            }
        }
        // An unknown or null code is not an error: it falls back to the DATE name, so
        // getLocalName("C") returns the same text as getLocalName("A").
        return DATE.name.getDescription();
    }
}
