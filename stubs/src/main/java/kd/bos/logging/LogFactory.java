// Stand-in for the host platform (not part of the product): hands out loggers that write to the console.
package kd.bos.logging;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

public class LogFactory {

    /** Lowest level printed: 0 debug, 1 info, 2 warn, 3 error; system property "stub.log.level". */
    static int level() {
        String l = System.getProperty("stub.log.level", "info");
        switch (l.toLowerCase()) {
            case "debug": return 0;
            case "warn": return 2;
            case "error": return 3;
            default: return 1;
        }
    }

    public static Log getLog(Class<?> clazz) {
        return new ConsoleLog(clazz.getName());
    }

    public static Log getLog(String name) {
        return new ConsoleLog(name);
    }

    static final class ConsoleLog implements Log {
        private final String name;

        ConsoleLog(String name) {
            this.name = name;
        }

        private void out(int lv, String tag, FormattingTuple t) {
            if (lv < level()) {
                return;
            }
            String line = tag + " [" + Thread.currentThread().getName() + "] " + name + " - " + t.getMessage();
            if (lv >= 2) {
                System.err.println(line);
                if (t.getThrowable() != null) {
                    t.getThrowable().printStackTrace();
                }
            } else {
                System.out.println(line);
            }
        }

        private static FormattingTuple f(String s, Object... args) {
            return MessageFormatter.arrayFormat(s, args);
        }

        public void debug(String s, Object o) { out(0, "DEBUG", f(s, o)); }
        public void debug(String s, Object o, Object o1) { out(0, "DEBUG", f(s, o, o1)); }
        public void debug(String s, Object... objects) { out(0, "DEBUG", f(s, objects)); }
        public void info(String s) { out(1, "INFO", f(s)); }
        public void info(String s, Object o) { out(1, "INFO", f(s, o)); }
        public void info(String s, Object o, Object o1) { out(1, "INFO", f(s, o, o1)); }
        public void info(String s, Object... objects) { out(1, "INFO", f(s, objects)); }
        public void warn(String s) { out(2, "WARN", f(s)); }
        public void warn(String s, Object o) { out(2, "WARN", f(s, o)); }
        public void warn(String s, Object o, Object o1) { out(2, "WARN", f(s, o, o1)); }
        public void warn(String s, Object... objects) { out(2, "WARN", f(s, objects)); }
        public void warn(String s, Throwable throwable) { out(2, "WARN", new FormattingTuple(s, null, throwable)); }
        public void error(String s) { out(3, "ERROR", f(s)); }
        public void error(String s, Object o) { out(3, "ERROR", f(s, o)); }
        public void error(String s, Object o, Object o1) { out(3, "ERROR", f(s, o, o1)); }
        public void error(String s, Object... objects) { out(3, "ERROR", f(s, objects)); }
        public void error(Throwable throwable) { out(3, "ERROR", new FormattingTuple(String.valueOf(throwable), null, throwable)); }
        public void error(String s, Throwable throwable) { out(3, "ERROR", new FormattingTuple(s, null, throwable)); }
        public boolean isDebugEnabled() { return level() <= 0; }
        public boolean isInfoEnabled() { return level() <= 1; }
    }
}
