/*
 * Enum of attendance item data natures, count or duration, each with a string code.
 */
package kd.wtc.wtbs.wtbd.common.attitem;

/**
 * 考勤项目数据性质枚举
 */
public enum AttItmeDataTypeEnum {

    TIMES("0"),

    DUTATION("1");

    public final String typeVal;

    AttItmeDataTypeEnum(String typeVal) {
        this.typeVal = typeVal;
    }
}
