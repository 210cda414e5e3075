/*
 * Serializable value object for one entry row of a bill. It holds a row index, attFileBoid, bill
 * number, start and end methods, start, end and own dates, and a UnifyBillEnum. It has only
 * getters and setters. It is the bound on BillVo's entry type, and VaInfoBo extends it with
 * leave-specific fields.
 */
package kd.wtc.wtbs.common.model.bill;

import java.io.Serializable;
import java.util.Date;

import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;

/**
 * 表单单据值对象
 */
public class BillEntryEntityVo implements Serializable {
    private static final long serialVersionUID = 9029608540124348105L;

    /**
     * rowIndex and attFileBoid are primitives, so an entry whose setters were never called reads 0
     * rather than null.
     */
    private int rowIndex;
    private long attFileBoid;
    private String billNo;
    private String startMethod;
    private String endMethod;
    /**
     * The accessors pass the same Date instance through without copying it, so mutating a date
     * returned by a getter also changes this entry.
     */
    private Date startDate;
    private Date endDate;
    private Date ownDate;
    /**
     * Holds the unified bill type as an enum reference; it stays null until setUnifyBillEnum is
     * called.
     */
    private UnifyBillEnum unifyBillEnum;


    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public String getStartMethod() {
        return startMethod;
    }

    public long getAttFileBoid() {
        return attFileBoid;
    }

    public void setAttFileBoid(long attFileBoid) {
        this.attFileBoid = attFileBoid;
    }

    public void setStartMethod(String startMethod) {
        this.startMethod = startMethod;
    }

    public String getEndMethod() {
        return endMethod;
    }

    public void setEndMethod(String endMethod) {
        this.endMethod = endMethod;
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

    public Date getOwnDate() {
        return ownDate;
    }

    public void setOwnDate(Date ownDate) {
        this.ownDate = ownDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public UnifyBillEnum getUnifyBillEnum() {
        return unifyBillEnum;
    }

    public void setUnifyBillEnum(UnifyBillEnum unifyBillEnum) {
        this.unifyBillEnum = unifyBillEnum;
    }
}
