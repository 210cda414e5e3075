/*
 * Wraps four preset sign-card source ids from PreDataSignSource and resolves an id back to its
 * constant, returning null when none matches.
 */
package kd.wtc.wtbs.wtp.enums.supple;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import kd.wtc.wtbs.common.predata.wtbd.PreDataSignSource;

/**
 * 卡签类型来源 枚举
 */
public enum SignCardSourceEnum {
    SOURCE_1010_S(PreDataSignSource.PD_1010_S),

    SOURCE_1020_S(PreDataSignSource.PD_1020_S),

    SOURCE_1030_S(PreDataSignSource.PD_1030_S),

    SOURCE_1040_S(PreDataSignSource.PD_1040_S);

    private Long id;

    private SignCardSourceEnum(long id) {
        this.id = id;
    }

    public static SignCardSourceEnum of(Long id) {
        SignCardSourceEnum[] enums = SignCardSourceEnum.values();
        // Objects.equals compares the boxed ids by value, so a null or unknown id finds no match
        // and of returns null.
        Optional<SignCardSourceEnum> optional = Stream.of(enums).filter(type -> Objects.equals(type.id, id)).findFirst();
        return optional.orElse(null);
    }

    public Long getId() {
        return id;
    }
}
