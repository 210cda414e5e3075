/*
 * Lists task sources, stored by code; from gives null for an unknown or null code because it calls
 * equals on the constant's code.
 */
package kd.wtc.wtbs.business.task.common;

/**
 * 任务来源
 */
public enum WTCTaskSource {

    /**
     * 页面手工发起
     */
    MANUAL("MANUAL");

    public final String code;

    WTCTaskSource(String code) {
        this.code = code;
    }

    public static WTCTaskSource from(String code) {
        for (WTCTaskSource source : values()) {
            if (source.code.equals(code)) {
                return source;
            }
        }
        return null;
    }
}
