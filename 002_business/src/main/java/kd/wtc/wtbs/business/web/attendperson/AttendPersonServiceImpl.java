/*
 * Reads attendance persons and builds current-person models from the person attachment tables. The
 * single and batch lookups use the shared wtp_attendperson helper, keyed either by the person
 * field or by id. getCurrentAttPersonByEmpRel gathers the person ids and fetches each attachment
 * table once through HRPIMServiceImpl. current then reduces each table to one row per person, and
 * toBean and listOf map rows onto beans by reflection.
 */
package kd.wtc.wtbs.business.web.attendperson;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.model.attendperson.AttendPersonCurrModel;
import kd.wtc.wtbs.business.model.attendperson.AttendPersonCurrResult;
import kd.wtc.wtbs.business.model.attendperson.CmpEmp;
import kd.wtc.wtbs.business.model.attendperson.ContrWorkLoc;
import kd.wtc.wtbs.business.model.attendperson.EmpEntRel;
import kd.wtc.wtbs.business.model.attendperson.EmpJobRel;
import kd.wtc.wtbs.business.model.attendperson.EmpPosOrgRel;
import kd.wtc.wtbs.business.model.attendperson.Employee;
import kd.wtc.wtbs.business.model.attendperson.FertilityInfo;
import kd.wtc.wtbs.business.model.attendperson.PerNonTsProp;
import kd.wtc.wtbs.business.model.attendperson.PerTsProp;
import kd.wtc.wtbs.business.model.attendperson.Person;
import kd.wtc.wtbs.business.model.attendperson.TrialPeriod;
import kd.wtc.wtbs.business.timeseq.TimeSeqVersion;
import kd.wtc.wtbs.business.web.mservice.HRPIMServiceImpl;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.model.attfileauth.AgreedLocation;

/**
 * 考勤人员查询。考勤人员（wtp_attendperson）的 id 即人员 id；人员的现行资料取自人员应用（hrpi）的各附表。
 */
public class AttendPersonServiceImpl implements IAttendPersonService {

    private static final AttendPersonServiceImpl INSTANCE = new AttendPersonServiceImpl();

    /**
     * One helper is reused for wtp_attendperson, while the other entities get a new helper on each
     * call.
     */
    private final HRBaseServiceHelper attPersonHelper = new HRBaseServiceHelper("wtp_attendperson");

    public static AttendPersonServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public DynamicObject queryAttendPersonByPersonId(Long personId) {
        if (personId == null) {
            return null;
        }
        DynamicObject[] dys = attPersonHelper.loadDynamicObjectArray(new QFilter[]{new QFilter("person", "=", personId)});
        // When several rows match the person, only the first is returned.
        return dys.length == 0 ? null : dys[0];
    }

    @Override
    public DynamicObject[] batchQueryAttendPersonByPersonIds(Set<Long> personIds, QFilter additionFilter) {
        // additionFilter is ANDed onto the new person filter, so the caller's filter object itself
        // is not changed.
        QFilter filter = new QFilter("person", "in", personIds);
        if (additionFilter != null) {
            filter.and(additionFilter);
        }
        return attPersonHelper.loadDynamicObjectArray(new QFilter[]{filter});
    }

    @Override
    public List<DynamicObject> queryCmpEmpByPersonId(Long personId) {
        // These rows come from wtp_managescope and are filtered on the person field.
        return Arrays.asList(new HRBaseServiceHelper("wtp_managescope").loadDynamicObjectArray(
                new QFilter[]{new QFilter("person", "=", personId)}));
    }

    @Override
    public List<DynamicObject> queryEmpPosOrgRelByPersonId(Long personId) {
        // These rows come from wtp_depempjob and are filtered on the person field.
        return Arrays.asList(new HRBaseServiceHelper("wtp_depempjob").loadDynamicObjectArray(
                new QFilter[]{new QFilter("person", "=", personId)}));
    }

    @Override
    public Map<Long, Map<String, Object>> queryFertilityInfoByPersonId(List<Long> personIds, QFilter additionFilter) {
        // passedIds stays null when there is no additionFilter, which lets every row pass. With a
        // filter, it holds the ids of the fertility rows that match both the persons and the
        // filter.
        Set<Object> passedIds = null;
        if (additionFilter != null) {
            passedIds = new HashSet<>();
            QFilter filter = new QFilter("person", "in", personIds).and(additionFilter);
            for (DynamicObject dy : new HRBaseServiceHelper("hrpi_fertilityinfo").queryOriginalArray("id", new QFilter[]{filter})) {
                passedIds.add(dy.get("id"));
            }
        }
        Map<Long, Map<String, Object>> result = new HashMap<>(16);
        // The first passing row per person wins through putIfAbsent. Unlike current, this ignores
        // the validity dates.
        for (Map<String, Object> row : attachs(personIds, "hrpi_fertilityinfo")) {
            if (passedIds == null || passedIds.contains(row.get("id"))) {
                result.putIfAbsent((Long) row.get("person_id"), row);
            }
        }
        return result;
    }

