package kd.wtc.wtbs.business.cirenum;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 周期单位
 */
public enum CircleUnitEnum {
    /**
     * 日
     */
    CIRCLE_UNIT_DAY(new MultiLangEnumBridge("日", "CircleUnitEnum_0", "wtc-wtbs-business"), "A"),
    /**
     * 月
     */
    CIRCLE_UNIT_MONTH(new MultiLangEnumBridge("月", "CircleUnitEnum_1", "wtc-wtbs-business"), "B");

    /**
     * 名称
     */
    private final MultiLangEnumBridge name;
    /**
     * 编码
     */
    private final String nameCode;

    CircleUnitEnum(MultiLangEnumBridge name, String nameCode) {
        this.name = name;
        this.nameCode = nameCode;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public String getNameCode() {
        return this.nameCode;
    }

    /**
     * A null or unknown code throws a configuration error.
     */
    public static CircleUnitEnum getByNameCode(String nameCode) {
        for (CircleUnitEnum value : CircleUnitEnum.values()) {
            if (value.getNameCode().equals(nameCode)) {
                return value;
            }
        }
        throw new KDBizException(ResManager.loadKDString("周期单位配置错误。", "CircleUnitEnum_2", "wtc-wtbs-business"));
    }
}
