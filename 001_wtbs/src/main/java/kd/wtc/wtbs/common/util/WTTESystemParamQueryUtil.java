/*
 * Reads freeze parameters of the "wtte" app at the attendance root organization and decides
 * whether a bill type is frozen. getBillTypeSystemParam checks in order: a nonzero id, the global
 * frozen switch, then the freeze and bill switches. Last comes a JSON map stored under
 * "actualdata" and keyed by "billtypekey" plus the id. Absent data falls back to a default that is
 * true only for two preset bill types.
 */
package kd.wtc.wtbs.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.wtc.wtbs.common.enums.BillTypeConstants;
import kd.wtc.wtbs.common.enums.WTTESystemParamEnum;

/**
 * 系统参数配置服务助手类，允许直接使用此类的API获取系统参数值
 */
public class WTTESystemParamQueryUtil {

    private static final Log LOG = LogFactory.getLog(WTTESystemParamQueryUtil.class);


    private static final String KEY_BILLTYPEKEY = "billtypekey";

    public static final String KEY_ACTUALDATA = "actualdata";



    private WTTESystemParamQueryUtil(){
        throw new IllegalStateException("Utility class");
    }

    /**
     * 获取参数值KEY
     *
     * @param billTypeId 单据类型id
     * @return 参数值KEY
     */
    public static String getBillTypeKey(long billTypeId) {
        // Example: id 123 gives "billtypekey123".
        return KEY_BILLTYPEKEY + billTypeId;
    }



    /**
     * 获取单据类型的参数值
     *
     * @return 单据类型的参数值
     */
    public static JSONObject getBillTypeData() {
        // A null parameter parses to null, which the caller sends to the default rule.
        String data = (String) loadAppParameterFromCache(KEY_ACTUALDATA);
        return JSON.parseObject(data);
    }


    /**
     * Both the freeze switch and the given feature switch must be stored as true; a missing value
     * counts as false, and a non-Boolean value fails the cast.
     */
    public static boolean getFreezeSystemParam(WTTESystemParamEnum wTTESystemParamEnum) {
        // 判断是否开启了冻结功能
        Object needFreezeValue = loadAppParameterFromCache(WTTESystemParamEnum.NEED_FREEZE.getKey());
        if (needFreezeValue != null && (boolean) needFreezeValue) {
            Object freezeTypeValue = loadAppParameterFromCache(wTTESystemParamEnum.getKey());
            if (freezeTypeValue != null && (boolean) freezeTypeValue) {
                return true;
            }
        }
        return false;
    }


    /**
     * 单据类型参数有关的方法
     * @param billTypeId  单据类型ID
     */
    public static boolean getBillTypeSystemParam(long billTypeId) {
        if(billTypeId == 0){
            return false;
        }

        if(!Boolean.TRUE.equals(SystemParamQueryUtil.isFrozenOpen())){
            return false;
        }
        // 判断是否开启了冻结功能
        boolean bill = getFreezeSystemParam(WTTESystemParamEnum.BILL);
        if (!bill) {
            return false;
        }

        // 是否在冻结单据类型中
        JSONObject json = getBillTypeData();

        String billTypeKey = getBillTypeKey(billTypeId);
        if (json == null) {
            return isDefaultSetTrue(billTypeKey);
        }
        Object value = json.get(billTypeKey);
        if (value == null) {
            return isDefaultSetTrue(billTypeKey);
        }
        // A stored entry overrides the default, so false here unfreezes even the preset types.
        return (boolean) value;

    }

    /**
     *默认全为不冻结,排除 假勤实体单据类型,补卡实录单据类型
     */
    private static boolean isDefaultSetTrue(String billTypeKey){
        String vocationKey = getBillTypeKey(BillTypeConstants.VOCATION_ID);
        String supplyKey = getBillTypeKey(BillTypeConstants.SUPPLY_SIGN_ID);
        return  vocationKey.equals(billTypeKey)|| supplyKey.equals(billTypeKey);
    }


    /**
     * Each call resolves the root org id and the app id again before the cached parameter lookup.
     */
    public static Object loadAppParameterFromCache(String key) {
        long orgId = getWTCRootOrg();
        String appId = AppMetadataCache.getAppInfo("wtte").getId();
        AppParam appParam = new AppParam(appId, orgId);
        return SystemParamServiceHelper.loadAppParameterFromCache(appParam, key);
    }

    private static long getWTCRootOrg() {
        return WTCOrgUnitServiceHelper.getHRDefaultRootOrgId();
    }


}
