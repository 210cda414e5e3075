// Stand-in for another application's service (the HR person app hrpi, not part of the product): superiors and
// org heads computed from the stand-in store. hrpi_empsuprel rows: depemp, superior (a person id);
// haos_adminorgcharge rows: adminorg, person; names and head pictures come from hrpi_person.
package standin.hrpi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class HRPIDepempService {

    /** Heads of the orgs, each {name, headsculpture}; null when the orgs have none. */
    public List<Map<String, Object>> getMainChargeByOrg(List<Long> adminOrgIds) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (DynamicObject charge : HRPIPersonService.load("haos_adminorgcharge", new QFilter("adminorg", "in", adminOrgIds))) {
            DynamicObject person = person(charge.getLong("person"));
            Map<String, Object> one = new HashMap<>(4);
            one.put("name", person == null ? null : person.getString("name"));
            one.put("headsculpture", person == null ? null : person.getString("headsculpture"));
            result.add(one);
        }
        return result.isEmpty() ? null : result;
    }

    /** Direct superiors per position relation, each {superior.name, superior.headsculpture}. */
    public Map<Long, List<Map<String, Object>>> getDirectSuperiorByDepempId(List<Long> depempIds) {
        Map<Long, List<Map<String, Object>>> result = new HashMap<>(depempIds.size());
        for (DynamicObject rel : HRPIPersonService.load("hrpi_empsuprel", new QFilter("depemp", "in", depempIds))) {
            DynamicObject person = person(rel.getLong("superior"));
            Map<String, Object> one = new HashMap<>(4);
            one.put("superior.name", person == null ? null : person.getString("name"));
            one.put("superior.headsculpture", person == null ? null : person.getString("headsculpture"));
            result.computeIfAbsent(rel.getLong("depemp"), k -> new ArrayList<>()).add(one);
        }
        return result;
    }

    private static DynamicObject person(long personId) {
        DynamicObject[] persons = HRPIPersonService.load("hrpi_person", new QFilter("id", "=", personId));
        return persons.length == 0 ? null : persons[0];
    }
}
