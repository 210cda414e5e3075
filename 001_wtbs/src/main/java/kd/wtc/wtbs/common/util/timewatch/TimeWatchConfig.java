/*
 * Settings shared by the time-watch factory and interceptors: how many recent durations each
 * method entry keeps, 100 by default, and whether proxying is off, which it is unless the system
 * property kd.wtc.wtbs.enableTimeWatch equals "true" when the object is created.
 */
package kd.wtc.wtbs.common.util.timewatch;

import java.io.Serializable;

/**
 * 配置类
 */
public class TimeWatchConfig implements Serializable {

    private static final long serialVersionUID = 4896182995242293711L;

    /**
     * 方法时间记录的最大长度
     */
    private int timeRecordMaxLen = 100;

    /**
     * 是否禁用动态代理，系统属性 kd.wtc.wtbs.enableTimeWatch 不为 true 时禁用。
     */
    private boolean isDisableProxy = !"true".equals(System.getProperty("kd.wtc.wtbs.enableTimeWatch"));


    public int getTimeRecordMaxLen() {
        return timeRecordMaxLen;
    }

    public void setTimeRecordMaxLen(int timeRecordMaxLen) {
        this.timeRecordMaxLen = timeRecordMaxLen;
    }

    public boolean isDisableProxy() {
        return isDisableProxy;
    }

    public void setDisableProxy(boolean disableProxy) {
        isDisableProxy = disableProxy;
    }
}
