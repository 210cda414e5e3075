/*
 * Maps VP and TP to their change-set entity number; there is no OT constant, so
 * UnifyRuleCalEntryEnum.OT carries null instead.
 */
package kd.wtc.wtbs.common.enums.bill.unify;

/**
 * @description : <统一单据的变更设置枚举类>
 */
public enum UnifyChangeSetEnum {
    //休假变更集
    VP("wtp_vachangeset"),
    //出差变更集
    TP("wtp_tripchangeset"),
    ;

    private final String entityNumber;

    UnifyChangeSetEnum(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public String getEntityNumber() {
        return entityNumber;
    }
}
