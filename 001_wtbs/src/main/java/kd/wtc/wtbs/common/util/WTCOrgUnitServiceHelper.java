/*
 * Resolves the root organization id of the attendance organization view. The view number comes
 * from a system parameter, defaulting to "11", and is passed to the platform org service. The "id"
 * entry of the returned root map is used when present; otherwise a warning is logged and a fixed
 * root constant is returned.
 */
package kd.wtc.wtbs.common.util;

import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.org.model.OrgTreeParam;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.hr.hbp.common.util.HRMapUtils;
import kd.wtc.wtbs.common.constants.WTCCommonConstants;
import kd.wtc.wtbs.common.helper.WTCAppContextHelper;

/**
 * 封装调用组织接口
 */
public class WTCOrgUnitServiceHelper {

    private static final String ATT_ORG_VIEW_NUMBER_KEY = "kd.wtc.wtbs.common.util.WTCOrgUnitServiceHelper.attOrgViewNumber";
    private static final String ATT_ORG_VIEW_NUMBER = "11";

    private static final Log LOGGER = LogFactory.getLog(WTCOrgUnitServiceHelper.class);

    public static long getHRDefaultRootOrgId() {
        OrgTreeParam param = new OrgTreeParam();
        //考勤组织视图
        String attOrgViewNumber = WTCAppContextHelper.getSysParams().getString(ATT_ORG_VIEW_NUMBER_KEY, ATT_ORG_VIEW_NUMBER);
        param.setOrgViewNumber(attOrgViewNumber);
        Map<String, Object> map = OrgUnitServiceHelper.getTreeRootNodeMapById(param);
        if (!HRMapUtils.isEmpty(map) && null != map.get("id")) {
            // The cast assumes the id is stored as a Long; any other numeric type throws
            // ClassCastException.
            return (Long) map.get("id");
        }
        LOGGER.warn("调用OrgUnitServiceHelper.getTreeRootNodeMapById无法获取根组织，将返回10000作为根组织，查询参数={}，查询结果={}", param.getOrgViewNumber(), map);
        return WTCCommonConstants.LONG_ROOTID;
    }
}
