/*
 * Carries the shared state of one unified bill run: the initial apply infos and the apply
 * attributes passed in, a common info object, the list of bill results, and a map from each call
 * chain step to an object recorded for it. hasInvokeCall and getInvokeService only read that map,
 * and it can be written only through the live map that getInvokeStatusInfo returns.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;

public class UnifyBillInfoContext {

    /**
     * 输出结果
     */
    private List<UnifyBillResult> billResult = Lists.newArrayListWithExpectedSize(10);

    /**
     * 初始参数
     */
    private List<UnifyBillApplyInitInfo> initInfos;


    /**
     * 单据公共字段和信息
     */
    private UnifyBillCommonInfo unifyBillCommonInfo;

    /**
     * 调用链结果
     */
    private Map<UnifyCallChainEnum,Object> invokeStatusInfo=new HashMap<>(16);

    /**
     * 申请属性
     */
    private UnifyBillApplyAttr applyAttr;

    /**
     * Always creates a fresh UnifyBillCommonInfo, so getUnifyBillCommonInfo is non-null unless the
     * setter replaces it; the init list is stored as passed, not copied.
     */
    public UnifyBillInfoContext(List<UnifyBillApplyInitInfo> unifyBillApplyInitInfos, UnifyBillApplyAttr applyAttr) {
        this.initInfos = unifyBillApplyInitInfos;
        this.unifyBillCommonInfo = new UnifyBillCommonInfo();
        this.applyAttr = applyAttr;
    }

    public List<UnifyBillResult> getBillResult() {
        return billResult;
    }

    public void setBillResult(List<UnifyBillResult> billResult) {
        this.billResult = billResult;
    }

    public List<UnifyBillApplyInitInfo> getInitInfos() {
        return initInfos;
    }

    public void setInitInfos(List<UnifyBillApplyInitInfo> initInfos) {
        this.initInfos = initInfos;
    }

    public UnifyBillCommonInfo getUnifyBillCommonInfo() {
        return unifyBillCommonInfo;
    }

    public void setUnifyBillCommonInfo(UnifyBillCommonInfo unifyBillCommonInfo) {
        this.unifyBillCommonInfo = unifyBillCommonInfo;
    }


    /**
     * There is no setter, so entries are added through this returned live map.
     */
    public Map<UnifyCallChainEnum, Object> getInvokeStatusInfo() {
        return invokeStatusInfo;
    }

    /**
     * Tests key presence only, so a step mapped to null still counts as called even though
     * getInvokeService returns null for it.
     */
    public boolean hasInvokeCall(UnifyCallChainEnum  unifyCallChainEnum) {
        return invokeStatusInfo.containsKey(unifyCallChainEnum);
    }

    public Object getInvokeService(UnifyCallChainEnum  unifyCallChainEnum){
        return invokeStatusInfo.get(unifyCallChainEnum);
    }


    /**
     * applyAttr has no setter and stays as given at construction.
     */
    public UnifyBillApplyAttr getApplyAttr() {
        return applyAttr;
    }
}
