/*
 * Enumerates the quick-pick ranges of a date picker: a custom range, attendance periods, weeks and
 * single days. Each has an int index and a localized label, and getValByIndex turns an index back
 * into a constant.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 *@Description 日期选择控件的快捷选择时间段
 */
public enum DatePickerEnum {

    CUSTOMIZE(0,new MultiLangEnumBridge( "自定义日期范围", "DatePickerEnum_0", "wtc-wtbs-common")),
    CURPERIOD(1,new MultiLangEnumBridge( "当前考勤期间", "DatePickerEnum_1", "wtc-wtbs-common")),
    LASTPERIOD(2,new MultiLangEnumBridge( "上一个考勤期间", "DatePickerEnum_2", "wtc-wtbs-common")),
    NEXTPERIOD(3,new MultiLangEnumBridge( "下一个考勤期间", "DatePickerEnum_3", "wtc-wtbs-common")),
    LASTWEEK(4,new MultiLangEnumBridge( "上周", "DatePickerEnum_4", "wtc-wtbs-common")),
    CURWEEK(5,new MultiLangEnumBridge( "本周", "DatePickerEnum_5", "wtc-wtbs-common")),
    NEXTWEEK(6,new MultiLangEnumBridge( "下周", "DatePickerEnum_6", "wtc-wtbs-common")),
    YESTERDAY(7,new MultiLangEnumBridge( "昨天", "DatePickerEnum_7", "wtc-wtbs-common")),
    TODAY(8,new MultiLangEnumBridge( "今天", "DatePickerEnum_8", "wtc-wtbs-common"));

    /**
     * These fields are package-private and not final, and the setters below change them. A change
     * is therefore seen by every user of that constant.
     */
    int index;
    MultiLangEnumBridge description;

    DatePickerEnum(int index, MultiLangEnumBridge description) {
        this.index = index;
        this.description = description;
    }

    /**
     * Returns the first constant whose current index matches. An unknown index such as 9 falls
     * back to CURPERIOD, not CUSTOMIZE.
     */
    public static DatePickerEnum getValByIndex(int index) {
        for (DatePickerEnum p : DatePickerEnum.values()) {
            if (p.index == index)
                return p;
        }
        return DatePickerEnum.CURPERIOD;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDescription() {
        return description.loadKDString();
    }

    public void setDescription(MultiLangEnumBridge description) {
        this.description = description;
    }
}
