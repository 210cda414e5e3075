/*
 * Loads localized message templates through ResManager.loadKDString, each with its own resource
 * key and the common project name. Callers fill in any placeholders themselves.
 */
package kd.wtc.wtbs.common.constants;

import kd.bos.dataentity.resource.ResManager;

/**
 * 实际使用到的KDString工具类
 */
public class WTCBaseKDString {
    private static final String PROJECT_NAME = WTBSProjectNameConstants.WTC_WTBS_COMMON;

    public static String getNumberStyleErrTip() {
        return ResManager.loadKDString("{0}仅支持英文大小写、数字与\"_\"。", "WTCBaseKDString_0", PROJECT_NAME);
    }

    public static String getOnlySelectOneTip() {
        return ResManager.loadKDString("仅支持选中单条数据进行{0}。", "WTCBaseKDString_1", PROJECT_NAME);
    }

    public static String getNoSelectedDataTip() {
        return ResManager.loadKDString("请选择要执行的数据。", "WTCBaseKDString_2", PROJECT_NAME);
    }

    public static String getDataMutexTip() {
        // Uses the positional placeholders %1$s and %2$s, so it is filled with String.format,
        // unlike the {0} form in the number, select-one and quota tips.
        return ResManager.loadKDString(" %1$s 正在%2$s该记录，请稍后再试或联系系统管理员。", "WTCBaseKDString_3", PROJECT_NAME);
    }

    public static String getQuotaFmt() {
        return ResManager.loadKDString("（可用{0}）", "WTCBaseKDString_4", PROJECT_NAME);
    }

}
