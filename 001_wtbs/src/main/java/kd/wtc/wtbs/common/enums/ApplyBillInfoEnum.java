/*
 * Holds, for each apply bill kind (leave, business trip, overtime, supplementary sign-in and shift
 * change), the identifiers that lead from a bill to its plan entity, from the plan's entry to a
 * bill rule, and from that rule to its base-set and change-set entities. Each constant also
 * carries a linked schedule enum, bill type enum and plan scene enum. Callers pick a constant and
 * read the identifiers through its getters; beyond that, the only logic is resolving the localized
 * description.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.enums.bill.BillTypeEnum;
import kd.wtc.wtbs.common.enums.bill.PlanSceneEnum;

/**
 * 请假 出差 加班等单据业务基础信息
 */
@Deprecated
public enum ApplyBillInfoEnum {

    /**
     * 请假
     */
    ABS("wtabm_vaapply", new MultiLangEnumBridge("休假", "ApplyBillInfoEnum_0","wtc-wtbs-common"),
        "wtp_vacationplan", "entryentity", "vacationrule", "wtp_varule", "vatype", "vabasesetid", "wtp_vabaseset", "vachangesetid", "attpolicy", "wtp_vachangeset",
        "isahead", "aheadperiod", "maxaheadtime_real", "isrepair", "repairperiod", "maxrepairtime_real", "enclosurelimit",
        AttFileScheduleEnum.VP, BillTypeEnum.VACATIONBILL, PlanSceneEnum.VP),

    /**
     * 出差
     */
    BUSITRIP("wtam_busitripbill", new MultiLangEnumBridge("出差", "ApplyBillInfoEnum_1","wtc-wtbs-common"),
        "wtp_taplan", "wtp_taplanentry", "tarvelrule", "wtp_tarvelrule", "traveltype", "travelmeter", "wtp_travelmeter", "travelchange", "travelsystem", "wtp_tripchangeset",
        "isadvanceapple", "advanceunit", "advancenumber", "isafterapple", "afterunit", "afternumber", "isneedenclosure",
        AttFileScheduleEnum.TP, BillTypeEnum.EVECTIONBILL, PlanSceneEnum.TP),
    /**
     * 加班
     */
    OT("ot", new MultiLangEnumBridge("加班", "ApplyBillInfoEnum_2","wtc-wtbs-common"),
            "wtp_otplan", "wtom_otruleentity", "otrule", "wtp_overworkrule", "ottype", "otbaseset", "wtp_otbaseset", "", "otsystem", "",
            "isadvancecrl", "advanceunit", "advancenum", "isaftercrl", "afterunit", "afternum","isshowattach",
            AttFileScheduleEnum.OTP, BillTypeEnum.OVERTIMEBILL, PlanSceneEnum.OTP),
    /**
     * 补签
     */
    SUPPLE("supple", new MultiLangEnumBridge("补签", "ApplyBillInfoEnum_3","wtc-wtbs-common"),
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            AttFileScheduleEnum.OTP, BillTypeEnum.SUPPLEMENTBILL, PlanSceneEnum.AD),
    /**
     * 调班
     */
    SHIFT("shift", new MultiLangEnumBridge("调班", "ApplyBillInfoEnum_4","wtc-wtbs-common"),
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            AttFileScheduleEnum.OTP, BillTypeEnum.ADJUSTMENTBILL, null);

    /**
     * ABS and BUSITRIP hold underscore-style identifiers here, while OT, SUPPLE and SHIFT hold
     * plain words such as "ot", so code must not assume one format for the key.
     */
    private final String key;
    /**
     * Stored as a bridge rather than a string so getDescription resolves the text through
     * loadKDString when called, not when the enum loads.
     */
    private final MultiLangEnumBridge description;

    // 方案实体
    private final String planEntityNumber;
    // 方案中单据规则分录
    private final String ruleEntryInPlan;
    // 单据规则字段
    private final String fieldRuleInPlan;

