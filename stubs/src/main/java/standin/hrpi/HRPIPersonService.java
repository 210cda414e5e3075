// Stand-in for another application's service (the HR person app hrpi, not part of the product): person data
// computed from the stand-in store. hrpi_person rows: id, number, name, headsculpture, user (the user's id);
// other person tables (hrpi_pernontsprop, hrpi_cmpemp, ...) carry the person's id in their field person.
package standin.hrpi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class HRPIPersonService {

    private static final String PERSON = "hrpi_person";

    /** {success, data: {person: personId}} for the user; success false when the user has no person. */
    public Map<String, Object> getPersonModelIdByUserId(Long userId) {
        DynamicObject[] persons = load(PERSON, new QFilter("user", "=", userId));
        Map<String, Object> result = new HashMap<>(4);
        result.put("success", persons.length > 0);
        if (persons.length > 0) {
            Map<String, Object> data = new HashMap<>(2);
            data.put("person", persons[0].getLong("id"));
            result.put("data", data);
        }
        return result;
    }

    /** {success, data: {userId: {person: personId}}}, users without a person left out. */
    public Map<String, Object> queryPersonInfoByUserIds(List<Long> userIds) {
        Map<Long, Object> data = new HashMap<>(userIds.size());
        for (DynamicObject person : load(PERSON, new QFilter("user", "in", userIds))) {
            HashMap<String, Object> one = new HashMap<>(2);
            one.put("person", person.getLong("id"));
            data.put(person.getLong("user"), one);
        }
        Map<String, Object> result = new HashMap<>(4);
        result.put("success", Boolean.TRUE);
        result.put("data", data);
        return result;
    }

    /** The person's row as a map; null when unknown. */
    public Map<String, Object> getPersonBaseInfo(Long personId) {
        DynamicObject[] persons = load(PERSON, new QFilter("id", "=", personId));
        return persons.length == 0 ? null : toMap(persons[0], personId);
    }

    /** Same as getPersonBaseInfo (the call other applications use). */
    public Map<String, Object> getPersonInfo(Long personId) {
        return getPersonBaseInfo(personId);
    }

    /**
     * The rows of the person table for the persons, each as a map of its fields plus person_id; for
     * hrpi_person the person is the row itself. Entries of filter must equal the row's fields.
     */
    public List<Map<String, Object>> listBatchPersonAttachs(List<Long> personIds, Map<String, Object> filter, String entity) {
        if (personIds == null || personIds.isEmpty()) {
            return Collections.emptyList();
        }
        String personField = PERSON.equals(entity) ? "id" : "person";
        QFilter qFilter = new QFilter(personField, "in", personIds);
        if (filter != null) {
            filter.forEach((field, value) -> qFilter.and(new QFilter(field, "=", value)));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (DynamicObject row : load(entity, qFilter)) {
            rows.add(toMap(row, row.getLong(personField)));
        }
        return rows;
    }

    static DynamicObject[] load(String entity, QFilter filter) {
        return new HRBaseServiceHelper(entity).loadDynamicObjectArray(new QFilter[]{filter});
    }

    static Map<String, Object> toMap(DynamicObject row, long personId) {
        Map<String, Object> map = new HashMap<>(16);
        for (IDataEntityProperty property : row.getDataEntityType().getProperties()) {
            Object value = row.get(property.getName());
            map.put(property.getName(), value instanceof DynamicObject ? ((DynamicObject) value).getPkValue() : value);
        }
        map.put("person_id", personId);
        return map;
    }
}
