/*
 * Loads person and org roster rows for a day range, turns each row into a DutyShift, groups the
 * results per owner id in roster-date order, and counts rostered work days for repair and advance
 * items. Loading and grouping are separate steps: a caller loads a DynamicObject array with a
 * get...Dy method, then passes it with the same owner ids to a grouping method. The two work-day
 * methods load and group once per item through rosterOfItem. That helper's range is the item's
 * baseline and compare dates, put in ascending order. toShift separately maps one shift version
 * row with its segment entries. All members are static and keep no state.
 */
package kd.wtc.wtbs.business.web;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.shift.DutyShiftQueryResponse;
import kd.wtc.wtbs.common.enums.DateAttribute;
import kd.wtc.wtbs.common.model.common.DateType;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.DutyShiftResponse;
import kd.wtc.wtbs.common.model.evaluation.RosterRepairAndAdvance;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.model.evaluation.ShiftMiddleRule;
import kd.wtc.wtbs.common.model.shift.RefDateType;
import kd.wtc.wtbs.common.model.evaluation.ShiftDetail;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * Roster queries. Person rosters are rows of wts_roster (boid, attfilebo, attperson, adminorg, rosterdate,
 * shift = shift version id, dateattribute, datetype, rostertype, holiday, islock); org rosters are rows of
 * wts_orgroster (adminorg, rosterdate, shift, dateattribute); shift versions are rows of wtbd_shift
 * with their time segments in the entry shiftentry.
 */
public class WTCRosterService {

    private static final String PERSON_ROSTER = "wts_roster";
    private static final String ORG_ROSTER = "wts_orgroster";

    /**
     * Blocks instantiation from outside; every member is static.
     */
    private WTCRosterService() {
    }

    /**
     * Both bounds pass through WTCDateUtils.getZeroDate in rangeFilter and are inclusive, so rows
     * on the start and end days both match.
     */
    public static DynamicObject[] getPersonRosterDy(List<Long> attPersonIdList, Date startDate, Date endDate) {
        QFilter filter = new QFilter("attperson", "in", attPersonIdList).and(rangeFilter(startDate, endDate));
        return new HRBaseServiceHelper(PERSON_ROSTER).loadDynamicObjectArray(new QFilter[]{filter});
    }

    /**
     * This is the same range query keyed by attendance file bo id. A non-null extraFilter is added
     * to the combined filter before loading.
     */
    public static DynamicObject[] getPersonRosterDyByAttFileBaseBoId(List<Long> attFileBaseBoIds, Date startDate,
                                                                     Date endDate, QFilter extraFilter) {
        QFilter filter = new QFilter("attfilebo", "in", attFileBaseBoIds).and(rangeFilter(startDate, endDate));
        if (extraFilter != null) {
            filter.and(extraFilter);
        }
        return new HRBaseServiceHelper(PERSON_ROSTER).loadDynamicObjectArray(new QFilter[]{filter});
    }

    /**
     * Org rosters come from wts_orgroster and are matched on adminorg instead of a person field.
     */
    public static DynamicObject[] getAdminOrgRosterDy(Collection<Long> adminOrgIdList, Date startDate, Date endDate,
                                                      QFilter extraFilter) {
        QFilter filter = new QFilter("adminorg", "in", adminOrgIdList).and(rangeFilter(startDate, endDate));
        if (extraFilter != null) {
            filter.and(extraFilter);
        }
        return new HRBaseServiceHelper(ORG_ROSTER).loadDynamicObjectArray(new QFilter[]{filter});
    }

    /**
     * Every asked person gets a list (empty when unrostered), in roster-date order.
     */
    public static Map<Long, List<DutyShift>> getShiftDutyMap(List<Long> attPersonIdList, Date startDate, Date endDate,
                                                           DynamicObject[] rosterDataArr) {
        // Rows are keyed by their attperson value. See groupBy for how unrequested owners and
        // ordering are handled.
        return groupBy(attPersonIdList, rosterDataArr, "attperson");
    }

    public static Map<Long, List<DutyShift>> getShiftDutyMapByAttFileBaseBoId(List<Long> attFileBaseBoIds, Date startDate,
                                                                            Date endDate, DynamicObject[] rosterDataArr) {
        // This is the same grouping keyed by attfilebo. rosterOfItem relies on it to get the list
        // for a single file bo id.
        return groupBy(attFileBaseBoIds, rosterDataArr, "attfilebo");
    }

    public static DutyShiftResponse getAdminDutyShiftResponse(DynamicObject[] adminOrgRosterDy, Date startDate, Date endDate) {
        // Unlike groupBy, keys are not seeded here. An org with no loaded rows therefore has no
        // entry at all, rather than an empty list.
        Map<Long, List<DutyShift>> map = new HashMap<>(16);
        for (DynamicObject rosterDy : adminOrgRosterDy) {
            map.computeIfAbsent(rosterDy.getLong("adminorg"), k -> new ArrayList<>()).add(toDutyShift(rosterDy));
        }
        // Each org's list is sorted by roster date, so the order of the loaded array does not
        // decide the roster order.
        map.values().forEach(list -> list.sort(Comparator.comparing(DutyShift::getRosterDate)));
        return new DutyShiftQueryResponse(map);
    }

