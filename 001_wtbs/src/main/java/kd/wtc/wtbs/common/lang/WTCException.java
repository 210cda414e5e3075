/*
 * System-level exception built on KDException. The constructors that take no explicit code use
 * SYS_ERR with the message as its argument. getMessage always builds the text from errorCode and
 * args through WTCErrorCodeUtils, for example when WTCAppContextHelper cannot find a bean.
 */
package kd.wtc.wtbs.common.lang;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.wtc.wtbs.common.util.WTCErrorCodeUtils;

/**
 * 平台异常
 *
 */
public class WTCException extends KDException {
    private static final long serialVersionUID = -607461938610646072L;

    public WTCException(String message) {
        super(WTCErrorCodes.SYS_ERR, message);
    }

    public WTCException(Throwable cause, String message) {
        super(cause, WTCErrorCodes.SYS_ERR, message);
    }

    public WTCException(Throwable cause) {
        // A null cause throws NullPointerException here, because its message is read.
        super(cause, WTCErrorCodes.SYS_ERR, cause.getMessage());
    }

    /**
     * 创建代码编写异常。
     *
     * @param errorCode 错误码
     * @param args      错误码描述中的替代参数
     */
    public WTCException(ErrorCode errorCode, Object... args) {
        super(errorCode, args);
    }

    public WTCException(Throwable cause, ErrorCode errorCode, Object... args) {
        super(cause, errorCode, args);
    }

    @Override
    public String getMessage() {
        return WTCErrorCodeUtils.getMessage(this.errorCode, this.args);
    }
}
