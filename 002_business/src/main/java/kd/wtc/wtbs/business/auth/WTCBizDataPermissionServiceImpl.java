/*
 * Asks the platform PermissionService which orgs the current request's user may use under the view
 * permission item for a given app and form.
 */
package kd.wtc.wtbs.business.auth;

import kd.bos.context.RequestContext;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.permission.api.PermissionService;
import kd.bos.service.ServiceFactory;

/**
 * 业务数据权限：当前用户在应用、表单上有查看权限的组织
 */
public class WTCBizDataPermissionServiceImpl {

    /**
     * 查看权限项
     */
    public static final String VIEW_PERM_ITEM = "47150e89000000ac";

    private static final WTCBizDataPermissionServiceImpl INSTANCE = new WTCBizDataPermissionServiceImpl();

    public static WTCBizDataPermissionServiceImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The service is looked up on every call, and the user id comes from the current
     * RequestContext.
     */
    public HasPermOrgResult getAllPermOrgs(String appId, String entityId) {
        PermissionService permissionService = ServiceFactory.getService(PermissionService.class);
        return permissionService.getAllPermOrgs(RequestContext.get().getCurrUserId(), appId, entityId, VIEW_PERM_ITEM);
    }
}
