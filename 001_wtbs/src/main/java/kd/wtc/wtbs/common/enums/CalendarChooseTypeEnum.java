package kd.wtc.wtbs.common.enums;

/**
 * @Description 日历组件选择日期的类型
 */
public enum CalendarChooseTypeEnum {

    /**
     * No code is attached, so callers can only rely on the name or ordinal.
     */
    SEPARATE,// 分别独立选择

    RANGE   // 选择一段区间

}
