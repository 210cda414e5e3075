/*
 * Result of an apply call for one bill id: an error code and message, a frozen result, and
 * per-entry QTBillApplyResult items. isSuccess and isFail look only at frozenResult, comparing it
 * with SUCCESS and FAIL.
 */
package kd.wtc.wtbs.common.deduction;

import java.io.Serializable;
import java.util.List;

/**
 * 假期调用接口-填写申请结果
 *
 */
public class QTApplyResult implements Serializable {

    private static final long serialVersionUID = 1166009917793341725L;

    public static final String SUCCESS = "A";
    public static final String FAIL = "B";

    /**
     * 申请单标识
     */
    private long id;
    private String errCode;
    private String errMsg;
    /**
     * 冻结结果
     */
    private String frozenResult;

    /**
     * No default list is created, so callers must check for null before iterating.
     */
    private List<QTBillApplyResult> qtBillApplyResList;

    public boolean isSuccess() {
        // Calling equals on the constant keeps a null frozenResult from throwing. When
        // frozenResult is null or anything other than "A" or "B", both isSuccess and isFail return
        // false, so the two are not simple opposites.
        return SUCCESS.equals(this.getFrozenResult());
    }

    public boolean isFail() {
        return FAIL.equals(this.getFrozenResult());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getFrozenResult() {
        return frozenResult;
    }

    public void setFrozenResult(String frozenResult) {
        this.frozenResult = frozenResult;
    }

    public List<QTBillApplyResult> getQtBillApplyResList() {
        return qtBillApplyResList;
    }

    public void setQtBillApplyResList(List<QTBillApplyResult> qtBillApplyResList) {
        this.qtBillApplyResList = qtBillApplyResList;
    }

    @Override
    public String toString() {
        return "QTApplyResult{" +
                "id=" + id +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", frozenResult='" + frozenResult + '\'' +
                ", qtBillApplyResList=" + qtBillApplyResList +
                '}';
    }
}
