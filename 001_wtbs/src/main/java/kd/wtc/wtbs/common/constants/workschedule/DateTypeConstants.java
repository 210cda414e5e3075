/*
 * Holds field keys for date types and their date property, plus a count cap of 10 for lookups by
 * date property.
 */
package kd.wtc.wtbs.common.constants.workschedule;

/**
 * 排班引擎常量与全局参数的对应关系
 */
public interface DateTypeConstants {

    /**
     * 按照日期属性获取dateType的时候，最多能获取的数量
     */
    int MAX_NUMBER_BY_PROP = 10;
    /**
     * 基类的日期属性
     */
    String KEY_DATEPROPERTY = "dateproperty";
    /**
     * 编号
     */
    String KEY_DISPLAYCODE = "displaycode";
    /**
     * KEY_DATEPROPERTY followed by ".number", a dotted path to the property's number.
     */
    String KEY_DATEPROPERTY_NUMBER = "dateproperty.number";
}
