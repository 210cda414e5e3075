/*
 * Checks the certificate count for a group and, unless the check is missing or comes back as
 * forbidden, replies with success at once while the group's certificate hash is refreshed on a
 * background thread. The reply map holds a Boolean under exeFlag and a text under msg. The pool is
 * created once, when the class loads, and every call shares it.
 */
package kd.wtc.wtbs.mservice;

import java.util.HashMap;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.threads.ThreadPool;
import kd.bos.threads.ThreadPools;
import kd.hr.hbp.bussiness.cert.HRCertCommonHelper;
import kd.hr.hbp.bussiness.cert.HRCertPromptInfoTypeEnum;
import kd.wtc.wtbs.business.license.WTCCertCommonHelper;

import org.apache.commons.lang.StringUtils;

public class LicenseService implements ILicenseService {

    private static final Log LOG = LogFactory.getLog(LicenseService.class);
    private static final String EXE_FLAG = "exeFlag";
    private static final String MESSAGE = "msg";
    private static ThreadPool threadPool;

    static {
        try {
            // One worker thread, so queued hash updates run one after another in the order they
            // were submitted.
            threadPool = ThreadPools.newFixedThreadPool("WTC_WTBS_LICENSE_SERVICE_POOL$&011", 1);
        } catch (Exception e) {
            LOG.error("LICENSE_SERVICE_POOL create error", e);
        }
    }

    @Override
    public Map<String, Object> updateCertDetail(String groupId) {
        Map<String, String> map = HRCertCommonHelper.verifyCertCount(groupId);
        Map<String, Object> resultMap = new HashMap<String, Object>(16);
        // A null check result is treated like a forbidden one and gives exeFlag false.
        if (null != map && !StringUtils.equals(map.get("infoType"), HRCertPromptInfoTypeEnum.FORBIDDEN.getName())) {
            resultMap.put(EXE_FLAG, Boolean.TRUE);
            resultMap.put(MESSAGE, "success");
            // The update is only queued, so the success reply says nothing about whether the hash
            // refresh itself later succeeds.
            threadPool.execute(() -> WTCCertCommonHelper.updateCertInfoShaStr(groupId));
        } else {
            resultMap.put(EXE_FLAG, Boolean.FALSE);
            resultMap.put(MESSAGE, "check infotype is FORBIDDEN");
        }
        return resultMap;
    }
}
