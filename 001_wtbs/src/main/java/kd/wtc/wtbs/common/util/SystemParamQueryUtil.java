/*
 * Reads application parameters through SystemParamServiceHelper's cache. Most methods resolve an
 * app id from an app number via AppMetadataCache, pair it with the root org from getWTCRootOrg in
 * an AppParam, then read one key or the whole parameter map and cast the raw values. The WTTE app
 * number serves freeze, recalculation, storage and tie-plan settings, and "wtp" serves bill
 * settings. isFrozenAddSignCard and queryRosterFrozenParam first call isFrozenOpen and decide from
 * its result whether to read further keys.
 */
package kd.wtc.wtbs.common.util;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.wtc.wtbs.common.enums.BillSystemParamConfigEnum;
import kd.wtc.wtbs.common.enums.StoreSystemParamConfigEnum;
import kd.wtc.wtbs.common.model.bill.BillSystemParam;
import kd.wtc.wtbs.common.model.bill.BillSystemParamRange;

/**
 * 系统参数配置查询服务类
 */
public class SystemParamQueryUtil {

    private static final Log logger = LogFactory.getLog(SystemParamQueryUtil.class);

    private static final String SYSTEM_DES = "systemdes";
    private static final String IS_DISPLAY_TAG = "isdisplaytag";
    private static final String VACATION_TAG = "vacationtag";
    private static final String TRAVEL_TAG = "traveltag";
    private static final String WORK_CALENDAR = "workcalendar";
    private static final String ROSTER = "roster";
    private static final String MAX_CAPACITY = "maxcapacity";
    private static final String UPLOAD_TYPES = "uploadtypes";
    private static final String MAX_UPLOAD_NUMS = "maxuploadnums";
    private static final String ATTACHMENT_FORMAT = "attachmentformat";
    private static final String INSHIFTOT = "inshiftot";
    /**
     * App number passed to AppMetadataCache.getAppInfo; it is resolved to an app id on every call.
     */
    private static final String WTTE = "wtte";
    private static final String BILL = "bill";
    private static final String VACATION_BILL = "vacationbill";
    private static final String ADJUSTMENT_BILL = "adjustmentbill";
    private static final String EVECTION_BILL = "evectionbill";
    private static final String OVERTIME_BILL = "overtimebill";
    private static final String SUPPLEMENT_BILL = "supplementbill";
    private static final String ACCESSTAG = "accesstag";
    public static final String SHOW_STACKTRACE = "showstacktrace";
    /**
     * These three keys are read from the wtp parameter map in getBillSystemParam, with defaults
     * used when absent.
     */
    public static final String SIGNCARDMAXDATE = "signcardmaxdate";
    public static final String CHECKSUBMITTYPE = "checksubmittype";
    public static final String SUPCOUNTCALTYPE = "supcountcaltype";
    /**
     * Read from the WTTE app in getDefaultTiePlanId.
     */
    public static final String TIE_PLAN_ID = "tieplanid";

    /**
     * <p>查询冻结是否打开
     */
    public static Boolean isFrozenOpen() {
        long orgId = getWTCRootOrg();
        String appId = AppMetadataCache.getAppInfo(WTTE).getId();
        AppParam appParam = new AppParam(appId, orgId);
        // The cast yields null when the parameter is missing, so the callers in this class compare
        // with Boolean.TRUE or Boolean.FALSE instead of unboxing.
        return (Boolean) SystemParamServiceHelper.loadAppParameterFromCache(appParam, "needfreeze");
    }

    /**
     * 查询默认重算日期，解析失败返回null
     */
    public static Date getDefaultReCalDate(long orgId) {
        // Unlike the other lookups, this uses the caller's orgId rather than the root org.
        final String appId = AppMetadataCache.getAppInfo(WTTE).getId();
        final AppParam appParam = new AppParam(appId, orgId);
        final String dateStr = (String) SystemParamServiceHelper.loadAppParameterFromCache(appParam, "recaldate");
        Date reCalDate = null;
        try {
            // A value that does not parse as yyyy-MM-dd is swallowed, and null is returned.
            reCalDate = HRDateTimeUtils.parseDate(dateStr, "yyyy-MM-dd");
        } catch (ParseException exception) {
        }
        return reCalDate;
    }

