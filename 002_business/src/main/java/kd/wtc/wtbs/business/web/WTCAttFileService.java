/*
 * Assembles file, assignment and person information for attendance file versions from flat version
 * rows whose keys are dotted field paths. queryAttFileInfoByIds loads the versions one at a time,
 * builds the persons for all of them in one pass, and then pairs each row with its file and
 * assignment parts. The private helpers base and fill read id, number, name and boid under a path
 * prefix, and treat a missing or zero id as no reference. queryAttFilePlan stands apart: it
 * returns the plans scheduled to files within a date range.
 */
package kd.wtc.wtbs.business.web;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.util.WTCDynamicObjectUtils;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.business.web.mservice.HRPIMServiceImpl;
import kd.wtc.wtbs.common.enums.AttFileScheduleEnum;
import kd.wtc.wtbs.common.model.attfileauth.AgreedLocation;
import kd.wtc.wtbs.common.model.attfileauth.Assign;
import kd.wtc.wtbs.common.model.attfileauth.AttFile;
import kd.wtc.wtbs.common.model.attfileauth.AttFileAuthBase;
import kd.wtc.wtbs.common.model.attfileauth.AttFileInfo;
import kd.wtc.wtbs.common.model.attfileauth.AttPerson;

/**
 * 考勤档案信息：由档案版本行（AttFileQueryServiceImpl 查询出的扁平行，键为字段路径）组装档案、任职与人员信息。
 */
public class WTCAttFileService {

    private WTCAttFileService() {
    }

    /**
     * File, assignment and person information of the versions, in the order of the ids found.
     */
    public static List<AttFileInfo> queryAttFileInfoByIds(List<Long> attFileVids) {
        List<AttFileInfo> result = new ArrayList<>(attFileVids.size());
        List<DynamicObject> versions = new ArrayList<>(attFileVids.size());
        for (Long vid : attFileVids) {
            // Each id is queried on its own. An id with no version is dropped, so the result can
            // be shorter than the input but keeps its order.
            DynamicObject version = AttFileQueryServiceImpl.getInstance().queryOneAttFile("", vid);
            if (version != null) {
                versions.add(version);
            }
        }
        // Persons are built before the loop and looked up by version id, so this map's keys must
        // match version.getLong("id").
        Map<Long, AttPerson> persons = getAttPersons(versions);
        for (DynamicObject version : versions) {
            AttFileInfo info = new AttFileInfo();
            info.setAttFile(getAttFile(version));
            info.setAssign(getAssign(version));
            info.setAttPerson(persons.get(version.getLong("id")));
            result.add(info);
        }
        return result;
    }

    /**
     * The attendance person of each version, keyed by version id; the head picture comes from the
     * person app.
     */
    public static Map<Long, AttPerson> getAttPersons(List<DynamicObject> attFileVersions) {
        Map<Long, AttPerson> result = new HashMap<>(attFileVersions.size());
        for (DynamicObject version : attFileVersions) {
            AttPerson attPerson = new AttPerson();
            fill(attPerson, version, "attperson");
            attPerson.setGenderName(str(version, "attperson.gender.name"));
            attPerson.setLaborRelType(base(version, "attperson.laborreltype"));
            AttFileAuthBase location = base(version, "attperson.agreedlocation");
            if (location != null) {
                AgreedLocation agreedLocation = new AgreedLocation();
                copy(location, agreedLocation);
                attPerson.setAgreedLocation(agreedLocation);
            }
            // The head picture lookup runs once per version with a nonzero person id; a person
            // without an id gets no picture.
            if (attPerson.getId() != null && attPerson.getId() != 0L) {
                Map<String, Object> baseInfo = HRPIMServiceImpl.getInstance().getPersonBaseInfo(attPerson.getId());
                if (baseInfo != null && baseInfo.get("headsculpture") != null) {
                    attPerson.setHeadsculpture(baseInfo.get("headsculpture").toString());
                }
            }
            // A repeated version id overwrites the earlier person, and the HashMap keeps no order.
            result.put(version.getLong("id"), attPerson);
        }
        return result;
    }

