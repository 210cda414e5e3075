// Stand-in for the host platform (not part of the product): the history model over the stand-in store. A version
// row carries id, boid (its business object), bsed/bsled (time-sequenced: in force from..to), iscurrentversion
// and datastatus ("0" future, "1" current, "2" past). What each event wrote is journaled in memory so that
// revocationEvent can undo it.
package kd.hr.hbp.business.application.impl.newhismodel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.exception.KDBizException;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.domain.model.newhismodel.HisBaseBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisResponse;
import kd.hr.hbp.business.domain.model.newhismodel.HisTransRevocationBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisTransRevocationListBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisVersionParamBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisVersionParamListBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisVersionReviseParamBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisVersionReviseResultBo;
import kd.hr.hbp.business.domain.model.newhismodel.VersionChangeRespData;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.api.HrApiResponse;
import kd.hr.hbp.common.constants.newhismodel.EnumHisOperateType;
import kd.hr.hbp.common.util.HRDateTimeUtils;

public class HisModelController {

    private static final HisModelController INSTANCE = new HisModelController();
    private static final Date MAX_DATE = HRDateTimeUtils.localDate2Date(LocalDate.of(2999, 12, 31));

    /** event id -> what it wrote: entity, version id created, and the prior field values of rows it changed */
    private final Map<Long, List<Object[]>> journal = new ConcurrentHashMap<>();

    public static HisModelController getInstance() {
        return INSTANCE;
    }

    /** Time-sequenced save: each version runs from its bsed until the next version of its business object. */
    public HisResponse<VersionChangeRespData> hisVersionChange(HisVersionParamBo param) {
        if (!EnumHisOperateType.SAVE_VERSION.getType().equals(param.getOperateType())) {
            throw new KDBizException("operate type " + param.getOperateType() + " is not a time-sequenced save");
        }
        HRBaseServiceHelper helper = new HRBaseServiceHelper(param.getEntityNumber());
        VersionChangeRespData data = newData(param.getEventId());
        for (DynamicObject version : param.getHisDyns()) {
            prepare(version, param.getMainBoId());
            Date bsed = zero(version.getDate("bsed") == null ? new Date() : version.getDate("bsed"));
            version.set("bsed", bsed);
            Date bsled = version.getDate("bsled") == null ? MAX_DATE : version.getDate("bsled");
            long boid = version.getLong("boid");
            for (DynamicObject other : versionsOf(helper, boid)) {
                if (other.getLong("id") == version.getLong("id")) {
                    continue;
                }
                Date otherStart = other.getDate("bsed");
                Date otherEnd = other.getDate("bsled");
                if (otherStart.equals(bsed)) {
                    journal(param, helper, other);
                    helper.deleteByFilter(new QFilter[]{new QFilter("id", "=", other.getLong("id"))});
                } else if (otherStart.before(bsed) && !otherEnd.before(bsed)) {
                    journal(param, helper, other, "bsled");
                    other.set("bsled", HRDateTimeUtils.addDay(bsed, -1));
                    helper.update(new DynamicObject[]{other});
                } else if (otherStart.after(bsed) && !otherStart.after(bsled)) {
                    bsled = HRDateTimeUtils.addDay(otherStart, -1);
                }
            }
            version.set("bsled", bsled);
            helper.save(new DynamicObject[]{version});
            journalCreated(param.getEventId(), param.getEntityNumber(), version.getLong("id"));
            data.getVersionIds().add(version.getLong("id"));
            data.getBoIds().add(boid);
            refreshCurrent(helper, boid);
        }
        return new HisResponse<>(data);
    }

