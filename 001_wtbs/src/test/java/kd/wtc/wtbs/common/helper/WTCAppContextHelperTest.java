/*
 * Tests bean lookup and typed parameters through WTCAppContextHelper, using the test config file
 * named in the class comment. Beans are looked up by class, or by name plus an expected type. A
 * class that config maps to a subclass comes back as that subclass, unannotated beans are built
 * anew per call, and @SingletonBean classes share one instance. Parameters come from project
 * config, system properties and host app parameters, and failures surface as WTCException.
 */
package kd.wtc.wtbs.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.time.LocalTime;

import org.junit.Test;

import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.param.WTCParam;
import kd.wtc.wtbs.common.testbeans.AbstractTask;
import kd.wtc.wtbs.common.testbeans.CounterService;
import kd.wtc.wtbs.common.testbeans.GreetingService;
import kd.wtc.wtbs.common.testbeans.LoudGreetingService;

/** C1 bean lookup, C3 typed params (config: src/test/resources/wtc-wtbs-app.json). */
public class WTCAppContextHelperTest {

    /** Test bean (C1): a public static nested class, built like any concrete class. */
    public static class NestedClock {
        public int hour() {
            return 8;
        }
    }

    // C1
    @Test
    public void beanLookupFollowsConfigAndScope() {
        GreetingService greeting = WTCAppContextHelper.getBean(GreetingService.class);
        assertTrue(greeting instanceof LoudGreetingService);
        // Two lookups give different objects, so an unannotated bean is not cached.
        assertNotSame(greeting, WTCAppContextHelper.getBean(GreetingService.class));

        CounterService first = WTCAppContextHelper.getBean(CounterService.class.getName(), CounterService.class);
        first.next();
        CounterService second = WTCAppContextHelper.getBean(CounterService.class);
        // Lookup by name and lookup by class return the same instance, so the counter carries on:
        // the first next() gave 1 and this one gives 2.
        assertSame(first, second);
        assertEquals(2, second.next());
    }

    @Test
    public void staticNestedClassBeanIsBuilt() {
        assertEquals(8, WTCAppContextHelper.getBean(NestedClock.class).hour());
    }

    @Test
    public void missingAbstractOrWrongTypedBeanThrows() {
        // Three failures: a class that does not exist, an abstract class that cannot be built, and
        // a bean found by name but requested as an unrelated type.
        expectWTCException(() -> WTCAppContextHelper.getBean("kd.wtc.wtbs.common.testbeans.NoSuchBean", Object.class));
        expectWTCException(() -> WTCAppContextHelper.getBean(AbstractTask.class));
        expectWTCException(() -> WTCAppContextHelper.getBean(CounterService.class.getName(), GreetingService.class));
    }

    // C3
    @Test
    public void typedParamsWithSystemOverride() {
        WTCParam params = WTCAppContextHelper.getProjectParams();
        assertEquals(7, params.getIntValue("wtc.test.size"));
        assertEquals(LocalTime.of(8, 30), params.getLocalTime("wtc.test.start"));
        assertEquals(5, params.getIntValue("wtc.test.missing", 5));
        // While set, a system property with the same key overrides the config value 7 with 9; the
        // system view returns it as the raw string "9".
        System.setProperty("wtc.test.size", "9");
        try {
            assertEquals(9, WTCAppContextHelper.getProjectParams().getIntValue("wtc.test.size"));
            assertEquals("9", WTCAppContextHelper.getSysParams().getString("wtc.test.size"));
        } finally {
            System.clearProperty("wtc.test.size");
        }

        SystemParamServiceHelper.putAppParameter(new AppParam("wtp", 42L), "maxdays", "12");
        // The host app parameter stored as the string "12" is expected to convert to a Long on
        // read.
        assertEquals(Long.valueOf(12L), WTCAppContextHelper.getAppParams(new AppParam("wtp", 42L)).getLong("maxdays"));
    }

    @Test
    public void unconvertibleParamThrows() {
        expectWTCException(() -> WTCAppContextHelper.getProjectParams().getIntValue("wtc.test.bad"));
    }

    /**
     * Runs the call and fails the test unless it throws WTCException; any other exception
     * propagates out of the test.
     */
    static void expectWTCException(Runnable call) {
        try {
            call.run();
            fail("WTCException expected");
        } catch (WTCException expected) {
            // expected
        }
    }
}