    // 单据规则实体
    private final String ruleEntityNumber;

    // 类型字段
    private final String fieldTypeInRule;
    // 基础规则字段
    private final String fieldBaseSetInRule;
    // 变更规则字段
    private final String fieldChangeSetInRule;
    // 出勤策略字段
    private final String fieldAttPolicyInRule;

    // 单据变更规则实体
    private final String changeSetEntityNumber;
    // 单据基础规则实体
    private final String baseSetEntityNumber;

    // 是否允许提前申请(单据基础规则字段)
    private final String fieldAdvanceNeedInBaseSet;

    // 提前规则单位(单据基础规则字段)
    private final String fieldAdvanceUnitInBaseSet;

    // 提前申请数量
    private final String fieldAdvanceNumberInBaseSet;

    // 是否允许补提
    private final String fieldAfterNeedInBaseSet;
    // 补提单位
    private final String fieldAfterUnitInBaseSet;
    // 补提数量
    private final String fieldAfterNumberInBaseSet;
    // 是否需要附件(单据规则字段)
    private final String fieldNeedAttachmentFile;
    /**
     * Not final, unlike the fields above, because setAttFileScheduleEnum can replace it after the
     * constant is built.
     */
    private AttFileScheduleEnum attFileScheduleEnum;
    private BillTypeEnum billTypeEnum;
    /**
     * May be null, since SHIFT passes null for it, so callers of getPlanSceneEnum must check
     * before use.
     */
    private PlanSceneEnum planSceneEnum;

    /**
     * Arguments are positional in this parameter order, which differs from the field declaration
     * order: baseSetEntityNumber is ninth, before fieldChangeSetInRule, fieldAttPolicyInRule and
     * changeSetEntityNumber. Read this way, ABS gives fieldChangeSetInRule "vachangesetid",
     * fieldAttPolicyInRule "attpolicy" and changeSetEntityNumber "wtp_vachangeset"; writing a new
     * constant in field order would shift these values.
     */
    ApplyBillInfoEnum(String key, MultiLangEnumBridge description, String planEntityNumber, String ruleEntryInPlan, String fieldRuleInPlan, String ruleEntityNumber, String fieldTypeInRule, String fieldBaseSetInRule,
                      String baseSetEntityNumber, String fieldChangeSetInRule, String fieldAttPolicyInRule, String changeSetEntityNumber, String fieldAdvanceNeedInBaseSet, String fieldAdvanceUnitInBaseSet,
                      String fieldAdvanceNumberInBaseSet, String fieldAfterNeedInBaseSet, String fieldAfterUnitInBaseSet, String fieldAfterNumberInBaseSet, String fieldNeedAttachmentFile,
                      AttFileScheduleEnum attFileScheduleEnum, BillTypeEnum billTypeEnum, PlanSceneEnum planSceneEnum) {
        this.key = key;
        this.description = description;
        this.planEntityNumber = planEntityNumber;
        this.ruleEntryInPlan = ruleEntryInPlan;
        this.fieldRuleInPlan = fieldRuleInPlan;
        this.ruleEntityNumber = ruleEntityNumber;
        this.fieldBaseSetInRule = fieldBaseSetInRule;
        this.fieldTypeInRule = fieldTypeInRule;
        this.baseSetEntityNumber = baseSetEntityNumber;
        this.fieldChangeSetInRule = fieldChangeSetInRule;
        this.fieldAttPolicyInRule = fieldAttPolicyInRule;
        this.changeSetEntityNumber = changeSetEntityNumber;
        this.fieldAdvanceNeedInBaseSet = fieldAdvanceNeedInBaseSet;
        this.fieldAdvanceUnitInBaseSet = fieldAdvanceUnitInBaseSet;
        this.fieldAdvanceNumberInBaseSet = fieldAdvanceNumberInBaseSet;
        this.fieldAfterNeedInBaseSet = fieldAfterNeedInBaseSet;
        this.fieldAfterUnitInBaseSet = fieldAfterUnitInBaseSet;
        this.fieldAfterNumberInBaseSet = fieldAfterNumberInBaseSet;
        this.fieldNeedAttachmentFile = fieldNeedAttachmentFile;
        this.attFileScheduleEnum = attFileScheduleEnum;
        this.billTypeEnum = billTypeEnum;
        this.planSceneEnum = planSceneEnum;
    }

