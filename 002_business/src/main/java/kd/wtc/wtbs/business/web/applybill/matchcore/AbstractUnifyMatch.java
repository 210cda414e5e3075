/*
 * Serves as the base for call-chain match nodes that share one operator's info context. A subclass
 * names its node and fills in matchProcess. startMatch skips the node when the context already
 * records it; otherwise it runs the node's prerequisites through UnifyBillCommonHelper, then
 * matchProcess.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillInfoContext;

/**
 * 统一匹配节点基类：每个节点对应调用链上的一个枚举，先保证前置节点已执行，再执行本节点的匹配逻辑
 */
public abstract class AbstractUnifyMatch {

    private static final Log LOG = LogFactory.getLog(AbstractUnifyMatch.class);

    /**
     * The operator whose info context holds bill results and the record of invoked nodes.
     */
    private final WtcAbstractUnityBillOperator operator;

    public AbstractUnifyMatch(WtcAbstractUnityBillOperator operator) {
        this.operator = operator;
    }

    public WtcAbstractUnityBillOperator getOperator() {
        return operator;
    }

    public UnifyBillInfoContext getBillInfoContext() {
        return operator.getInfoContext();
    }

    /**
     * 匹配处理逻辑，结果写入上下文的单据结果中
     */
    protected abstract void matchProcess();

    /**
     * 本节点在调用链上的枚举
     */
    protected abstract UnifyCallChainEnum defineUnifyCallChainEnum();

    /**
     * 开始匹配：已记录的节点不再执行；前置节点先执行；本节点执行完成后才记录到调用链
     */
    public void startMatch() {
        UnifyCallChainEnum callChainEnum = defineUnifyCallChainEnum();
        UnifyBillInfoContext context = getBillInfoContext();
        if (context.hasInvokeCall(callChainEnum)) {
            return;
        }
        UnifyBillCommonHelper.invokePreCallChain(callChainEnum, operator);
        LOG.info("AbstractUnifyMatch.startMatch node={}", callChainEnum);
        matchProcess();
        // The node is recorded only after matchProcess returns. If processing throws, the node
        // stays unrecorded and a later startMatch retries it.
        context.getInvokeStatusInfo().put(callChainEnum, this);
    }
}
