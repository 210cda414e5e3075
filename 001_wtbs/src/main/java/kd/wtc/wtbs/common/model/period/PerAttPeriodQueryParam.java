/*
 * Collects filter values for querying attendance period records. These are the field list to
 * select, id sets for files, persons and periods, a creation time, a date range, a business status
 * and an extra QFilter. The fields are package-private, so code in the same package can also set
 * them directly. init sets busiStatus and nothing else.
 */
package kd.wtc.wtbs.common.model.period;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import kd.bos.orm.query.QFilter;

public class PerAttPeriodQueryParam implements Serializable {

    private static final long serialVersionUID = -2625342737979830687L;

    /**
     * Public, static and not final, so every instance shares it and any assignment changes it for
     * all users. It is a comma-separated field list with dotted paths into periodentry, attperson
     * and period.
     */
    public static String COMMON_QUERYFIELDS = "id, number, attfileid, attfilevid, attperson, startdate, enddate, " +
            "periodentry.mhsa, periodentry, period, periodentry.begindate, periodentry.enddate, " +
            "laststorage, firstnotstorage, periodentry.ascriptionyear, periodentry.ascriptionmonth, " +
            "periodentry.name, attperson.id, period.name" ;

    /**
     * 下面只是常用
     */
    // 查询字段
    String properties;

    Set<Long> attFileBoIdSet;

    Set<Long> attPersonIdSet;

    Set<Long> periodIdSet;

    Date attPeriodCreatTime;

    Date startDate;

    Date endDate;

    String busiStatus;

    QFilter extendQFilter;

    public PerAttPeriodQueryParam() {
        this.init();
    }

    /**
     * For example, new PerAttPeriodQueryParam(false).getBusiStatus() returns null, while passing
     * true gives "1", the same as the no-argument constructor.
     */
    public PerAttPeriodQueryParam(boolean initFilter) {
        if(initFilter){
            this.init();
        }
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public Set<Long> getAttFileBoIdSet() {
        return attFileBoIdSet;
    }

    public void setAttFileBoIdSet(Set<Long> attFileBoIdSet) {
        this.attFileBoIdSet = attFileBoIdSet;
    }

    public Set<Long> getAttPersonIdSet() {
        return attPersonIdSet;
    }

    public void setAttPersonIdSet(Set<Long> attPersonIdSet) {
        this.attPersonIdSet = attPersonIdSet;
    }

    public Set<Long> getPeriodIdSet() {
        return periodIdSet;
    }

    public void setPeriodIdSet(Set<Long> periodIdSet) {
        this.periodIdSet = periodIdSet;
    }

    public Date getAttPeriodCreatTime() {
        return attPeriodCreatTime;
    }

    public void setAttPeriodCreatTime(Date attPeriodCreatTime) {
        this.attPeriodCreatTime = attPeriodCreatTime;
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

    public String getBusiStatus() {
        return busiStatus;
    }

    public void setBusiStatus(String busiStatus) {
        this.busiStatus = busiStatus;
    }

    public QFilter getExtendQFilter() {
        return extendQFilter;
    }

    public void setExtendQFilter(QFilter extendQFilter) {
        this.extendQFilter = extendQFilter;
    }

    private void init() {
        busiStatus = "1";
    }
}
