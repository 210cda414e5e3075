/*
 * Lists the properties a shift time bucket can have, each pairing a multilingual label with a
 * string code. Most codes are a four-digit prefix, a two-digit sequence and "_S", as in
 * "1020_01_S". The prefixes 1010 to 1050 are the same numbers used in TimeBucketPositionEnum codes
 * such as "1020_S", while TEMP and UNKNOWN use the bare codes "6" and "7".
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * 班次时段属性枚举
 *
 */
public enum ShiftTimeBucketPropertyEnum {
      /**
       * 出勤状态
       */
      ATTENDANCE (new MultiLangEnumBridge("普通出勤时段", "ShiftTimeBucketPropertyEnum_0", "wtc-wtbs-common"),  "1020_01_S"),
      /**
       * 出勤状态
       */
      CORE_ATT (new MultiLangEnumBridge("核心出勤时段", "ShiftTimeBucketPropertyEnum_1", "wtc-wtbs-common"),  "1020_02_S"),
      /**
       * 出勤状态
       */
      ATT_OT  (new MultiLangEnumBridge("班次内加班时段", "ShiftTimeBucketPropertyEnum_2", "wtc-wtbs-common"), "1020_03_S"),
      /**
       * 休息状态
       */
      REST  (new MultiLangEnumBridge("休息时段", "ShiftTimeBucketPropertyEnum_3", "wtc-wtbs-common"), "1030_01_S"),
      /**
       * 班次外，班次前
       */
      BEFORE_SHIFT (new MultiLangEnumBridge("(班次外)班次前", "ShiftTimeBucketPropertyEnum_4", "wtc-wtbs-common"),  "1010_01_S"),

      /**
       * 班次外，班次后
       */
      AFTER_SHIFT  (new MultiLangEnumBridge("(班次外)班次后", "ShiftTimeBucketPropertyEnum_5", "wtc-wtbs-common"), "1040_01_S"),

      /**
       * 无计划时段类型
       */
      NON_PLAN_TIME  (new MultiLangEnumBridge("无计划时段", "ShiftTimeBucketPropertyEnum_6", "wtc-wtbs-common"), "1050_01_S"),
      /**
       * 中间(临时)状态
       */
      TEMP  (new MultiLangEnumBridge("中间(临时)状态", "ShiftTimeBucketPropertyEnum_7", "wtc-wtbs-common"), "6"),

      UNKNOWN  (new MultiLangEnumBridge("未知状态", "ShiftTimeBucketPropertyEnum_8", "wtc-wtbs-common"), "7" );



      public  MultiLangEnumBridge name;
      public  final String code;

      ShiftTimeBucketPropertyEnum(MultiLangEnumBridge name, String code) {
            this.name = name;
            this.code = code;
      }

      /**
       * Returns the bridge itself rather than loaded text, so callers must call loadKDString on it
       * to get the label.
       */
      public MultiLangEnumBridge getName(){
            return name;
      }

      public String getCode(){
            return code;
      }

}
