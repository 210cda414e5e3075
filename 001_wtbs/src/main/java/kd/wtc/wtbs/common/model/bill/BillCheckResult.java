/*
 * Carries the outcome of a business check on a bill: a pass/fail flag, a list of error messages
 * and optional payload data. The constructor is private, so instances come only from the factory
 * methods. success starts with an empty, growable message list, while fail stores the caller's
 * list as given.
 */
package kd.wtc.wtbs.common.model.bill;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据业务校验结果
 *
 */
public class BillCheckResult {

    // 检验结果
    private boolean verifyResult;

    // 检验错误消息
    private List<String> msg;

    // 携带的数据
    private Object data;

    private BillCheckResult (boolean verifyResult,List<String> msg,Object data){
        this.verifyResult = verifyResult;
        this.msg = msg;
        this.data = data;
    }

    /**
     * A success result gets a fresh empty list rather than null, so callers can read getMsg or
     * append to it without a null check.
     */
    public static BillCheckResult success(){
        return new BillCheckResult(true,new ArrayList<>(10),null);
    }

    public static BillCheckResult success(Object data) {
        return new BillCheckResult(true,new ArrayList<>(10),data);
    }

    /**
     * On failure the data field is always null, so any payload must be set afterwards through
     * setData.
     */
    public static BillCheckResult fail(List<String> msg) {
        return new BillCheckResult(false,msg,null);
    }

    public boolean isVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(boolean verifyResult) {
        this.verifyResult = verifyResult;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
