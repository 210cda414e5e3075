/*
 * Tests the logger factory and the time-watch proxy factory, which wraps an instance or a class so
 * that each method call is counted and timed per tag and method signature. The factory is built by
 * reflection with a config that turns proxying on. Its tagTimeRecordMap field is then read to
 * check the counts.
 */
package kd.wtc.wtbs.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;

import kd.bos.logging.Log;
import kd.wtc.wtbs.common.log.WTCLogFactory;
import kd.wtc.wtbs.common.testbeans.GreetingService;
import kd.wtc.wtbs.common.util.timewatch.TimeRecordEntity;
import kd.wtc.wtbs.common.util.timewatch.TimeWatchConfig;
import kd.wtc.wtbs.common.util.timewatch.TimeWatchDynamicProxyFactory;

/** C12 logging and time-watch proxies. */
public class TimeWatchAndLogTest {

    // C12
    @Test
    @SuppressWarnings("unchecked")
    public void proxyRecordsCallsPerMethod() throws Exception {
        Log log = WTCLogFactory.getLog(TimeWatchAndLogTest.class);
        assertNotNull(log);
        log.info("time watch test {}", 1);

        TimeWatchConfig config = new TimeWatchConfig();
        config.setDisableProxy(false);
        // Reflection builds a factory from this custom config instead of taking getInstance's
        // default, which keeps proxying off.
        Constructor<TimeWatchDynamicProxyFactory> ctor = TimeWatchDynamicProxyFactory.class.getDeclaredConstructor(TimeWatchConfig.class);
        ctor.setAccessible(true);
        TimeWatchDynamicProxyFactory factory = ctor.newInstance(config);

        GreetingService proxy = factory.createProxy("c12", new GreetingService());
        // The proxy's class differs from GreetingService, yet calls still return the real result
        // through the timing wrapper.
        assertNotSame(GreetingService.class, proxy.getClass());
        assertEquals("hello a", proxy.greet("a"));
        proxy.greet("b");
        GreetingService byClass = factory.createProxy("c12", GreetingService.class);
        assertEquals("hello c", byClass.greet("c"));

        Field field = TimeWatchDynamicProxyFactory.class.getDeclaredField("tagTimeRecordMap");
        field.setAccessible(true);
        // Records are keyed by tag, then by method name with simple parameter types, e.g.
        // "greet(String)".
        TimeRecordEntity record = ((Map<String, Map<String, TimeRecordEntity>>) field.get(factory)).get("c12").get("greet(String)");
        // Three calls under tag c12 share one record: two on the instance proxy and one on the
        // class proxy.
        assertEquals(3, record.getCounter());
        assertTrue(record.getMinTime() <= record.getAverageTime() && record.getAverageTime() <= record.getMaxTime());
        factory.clearTimeRecord();
        // clearTimeRecord resets the same record object in place, so its counter reads 0.
        assertEquals(0, record.getCounter());

        // the default config keeps proxying off unless kd.wtc.wtbs.enableTimeWatch is "true"
        GreetingService plain = TimeWatchDynamicProxyFactory.getInstance().createProxy("c12-off", GreetingService.class);
        if (!"true".equals(System.getProperty("kd.wtc.wtbs.enableTimeWatch"))) {
            assertEquals(GreetingService.class, plain.getClass());
        }
    }
}
