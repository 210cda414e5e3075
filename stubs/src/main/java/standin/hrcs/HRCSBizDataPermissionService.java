// Stand-in for another application's service (the HR common service app hrcs, not part of the product): data
// rules from the stand-in store entity hrcs_datarule: user, app, entity, propkey, field, value (comma list).
package standin.hrcs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class HRCSBizDataPermissionService {

    /** "field in values" of the user's rule for the app, entity and field; null when there is none. */
    public QFilter getDataRuleForBdProp(Long userId, String appId, String entityNum, String propKey, String permItemId,
                                        Map<String, Object> params) {
        DynamicObject[] rules = new HRBaseServiceHelper("hrcs_datarule").loadDynamicObjectArray(new QFilter[]{
                new QFilter("user", "=", userId).and(new QFilter("app", "=", appId))
                        .and(new QFilter("entity", "=", entityNum)).and(new QFilter("propkey", "=", propKey))});
        QFilter result = null;
        for (DynamicObject rule : rules) {
            List<Object> values = new ArrayList<>();
            for (String value : rule.getString("value").split(",")) {
                values.add(value.trim().matches("-?\\d+") ? (Object) Long.parseLong(value.trim()) : value.trim());
            }
            QFilter one = new QFilter(rule.getString("field"), "in", values);
            result = result == null ? one : result.and(one);
        }
        return result;
    }
}
