package kd.wtc.wtbs.common.enums;

/**
 * 业务：考勤申请处理
 */
public enum ApplyBillTypeEnum {
    /**
     * 0--提前申请、1--补提/销假、2--当前申请、3--提前强制申请
     */
    ADVANCE_APPLY, SUPPLEMENT, CURRENT_APPLY, FORCE_ADVANCE_APPLY;
}
