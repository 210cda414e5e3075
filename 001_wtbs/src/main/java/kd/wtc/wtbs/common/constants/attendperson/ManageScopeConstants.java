/*
 * Field keys of "managescope" records, which tie a person or employee to a managing scope, with
 * dates and latest-record flags.
 */
package kd.wtc.wtbs.common.constants.attendperson;

public interface ManageScopeConstants {

    /**
     * 分管关系
     */
    String KEY_MANAGESCOPE = "managescope";

    String KEY_PERSON = "person";

    String KEY_EMPLOYEE = "employee";

    String KEY_MANAGINGSCOPE = "managingscope";//分管范围

    String KEY_LASTWORKDATE = "lastworkdate";//最后工作日

    String KEY_ISPRIMARYSCOPE = "isprimaryscope";//主分管

    String KEY_STARTDATE = "startdate";//开始时间

    /**
     * Same key string as KEY_SYSENDDATE in DepempJobConstants and AttendPersonConstants.
     */
    String KEY_SYSENDDATE = "sysenddate";//是否当前最新版本的标记

    String KEY_ISLATESTRECORD = "islatestrecord";//是否最新记录

    String KEY_CMPEMP = "cmpemp";//公司关系
}
