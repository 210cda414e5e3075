/*
 * Holds one main-page row of a leave detail preview: its date, date type, unit, day and hour
 * totals, and the list of sub-page rows behind it. The setters do not keep the totals in step with
 * the list. Callers fill or replace itemVos and then call adjustApplyTime, which overwrites both
 * totals with the rounded sums of the items.
 */
package kd.wtc.wtbs.wtabm.common.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * ClassName VaDetailPreviewVo <br>
 * Description 关联请假-主页请假明细
 */
public class VaDetailPreviewVo implements Serializable {

    private static final long serialVersionUID = 5458098179791563338L;

    /** 日期 **/
    private Date date;
    /** 适用日期类型 **/
    private long dateType;
    /** 请假时长-天 **/
    private BigDecimal applyTimeDay = BigDecimal.ZERO;
    /** 请假时长-小时 **/
    private BigDecimal applyTimeHour = BigDecimal.ZERO;
    /** 请假单位 **/
    private String unit;
    /** 子页面 **/
    private List<VaDetailItemPreviewVo> itemVos = new ArrayList<>(10);

    public Date getDate() {
        return date;
    }

    public VaDetailPreviewVo setDate(Date date) {
        this.date = date;
        return this;
    }

    public long getDateType() {
        return dateType;
    }

    public VaDetailPreviewVo setDateType(long dateType) {
        this.dateType = dateType;
        return this;
    }

    public BigDecimal getApplyTimeDay() {
        return applyTimeDay;
    }

    public VaDetailPreviewVo setApplyTimeDay(BigDecimal applyTimeDay) {
        this.applyTimeDay = applyTimeDay;
        return this;
    }

    public BigDecimal getApplyTimeHour() {
        return applyTimeHour;
    }

    public VaDetailPreviewVo setApplyTimeHour(BigDecimal applyTimeHour) {
        this.applyTimeHour = applyTimeHour;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public VaDetailPreviewVo setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    /**
     * Returns the stored list itself, so rows added through it change this object; adjustApplyTime
     * must run afterwards for the totals to include them.
     */
    public List<VaDetailItemPreviewVo> getItemVos() {
        return itemVos;
    }

    /**
     * A null argument is replaced with a fresh empty list, so getItemVos does not return null
     * after this call; a non-null list is kept as passed, not copied.
     */
    public VaDetailPreviewVo setItemVos(List<VaDetailItemPreviewVo> itemVos) {
        this.itemVos = itemVos == null ? new ArrayList<>(10) : itemVos;
        return this;
    }

    /**
     * Sums the day values and the hour values of the items separately and rounds each sum to two
     * places, half up. For example, items of 0.333 and 0.5 days give 0.833, which is stored as
     * 0.83. An empty list stores 0.00 for both totals.
     */
    public void adjustApplyTime() {
        BigDecimal applyTimeDays = BigDecimal.ZERO;
        BigDecimal applyTimeHours = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(itemVos)) {
            for (VaDetailItemPreviewVo itemVo : itemVos) {
                applyTimeDays = applyTimeDays.add(itemVo.getApplyTimeDay());
                applyTimeHours = applyTimeHours.add(itemVo.getApplyTimeHour());
            }
        }
        applyTimeDays = applyTimeDays.setScale(2, BigDecimal.ROUND_HALF_UP);
        applyTimeHours = applyTimeHours.setScale(2, BigDecimal.ROUND_HALF_UP);
        setApplyTimeDay(applyTimeDays);
        setApplyTimeHour(applyTimeHours);
    }
}
