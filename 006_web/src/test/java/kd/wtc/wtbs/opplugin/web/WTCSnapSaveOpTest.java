/*
 * Checks that the save operation on entity wtbs_snapdemo, run through OpTestSupport.run, leaves
 * snapshot rows in the entity of the same name with "his" appended. The first test expects one
 * current snapshot per saved bill. The second expects that a save with the option isfromlist set
 * to "1" snapshots the stored row and makes the earlier snapshot non-current. The third expects
 * exactly one current snapshot valid today after two saves. Each test filters on its own boids
 * (8701/8702, 8711, 8721), so rows written by another test never match its queries.
 */
package kd.wtc.wtbs.opplugin.web;

import static kd.wtc.wtbs.opplugin.web.OpTestSupport.messages;
import static kd.wtc.wtbs.opplugin.web.OpTestSupport.row;
import static kd.wtc.wtbs.opplugin.web.OpTestSupport.run;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.history.service.WTCHisServiceHelper;

public class WTCSnapSaveOpTest {

    /**
     * The snapshots are read from BASE + "his", that is "wtbs_snapdemohis".
     */
    private static final String BASE = "wtbs_snapdemo";

    // O6: saving two bills writes a current snapshot row per bill to the "his" entity.
    @Test
    public void saveWritesSnapshots() {
        OperationResult result = run("save", BASE, null,
                row(BASE, "id", 8701L, "number", "S1"), row(BASE, "id", 8702L, "number", "S2"));

        assertEquals(Collections.emptyList(), messages(result));
        // The query is ordered by boid, so index 0 is bill 8701 and index 1 is bill 8702, as the
        // next two asserts expect.
        DynamicObject[] snaps = new HRBaseServiceHelper(BASE + "his").query("boid,number,iscurrentversion",
                new QFilter[]{new QFilter("boid", "in", new Object[]{8701L, 8702L})}, "boid");
        assertEquals(2, snaps.length);
        // Joining boid, number and current flag into one string lets a single assert check all
        // three, for example "8701:S1:true".
        assertEquals("8701:S1:true", snaps[0].getLong("boid") + ":" + snaps[0].getString("number") + ":" + snaps[0].getBoolean("iscurrentversion"));
        assertEquals("8702:S2:true", snaps[1].getLong("boid") + ":" + snaps[1].getString("number") + ":" + snaps[1].getBoolean("iscurrentversion"));
    }

    // From a list the stored rows are snapshotted, and the earlier snapshot stops being current.
    @Test
    public void fromListSnapshotsTheStoredRow() {
        // The row is stored directly, not through the operation, so the stored number is L1.
        new HRBaseServiceHelper(BASE).saveOne(row(BASE, "id", 8711L, "number", "L1"));
        run("save", BASE, null, row(BASE, "id", 8711L, "number", "L1"));
        OperateOption option = OperateOption.create();
        option.setVariableValue("isfromlist", "1");
        // The submitted number is L1-list, yet both snapshots below are expected to hold L1, the
        // stored row's number.
        run("save", BASE, option, row(BASE, "id", 8711L, "number", "L1-list"));

        // Ordering by iscurrentversion puts the non-current (false) snapshot at index 0 and the
        // current one at index 1.
        DynamicObject[] snaps = new HRBaseServiceHelper(BASE + "his").query("number,iscurrentversion",
                new QFilter[]{new QFilter("boid", "=", 8711L)}, "iscurrentversion");
        assertEquals(2, snaps.length);
        assertEquals("L1:false", snaps[0].getString("number") + ":" + snaps[0].getBoolean("iscurrentversion"));
        assertEquals("L1:true", snaps[1].getString("number") + ":" + snaps[1].getBoolean("iscurrentversion"));
    }

    // After two saves the current snapshot is valid today.
    @Test
    public void currentSnapshotValidToday() {
        run("save", BASE, null, row(BASE, "id", 8721L, "number", "V1"));
        run("save", BASE, null, row(BASE, "id", 8721L, "number", "V2"));

        // The filter from validQFilterByBo for bo 8721, with today as both dates, is ANDed with
        // iscurrentversion = true; only the row from the second save (V2) may match.
        DynamicObject[] valid = new HRBaseServiceHelper(BASE + "his").query("number", new QFilter[]{
                WTCHisServiceHelper.validQFilterByBo(8721L, new Date(), new Date()).and(new QFilter("iscurrentversion", "=", true))});
        assertEquals(1, valid.length);
        assertEquals("V2", valid[0].getString("number"));
    }
}
