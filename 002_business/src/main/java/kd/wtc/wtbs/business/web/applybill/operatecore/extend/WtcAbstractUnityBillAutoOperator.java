/*
 * Replaces the unified bill operator's duty-date matching with UnifyEntryDutyDateAutoService,
 * which is handed this operator. superMatchDutyDate is public, so code holding the operator can
 * still run the inherited matching that the override hides.
 */
package kd.wtc.wtbs.business.web.applybill.operatecore.extend;

import kd.wtc.wtbs.business.web.applybill.matchcore.entry.extend.UnifyEntryDutyDateAutoService;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillInfoContext;

/**
 * 自动归属日期的单据操作器：归属日期按UnifyEntryDutyDateAutoService匹配（非自选时段逐日归属）
 */
public abstract class WtcAbstractUnityBillAutoOperator extends WtcAbstractUnityBillOperator {

    protected WtcAbstractUnityBillAutoOperator(UnifyBillInfoContext infoContext) {
        super(infoContext);
    }

    @Override
    protected void matchDutyDate() {
        // A new service is built on each call and bound to this operator instance.
        UnifyEntryDutyDateAutoService dutyDateAutoService = new UnifyEntryDutyDateAutoService(this);
        dutyDateAutoService.startMatch();
    }

    /**
     * 按父类的方式匹配归属日期
     */
    public void superMatchDutyDate() {
        // This calls the parent's version directly and bypasses the override above.
        super.matchDutyDate();
    }
}
