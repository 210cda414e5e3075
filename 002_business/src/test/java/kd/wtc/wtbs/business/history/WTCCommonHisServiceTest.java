/*
 * Exercises the static WTCCommonHisService on entity wtbs_demohis: saving dated versions of one
 * business object, revising a stored version by id, revoking the event of a save, deleting the
 * object, and grouping events by business object. setUp empties the store, so each test starts
 * with no rows. versions() reads the rows of boid 500 sorted by bsed, so index 0 is always the
 * earliest version.
 */
package kd.wtc.wtbs.business.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.stub.Store;
import kd.hr.hbp.business.domain.model.newhismodel.HisResponse;
import kd.hr.hbp.business.domain.model.newhismodel.VersionChangeRespData;
import kd.wtc.wtbs.business.history.service.WTCCommonHisService;
import kd.wtc.wtbs.common.model.his.HisEvent;

/**
 * B13: time-sequenced versions saved, revised, revoked and deleted through WTCCommonHisService.
 */
public class WTCCommonHisServiceTest {

    private static final String ENTITY = "wtbs_demohis";

    @Before
    public void setUp() {
        Store.clear();
    }

    /**
     * Builds midnight of the given day; the 1-based month is shifted to Calendar's 0-based month,
     * and clear() drops the time fields so equal arguments give equal Dates.
     */
    static Date date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    /**
     * A new, unsaved row that carries only boid, name and the effective start bsed; the assertions
     * below read bsled, iscurrentversion and id from the saved rows.
     */
    static DynamicObject version(long boid, String name, Date bsed) {
        DynamicObject dy = Store.newRow(ENTITY);
        dy.set("boid", boid);
        dy.set("name", name);
        dy.set("bsed", bsed);
        return dy;
    }

    static List<DynamicObject> versions() {
        return Store.load(ENTITY, new QFilter[]{new QFilter("boid", "=", 500L)}, "bsed");
    }

    // B13
    @Test
    public void versionsAreSavedRevisedRevokedAndDeleted() {
        WTCCommonHisService.saveTimeHisModelData(new DynamicObject[]{version(500L, "first", date(2020, 1, 1))}, ENTITY, 500L, true);
        // The second version starts on 2021-01-01, so the first version's bsled becomes the day
        // before (2020-12-31) and the current flag moves to the new version.
        HisResponse<VersionChangeRespData> second = WTCCommonHisService.saveTimeHisModelData(
                new DynamicObject[]{version(500L, "second", date(2021, 1, 1))}, ENTITY, 500L, Boolean.TRUE);
        List<DynamicObject> saved = versions();
        assertEquals(2, saved.size());
        assertEquals(date(2020, 12, 31), saved.get(0).getDate("bsled"));
        assertFalse(saved.get(0).getBoolean("iscurrentversion"));
        assertTrue(saved.get(1).getBoolean("iscurrentversion"));

        // A revise row holds only the id of the target version and the field to change; boid and
        // bsed stay unset.
        DynamicObject revise = Store.newRow(ENTITY);
        revise.set("id", saved.get(0).getLong("id"));
        revise.set("name", "first revised");
        assertTrue(WTCCommonHisService.reviseVersion(new DynamicObject[]{revise}, ENTITY).isSuccess());
        assertEquals("first revised", versions().get(0).getString("name"));

        // Revoking the event of the second save removes the version it added and reopens the first
        // one: its bsled becomes 2999-12-31, it is current again, and the revised name is kept.
        WTCCommonHisService.revertEvent(second.getData().getEventId(),
                Collections.singletonMap(ENTITY, Collections.singletonList(500L)), "wtc");
        List<DynamicObject> afterRevoke = versions();
        assertEquals(1, afterRevoke.size());
        assertEquals(date(2999, 12, 31), afterRevoke.get(0).getDate("bsled"));
        assertEquals("first revised", afterRevoke.get(0).getString("name"));
        assertTrue(afterRevoke.get(0).getBoolean("iscurrentversion"));

        // deleteBo removes every version of boid 500, leaving versions() empty.
        WTCCommonHisService.deleteBo(ENTITY, Collections.singletonList(500L));
        assertTrue(versions().isEmpty());
    }

    /**
     * An id with no stored version makes reviseVersion throw KDBizException rather than return a
     * failed response; the message is matched by substring.
     */
    @Test
    public void revisingAMissingVersionFailsWithTheReviseMessage() {
        DynamicObject revise = Store.newRow(ENTITY);
        revise.set("id", 987654L);
        try {
            WTCCommonHisService.reviseVersion(new DynamicObject[]{revise}, ENTITY);
            fail("a missing version cannot be revised");
        } catch (KDBizException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("历史模型版本修订失败"));
        }
    }

    @Test
    public void eventsOfTheAskedTypesAreGroupedByBusinessObject() {
        DynamicObject event1 = Store.newRow("wtbs_eventtpl");
        event1.set("id", 1L);
        event1.set("eventtype", "change");
        event1.set("createtime", date(2026, 1, 2));
        DynamicObject event2 = Store.newRow("wtbs_eventtpl");
        event2.set("id", 2L);
        event2.set("eventtype", "other");
        event2.set("createtime", date(2026, 1, 3));
        Store.put(event1, event2);
        // Each triple is relation id, business object id and event id: object 500 links to events
        // 1 and 2, and object 600 links to event 1.
        for (long[] rel : new long[][]{{11L, 500L, 1L}, {12L, 500L, 2L}, {13L, 600L, 1L}}) {
            DynamicObject relation = Store.newRow("wtbs_busieventreltpl");
            relation.set("id", rel[0]);
            relation.set("boid", rel[1]);
            relation.set("event", rel[2]);
            relation.set("sourceentity", "wtp_attfilebase");
            relation.set("status", "1");
            Store.put(relation);
        }
        // Only events of type change are asked for, so event 2 is dropped and each object keeps
        // exactly one event.
        Map<Long, List<HisEvent>> events = WTCCommonHisService.getEventListByBoId(
                new java.util.HashSet<>(java.util.Arrays.asList(500L, 600L)), Collections.singleton("change"));
        assertEquals(2, events.size());
        assertEquals(1, events.get(500L).size());
        assertEquals(1, events.get(600L).size());
    }
}
