/*
 * Wraps eight preset attendance item ids from PreDataAttItem as enum constants and maps an id back
 * to its constant. The lookup in of scans values() in declaration order and returns null when no
 * constant matches.
 */
package kd.wtc.wtbs.wtp.enums.supple;

import java.util.Optional;
import java.util.stream.Stream;

import kd.wtc.wtbs.common.predata.wtbd.PreDataAttItem;

public enum CountLimitAttItemEnum {

    RC_1010_S(PreDataAttItem.PD_RC_1010_S),
    RC_1020_S(PreDataAttItem.PD_RC_1020_S),
    RC_1030_S(PreDataAttItem.PD_RC_1030_S),
    RC_1040_S(PreDataAttItem.PD_RC_1040_S),
    RC_1050_S(PreDataAttItem.PD_RC_1050_S),
    RC_1060_S(PreDataAttItem.PD_RC_1060_S),
    RC_1070_S(PreDataAttItem.PD_RC_1070_S),
    RC_1080_S(PreDataAttItem.PD_RC_1080_S),

    ;

    private Long id;

    CountLimitAttItemEnum(long id) {
        this.id = id;
    }

    public static CountLimitAttItemEnum of(Long id) {
        CountLimitAttItemEnum[] enums = CountLimitAttItemEnum.values();
        // equals is called on the constant's own id, which the primitive constructor argument
        // keeps non-null, so a null argument finds no match instead of throwing.
        Optional<CountLimitAttItemEnum> optional = Stream.of(enums).filter(type -> type.id.equals(id)).findFirst();
        return optional.orElse(null);
    }

    public Long getId() {
        return id;
    }

}
