/*
 * Fetches a person's information map by passing the person id to the getPersonInfo function of the
 * hrpi service through WTCServiceHelper, then casting the untyped result.
 */
package kd.wtc.wtbs.mservice;

import java.util.Map;

import kd.wtc.wtbs.business.servicehelper.WTCServiceHelper;

public class HRPIPersonServiceWrapper implements IHRPIPersonServiceWrapper {

    private static final String SERVICE_NAME = "IHRPIPersonService";
    private static final String FUNCTION_NAME = "getPersonInfo";

    @Override
    public Map<String, Object> getPersonInfo(Long personId) {
        return (Map<String, Object>) WTCServiceHelper.invokeHRMPService("hrpi", SERVICE_NAME, FUNCTION_NAME,
                new Object[]{personId});
    }
}
