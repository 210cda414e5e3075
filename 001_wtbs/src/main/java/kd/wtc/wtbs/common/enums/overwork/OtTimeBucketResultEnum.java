/*
 * Result codes for generating time buckets in overtime records and plans, each pairing a numeric
 * string with a multilingual message. getByNumber turns a code back into a constant and maps
 * anything unknown to the generic error.
 */
package kd.wtc.wtbs.common.enums.overwork;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * 适用范围于加班记录、加班计划生时段时异常提示
 */
public enum OtTimeBucketResultEnum {

    /**
     * 成功
     */
    SUCCESS_CODE("000000", new MultiLangEnumBridge("成功", "OtTimeBucketResultEnum_3", "wtc-wtbs-common")),
    /**
     * 排班不存在
     */
    FAIL_NOT_SHIFT("0000001", new MultiLangEnumBridge("排班不存在", "OtTimeBucketResultEnum_0", "wtc-wtbs-common")),
    /**
     * 该加班无计划时段
     */
    FAIL_NOT_PLAN_TIMEBUCKET("0000003", new MultiLangEnumBridge("无计划时段", "OtTimeBucketResultEnum_1", "wtc-wtbs-common")),
    /**
     * 无单据匹配的时段
     */
    FAIL_NOT_ENOUGH_ENABLE_TIMEBUCKET("0000004", new MultiLangEnumBridge("无匹配可用加班时段", "OtTimeBucketResultEnum_2", "wtc-wtbs-common")),
    /**
     * Codes are compared as exact strings. The six-digit success and parameter codes and the
     * seven-digit failure codes differ in length, so they must be matched exactly as written.
     */
    NOT_ENOUGH_PARAM("999998", new MultiLangEnumBridge("参数缺失", "OtTimeBucketResultEnum_5", "wtc-wtbs-common")),
    FAIL_ERROR("999999", new MultiLangEnumBridge("错误", "OtTimeBucketResultEnum_4", "wtc-wtbs-common")),;


    private final MultiLangEnumBridge desc;
    private final String number;

    private OtTimeBucketResultEnum(String number, MultiLangEnumBridge desc) {
        this.desc = desc;
        this.number = number;
    }

    public String getDesc() {
        return this.desc.loadKDString();
    }

    public String getNumber() {
        return this.number;
    }

    /**
     * Scans in declaration order. An unknown or null number returns FAIL_ERROR ("999999"), so the
     * method never returns null.
     */
    public static OtTimeBucketResultEnum getByNumber(String number) {
        for (OtTimeBucketResultEnum value : OtTimeBucketResultEnum.values()) {
            if (value.getNumber().equals(number)) {
                return value;
            }
        }

        return FAIL_ERROR;
    }


}
