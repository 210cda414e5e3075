// Stand-in for the host platform (not part of the product): the current user (RequestContext) and users read
// from the stand-in store entity bos_user.
package kd.bos.servicehelper.user;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class UserServiceHelper {

    public static long getCurrentUserId() {
        return RequestContext.get().getCurrUserId();
    }

    /**
     * The user's row with the given fields; null when there is no such user.
     */
    public static DynamicObject getUserInfoByID(long userId, String fields) {
        return QueryServiceHelper.queryOne("bos_user", fields, new QFilter[]{new QFilter("id", "=", userId)});
    }
}
