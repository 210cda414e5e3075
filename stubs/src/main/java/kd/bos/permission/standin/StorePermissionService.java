// Stand-in for the host platform (not part of the product): answers permission questions from rows the caller
// puts in the stand-in store entity perm_userorg: user, app, entity, permitem (each blank = any), org, allorg.
package kd.bos.permission.standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.permission.api.PermissionService;
import kd.bos.permission.model.CheckDimObjParam;
import kd.bos.servicehelper.QueryServiceHelper;

public class StorePermissionService implements PermissionService {

    public static final String ENTITY = "perm_userorg";

    @Override
    public HasPermOrgResult getAllPermOrgs(long userId, String appId, String entityNum, String permItemId) {
        DynamicObjectCollection rows = QueryServiceHelper.query(ENTITY, "app,entity,permitem,org,allorg",
                new QFilter[]{new QFilter("user", "=", userId)});
        boolean all = false;
        Set<Long> orgs = new LinkedHashSet<>();
        for (DynamicObject row : rows) {
            if (matches(row.getString("app"), appId) && matches(row.getString("entity"), entityNum)
                    && matches(row.getString("permitem"), permItemId)) {
                all = all || row.getBoolean("allorg");
                if (row.getLong("org") != 0L) {
                    orgs.add(row.getLong("org"));
                }
            }
        }
        return new HasPermOrgResult(all, new ArrayList<>(orgs));
    }

    @Override
    public List<CheckDimObjParam> checkPermissionBatch(long userId, String appId, String entityNum, String permItemId,
                                                       List<CheckDimObjParam> params) {
        HasPermOrgResult permOrgs = getAllPermOrgs(userId, appId, entityNum, permItemId);
        List<CheckDimObjParam> denied = new ArrayList<>();
        for (CheckDimObjParam param : params) {
            if (!permOrgs.hasAllOrgPerm() && !permOrgs.getHasPermOrgs().contains(param.getDimensionOrg())) {
                denied.add(param);
            }
        }
        return denied;
    }

    private static boolean matches(String rowValue, String asked) {
        return rowValue == null || rowValue.isEmpty() || rowValue.equals(asked);
    }
}