    /**
     * Number of rostered work days between the two dates of each item, both days included;
     * negative when the compare date is before the baseline date.
     */
    public static Map<RosterRepairAndAdvance, Integer> calWorkDaysBetweenTwoDate(Set<RosterRepairAndAdvance> repairAndAdvanceSet) {
        // The result holds one entry per item and is sized to the set.
        Map<RosterRepairAndAdvance, Integer> result = new HashMap<>(repairAndAdvanceSet.size());
        for (RosterRepairAndAdvance item : repairAndAdvanceSet) {
            int workDays = 0;
            // Only rows whose date attribute is WORKDAY count. Any other attribute is skipped,
            // including UNKOWN, which comes from a 0 value.
            for (DutyShift dutyShift : rosterOfItem(item)) {
                if (DateAttribute.WORKDAY == dutyShift.getDateAttribute()) {
                    workDays++;
                }
            }
            // range(item)[0] equals the zeroed baseline only when the baseline is on or before the
            // compare date, so the sign gives the direction. With baseline 3 Mar, compare 1 Mar
            // and work rows on 1, 2 and 3 Mar, the range is 1–3 Mar and the result is -3. With the
            // dates swapped the result is +3, and equal dates give a non-negative count.
            result.put(item, range(item)[0].equals(WTCDateUtils.getZeroDate(item.getBaselineDate())) ? workDays : -workDays);
        }
        return result;
    }

    /**
     * Fills in each item the rostered work days between its two dates (both included), the first
     * and last rostered day, the last rostered work day and how many days of the range have no
     * roster yet.
     */
    public static Set<RosterRepairAndAdvance> getWorkDays(Set<RosterRepairAndAdvance> repairAndAdvanceSet) {
        // Items are updated in place, and the same set is returned.
        for (RosterRepairAndAdvance item : repairAndAdvanceSet) {
            List<DutyShift> roster = rosterOfItem(item);
            int workDays = 0;
            Date latest = null;
            for (DutyShift dutyShift : roster) {
                if (DateAttribute.WORKDAY == dutyShift.getDateAttribute()) {
                    workDays++;
                    // The roster list is sorted ascending, so the last work day seen is the latest
                    // one.
                    latest = dutyShift.getRosterDate();
                }
            }
            Date[] range = range(item);
            // This is the inclusive day count of the range. From 1 Mar to 5 Mar it is 4 × 86400000
            // ms / 86400000 + 1 = 5 days; equal dates give 1.
            long days = (range[1].getTime() - range[0].getTime()) / 86400000L + 1;
            item.setWorkDays(workDays);
            // With no roster rows, both start and end dates are null. Otherwise they are the first
            // and last sorted roster dates, whatever their date attribute.
            item.setRosterStartDate(roster.isEmpty() ? null : roster.get(0).getRosterDate());
            item.setRosterEndDate(roster.isEmpty() ? null : roster.get(roster.size() - 1).getRosterDate());
            item.setLatestDate(latest);
            // Days in the range minus roster rows: with 5 days and rows on 3 of them, 2 days still
            // need a roster. The subtraction counts rows, not distinct dates.
            item.setNeedRepairDays((int) (days - roster.size()));
        }
        return repairAndAdvanceSet;
    }

    /**
     * A shift version with its segments; the segment order of the entry is the order of the day.
     */
    public static Shift toShift(DynamicObject shiftDy) {
        // Header fields are copied field by field. The all-day and half-day values and the middle
        // point are grouped into a ShiftMiddleRule attached to the shift.
        Shift shift = new Shift();
        shift.setId(shiftDy.getLong("id"));
        shift.setName(shiftDy.getString("name"));
        shift.setNumber(shiftDy.getString("number"));
        shift.setOff(shiftDy.getBoolean("isoff"));
        shift.setOffNonPlan(shiftDy.getBoolean("offnonplan"));
        shift.setBsed(shiftDy.getDate("bsed"));
        shift.setBsled(shiftDy.getDate("bsled"));
        shift.setStandardTime(shiftDy.getInt("standardtime"));
        ShiftMiddleRule middleRule = new ShiftMiddleRule();
        middleRule.setAllday(shiftDy.getBigDecimal("allday"));
        middleRule.setAlldayhour(shiftDy.getBigDecimal("alldayhour"));
        middleRule.setHalfday(shiftDy.getBigDecimal("halfday"));
        middleRule.setHalfdayhour(shiftDy.getBigDecimal("halfdayhour"));
        middleRule.setMiddlepoint(shiftDy.getInt("middlepoint"));
        middleRule.setMiddleRefDate(RefDateType.from(shiftDy.getString("middlerefdate")));
        shift.setShiftMiddleRule(middleRule);
        List<ShiftDetail> details = new ArrayList<>();
        DynamicObjectCollection entries = shiftDy.getDynamicObjectCollection("shiftentry");
        // A missing shiftentry collection gives an empty segment list rather than null, so callers
        // can iterate it without a check.
        if (entries != null) {
            for (DynamicObject entry : entries) {
                ShiftDetail detail = new ShiftDetail();
                detail.setRefStartDay(entry.getString("refstartday"));
                detail.setShiftStartDate(entry.getInt("shiftstartdate"));
                detail.setRefEndDay(entry.getString("refendday"));
                detail.setShiftEndDate(entry.getInt("shiftenddate"));
                detail.setOutWorkType(entry.getString("outworktype"));
                details.add(detail);
            }
        }
        shift.setShiftDetailList(details);
        return shift;
    }

