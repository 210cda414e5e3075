/*
 * Maps day-of-week codes 1 to 7, Sunday first as in java.util.Calendar's DAY_OF_WEEK numbering, to
 * short localized names. The of method turns a code into a constant, and getName loads the text
 * through that constant's bridge on every call.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * describe : 星期字符串
 */
public enum WeekLocalStringEnum {

    SUNDAY(1, new MultiLangEnumBridge("周日", "WeekLocalStringEnum_0", "wtc-wtbs-common")),
    MONDAY(2, new MultiLangEnumBridge("周一", "WeekLocalStringEnum_1", "wtc-wtbs-common")),
    TUESDAY(3, new MultiLangEnumBridge("周二", "WeekLocalStringEnum_2", "wtc-wtbs-common")),
    WEDNESDAY(4, new MultiLangEnumBridge("周三", "WeekLocalStringEnum_3", "wtc-wtbs-common")),
    THURSDAY(5, new MultiLangEnumBridge("周四", "WeekLocalStringEnum_4", "wtc-wtbs-common")),
    FRIDAY(6, new MultiLangEnumBridge("周五", "WeekLocalStringEnum_5", "wtc-wtbs-common")),
    SATURDAY(7, new MultiLangEnumBridge("周六", "WeekLocalStringEnum_6", "wtc-wtbs-common"));

    private final int code;

    private final MultiLangEnumBridge name;

    WeekLocalStringEnum(int code, MultiLangEnumBridge name) {
        this.code = code;
        this.name = name;
    }


    public String getName() {
        return name.loadKDString();
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the constants in order. Any code outside 1 to 7, such as 0 or 8, falls back to MONDAY
     * rather than null, so a bad code can't be detected from the result.
     */
    public static WeekLocalStringEnum of(int weekCode) {
        WeekLocalStringEnum[] values = WeekLocalStringEnum.values();
        for (WeekLocalStringEnum weekLocalString : values) {
            if (weekLocalString.code == weekCode) {
                return weekLocalString;
            }
        }
        return MONDAY;
    }

}
