/*
 * Names the data model keys of the holiday settings entry: the entry itself, its start and end
 * dates and its target date type.
 */
package kd.wtc.wtbs.common.constants.workschedule.specialdate;

public interface SpecialDateConstants {

    //====数据模型key开始
    //（工作日）节假日处理设置分录
    String KEY_ENTRYENTITY = "entryentity";
    //（工作日）节假日处理设置-开始时间，日期
    String KEY_STARTDATE = "startdate";
    //（工作日）节假日处理设置-结束时间，日期
    String KEY_ENDDATE = "enddate";
    //（工作日）节假日处理设置-目标日期类型，单选
    String KEY_TODATETYPE = "todatetype";
    //====数据模型key结束

}
