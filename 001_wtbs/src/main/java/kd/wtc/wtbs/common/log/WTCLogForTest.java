/*
 * Console logger used in test mode. Plain-string debug, info and warn print to System.out. Any
 * call that takes arguments is formatted by SLF4J's MessageFormatter and then printed through
 * error to System.err, whatever its level. Warnings that carry a throwable also go to System.err.
 * A throwable is printed as its message only, never as a stack trace. Every level check returns
 * true.
 */
package kd.wtc.wtbs.common.log;

import kd.bos.logging.Log;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

public class WTCLogForTest implements Log {

    public void debug(String s) {
        System.out.println(s);
    }

    public void debug(String s, Object o) {
        // MessageFormatter replaces each {} in order; for example, "a {} b" with 5 gives "a 5 b".
        // The result and any throwable in the tuple then go to error(String, Throwable).
        FormattingTuple tuple = MessageFormatter.format(s, o);
        this.error(tuple.getMessage(), tuple.getThrowable());
    }

    public void debug(String s, Object o, Object o1) {
        FormattingTuple tuple = MessageFormatter.format(s, o, o1);
        this.error(tuple.getMessage(), tuple.getThrowable());
    }

    @Override
    public void debug(String s, Object... objects) {
        FormattingTuple tuple = MessageFormatter.arrayFormat(s, objects);
        this.error(tuple.getMessage(), tuple.getThrowable());
    }

    @Override
    public void info(String s) {
        // Info calls are handled exactly like the matching debug calls.
        this.debug(s);
    }

    @Override
    public void info(String s, Object o) {
        this.debug(s, o);
    }

    @Override
    public void info(String s, Object o, Object o1) {
        this.debug(s, o, o1);
    }

    @Override
    public void info(String s, Object... objects) {
        this.debug(s, objects);
    }

    /**
     * A plain warning goes to System.out through debug, while warnings with a throwable go to
     * System.err.
     */
    public void warn(String s) {
        this.debug(s);
    }

    @Override
    public void warn(String s, Object o) {
        this.debug(s, o);
    }

    @Override
    public void warn(String s, Object o, Object o1) {
        this.debug(s, o, o1);
    }

    public void warn(String s, Object... objects) {
        this.debug(s, objects);
    }

    public void warn(Throwable throwable) {
        this.error(throwable);
    }

    @Override
    public void warn(String s, Throwable throwable) {
        this.error(s, throwable);
    }

    @Override
    public void error(String s) {
        System.err.println(s);
    }

    public void error(String s, Object o) {
        FormattingTuple tuple = MessageFormatter.format(s, o);
        this.error(tuple.getMessage(), tuple.getThrowable());
    }

    public void error(String s, Object o, Object o1) {
        FormattingTuple tuple = MessageFormatter.format(s, o, o1);
        this.error(tuple.getMessage(), tuple.getThrowable());
    }

    public void error(String s, Object... objects) {
        FormattingTuple tuple = MessageFormatter.arrayFormat(s, objects);
        this.error(tuple.getMessage(), tuple.getThrowable());
    }

    @Override
    public void error(Throwable throwable) {
        if (throwable != null) {
            // Only the throwable's message is printed, and a null throwable prints nothing.
            System.err.println(this.getStackTraceMessage(throwable));
        }
    }

    private String getStackTraceMessage(Throwable t) {
        return t.getMessage();
    }

    @Override
    public void error(String s, Throwable throwable) {
        // Prints the message line first and then the throwable's message, both to System.err.
        this.error(s);
        this.error(throwable);
    }

    public boolean isDebugEnabled() {
        // Every level reports as enabled, so code guarded by these checks always runs.
        return true;
    }

    public boolean isInfoEnabled() {
        return true;
    }

    public boolean isWarnEnabled() {
        return true;
    }

    public boolean isErrorEnabled() {
        return true;
    }
}
