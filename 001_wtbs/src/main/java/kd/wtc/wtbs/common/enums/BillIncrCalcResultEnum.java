/*
 * Lists the outcomes of an incremental bill calculation, each a string code plus a localized
 * message; the success and refusal cases use codes 1000 to 1003 and the exception case uses 1100.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum BillIncrCalcResultEnum {

    /**
     * 成功
     */
    SUCCESS("1000",new MultiLangEnumBridge( "成功", "BillIncrCalcResultEnum_0", "wtc-wtbs-common")),

    /**
     * 获取锁超时
     */
    TIMEOUT("1001",new MultiLangEnumBridge( "获取锁超时", "BillIncrCalcResultEnum_1", "wtc-wtbs-common")),
    /**
     * 单据未审批通过
     */
    UNAUDITED("1002",new MultiLangEnumBridge( "单据未审批通过", "BillIncrCalcResultEnum_2", "wtc-wtbs-common")),
    /**
     * 单据已完成计算或正在计算中
     */
    IN_CALC("1003",new MultiLangEnumBridge( "单据已完成计算或正在计算中", "BillIncrCalcResultEnum_3", "wtc-wtbs-common")),
    /**
     * 异常：
     */
    EXCEPTION("1100",new MultiLangEnumBridge( "异常：", "BillIncrCalcResultEnum_100", "wtc-wtbs-common"));

    public final String CODE;
    private final MultiLangEnumBridge DESC;

    BillIncrCalcResultEnum(String CODE, MultiLangEnumBridge desc) {
        this.CODE = CODE;
        DESC = desc;
    }

    /**
     * Resolves the message through the bridge on each call rather than storing the text.
     */
    public String getDesc() {
        return DESC.loadKDString();
    }
}
