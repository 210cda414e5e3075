// Stand-in for the host platform (not part of the product): the operation context of the current thread
// (which form/app/operation is running); thread pools carry it onto their worker threads.
package kd.bos.context;

public class OperationContext {
    private static final ThreadLocal<OperationContext> CURRENT = new ThreadLocal<>();

    public static OperationContext get() {
        return CURRENT.get();
    }

    public static void set(OperationContext context) {
        if (context == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(context);
        }
    }
}
