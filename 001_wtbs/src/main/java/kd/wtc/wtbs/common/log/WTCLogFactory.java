/*
 * Returns a platform logger for the given name. When WTCLogConfig reports test mode, it returns a
 * new console logger for each call and ignores the name.
 */
package kd.wtc.wtbs.common.log;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * log factory
 *
 */
public class WTCLogFactory {
    public static Log getLog(Class<?> clazz) {
        return getLog(clazz.getName());
    }

    public static Log getLog(String logName) {
        if (WTCLogConfig.isTest()) {
            return new WTCLogForTest();
        }

        return LogFactory.getLog(logName);
    }
}
