/*
 * Request sent to the leave interface for one operation over a batch of BillApply bills.
 * operateType is meant to hold one of the four OP_ constants. billType is a string here, while
 * each bill carries its own int type. The fields are protected so subclasses can read them
 * directly.
 */
package kd.wtc.wtbs.common.deduction;

import java.io.Serializable;
import java.util.List;

/**
 * 假期调用接口-填写申请请求
 *
 */
public class QTApplyReq implements Serializable {

    private static final long serialVersionUID = 2476961724134483895L;

    /**
     * 冻结
     */
    public static final String OP_FROZEN = "FROZEN";
    /**
     * 解冻
     */
    public static final String OP_UNFROZEN = "UNFROZEN";
    /**
     * 使用
     */
    public static final String OP_USE = "USE";
    /**
     * 取消使用
     */
    public static final String OP_DISUSE = "DISUSE";

    /**
     * 操作类型：FROZEN 冻结,UNFROZEN 解冻,USE 使用,DISUSE 取消使用
     */
    protected String operateType;

    /**
     * 单据类型
     */
    protected String billType;

    /**
     * Not initialized, so getBillApplyList returns null until a list is set.
     */
    protected List<BillApply> billApplyList;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public List<BillApply> getBillApplyList() {
        return billApplyList;
    }

    public void setBillApplyList(List<BillApply> billApplyList) {
        this.billApplyList = billApplyList;
    }

    @Override
    public String toString() {
        return "QTApplyReq{" +
                "operateType='" + operateType + '\'' +
                ", billType='" + billType + '\'' +
                ", billApplyList=" + billApplyList +
                '}';
    }
}
