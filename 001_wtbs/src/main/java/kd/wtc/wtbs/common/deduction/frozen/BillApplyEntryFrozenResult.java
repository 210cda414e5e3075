/*
 * Holds the outcome of freezing or unfreezing one bill entry row: the row id, a success flag and a
 * message. The two static factories build a finished result in one call, and the fluent setters
 * for success and message let callers adjust it afterwards; FrozenResult gathers these per-row
 * results in its list.
 */
package kd.wtc.wtbs.common.deduction.frozen;

import java.io.Serializable;

/**
 * 单据业务子表行的冻结结果，明细
 */
public class BillApplyEntryFrozenResult implements Serializable {

    private static final long serialVersionUID = 719834648598889738L;

    /**
     * 子表行ID
     */
    private long entryId;

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 冻结、解冻结果消息
     */
    private String resultMsg;

    /**
     * Builds a result with success set to false; the message carries whatever reason text the
     * caller passes, which may be null.
     */
    public static BillApplyEntryFrozenResult fail(long entryId, String resultMsg) {
        BillApplyEntryFrozenResult res = new BillApplyEntryFrozenResult();
        res.setEntryId(entryId);
        res.setSuccess(false);
        res.setResultMsg(resultMsg);
        return res;
    }

    public static BillApplyEntryFrozenResult success(long entryId, String resultMsg) {
        BillApplyEntryFrozenResult res = new BillApplyEntryFrozenResult();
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

    /**
     * Returns this so calls can chain; setEntryId returns void, so it cannot start a chain.
     */
    public BillApplyEntryFrozenResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public BillApplyEntryFrozenResult setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
        return this;
    }

    @Override
    public String toString() {
        return "BillApplyEntryFrozenResult{" +
            "entryId=" + entryId +
            ", success=" + success +
            ", resultMsg='" + resultMsg + '\'' +
            '}';
    }
}
