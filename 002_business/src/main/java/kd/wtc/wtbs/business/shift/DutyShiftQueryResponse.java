/*
 * Answers shift lookups from a roster map of owner id to roster entries, with two caches built
 * lazily on first use and never rebuilt. One cache indexes each owner's entries by roster day,
 * using the day's millisecond value from WTCDateUtils.getZeroDate. The other holds shift details
 * loaded from wtbd_shift for every non-zero shift id in the roster and converted with
 * WTCRosterService.toShift. A lookup goes from owner and date to the day index, then to the
 * DutyShift, its shift id and finally the detail. The caches are plain fields without locking, and
 * changes made to the roster map after first use are not seen.
 */
package kd.wtc.wtbs.business.shift;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.web.WTCRosterService;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.DutyShiftResponse;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * Roster answer keyed by the owner of the roster (attendance file boid, attendance person or admin
 * org, as the query was made). Shift versions named by the roster are read from wtbd_shift once,
 * on first use; the per-day index is likewise built once.
 */
public class DutyShiftQueryResponse implements DutyShiftResponse {

    /**
     * Stored as given, not copied; a null argument becomes an immutable empty map, so every later
     * lookup returns empty.
     */
    private final Map<Long, List<DutyShift>> dutyShiftMap;
    private Map<Long, Shift> shiftDetailMap;
    private Map<Long, Map<Long, DutyShift>> dutyShiftOfFileMap;

    public DutyShiftQueryResponse(Map<Long, List<DutyShift>> dutyShiftMap) {
        this.dutyShiftMap = dutyShiftMap == null ? Collections.emptyMap() : dutyShiftMap;
    }

    @Override
    public Map<Long, Shift> getShiftDetailMap() {
        // The id list can hold repeats when one shift covers many days, and the "in" filter still
        // loads each row once. Shift id 0 marks a day with no shift and is skipped, so it never
        // gets a detail entry.
        if (shiftDetailMap == null) {
            shiftDetailMap = new HashMap<>(16);
            List<Long> shiftIds = new ArrayList<>();
            dutyShiftMap.values().forEach(list -> list.forEach(ds -> {
                if (ds.getShiftId() != 0L) {
                    shiftIds.add(ds.getShiftId());
                }
            }));
            // With no ids the map stays empty but non-null, so later calls do not query again.
            if (!shiftIds.isEmpty()) {
                DynamicObject[] shiftDys = new HRBaseServiceHelper("wtbd_shift").loadDynamicObjectArray(
                        new QFilter[]{new QFilter("id", "in", shiftIds)});
                for (DynamicObject shiftDy : shiftDys) {
                    shiftDetailMap.put(shiftDy.getLong("id"), WTCRosterService.toShift(shiftDy));
                }
            }
        }
        return shiftDetailMap;
    }

    @Override
    public Map<Long, List<DutyShift>> getDutyShiftMap() {
        return dutyShiftMap;
    }

    @Override
    public Optional<Shift> getShift(Long attPersonId, Date attCalcDate) {
        return getShiftByAttFileBoId(attPersonId, attCalcDate);
    }

    @Override
    public Optional<Shift> getShiftByAttFileBoId(Long attFileId, Date attCalcDate) {
        Optional<DutyShift> dutyShift = getDutyShift(attFileId, attCalcDate);
        // A roster day whose shift id is 0, or whose shift row was not found, yields empty because
        // the detail map has no entry for it.
        return dutyShift.isPresent() ? getShiftHisData(dutyShift.get().getShiftId()) : Optional.empty();
    }

    @Override
    public Optional<DutyShift> getDutyShift(Long attPersonId, Date attCalcDate) {
        // A null owner or date returns empty instead of failing on the map lookup.
        if (attPersonId == null || attCalcDate == null) {
            return Optional.empty();
        }
        Map<Long, DutyShift> dayMap = getDutyShiftOfFileMap().get(attPersonId);
        // Both the stored key and the query key pass through getZeroDate, so any two times that it
        // maps to the same instant find the same entry.
        return dayMap == null ? Optional.empty()
                : Optional.ofNullable(dayMap.get(WTCDateUtils.getZeroDate(attCalcDate).getTime()));
    }

    @Override
    public Optional<Shift> getCurrShiftHis(Long attPersonId, Date attCalcDate) {
        return getShiftByAttFileBoId(attPersonId, attCalcDate);
    }

    @Override
    public Optional<Shift> getShiftHisData(Long shiftId) {
        return shiftId == null ? Optional.empty() : Optional.ofNullable(getShiftDetailMap().get(shiftId));
    }

    /**
     * Owner -> (roster day at midnight, in milliseconds -> roster entry of that day).
     */
    @Override
    public Map<Long, Map<Long, DutyShift>> getDutyShiftOfFileMap() {
        if (dutyShiftOfFileMap == null) {
            // Sized by the number of owners, since each owner gets exactly one day map.
            dutyShiftOfFileMap = new HashMap<>(dutyShiftMap.size());
            for (Map.Entry<Long, List<DutyShift>> entry : dutyShiftMap.entrySet()) {
                // Keeps the roster list order; if two entries of one owner fall on the same day
                // key, the later one replaces the earlier.
                Map<Long, DutyShift> dayMap = new LinkedHashMap<>(entry.getValue().size());
                for (DutyShift dutyShift : entry.getValue()) {
                    dayMap.put(WTCDateUtils.getZeroDate(dutyShift.getRosterDate()).getTime(), dutyShift);
                }
                dutyShiftOfFileMap.put(entry.getKey(), dayMap);
            }
        }
        return dutyShiftOfFileMap;
    }
}