    /** Save without time sequence: the saved version becomes the current one of its business object. */
    public HisResponse<VersionChangeRespData> noLineTimeHisVersionChange(HisVersionParamBo param) {
        if (!EnumHisOperateType.NO_TIME_SAVE_VERSION.getType().equals(param.getOperateType())) {
            throw new KDBizException("operate type " + param.getOperateType() + " is not a save without time sequence");
        }
        HRBaseServiceHelper helper = new HRBaseServiceHelper(param.getEntityNumber());
        VersionChangeRespData data = newData(param.getEventId());
        for (DynamicObject version : param.getHisDyns()) {
            prepare(version, null);
            long boid = version.getLong("boid");
            for (DynamicObject other : versionsOf(helper, boid)) {
                if (other.getLong("id") != version.getLong("id") && other.getBoolean("iscurrentversion")) {
                    journal(param, helper, other, "iscurrentversion", "datastatus");
                    other.set("iscurrentversion", Boolean.FALSE);
                    other.set("datastatus", "2");
                    helper.update(new DynamicObject[]{other});
                }
            }
            version.set("iscurrentversion", Boolean.TRUE);
            version.set("datastatus", "1");
            helper.save(new DynamicObject[]{version});
            journalCreated(param.getEventId(), param.getEntityNumber(), version.getLong("id"));
            data.getVersionIds().add(version.getLong("id"));
            data.getBoIds().add(boid);
        }
        return new HisResponse<>(data);
    }

    public HisResponse<List<VersionChangeRespData>> batchHisVersionChange(HisVersionParamListBo param) {
        List<VersionChangeRespData> result = new ArrayList<>();
        for (HisVersionParamBo one : param.getListHisVersionParamBo()) {
            one.setEventId(param.getEventId());
            result.add(hisVersionChange(one).getData());
        }
        return new HisResponse<>(result);
    }

    /** Deletes every version of the business objects. */
    public void deleteBo(HisBaseBo param) {
        new HRBaseServiceHelper(param.getEntityNumber()).deleteByFilter(
                new QFilter[]{new QFilter("boid", "in", param.getBoIdList())});
    }

    /** Changes existing versions in place (found by id); a version that does not exist is an error. */
    public HrApiResponse<HisVersionReviseResultBo> reviseVersion(HisVersionReviseParamBo param) {
        HRBaseServiceHelper helper = new HRBaseServiceHelper(param.getEntityNumber());
        Set<Long> boIds = new LinkedHashSet<>();
        for (DynamicObject revise : param.getReviseDys()) {
            DynamicObject[] existing = helper.loadDynamicObjectArray(new QFilter[]{new QFilter("id", "=", revise.getLong("id"))});
            if (existing.length == 0) {
                throw new KDBizException("version " + revise.getLong("id") + " of " + param.getEntityNumber() + " does not exist");
            }
            DynamicObject target = existing[0];
            for (IDataEntityProperty property : revise.getDataEntityType().getProperties()) {
                String name = property.getName();
                if (!"id".equals(name) && !"boid".equals(name) && revise.get(name) != null) {
                    target.set(name, revise.get(name));
                }
            }
            helper.update(new DynamicObject[]{target});
            boIds.add(target.getLong("boid"));
        }
        boIds.forEach(boid -> refreshCurrent(helper, boid));
        return new HrApiResponse<>(true);
    }

    /** Undoes what the event wrote (for the listed entities and business objects, or all of it). */
    public void revocationEvent(HisTransRevocationListBo param) {
        List<Object[]> entries = journal.remove(param.getEventId());
        if (entries == null) {
            return;
        }
        Map<String, List<Long>> only = null;
        if (param.getListHisTransRevocationBo() != null) {
            only = new HashMap<>();
            for (HisTransRevocationBo bo : param.getListHisTransRevocationBo()) {
                only.put(bo.getEntityNumber(), bo.getBoId());
            }
        }
        Map<String, Set<Long>> touched = new HashMap<>();
        List<Object[]> reversed = new ArrayList<>(entries);
        java.util.Collections.reverse(reversed);
        for (Object[] entry : reversed) {
            String entity = (String) entry[0];
            HRBaseServiceHelper helper = new HRBaseServiceHelper(entity);
            if (entry[1] instanceof Long) {
                DynamicObject[] rows = helper.loadDynamicObjectArray(new QFilter[]{new QFilter("id", "=", entry[1])});
                if (rows.length == 0 || !selected(only, entity, rows[0].getLong("boid"))) {
                    continue;
                }
                helper.deleteByFilter(new QFilter[]{new QFilter("id", "=", entry[1])});
                touched.computeIfAbsent(entity, k -> new LinkedHashSet<>()).add(rows[0].getLong("boid"));
            } else {
                DynamicObject before = (DynamicObject) entry[1];
                if (!selected(only, entity, before.getLong("boid"))) {
                    continue;
                }
                helper.save(new DynamicObject[]{before});
                touched.computeIfAbsent(entity, k -> new LinkedHashSet<>()).add(before.getLong("boid"));
            }
        }
        touched.forEach((entity, boIds) -> boIds.forEach(boid -> refreshCurrent(new HRBaseServiceHelper(entity), boid)));
    }

