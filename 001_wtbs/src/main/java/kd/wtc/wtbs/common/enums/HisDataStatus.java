/*
 * Maps codes for the status of history records, from -3 for a saved draft to 2 for expired, onto
 * constants with localized names. from reads a code back and uses UNKNOWN for anything else.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 *@Description 历史数据状态枚举
 */
public enum HisDataStatus {

    SAVE("-3",new MultiLangEnumBridge( "暂存", "HisDataStatus_0", "wtc-wtbs-common")),
    DELETE("-2",new MultiLangEnumBridge( "已删除", "HisDataStatus_1", "wtc-wtbs-common")),
    DISCARD("-1",new MultiLangEnumBridge( "已废弃", "HisDataStatus_2", "wtc-wtbs-common")),
    SCHEDULE_EFFECTIVE("0",new MultiLangEnumBridge( "待生效", "HisDataStatus_3", "wtc-wtbs-common")),
    EFFECTIVE("1",new MultiLangEnumBridge( "生效中", "HisDataStatus_4", "wtc-wtbs-common")),
    EXPIRATION("2",new MultiLangEnumBridge( "已失效", "HisDataStatus_5", "wtc-wtbs-common")),
    UNKNOWN("99",new MultiLangEnumBridge( "未知状态", "HisDataStatus_6", "wtc-wtbs-common"));

    /**
     * Public final, so callers read the code field directly; this enum has no getter for it.
     */
    public final String code;

    private MultiLangEnumBridge name;

    HisDataStatus(final String code, final MultiLangEnumBridge name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    /**
     * Compares with equals on each constant's code. from("0") gives SCHEDULE_EFFECTIVE, and
     * from("3") or from(null) gives UNKNOWN.
     */
    public static HisDataStatus from(final String code) {
        final HisDataStatus[] statusEnumArr = HisDataStatus.values();
        for (final HisDataStatus statusEnum: statusEnumArr) {
            if (statusEnum.code.equals(code)) {
                return statusEnum;
            }
        }
        return UNKNOWN;
    }


}
