/*
 * Concrete operator for TP bills. It keeps its parent's automatic duty-date matching and only
 * supplies UnifyBillEnum.TP as its bill type.
 */
package kd.wtc.wtbs.business.web.applybill.operatecore.tp;

import kd.wtc.wtbs.business.web.applybill.operatecore.extend.WtcAbstractUnityBillAutoOperator;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillInfoContext;

/**
 * 出差单的单据操作器
 */
public class TpAutoOperator extends WtcAbstractUnityBillAutoOperator {

    public TpAutoOperator(UnifyBillInfoContext infoContext) {
        super(infoContext);
    }

    @Override
    public UnifyBillEnum getUnifyBillEnum() {
        return UnifyBillEnum.TP;
    }
}
