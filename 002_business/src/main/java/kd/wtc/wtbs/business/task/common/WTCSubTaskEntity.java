/*
 * Plain mutable bean for one shard of a calculation task: its own id, the owning business task,
 * its position, status and the shard's file and person counts. WTCTaskConverter fills the id, task
 * id, index, NEW status and both totals when the shard is cut. The repository saves and loads
 * every field, and WTCTaskStateTransfer sums the succeeded and failed counts over all shards of a
 * task.
 */
package kd.wtc.wtbs.business.task.common;

/**
 * 业务子任务：计算任务的一个分片，记录分片内档案、人员的处理结果数
 */
public class WTCSubTaskEntity {

    private long id;
    /**
     * The business task id, which the repository filters sub tasks by, not the calculation task's
     * row id.
     */
    private long taskId;
    private int index;
    private WTCSubTaskStatus status;
    private int totalAttFile;
    private int succeedAttFile;
    private int failedAttFile;
    /**
     * Counts distinct person ids, so a person with two files in the shard counts once.
     */
    private int totalAttPerson;
    private int succeedAttPerson;
    private int failedAttPerson;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public WTCSubTaskStatus getStatus() {
        return status;
    }

    public void setStatus(WTCSubTaskStatus status) {
        this.status = status;
    }

    public int getTotalAttFile() {
        return totalAttFile;
    }

    public void setTotalAttFile(int totalAttFile) {
        this.totalAttFile = totalAttFile;
    }

    public int getSucceedAttFile() {
        return succeedAttFile;
    }

    public void setSucceedAttFile(int succeedAttFile) {
        this.succeedAttFile = succeedAttFile;
    }

    public int getFailedAttFile() {
        return failedAttFile;
    }

    public void setFailedAttFile(int failedAttFile) {
        this.failedAttFile = failedAttFile;
    }

    public int getTotalAttPerson() {
        return totalAttPerson;
    }

    public void setTotalAttPerson(int totalAttPerson) {
        this.totalAttPerson = totalAttPerson;
    }

    public int getSucceedAttPerson() {
        return succeedAttPerson;
    }

    public void setSucceedAttPerson(int succeedAttPerson) {
        this.succeedAttPerson = succeedAttPerson;
    }

    public int getFailedAttPerson() {
        return failedAttPerson;
    }

    public void setFailedAttPerson(int failedAttPerson) {
        this.failedAttPerson = failedAttPerson;
    }

}
