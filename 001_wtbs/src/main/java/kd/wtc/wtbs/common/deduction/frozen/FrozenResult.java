/*
 * Reports the outcome of a freeze request: a bill row id, an error code, an overall status code
 * and the per-row results held as BillApplyEntryFrozenResult. The status is a string code compared
 * against the SUCCESS and FAIL constants rather than a boolean, so it has three states: success,
 * fail and unset.
 */
package kd.wtc.wtbs.common.deduction.frozen;

import java.io.Serializable;
import java.util.List;

/**
 * 冻结结果
 */
public class FrozenResult implements Serializable {


    private static final long serialVersionUID = -8441389071875242307L;

    public static final String SUCCESS ="A";
    public static final String FAIL ="B";

    /**
     * 单据行ID
     */
    private long id;

    /**
     * 错误代码
     */
    String errCode;

    /**
     * 冻结成功标志
     */
    private String frozenResult;

    /**
     * 单据每一行冻结结果
     */
    private List<BillApplyEntryFrozenResult> billFrozenResultList;

    /**
     * Compares the constant against the field, so a null status gives false here and in isFail; an
     * unset result is neither success nor fail.
     */
    public boolean isSuccess(){
        return SUCCESS.equals(getFrozenResult());
    }

    public boolean isFail(){
        return FAIL.equals(getFrozenResult());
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

    public String getFrozenResult() {
        return frozenResult;
    }

    public void setFrozenResult(String frozenResult) {
        this.frozenResult = frozenResult;
    }

    public List<BillApplyEntryFrozenResult> getBillFrozenResultList() {
        return billFrozenResultList;
    }

    /**
     * Only this setter returns this; the others return void.
     */
    public FrozenResult setBillFrozenResultList(List<BillApplyEntryFrozenResult> billFrozenResultList) {
        this.billFrozenResultList = billFrozenResultList;
        return this;
    }

    @Override
    public String toString() {
        return "FrozenResult{" +
                "frozenResult='" + frozenResult + '\'' +
                ", billFrozenResultList=" + billFrozenResultList +
                '}';
    }
}
