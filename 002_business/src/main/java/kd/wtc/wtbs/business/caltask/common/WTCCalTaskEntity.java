/*
 * Plain holder for one calculation task. It holds the task's ids, category, version and source,
 * the calculation range, the run's start, end and cost, its status and error cause, and counts of
 * attendance persons and files by outcome. Every field has a bare getter and setter with no
 * checks, so keeping the fields consistent is left to the code that fills them.
 */
package kd.wtc.wtbs.business.caltask.common;

import java.util.Date;

import kd.wtc.wtbs.business.task.common.WTCTaskSource;
import kd.wtc.wtbs.business.task.common.WTCTaskStatus;

/**
 * 计算任务：一次计算的版本、计算区间、运行状态及档案、人员的统计数
 */
public class WTCCalTaskEntity {

    private long id;
    /**
     * taskId is stored next to id, and no link between the two is checked.
     */
    private long taskId;
    private String category;
    private String version;
    /**
     * source and taskStatus are enum-typed, so they hold only their declared constants or null.
     */
    private WTCTaskSource source;
    /**
     * calStartDate and calEndDate form the calculation range. startDate and endDate below are
     * separate fields and are not derived from them.
     */
    private Date calStartDate;
    private Date calEndDate;
    private Date startDate;
    private Date endDate;
    /**
     * timeCost is kept apart from startDate and endDate, so setting the dates does not recompute
     * it.
     */
    private long timeCost;
    private WTCTaskStatus taskStatus;
    private String taskDesc;
    /**
     * errCause is plain text and is not cleared when taskStatus changes.
     */
    private String errCause;
    /**
     * creatorId is a primitive long, so it reads 0 until it is set.
     */
    private long creatorId;
    /**
     * The person counters start at 0. No setter checks that the run, succeeded, failed and not-run
     * counts add up to totalAttPerson.
     */
    private int totalAttPerson;
    private int runAttPerson;
    private int succeedAttPerson;
    private int failedAttPerson;
    private int notRunAttPerson;
    /**
     * The file counters follow the same pattern as the person counters, with no check that they
     * sum to totalAttFile.
     */
    private int totalAttFile;
    private int runAttFile;
    private int succeedAttFile;
    private int failedAttFile;
    private int notRunAttFile;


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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public WTCTaskSource getSource() {
        return source;
    }

    public void setSource(WTCTaskSource source) {
        this.source = source;
    }

    public Date getCalStartDate() {
        return calStartDate;
    }

    public void setCalStartDate(Date calStartDate) {
        this.calStartDate = calStartDate;
    }

    public Date getCalEndDate() {
        return calEndDate;
    }

    public void setCalEndDate(Date calEndDate) {
        this.calEndDate = calEndDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public long getTimeCost() {
        return timeCost;
    }

    public void setTimeCost(long timeCost) {
        this.timeCost = timeCost;
    }

    public WTCTaskStatus getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(WTCTaskStatus taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getErrCause() {
        return errCause;
    }

    public void setErrCause(String errCause) {
        this.errCause = errCause;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public int getTotalAttPerson() {
        return totalAttPerson;
    }

    public void setTotalAttPerson(int totalAttPerson) {
        this.totalAttPerson = totalAttPerson;
    }

    public int getRunAttPerson() {
        return runAttPerson;
    }

    public void setRunAttPerson(int runAttPerson) {
        this.runAttPerson = runAttPerson;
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

    public int getNotRunAttPerson() {
        return notRunAttPerson;
    }

    public void setNotRunAttPerson(int notRunAttPerson) {
        this.notRunAttPerson = notRunAttPerson;
    }

    public int getTotalAttFile() {
        return totalAttFile;
    }

    public void setTotalAttFile(int totalAttFile) {
        this.totalAttFile = totalAttFile;
    }

    public int getRunAttFile() {
        return runAttFile;
    }

    public void setRunAttFile(int runAttFile) {
        this.runAttFile = runAttFile;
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

    public int getNotRunAttFile() {
        return notRunAttFile;
    }

    /**
     * Like every counter setter, this one stores negative values as given.
     */
    public void setNotRunAttFile(int notRunAttFile) {
        this.notRunAttFile = notRunAttFile;
    }

}
