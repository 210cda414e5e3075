/*
 * Lists main task states, stored by code; isEnd picks the four end states, which decide whether a
 * task is finished for WTCTaskStateTransfer and the business status.
 */
package kd.wtc.wtbs.business.task.common;

/**
 * 主任务状态
 */
public enum WTCTaskStatus {

    NEW("NEW"),
    RUNNING("RUNNING"),
    /**
     * Not an end state, so a terminating task still reports RUNNING as its business status.
     */
    TERMINATING("TERMINATING"),
    TERMINATED("TERMINATED"),
    ALL_FINISHED("ALL_FINISHED"),
    PARTIALLY_FINISHED("PARTIALLY_FINISHED"),
    ALL_ERROR("ALL_ERROR");

    public final String code;

    WTCTaskStatus(String code) {
        this.code = code;
    }

    /**
     * 终态：全部完成、部分完成、全部出错、已终止
     */
    public boolean isEnd() {
        return this == ALL_FINISHED || this == PARTIALLY_FINISHED || this == ALL_ERROR || this == TERMINATED;
    }

    /**
     * An unknown or null code gives null.
     */
    public static WTCTaskStatus from(String code) {
        for (WTCTaskStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
