/*
 * Builds the localized notice that the bill numbered billNo is already open on the current page,
 * filling placeholder {0} with that number.
 */
package kd.wtc.wtbs.business.bill;

import kd.bos.dataentity.resource.ResManager;

public class BillUnifyKDStringHelper {
    /**
     * 当前页面已打开该单据的提示信息
     *
     * @param billNo 单据编号
     * @return 提示信息
     */
    public static String repeat(String billNo) {
        return ResManager.loadKDString("当前页面已打开{0}的单据信息，请勿重复打开。", "BillUnifyKDStringHelper_0", "wtc-wtbs-business", new Object[]{billNo});
    }
}
