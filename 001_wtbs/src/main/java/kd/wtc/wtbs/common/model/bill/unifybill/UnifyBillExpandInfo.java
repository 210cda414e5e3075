/*
 * Immutable holder of a start-method string that is set once in the constructor and read through
 * getStartMethod.
 */
package kd.wtc.wtbs.common.model.bill.unifybill;

import java.io.Serializable;

/**
 * 统一单据分录的扩展信息：开始与结束方式
 */
public class UnifyBillExpandInfo implements Serializable {

    private static final long serialVersionUID = -8871592311469404226L;

    private final String startMethod;

    public UnifyBillExpandInfo(String startMethod, String endMethod) {
        this.startMethod = startMethod;
    }

    public String getStartMethod() {
        return startMethod;
    }
}
