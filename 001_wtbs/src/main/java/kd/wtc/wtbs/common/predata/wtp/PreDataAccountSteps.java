/*
 * Holds preset accounting-step record IDs as boxed Long constants grouped by name prefix; compare
 * them with equals, because == on boxed Longs this large compares references rather than values.
 */
package kd.wtc.wtbs.common.predata.wtp;

/**
 * 核算步骤 预置数据
 */
public interface PreDataAccountSteps {
    /**
     * 出勤天数准备
     */
    Long PD_PR_1010_S = 1484621001139424256L;
    /**
     * 计时因数准备
     */
    Long PD_RE_1010_S = 1483923474744345600L;
    /**
     * 考勤数据汇总准备
     */
    Long PD_DA_1010_S = 1323057013109827584L;
    /**
     * 异动数据汇总准备
     */
    Long PD_AT_1010_S = 1323139563304003584L;
    /**
     * 数据采集汇总准备
     */
    Long PD_DR_1010_S = 1323139233900144640L;
    /**
     * 特殊数据处理准备
     */
    Long PD_EX_1030_S = 1482798934513418240L;

    /**
     * PD_DADJ_1010_S stands alone, with no other DADJ entry and no description.
     */
    Long PD_DADJ_1010_S = 1341287199240379392L;

    Long PD_BT_1010_S = 1323137025129373696L;

    Long PD_BT_1020_S = 1323137290226163712L;

    /**
     * The QU IDs step by tens from 1010 to 1160, but their values do not rise with the suffix
     * (QU_1080_S is below QU_1070_S), so never derive one from another.
     */
    Long QU_1010_S = 1657898277850328064L;
    Long QU_1020_S = 1657899473654775808L;
    Long QU_1030_S = 1657900036563938304L;
    Long QU_1040_S = 1657901500124376064L;
    Long QU_1050_S = 1657901841926586368L;
    Long QU_1060_S = 1657903550853819392L;
    Long QU_1070_S = 1657903872162660352L;
    Long QU_1080_S = 1657902171716332544L;
    Long QU_1090_S = 1657902611321323520L;
    Long QU_1100_S = 1657902920634477568L;
    Long QU_1110_S = 1657903232522911744L;
    /**
     * QU_1130_S is declared before QU_1120_S; declaration order has no effect on the values.
     */
    Long QU_1130_S = 1657905218039327744L;
    Long QU_1120_S = 1657904855106191360L;
    Long QU_1140_S = 1657905521597874176L;
    Long QU_1150_S = 1657910411418140672L;
    Long QU_1160_S = 1657910795205356544L;

    Long PD_LE_1010_S = 1323065476040941568L;
    Long PD_LE_1020_S = 1323066051876937728L;
    Long PD_LE_1030_S = 1323066581953077248L;

    Long PD_OT_1010_S = 1323063637425793024L;
    Long PD_OT_1020_S = 1323064053467195392L;
    Long PD_OT_1030_S = 1323064420703676416L;
    Long PD_OT_1040_S = 1323064746768916480L;

    /**
     * 特殊数据处理-特殊数据处理
     */
    Long PD_EX_1010_S = 1482798021438603264L;

    /**
     * 特殊数据处理-特殊数据调整
     */
    Long PD_EX_1020_S = 1482798490814775296L;

    /**
     * Shares the AT prefix with PD_AT_1010_S, though it is declared apart from it.
     */
    Long PD_AT_1020_S = 1641441400190926848L;
}
