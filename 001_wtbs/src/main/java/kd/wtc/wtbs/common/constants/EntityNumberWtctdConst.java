package kd.wtc.wtbs.common.constants;

/**
 * 所有单据名称
 */
public interface EntityNumberWtctdConst {

    /**
     * 考勤汇总结果统计
     */
    String PAGE_WTCTD_ATTPERIODTOTAL = "wtctd_attperiodtotal";


    /**
     * 考勤汇总结果日明细
     */
    String PAGE_WTCTD_DAILYDETAILS = "wtctd_dailydetails";
}
