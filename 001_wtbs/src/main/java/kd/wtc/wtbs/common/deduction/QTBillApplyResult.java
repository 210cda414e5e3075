/*
 * Gives the result for one entry of an apply operation: the entry id, a success flag and a
 * message. QTApplyResult gathers these in its list. Two static factories each build a filled
 * result in one call and differ only in the flag they set.
 */
package kd.wtc.wtbs.common.deduction;

import java.io.Serializable;

/**
 * 申请单申请结果
 *
 */
public class QTBillApplyResult implements Serializable {
    private static final long serialVersionUID = 2311303767198425195L;

    private long entryId;
    private boolean success;
    private String resultMsg;

    /**
     * 快速构建一个操作失败的结果
     *
     * @param entryId   申请分录ID
     * @param resultMsg 失败信息
     */
    public static QTBillApplyResult fail(long entryId, String resultMsg) {
        QTBillApplyResult res = new QTBillApplyResult();
        res.setEntryId(entryId);
        res.setSuccess(false);
        res.setResultMsg(resultMsg);
        return res;
    }

    /**
     * 快速构建一个操作成功的结果
     *
     * @param entryId   申请分录ID
     * @param resultMsg 结果信息
     */
    public static QTBillApplyResult success(long entryId, String resultMsg) {
        // Matches fail except for the flag, so a successful result can still carry a message for
        // display.
        QTBillApplyResult res = new QTBillApplyResult();
        res.setEntryId(entryId);
        res.setSuccess(true);
        res.setResultMsg(resultMsg);
        return res;
    }

    public long getEntryId() {
        return entryId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    @Override
    public String toString() {
        return "QTBillApplyResult{" +
                "entryId=" + entryId +
                ", success=" + success +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
