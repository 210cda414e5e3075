/*
 * Static entry point to the business data permission service, used to find the orgs where the
 * current user may view a form.
 */
package kd.wtc.wtbs.business.util;

import kd.bos.permission.api.HasPermOrgResult;
import kd.wtc.wtbs.business.auth.WTCBizDataPermissionServiceImpl;

/**
 * 权限工具
 */
public class WTCPermUtils {

    private WTCPermUtils() {
    }

    /**
     * 当前用户在应用、表单上有查看权限的组织
     */
    public static HasPermOrgResult getAllPermOrgs(String appId, String entityId) {
        return WTCBizDataPermissionServiceImpl.getInstance().getAllPermOrgs(appId, entityId);
    }
}