    /**
     * getBillSystemParam
     */
    public static BillSystemParam getBillSystemParam() {
        // Passing null makes the overload fall back to the root org.
        return getBillSystemParam(null);
    }

    public static BillSystemParam getBillSystemParam(Long orgId) {
        String appId = AppMetadataCache.getAppInfo("wtp").getId();
        if (orgId == null) {
            orgId = getWTCRootOrg();
        }
        AppParam appParam = new AppParam(appId, orgId);
        // Whole parameter map of the "wtp" app; each builder value is cast directly, so a missing
        // key gives null and a value of another type throws ClassCastException.
        Map<String, Object> map = SystemParamServiceHelper.loadAppParameterFromCache(appParam);

        BillSystemParam billSystemParam = BillSystemParam.builder()
                //单据系统设定的描述字段
                .systemdes((String) map.get(SYSTEM_DES))
                //设定的最大文件容量
                .maxcapacity((Integer) map.get(MAX_CAPACITY))
                //允许上传的最大文件数
                .maxuploadnums((Integer) map.get(MAX_UPLOAD_NUMS))
                //允许上传的文件格式
                .attachmentFormat((String) map.get(ATTACHMENT_FORMAT))
                .inShiftOt((Boolean)map.get(INSHIFTOT))
                .build();
        // accessTag has no default and stays null when the key is absent.
        billSystemParam.setAccessTag((Boolean)(map.get(ACCESSTAG)));
        //补签卡日期范围
        billSystemParam.setSignCardMaxDate((Integer)map.getOrDefault(SIGNCARDMAXDATE, 90));
        //提交校验类型
        billSystemParam.setCheckSubmitType((String)map.getOrDefault(CHECKSUBMITTYPE, "2"));
        // getOrDefault applies the defaults 90, "2" and "1" only when a key is absent; a key
        // present with a null value gives null.
        billSystemParam.setSupCountCalType((String)map.getOrDefault(SUPCOUNTCALTYPE, "1"));
        return billSystemParam;
    }

    /**
     * <p>查询冻结期内是否允许新增补签卡
     *
     * 取数失败时，默认不允许
     */
    public static boolean isFrozenAddSignCard() {
        // appParam is built before the freeze check but used only once freeze is on; isFrozenOpen
        // loads the root org's WTTE parameters on its own.
        long orgId = getWTCRootOrg();
        String appId = AppMetadataCache.getAppInfo(WTTE).getId();
        AppParam appParam = new AppParam(appId, orgId);
        if (Boolean.TRUE.equals(isFrozenOpen())) {
            Map<String, Object> map = SystemParamServiceHelper.loadAppParameterFromCache(appParam);
            Object supplyOriginalCard = map.get("supplyoriginalcard");
            // A missing supplyoriginalcard value returns false, as does a freeze switch that is
            // off or unset.
            return supplyOriginalCard == null ? false : (Boolean) supplyOriginalCard;
        }
        return false;
    }

    /**
     * 直接从系统参数取值
     *
     * @param key
     *            参数编码
     * @param appInfoKey
     *            应用编码
     * @return 参数值
     */
    public static Object loadAppParameterFromCache(String key, String appInfoKey) {
        long orgId = getWTCRootOrg();
        String appId = AppMetadataCache.getAppInfo(appInfoKey).getId();
        // Logs the resolved org and app ids at debug level before the lookup.
        logger.debug("key:{}, appInfoKey:{}, orgId:{}, appId:{}", key, appInfoKey, orgId, appId);
        AppParam appParam = new AppParam(appId, orgId);
        return SystemParamServiceHelper.loadAppParameterFromCache(appParam, key);

    }

    public static boolean queryRosterFrozenParam() {
        Boolean frozenOpen = isFrozenOpen();

        // Only an explicit FALSE stops here; a null freeze switch goes on to the schedule check.
        if(Boolean.FALSE.equals(frozenOpen)) {
            return false;
        }
        Object schedule = WTTESystemParamQueryUtil.loadAppParameterFromCache("schedule");
        Boolean isOpenSchedule = Boolean.FALSE;
        // Any non-Boolean schedule value, null included, counts as off, so the result is true only
        // when schedule is Boolean.TRUE.
        if (schedule instanceof Boolean) {
            isOpenSchedule = (Boolean) schedule;
        }
        return Boolean.TRUE.equals(isOpenSchedule);
    }

