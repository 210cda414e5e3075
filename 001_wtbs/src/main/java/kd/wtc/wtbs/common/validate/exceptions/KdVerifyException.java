/*
 * Defines the business exception thrown when a compliance check fails, passing an error code and
 * message through the platform's KDBizException. The three code constants mark the map-with-rules
 * check, the bean-without-rules check and the bean-with-rules check.
 */
package kd.wtc.wtbs.common.validate.exceptions;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;

/**
 * <p> Description      : 合规性校验业务异常
 */
public class KdVerifyException extends KDBizException {
    /**
     * 合规性规则校验，传入参数为map
     */
    public static final String WTCVALID_001 = "WTCVALID_001";
    /**
     * 合规性规则校验，传入参数为bean，不使用校验规则
     */
    public static final String WTCVALID_002 = "WTCVALID_002";
    /**
     * 合规性规则校验，传入参数为bean，使用校验规则
     */
    public static final String WTCVALID_003 = "WTCVALID_003";


    private static final long serialVersionUID = 5515106308346510456L;

    public KdVerifyException(final String message) {
        super(message);
    }

    /**
     * Wraps the pair in an ErrorCode so callers can tell failures apart by code, as the throwing
     * validator does with the WTCVALID constants.
     */
    public KdVerifyException(final String errCode, final String message) {
        super(new ErrorCode(errCode, message));
    }

    public KdVerifyException(final ErrorCode errorCode, final Object... args) {
        super(errorCode, args);
    }

    public KdVerifyException(final Throwable cause, final ErrorCode errorCode, final Object... args) {
        super(cause, errorCode, args);
    }
}
