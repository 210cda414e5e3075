/*
 * Holds one attendance period of one person as a serializable bean. It has two keys, links to the
 * attendance file version and person, and two date ranges: the person's own period and the period
 * entry it falls in. It also carries two archive-state flags and the display names. Fields are set
 * and read only through plain accessors, with no derivation or checks between them.
 */
package kd.wtc.wtbs.common.model.period;

import java.io.Serializable;
import java.util.Date;

/**
 * 人员考勤期间
 */
public class PerAttPeriod implements Serializable {

    /**
     * A fixed value keeps instances written earlier readable after compatible field changes.
     */
    private static final long serialVersionUID = 3310472287712385064L;

    /** 主键：人员_期间分录_开始日期_结束日期 */
    private String id;
    /** 考勤期间记录ID */
    private Long primaryId;
    /** 编码 */
    private String number;
    /** 考勤档案版本ID */
    private Long fileId;
    /** 考勤档案BoID */
    private Long fileBoId;
    /** 考勤人员ID */
    private Long personId;
    /** 考勤期间开始日期 */
    private Date perAttBeginDate;
    /** 考勤期间结束日期 */
    private Date perAttEndDate;
    /** 期间管理调度 */
    private Long mhsa;
    /** 期间分录ID */
    private Long attPeriodId;
    /** 期间ID */
    private Long periodId;
    /** 期间分录开始日期 */
    private Date attPeriodStartDate;
    /** 期间分录结束日期 */
    private Date attPeriodEndDate;
    /** 是否最近归档期间 */
    private boolean lastStorage;
    /** 是否最早未归档期间 */
    private boolean firstNotStorage;
    /** 期间所属年月 */
    private String ascriptionYearMonth;
    /** 考勤期间名称 */
    private String perAttPeriodName;
    /** 期间名称 */
    private String periodName;

    /**
     * id is a composite String while primaryId is a Long record ID, so a lookup keyed by one
     * cannot take the other.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public Long getFileBoId() {
        return fileBoId;
    }

    public void setFileBoId(Long fileBoId) {
        this.fileBoId = fileBoId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    /**
     * The getters and setters pass the Date objects themselves, with no copy, so mutating a
     * returned Date changes this bean's value.
     */
    public Date getPerAttBeginDate() {
        return perAttBeginDate;
    }

    public void setPerAttBeginDate(Date perAttBeginDate) {
        this.perAttBeginDate = perAttBeginDate;
    }

    public Date getPerAttEndDate() {
        return perAttEndDate;
    }

    public void setPerAttEndDate(Date perAttEndDate) {
        this.perAttEndDate = perAttEndDate;
    }

    public Long getMhsa() {
        return mhsa;
    }

    public void setMhsa(Long mhsa) {
        this.mhsa = mhsa;
    }

    public Long getAttPeriodId() {
        return attPeriodId;
    }

    public void setAttPeriodId(Long attPeriodId) {
        this.attPeriodId = attPeriodId;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    /**
     * The entry's date range is stored independently of perAttBeginDate and perAttEndDate; the
     * bean does not check that one lies within the other.
     */
    public Date getAttPeriodStartDate() {
        return attPeriodStartDate;
    }

    public void setAttPeriodStartDate(Date attPeriodStartDate) {
        this.attPeriodStartDate = attPeriodStartDate;
    }

    public Date getAttPeriodEndDate() {
        return attPeriodEndDate;
    }

    public void setAttPeriodEndDate(Date attPeriodEndDate) {
        this.attPeriodEndDate = attPeriodEndDate;
    }

    /**
     * Both flags default to false; with is- getters the bean property names are lastStorage and
     * firstNotStorage.
     */
    public boolean isLastStorage() {
        return lastStorage;
    }

    public void setLastStorage(boolean lastStorage) {
        this.lastStorage = lastStorage;
    }

    public boolean isFirstNotStorage() {
        return firstNotStorage;
    }

    public void setFirstNotStorage(boolean firstNotStorage) {
        this.firstNotStorage = firstNotStorage;
    }

    /**
     * The year and month are kept as a String; the bean does not fix or check its format.
     */
    public String getAscriptionYearMonth() {
        return ascriptionYearMonth;
    }

    public void setAscriptionYearMonth(String ascriptionYearMonth) {
        this.ascriptionYearMonth = ascriptionYearMonth;
    }

    public String getPerAttPeriodName() {
        return perAttPeriodName;
    }

    public void setPerAttPeriodName(String perAttPeriodName) {
        this.perAttPeriodName = perAttPeriodName;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }
}
