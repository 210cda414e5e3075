/*
 * Checks batch splitting, distributed locks, intersection of numeric ranges and the regex checks.
 */
package kd.wtc.wtbs.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import kd.bos.dlock.DLock;
import kd.wtc.wtbs.common.model.ex.NumberPartVO;

/** C9 helpers: batch handling, distributed locks, NumberPartUtils, RegexUtils. */
public class CommonHelpersTest {

    // C9
    @Test
    public void batchesLocksRangesAndRegex() {
        List<Integer> sizes = new ArrayList<>();
        List<String> out = new ArrayList<>();
        List<Integer> data = Arrays.asList(1, 2, 3, 2, 4, 5);
        // Six items with one duplicate 2 and a batch size of 2: the duplicate is expected to be
        // dropped before splitting. That leaves 5 items in batches of 2, 2 and 1, with results
        // appended in input order.
        WTCBatchHandleUtils.batchHandleCollection(out, data, 2, "n", (batch, prefix) -> {
            sizes.add(batch.size());
            return batch.stream().map(i -> prefix + i).collect(Collectors.toList());
        });
        assertEquals(Arrays.asList(2, 2, 1), sizes);
        assertEquals(Arrays.asList("n1", "n2", "n3", "n4", "n5"), out);
        Map<Integer, Integer> squares = new HashMap<>();
        // The map variant merges each batch's map into squares, so 5 maps to 25.
        WTCBatchHandleUtils.batchHandleMap(squares, data, 3,
            batch -> batch.stream().collect(Collectors.toMap(i -> i, i -> i * i)));
        assertEquals(Integer.valueOf(25), squares.get(5));

        // Two locks on the same key with different descriptions: while the first holds the key,
        // the second is expected to fail within its wait.
        DLock lock = DistributeLockUtils.getLock("wtc-c9-key", "c9");
        DLock other = DistributeLockUtils.getLock("wtc-c9-key", "c9 other");
        assertTrue(DistributeLockUtils.tryLock(lock, 1, 10));
        assertFalse(DistributeLockUtils.tryLock(other, 2, 10));
        lock.unlock();
        assertFalse(DistributeLockUtils.tryLock(other, 0, 10));

        // [5,10] and [1,5] with all flags true share the point 5; with the flags false on the
        // sides that touch 5, the ranges are expected not to intersect.
        assertFalse(NumberPartUtils.noInsection(new NumberPartVO(5, 10, true, true), new NumberPartVO(1, 5, true, true)));
        assertTrue(NumberPartUtils.noInsection(new NumberPartVO(5, 10, false, true), new NumberPartVO(1, 5, true, false)));

        // The card check passes letters and digits but not a hyphen, the class-path check accepts
        // a nested-class name with $, and isMatch("", "x") is false.
        assertTrue(RegexUtils.checkAttCard("AB12").getPass());
        assertFalse(RegexUtils.checkAttCard("AB-12").getPass());
        assertTrue(RegexUtils.checkClassPath("kd.wtc.Foo$Bar"));
        assertFalse(RegexUtils.isMatch("", "x"));
    }
}
