// Stand-in for another application's service (the sign-card app wtpm's ISupSignService, not part of the product): the
// supplementary-sign policy that holds for a file, a sign-card reason and a day, from the stand-in store entity
// wtpm_supsignpolicy: id (the policy id), attfile (file boid), reason (reason id), bsed, bsled (the days it holds),
// content (its description). The policy object is built by class name as a remote call would deserialize it.
package standin.wtpm;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class SupSignService {

    private static final String POLICY = "kd.wtc.wtbs.common.bill.SupplePolicy";

    /** The policy of the reason for the file on the day; its id stays null when none holds. */
    public Object getSupplePolicyByReason(Long attFileBoId, Long reasonId, Date date) throws ReflectiveOperationException {
        DynamicObject row = policy(attFileBoId, reasonId, date);
        Object policy = Class.forName(POLICY).newInstance();
        policy.getClass().getMethod("setPolicyId", Long.class).invoke(policy, row == null ? null : row.getLong("id"));
        return policy;
    }

    /** The description of the policy of the reason for the file on the day; null when none holds. */
    public String getPolicyByReason(Long attFileBoId, Long reasonId, Date date) {
        DynamicObject row = policy(attFileBoId, reasonId, date);
        return row == null ? null : row.getString("content");
    }

    private static DynamicObject policy(Long attFileBoId, Long reasonId, Date date) {
        DynamicObject[] rows = new HRBaseServiceHelper("wtpm_supsignpolicy").loadDynamicObjectArray(new QFilter[]{
                new QFilter("attfile", "=", attFileBoId).and(new QFilter("reason", "=", reasonId))
                        .and(new QFilter("bsed", "<=", date)).and(new QFilter("bsled", ">=", date))});
        return rows.length == 0 ? null : rows[0];
    }
}