    /**
     * Loads the attendance persons whose id is in the list; blank selectFields loads whole rows.
     */
    @Override
    public DynamicObject[] queryAttendPersonByPersonIds(List<Long> personIdList, String selectFields) {
        // This filters on id, not on the person field used by the other lookups.
        QFilter[] filters = {new QFilter("id", "in", personIdList)};
        return HRStringUtils.isEmpty(selectFields) ? attPersonHelper.loadDynamicObjectArray(filters)
                : attPersonHelper.queryOriginalArray(selectFields, filters);
    }

    /**
     * The current person data of the persons, and of the persons of the given position relations
     * (only those relations are taken then). A model is made for every person; a part with no data
     * stays null (a person without hrpi_person row has no person).
     */
    public AttendPersonCurrResult getCurrentAttPersonByEmpRel(List<Long> personIds, List<Long> empPosOrgRelIdList) {
        // The LinkedHashSet keeps the given persons first and drops duplicates, so each person
        // gets exactly one model.
        Set<Long> persons = new LinkedHashSet<>();
        if (personIds != null) {
            persons.addAll(personIds);
        }
        // When relation ids are given, their persons are added to the list, and each model's
        // relation list is then cut down to those ids.
        boolean onlyGivenRels = !CollectionUtils.isEmpty(empPosOrgRelIdList);
        if (onlyGivenRels) {
            for (DynamicObject relDy : new HRBaseServiceHelper("hrpi_empposorgrel").loadDynamicObjectArray(
                    new QFilter[]{new QFilter("id", "in", empPosOrgRelIdList)})) {
                persons.add(relDy.getLong("person"));
            }
        }
        List<Long> personList = new ArrayList<>(persons);
        // Relation rows are fetched for every person, and listOf applies the id restriction
        // afterwards.
        List<Map<String, Object>> relRows = attachs(personList, "hrpi_empposorgrel");
        // Each table is fetched once for the whole list and reduced to one row per person.
        Map<Long, Map<String, Object>> personRows = current(attachs(personList, "hrpi_person"));
        Map<Long, Map<String, Object>> nonTs = current(attachs(personList, "hrpi_pernontsprop"));
        Map<Long, Map<String, Object>> ts = current(attachs(personList, "hrpi_pertsprop"));
        Map<Long, Map<String, Object>> trial = current(attachs(personList, "hrpi_trialperiod"));
        Map<Long, Map<String, Object>> employee = current(attachs(personList, "hrpi_employee"));
        Map<Long, Map<String, Object>> entRel = current(attachs(personList, "hrpi_empentrel"));
        Map<Long, Map<String, Object>> jobRel = current(attachs(personList, "hrpi_empjobrel"));
        Map<Long, Map<String, Object>> fertility = current(attachs(personList, "hrpi_fertilityinfo"));
        Map<Long, Map<String, Object>> workLoc = current(attachs(personList, "hrpi_contrworkloc"));
        // Company employee rows are kept whole, because each person gets a list of them.
        List<Map<String, Object>> cmpRows = attachs(personList, "hrpi_cmpemp");

        AttendPersonCurrResult result = new AttendPersonCurrResult();
        for (Long personId : personList) {
            AttendPersonCurrModel model = new AttendPersonCurrModel();
            model.setPerson(toBean(personRows.get(personId), Person.class));
            model.setPerNonTsProp(toBean(nonTs.get(personId), PerNonTsProp.class));
            model.setPerTsProp(toBean(ts.get(personId), PerTsProp.class));
            model.setTrialPeriod(toBean(trial.get(personId), TrialPeriod.class));
            model.setEmployee(toBean(employee.get(personId), Employee.class));
            model.setEmpEntRel(toBean(entRel.get(personId), EmpEntRel.class));
            model.setEmpJobRel(toBean(jobRel.get(personId), EmpJobRel.class));
            model.setFertilityInfo(toBean(fertility.get(personId), FertilityInfo.class));
            Map<String, Object> workLocRow = workLoc.get(personId);
            // toBean cannot set an AgreedLocation from a plain id, so a numeric agreedlocation is
            // wrapped here into a location that holds only the id.
            if (workLocRow != null) {
                ContrWorkLoc contrWorkLoc = toBean(workLocRow, ContrWorkLoc.class);
                Object locationId = workLocRow.get("agreedlocation");
                if (locationId instanceof Number) {
                    AgreedLocation location = new AgreedLocation();
                    location.setId(((Number) locationId).longValue());
                    contrWorkLoc.setAgreedLocation(location);
                }
                model.setContrWorkLoc(contrWorkLoc);
            }
            // A null list means the person has no rows in that table.
            model.setCmpEmpList(listOf(cmpRows, personId, CmpEmp.class, null));
            model.setEmpPosOrgRelList(listOf(relRows, personId, EmpPosOrgRel.class, onlyGivenRels ? empPosOrgRelIdList : null));
            result.getAttendPersonCurrModels().add(model);
        }
        return result;
    }

