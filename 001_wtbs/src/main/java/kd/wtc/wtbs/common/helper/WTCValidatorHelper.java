/*
 * Rejects a null entity with an assertion, then checks the entity through one shared
 * WTCValidValidator. The private constructor keeps the class from being instantiated.
 */
package kd.wtc.wtbs.common.helper;

import kd.wtc.wtbs.common.util.WTCAssert;
import kd.wtc.wtbs.common.validate.utils.WTCValidValidator;

public final class WTCValidatorHelper {
    private static final WTCValidValidator VALIDATOR = new WTCValidValidator();

    /**
     * 验证实体
     *
     * @param entity 实体
     */
    public static void verify(Object entity) {
        WTCAssert.nonNull(entity, "entity could not be null");
        VALIDATOR.verify(entity);
    }

    private WTCValidatorHelper() {
    }
}
