/*
 * Checks how BillAttFileService pairs each file version with the schedule rows of the same file
 * whose dates fall inside the version's range from bsed to bsled. Versions and schedules are plain
 * in-memory objects and are never stored.
 */
package kd.wtc.wtbs.business.web.billservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.business.web.billservice.attfile.BillAttFileService;
import kd.wtc.wtbs.common.enums.AttFileScheduleEnum;
import kd.wtc.wtbs.common.model.billservice.BillAttFileVersionPlanInfo;

/**
 * B12: which schedule records of a file fall in each of its versions.
 */
public class BillAttFileServiceTest {

    /**
     * Midnight of the given day in the fixed test year. The month is 1-based, and clear zeroes
     * every other field.
     */
    static Date date(int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, month - 1, day);
        return c.getTime();
    }

    static DynamicObject version(long id, long boid, Date bsed, Date bsled) {
        DynamicObject dy = new DynamicObject();
        dy.set("id", id);
        dy.set("boid", boid);
        dy.set("bsed", bsed);
        dy.set("bsled", bsled);
        return dy;
    }

    static DynamicObject schedule(long id, long fileBoId, Date start, Date end) {
        DynamicObject dy = new DynamicObject();
        dy.set("id", id);
        dy.set("attfile", fileBoId);
        dy.set("startdate", start);
        dy.set("enddate", end);
        return dy;
    }

    // B12
    @Test
    public void schedulesAreGroupedByTheVersionTheyFallIn() {
        // File 1 has two half-year versions and file 2 has one full-year version. Both schedules
        // belong to file 1, one in each half.
        DynamicObject v1 = version(11L, 1L, date(1, 1), date(6, 30));
        DynamicObject v2 = version(12L, 1L, date(7, 1), date(12, 31));
        DynamicObject other = version(21L, 2L, date(1, 1), date(12, 31));
        DynamicObject s1 = schedule(101L, 1L, date(2, 1), date(3, 31));
        DynamicObject s2 = schedule(102L, 1L, date(8, 1), date(9, 30));
        List<BillAttFileVersionPlanInfo> infos = new BillAttFileService().getRelationByAttFileVersionAndPlan(
                Arrays.asList(v1, v2, other), Arrays.asList(s1, s2), AttFileScheduleEnum.TP);
        // There is one result per version, in the order given. s1 falls in v1 and s2 in v2, and
        // file 2's version gets an empty list because no schedule names that file.
        assertEquals(3, infos.size());
        assertEquals(11L, infos.get(0).getAttFileVid());
        assertEquals(Collections.singletonList(s1), infos.get(0).getPlanDyInAttFileVid());
        assertEquals(Collections.singletonList(s2), infos.get(1).getPlanDyInAttFileVid());
        assertTrue(infos.get(2).getPlanDyInAttFileVid().isEmpty());
    }
}
