/*
 * Holds four preset punch-source IDs: mobile attendance, attendance machine, system attendance and
 * resort interface.
 */
package kd.wtc.wtbs.common.predata.wtbd;

public interface PreDataSignSource {

    // 移动考勤
    Long PD_1020_S = 1449852676199165952L;
    // 考勤机
    Long PD_1010_S = 1449853153678733312L;
    // 系统出勤
    Long PD_1030_S = 1571786997247248384L;
    // 度假村接口
    Long PD_1040_S = 1625975509353499648L;
}
