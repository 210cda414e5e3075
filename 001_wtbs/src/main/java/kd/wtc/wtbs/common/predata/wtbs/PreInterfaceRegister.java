/*
 * Holds preset interface-registration record IDs as boxed Long constants; the two TIEEVALUATORSTD
 * IDs differ only by one in their last digit.
 */
package kd.wtc.wtbs.common.predata.wtbs;

public interface PreInterfaceRegister {

    /**
     * 打卡接口注册类型
     */
    Long PD_IATTEND_CONFIG_ENTRY_AND_EXIT_SERVICE = 1691934747955170304L;

    /**
     * 导出接收方
     */
    Long PD_EXPUSHRECIPIENTSERVICE = 1723384448050922496L;

    /**
     * 评价人标准
     */
    Long PD_TIEEVALUATORSTD_ID = 1482775404669304832L;

    /**
     * 考勤月度业务汇总结果
     */
    Long PD_ATTPERIODSUMMARYSERVICE_ID = 1484620026961987584L;

    /**
     * 评价人-考核指标
     */
    Long PD_TIEEVALUATORSTD_QUOTA_ID = 1482775404669304833L;

}
