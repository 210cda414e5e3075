// Stand-in for the host platform (not part of the product): JUnit assertions plus a check that an action batch answered without error.
package kd.bos.unittest.framework;

import junit.framework.Assert;

@SuppressWarnings("deprecation")
public class KDAssert extends Assert {
    /** Fails when the answer of FormService.batchInvokeAction is empty or holds an "error" entry. */
    public static void assertInvokeAction(String result) {
        assertNotNull("no answer", result);
        if (result.contains("\"a\":\"error\"")) {
            fail(result);
        }
    }
}
