package kd.wtc.wtbs.common.predata.wtbd;

/**
 * <p>日期属性预置数据</p>
 */
public interface PreDataDateAttribute {
    /**
     * 工作日
     */
    Long PD_WORKDAY_ID = 1220227453272723456L;

    /**
     * 非工作日
     */
    Long PD_OFFDAY_ID = 1220227289099276288L;

    /**
     * 节假日
     */
    Long PD_HOLIDAY_ID = 1220227377297100800L;

    /**
     * 未知
     */
    Long PD_UNKOWN_ID = 0L;
}
