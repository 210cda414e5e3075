/*
 * Pairs three preset base-setting ids from PreDataVaBaseSet with string codes, and getById
 * resolves an id back to its constant.
 */
package kd.wtc.wtbs.wtp.enums.vaplan;

import java.util.Objects;

import kd.wtc.wtbs.common.predata.wtp.PreDataVaBaseSet;

/**
 * <p>基础设置-时长考勤项目-日期类型
 */
public enum BaseSetTimeBreastDayTypeEnum {
    /**
     * 迟到
     */
    COME_LATE(PreDataVaBaseSet.PD_COME_LATE, "1010_S"),
    /**
     * 早退
     */
    GO_EARLY(PreDataVaBaseSet.PD_GO_EARLY, "1020_S"),
    /**
     * 自定义
     */
    CUSTOM(PreDataVaBaseSet.PD_CUSTOM, "1030_S");



    public final Long id;
    public final String code;

    BaseSetTimeBreastDayTypeEnum(Long id, String code) {
        this.id = id;
        this.code = code;
    }

    public static BaseSetTimeBreastDayTypeEnum getById(long id) {
        for (BaseSetTimeBreastDayTypeEnum value : BaseSetTimeBreastDayTypeEnum.values()) {
            // The primitive argument is boxed to Long before Objects.equals, so ids compare by
            // value; an id matching no constant falls through to return null.
            if (Objects.equals(value.id, id)) {
                return value;
            }
        }
        return null;
    }
}
