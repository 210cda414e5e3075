/*
 * Names attendance result items used for overtime. Each item holds a multilingual description, an
 * optional item number and an id taken from PreDataAttItem constants. The number is set only by
 * the three-argument constructor.
 */
package kd.wtc.wtbs.common.enums.overwork;

import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.predata.wtbd.PreDataAttItem;

/**
 *
 * 加班考勤结果项目枚举
 *
 * 参考{@link PreDataAttItem}
 */
public enum OverworkAttendanceEnum {
    /**
     * Built with the two-argument constructor, so number stays null and getNumber returns null for
     * both OT_INVALID and TL_INVALID; only getBid yields a value for them.
     */
    OT_INVALID(new MultiLangEnumBridge("加班差值", "OverworkAttendanceEnum_0", "wtc-wtbs-common"), PreDataAttItem.PD_OT_1160_S),
    TL_INVALID(new MultiLangEnumBridge("出差_无效舍入时长", "OverworkAttendanceEnum_14", "wtc-wtbs-common"), PreDataAttItem.PD_BT_1050_S),
    VA_ROUNDED_DIFF(new MultiLangEnumBridge("休假_舍入差值", "OverworkAttendanceEnum_15", "wtc-wtbs-common"), "1290_S", PreDataAttItem.PD_1290_S),
    VA_DEDUCT(new MultiLangEnumBridge("休假_额度假", "OverworkAttendanceEnum_16", "wtc-wtbs-common"), "Qa01", PreDataAttItem.PD_VA_DEDUCT),
    OTHER(new MultiLangEnumBridge("其他项目", "OverworkAttendanceEnum_17", "wtc-wtbs-common"), "OR_1110_S", PreDataAttItem.PD_OR_1110_S)
    ;

    private final MultiLangEnumBridge desc;
    private final String number;
    // 使用此
    private final Long bid;

    /**
     * Used by VA_ROUNDED_DIFF, VA_DEDUCT and OTHER, the only constants whose getNumber returns a
     * non-null string.
     */
    OverworkAttendanceEnum(MultiLangEnumBridge desc, String number, Long bid) {
        this.desc = desc;
        this.number = number;
        this.bid = bid;
    }

    OverworkAttendanceEnum(MultiLangEnumBridge desc, Long bid) {
        this.desc = desc;
        this.number = null;
        this.bid = bid;
    }

    @Deprecated
    public String getNumber() {
        return this.number;
    }

    public String getDesc() {
        return this.desc.loadKDString();
    }

    public Long getBid() {
        return this.bid;
    }
}
