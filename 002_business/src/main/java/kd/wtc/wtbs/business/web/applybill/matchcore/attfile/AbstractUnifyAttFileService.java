/*
 * Adds a per-file-bo-id result read to the match node base. getUnifyResult first makes sure this
 * node has run, then a subclass's getResult reads the bill result for that file from this
 * service's context. findBillResult and newVersionQuery are shared helpers for subclasses.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.attfile;

import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.matchcore.AbstractUnifyMatch;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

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
        // The node may run on the caller's operator, but getResult reads through this service's
        // own operator context.
        UnifyBillCommonHelper.handleBeforeGetUnifyResult(this.defineUnifyCallChainEnum(), this.getOperator(), operator);
        return getResult(attFileBoId);
    }

    /**
     * 该档案的单据结果；没有时为null
     */
    protected UnifyBillResult findBillResult(long attFileBoId) {
        // Returns the first bill result with that file bo id in context order.
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            if (attFileBoId == billResult.getAttFileBoId()) {
                return billResult;
            }
        }
        return null;
    }

    /**
     * 档案全部版本的查询参数：不做权限过滤；停止考勤的版本也要取到，停止考勤由UnifyEntrySuspendService判断
     */
    protected static AttFileF7QueryParam newVersionQuery(long attFileBoId) {
        AttFileF7QueryParam queryParam = new AttFileF7QueryParam();
        queryParam.setProperties(AttFileQueryParam.baseProperties);
        queryParam.setBoId(attFileBoId);
        queryParam.setAuthCheck(Boolean.FALSE);
        queryParam.setAttStatus(null);
        return queryParam;
    }
}
