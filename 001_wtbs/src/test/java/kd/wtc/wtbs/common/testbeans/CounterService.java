package kd.wtc.wtbs.common.testbeans;

import kd.wtc.wtbs.common.bean.annotations.SingletonBean;

/** Test bean (C1): one shared instance. */
@SingletonBean
public class CounterService {
    private int count;

    public int next() {
        return ++count;
    }
}
