package kd.wtc.wtbs.business.web.applybill.matchcore.attfile;

import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.matchcore.AbstractUnifyMatch;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;

/**
 * <p>基础节点：按考勤档案统一匹配的Service
 */
public abstract class AbstractUnifyAttFileService<T> extends AbstractUnifyMatch {

    public AbstractUnifyAttFileService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    /**
     * 按考勤档案boid获取结果
     */
    protected abstract T getResult(long attFileBoId);

    /**
     * 先按调用链处理单据数据包，再获取该档案的结果
     */
    public final T getUnifyResult(long attFileBoId, WtcAbstractUnityBillOperator operator) {
        UnifyBillCommonHelper.handleBeforeGetUnifyResult(this.defineUnifyCallChainEnum(), this.getOperator(), operator);
        return getResult(attFileBoId);
    }
}
