/*
 * Carries a freeze or unfreeze request for a list of bill applications of one bill type. The
 * operation is a plain string meant to be one of the two constants below; nothing here checks it,
 * so any other value passes through unchanged. Every setter returns this, so a request can be
 * built in one chained expression.
 */
package kd.wtc.wtbs.common.deduction.frozen;

import java.io.Serializable;
import java.util.List;

import kd.wtc.wtbs.common.deduction.BillApply;

/**
 * 根据单据类型冻结、解冻申请单的请求
 */
public class FrozenApplyReq implements Serializable {


    private static final long serialVersionUID = -7080947054192027928L;

    /**
     * 冻结操作
     */
    public static final String OP_FROZEN = "FROZEN";

    /**
     * 解冻操作
     */
    public static final String OP_UNFROZEN = "UNFROZEN";

    /**
     * 操作
     */
    private String operateType;

    /**
     * 单据类型
     */
    private String billType;

    /**
     * 冻结申请单列表(扣减调整单列表)
     */
    private List<BillApply> billApplyList;

    public String getOperateType() {
        return operateType;
    }

    public FrozenApplyReq setOperateType(String operateType) {
        this.operateType = operateType;
        return this;
    }

    public String getBillType() {
        return billType;
    }

    public FrozenApplyReq setBillType(String billType) {
        this.billType = billType;
        return this;
    }

    public List<BillApply> getBillApplyList() {
        return billApplyList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * request.
     */
    public FrozenApplyReq setBillApplyList(List<BillApply> billApplyList) {
        this.billApplyList = billApplyList;
        return this;
    }

    @Override
    public String toString() {
        return "FrozenApplyReq{" +
                "operateType='" + operateType + '\'' +
                ", billType='" + billType + '\'' +
                ", billApplyList=" + billApplyList +
                '}';
    }
}
