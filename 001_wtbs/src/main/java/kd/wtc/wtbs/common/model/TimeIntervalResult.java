/*
 * Describes one piece of a split time interval: how the split was made, its date type, the shift
 * that applies, the roster date, and the interval's start and end. It also records markers for
 * where the piece falls in the split and in a multi-day shift. All state lives in mutable fields
 * that are set through setters after the no-argument constructor. getShiftId and isOff read
 * through the shift, and clone gives a shallow copy.
 */
package kd.wtc.wtbs.common.model;

import java.io.Serializable;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.wtc.wtbs.common.model.evaluation.Shift;

public class TimeIntervalResult implements Cloneable, Serializable  {
    private static final long serialVersionUID = 7456740337203357923L;
    /**
     * 时段拆分
     * 值为：
     * cycle：按单据周期内的每一天拆分
     * datetype：按人事异动的日期类型拆分
     */
    private String dateAttribute;
    /*
    日期类型
     */
    private Long dateType;
    /*
    班次规则
     */
    private Shift shiftSpec;
    /*
    日期
     */
    private Date rosterDate;
    /*
    起始日期
     */
    private Date IntervalStartDate;
    /*
    结束日期
     */
    private Date IntervalEndDate;

    /**
     * 用来区分飞班制班次的相关类型，分为首日、中间部分还有结尾部分三个取值。
     * 值/含义：
     *  START，飞班制班次相关起始记录；
     *  MIDDLE，飞班制班次相关中间记录部分（不是起始也不是结尾的，即三条以上才有中间记录）；
     *  END，飞班制班次相关结尾记录；
     *  MIDDLE是普通的显示相关，START、MIDDLE、END则是有关飞班制班次首日、中间部分和结尾部分的显示。
     */
    private String shiftTimeBucketProperty;

    /**
     * 用来区分时段拆分属于结果的第一部分，或者中间部分，还是结果的结尾部分。
     * 值/含义：
     * FIRST， 时段拆分的结果是第一部分时；
     * MIDDLE，时段拆分的结果是中间部分时；
     * END，   时段拆分的结果是结尾部分时。
     */
    private String timeBucketPosition;

    public TimeIntervalResult(){
    }

    public String getDateAttribute() {
        return dateAttribute;
    }

    public void setDateAttribute(String dateAttribute) {
        this.dateAttribute = dateAttribute;
    }

    public Long getDateType() {
        return dateType;
    }

    public void setDateType(Long dateType) {
        this.dateType = dateType;
    }

    public Shift getShiftSpec() {
        return shiftSpec;
    }

    public void setShiftSpec(Shift shiftSpec) {
        this.shiftSpec = shiftSpec;
    }

    public Date getIntervalStartDate() {
        return IntervalStartDate;
    }

    public void setIntervalStartDate(Date intervalStartDate) {
        IntervalStartDate = intervalStartDate;
    }

    public Date getIntervalEndDate() {
        return IntervalEndDate;
    }

    public void setIntervalEndDate(Date intervalEndDate) {
        IntervalEndDate = intervalEndDate;
    }

    public String getShiftTimeBucketProperty() {
        return shiftTimeBucketProperty;
    }

    public void setShiftTimeBucketProperty(String shiftTimeBucketProperty) {
        this.shiftTimeBucketProperty = shiftTimeBucketProperty;
    }

    public String getTimeBucketPosition() {
        return timeBucketPosition;
    }

    public void setTimeBucketPosition(String timeBucketPosition) {
        this.timeBucketPosition = timeBucketPosition;
    }

    /**
     * Requires shiftSpec to be set; with no shift this throws a NullPointerException rather than
     * returning null.
     */
    public Long getShiftId(){
        return shiftSpec.getId();
    }

    /**
     * Also reads through shiftSpec, so a shift must be set first.
     */
    public Boolean isOff(){
        return shiftSpec.isOff();
    }

    public Date getRosterDate() {
        return rosterDate;
    }

    public void setRosterDate(Date rosterDate) {
        this.rosterDate = rosterDate;
    }


    /**
     * Object.clone copies field by field, so the copy shares the same Shift and Date instances.
     * Changing a Date in place on one object affects the other, while calling a setter on the copy
     * does not.
     */
    @Override
    public TimeIntervalResult clone() {
        try {
            return (TimeIntervalResult) super.clone();
        } catch (CloneNotSupportedException e) {
            String msg = ResManager.loadKDString("日期类型时段拆分结果对象复制失败。",
                    "TimeIntervalResult_0", "wtc-wtbs-common");
            throw new KDBizException(e, new ErrorCode("", msg));
        }
    }
}
