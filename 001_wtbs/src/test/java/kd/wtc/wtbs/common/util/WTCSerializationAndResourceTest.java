/*
 * Tests that WTCSerializationUtils round-trips values through JSON, Base64 and byte arrays, and
 * that WTCResourceUtils reads JSON from classpath locations.
 */
package kd.wtc.wtbs.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.model.common.DateType;

/** C10 serialization and resources. */
public class WTCSerializationAndResourceTest {

    // C10
    @Test
    public void jsonBase64AndBytesRoundTrip() {
        // The JSON array parses into DateType items, and item 1 is written back to JSON and read
        // again. Getting id 2 back shows that both directions agree.
        List<?> list = WTCSerializationUtils.fromJsonStringToList("[{\"id\":1},{\"id\":2}]", DateType.class);
        DateType back = WTCSerializationUtils.fromJsonString(WTCSerializationUtils.toJsonString(list.get(1)), DateType.class);
        assertEquals(Long.valueOf(2L), back.getId());

        // Both the Base64 path and the raw byte path must return a list equal to the input.
        ArrayList<String> values = new ArrayList<>(Arrays.asList("a", "b"));
        List<String> fromBase64 = WTCSerializationUtils.deSerializeFromBase64(WTCSerializationUtils.serializeToBase64(values));
        assertEquals(values, fromBase64);
        assertEquals(values, WTCSerializationUtils.fromByte(WTCSerializationUtils.toByte(values)));
        // A negative byte is included, so the string form must keep the sign when it is turned
        // back into the array.
        byte[] bytes = {1, -2, 3};
        assertArrayEquals(bytes, WTCSerializationUtils.stringToIntArray(WTCSerializationUtils.intArrayToString(bytes)));
    }

    @Test
    public void resourcesReadFromClasspath() throws Exception {
        // params.size is compared with the int 2, which is boxed to an Integer. The parsed number
        // must therefore come back as an Integer, not a Long.
        Map<String, Object> map = WTCResourceUtils.readMap("classpath:c2/wtc-wtbs-app-dev.json");
        assertEquals(2, ((Map<?, ?>) map.get("params")).get("size"));
        Map<?, ?> obj = WTCResourceUtils.readObject("classpath:c2/wtc-att-app.json", Map.class);
        assertEquals("dev", obj.get("activeProfile"));
        // A missing classpath file gives null rather than an exception.
        assertNull(WTCResourceUtils.readObject("classpath:c2/none.json", Map.class));
        // getURL turns the classpath prefix into a real URL whose text ends with the file name.
        assertTrue(WTCResourceUtils.getURL("classpath:validator.properties").toString().endsWith("validator.properties"));
    }

    /**
     * A properties file cannot be read as a DateType, and that failure must surface as
     * WTCException.
     */
    @Test(expected = WTCException.class)
    public void unreadableResourceThrows() {
        WTCResourceUtils.readObject("classpath:validator.properties", DateType.class);
    }
}
