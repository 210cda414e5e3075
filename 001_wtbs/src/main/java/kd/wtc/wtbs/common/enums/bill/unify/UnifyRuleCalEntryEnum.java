/*
 * Gives, per rule kind, the keys of fields in the rows of the rule entry named by
 * UnifyRuleEnum.getCalEntry, plus links to the UnifyBaseSetEnum and UnifyChangeSetEnum constants
 * those rows refer to. OT has no change set: both fieldChangeSetInRule and changeSetEnum are null
 * for it. Callers of getFieldChangeSetInRule and getChangeSetEnum must therefore check for null
 * before using the result.
 */
package kd.wtc.wtbs.common.enums.bill.unify;

/**
 * @description : <统一单据规则的分录类>
 */
public enum UnifyRuleCalEntryEnum {
    //加班
    OT("ottype","otbaseset",null,"otsystem","limitscope",UnifyBaseSetEnum.OT,null),
    //休假
    VP("vatype","vabasesetid","vachangesetid","attpolicy","limitscope",UnifyBaseSetEnum.VP,UnifyChangeSetEnum.VP),
    //出差
    TP("traveltype","travelmeter","travelchange","travelsystem","limitscope",UnifyBaseSetEnum.TP,UnifyChangeSetEnum.TP);
    private final String type;
    private final String baseSet;
    private final String fieldChangeSetInRule;
    private final String attPolicy;
    private final String calCulDes;

    private final UnifyBaseSetEnum baseSetEnum;

    private final UnifyChangeSetEnum changeSetEnum;

    UnifyRuleCalEntryEnum(String type, String baseSet, String fieldChangeSetInRule, String attPolicy, String calCulDes, UnifyBaseSetEnum baseSetEnum, UnifyChangeSetEnum changeSetEnum) {
        this.type = type;
        this.baseSet = baseSet;
        this.fieldChangeSetInRule = fieldChangeSetInRule;
        this.attPolicy = attPolicy;
        this.calCulDes = calCulDes;
        this.baseSetEnum = baseSetEnum;
        this.changeSetEnum = changeSetEnum;
    }

    public String getType() {
        return type;
    }

    public String getBaseSet() {
        return baseSet;
    }

    public String getAttPolicy() {
        return attPolicy;
    }

    public UnifyBaseSetEnum getBaseSetEnum() {
        return baseSetEnum;
    }

    public UnifyChangeSetEnum getChangeSetEnum() {
        return changeSetEnum;
    }

    public String getFieldChangeSetInRule() {
        return fieldChangeSetInRule;
    }

    /**
     * All three constants pass the same key, so this returns the same value whatever the kind.
     */
    public String getCalCulDes() {
        return calCulDes;
    }
}
