/*
 * Holds one leave detail entry: a date, start and end time, a date type, the length in days and in
 * hours, and a unit. All seven values come in through the single constructor, since the class has
 * no no-argument constructor. The setters return this, so single fields can be changed afterwards
 * in a chain.
 */
package kd.wtc.wtbs.wtabm.common.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * ClassName VaDetailVo
 */
public class VaDetailVo implements Serializable {


    private static final long serialVersionUID = 6276275221080975633L;

    /** 日期 **/
    private Date date;
    /** 开始时间 **/
    private Date startTime;
    /** 结束时间 **/
    private Date endTime;
    /** 日期类型 **/
    private long dateType;
    /** 请假时长-天 **/
    private BigDecimal applyTimeDay;
    /** 请假时长-小时 **/
    private BigDecimal applyTimeHour;
    /** 请假单位 **/
    private String unit;

    /**
     * Stores each argument as given, with no null checks or defaults. Unlike in the preview
     * classes, applyTimeDay and applyTimeHour are null here unless the caller passes a value.
     */
    public VaDetailVo(Date date, Date startTime, Date endTime, long dateType, BigDecimal applyTimeDay, BigDecimal applyTimeHour, String unit) {
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.applyTimeDay = applyTimeDay;
        this.applyTimeHour = applyTimeHour;
        this.unit = unit;
    }

    public Date getDate() {
        return date;
    }

    public VaDetailVo setDate(Date date) {
        this.date = date;
        return this;
    }

    public Date getStartTime() {
        return startTime;
    }

    public VaDetailVo setStartTime(Date startTime) {
        this.startTime = startTime;
        return this;
    }

    public Date getEndTime() {
        return endTime;
    }

    public VaDetailVo setEndTime(Date endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getDateType() {
        return dateType;
    }

    public VaDetailVo setDateType(long dateType) {
        this.dateType = dateType;
        return this;
    }

    public BigDecimal getApplyTimeDay() {
        return applyTimeDay;
    }

    /**
     * No rounding or scale is applied here; the value is kept exactly as passed.
     */
    public VaDetailVo setApplyTimeDay(BigDecimal applyTimeDay) {
        this.applyTimeDay = applyTimeDay;
        return this;
    }

    public BigDecimal getApplyTimeHour() {
        return applyTimeHour;
    }

    public VaDetailVo setApplyTimeHour(BigDecimal applyTimeHour) {
        this.applyTimeHour = applyTimeHour;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public VaDetailVo setUnit(String unit) {
        this.unit = unit;
        return this;
    }
}
