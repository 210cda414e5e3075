/*
 * Entry object for a leave bill. It extends BillEntryEntityVo, inheriting the row index, dates and
 * bill number of a generic entry, so it satisfies BillVo's entry type bound. It adds long
 * vacationType and specialVaMethod values, a specialVaType string and a list of VaDetailPreviewVo
 * previews.
 */
package kd.wtc.wtbs.common.model.bill;

import java.util.List;

import kd.wtc.wtbs.wtabm.common.entity.VaDetailPreviewVo;

/**
 * 请假单分录信息对象
 *
 */
public class VaInfoBo extends BillEntryEntityVo {

    /**
     * vacationType and specialVaMethod are primitive longs, so an unset value reads as 0.
     */
    private long vacationType;

    private long specialVaMethod;

    private String specialVaType;

    private List<VaDetailPreviewVo> detailList;

    public long getVacationType() {
        return vacationType;
    }

    public void setVacationType(long vacationType) {
        this.vacationType = vacationType;
    }

    public long getSpecialVaMethod() {
        return specialVaMethod;
    }

    public void setSpecialVaMethod(long specialVaMethod) {
        this.specialVaMethod = specialVaMethod;
    }

    public String getSpecialVaType() {
        return specialVaType;
    }

    public void setSpecialVaType(String specialVaType) {
        this.specialVaType = specialVaType;
    }

    /**
     * Returns the stored detail list itself, so changes made through it affect this entry, and it
     * is null until setDetailList is called.
     */
    public List<VaDetailPreviewVo> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<VaDetailPreviewVo> detailList) {
        this.detailList = detailList;
    }
}
