package kd.wtc.wtbs.common.testbeans;

/** Test bean (C1): the implementation named for GreetingService in wtc-wtbs-app.json. */
public class LoudGreetingService extends GreetingService {
}
