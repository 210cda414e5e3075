/*
 * Names each rule's entity number and the key of its entry whose rows are described by the linked
 * UnifyRuleCalEntryEnum. VP and TP share the same calEntry key, so that key alone cannot tell
 * which rule kind a row came from.
 */
package kd.wtc.wtbs.common.enums.bill.unify;

/**
 * @description : <启用了统一单据的规则枚举类>
 */
public enum UnifyRuleEnum {
    //加班
    OT("wtp_overworkrule","overworkcalentry",UnifyRuleCalEntryEnum.OT),
    //休假
    VP("wtp_varule","entryentity",UnifyRuleCalEntryEnum.VP),
    //出差
    TP("wtp_tarvelrule","entryentity",UnifyRuleCalEntryEnum.TP);

    private final String entityNumber;
    private final String calEntry;

    private final UnifyRuleCalEntryEnum unifyRuleCalEntryEnum;

    UnifyRuleEnum(String entityNumber, String calEntry,UnifyRuleCalEntryEnum unifyRuleCalEntryEnum) {
        this.entityNumber = entityNumber;
        this.calEntry = calEntry;
        this.unifyRuleCalEntryEnum=unifyRuleCalEntryEnum;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public String getCalEntry() {
        return calEntry;
    }

    public UnifyRuleCalEntryEnum getUnifyRuleCalEntryEnum() {
        return unifyRuleCalEntryEnum;
    }
}
