package kd.wtc.wtbs.common.enums;

/**
 * @Description 确认框类型枚举
 */
public enum ConfirmDlgTypeEnum {

    /**
     * No code is attached, so callers can only rely on the name or ordinal.
     */
    OK_CANCEL, // 确认，取消

    YES_NO_CANCEL, // 是，否，取消

    YES_NO, // 是，否

    INSERT_ABANDON_CANCEL, // 插入，放弃，取消

    INSERT_COVER_CANCEL // 插入，覆盖，取消

}
