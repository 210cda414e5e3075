/*
 * Base for services that report rule checks run after unified bill matching, typed by the result
 * they return. Each public final getUnifyResult first hands this service's call-chain enum, its
 * own operator and the caller's operator to UnifyBillCommonHelper.handleBeforeGetUnifyResult, then
 * delegates to the matching abstract getResult. One pair selects by attendance file, duty-date
 * range and type, the other by bill entry.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.afterrulecal;

import java.util.Date;

import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.matchcore.AbstractUnifyMatch;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;

/**
 * <p>基础节点：-(基础)统一匹配后进行规则判断Service
 */
public abstract class AbstractUnifyARCService<T> extends AbstractUnifyMatch {
    public AbstractUnifyARCService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    /**
     * 获取结果
     */
    protected abstract T getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, Long needMatchTypeId);

    /**
     * 获取结果
     */
    public final T getUnifyResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, Long needMatchTypeId, WtcAbstractUnityBillOperator operator) {
        // The helper call comes first in both overloads; being final, subclasses only supply
        // getResult and cannot skip this step.
        UnifyBillCommonHelper.handleBeforeGetUnifyResult(this.defineUnifyCallChainEnum(), this.getOperator(), operator);
        return getResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, needMatchTypeId);
    }

    /**
     * 按单据明细获取结果
     */
    protected abstract T getResult(Object entryId);

    /**
     * 按单据明细获取结果
     */
    public final T getUnifyResult(Object entryId, WtcAbstractUnityBillOperator operator) {
        UnifyBillCommonHelper.handleBeforeGetUnifyResult(this.defineUnifyCallChainEnum(), this.getOperator(), operator);
        return getResult(entryId);
    }
}
