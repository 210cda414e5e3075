/*
 * Gathers shared helpers for attendance bills: permission-filtered lookups of attendance files, an
 * apply-permission check, and lookup tables between bill form ids, numeric codes and WTCBillType.
 * The single-id file lookup wraps the set-based lookup. The set-based lookup builds an
 * AttFileF7QueryParam with authority checks on and runs it through AttFileQueryServiceImpl. The
 * apply-permission check also adds a data-rule filter taken from getAttFileAuthQFilter. The three
 * map fields are built when an instance is constructed, and callers normally share the one
 * instance returned by getInstance.
 */
package kd.wtc.wtbs.business.bill;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.wtc.wtbs.common.enums.WTCBillType;
import kd.sdk.wtc.wtss.business.homepage.BeforeShowApplyPageEvent;
import kd.wtc.wtbs.business.auth.WTCBizDataPermissionServiceImpl;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.business.web.mservice.HRCSMServiceImpl;
import kd.wtc.wtbs.common.model.Page;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;
import kd.wtc.wtbs.common.util.WTCStringUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 业务单据通用方法抽取
 */
public class BillCommonService {
    private static final Log LOG = LogFactory.getLog(BillCommonService.class);
    /**
     * Maps each PC and mobile bill form id to its bill type; the map is an immutable copy, so a
     * put throws at runtime, and a form id that is not listed gives null from get.
     */
    public final Map<String, WTCBillType> BILL_TYPE_MAP = getBillTypeMap();
    /**
     * Numeric codes 1 to 4 to bill types; BILL_TYPE_MAP_WTC holds the same pairs reversed (for
     * example 2 and VA), so a change to one map has to be mirrored in the other.
     */
    public final Map<Integer, WTCBillType> BILL_TYPE_MAP_WTSS = getBillTypeMapWTSS();
    public final Map<WTCBillType, Integer> BILL_TYPE_MAP_WTC = getBillTypeMapWTC();

    /**
     * The holder class is loaded on the first call, so the shared instance and its maps are built
     * lazily and once, by JVM class initialisation.
     */
    public static BillCommonService getInstance() {
        return BillCommonService.Instance.INSTANCE;
    }

    private static class Instance {
        private static BillCommonService INSTANCE = new BillCommonService();
    }

    /**
     * 按单据的申请权限获取默认考勤档案：默认获取申请权限内第一个档案
     *
     * @Deprecated 接口废弃，请使用{@link BillCommonService#getAttFileBoTop1(long, UnifyBillApplyAttr)} 来获取
     */
    @Deprecated
    public DynamicObject getAttFileBoTop1(long attFileBoId, String entityId) {
        // Fills the apply attribute with a fixed permission field and app, takes only the form
        // from the caller, and defers to the attribute-based lookup.
        UnifyBillApplyAttr attr = new UnifyBillApplyAttr();
        attr.setAttFileAuthField("attfilebasef7");
        attr.setAttFileF7AuthAppId("wtam");
        attr.setAttFileF7AuthEntity(entityId);
        return getAttFileBoTop1(attFileBoId, attr);
    }

    /**
     * 获取当前号码下的操作权限档案中第一个人员
     */
    public DynamicObject getAttFileBoTop1(long attFileBoId, UnifyBillApplyAttr attr) {
        // Wraps the single id in a set and asks for the base properties plus attperson, so the
        // returned file carries its person reference.
        Map<Long, DynamicObject> attFileBoTop1Map = getAttFileBoTop1(Sets.newHashSet(attFileBoId), attr, WTCStringUtils.joinOnComma(AttFileQueryParam.baseProperties, "attperson"));
        if (CollectionUtils.isEmpty(attFileBoTop1Map)) {
            return null;
        }
        // Returns the first non-null value in map iteration order, or null when the query found no
        // file within the caller's permission.
        for (Map.Entry<Long, DynamicObject> result : attFileBoTop1Map.entrySet()) {
            if (result.getValue() != null) {
                return result.getValue();
            }
        }
        return null;
    }

