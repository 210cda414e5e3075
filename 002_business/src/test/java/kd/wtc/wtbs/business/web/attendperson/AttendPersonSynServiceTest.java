/*
 * Covers the sync of person data from hrpi_* rows into attendance rows. AttendPersonSynService
 * first checks the persons and gathers their data, and updateAttPerson then writes
 * wtp_attendperson, wtp_managescope and wtp_depempjob rows. A second sync of a renamed person must
 * update the existing row instead of adding one. Two helper services are also exercised: the
 * fertility query with an extra filter, and the update service that writes loaded rows back.
 */
package kd.wtc.wtbs.business.web.attendperson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.stub.Store;
import kd.wtc.wtbs.business.model.attendperson.AttendPersonCurrResult;

/**
 * B8: persons 7 and 8 of the person app synced into attendance persons; person 8 has a manage scope
 * without id and person 9 has no person row, so only person 7 is written.
 */
public class AttendPersonSynServiceTest {

    /**
     * Stores a row whose id and boid both equal the given id, tied to the person. The remaining
     * arguments are read as field and value pairs, so an odd count makes the loop read past the
     * end of the array.
     */
    static DynamicObject row(String entity, long id, long person, Object... fieldValues) {
        DynamicObject dy = Store.newRow(entity);
        dy.set("id", id);
        dy.set("boid", id);
        dy.set("person", person);
        for (int i = 0; i < fieldValues.length; i += 2) {
            dy.set((String) fieldValues[i], fieldValues[i + 1]);
        }
        return Store.put(dy)[0];
    }

    @Before
    public void setUp() {
        // Empties the store so each test sees only the rows set up here.
        Store.clear();
        row("hrpi_person", 7L, 7L, "number", "P007", "name", "Li Lei");
        row("hrpi_person", 8L, 8L, "number", "P008", "name", "Han Mei");
        row("hrpi_pernontsprop", 70L, 7L, "gender", 1L);
        row("hrpi_employee", 71L, 7L, "empnumber", "E007");
        row("hrpi_cmpemp", 72L, 7L, "managingscope", 3L);
        row("hrpi_empposorgrel", 73L, 7L, "businumber", "R007", "adminorg", 4L);
        // Person 8's employment row has id 0, which the check reports as a missing cmpemp id.
        // Person 9 gets no rows at all.
        row("hrpi_cmpemp", 0L, 8L);
        row("hrpi_empposorgrel", 83L, 8L);
    }

    // B8
    @Test
    public void checkedPersonsAreWrittenAndUpdatedOnTheNextSync() {
        Map<Long, String> warnings = new HashMap<>();
        AttendPersonSynService service = AttendPersonSynService.getInstance();
        // The check fills the warnings map: person 8 under its own id, and person 9, which has no
        // person row, under key 0.
        AttendPersonCurrResult result = service.checkAndGetPersonData(Arrays.asList(7L, 8L, 9L), null, warnings);
        assertEquals(1, result.getAttendPersonCurrModels().size());
        assertEquals("cmpempId not find", warnings.get(8L));
        assertEquals("personId not find", warnings.get(0L));
        // Writes the one checked person. Ids 72 and 73 of the cmpemp and position rows become the
        // ids of the written scope and job rows, and the job number comes from businumber.
        service.updateAttPerson(result);

        DynamicObject attPerson = Store.find("wtp_attendperson", 7L);
        assertNotNull(attPerson);
        assertEquals("Li Lei", attPerson.getString("name"));
        assertEquals(1L, attPerson.getLong("gender"));
        assertEquals(7L, Store.find("wtp_managescope", 72L).getLong("attperson"));
        assertEquals("R007", Store.find("wtp_depempjob", 73L).getString("number"));

        DynamicObject renamed = Store.find("hrpi_person", 7L);
        renamed.set("name", "Li Lei 2");
        Store.put(renamed);
        // Passing null for warnings works in this call, where person 7 passes every check. The
        // store must still hold one attendance row, now carrying the new name.
        service.updateAttPerson(service.checkAndGetPersonData(Arrays.asList(7L), null, null));
        List<DynamicObject> persons = Store.load("wtp_attendperson", null, null);
        assertEquals(1, persons.size());
        assertEquals("Li Lei 2", persons.get(0).getString("name"));
    }

    // the fertility rows of the persons, only those that also meet the additional filter
    @Test
    public void fertilityInfoMeetsTheAdditionalFilter() {
        row("hrpi_fertilityinfo", 74L, 7L, "procreatmode", 1L);
        row("hrpi_fertilityinfo", 84L, 8L, "procreatmode", 2L);
        AttendPersonServiceImpl service = AttendPersonServiceImpl.getInstance();
        // Without a filter, both persons' rows come back keyed by person id. The QFilter on
        // procreatmode 2 keeps only person 8.
        assertEquals(2, service.queryFertilityInfoByPersonId(Arrays.asList(7L, 8L), null).size());
        Map<Long, Map<String, Object>> filtered = service.queryFertilityInfoByPersonId(Arrays.asList(7L, 8L),
                new QFilter("procreatmode", "=", 2L));
        assertEquals(Collections.singleton(8L), filtered.keySet());
    }

    @Test
    public void loadedRowsAreWrittenBackByTheUpdateService() {
        // The rows are stored first and then fetched with Store.find before they are edited.
        DynamicObject person = Store.newRow("wtp_attendperson");
        person.set("id", 7L);
        person.set("name", "Li Lei");
        DynamicObject scope = Store.newRow("wtp_managescope");
        scope.set("id", 72L);
        scope.set("managingscope", 3L);
        Store.put(person, scope);
        DynamicObject loadedPerson = Store.find("wtp_attendperson", 7L);
        loadedPerson.set("name", "Li Lei 3");
        DynamicObject loadedScope = Store.find("wtp_managescope", 72L);
        loadedScope.set("managingscope", 4L);
        AttendPersonUpdateServiceImpl service = AttendPersonUpdateServiceImpl.getInstance();
        // updateAttendPerson takes one row and updateCmpEmp takes an array. The asserts then read
        // the values back from the store.
        service.updateAttendPerson(loadedPerson);
        service.updateCmpEmp(new DynamicObject[]{loadedScope});
        assertEquals("Li Lei 3", Store.find("wtp_attendperson", 7L).getString("name"));
        assertEquals(4L, Store.find("wtp_managescope", 72L).getLong("managingscope"));
    }
}
