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

public class WTCSnapSaveOpTest {

    private static final String BASE = "wtbs_snapdemo";

    // O6: saving writes a current snapshot row per bill to the "his" entity; a bill changed by
    // someone else since it was read is refused and gets no snapshot.
    @Test
    public void saveWritesSnapshots() {
        Date read = new Date(1_700_000_000_000L);
        Date later = new Date(1_700_000_600_000L);
        new HRBaseServiceHelper(BASE).save(new DynamicObject[]{
                row(BASE, "id", 8701L, "number", "S1", "modifytime", read),
                row(BASE, "id", 8702L, "number", "S2", "modifytime", later)});

        OperationResult result = run("save", BASE, null,
                row(BASE, "id", 8701L, "number", "S1-new", "modifytime", read),
                row(BASE, "id", 8702L, "number", "S2-new", "modifytime", read));

        assertEquals(Collections.singletonList("8702:Error:数据已被修改，请刷新后重试。"), messages(result));
        DynamicObject[] snaps = new HRBaseServiceHelper(BASE + "his").query("boid,number,iscurrentversion",
                new QFilter[]{new QFilter("boid", "in", new Object[]{8701L, 8702L})});
        assertEquals(1, snaps.length);
        assertEquals(8701L, snaps[0].getLong("boid"));
        assertEquals("S1-new", snaps[0].getString("number"));
    }

    // From a list the stored rows are snapshotted, and the earlier snapshot stops being current.
    @Test
    public void fromListSnapshotsTheStoredRow() {
        new HRBaseServiceHelper(BASE).saveOne(row(BASE, "id", 8711L, "number", "L1"));
        run("save", BASE, null, row(BASE, "id", 8711L, "number", "L1"));
        OperateOption option = OperateOption.create();
        option.setVariableValue("isfromlist", "1");
        run("save", BASE, option, row(BASE, "id", 8711L, "number", "L1-list"));

        DynamicObject[] snaps = new HRBaseServiceHelper(BASE + "his").query("number,iscurrentversion",
                new QFilter[]{new QFilter("boid", "=", 8711L)}, "iscurrentversion");
        assertEquals(2, snaps.length);
        assertEquals("L1:false", snaps[0].getString("number") + ":" + snaps[0].getBoolean("iscurrentversion"));
        assertEquals("L1:true", snaps[1].getString("number") + ":" + snaps[1].getBoolean("iscurrentversion"));
    }
}