    /**
     * 获取当前号码下的操作权限档案，按档案 boid 分组
     */
    public Map<Long, DynamicObject> getAttFileBoTop1(Set<Long> attFileBoId, UnifyBillApplyAttr attr, String baseProperties) {
        // A null attr or an empty id set returns an empty map without querying.
        if (CollectionUtils.isEmpty(attFileBoId) || attr == null) {
            return Collections.emptyMap();
        }
        AttFileF7QueryParam attFileQueryParam = new AttFileF7QueryParam();
        // A blank property list keeps the query object's own default properties.
        if (!HRStringUtils.isEmpty(baseProperties)) {
            attFileQueryParam.setProperties(baseProperties);
        }
        attFileQueryParam.setSetBoIds(attFileBoId);
        attFileQueryParam.setBeCurrent(Boolean.FALSE);//查询任一版本
        attFileQueryParam.setAppId(attr.getAttFileF7AuthAppId());
        attFileQueryParam.setFormId(attr.getAttFileF7AuthEntity());
        attFileQueryParam.setPermField(attr.getAttFileAuthField());
        attFileQueryParam.setAttStatus(null);//查询搜索条件：无状态
        attFileQueryParam.setAuthCheck(Boolean.TRUE);
        attFileQueryParam.setOrgAuthCheck(true);
        // Fetches one page, at offset 0 with size 99999, and only that page is read here.
        Page<DynamicObject> dynamicObjectPage = AttFileQueryServiceImpl.getInstance().queryAttFileF7WithPerm(attFileQueryParam, 0, 99999);
        List<DynamicObject> attFileF7VersionDyList = dynamicObjectPage.getListRecords();
        if (CollectionUtils.isEmpty(attFileF7VersionDyList)) {
            return Collections.emptyMap();
        }
        LOG.info("BillCommonService_haveAttFileRight getAttFileBoTop1_ID.size", attFileF7VersionDyList.size());
        Map<Long, DynamicObject> result = Maps.newHashMapWithExpectedSize(attFileF7VersionDyList.size());
        // Keyed by boid. Any version may match, so several versions of one file can share a boid,
        // and the later one in list order replaces the earlier.
        for (DynamicObject attFileF7VersionDy : attFileF7VersionDyList) {
            long boId = attFileF7VersionDy.getLong("boid");
            result.put(boId, attFileF7VersionDy);
        }
        LOG.info("BillCommonService_getAttFileBoTop1 result.size = {}", result.size());
        return result;
    }

    /**
     * 判断当前人是否还有申请权限
     */
    public boolean haveAttFileRight(long attFileBoId, String appId, String formId, String permField) {
        AttFileF7QueryParam attFileQueryParam = new AttFileF7QueryParam();
        attFileQueryParam.setProperties(AttFileQueryParam.baseProperties);
        attFileQueryParam.setBoId(attFileBoId);
        // Unlike the set lookup, only the current version of the file is checked here.
        attFileQueryParam.setBeCurrent(Boolean.TRUE);
        attFileQueryParam.setAttStatus(null);//查询搜索条件：无状态
        attFileQueryParam.setAuthCheck(Boolean.TRUE);
        attFileQueryParam.setOrgAuthCheck(true);

        attFileQueryParam.setAppId(appId);
        attFileQueryParam.setFormId(formId);
        attFileQueryParam.setPermField(permField);
        // Adds the user's data-rule filter on top of the permission parameters; when no rule
        // exists, the filter is always true and leaves the query unrestricted.
        attFileQueryParam.setqFilter(getAttFileAuthQFilter(appId, formId, permField));
        LOG.info("BillCommonService_haveAttFileRight attFileQueryParam = {}", JSON.toJSONString(attFileQueryParam));
        List<DynamicObject> dynamicObjects = AttFileQueryServiceImpl.getInstance().queryAttFilesByCustomAuth(attFileQueryParam);
        // True when at least one file passes every filter.
        return !CollectionUtils.isEmpty(dynamicObjects);
    }

