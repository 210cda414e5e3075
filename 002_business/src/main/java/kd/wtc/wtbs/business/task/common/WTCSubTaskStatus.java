/*
 * Lists shard states, stored by code; from maps a stored code back when sub tasks load.
 */
package kd.wtc.wtbs.business.task.common;

/**
 * 分片（子）任务状态
 */
public enum WTCSubTaskStatus {

    NEW("NEW"),
    DISPATCHED("DISPATCHED"),
    DISPATCH_FAILED("DISPATCH_FAILED"),
    RUNNING("RUNNING"),
    FINISHED("FINISHED"),
    ERROR("ERROR"),
    TERMINATED("TERMINATED");

    public final String code;

    WTCSubTaskStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * An unknown or null code gives null.
     */
    public static WTCSubTaskStatus from(String code) {
        for (WTCSubTaskStatus status : values()) {
            // Calling equals on the constant's code lets a null argument end in null rather than
            // an exception.
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
