package kd.wtc.wtbs.common.testbeans;

/** Test bean (C1): a concrete class the test config maps to LoudGreetingService. */
public class GreetingService {
    public String greet(String name) {
        return "hello " + name;
    }
}