    public String getKey() {
        return key;
    }

    /**
     * Calls loadKDString on every call, so the text is never cached in the constant.
     */
    public String getDescription() {
        return description.loadKDString();
    }

    /**
     * Returns "" for SUPPLE and SHIFT, which pass "" for every identifier from here through
     * fieldNeedAttachmentFile.
     */
    public String getPlanEntityNumber() {
        return planEntityNumber;
    }

    public String getRuleEntryInPlan() {
        return ruleEntryInPlan;
    }

    public String getFieldRuleInPlan() {
        return fieldRuleInPlan;
    }

    public String getRuleEntityNumber() {
        return ruleEntityNumber;
    }

    public String getFieldBaseSetInRule() {
        return fieldBaseSetInRule;
    }

    public String getBaseSetEntityNumber() {
        return baseSetEntityNumber;
    }

    /**
     * SUPPLE and SHIFT return AttFileScheduleEnum.OTP, the same value as OT, unless the setter has
     * replaced it.
     */
    public AttFileScheduleEnum getAttFileScheduleEnum() {
        return attFileScheduleEnum;
    }
    /**
     * Enum constants are single shared instances, so this change is seen by every later caller in
     * the same JVM, not only by the one that set it.
     */
    public void setAttFileScheduleEnum(AttFileScheduleEnum attFileScheduleEnum) {
        this.attFileScheduleEnum = attFileScheduleEnum;
    }

    public String getFieldTypeInRule() {
        return fieldTypeInRule;
    }

    public String getFieldAdvanceNeedInBaseSet() {
        return fieldAdvanceNeedInBaseSet;
    }

    /**
     * Returns the name of the base-set field that stores the unit, not the unit itself; for ABS
     * that name is "aheadperiod".
     */
    public String getFieldAdvanceUnitInBaseSet() {
        return fieldAdvanceUnitInBaseSet;
    }

    public String getFieldAdvanceNumberInBaseSet() {
        return fieldAdvanceNumberInBaseSet;
    }

    public String getFieldAfterNeedInBaseSet() {
        return fieldAfterNeedInBaseSet;
    }

    public String getFieldAfterUnitInBaseSet() {
        return fieldAfterUnitInBaseSet;
    }

    public String getFieldAfterNumberInBaseSet() {
        return fieldAfterNumberInBaseSet;
    }

    /**
     * Returns "" for OT as well as for SUPPLE and SHIFT, because OT passes "" in this position;
     * callers get an empty string, not null.
     */
    public String getFieldChangeSetInRule() {
        return fieldChangeSetInRule;
    }

    /**
     * Also "" for OT, SUPPLE and SHIFT; only ABS and BUSITRIP name a change-set entity.
     */
    public String getChangeSetEntityNumber() {
        return changeSetEntityNumber;
    }

    /**
     * The field name differs per bill kind: "attpolicy" for ABS, "travelsystem" for BUSITRIP and
     * "otsystem" for OT.
     */
    public String getFieldAttPolicyInRule() {
        return fieldAttPolicyInRule;
    }

    /**
     * Names "enclosurelimit" for ABS, "isneedenclosure" for BUSITRIP and "isshowattach" for OT, so
     * the attachment flag's field must be taken from here.
     */
    public String getFieldNeedAttachmentFile() {
        return fieldNeedAttachmentFile;
    }

    public BillTypeEnum getBillTypeEnum() {
        return billTypeEnum;
    }

    public PlanSceneEnum getPlanSceneEnum() {
        return planSceneEnum;
    }

}
