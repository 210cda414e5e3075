/*
 * Names the date kinds rest day, holiday and workday, plus an unknown kind, each with a preset id
 * from PreDataDateAttribute, a string code and a localized name. There are two reverse lookups,
 * one by id and one by code. Unlike the other lookups in these enums, both throw when nothing
 * matches instead of returning the unknown constant.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.predata.wtbd.PreDataDateAttribute;

public enum DateAttribute {

    //日期属性枚举
    OFFDAY(PreDataDateAttribute.PD_OFFDAY_ID,"DS-0002",new MultiLangEnumBridge( "休息日", "DateAttribute_0", "wtc-wtbs-common")),
    HOLIDAY(PreDataDateAttribute.PD_HOLIDAY_ID,"DS-0003",new MultiLangEnumBridge( "节假日", "DateAttribute_1", "wtc-wtbs-common")),
    WORKDAY(PreDataDateAttribute.PD_WORKDAY_ID,"DS-0001",new MultiLangEnumBridge( "工作日", "DateAttribute_2", "wtc-wtbs-common")),
    UNKOWN(PreDataDateAttribute.PD_UNKOWN_ID,"X",new MultiLangEnumBridge( "未知", "DateAttribute_3", "wtc-wtbs-common"));


    private long id;

    public final String code;
    /** 枚举名称 */
    private MultiLangEnumBridge name;

    DateAttribute(long id,String code, MultiLangEnumBridge name) {
        this.id=id;
        this.code = code;
        this.name = name;
    }

    public long getId() {
        return this.id;
    }

    public String getCode(){
        return this.code;
    }


    public  String getName() {
        return this.name.loadKDString();
    }


    /**
     * The Long argument is unboxed for the == test against each long id. A null id therefore
     * throws NullPointerException, and an unmatched id throws IllegalArgumentException naming it.
     */
    public static DateAttribute fromById(final Long id) {
        final DateAttribute[] statusEnumArr = DateAttribute.values();
        for (final DateAttribute statusEnum: statusEnumArr) {
            if (statusEnum.id == id) {
                return statusEnum;
            }
        }
        throw  new IllegalArgumentException("DateAttribute.Argument:id can not be "+id);
    }

    /**
     * Matches with each constant's code.equals(argument). "DS-0001" gives WORKDAY and "X" gives
     * UNKOWN, while null or any other code throws.
     */
    public static DateAttribute from(final String code) {
        final DateAttribute[] statusEnumArr = DateAttribute.values();
        for (final DateAttribute statusEnum: statusEnumArr) {
            if (statusEnum.code.equals(code)) {
                return statusEnum;
            }
        }
        throw  new IllegalArgumentException("Argument:code can not be "+code);
    }


}
