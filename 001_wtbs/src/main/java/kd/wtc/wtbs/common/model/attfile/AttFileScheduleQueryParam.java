/*
 * Collects the criteria for one schedule query on attendance files in a mutable bean: a caller
 * fills in a filter, status sets, id limits, a date range and a property string through setters,
 * and the query code reads them back through getters. Each setter stores the reference it is
 * given, so sets and dates passed in stay shared with the caller. Fields that are never set keep
 * Java defaults: null for the object fields and the Boolean, false for the ignore flag, and 0 for
 * the person id.
 */
package kd.wtc.wtbs.common.model.attfile;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import kd.bos.orm.query.QFilter;

public class AttFileScheduleQueryParam implements Serializable {

    private static final long serialVersionUID = 717565127561604488L;
    private QFilter qFilter;
    /**
     * Boxed Boolean, so getLoad returns null until setLoad is called; a caller that unboxes it to
     * boolean must check for null first.
     */
    private Boolean isLoad;
    //  是否忽略is_current_version
    private boolean ignoreIsCurrentVersion;
    private Set<String> fileHisStatus;
    private Set<String> hisStatus;
    private Set<String> busyStatus;

    //  异动BOIDs过滤
    private Set<Long> fileBoIdSet;

    //  过滤人、限定本次查询的检索的人员
    private long boId;

    /**
     * The start and end dates are set independently; nothing here requires either to be set or the
     * start to come before the end.
     */
    private Date startDate;

    private Date endDate;
    /**
     * Kept as one plain string; it is neither parsed nor validated here.
     */
    private String properties;

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public QFilter getqFilter() {
        return qFilter;
    }

    public void setqFilter(QFilter qFilter) {
        this.qFilter = qFilter;
    }

    public Boolean getLoad() {
        return isLoad;
    }

    public void setLoad(Boolean load) {
        isLoad = load;
    }

    public Set<String> getFileHisStatus() {
        return fileHisStatus;
    }

    public void setFileHisStatus(Set<String> fileHisStatus) {
        this.fileHisStatus = fileHisStatus;
    }

    public Set<Long> getFileBoIdSet() {
        return fileBoIdSet;
    }

    public void setFileBoIdSet(Set<Long> fileBoIdSet) {
        this.fileBoIdSet = fileBoIdSet;
    }

    /**
     * Primitive long, so an id that was never set reads as 0 rather than null, and cannot be told
     * apart from an id explicitly set to 0.
     */
    public long getBoId() {
        return boId;
    }

    public void setBoId(long boId) {
        this.boId = boId;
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

    public Set<String> getHisStatus() {
        return hisStatus;
    }

    public void setHisStatus(Set<String> hisStatus) {
        this.hisStatus = hisStatus;
    }

    public Set<String> getBusyStatus() {
        return busyStatus;
    }

    public void setBusyStatus(Set<String> busyStatus) {
        this.busyStatus = busyStatus;
    }

    public boolean isIgnoreIsCurrentVersion() {
        return ignoreIsCurrentVersion;
    }

    public void setIgnoreIsCurrentVersion(boolean ignoreIsCurrentVersion) {
        this.ignoreIsCurrentVersion = ignoreIsCurrentVersion;
    }
}