    /**
     * The position relation of the version; null when it has none.
     */
    public static Assign getAssign(DynamicObject version) {
        // A missing or zero relation id means the version has no assignment, so this returns null
        // rather than an empty Assign.
        Long relId = lng(version, "empposorgrel.id");
        if (relId == null || relId == 0L) {
            return null;
        }
        Assign assign = new Assign();
        fill(assign, version, "empposorgrel");
        assign.setCompany(base(version, "empposorgrel.company"));
        assign.setAdminOrg(base(version, "empposorgrel.adminorg"));
        assign.setPosition(base(version, "empposorgrel.position"));
        assign.setJob(base(version, "empposorgrel.job"));
        return assign;
    }

    public static AttFile getAttFile(DynamicObject version) {
        AttFile attFile = new AttFile();
        attFile.setOrg(base(version, "org"));
        return attFile;
    }

    /**
     * The plans scheduled to each file (schedule rows of the enum's page, field plan) in force at
     * some time of [startDate, endDate].
     */
    public static Map<Long, List<DynamicObject>> queryAttFilePlan(AttFileScheduleEnum scheduleEnum, Date startDate, Date endDate,
                                                                  List<Long> attFileBoIds) {
        // Time-history schedules keep their range in bsed and bsled; other schedules keep it in
        // startdate and enddate.
        String startField = scheduleEnum.isTimeHis() ? "bsed" : "startdate";
        String endField = scheduleEnum.isTimeHis() ? "bsled" : "enddate";
        // This is an overlap test: a schedule matches when it starts no later than endDate and
        // ends no earlier than startDate. A schedule of days 5 to 10 matches a query of days 8 to
        // 20 (5<=20 and 10>=8), but not one of days 11 to 20.
        QFilter filter = new QFilter("attfile", "in", attFileBoIds)
                .and(new QFilter(startField, "<=", endDate)).and(new QFilter(endField, ">=", startDate));
        DynamicObject[] schedules = new HRBaseServiceHelper(scheduleEnum.getPageId()).loadDynamicObjectArray(new QFilter[]{filter});
        Map<Long, List<DynamicObject>> result = new HashMap<>(attFileBoIds.size());
        for (DynamicObject schedule : schedules) {
            // Schedules are grouped by file id, which getBaseDataId reads whether attfile holds
            // the object or its id. A file with no schedule in range has no key at all.
            result.computeIfAbsent(WTCDynamicObjectUtils.getBaseDataId(schedule, "attfile"), k -> new ArrayList<>())
                    .add(schedule.getDynamicObject("plan"));
        }
        return result;
    }

    private static AttFileAuthBase base(DynamicObject row, String path) {
        // A missing or zero id returns null, so callers can test whether the reference is present.
        Long id = lng(row, path + ".id");
        if (id == null || id == 0L) {
            return null;
        }
        AttFileAuthBase base = new AttFileAuthBase();
        fill(base, row, path);
        return base;
    }

    private static void fill(AttFileAuthBase target, DynamicObject row, String path) {
        target.setId(lng(row, path + ".id"));
        target.setNumber(str(row, path + ".number"));
        target.setName(str(row, path + ".name"));
        Long boid = lng(row, path + ".boid");
        // When boid is missing or 0, it is set to the id, so id 7 with no boid gives boid 7.
        target.setBoid(boid == null || boid == 0L ? target.getId() : boid);
    }

    /**
     * Copies the four shared fields, so the generic base object becomes the typed AgreedLocation.
     */
    private static void copy(AttFileAuthBase from, AttFileAuthBase to) {
        to.setId(from.getId());
        to.setBoid(from.getBoid());
        to.setNumber(from.getNumber());
        to.setName(from.getName());
    }

    private static Long lng(DynamicObject row, String path) {
        // Calls get first so that an absent path gives null, which callers can tell apart from a
        // stored number.
        return row.get(path) == null ? null : row.getLong(path);
    }

    private static String str(DynamicObject row, String path) {
        return row.get(path) == null ? null : row.getString(path);
    }
}
