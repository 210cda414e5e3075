/*
 * Names where a time bucket lies relative to a shift: before, within, during a rest break, after,
 * or unplanned. Each constant has a string code, a multilingual label and a Long id taken from the
 * matching PreDataShiftPeriod constant.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.predata.wtbd.PreDataShiftPeriod;

public enum TimeBucketPositionEnum {

    /**
     * 班次前
     */
    BEFORE_SHIFT("1010_S", new MultiLangEnumBridge("班次前", "TimeBucketPositionEnum_0", "wtc-wtbs-common") ,PreDataShiftPeriod.PD_1010_S),
    /**
     * 班次中
     */
    IN_SHIFT("1020_S", new MultiLangEnumBridge("班次中", "TimeBucketPositionEnum_1", "wtc-wtbs-common") ,PreDataShiftPeriod.PD_1020_S),
    /**
     * 间休中
     */
    IN_REST("1030_S",  new MultiLangEnumBridge("间休中", "TimeBucketPositionEnum_2", "wtc-wtbs-common"),PreDataShiftPeriod.PD_1030_S),
    /**
     * 班次后
     */
    AFTER_SHIFT("1040_S",  new MultiLangEnumBridge("班次后", "TimeBucketPositionEnum_3", "wtc-wtbs-common"),PreDataShiftPeriod.PD_1040_S),

    /**
     * 无计划时段
     */
    NON_PLAN_TIME("1050_S",  new MultiLangEnumBridge("无计划时段", "TimeBucketPositionEnum_4", "wtc-wtbs-common"),PreDataShiftPeriod.PD_1050_S),

    /**
     * 未知
     */
    UNKNOWN("5",  new MultiLangEnumBridge("未知", "TimeBucketPositionEnum_5", "wtc-wtbs-common"),0L);

     public final  String code;
     public MultiLangEnumBridge name;
     /**
      * UNKNOWN is given 0L rather than a PreDataShiftPeriod value. There is no getter for id, so
      * callers read this public field directly.
      */
     public Long id;


     TimeBucketPositionEnum(String code, MultiLangEnumBridge name,Long id){
         this.code = code;
         this.name = name;
         this.id =  id;
     }

    public String getCode() {
        return code;
    }

    /**
     * Returns the bridge, not loaded text.
     */
    public MultiLangEnumBridge getName() {
        return name;
    }
}
