/*
 * Holds the ids and codes of five preset bill types as constants.
 */
package kd.wtc.wtbs.common.enums;

import kd.wtc.wtbs.common.predata.wtbd.PreDataBillType;

/**
 * Interface fields are implicitly public static final. The Long ids are read from PreDataBillType
 * when this interface initializes. The String codes are compile-time constants copied into the
 * classes that use them.
 */
public interface BillTypeConstants {
    /**
     * 加班单类型
     */
    Long OVERTIME_ID = PreDataBillType.PD_OVERTIME_ID;

    /**
     * 休假单类型
     */
    Long VOCATION_ID = PreDataBillType.PD_VOCATION_ID;
    /**休假单编码*/
    String VOCATION_NUMBER = "1020_S";

    /**
     * 出差单类型
     */
    Long TRAVEL_ID = PreDataBillType.PD_TRAVEL_ID;

    /**
     * 调班单类型
     */
    Long ADJUSTMENT_ID = PreDataBillType.PD_ADJUSTMENT_ID;
    /**调班单编码*/
    String ADJUSTMENT_NUMBER = "1040_S";

    /**
     * 补签单类型
     */
    Long SUPPLY_SIGN_ID = PreDataBillType.PD_SUPPLY_SIGN_ID;
    /**补签单编码*/
    String  SUPPLY_SIGN_NUMBER = "1050_S";
    /**加班单编码*/
    String  OVERTIME_NUMBER = "1010_S";

    /**出差单编码*/
    String  TRAVEL_NUMBER = "1030_S";
}
