/*
 * Holds one sub-page row of a leave detail preview: a date, start and end time, a date-type id,
 * the leave length in days and in hours, a unit and a display sequence. VaDetailPreviewVo keeps a
 * list of these rows, and its adjustApplyTime sums their day and hour values into its own totals.
 * Every setter returns the same instance, so a row can be filled in one chained expression.
 */
package kd.wtc.wtbs.wtabm.common.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * ClassName VaDetailItemPreviewVo <br>
 * Description 关联请假-从页请假明细
 */
public class VaDetailItemPreviewVo implements Serializable {

    private static final long serialVersionUID = 4962715551429040748L;

    /** 日期 **/
    private Date date;
    /** 开始时间 **/
    private Date startTime;
    /** 结束时间 **/
    private Date endTime;
    /** 适用日期类型 **/
    private long dateTypeId;
    /** 请假时长-天 **/
    private BigDecimal applyTimeDay = BigDecimal.ZERO;
    /** 请假时长-小时 **/
    private BigDecimal applyTimeHour = BigDecimal.ZERO;
    /** 展示顺序 **/
    private int rowSeq;
    /** 请假单位 **/
    private String unit;

    /**
     * rowSeq is a plain int with no initial value, so a row whose setRowSeq was never called
     * reports 0.
     */
    public int getRowSeq() {
        return rowSeq;
    }

    public VaDetailItemPreviewVo setRowSeq(int rowSeq) {
        this.rowSeq = rowSeq;
        return this;
    }

    public Date getDate() {
        return date;
    }

    public VaDetailItemPreviewVo setDate(Date date) {
        this.date = date;
        return this;
    }

    public Date getStartTime() {
        return startTime;
    }

    public VaDetailItemPreviewVo setStartTime(Date startTime) {
        this.startTime = startTime;
        return this;
    }

    public Date getEndTime() {
        return endTime;
    }

    public VaDetailItemPreviewVo setEndTime(Date endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getDateTypeId() {
        return dateTypeId;
    }

    public VaDetailItemPreviewVo setDateTypeId(long dateTypeId) {
        this.dateTypeId = dateTypeId;
        return this;
    }

    public BigDecimal getApplyTimeDay() {
        return applyTimeDay;
    }

    /**
     * The field starts at BigDecimal.ZERO, but this setter stores whatever it is given, null
     * included; a null stored here makes VaDetailPreviewVo.adjustApplyTime throw
     * NullPointerException when it adds this row.
     */
    public VaDetailItemPreviewVo setApplyTimeDay(BigDecimal applyTimeDay) {
        this.applyTimeDay = applyTimeDay;
        return this;
    }

    public BigDecimal getApplyTimeHour() {
        return applyTimeHour;
    }

    public VaDetailItemPreviewVo setApplyTimeHour(BigDecimal applyTimeHour) {
        this.applyTimeHour = applyTimeHour;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public VaDetailItemPreviewVo setUnit(String unit) {
        this.unit = unit;
        return this;
    }
}
