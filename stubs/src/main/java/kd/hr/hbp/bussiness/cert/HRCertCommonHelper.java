// Stand-in for the host platform (not part of the product): the licence check. It always refuses:
// there is no licence here, and no key, switch or date passes it.
package kd.hr.hbp.bussiness.cert;

import java.util.HashMap;
import java.util.Map;

public final class HRCertCommonHelper {

    public static Map<String, String> verifyCertCount(String groupId) {
        Map<String, String> result = new HashMap<>(4);
        result.put("groupId", groupId);
        result.put("infoType", HRCertPromptInfoTypeEnum.FORBIDDEN.getName());
        return result;
    }
}
