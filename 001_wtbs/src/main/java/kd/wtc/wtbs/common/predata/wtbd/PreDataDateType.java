/*
 * Holds preset date-type codes as primitive longs, so == compares their values directly.
 */
package kd.wtc.wtbs.common.predata.wtbd;

/**
 * <p>CBO_DATETYPE 基础数据（日期类型）</p>
 */
public interface PreDataDateType {


    long PD_WORK_PAID = 1010L;
    long PD_REST_PAID = 1020L;
    long PD_REST_SPECIAL = 1040L;
    long PD_FULL_HOLIDAY = 1050L;
    long PD_HALF_HOLIDAY = 1060L;

}
