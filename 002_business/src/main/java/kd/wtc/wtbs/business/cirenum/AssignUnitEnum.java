/*
 * Turns an attribution date into a period label at one of four granularities, coded A to D: year,
 * year-quarter, year-month or year-month-day. getByNameCode maps a stored code to the unit, and
 * getAssignDate renders the label from a Calendar. An unknown code or a null unit ends in
 * KDBizException.
 */
package kd.wtc.wtbs.business.cirenum;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 归属单位
 */
public enum AssignUnitEnum {
    /**
     * 年
     */
    ASSIGN_ASSIGN_A(new MultiLangEnumBridge("年", "AssignUnitEnum_0", "wtc-wtbs-business"), "A"),
    /**
     * 年季度
     */
    ASSIGN_ASSIGN_B(new MultiLangEnumBridge("年季度", "AssignUnitEnum_1", "wtc-wtbs-business"), "B"),
    /**
     * 年月
     */
    ASSIGN_ASSIGN_C(new MultiLangEnumBridge("年月", "AssignUnitEnum_2", "wtc-wtbs-business"), "C"),
    /**
     * 年月日
     */
    ASSIGN_ASSIGN_D(new MultiLangEnumBridge("年月日", "AssignUnitEnum_3", "wtc-wtbs-business"), "D");

    /**
     * 名称
     */
    private final MultiLangEnumBridge name;
    /**
     * 编码
     */
    private final String nameCode;

    AssignUnitEnum(MultiLangEnumBridge name, String nameCode) {
        this.name = name;
        this.nameCode = nameCode;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public String getNameCode() {
        return this.nameCode;
    }

    public static AssignUnitEnum getByNameCode(String nameCode) {
        // Matching is exact and case-sensitive; a null code matches nothing and falls through to
        // the exception.
        for (AssignUnitEnum value : AssignUnitEnum.values()) {
            if (value.getNameCode().equals(nameCode)) {
                return value;
            }
        }
        throw new KDBizException(ResManager.loadKDString("归属单位配置异常。", "AssignUnitEnum_4", "wtc-wtbs-business"));
    }

    public static String getAssignDate(Calendar startday, AssignUnitEnum assignUnit) {
        if (ASSIGN_ASSIGN_A == assignUnit) {
            // The year alone, as plain digits.
            return startday.get(Calendar.YEAR) + "";
        } else if (ASSIGN_ASSIGN_B == assignUnit) {
            // Calendar.MONTH is zero-based, so MONTH / 3 runs from 0 to 3 and the quarter is one
            // more; August is month 7, 7 / 3 = 2, so it falls in quarter 3. The year and the
            // quarter fill the localized template.
            return ResManager.loadKDString("{0}-第{1}季度", "AssignUnitEnum_5", "wtc-wtbs-business", startday.get(Calendar.YEAR) + "", 1 + startday.get(Calendar.MONTH) / 3);
        } else if (ASSIGN_ASSIGN_C == assignUnit) {
            return format("yyyy-MM", startday.getTime());
        } else if (ASSIGN_ASSIGN_D == assignUnit) {
            return format("yyyy-MM-dd", startday.getTime());
        }
        throw new KDBizException(ResManager.loadKDString("归属单位配置异常", "AssignUnitEnum_7", "wtc-wtbs-business"));
    }

    public static String format(String format, Date date) {
        // A new SimpleDateFormat is made on each call, using the default locale and time zone, so
        // no formatter instance is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
}
