package kd.wtc.wtbs.business.auth;

import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.permission.api.HasPermOrgResult;

/**
 * 表单的默认业务组织
 */
public class HRAuthService {

    private static final HRAuthService INSTANCE = new HRAuthService();

    public static HRAuthService getInstance() {
        return INSTANCE;
    }

    /**
     * The user's current org when it may use it on the form (or may use every org), else the first
     * org it may use; 0 when it may use none.
     */
    public long getUserHasPerOrgId(String formId, String appId) {
        long currentOrgId = RequestContext.get().getOrgId();
        HasPermOrgResult result = WTCBizDataPermissionServiceImpl.getInstance().getAllPermOrgs(appId, formId);
        if (result == null) {
            return 0L;
        }
        List<Long> orgs = result.getHasPermOrgs();
        if (result.hasAllOrgPerm() || (orgs != null && orgs.contains(currentOrgId))) {
            return currentOrgId;
        }
        return orgs == null || orgs.isEmpty() ? 0L : orgs.get(0);
    }
}
