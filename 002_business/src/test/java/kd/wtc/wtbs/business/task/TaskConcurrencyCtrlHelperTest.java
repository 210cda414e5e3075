/*
 * Drives the singleton TaskConcurrencyCtrlHelper through one ordered sequence: a run registers
 * keys under a task id and a sub-task id, a later run gets back the keys already held, and keys
 * are released by task id or by sub-task id.
 */
package kd.wtc.wtbs.business.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

import kd.wtc.wtbs.business.task.concurrencyctrl.TaskConcurrencyCtrlHelper;

public class TaskConcurrencyCtrlHelperTest {

    // B2: keys held by a first run come back as running to a second run; releasing them frees them
    @Test
    public void runningKeysAreGuardedUntilReleased() {
        TaskConcurrencyCtrlHelper helper = TaskConcurrencyCtrlHelper.getInstance();
        String type = "wtte_qttie";

        assertTrue(helper.getRunningKeyList(type, Arrays.asList(1L, 2L, 3L), 10L, 100L).isEmpty());
        // Keys 2 and 3 are still held by task 10, so they come back; key 4 was free, and from here
        // on it is held by task 11 and sub-task 110.
        assertEquals(new HashSet<>(Arrays.asList(2L, 3L)), helper.getRunningKeyList(type, Arrays.asList(2L, 3L, 4L), 11L, 110L));

        helper.deleteByTaskIds(type, Collections.singletonList(10L));
        // Releasing task 10 frees key 2, but key 4 stays held through task 11.
        assertEquals(Collections.singleton(4L), helper.getRunningKeyList(type, Arrays.asList(2L, 4L), 12L, 120L));

        helper.deleteBySubTaskIds(type, Arrays.asList(110L, 120L));
        assertTrue(helper.getRunningKeyList(type, Arrays.asList(2L, 4L), 13L, 130L).isEmpty());
    }
}
