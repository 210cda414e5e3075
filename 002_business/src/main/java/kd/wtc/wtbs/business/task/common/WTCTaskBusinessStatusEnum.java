package kd.wtc.wtbs.business.task.common;

/**
 * 计算任务的业务状态，由任务状态和档案的成功、失败数得出
 */
public enum WTCTaskBusinessStatusEnum {

    RUNNING("RUNNING"),
    SUCCESS("SUCCESS"),
    PART_SUCCESS("PART_SUCCESS"),
    FAILED("FAILED"),
    TERMINATED("TERMINATED");

    private final String sign;

    WTCTaskBusinessStatusEnum(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    /**
     * A task not yet ended is RUNNING and a terminated one TERMINATED. An ended task is SUCCESS when
     * all shards finished with no failed file, FAILED with no succeeded file, otherwise PART_SUCCESS.
     */
    public static WTCTaskBusinessStatusEnum of(WTCTaskStatus taskStatus, int succeedAttFile, int failedAttFile) {
        if (taskStatus == null || !taskStatus.isEnd()) {
            return RUNNING;
        }
        if (taskStatus == WTCTaskStatus.TERMINATED) {
            return TERMINATED;
        }
        if (failedAttFile == 0 && taskStatus == WTCTaskStatus.ALL_FINISHED) {
            return SUCCESS;
        }
        return succeedAttFile == 0 ? FAILED : PART_SUCCESS;
    }
}
