package kd.wtc.wtbs.wtp.constants.overtime;

/**
 * 考勤方案字段常量
 **/
public interface OtPlanConstants {

    //加班方案
    String FILED_OVERWORKRULE = "overworkrule";
}