    /**
     * Reads a public parameter by key, with no app or org scoping.
     */
    public static Object getPublicParameter(String key) {
        return SystemParamServiceHelper.getPublicParameter(key);
    }

    /**
     *
     * 获取单据配置时间范围，未开启返回null
     */
    public static BillSystemParamRange getBillSystemParamRange(BillSystemParamConfigEnum configEnum) {
        String appId = AppMetadataCache.getAppInfo("wtp").getId();
        long orgId =  getWTCRootOrg();
        AppParam appParam = new AppParam(appId, orgId);
        Map<String, Object> systemParamMap = SystemParamServiceHelper.loadAppParameterFromCache(appParam);
        // The flag named by configEnum.getKey() must be present as a Boolean; unboxing a missing
        // value throws NullPointerException.
        boolean flag = (Boolean) systemParamMap.get(configEnum.getKey());
        // Logs the whole parameter map at info level, whether or not the flag is on.
        logger.info("所有参数配置={}", systemParamMap);
        if(!flag){
            return null;
        }
        BillSystemParamRange billSystemParamRange = new BillSystemParamRange();
        Object rangeObj = systemParamMap.get(configEnum.getRangeFieldName());
        if(rangeObj!=null){
            // The range goes through toString and Integer.parseInt, so "30" and 30 both give 30,
            // while non-integer text throws NumberFormatException; a missing range or unit leaves
            // that field unset.
            billSystemParamRange.setRange(Integer.parseInt( rangeObj.toString()));
        }
        Object unitObj  = systemParamMap.get(configEnum.getUnitFieldName());
        if(unitObj!=null){
            billSystemParamRange.setUnit( String.valueOf(unitObj));
        }
        return billSystemParamRange;
    }

    /**
     * 查询存储相关系统参数配置
     *
     */
    public static Boolean store(StoreSystemParamConfigEnum storeSystemParamConfigEnum) {
        long orgId = getWTCRootOrg();
        String appId = AppMetadataCache.getAppInfo(WTTE).getId();
        AppParam appParam = new AppParam(appId, orgId);
        // Returns null when the key is missing; the cast throws ClassCastException for a
        // non-Boolean value.
        return (Boolean) SystemParamServiceHelper.loadAppParameterFromCache(appParam, storeSystemParamConfigEnum.getKey());
    }

    /**
     * 系统参数
     *
     * @param appNumber：应用编码
     * @param Key：参数编码
     */
    public static<T> T getValueByAppNumAndKey(String appNumber,String Key){
        long orgId = getWTCRootOrg();
        String appId = AppMetadataCache.getAppInfo(appNumber).getId();
        AppParam appParam = new AppParam(appId, orgId);
        // The cast is unchecked because of type erasure, so a wrong type surfaces as
        // ClassCastException where the caller assigns the result, not here.
        return (T) SystemParamServiceHelper.loadAppParameterFromCache(appParam, Key);
    }
    /**
     * 查询默认tieplanid，未配置返回0
     */
    public static long getDefaultTiePlanId() {
        // Stays 0 when the parameter is missing, of an unrecognized type, or a Map without an "id"
        // entry.
        long  tiePlanId = 0L;
        String appId = AppMetadataCache.getAppInfo(WTTE).getId();
        long orgId = getWTCRootOrg();
        AppParam appParam = new AppParam(appId, orgId);
        Object object = SystemParamServiceHelper.loadAppParameterFromCache(appParam, TIE_PLAN_ID);
        if (null != object) {
            // A Map value is read by its "id" entry; {"id": "123"} and {"id": 123} both give 123
            // through toString and Long.parseLong.
            if (object instanceof Map) {
                Object tempPlanId = ((Map) object).get("id");
                if (null != tempPlanId) {
                    tiePlanId = Long.parseLong(tempPlanId.toString());
                }
            } else if (object instanceof DynamicObject) {
                tiePlanId = ((DynamicObject) object).getLong("id");
            } else {
                // Any other type is only logged with its class, and 0 is returned.
                logger.warn("getDefaultTiePlanId error: return data illegal, class:{}", object.getClass());
            }
        }
        return tiePlanId;
    }

    /**
     * 获取根组织
     */
    public static long getWTCRootOrg() {
        // Every method here that takes no org id resolves it through this call.
        return WTCOrgUnitServiceHelper.getHRDefaultRootOrgId();
    }

}
