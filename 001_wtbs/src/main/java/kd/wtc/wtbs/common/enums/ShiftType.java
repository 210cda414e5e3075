/*
 * Maps the single-letter shift type codes "A", "B", "C" and "X" to constants with a multilingual
 * name, and resolves a code back to its constant through from.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum ShiftType {
    FIXSHIFT("A", new MultiLangEnumBridge("固定班次", "ShiftType_0", "wtc-wtbs-common")),
    ALLFLEXSHIFT("B", new MultiLangEnumBridge("全天弹性班次", "ShiftType_1", "wtc-wtbs-common")),
    PARFLEXSHIFT("C", new MultiLangEnumBridge("班内时段弹性", "ShiftType_2", "wtc-wtbs-common")),
    UNKNOWN("X", new MultiLangEnumBridge("未知", "ShiftType_3", "wtc-wtbs-common"));

     public final String code;
     private MultiLangEnumBridge name;

     ShiftType(String code, MultiLangEnumBridge name) {
          this.code = code;
          this.name = name;
     }
     public String getName(){
          return name.loadKDString();
     }

     public String getCode() {
          return code;
     }

     /**
      * Scans values() in declaration order and calls equals on each constant's own code. A null
      * argument therefore matches nothing and, like an unlisted code such as "Z", returns UNKNOWN.
      */
     public static ShiftType from(String code) {
          ShiftType[] statusEnumArr = ShiftType.values();
          for (ShiftType statusEnum : statusEnumArr) {
               if (statusEnum.code.equals(code)) {
                    return statusEnum;
               }
          }
          return UNKNOWN;
     }
}