    /**
     * 根据权限方案获取对应的过滤条件，无数据规则时返回恒真条件
     *
     * @Deprecated 接口废弃
     */
    @Deprecated
    public QFilter getAttFileAuthQFilter(String appNum, String entityNum, String permField) {
        LOG.info("BillCommonService_getAttFileAuthQFilter appNum={}, entityNum = {},permField = {}", appNum, entityNum,permField);
        // Asks for the current user's data rule on the permission field, for the view permission
        // item.
        QFilter dataRuleForBdProp = HRCSMServiceImpl.getInstance().getDataRuleForBdProp(
                UserServiceHelper.getCurrentUserId(),
                appNum, entityNum, permField,
                WTCBizDataPermissionServiceImpl.VIEW_PERM_ITEM,
                null);
        if (dataRuleForBdProp == null) {
            // The 1 = 1 filter matches every row, so callers can combine the result with other
            // filters without checking for null.
            return new QFilter("1", "=", 1);
        }
        return dataRuleForBdProp;
    }

    /**
     * 接口废弃，始终返回 false
     *
     * @Deprecated 接口废弃
     */
    @Deprecated
    public static boolean ifUnCheckAuth(String entity) {
        LOG.info("BillCommonService_ifUnCheckAuth entity={}", entity);
        return false;
    }

    private static Map<String, WTCBillType> getBillTypeMap() {
        // Each of the four bill types gets four form ids, for sixteen keys in all.
        Map<String, WTCBillType> map = Maps.newHashMap();
        //请假申请单
        map.put("wtabm_vaapplyself", WTCBillType.VA);
        map.put("wtabm_vaapply", WTCBillType.VA);
        //请假申请单移动
        map.put("wtabm_vaapplymob_self", WTCBillType.VA);
        map.put("wtabm_vaapplymob", WTCBillType.VA);
        //加班申请单
        map.put("wtom_otbillself", WTCBillType.OT);
        map.put("wtom_overtimeapplybill", WTCBillType.OT);
        map.put("wtom_otbillselef_m", WTCBillType.OT);
        map.put("wtom_otbillother_m", WTCBillType.OT);
        //出差申请单
        map.put("wtam_busitripselfbill", WTCBillType.BU);
        map.put("wtam_busitripbill", WTCBillType.BU);
        map.put("wtam_busitripselfbillmob", WTCBillType.BU);
        map.put("wtam_busitripbillmob", WTCBillType.BU);
        //补卡申请单
        map.put("wtpm_supsignself", WTCBillType.SU);
        map.put("wtpm_supsignpc", WTCBillType.SU);
        map.put("wtpm_supsignself_m", WTCBillType.SU);
        map.put("wtpm_supsignpc_addm", WTCBillType.SU);
        return ImmutableMap.copyOf(map);
    }

    private static Map<Integer, WTCBillType> getBillTypeMapWTSS() {
        Map<Integer, WTCBillType> map = Maps.newHashMap();
        map.put(1, WTCBillType.BU);
        map.put(2, WTCBillType.VA);
        map.put(3, WTCBillType.OT);
        map.put(4, WTCBillType.SU);
        return map;
    }

    private static Map<WTCBillType, Integer> getBillTypeMapWTC() {
        Map<WTCBillType, Integer> map = Maps.newHashMap();
        map.put(WTCBillType.BU, 1);
        map.put(WTCBillType.VA, 2);
        map.put(WTCBillType.OT, 3);
        map.put(WTCBillType.SU, 4);
        return map;
    }

    /**
     * 展示申请页面组件事件中是否存在表单标识
     * @param args  BeforeShowApplyPageEvent 展示申请页面组件事件
     * @return      true 存在 false 不存在
     */
    public boolean hasFormId(BeforeShowApplyPageEvent args){
        // Each level is null-checked before the next is read; a blank or whitespace-only form id
        // counts as absent.
        return args != null && args.getFormShowParameter() != null && StringUtils.isNotBlank(args.getFormShowParameter().getFormId());
    }

    /**
     * 是否有档案权限：有全部组织权限，或有部分组织权限
     * @param appId         应用ID
     * @param entityId      实体标识
     * @return              true 有权限 false 无权限
     */
    public boolean hasViewRight(String appId, String entityId) {
        // A null result means no right; otherwise either all-org permission or a non-empty list of
        // permitted orgs is enough.
        HasPermOrgResult result = WTCBizDataPermissionServiceImpl.getInstance().getAllPermOrgs(appId, entityId);
        return result != null
                && (result.hasAllOrgPerm()
                || !CollectionUtils.isEmpty(result.getHasPermOrgs()));
    }
}