    private static boolean selected(Map<String, List<Long>> only, String entity, long boid) {
        return only == null || (only.containsKey(entity) && only.get(entity) != null && only.get(entity).contains(boid));
    }

    private static void prepare(DynamicObject version, Long mainBoId) {
        if (version.getLong("id") == 0L) {
            version.set("id", ID.genLongId());
        }
        if (version.getLong("boid") == 0L) {
            version.set("boid", mainBoId != null && mainBoId != 0L ? mainBoId : version.getLong("id"));
        }
    }

    private static List<DynamicObject> versionsOf(HRBaseServiceHelper helper, long boid) {
        List<DynamicObject> list = new ArrayList<>(Arrays.asList(
                helper.loadDynamicObjectArray(new QFilter[]{new QFilter("boid", "=", boid)})));
        list.sort(Comparator.comparing(dy -> dy.getDate("bsed") == null ? new Date(0L) : dy.getDate("bsed")));
        return list;
    }

    /** The version in force today is current ("1"); earlier ones are past ("2"), later ones future ("0"). */
    private static void refreshCurrent(HRBaseServiceHelper helper, long boid) {
        Date today = zero(new Date());
        List<DynamicObject> versions = versionsOf(helper, boid);
        for (DynamicObject version : versions) {
            Date start = version.getDate("bsed");
            Date end = version.getDate("bsled");
            boolean current = !start.after(today) && (end == null || !end.before(today));
            version.set("iscurrentversion", current);
            version.set("datastatus", current ? "1" : (start.after(today) ? "0" : "2"));
        }
        if (!versions.isEmpty()) {
            helper.update(versions.toArray(new DynamicObject[0]));
        }
    }

    private VersionChangeRespData newData(Long eventId) {
        VersionChangeRespData data = new VersionChangeRespData();
        data.setEventId(eventId);
        data.setVersionIds(new ArrayList<>());
        data.setBoIds(new ArrayList<>());
        return data;
    }

    /** Journals the row as it is before the event changes the given fields (the whole row when none are given). */
    private void journal(HisVersionParamBo param, HRBaseServiceHelper helper, DynamicObject row, String... fields) {
        if (param.getEventId() != null) {
            DynamicObject copy = helper.loadDynamicObjectArray(new QFilter[]{new QFilter("id", "=", row.getLong("id"))})[0];
            if (fields.length > 0) {
                DynamicObject part = new DynamicObject(copy.getDynamicObjectType(), copy.get("id"));
                part.set("boid", copy.get("boid"));
                for (String field : fields) {
                    part.set(field, copy.get(field));
                }
                copy = part;
            }
            journal.computeIfAbsent(param.getEventId(), k -> new ArrayList<>()).add(new Object[]{param.getEntityNumber(), copy});
        }
    }

    private void journalCreated(Long eventId, String entity, long versionId) {
        if (eventId != null) {
            journal.computeIfAbsent(eventId, k -> new ArrayList<>()).add(new Object[]{entity, versionId});
        }
    }

    private static Date zero(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

}
