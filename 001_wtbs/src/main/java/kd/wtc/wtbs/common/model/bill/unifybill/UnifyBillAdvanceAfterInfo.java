/*
 * Pairs an early-side result and a late-side result, each made of a pass flag plus a detail
 * object. The flag and the detail are set independently, so nothing here keeps them consistent.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

/**
 * 统一申请迟到早退校验信息
 */
public class UnifyBillAdvanceAfterInfo {
    /**
     * Primitive boolean, so a check that was never recorded reads as false, the same as a recorded
     * failure.
     */
    private boolean passAdvance;

    /**
     * Null until setAdvanceInfo is called; setting the pass flag does not require it, and the same
     * holds for afterInfo.
     */
    private UnifyAdvanceAndAfterDetail advanceInfo;

    private boolean passAfter;

    private UnifyAdvanceAndAfterDetail afterInfo;

    public boolean isPassAdvance() {
        return passAdvance;
    }

    public void setPassAdvance(boolean passAdvance) {
        this.passAdvance = passAdvance;
    }

    public UnifyAdvanceAndAfterDetail getAdvanceInfo() {
        return advanceInfo;
    }

    public void setAdvanceInfo(UnifyAdvanceAndAfterDetail advanceInfo) {
        this.advanceInfo = advanceInfo;
    }

    public boolean isPassAfter() {
        return passAfter;
    }

    public void setPassAfter(boolean passAfter) {
        this.passAfter = passAfter;
    }

    public UnifyAdvanceAndAfterDetail getAfterInfo() {
        return afterInfo;
    }

    public void setAfterInfo(UnifyAdvanceAndAfterDetail afterInfo) {
        this.afterInfo = afterInfo;
    }
}
