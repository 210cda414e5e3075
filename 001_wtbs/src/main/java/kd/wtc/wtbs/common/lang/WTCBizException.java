/*
 * Business exception built on KDBizException. The message-only and cause-only constructors use the
 * USER_ERR code and pass the text as its argument. getMessage always renders the message through
 * WTCErrorCodeUtils from errorCode and args.
 */
package kd.wtc.wtbs.common.lang;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.wtc.wtbs.common.util.WTCErrorCodeUtils;

/**
 * 平台业务异常
 *
 */
public class WTCBizException extends KDBizException {
    private static final long serialVersionUID = -6390095211290712210L;

    public WTCBizException(String message) {
        super(WTCErrorCodes.USER_ERR, message);
    }

    public WTCBizException(Throwable cause, String message) {
        super(cause, WTCErrorCodes.USER_ERR, message);
    }

    public WTCBizException(Throwable cause) {
        // The cause must not be null, because its message is read here; a null cause throws
        // NullPointerException.
        super(cause, WTCErrorCodes.USER_ERR, cause.getMessage());
    }

    /**
     * 创建业务异常
     *
     * @param errorCode 错误码
     * @param args      错误码描述中的替代参数
     */
    public WTCBizException(ErrorCode errorCode, Object... args) {
        super(errorCode, args);
    }

    public WTCBizException(Throwable cause, ErrorCode errorCode, Object... args) {
        super(cause, errorCode, args);
    }

    @Override
    public String getMessage() {
        return WTCErrorCodeUtils.getMessage(this.errorCode, this.args);
    }
}
