/*
 * Builds display text for an ErrorCode. The pattern comes from the error's language message: under
 * the test configuration its raw description is used, otherwise a resource lookup by key and
 * project. Without a language message, the plain message is used. Placeholders are filled with
 * MessageFormat.
 */
package kd.wtc.wtbs.common.util;

import java.text.MessageFormat;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.wtc.wtbs.common.log.WTCLogConfig;

import org.apache.commons.lang3.StringUtils;

public final class WTCErrorCodeUtils {

    /**
     * 测试环境下直接取desc中内容，否则调用翻译逻辑
     * @param errorCode 业务异常errorCode
     * @param args 异常编码参数
     * @return 处理好的异常信息，找不到对应的异常信息配置时，返回空字符串
     */
    public static String getMessage(ErrorCode errorCode, Object... args) {
        String msgPattern;
        ErrorCode.LangMessage langMessage = errorCode.getLangMessage();
        if (langMessage == null) {
            msgPattern = errorCode.getMessage();
        } else {
            if (WTCLogConfig.isTest()) {
                msgPattern = langMessage.getDesc();
            } else {
                msgPattern = ResManager.loadKDString(langMessage.getDesc(), langMessage.getKey(), langMessage.getProject(),
                        new Object[0]);
            }
        }
        if (StringUtils.isEmpty(msgPattern)) {
            return "";
        }
        // Without arguments the pattern is returned as is, so MessageFormat quote and brace
        // escaping is not applied.
        if (args == null || args.length == 0) {
            return msgPattern;
        } else {
            return MessageFormat.format(msgPattern, args);
        }
    }

    private WTCErrorCodeUtils() {
    }
}
