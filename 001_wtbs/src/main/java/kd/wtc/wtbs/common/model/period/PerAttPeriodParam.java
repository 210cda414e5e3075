/*
 * Loads attendance period settings for one org from cached parameters of the app "wtp", once, in
 * the constructor, and exposes them read-only. The two period maps start null and are filled by
 * callers through setters. isCult, settleType and belongLast have no setters and are only written
 * by init.
 */
package kd.wtc.wtbs.common.model.period;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

public class PerAttPeriodParam implements Serializable {

    private static final long serialVersionUID = 5127247488858341864L;
    // 参数 iscult
    private boolean isCult;
    // 参数 settletype
    private String settleType;
    // 自然周业务时 业务日属于上一个周期
    private boolean belongLast;
    // 计算期间
    private Map<Long, DynamicObject> periodMap;
    private Map<Long, List<DynamicObject>> periodScheduleMap;

    public PerAttPeriodParam(long orgId) {
        this.init(orgId);
    }

    public boolean isCult() {
        return isCult;
    }

    public boolean isBelongLast() {
        return belongLast;
    }

    public Map<Long, DynamicObject> getPeriodMap() {
        return periodMap;
    }

    public void setPeriodMap(Map<Long, DynamicObject> periodMap) {
        this.periodMap = periodMap;
    }

    public Map<Long, List<DynamicObject>> getPeriodScheduleMap() {
        return periodScheduleMap;
    }

    public void setPeriodScheduleMap(Map<Long, List<DynamicObject>> periodScheduleMap) {
        this.periodScheduleMap = periodScheduleMap;
    }

    public String getSettleType() {
        return settleType;
    }

    /**
     * Reads "iscult" first because it decides whether "settletype" is read at all. If iscult is
     * unset, settleType comes from "settletype" or defaults to "1", and isCult becomes true. If
     * iscult is false, settleType is forced to "2" and isCult is false.
     */
    private void init(long orgId) {
        String appId = AppMetadataCache.getAppInfo("wtp").getId();
        AppParam appParam = new AppParam(appId, orgId);

        Object cult = SystemParamServiceHelper.loadAppParameterFromCache(appParam, "iscult");
        if (!Boolean.FALSE.equals(cult)) {
            Object settleTypeTemp = SystemParamServiceHelper.loadAppParameterFromCache(appParam, "settletype");
            settleType = settleTypeTemp == null ? "1" : (String) settleTypeTemp;
        } else {
            settleType = "2";
        }

        // 未设置时默认为 true
        isCult = cult == null || (boolean) cult;

        // 获取自然周业务日所属
        Object belongParam = SystemParamServiceHelper.loadAppParameterFromCache(appParam, "belong");
        // A present "belong" value must be a String for this cast. Only "1" sets belongLast; any
        // other value leaves it false.
        String belong = belongParam == null ? "0" : (String) belongParam;
        if ("1".equals(belong)) {
            // 1上一个周期
            belongLast = true;
        }

    }
}
