/*
 * Lists vaType codes handled as special cases; getByType looks one up by its code.
 */
package kd.wtc.wtbs.common.enums.bill.va;

import java.util.Objects;

/**
 * @Description 特殊的vaType,参与判定
 */
public enum SpecialVaTypeEnum {
    /**
     * 哺乳假
     */
    LACTATION_TYPE("A");

    public final String vaType;

    SpecialVaTypeEnum(String vaType) {
        this.vaType = vaType;
    }

    /**
     * Uses Objects.equals, so a null or unmatched type returns null rather than throwing.
     */
    public static SpecialVaTypeEnum getByType(String type){
        for(SpecialVaTypeEnum value : SpecialVaTypeEnum.values()) {
            if (Objects.equals(value.vaType, type)) {
                return value;
            }
        }
        return null;
    }
}
