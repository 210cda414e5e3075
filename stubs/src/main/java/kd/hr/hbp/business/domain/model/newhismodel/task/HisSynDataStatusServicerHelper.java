// Stand-in for the host platform (not part of the product): brings the data status of dated history
// rows in the store up to today: bsed after today -> "0" (waiting), bsled before today -> "2" (expired),
// otherwise "1" (effective). Rows in any other status (deleted, discarded, ...) are left alone.
package kd.hr.hbp.business.domain.model.newhismodel.task;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public final class HisSynDataStatusServicerHelper {

    /** @param entityNumbers the history entities to bring up to date */
    public static void synBaseData(List<String> entityNumbers) {
        if (entityNumbers == null) {
            return;
        }
        LocalDate today = LocalDate.now();
        for (String entity : entityNumbers) {
            HRBaseServiceHelper helper = new HRBaseServiceHelper(entity);
            QFilter filter = new QFilter("datastatus", "in", Arrays.asList("0", "1", "2"));
            List<DynamicObject> changed = new ArrayList<>();
            for (DynamicObject row : helper.loadDynamicObjectArray(new QFilter[]{filter})) {
                String status = statusOn(today, row.getDate("bsed"), row.getDate("bsled"));
                if (!status.equals(row.getString("datastatus"))) {
                    row.set("datastatus", status);
                    changed.add(row);
                }
            }
            if (!changed.isEmpty()) {
                helper.save(changed.toArray(new DynamicObject[0]));
            }
        }
    }

    private static String statusOn(LocalDate today, Date bsed, Date bsled) {
        if (bsed != null && day(bsed).isAfter(today)) {
            return "0";
        }
        if (bsled != null && day(bsled).isBefore(today)) {
            return "2";
        }
        return "1";
    }

    private static LocalDate day(Date date) {
        return java.time.Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
