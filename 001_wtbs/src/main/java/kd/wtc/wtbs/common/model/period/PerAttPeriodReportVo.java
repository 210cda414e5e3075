/*
 * Carries the three keys of one attendance-period report row: the period snapshot id as a String,
 * and the period id and file-version id as Long. Each sits behind a plain getter and setter pair
 * with no checks.
 */
package kd.wtc.wtbs.common.model.period;

import java.io.Serializable;

/**
 * 考勤期间报表
 */
public class PerAttPeriodReportVo implements Serializable {
    private static final long serialVersionUID = 664581183565323697L;

    /**
     * 期间快照(考勤期间)id
     */
    private String perAttPeriodId;

    /**
     * 期间id
     */
    private Long periodId;

    /**
     * 人员档案版本id
     */
    private Long fileVersionId;

    public String getPerAttPeriodId() {
        return perAttPeriodId;
    }

    public void setPerAttPeriodId(String perAttPeriodId) {
        this.perAttPeriodId = perAttPeriodId;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public Long getFileVersionId() {
        return fileVersionId;
    }

    public void setFileVersionId(Long fileVersionId) {
        this.fileVersionId = fileVersionId;
    }
}
