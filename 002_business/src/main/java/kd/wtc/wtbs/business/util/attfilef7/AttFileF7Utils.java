/*
 * Maps attendance file version ids to their business object ids with one query on wtp_attfilebase.
 */
package kd.wtc.wtbs.business.util.attfilef7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 考勤档案 F7 工具
 */
public class AttFileF7Utils {

    private AttFileF7Utils() {
    }

    /**
     * 档案版本 id 对应的档案 boid，按传入顺序，未找到的版本略去
     */
    public static List<Long> batchQueryAttFileBoidByVid(List<Long> attFileVids) {
        // One in-query loads only id and boid for all the versions at once, instead of one query
        // per id.
        DynamicObject[] rows = new HRBaseServiceHelper("wtp_attfilebase").queryOriginalArray("id,boid",
                new QFilter[]{new QFilter("id", "in", attFileVids)});
        Map<Long, Long> boidByVid = new HashMap<>(rows.length);
        for (DynamicObject row : rows) {
            boidByVid.put(row.getLong("id"), row.getLong("boid"));
        }
        // The result follows the input order, not the query order. A vid with no row is skipped,
        // and a repeated vid adds its boid again, so the output length can differ from the input.
        List<Long> result = new ArrayList<>(attFileVids.size());
        for (Long vid : attFileVids) {
            Long boid = boidByVid.get(vid);
            if (boid != null) {
                result.add(boid);
            }
        }
        return result;
    }
}
