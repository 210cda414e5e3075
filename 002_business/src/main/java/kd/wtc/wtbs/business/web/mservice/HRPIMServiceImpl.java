package kd.wtc.wtbs.business.web.mservice;

import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.wtc.wtbs.business.servicehelper.WTCServiceHelper;

/**
 * Person data of the HR person app (hrpi), asked through its micro-services.
 */
public class HRPIMServiceImpl {

    private static final String APP = "hrpi";
    private static final String PERSON_SERVICE = "IHRPIPersonService";
    private static final String DEPEMP_SERVICE = "IHRPIDepempService";

    private static final HRPIMServiceImpl INSTANCE = new HRPIMServiceImpl();

    public static HRPIMServiceImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The person of the current user: {success, data: {person: personId}}.
     */
    public Map<String, Object> getPersonModelId() {
        return invoke(PERSON_SERVICE, "getPersonModelIdByUserId", RequestContext.get().getCurrUserId());
    }

    /**
     * The persons of the users: {success, data: {userId: {person: personId}}}.
     */
    public Map<String, Object> queryPersonInfoByUserIds(List<Long> userIds) {
        return invoke(PERSON_SERVICE, "queryPersonInfoByUserIds", userIds);
    }

    /**
     * Base information of a person (name, number, headsculpture ...).
     */
    public Map<String, Object> getPersonBaseInfo(Long personId) {
        return invoke(PERSON_SERVICE, "getPersonBaseInfo", personId);
    }

    /**
     * Rows of the person attachment entity for the persons, each keyed by field with "person_id".
     */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> listBatchPersonAttachs(List<Long> personIds, Map<String, Object> filter, String entityNumber) {
        return (List<Map<String, Object>>) WTCServiceHelper.invokeHRMPService(APP, PERSON_SERVICE, "listBatchPersonAttachs",
                new Object[]{personIds, filter, entityNumber});
    }

    /**
     * Heads of the admin orgs, each {name, headsculpture}.
     */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getMainChargeByOrg(List<Long> adminOrgIds) {
        return (List<Map<String, Object>>) WTCServiceHelper.invokeHRMPService(APP, DEPEMP_SERVICE, "getMainChargeByOrg",
                new Object[]{adminOrgIds});
    }

    /**
     * Direct superiors per position relation, each {superior.name, superior.headsculpture}.
     */
    @SuppressWarnings("unchecked")
    public Map<Long, List<Map<String, Object>>> getDirectSuperiorByDepempId(List<Long> depempIds) {
        return (Map<Long, List<Map<String, Object>>>) WTCServiceHelper.invokeHRMPService(APP, DEPEMP_SERVICE,
                "getDirectSuperiorByDepempId", new Object[]{depempIds});
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> invoke(String service, String method, Object param) {
        return (Map<String, Object>) WTCServiceHelper.invokeHRMPService(APP, service, method, new Object[]{param});
    }
}
