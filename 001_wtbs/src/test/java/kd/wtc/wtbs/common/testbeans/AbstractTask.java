package kd.wtc.wtbs.common.testbeans;

/** Test bean (C1): abstract, so the bean factory can not build it. */
public abstract class AbstractTask {
    public abstract void run();
}
