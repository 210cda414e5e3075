/*
 * A mutable holder passed through attendance period generation for a list of file records. The
 * constructor seeds defaults, and callers fill the rest through setters as they resolve a file,
 * its period, period entry and schedule, and the related start and end dates. It has no logic
 * beyond the constructor and, unlike the other period parameter classes, is not Serializable. The
 * DynamicObject fields are held by reference, so edits made elsewhere show through here.
 */
package kd.wtc.wtbs.common.model.period;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;

public class PerAttPeriodGenParam {
    /**
     * 计算期间的人员档案
     */
    private List<DynamicObject> fileList;

    /**
     * 获取参数
     */
    private PerAttPeriodParam perAttPeriodParam;

    /**
     * 已生成的最大期间日期
     */
    private Date existMaxDate;

    /**
     * 期间所在的档案
     */
    private DynamicObject fileDy;
    /**
     * Set and read only through its accessor pair; nothing in this class fills it.
     */
    private DynamicObject periodSchedule;
    /*
     * 所在的期间
     */
    private DynamicObject periodDy;

    /*
     * 期间分录
     */
    private DynamicObject periodEntry;

    /**
     * 期间分录的开始结束日期
     */
    private Date filePeriodEntryStartDate;
    private Date filePeriodEntryEndDate;
    /**
     * 通过参数获取到的考勤期间的开始结束日期
     */
    private Date perAttPeriodStartDate;
    private Date perAttPeriodEndDate;

    /**
     * 是否需要更新日期
     */
    private boolean isChangeTime;

    /*
     最后一次存储的考勤期间
    */
    private String lastStoragePeriod;

    /*
      第一次未存储的考勤期间
     */
    private String earliestNoStoragePeriod;

    /*
     是否 可能 因参数改变了计算期间
     */
    private boolean maybeCultByParam;

    /**
     * Needs no period parameter up front. perAttPeriodParam and every date except existMaxDate
     * stay null until set.
     */
    public PerAttPeriodGenParam(List<DynamicObject> fileList) {
        try {
            // A new SimpleDateFormat per call keeps this non-thread-safe formatter out of shared
            // state.
            SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
            // Seeds existMaxDate with a fixed early date, parsed as midnight in the JVM's default
            // time zone, so it holds a real Date instead of null before any period is found.
            this.existMaxDate = f1.parse("1900-12-31");
        } catch (Exception e) {
            // The checked ParseException must still be handled, so any parse failure becomes a
            // KDBizException with a localized message.
            throw new KDBizException(ResManager.loadKDString("日期格式转换错误", "PerAttPeriodGenParam_0", "wtc-wtbs-common", new Object[0]));
        }
        // The caller's list is kept as is, not copied, so later changes to it are visible here.
        this.fileList = fileList;
        // Starts true, while maybeCultByParam starts false; callers switch both through the
        // setters.
        this.isChangeTime = true;
        this.maybeCultByParam=false;
    }

    public List<DynamicObject> getFileList() {
        return fileList;
    }

    public void setFileList(List<DynamicObject> fileList) {
        this.fileList = fileList;
    }

    public PerAttPeriodParam getPerAttPeriodParam() {
        return perAttPeriodParam;
    }

    public void setPerAttPeriodParam(PerAttPeriodParam perAttPeriodParam) {
        this.perAttPeriodParam = perAttPeriodParam;
    }

    public DynamicObject getFileDy() {
        return fileDy;
    }

    public void setFileDy(DynamicObject fileDy) {
        this.fileDy = fileDy;
    }

    public DynamicObject getPeriodDy() {
        return periodDy;
    }

    public void setPeriodDy(DynamicObject periodDy) {
        this.periodDy = periodDy;
    }


    public DynamicObject getPeriodEntry() {
        return periodEntry;
    }

    public void setPeriodEntry(DynamicObject periodEntry) {
        this.periodEntry = periodEntry;
    }

    public Date getFilePeriodEntryStartDate() {
        return filePeriodEntryStartDate;
    }

    public void setFilePeriodEntryStartDate(Date filePeriodEntryStartDate) {
        this.filePeriodEntryStartDate = filePeriodEntryStartDate;
    }

    public Date getFilePeriodEntryEndDate() {
        return filePeriodEntryEndDate;
    }

    public void setFilePeriodEntryEndDate(Date filePeriodEntryEndDate) {
        this.filePeriodEntryEndDate = filePeriodEntryEndDate;
    }

    public boolean isChangeTime() {
        return isChangeTime;
    }

    /**
     * The property is exposed as isChangeTime and setChangeTime, so bean tools see it as
     * "changeTime".
     */
    public void setChangeTime(boolean changeTime) {
        isChangeTime = changeTime;
    }

    public Date getPerAttPeriodStartDate() {
        return perAttPeriodStartDate;
    }

    public void setPerAttPeriodStartDate(Date perAttPeriodStartDate) {
        this.perAttPeriodStartDate = perAttPeriodStartDate;
    }

    public Date getPerAttPeriodEndDate() {
        return perAttPeriodEndDate;
    }

    public void setPerAttPeriodEndDate(Date perAttPeriodEndDate) {
        this.perAttPeriodEndDate = perAttPeriodEndDate;
    }

    public Date getExistMaxDate() {
        return existMaxDate;
    }

    public void setExistMaxDate(Date existMaxDate) {
        this.existMaxDate = existMaxDate;
    }

    public String getLastStoragePeriod() {
        return lastStoragePeriod;
    }

    public void setLastStoragePeriod(String lastStoragePeriod) {
        this.lastStoragePeriod = lastStoragePeriod;
    }

    public String getEarliestNoStoragePeriod() {
        return earliestNoStoragePeriod;
    }

    public void setEarliestNoStoragePeriod(String earliestNoStoragePeriod) {
        this.earliestNoStoragePeriod = earliestNoStoragePeriod;
    }

    public boolean isMaybeCultByParam() {
        return maybeCultByParam;
    }

    public void setMaybeCultByParam(boolean maybeCultByParam) {
        this.maybeCultByParam = maybeCultByParam;
    }

    public DynamicObject getPeriodSchedule() {
        return periodSchedule;
    }

    public void setPeriodSchedule(DynamicObject periodSchedule) {
        this.periodSchedule = periodSchedule;
    }
}
