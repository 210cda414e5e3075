package kd.wtc.wtbs.business.web.mservice;

import java.util.Map;

import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.business.servicehelper.WTCServiceHelper;

/**
 * Data rules of the HR common service app (hrcs), asked through its micro-service.
 */
public class HRCSMServiceImpl {

    private static final HRCSMServiceImpl INSTANCE = new HRCSMServiceImpl();

    public static HRCSMServiceImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The data-rule filter of a base-data field for the user on the app, entity and permission
     * item; null when no rule applies.
     */
    public QFilter getDataRuleForBdProp(long userId, String appId, String entityNum, String propKey, String permItemId,
                                        Map<String, Object> paramsMap) {
        return (QFilter) WTCServiceHelper.invokeHRMPService("hrcs", "IHRCSBizDataPermissionService", "getDataRuleForBdProp",
                new Object[]{userId, appId, entityNum, propKey, permItemId, paramsMap});
    }
}
