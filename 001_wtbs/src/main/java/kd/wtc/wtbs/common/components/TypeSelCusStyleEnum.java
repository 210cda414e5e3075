/*
 * Maps each page type to its lower-case string; getEvent returns that string rather than the
 * constant name, so VAAPPLY gives vaapply.
 */
package kd.wtc.wtbs.common.components;

/**
 * 移动端类型选择页的页面类型（自定义参数 pagetype 的取值）
 */
public enum TypeSelCusStyleEnum {

    BUSITRIP("busitrip"),
    VAAPPLY("vaapply"),
    SUPSIGN("supsign"),
    OT("ot"),
    BUSITRAVEL("busitravel");

    private final String event;

    TypeSelCusStyleEnum(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
