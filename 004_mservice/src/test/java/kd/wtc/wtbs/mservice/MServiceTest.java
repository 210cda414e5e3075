/*
 * Calls each wtbs micro-service the way a host does: through DispatchServiceHelper, with app wtc
 * and the service and method names given as strings. Before each call, the test saves the input
 * rows through HRBaseServiceHelper. call fixes the cloud and app, so each test names only the
 * service, the method and the arguments. Results come back as Object and are cast to the type the
 * service interface declares.
 */
package kd.wtc.wtbs.mservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.stub.Store;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.wtc.wtbs.common.enums.UserModelType;
import kd.sdk.wtc.wtp.business.attfile.AttFileVersion;
import kd.sdk.wtc.wtp.business.attperson.AttPerson;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/** The micro-services as the host calls them: through the dispatcher, by app and service name. */
public class MServiceTest {

    private static Object call(String service, String method, Object... args) {
        // args is forwarded as one array, so a null among several arguments, as in the no-date
        // query, stays in place as an element.
        return DispatchServiceHelper.invokeBizService("wtc", "wtbs", service, method, args);
    }

    /**
     * Parses yyyy-MM-dd text into the Date that the rows and queries use.
     */
    static Date day(String text) {
        return WTCDateUtils.str2Date(text, "yyyy-MM-dd");
    }

    private static DynamicObject row(String entity, Object... keyValues) {
        return Store.newRow(entity, keyValues);
    }

    // M1: of a person's two file versions, the one valid on the date comes back; an unknown person or no date gives null.
    @Test
    public void attFileQueryGivesTheVersionValidThatDay() {
        // person and atttag are bare references built by type and id, not saved rows; the file
        // versions only point at them.
        DynamicObject person = new DynamicObject(new DynamicObjectType("hrpi_person"), 7101L);
        DynamicObject normal = new DynamicObject(new DynamicObjectType("wtp_atttag"), 7100L);
        normal.set("attendstatus", "1");
        // Both versions share boid 7110. 7111 covers 2024-01-01 to 2024-06-30 and 7112 covers
        // 2024-07-01 to 2999-12-31. For 2024-08-15 only 7112's range holds the date, so its id
        // comes back along with the shared boid.
        new HRBaseServiceHelper("wtp_attfilebase").save(new DynamicObject[]{
                row("wtp_attfilebase", "id", 7111L, "boid", 7110L, "number", "F7110", "person", person, "atttag", normal,
                        "bsed", day("2024-01-01"), "bsled", day("2024-06-30")),
                row("wtp_attfilebase", "id", 7112L, "boid", 7110L, "number", "F7110", "person", person, "atttag", normal,
                        "bsed", day("2024-07-01"), "bsled", day("2999-12-31"))});

        AttFileVersion version = (AttFileVersion) call("IAttFileQueryService", "attFileQuery",
                day("2024-08-15"), 7101L, UserModelType.PERSON);
        assertEquals(Long.valueOf(7112L), version.getId());
        assertEquals(Long.valueOf(7110L), version.getBoId());
        // No file row has person 7199, so the query gives null.
        assertNull(call("IAttFileQueryService", "attFileQuery", day("2024-08-15"), 7199L, UserModelType.PERSON));
        // A null date gives null too, not an exception.
        assertNull(call("IAttFileQueryService", "attFileQuery", null, 7101L, UserModelType.PERSON));
    }

    // M2
    @Test
    public void attendPersonQueryMapsThePersonRow() {
        // The lookup key is the person field 7200, not the row id 7201, which the result exposes
        // as getId.
        new HRBaseServiceHelper("wtp_attendperson").saveOne(row("wtp_attendperson", "id", 7201L, "person", 7200L,
                "number", "P7200", "name", "Li Lei", "gender", 1L, "entrydate", day("2020-03-01")));

        AttPerson attPerson = (AttPerson) call("IAttendPersonService", "queryAttendPersonByPersonId", 7200L);
        assertEquals(Long.valueOf(7201L), attPerson.getId());
        assertEquals("Li Lei", attPerson.getName());
        assertEquals(Long.valueOf(7200L), attPerson.getPerson());
        assertEquals(Long.valueOf(1L), attPerson.getGender());
        // With no row for person 7299, null comes back, as the interface's javadoc states.
        assertNull(call("IAttendPersonService", "queryAttendPersonByPersonId", 7299L));
    }

    // M3
    @Test
    @SuppressWarnings("unchecked")
    public void personInfoComesFromTheHrpiService() {
        // The service's map is expected to carry the person's name under the key "name".
        new HRBaseServiceHelper("hrpi_person").saveOne(row("hrpi_person", "id", 7301L, "number", "P7301", "name", "Han Mei"));

        Map<String, Object> info = (Map<String, Object>) call("IHRPIPersonServiceWrapper", "getPersonInfo", 7301L);
        assertEquals("Han Mei", info.get("name"));
    }

    // M4: the licence stand-in refuses, so the service says so.
    @Test
    @SuppressWarnings("unchecked")
    public void licenceCheckIsRefused() {
        // The refusal arrives as a result map, not an exception: exeFlag is Boolean.FALSE and msg
        // holds the reason.
        Map<String, Object> result = (Map<String, Object>) call("ILicenseService", "updateCertDetail", "g1");
        assertEquals(Boolean.FALSE, result.get("exeFlag"));
        assertEquals("check infotype is FORBIDDEN", result.get("msg"));
    }

    // M5: statuses follow today's date; deleted rows stay deleted.
    @Test
    public void hisSynSetsDataStatusByDate() {
        HRBaseServiceHelper helper = new HRBaseServiceHelper("wtbs_synhis");
        // Four rows, read against today's date. 7501 spans today, so "0" becomes "1". 7502 ended
        // in 2001, so "1" becomes "2". 7503 starts in 2998, so "1" becomes "0". 7504 is "-2" and
        // stays so even though it has ended. The test therefore assumes it runs between 2002 and
        // 2997.
        helper.save(new DynamicObject[]{
                row("wtbs_synhis", "id", 7501L, "datastatus", "0", "bsed", day("2000-01-01"), "bsled", day("2999-12-31")),
                row("wtbs_synhis", "id", 7502L, "datastatus", "1", "bsed", day("2000-01-01"), "bsled", day("2001-12-31")),
                row("wtbs_synhis", "id", 7503L, "datastatus", "1", "bsed", day("2998-01-01"), "bsled", day("2999-12-31")),
                row("wtbs_synhis", "id", 7504L, "datastatus", "-2", "bsed", day("2000-01-01"), "bsled", day("2001-12-31"))});

        // Entities are passed as a list of names, and only wtbs_synhis is synced here.
        call("IHisSynDataStatusService", "syn", Collections.singletonList("wtbs_synhis"));

        String[] expected = {"1", "2", "0", "-2"};
        // The ids 7501 to 7504 are consecutive, so 7501L + i pairs each row with expected[i].
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], helper.queryOne("datastatus", 7501L + i).getString("datastatus"));
        }
    }
}