    private List<Map<String, Object>> attachs(List<Long> personIds, String entity) {
        // An empty person list skips the remote call.
        if (personIds.isEmpty()) {
            return Collections.emptyList();
        }
        List<Map<String, Object>> rows = HRPIMServiceImpl.getInstance().listBatchPersonAttachs(personIds, null, entity);
        return rows == null ? Collections.emptyList() : rows;
    }

    /**
     * The row of each person valid today (startdate..enddate); a row without dates counts as valid,
     * and with none valid the last row is kept.
     */
    private static Map<Long, Map<String, Object>> current(List<Map<String, Object>> rows) {
        // now is read once, so every row is compared against the same instant.
        Date now = new Date();
        Map<Long, Map<String, Object>> result = new HashMap<>(rows.size());
        for (Map<String, Object> row : rows) {
            // The casts require person_id to be a Long and the dates to be Date, and any other
            // type throws ClassCastException.
            Long personId = (Long) row.get("person_id");
            Date start = (Date) row.get("startdate");
            Date end = (Date) row.get("enddate");
            // Both ends are inclusive, so a row that starts or ends exactly now counts as valid.
            boolean valid = (start == null || !start.after(now)) && (end == null || !end.before(now));
            // Trace for one person's rows A, B and C. If none is valid, A is stored and B and C
            // are skipped. If B and C are both valid, B replaces A and then C replaces B, so the
            // last valid row wins.
            if (valid || !result.containsKey(personId)) {
                result.put(personId, row);
            }
        }
        return result;
    }

    /**
     * The person's rows as beans, or null when it has none (the data is missing).
     */
    private static <T extends TimeSeqVersion> List<T> listOf(List<Map<String, Object>> rows, Long personId, Class<T> type,
                                                            List<Long> onlyIds) {
        // The list stays null rather than empty when nothing matches, which callers read as
        // missing data.
        List<T> list = null;
        for (Map<String, Object> row : rows) {
            // Both checks use equals, so a row's person_id and id must be Long values to match.
            if (!personId.equals(row.get("person_id")) || (onlyIds != null && !onlyIds.contains(row.get("id")))) {
                continue;
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(toBean(row, type));
        }
        return list;
    }

    /**
     * Fills a bean from a row: each property from the field of the same name in lower case, the
     * business id (bid) from boid, or from id for rows that have no boid.
     */
    private static <T extends TimeSeqVersion> T toBean(Map<String, Object> row, Class<T> type) {
        if (row == null) {
            return null;
        }
        try {
            // newInstance needs an accessible no-arg constructor. Reflection and introspection
            // failures are rethrown as WTCException.
            T bean = type.newInstance();
            // Using Object as the stop class leaves out inherited Object properties such as class.
            for (PropertyDescriptor descriptor : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors()) {
                // For example, a property startDate reads the key startdate.
                String name = descriptor.getName().toLowerCase(Locale.ROOT);
                Object value = "bid".equals(name) ? (row.containsKey("boid") ? row.get("boid") : row.get("id")) : row.get(name);
                // Read-only properties and null values are skipped, which leaves the bean's
                // defaults in place.
                if (descriptor.getWriteMethod() == null || value == null) {
                    continue;
                }
                Class<?> target = descriptor.getPropertyType();
                // Numbers are converted to the target width. An Integer 5 for a long property
                // becomes 5L, and a long beyond int range wraps when narrowed with intValue.
                if ((target == long.class || target == Long.class) && value instanceof Number) {
                    value = ((Number) value).longValue();
                } else if ((target == int.class || target == Integer.class) && value instanceof Number) {
                    value = ((Number) value).intValue();
                } else if (value instanceof DynamicObject && (target == long.class || target == Long.class)) {
                    // A referenced object is reduced to its primary key, which is set only if it
                    // passes the check below.
                    value = ((DynamicObject) value).getPkValue();
                }
                // Object-typed targets silently skip a value of another type, while primitive
                // targets are invoked without that check.
                if (target.isPrimitive() || target.isInstance(value)) {
                    descriptor.getWriteMethod().invoke(bean, value);
                }
            }
            return bean;
        } catch (ReflectiveOperationException | java.beans.IntrospectionException e) {
            throw new WTCException(e);
        }
    }
}
