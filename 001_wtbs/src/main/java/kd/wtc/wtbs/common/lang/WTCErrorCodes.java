package kd.wtc.wtbs.common.lang;

import kd.bos.exception.ErrorCode;

/**
 * 错误码集合
 * <ul>
 * <li>A: 用户错误 {@link #USER_ERR}</li>
 * <li>B: 系统错误 {@link #SYS_ERR}</li>
 * <li>C: 第三方错误 {@link #THIRD_ERR}</li>
 * </ul>
 *
 */
public interface WTCErrorCodes {

    /**
     * The prefix letter gives the category, and {0} receives the message passed to the exception
     * constructors.
     */
    ErrorCode USER_ERR = of("A00001", "userError {0}");
    ErrorCode SYS_ERR = of("B00001", "systemError {0}");
    ErrorCode THIRD_ERR = of("C00001", "3rdError {0}");


    /**
     * 创建错误码
     *
     * @param errorNumber        错误码代码
     * @param descriptionPattern 描述的“message pattern”
     * @return 错误码
     */
    static ErrorCode of(String errorNumber, String descriptionPattern) {
        // The resource ID comes from the number, so A00001 becomes WTCErrorCodes_A00001.
        return ErrorCode.of(errorNumber, "wtc-wtbs-business", "WTCErrorCodes_" + errorNumber, descriptionPattern);
    }
}
