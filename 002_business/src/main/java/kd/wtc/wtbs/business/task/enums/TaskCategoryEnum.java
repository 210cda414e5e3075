/*
 * Lists the task categories. Each one pairs a code string with a multilingual display name, and
 * the code is what lookups use.
 */
package kd.wtc.wtbs.business.task.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description : 任务类型
 */
public enum TaskCategoryEnum {

    WTTE_TIE("wtte_tie", new MultiLangEnumBridge("考勤核算", "TaskCategoryEnum_0", "wtc-wtbs-common")),

    WTTE_SETTLE("wtte_settle", new MultiLangEnumBridge("考勤结算", "TaskCategoryEnum_1", "wtc-wtbs-common")),

    /**
     * Codes do not always match the constant names; QT_TIE is looked up by wtte_qttie.
     */
    QT_TIE("wtte_qttie", new MultiLangEnumBridge("定额核算", "TaskCategoryEnum_2", "wtc-wtbs-common")),

    BILL_ACCOUNTING("bill_accounting", new MultiLangEnumBridge("单据核算", "TaskCategoryEnum_3", "wtc-wtbs-common")),

    WTS_ROSTER("wts_roster", new MultiLangEnumBridge("排班", "TaskCategoryEnum_4", "wtc-wtbs-common")),

    CARD_MATCH("wtpm_match", new MultiLangEnumBridge("有效卡匹配", "TaskCategoryEnum_5", "wtc-wtbs-common")),

    WTPM_SIGNCARD("wtpm_signcard", new MultiLangEnumBridge("原始卡申请", "TaskCategoryEnum_6", "wtc-wtbs-common")),

    WTPM_SUPSIGN("wtpm_supsign", new MultiLangEnumBridge("补签申请", "TaskCategoryEnum_7", "wtc-wtbs-common")),

    WTIS_ATTPAY("wtis_payatt", new MultiLangEnumBridge("推送数据生成", "TaskCategoryEnum_8", "wtc-wtbs-common")),

    WTP_PERIOD("wtp_period", new MultiLangEnumBridge("考勤期间", "TaskCategoryEnum_9", "wtc-wtbs-common")),

    WTPM_BILLTASK("wtpm_billtask", new MultiLangEnumBridge("打卡单据异步任务", "TaskCategoryEnum_9", "wtc-wtbs-common"));

    private final String code;
    private final MultiLangEnumBridge description;

    TaskCategoryEnum(String code, MultiLangEnumBridge description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        // The name is loaded again on each call, so it follows the current language.
        return description.loadKDString();
    }

    /**
     * Scans all constants in declaration order; for example, wts_roster gives WTS_ROSTER, while an
     * unknown or null code gives null.
     */
    public static TaskCategoryEnum of(String code) {
        for (TaskCategoryEnum ctrlStrategyEnum : TaskCategoryEnum.values()) {
            if (ctrlStrategyEnum.getCode().equals(code)) {
                return ctrlStrategyEnum;
            }
        }
        return null;
    }
}
