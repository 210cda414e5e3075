/*
 * Defines four task log levels. Each has a lowercase level name, a numeric string value from "1"
 * to "4" that rises with severity, and a multilingual description.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum TaskLogTypeEnum {
    DEBUG("debug", "1",  new MultiLangEnumBridge("调试", "TaskLogTypeEnum_0", "wtc-wtbs-common")  ),
    INFO("info", "2",  new MultiLangEnumBridge("信息", "TaskLogTypeEnum_1", "wtc-wtbs-common") ),
    WARN("warn", "3",  new MultiLangEnumBridge("警告", "TaskLogTypeEnum_2", "wtc-wtbs-common") ),
    ERROR("error", "4",  new MultiLangEnumBridge("错误", "TaskLogTypeEnum_3", "wtc-wtbs-common")  )
    ;

    /**
     * These fields are neither private nor final, and the setters below write into the single
     * shared enum constant. A setter call therefore changes the value that every other user of
     * that constant sees afterwards.
     */
    String level;
    String  val;
    MultiLangEnumBridge description;

    private TaskLogTypeEnum(String level,String val, MultiLangEnumBridge description ) {
        this.level = level;
        this.val = val;
        this.description = description;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getDescription() {
        return description.loadKDString();
    }

    public void setDescription(MultiLangEnumBridge description) {
        this.description = description;
    }
}
