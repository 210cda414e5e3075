/*
 * Enumerates cycle reference-date items, each carrying a preset id from PreDataCycRefDate, a
 * string number and a multi-language name. getById turns a stored id back into its constant, and
 * getName produces the display text on each call.
 */
package kd.wtc.wtbs.common.enums.circle;

import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.predata.wtbd.PreDataCycRefDate;

/**
 * <p>
 * 周期参考日期项
 * </p>
 */
public enum CycRefDateEnum {

    FIRST_WORKING_DATE(PreDataCycRefDate.PD_1010_S, "1010_S", new MultiLangEnumBridge("首次用工开始日期", "CycRefDateEnum_0", "wtc-wtbs-common")),
    WORKING_BEGIN_DATE(PreDataCycRefDate.PD_1020_S, "1020_S", new MultiLangEnumBridge("用工开始日期", "CycRefDateEnum_1", "wtc-wtbs-common")),
    WORKING_END_DATE(PreDataCycRefDate.PD_1030_S, "1030_S", new MultiLangEnumBridge("用工结束日期", "CycRefDateEnum_2", "wtc-wtbs-common")),
    EXIT_DATE(PreDataCycRefDate.PD_1040_S, "1040_S", new MultiLangEnumBridge("离职生效日期", "CycRefDateEnum_3", "wtc-wtbs-common")),
    LAST_DATE(PreDataCycRefDate.PD_1050_S, "1050_S", new MultiLangEnumBridge("最后工作日", "CycRefDateEnum_4", "wtc-wtbs-common")),
    REGULAR_DATE(PreDataCycRefDate.PD_1060_S, "1060_S", new MultiLangEnumBridge("实际转正日期", "CycRefDateEnum_5", "wtc-wtbs-common")),
    JOIN_WORK_DATE(PreDataCycRefDate.PD_1070_S, "1070_S", new MultiLangEnumBridge("参加工作日期", "CycRefDateEnum_6", "wtc-wtbs-common")),
    MARRIED_DATE(PreDataCycRefDate.PD_1080_S, "1080_S", new MultiLangEnumBridge("结婚登记日期", "CycRefDateEnum_7", "wtc-wtbs-common")),
    DAY_ITEM_DATE(PreDataCycRefDate.PD_1090_S, "1090_S", new MultiLangEnumBridge("日明细考勤项目日期", "CycRefDateEnum_8", "wtc-wtbs-common")),
    SUM_ITEM_DATE(PreDataCycRefDate.PD_1100_S, "1100_S", new MultiLangEnumBridge("期间汇总考勤项目日期", "CycRefDateEnum_9", "wtc-wtbs-common")),
    CHILD_BIRTH_DATE(PreDataCycRefDate.PD_1110_S, "1110_S", new MultiLangEnumBridge("胎儿出生日期", "CycRefDateEnum_10", "wtc-wtbs-common")),
    ;
    /**
     * Takes the id first, while the fields are declared below. In every constant the number string
     * matches the suffix of the PreDataCycRefDate constant passed as the id, so keep the two
     * aligned when adding a constant.
     */
    CycRefDateEnum(Long id, String number, MultiLangEnumBridge name) {
        this.number = number;
        this.name = name;
        this.id = id;
    }

    private final String number;
    private final MultiLangEnumBridge name;
    private final Long id;

    /**
     * Scans values in declaration order and compares with Long.equals, so ids outside the small
     * boxed cache still match by value. Returns null when no constant matches.
     */
    public static CycRefDateEnum getById(Long id) {
        for (CycRefDateEnum value : CycRefDateEnum.values()) {
            if (value.getId().equals(id)) {
                return value;
            }
        }
        return null;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Produces the text through the bridge on every call; no String is cached.
     */
    public String getName() {
        return name.loadKDString();
    }

    public Long getId() {
        return id;
    }
}
