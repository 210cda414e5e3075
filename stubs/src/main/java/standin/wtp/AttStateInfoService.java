// Stand-in for another application's service (the attendance file app wtp, not part of the product): the
// accounting state of attendance files from the stand-in store entity wtp_attstate, one row per file: attfile
// (file boid), storageto, lockto, lockaction, locktime, lockerid, storagetime, storageerid, frozenstartdate,
// frozenenddate.
package standin.wtp;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class AttStateInfoService {

    /** The state row of each file as a map of its fields; files without a row are left out. */
    public Map<Long, Map<String, Object>> queryAttStateInfoByFileBoId(Collection<Long> fileBoIds) {
        Map<Long, Map<String, Object>> result = new HashMap<>(fileBoIds.size());
        for (DynamicObject row : rows(fileBoIds)) {
            Map<String, Object> info = new HashMap<>(16);
            for (IDataEntityProperty property : row.getDataEntityType().getProperties()) {
                info.put(property.getName(), row.get(property.getName()));
            }
            result.put(row.getLong("attfile"), info);
        }
        return result;
    }

    /** The frozen range of each file (start -> end); files without one are left out. */
    public Map<Long, Map<Date, Date>> queryFrozenScopeByFileBoId(Collection<Long> fileBoIds) {
        Map<Long, Map<Date, Date>> result = new HashMap<>(fileBoIds.size());
        for (DynamicObject row : rows(fileBoIds)) {
            Date start = row.getDate("frozenstartdate");
            Date end = row.getDate("frozenenddate");
            if (start != null && end != null) {
                result.computeIfAbsent(row.getLong("attfile"), k -> new LinkedHashMap<>()).put(start, end);
            }
        }
        return result;
    }

    private static DynamicObject[] rows(Collection<Long> fileBoIds) {
        return new HRBaseServiceHelper("wtp_attstate").loadDynamicObjectArray(new QFilter[]{new QFilter("attfile", "in", fileBoIds)});
    }
}
