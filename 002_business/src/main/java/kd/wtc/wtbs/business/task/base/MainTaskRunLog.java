/*
 * Carries one run log row of a main task, recording which executor instance and which scheduler
 * task are running it, with progress and report data. newLog builds a log for a new run, marked
 * current and stamped with the update time; id and progress stay 0 and reportData stays null until
 * set.
 */
package kd.wtc.wtbs.business.task.base;

import java.time.LocalDateTime;

/**
 * 主任务运行日志：记录是哪个实例上的哪个调度任务在执行主任务，当前有效的只有一条
 */
public class MainTaskRunLog {

    private long id;
    private long mainTaskId;
    private int progress;
    private LocalDateTime updateTime;
    private String executorId;
    /**
     * The class comment says only one log is current per main task, but this class does not
     * enforce that; the code that saves a new log must clear the flag on the older ones.
     */
    private boolean current;
    private String taskInfoId;
    private String reportData;

    /**
     * 新的当前有效运行日志
     *
     * @param executorId 执行实例id
     * @param taskInfoId 调度任务id
     */
    public static MainTaskRunLog newLog(long mainTaskId, String executorId, String taskInfoId) {
        MainTaskRunLog log = new MainTaskRunLog();
        log.setMainTaskId(mainTaskId);
        log.setExecutorId(executorId);
        log.setTaskInfoId(taskInfoId);
        log.setCurrent(true);
        // LocalDateTime.now uses the JVM's default time zone.
        log.setUpdateTime(LocalDateTime.now());
        return log;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMainTaskId() {
        return mainTaskId;
    }

    public void setMainTaskId(long mainTaskId) {
        this.mainTaskId = mainTaskId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(String taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    public String getReportData() {
        return reportData;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

}