    /**
     * Loads and groups rows for this single file bo id over the item's ordered range. Because
     * groupBy seeds the requested id, the lookup returns a list, which is empty when no rows
     * exist.
     */
    private static List<DutyShift> rosterOfItem(RosterRepairAndAdvance item) {
        Date[] range = range(item);
        List<Long> fileBoIds = new ArrayList<>(1);
        fileBoIds.add(item.getAttFileBoId());
        List<DutyShift> roster = getShiftDutyMapByAttFileBaseBoId(fileBoIds, range[0], range[1],
                getPersonRosterDyByAttFileBaseBoId(fileBoIds, range[0], range[1], null)).get(item.getAttFileBoId());
        return roster;
    }

    private static Date[] range(RosterRepairAndAdvance item) {
        Date first = WTCDateUtils.getZeroDate(item.getBaselineDate());
        Date second = WTCDateUtils.getZeroDate(item.getCompareDate());
        // Both dates are zeroed first, so time of day does not affect the order. When the baseline
        // is after the compare date the pair is swapped; for example, baseline 10 Mar and compare
        // 2 Mar give {2 Mar, 10 Mar}.
        return first.after(second) ? new Date[]{second, first} : new Date[]{first, second};
    }

    private static QFilter rangeFilter(Date startDate, Date endDate) {
        // The filter is inclusive on both bounds, and each bound is passed through getZeroDate.
        return new QFilter("rosterdate", ">=", WTCDateUtils.getZeroDate(startDate))
                .and(new QFilter("rosterdate", "<=", WTCDateUtils.getZeroDate(endDate)));
    }

    private static Map<Long, List<DutyShift>> groupBy(List<Long> ownerIds, DynamicObject[] rosterDataArr, String ownerField) {
        // Every requested owner id is put in first with an empty list, so each one appears in the
        // result even with no rows. Duplicate ids collapse into one key.
        Map<Long, List<DutyShift>> map = new HashMap<>(ownerIds.size());
        ownerIds.forEach(id -> map.put(id, new ArrayList<>()));
        for (DynamicObject rosterDy : rosterDataArr) {
            List<DutyShift> list = map.get(rosterDy.getLong(ownerField));
            // Rows whose owner was not requested have no list and are dropped.
            if (list != null) {
                list.add(toDutyShift(rosterDy));
            }
        }
        // Lists are sorted by the zeroed roster date, so rows fall in day order.
        map.values().forEach(list -> list.sort(Comparator.comparing(DutyShift::getRosterDate)));
        return map;
    }

    private static DutyShift toDutyShift(DynamicObject rosterDy) {
        DutyShift dutyShift = new DutyShift();
        dutyShift.setId(rosterDy.getLong("id"));
        dutyShift.setBoId(rosterDy.getLong("boid"));
        dutyShift.setAttPersonId(rosterDy.getLong("attperson"));
        dutyShift.setAttFileBaseBoId(rosterDy.getLong("attfilebo"));
        dutyShift.setAdminOrgId(rosterDy.getLong("adminorg"));
        // The roster's shift column holds the shift version id, so it fills both the shift id and
        // the version id.
        dutyShift.setShiftId(rosterDy.getLong("shift"));
        dutyShift.setShiftVid(rosterDy.getLong("shift"));
        // Roster dates are zeroed the same way as the range bounds, so they compare and sort by
        // day.
        dutyShift.setRosterDate(WTCDateUtils.getZeroDate(rosterDy.getDate("rosterdate")));
        long dateAttribute = rosterDy.getLong("dateattribute");
        // A 0 reference means no date attribute was set. It becomes UNKOWN instead of being looked
        // up.
        dutyShift.setDateAttribute(dateAttribute == 0L ? DateAttribute.UNKOWN : DateAttribute.fromById(dateAttribute));
        long dateTypeId = rosterDy.getLong("datetype");
        // With datetype 0, both the date type model and its string id are left unset.
        if (dateTypeId != 0L) {
            DateType dateType = new DateType();
            dateType.setId(dateTypeId);
            dutyShift.setDateTypeModel(dateType);
            dutyShift.setDateType(String.valueOf(dateTypeId));
        }
        dutyShift.setRosterType(rosterDy.getString("rostertype"));
        dutyShift.setHoliday(rosterDy.getString("holiday"));
        dutyShift.setLock(rosterDy.getBoolean("islock"));
        return dutyShift;
    }
}
