/*
 * Error codes for failures in fixing an application bill's duty date, each pairing a string key
 * with a localized description. The cases are no shift, over 24 hours, in-shift overtime, crossing
 * shifts and an empty calculation start time. Nothing looks up a constant by its key.
 */
package kd.wtc.wtbs.common.enums.bill;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 归属日错误码类型
 */
public enum ApplyBillDutyDateErrorEnum {
    NOSHIFT("noshift", new MultiLangEnumBridge("无排班", "ApplyBillDutyDateErrorEnum_0", "wtc-wtbs-common")),
    /**
     * The key "overOneDay" does not follow the constant name.
     */
    OVER_24("overOneDay", new MultiLangEnumBridge("超过24小时", "ApplyBillDutyDateErrorEnum_3", "wtc-wtbs-common")),
    INSHIFTOT("inshiftot", new MultiLangEnumBridge("班次内加班", "ApplyBillDutyDateErrorEnum_1", "wtc-wtbs-common")),
    CROSSSHIFT("crossShift", new MultiLangEnumBridge("跨班", "ApplyBillDutyDateErrorEnum_2", "wtc-wtbs-common")),
    EMPTYSTARTDATE("emptyStartDate", new MultiLangEnumBridge("计算开始时间为空", "ApplyBillDutyDateErrorEnum_4", "wtc-wtbs-common"));

    private final String key;
    private final MultiLangEnumBridge description;

    ApplyBillDutyDateErrorEnum(String key, MultiLangEnumBridge description) {
        this.key = key;
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description.loadKDString();
    }

}
