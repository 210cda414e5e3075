/*
 * Versions current data into a history entity on each save. The current snapshots of the same
 * business objects are closed first, then a fresh snapshot of each row is saved as the new current
 * version. Both steps share one timestamp, so a closed version ends exactly where the next one
 * begins.
 */
package kd.wtc.wtbs.business.history.service;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 快照：每次保存把当前数据复制为历史实体的一个新版本（boid 为当前数据的主键），旧的当前快照不再是当前版本。
 */
public class WTCSnapService {

    private WTCSnapService() {
    }

    public static void snapHisSave(MainEntityType hisEntityType, HRBaseServiceHelper hisHelper,
                                   DynamicObjectCollection currentCollection) {
        // Null or empty input writes nothing.
        if (currentCollection == null || currentCollection.isEmpty()) {
            return;
        }
        List<Object> boIds = new ArrayList<>(currentCollection.size());
        currentCollection.forEach(dy -> boIds.add(dy.getPkValue()));
        // Only snapshots still marked current are closed; older versions keep their end dates.
        DynamicObject[] oldSnaps = hisHelper.loadDynamicObjectArray(new QFilter[]{
                new QFilter("boid", "in", boIds).and(new QFilter("iscurrentversion", "=", Boolean.TRUE))});
        Date now = new Date();
        for (DynamicObject oldSnap : oldSnaps) {
            oldSnap.set("iscurrentversion", Boolean.FALSE);
            oldSnap.set("bsled", now);
        }
        if (oldSnaps.length > 0) {
            hisHelper.update(oldSnaps);
        }
        List<DynamicObject> snaps = new ArrayList<>(currentCollection.size());
        for (DynamicObject current : currentCollection) {
            DynamicObject snap = new DynamicObject(hisEntityType);
            // Every property is copied by name, so any id copied here is replaced just below with
            // a new one.
            for (IDataEntityProperty property : current.getDataEntityType().getProperties()) {
                snap.set(property.getName(), current.get(property.getName()));
            }
            snap.set("id", ID.genLongId());
            snap.set("boid", current.getPkValue());
            snap.set("iscurrentversion", Boolean.TRUE);
            snap.set("bsed", now);
            // The new version stays open-ended until the next save closes it.
            snap.set("bsled", WTCHisServiceHelper.getMaxEndDate());
            snaps.add(snap);
        }
        hisHelper.save(snaps.toArray(new DynamicObject[0]));
    }
}
