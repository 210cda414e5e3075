/*
 * Renders a throwable and its cause chain as stack-trace text, capped at a given number of lines.
 */
package kd.wtc.wtbs.business.task.base;

/**
 * 异常信息工具
 */
public final class ErrorMsgUtils {

    /**
     * 异常及其cause链的堆栈信息，最多maxLine行
     */
    public static String getStackTraceMessage(Throwable throwable, int maxLine) {
        StringBuilder builder = new StringBuilder();
        int lines = 0;
        Throwable cur = throwable;
        // Each exception header and each frame counts as one line. For example, maxLine 3 on an
        // exception with 5 frames and a cause gives the header plus 2 frames, and the cause is
        // never printed; a null throwable or a maxLine of 0 or less gives an empty string.
        while (cur != null && lines < maxLine) {
            builder.append(lines == 0 ? "" : "Caused by: ").append(cur).append('\n');
            lines++;
            for (StackTraceElement element : cur.getStackTrace()) {
                if (lines >= maxLine) {
                    break;
                }
                builder.append("\tat ").append(element).append('\n');
                lines++;
            }
            // A cause that is the throwable itself ends the loop; a longer cycle ends only when
            // the line cap is reached.
            cur = cur.getCause() == cur ? null : cur.getCause();
        }
        return builder.toString();
    }

    private ErrorMsgUtils() {
    }
}
