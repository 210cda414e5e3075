/*
 * Bill types keyed by the long ids held in BillTypeConstants, plus an ERRORBILL fallback with id
 * 0. getByCode maps an id back to a constant, and getDescription loads the localized name.
 */
package kd.wtc.wtbs.common.enums.bill;

import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.enums.BillTypeConstants;

/**
 * describe 单据类型BillType,公用
 */
public enum BillTypeEnum {
    //休假单
    VACATIONBILL(BillTypeConstants.VOCATION_ID, new MultiLangEnumBridge("休假单", "BillTypeEnum_0", "wtc-wtbs-common")),
    //出差单
    EVECTIONBILL(BillTypeConstants.TRAVEL_ID, new MultiLangEnumBridge("出差单", "BillTypeEnum_1", "wtc-wtbs-common")),
    //加班单
    OVERTIMEBILL(BillTypeConstants.OVERTIME_ID, new MultiLangEnumBridge("加班单", "BillTypeEnum_2", "wtc-wtbs-common")),
    //补签单
    SUPPLEMENTBILL(BillTypeConstants.SUPPLY_SIGN_ID, new MultiLangEnumBridge("补签单", "BillTypeEnum_3", "wtc-wtbs-common")),
    //调班单
    ADJUSTMENTBILL(BillTypeConstants.ADJUSTMENT_ID, new MultiLangEnumBridge("调班单", "BillTypeEnum_4", "wtc-wtbs-common")),

    //错误单据
    ERRORBILL(0L, new MultiLangEnumBridge("错误单据", "BillTypeEnum_5", "wtc-wtbs-common"));

    /**
     * This is the id that getByCode compares. For an unmatched id, getFrozenBillTypeId on the
     * returned ERRORBILL gives 0.
     */
    private final long frozenBillTypeId;
    private final MultiLangEnumBridge description;


    public String getDescription() {
        return description.loadKDString();
    }

    public long getFrozenBillTypeId() {
        return frozenBillTypeId;
    }

    BillTypeEnum(long frozenBillTypeId, MultiLangEnumBridge billTypeName) {
        this.frozenBillTypeId = frozenBillTypeId;
        this.description = billTypeName;
    }

    /**
     * 根据单据id获取单据枚举
     */
    public static BillTypeEnum getByCode(long frozenBillTypeId) {
        // Checks the constants in declaration order and returns the first whose id matches, so an
        // id shared by two constants resolves to the earlier one. An id matching none yields
        // ERRORBILL, never null.
        for (BillTypeEnum b : values()) {
            if (b.getFrozenBillTypeId() == frozenBillTypeId) {
                return b;
            }
        }
        return ERRORBILL;
    }
}
