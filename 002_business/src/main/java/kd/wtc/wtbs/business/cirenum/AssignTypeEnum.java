/*
 * Defines the two attribution modes, code A for the start date and code B for the end date.
 * getByNameCode turns a configured code into a mode, and getDateByType then uses the mode to
 * choose which of two calendars decides attribution. Display names are resolved through
 * MultiLangEnumBridge each time getName is called. An unknown code or a null mode ends in
 * KDBizException.
 */
package kd.wtc.wtbs.business.cirenum;

import java.util.Calendar;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 归属方式
 */
public enum AssignTypeEnum {
    /**
     * 按开始日期
     */
    ASSIGN_TYPE_A(new MultiLangEnumBridge("按开始日期", "AssignTypeEnum_0", "wtc-wtbs-business"), "A"),
    /**
     * 按结束日期
     */
    ASSIGN_TYPE_B(new MultiLangEnumBridge("按结束日期", "AssignTypeEnum_1", "wtc-wtbs-business"), "B");

    /**
     * 名称
     */
    private final MultiLangEnumBridge name;
    /**
     * 编码
     */
    private final String nameCode;

    AssignTypeEnum(MultiLangEnumBridge name, String nameCode) {
        this.name = name;
        this.nameCode = nameCode;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public String getNameCode() {
        return this.nameCode;
    }

    public static AssignTypeEnum getByNameCode(String nameCode) {
        for (AssignTypeEnum value : AssignTypeEnum.values()) {
            // equals is called on the enum's own code, so a null nameCode matches nothing and
            // reaches the exception.
            if (value.getNameCode().equals(nameCode)) {
                return value;
            }
        }
        throw new KDBizException(ResManager.loadKDString("归属方式配置错误。", "AssignTypeEnum_2", "wtc-wtbs-business"));
    }

    /**
     * 根据归属方式获取归属时间
     *
     * @param assignType 归属方式
     * @param startday   开始日期
     * @param endDay     结束日期
     * @return 归属时间
     */
    public static Calendar getDateByType(AssignTypeEnum assignType, Calendar startday, Calendar endDay) {
        // Returns the caller's Calendar object itself, not a copy, so changing the result also
        // changes the argument that was passed in.
        if (ASSIGN_TYPE_A == assignType) {
            return startday;
        } else if (ASSIGN_TYPE_B == assignType) {
            return endDay;
        }
        throw new KDBizException(ResManager.loadKDString("归属方式配置错误", "AssignTypeEnum_3", "wtc-wtbs-business"));
    }
}
