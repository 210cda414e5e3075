/*
 * Reports the outcome of one atomic step within a batch operation. The success factory sets only
 * the flag, leaving code, message and bill null. The error factory sets the flag to false and
 * records the code, the message and the BillApply that failed.
 */
package kd.wtc.wtbs.common.deduction;

import java.io.Serializable;

/**
 * 批量操作的原子操作返回结果
 *
 */
public class QTAtomApplyResponse implements Serializable {

    private static final long serialVersionUID = -1079203548823737093L;
    private boolean success;
    private String errCode;
    private String errMsg;
    /**
     * Holds the failing bill itself, so toString prints the whole bill with its entry lines; it
     * stays null on success.
     */
    private BillApply errBill;

    /**
     * A new object already has null code, message and bill, so only the flag needs setting here.
     */
    public static QTAtomApplyResponse success() {
        QTAtomApplyResponse res = new QTAtomApplyResponse();
        res.setSuccess(true);
        return res;
    }

    public static QTAtomApplyResponse error(String errCode, String errMsg, BillApply errBill) {
        QTAtomApplyResponse res = new QTAtomApplyResponse();
        res.setSuccess(false);
        res.setErrCode(errCode);
        res.setErrMsg(errMsg);
        res.setErrBill(errBill);
        return res;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public BillApply getErrBill() {
        return errBill;
    }

    public void setErrBill(BillApply errBill) {
        this.errBill = errBill;
    }

    @Override
    public String toString() {
        return "QTAtomApplyResponse{" +
                "success=" + success +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errBill=" + errBill +
                '}';
    }
}
