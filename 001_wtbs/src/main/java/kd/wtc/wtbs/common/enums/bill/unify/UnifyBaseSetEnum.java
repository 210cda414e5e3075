/*
 * Holds, for each of the OT, VP and TP kinds, the entity number of its base-setting object and the
 * keys of eight fields read from it: an advance flag, unit and number, an after flag, unit and
 * number, an attachment setting and a date range condition. UnifyRuleCalEntryEnum points at one
 * constant per kind, so code that has walked from a bill down to its rule entry can read
 * base-setting fields without hard-coding these keys.
 */
package kd.wtc.wtbs.common.enums.bill.unify;

/**
 * @description : <启用了统一单据的基础设置枚举类>
 */
public enum UnifyBaseSetEnum {
    //加班
    OT("wtp_otbaseset","isadvancecrl","advanceunit","advancenum","isaftercrl","afterunit","afternum","isshowattach","daterangecondition"),
    //休假
    VP("wtp_vabaseset","isahead","aheadperiod","maxaheadtime_real","isrepair","repairperiod","maxrepairtime_real","enclosurelimit","daterangecondition"),
    //出差
    TP("wtp_travelmeter","isadvanceapple","advanceunit","advancenumber","isafterapple","afterunit","afternumber","isneedenclosure","daterangecondition");

    private final String entityNumber;
    private final String fieldAdvanceNeedInBaseSet;
    private final String fieldAdvanceUnitInBaseSet;
    private final String fieldAdvanceNumberInBaseSet;
    private final String fieldAfterNeedInBaseSet;
    private final String fieldAfterUnitInBaseSet;
    private final String fieldAfterNumberInBaseSet;
    private final String fieldNeedAttachmentFile;
    private final String dateRangeCondition;

    /**
     * All nine arguments are Strings bound by position, so swapping two still compiles but makes
     * the getters hand back the wrong key; keep every constant's argument list in the order of
     * this signature.
     */
    UnifyBaseSetEnum(String entityNumber, String fieldAdvanceNeedInBaseSet, String fieldAdvanceUnitInBaseSet, String fieldAdvanceNumberInBaseSet, String fieldAfterNeedInBaseSet, String fieldAfterUnitInBaseSet, String fieldAfterNumberInBaseSet, String fieldNeedAttachmentFile, String dateRangeCondition) {
        this.entityNumber = entityNumber;
        this.fieldAdvanceNeedInBaseSet = fieldAdvanceNeedInBaseSet;
        this.fieldAdvanceUnitInBaseSet = fieldAdvanceUnitInBaseSet;
        this.fieldAdvanceNumberInBaseSet = fieldAdvanceNumberInBaseSet;
        this.fieldAfterNeedInBaseSet = fieldAfterNeedInBaseSet;
        this.fieldAfterUnitInBaseSet = fieldAfterUnitInBaseSet;
        this.fieldAfterNumberInBaseSet = fieldAfterNumberInBaseSet;
        this.fieldNeedAttachmentFile = fieldNeedAttachmentFile;
        this.dateRangeCondition = dateRangeCondition;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public String getFieldAdvanceNeedInBaseSet() {
        return fieldAdvanceNeedInBaseSet;
    }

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

    public String getFieldNeedAttachmentFile() {
        return fieldNeedAttachmentFile;
    }

    /**
     * Every constant passes the same key here, so this getter returns the same value for all three
     * kinds.
     */
    public String getDateRangeCondition() {
        return dateRangeCondition;
    }
}
