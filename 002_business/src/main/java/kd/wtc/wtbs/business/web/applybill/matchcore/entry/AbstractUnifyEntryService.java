package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import java.util.Date;

import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.matchcore.AbstractUnifyMatch;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;

/**
 * <p>Description:追溯申请时间段匹配流程基类
 *
 */
public abstract class AbstractUnifyEntryService<T> extends AbstractUnifyMatch {
    /**
     * 构造函数
     * @param operator 单据操作器
     */
    public AbstractUnifyEntryService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    /**
     * 根据档案boid、时间段起日期、时间段终日期，获取执行结果
     * @param attFileBoId 档案ID
     * @param dutyDateQueryStartTime 时间段起日期
     * @param dutyDateQueryEndTime 时间段终日期
     * @return 统一结构结果
     */
    protected abstract T getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime);

    /**
     * 根据明细行ID，获取执行结果
     * @param entryId 明细行ID
     * @return 统一结构结果
     */
    protected abstract T getResult(Object entryId);

    /**
     * 获取统一后某段期间内的数据
     * 先对单据数据包做相应的统一处理，再获取统一后的结果
     * @param attFileBoId 档案id
     * @param dutyDateQueryStartTime 期间起日期
     * @param dutyDateQueryEndTime 期间终日期
     * @param operator 单据数据包
     * @return 统一结果
     */
    public final T getUnifyResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, WtcAbstractUnityBillOperator operator) {
        //获取结果前先按调用链处理单据数据包
        UnifyBillCommonHelper.handleBeforeGetUnifyResult(this.defineUnifyCallChainEnum(), this.getOperator(), operator);
        // getResult reads only this service's bill context, so it must follow the handling step
        // for the given call chain and operator.
        return this.getResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
    }

    /**
     * 获取统一后某明细行的数据
     * 先对单据数据包做相应的统一处理，再获取统一后的结果
     * @param entryId 明细行id
     * @param operator 单据数据包
     * @return 统一结果
     */
    public final T getUnifyResult(Object entryId, WtcAbstractUnityBillOperator operator) {
        //获取结果前先按调用链处理单据数据包
        UnifyBillCommonHelper.handleBeforeGetUnifyResult(this.defineUnifyCallChainEnum(), this.getOperator(), operator);
        // Same order as the date-range overload. Both entry points are final, so no subclass can
        // read results without the handling step.
        return this.getResult(entryId);
    }
}
