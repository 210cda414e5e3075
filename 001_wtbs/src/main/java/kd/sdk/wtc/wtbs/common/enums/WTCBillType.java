/*
 * Four bare constants that name the kinds of attendance bill, with no values attached.
 */
package kd.sdk.wtc.wtbs.common.enums;

/**
 * 考勤单据类型：休假、加班、出差、补签
 */
public enum WTCBillType {
    VA,
    OT,
    BU,
    SU
}
