// Stand-in for the host platform (not part of the product): the permission service (see standin.StorePermissionService).
package kd.bos.permission.api;

import java.util.List;

import kd.bos.permission.model.CheckDimObjParam;

public interface PermissionService {

    /**
     * The orgs the user may use for the permission item of the app's entity.
     */
    HasPermOrgResult getAllPermOrgs(long userId, String appId, String entityNum, String permItemId);

    /**
     * The objects of the list the user may NOT act on (their org is not permitted); empty when all pass.
     */
    List<CheckDimObjParam> checkPermissionBatch(long userId, String appId, String entityNum, String permItemId,
                                                List<CheckDimObjParam> params);
}
