/*
 * Cycle units for day and month, each tied to a one-letter code, with a lookup from code to
 * constant.
 */
package kd.wtc.wtbs.business.cirenum;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;

/**
 * @Description 周期单位
 */
public enum CircleUnitEnum {
    /**
     * 日
     */
    CIRCLE_UNIT_DAY("A"),
    /**
     * 月
     */
    CIRCLE_UNIT_MONTH("B");

    /**
     * 编码
     */
    private final String nameCode;

    CircleUnitEnum(String nameCode) {
        this.nameCode = nameCode;
    }

    /**
     * A null or unknown code throws a configuration error.
     */
    public static CircleUnitEnum getByNameCode(String nameCode) {
        // The lookup scans both constants and calls equals on the stored code. A null argument
        // therefore matches nothing and falls through to the throw instead of raising a null
        // pointer error.
        for (CircleUnitEnum value : CircleUnitEnum.values()) {
            if (value.nameCode.equals(nameCode)) {
                return value;
            }
        }
        throw new KDBizException(ResManager.loadKDString("周期单位配置错误。", "CircleUnitEnum_2", "wtc-wtbs-business"));
    }
}
