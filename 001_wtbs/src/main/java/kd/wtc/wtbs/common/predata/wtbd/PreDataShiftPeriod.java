/*
 * Holds the preset shift-period type codes as a hierarchy encoded in their digits. Roots have four
 * digits, their children six and grandchildren eight. PD_1000_01_01_S has no declared parents and
 * equals PreDataPunchCardPair.PD_NON_TIME_SEQ_ID (10000101).
 */
package kd.wtc.wtbs.common.predata.wtbd;

/** 班次时段预置数据 */
public interface PreDataShiftPeriod {
    /**
     * 班次时段类型
     */
    Long PD_1000_01_01_S = 10000101L;
    /**
     * Each child appends two digits to its parent code, so in the 1010 to 1050 branches integer
     * division by 100 gives the parent. For example, 10200110 / 100 = 102001, and 102001 / 100 =
     * 1020.
     */
    Long PD_1010_01_S = 101001L;
    Long PD_1010_S = 1010L;
    Long PD_1020_01_01_S = 10200101L;
    Long PD_1020_01_02_S = 10200102L;
    Long PD_1020_01_03_S = 10200103L;
    Long PD_1020_01_04_S = 10200104L;
    Long PD_1020_01_05_S = 10200105L;
    Long PD_1020_01_06_S = 10200106L;
    Long PD_1020_01_07_S = 10200107L;
    Long PD_1020_01_08_S = 10200108L;
    Long PD_1020_01_09_S = 10200109L;
    Long PD_1020_01_10_S = 10200110L;
    Long PD_1020_01_S = 102001L;
    Long PD_1020_02_01_S = 10200201L;
    Long PD_1020_02_02_S = 10200202L;
    Long PD_1020_02_03_S = 10200203L;
    Long PD_1020_02_04_S = 10200204L;
    Long PD_1020_02_05_S = 10200205L;
    Long PD_1020_02_S = 102002L;
    Long PD_1020_03_01_S = 10200301L;
    Long PD_1020_03_S = 102003L;
    Long PD_1020_S = 1020L;
    Long PD_1030_01_01_S = 10300101L;
    Long PD_1030_01_02_S = 10300102L;
    Long PD_1030_01_03_S = 10300103L;
    Long PD_1030_01_04_S = 10300104L;
    Long PD_1030_01_S = 103001L;
    Long PD_1030_S = 1030L;
    Long PD_1040_01_S = 104001L;
    Long PD_1040_S = 1040L;
    Long PD_1050_01_01_S = 10500101L;
    Long PD_1050_01_S = 105001L;
    Long PD_1050_S = 1050L;
}
