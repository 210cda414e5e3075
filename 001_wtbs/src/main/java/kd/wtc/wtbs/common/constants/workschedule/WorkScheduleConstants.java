/*
 * Names the schedule entry table and its columns: id, work date, time zone, shift, holiday and
 * weekday. Each date type and date property field is paired with an ori-prefixed original field.
 */
package kd.wtc.wtbs.common.constants.workschedule;

public interface WorkScheduleConstants {

    String WTBD_WORKSCHEDULEENTRYQ = "wtbd_workscheduleentryq";
    String FID = "fid";
    String WORKDATE = "workdate";
    String ETIMEZONEID = "etimezoneid";
    String SHIFTID = "shiftid";
    String HOLIDAYID = "holidayid";
    String WEEKDAY = "weekday";
    /**
     * 排班明细日期类型字段
     */
    String FIELD_DATE_TYPE = "datetype";

    /**
     * 排班明细原始日期类型字段
     */
    String FIELD_ORI_DATE_TYPE = "oridatetype";

    /**
     * 排班日期属性字段
     */
    String FIELD_DATE_PROPERTY_ID = "datepropertyid";

    /**
     * 排班明细原始日期属性字段
     */
    String FIELD_ORI_DATE_PROPERTY_ID = "oridatepropertyid";

}
