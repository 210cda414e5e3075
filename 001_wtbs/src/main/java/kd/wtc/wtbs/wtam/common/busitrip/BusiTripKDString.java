/*
 * Supplies localized business-trip validation messages, each built by passing Chinese text, a
 * resource key and PROJECT to ResManager.loadKDString.
 */
package kd.wtc.wtbs.wtam.common.busitrip;

import kd.bos.dataentity.resource.ResManager;

public class BusiTripKDString {
    private static final String PROJECT = "wtc-wtbs-common";
    //已销差的数据不能变更。
    public static String validateIsNoTripTip() {
        return ResManager.loadKDString("已销差的数据不能变更。","BusiTripKDString_0", PROJECT);
    }
    //该单据已发生变更，不能再次变更。
    public static String validateIsNewBillTip() {
        return ResManager.loadKDString("该单据已发生变更，不能再次变更。","BusiTripKDString_1", PROJECT);
    }
}
