/*
 * Carries one message to a custom control: an event string, an argument of any type and a long
 * timestamp. Because args is typed Object, serializing the model succeeds only if the runtime
 * argument is serializable. timestamp is 0 until set.
 */
package kd.wtc.wtbs.common.model.customcontrol;

import java.io.Serializable;

/**
 * 发给自定义控件的数据：事件、参数与时间戳
 */
public class CustomControlInteractModel implements Serializable {

    private static final long serialVersionUID = -2409187265103928471L;

    private String event;
    private Object args;
    private long timestamp;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Object getArgs() {
        return args;
    }

    public void setArgs(Object args) {
        this.args = args;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
