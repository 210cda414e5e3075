package kd.wtc.wtbs.common.predata.wts;

/**
 * @Description 班次分组
 */

public interface PreDataShiftGroup {
    // 班次分组
    Long PD_1010_S = 1580510210974285824L;
}
