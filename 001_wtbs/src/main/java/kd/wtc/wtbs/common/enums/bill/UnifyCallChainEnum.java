/*
 * Lists step identifiers, each with a string code and a localized description. There is no lookup
 * method, so callers work with the constants, getCode or getDescription, and values() returns them
 * in declaration order.
 */
package kd.wtc.wtbs.common.enums.bill;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 统一调用链的节点
 */
public enum UnifyCallChainEnum {

    /**
     * The constants are lowerCamelCase, so name() equals getCode() for every entry except
     * matchRuleCalInfo, whose code is "matchRuleCal". Calling valueOf with that code throws
     * IllegalArgumentException.
     */
    init("init", new MultiLangEnumBridge("初始化", "BaseSetUnitTypeEnum_0", "wtc-wtbs-common")),
    matchAttFileAuth("matchAttFileAuth", new MultiLangEnumBridge("全类型", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchAttFileAllVersion("matchAttFileAllVersion", new MultiLangEnumBridge("档案版本", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchAllPlan("matchAllPlan", new MultiLangEnumBridge("全方案", "BaseSetUnitTypeEnum_0", "wtc-wtbs-common")),

    matchAllRule("matchAllRule", new MultiLangEnumBridge("全规则", "BaseSetUnitTypeEnum_1", "wtc-wtbs-common")),
    matchAllType("matchAllType", new MultiLangEnumBridge("全类型", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    /**
     * By their default texts, this entry and the next cover the scheduled shifts and the days
     * without a shift within an entry's date range.
     */
    matchDutyShiftsRange("matchDutyShiftsRange", new MultiLangEnumBridge("分录日期范围内的排班集合", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchEachDateWithNoShift("matchEachDateWithNoShift", new MultiLangEnumBridge("匹配分录日期范围内的无排班集合", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    /**
     * From here the default texts describe matching for a single duty date. They cover its shift,
     * plan, rule, file version, base and change settings, freeze, suspension, authority, required
     * attachments and reasons, minimum overtime time, flexible shift and in-shift overtime.
     */
    matchDutyDate("matchDutyDate", new MultiLangEnumBridge("匹配归属日", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchShift("matchShift", new MultiLangEnumBridge("匹配归属日的排班", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchPlanInfo("matchPlanInfo", new MultiLangEnumBridge("匹配归属日的方案", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchRuleInfo("matchRuleInfo", new MultiLangEnumBridge("匹配归属日的规则", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchAttFileVersion("matchAttFileVersion", new MultiLangEnumBridge("匹配归属日的档案版本", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    /**
     * The code "matchRuleCal" departs from the constant name. Its default text repeats that of
     * matchRuleInfo, so the description alone does not tell the two apart.
     */
    matchRuleCalInfo("matchRuleCal", new MultiLangEnumBridge("匹配归属日的规则", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchBaseSetInfo("matchBaseSetInfo", new MultiLangEnumBridge("匹配归属日的基础配置", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchChangeSetInfo("matchChangeSetInfo", new MultiLangEnumBridge("匹配归属日的变更配置", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchFrozenInfo("matchFrozenInfo", new MultiLangEnumBridge("匹配归属日的冻结", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchSuspendInfo("matchSuspendInfo", new MultiLangEnumBridge("匹配归属日的停止考勤", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchAdvanceAndAfter("matchAdvanceAndAfter", new MultiLangEnumBridge("匹配归属日的预提补提", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchDutyAuth("matchDutyAuth", new MultiLangEnumBridge("匹配归属日的档案权限", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchAttachmentInfo("matchAttachmentInfo",new MultiLangEnumBridge("匹配归属日的附件必填","BaseSetUnitTypeEnum_2","wtc-wtbs-common")),
    matchNeedReason("matchNeedReason",new MultiLangEnumBridge("匹配归属日的原因必填","BaseSetUnitTypeEnum_2","wtc-wtbs-common")),
    matchMinOTTime("matchMinOTTime", new MultiLangEnumBridge("匹配归属日的最小加班时长", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchFlxOtResult("matchFlxOtResult", new MultiLangEnumBridge("匹配弹性班", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common")),
    matchInShiftOt("matchInShiftOt", new MultiLangEnumBridge("匹配是否班内加班", "BaseSetUnitTypeEnum_2", "wtc-wtbs-common"));

    private final String code;

    private final MultiLangEnumBridge description;

    /**
     * Loads the text through the bridge on every call instead of caching it.
     */
    public String getDescription() {
        return description.loadKDString();
    }

    public String getCode() {
        return code;
    }

    UnifyCallChainEnum(String code, MultiLangEnumBridge description) {
        this.code = code;
        this.description = description;
    }

}
