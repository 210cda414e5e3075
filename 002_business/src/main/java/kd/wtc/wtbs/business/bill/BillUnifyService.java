/*
 * Shared static helpers for attendance bill forms and lists: they find the current user's person
 * and attendance files, fill a bill's person panel with details and a superior or department head,
 * check list permissions and send list actions to a related bill form. Routing uses a
 * two-character type, applytyperadio followed by "1" or "0" for ischange, looked up in FORMMAP
 * under the current entity id. getBillListOpenFromId stores creator and billstatus in the show
 * parameter that preOpenForm reads later. setPersonInfo leaves JSON under showSuperInfo and
 * showdepInfo in the page cache.
 */
package kd.wtc.wtbs.business.bill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DataEntityState;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.entity.validate.ValidateResult;
import kd.bos.entity.validate.ValidationErrorInfo;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormMetadataCache;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.control.Image;
import kd.bos.form.control.Label;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.BillList;
import kd.bos.list.IListView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.bill.BillView;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.permission.api.PermissionService;
import kd.bos.permission.cache.helper.PermItemHelper;
import kd.bos.permission.model.CheckDimObjParam;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.workflow.WorkflowServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRImageUrlUtil;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.util.WTCDynamicObjectUtils;
import kd.wtc.wtbs.business.web.WTCAttFileService;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.business.web.mservice.HRPIMServiceImpl;
import kd.wtc.wtbs.common.bill.BillCommonConstants;
import kd.wtc.wtbs.common.model.Page;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.attfileauth.Assign;
import kd.wtc.wtbs.common.model.attfileauth.AttFileAuthBase;
import kd.wtc.wtbs.common.model.attfileauth.AttFileInfo;
import kd.wtc.wtbs.common.model.attfileauth.AttPerson;
import kd.wtc.wtbs.common.util.Tuple;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.WTCStringUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.StopWatch;

/**
 * @Description 单据标准化统一服务类
 **/

public class BillUnifyService implements BillCommonConstants {

    private static final Log logger = LogFactory.getLog(BillUnifyService.class);

    /**
     * Private constructor: every member is static, so the class is never instantiated.
     */
    private BillUnifyService() {
    }

    private static final Log LOG = LogFactory.getLog(BillUnifyService.class);

    /**
     * Data statuses "1" and "2" that file selection treats as eligible. getAttFileByPerson uses
     * them as a query filter, and getAttFileBoId and initAttFileByDate use them as a stream
     * filter.
     */
    private static final ArrayList<String> ATTFILESTATUSLIST = Lists.newArrayList("1", "2");

    /**
     * Two-character bill type codes. The first character is the bill's applytyperadio value and
     * the second is "1" for a change bill (ischange true) or "0" otherwise. For example,
     * applytyperadio "0" on a change bill gives "01".
     */
    public static final String STR_ZERO_ZERO = "00";
    public static final String STR_ZERO_ONE = "01";
    public static final String STR_ONE_ZERO = "10";
    public static final String STR_ELEVEN = "11";

    /**
     * Maps a bill entity id to another form id whose caption names the form in checkBillRight's
     * permission-denied message. An entity id absent here skips that permission check, and
     * checkBillRight then returns true.
     */
    private static final Map<String,String> SLEFOTHERFORMMAP =  Maps.newHashMapWithExpectedSize(4);
    /**
     * Keyed by the entity id a list or bill is on. Each inner map takes a bill type code to the
     * form id that should open or run the operation for that type; a type with no entry keeps the
     * current form. Filled only in the static block below, and other classes read it through
     * FORMMAP_UNMODIFY.
     */
    private static final Map<String,Map<String,String>> FORMMAP = Maps.newHashMapWithExpectedSize(4);
    public static final Map<String,Map<String,String>> FORMMAP_UNMODIFY = Collections.unmodifiableMap(FORMMAP);
    /**
     * Fields getBillListOpenFromId reads from the bill. "ischange" is appended there only for
     * entities that declare it, so one query shape fits bills with and without change versions.
     */
    private static final String QUERYPROP = WTCStringUtils.joinOnComma("id",
            "applytyperadio", "billstatus",
            "personid", "creator");

    static {
        // Each routing pair below gets one map for the base form and one for the self form. For
        // the wtam, wtom and wtabm pairs, "01" and "11" lead to the same change forms from both
        // sides, while "00" or "10" leads across to the other form of the pair. A form's own type
        // code is absent from its map, so a "10" bill opened from wtam_busitripbill keeps that
        // form.
        final String PAGE_WTOM_OTSELFBILLCHANGE = "wtom_otselfbillchange";
        final String PAGE_WTOM_OTBILLCHANGE = "wtom_otbillchange";
        SLEFOTHERFORMMAP.put("wtpm_supsignself","wtpm_supsignpc");
        SLEFOTHERFORMMAP.put("wtam_busitripselfbill","wtam_busitripbill");
        SLEFOTHERFORMMAP.put("wtam_busiselfbillchange","wtam_busibillchange");
        SLEFOTHERFORMMAP.put("wtam_busibillchange","wtam_busibillchange");
        SLEFOTHERFORMMAP.put("wtom_otbillself","wtom_overtimeapplybill");
        SLEFOTHERFORMMAP.put(PAGE_WTOM_OTSELFBILLCHANGE,"wtom_overtimeapplybill");
        SLEFOTHERFORMMAP.put(PAGE_WTOM_OTBILLCHANGE,"wtom_overtimeapplybill");
        SLEFOTHERFORMMAP.put("wtabm_vaapplyself","wtabm_vaapply");
        SLEFOTHERFORMMAP.put("wtabm_vaupdateself","wtabm_vaapply");
        SLEFOTHERFORMMAP.put("wtabm_vaupdate","wtabm_vaapply");
        
        Map<String, String> adMap = Maps.newHashMapWithExpectedSize(1);
        adMap.put(STR_ZERO_ZERO,"wtpm_supsignself");
        FORMMAP.put("wtpm_supsignpc", adMap);
        Map<String, String> adMapSelf = Maps.newHashMapWithExpectedSize(1);
        adMapSelf.put(STR_ONE_ZERO, "wtpm_supsignpc");
        FORMMAP.put("wtpm_supsignself", adMapSelf);
        Map<String, String> tpMap = Maps.newHashMapWithExpectedSize(3);
        tpMap.put(STR_ZERO_ZERO,"wtam_busitripselfbill");
        tpMap.put(STR_ZERO_ONE,"wtam_busiselfbillchange");
        tpMap.put(STR_ELEVEN,"wtam_busibillchange");
        FORMMAP.put("wtam_busitripbill", tpMap);
        Map<String, String> tpMapSelf = Maps.newHashMapWithExpectedSize(3);
        tpMapSelf.put(STR_ONE_ZERO, "wtam_busitripbill");
        tpMapSelf.put(STR_ZERO_ONE,"wtam_busiselfbillchange");
        tpMapSelf.put(STR_ELEVEN,"wtam_busibillchange");
        FORMMAP.put("wtam_busitripselfbill", tpMapSelf);

        Map<String, String> otMap = Maps.newHashMapWithExpectedSize(3);
        otMap.put(STR_ZERO_ZERO,"wtom_otbillself");
        otMap.put(STR_ZERO_ONE,PAGE_WTOM_OTSELFBILLCHANGE);
        otMap.put(STR_ELEVEN,PAGE_WTOM_OTBILLCHANGE);
        FORMMAP.put("wtom_overtimeapplybill", otMap);
        Map<String, String> otMapSelf = Maps.newHashMapWithExpectedSize(3);
        otMapSelf.put(STR_ONE_ZERO, "wtom_overtimeapplybill");
        otMapSelf.put(STR_ZERO_ONE,PAGE_WTOM_OTSELFBILLCHANGE);
        otMapSelf.put(STR_ELEVEN,PAGE_WTOM_OTBILLCHANGE);
        FORMMAP.put( "wtom_otbillself",otMapSelf);
        Map<String, String> vaMap = Maps.newHashMapWithExpectedSize(3);
        vaMap.put(STR_ZERO_ZERO,"wtabm_vaapplyself");
        vaMap.put(STR_ZERO_ONE,"wtabm_vaupdateself");
        vaMap.put(STR_ELEVEN,"wtabm_vaupdate");
        FORMMAP.put("wtabm_vaapply", vaMap);
        Map<String, String> vaMapSelf = Maps.newHashMapWithExpectedSize(3);
        vaMapSelf.put(STR_ONE_ZERO, "wtabm_vaapply");
        vaMapSelf.put(STR_ZERO_ONE,"wtabm_vaupdateself");
        vaMapSelf.put(STR_ELEVEN,"wtabm_vaupdate");
        FORMMAP.put("wtabm_vaapplyself",vaMapSelf);
    }

    /**
     * Asks the person service for the current session's person model and returns its "person"
     * value. Returns null when the response is null, reports failure or has no data, so callers
     * must handle a user without a person.
     */
    public static Long getUserId(){
        Map<String, Object> userInfo = HRPIMServiceImpl.getInstance().getPersonModelId();
        if(userInfo != null && (Boolean)userInfo.get("success") && userInfo.get("data") != null){
            Map<String, Object> userData = (Map<String, Object>)userInfo.get("data");
            return (Long)userData.get("person");
        }
        return null;
    }

    /**
     * Looks up person ids for many user ids in one service call. Users the service returned no
     * data for are left out, and an empty input or a failed call gives an empty map. For example,
     * input {11, 12} with data only for 11 gives a single entry for 11.
     */
    public static Map<Long,Long> getUserIdBatch(Set<Long> userIds){
        if(CollectionUtils.isEmpty(userIds)){
            return Collections.emptyMap();
        }

        Map<Long,Long> result = Maps.newHashMapWithExpectedSize(userIds.size());

        List<Long> userIdList = Lists.newArrayList(userIds);

        Map<String, Object> userInfo = HRPIMServiceImpl.getInstance().queryPersonInfoByUserIds(userIdList);
        if(userInfo != null && (Boolean)userInfo.get("success") && userInfo.get("data") != null){
            Map<Long, Object> userData = (Map<Long, Object>)userInfo.get("data");
            for (Long userId : userIds) {
                HashMap data = (HashMap) userData.get(userId);
                if(data != null){
                    result.put(userId, (Long)data.get("person"));
                }
            }
        }

        return result;
    }

    /**
     * Caches the current user's person id in the page cache under "userId" as a decimal string, so
     * later calls on the same page skip the service call. A null person is not cached, so every
     * call repeats the lookup until a person is found.
     */
    public static Long getUserId(IPageCache pageCache){
        String userIdStr = pageCache.get("userId");
        if(HRStringUtils.isNotEmpty(userIdStr)){
            return Long.parseLong(userIdStr);
        }else {
            Long userId = getUserId();
            if (userId != null) {
                pageCache.put("userId", userId.toString());
            }
            return userId;
        }
    }

    /**
     * Returns the ids of the person's current attendance files. No application, form or permission
     * field is passed to the query.
     */
    @Deprecated
    public static List<Long> getAttFileBoIdByAttPersonId(Long attPersonId){
        AttFileQueryParam attFileQueryParam = new AttFileQueryParam();
        attFileQueryParam.setProperties(AttFileQueryParam.baseProperties);
        attFileQueryParam.setAttPersonId(attPersonId);
        attFileQueryParam.setAttStatus(null);
        attFileQueryParam.setBeCurrent(Boolean.TRUE);

        List<DynamicObject> dynamicObjects = AttFileQueryServiceImpl.getInstance().queryAttFiles(attFileQueryParam);
        return dynamicObjects.stream().map(item-> item.getLong("id")).collect(Collectors.toList());
    }

    /**
     * Same lookup as the deprecated overload, but scoped by application, form and permission field
     * through queryAttFilesByCustomAuth. The general authority check is off and the organisation
     * authority check is on.
     */
    public static List<Long> getAttFileBoIdByAttPersonId(Long attPersonId, String appNumber, String entityNumber, String propKey){
        AttFileF7QueryParam attFileQueryParam = new AttFileF7QueryParam();
        attFileQueryParam.setProperties(AttFileQueryParam.baseProperties);
        attFileQueryParam.setAttPersonId(attPersonId);
        attFileQueryParam.setAttStatus(null);
        attFileQueryParam.setBeCurrent(Boolean.TRUE);
        attFileQueryParam.setAuthCheck(Boolean.FALSE);
        attFileQueryParam.setAppId(appNumber);
        attFileQueryParam.setFormId(entityNumber);
        attFileQueryParam.setPermField(propKey);
        attFileQueryParam.setOrgAuthCheck(true);


        List<DynamicObject> dynamicObjects = AttFileQueryServiceImpl.getInstance().queryAttFilesByCustomAuth(attFileQueryParam);
        return dynamicObjects.stream().map(item-> item.getLong("id")).collect(Collectors.toList());
    }


    /**
     * Fills the bill's person panel from the file version selected in attfilebasef7. The panel is
     * hidden first and shown at the end only when a direct superior or a department head is found.
     * A missing file, an empty file query, or a person with neither therefore leaves it hidden.
     * The method also writes personid into the model, and org when applytyperadio is "0".
     */
    public static void setPersonInfo(IFormView view) {
        IDataModel model = view.getModel();
        DynamicObject dataEntity = model.getDataEntity();
        DynamicObject attfile = dataEntity.getDynamicObject("attfilebasef7");
        if (attfile == null) {
            view.setVisible(false, "personinfo");
        } else {
            view.setVisible(false, "personinfo");

            StopWatch stopWatch = StopWatch.createStarted();
            DynamicObject dynamicObject = AttFileQueryServiceImpl.getInstance().queryOneAttFile("", attfile.getPkValue());
            stopWatch.stop();
            LOG.info("BillUnifyService.setPersonInfo query attfile end,begin init AttFileInfo,times:{}",stopWatch.getTime());

            if(dynamicObject == null){
                return;
            }
            stopWatch = StopWatch.createStarted();
            Map<Long, AttPerson> attPersons = WTCAttFileService.getAttPersons(Lists.newArrayList(dynamicObject));

            AttFileInfo attFileAuth = new AttFileInfo();
            attFileAuth.setAssign(WTCAttFileService.getAssign(dynamicObject));
            attFileAuth.setAttFile(WTCAttFileService.getAttFile(dynamicObject));
            attFileAuth.setAttPerson(attPersons.get(dynamicObject.getLong("id")));
            stopWatch.stop();
            LOG.info("BillUnifyService.setPersonInfo query attfile end,times:{}", stopWatch.getTime());
            AttPerson attPerson = attFileAuth.getAttPerson();
            Assign assign = attFileAuth.getAssign();
            //头像URL
            String name = attPerson.getName();
            String headsculpture = attFileAuth.getAttPerson().getHeadsculpture();

            String number = attPerson.getNumber();
            String gender = attPerson.getGenderName();
            AttFileAuthBase org1 = attFileAuth.getAttFile().getOrg();
            // Only bills with applytyperadio "0" take their org from the file's organisation;
            // other bills keep their current org.
            if("0".equals(dataEntity.getString("applytyperadio"))){
                model.setValue("org", org1.getBoid());
            }
            String orgName = org1.getName();
            AttFileAuthBase laborRelType = attPerson.getLaborRelType();
            String laborreltype = laborRelType.getName();
            long id = attPerson.getBoid();
            model.setValue("personid", id);
            //组织
            String adminOrg = "-";
            //岗位
            String post = "-";
            if (assign != null) {
                AttFileAuthBase position = assign.getPosition();
                AttFileAuthBase job = assign.getJob();
                adminOrg = assign.getAdminOrg().getName();
                post = position != null ? position.getName() : (job != null ? job.getName() : "");
            }

            Image imgHead = (Image)view.getControl("imahead");

            // An empty head picture, or the built-in default path, shows the default image; any
            // other stored path is turned into a full URL. The superior and department-head code
            // below repeats the same rule.
            if (HRStringUtils.isEmpty(headsculpture) || headsculpture.equals("/images/pc/emotion/default_person_82_82.png")) {
                imgHead.setUrl("/images/pc/emotion/default_person_82_82.png");
            } else {
                imgHead.setUrl(HRImageUrlUtil.getImageFullUrl(headsculpture));
            }
            setPersonLabInfo(name, number, gender, orgName, laborreltype, post, adminOrg, view);
            //取上级
            Long depId = dynamicObject.getLong("depemp.id");
            Long adminOrgId = dynamicObject.getLong("empposorgrel.adminorg.id");
            // setMainChange runs even when a superior is found, so its cache entry is refreshed.
            // Because it runs first, a found superior's flexpanelap121 visibility setting is the
            // one that remains.
            boolean haveDepCharge = setMainChange(adminOrgId, view);
            boolean haveSuperior = setSuperiorInfo(depId,view);
            // A found superior wins over a department head: flexsuperior shows and depchargeap
            // hides. The department-head panel shows only when there is no superior. With neither,
            // both toggles are left as they were and the outer panel stays hidden.
            if (haveSuperior) {
                view.setVisible(Boolean.TRUE, new String[]{"flexsuperior"});
                view.setVisible(Boolean.FALSE, new String[]{"depchargeap"});
            } else if(haveDepCharge) {
                view.setVisible(Boolean.FALSE, new String[]{"flexsuperior"});
                view.setVisible(Boolean.TRUE, new String[]{"depchargeap"});
            }
            view.setVisible(haveSuperior || haveDepCharge, new String[]{"personinfo"});
        }
    }

    /**
     * Shows the first department head of the admin organisation in depname and depimg.
     * flexpanelap121 is visible only with two or more heads, and the full list goes into the page
     * cache. With no head, the showdepInfo cache entry is removed so data cached for an earlier
     * file does not remain. Returns whether a head was found.
     */
    private static boolean setMainChange(Long adminOrgId, IFormView view){
        boolean haveDepCharge = true;
        StopWatch stopWatch = StopWatch.createStarted();
        List<Map<String, Object>> depChargeInfoList = HRPIMServiceImpl.getInstance().getMainChargeByOrg(Lists.newArrayList(adminOrgId));
        stopWatch.stop();
        LOG.info("BillUnifyService.setPersonInfo setMainChange end,times:{}", stopWatch.getTime());

        if (depChargeInfoList == null) {
            haveDepCharge = false;
        } else {
            // Nameless entries are dropped before anything is counted, so an entry that has only a
            // picture is never shown or cached.
            depChargeInfoList = depChargeInfoList.stream().filter(item -> HRStringUtils.isNotEmpty(item.get("name"))).collect(Collectors.toList());
            if(CollectionUtils.isEmpty(depChargeInfoList)){
                haveDepCharge = false;
            }
        }
        if(haveDepCharge){
            Map<String, Object> depChargeMap = depChargeInfoList.get(0);
            String depChargeName = (String)depChargeMap.get("name");
            String headPic = (String) depChargeMap.get("headsculpture");
            headPic = HRStringUtils.isEmpty(headPic) ? "/images/pc/emotion/default_person_82_82.png" : ("/images/pc/emotion/default_person_82_82.png".equals(headPic) ? headPic : HRImageUrlUtil.getImageFullUrl(headPic));
            Label depChargeNameLbl = (Label)view.getControl("depname");
            Image depChargeHeadPic = (Image)view.getControl("depimg");
            LOG.info("BillUnifyService.setMainChange depChargeNameLbl:{},depChargeHeadPic:{}", depChargeNameLbl);
            depChargeNameLbl.setText(depChargeName);
            if (!HRStringUtils.isEmpty(headPic)) {
                depChargeHeadPic.setUrl(headPic);
            }

            view.setVisible(depChargeInfoList.size()>1, new String[]{"flexpanelap121"});
            setMainChangeCache(depChargeInfoList, view);
        }else{
            view.getPageCache().remove("showdepInfo");
        }
        return haveDepCharge;
    }

    /**
     * Serialises every head into the page cache under showdepInfo as JSON shaped {titleInfo,
     * detailInfo:[{headsculpture, name}]}. The title is localised, and each picture goes through
     * the same default-image rule.
     */
    private static void setMainChangeCache(List<Map<String, Object>> depChargeInfoList, IFormView view) {

        List<JSONObject> infoList = new ArrayList<>(16);
        for (Map<String, Object> chargeInfoMap : depChargeInfoList) {
            String nameText = (String)chargeInfoMap.get("name");
            String headPic = (String)chargeInfoMap.get("headsculpture");
            headPic = HRStringUtils.isEmpty(headPic) ? "/images/pc/emotion/default_person_82_82.png" : ("/images/pc/emotion/default_person_82_82.png".equals(headPic) ? headPic : HRImageUrlUtil.getImageFullUrl(headPic));
            JSONObject infoObject = new JSONObject();
            infoObject.put("headsculpture", headPic);
            infoObject.put("name", nameText);
            infoList.add(infoObject);
        }
        JSONObject superObject = new JSONObject();
        String title = ResManager.loadKDString("部门负责人", "BillUnifyService_1", "wtc-wtbs-business", new Object[0]);
        superObject.put("titleInfo", title);
        superObject.put("detailInfo", infoList);
        view.getPageCache().put("showdepInfo", JSON.toJSONString(superObject));
    }

    /**
     * Writes the person's details into the panel labels. The labor relation label is hidden when
     * its text is empty and shown otherwise; the other labels are always set, even to empty text.
     */
    private static void setPersonLabInfo(String name, String number,String gender, String orgName, String laborreltype, String post, String adminOrg, IFormView view) {
        Label labelPersonaName = (Label)view.getControl("labname");
        Label labNumber = (Label)view.getControl("labnumber");
        Label labLaborRelType = (Label)view.getControl("labborreltype");
        Label labPost = (Label)view.getControl("labpost");
        Label labAdminOrg = (Label)view.getControl("labadminorg");
        Label labOrg = (Label)view.getControl("lab_org");

        labLaborRelType.setText(laborreltype);
        if(HRStringUtils.isEmpty(laborreltype)){
            view.setVisible(Boolean.FALSE, new String[]{"labborreltype"});
        } else {
            view.setVisible(Boolean.TRUE, new String[]{"labborreltype"});
        }
        labelPersonaName.setText(name);
        labNumber.setText(number);
        labPost.setText(post);
        labAdminOrg.setText(adminOrg);
        labOrg.setText(orgName);
        Label sex = (Label)view.getControl("sex");
        sex.setText(gender);
    }

    /**
     * Works like setMainChange, but for the direct superiors of the given depemp id. It reads the
     * "superior.name" and "superior.headsculpture" keys and fills lableader1 and imaleader1. An
     * empty result map, no list for this id, or only nameless entries all mean no superior, and
     * then showSuperInfo is removed from the page cache.
     */
    private static boolean setSuperiorInfo(long depId, IFormView view) {
        boolean haveSuperior = true;

        StopWatch stopWatch = StopWatch.createStarted();
        Map<Long, List<Map<String, Object>>> dirSuperInfoMap = HRPIMServiceImpl.getInstance().getDirectSuperiorByDepempId(Lists.newArrayList(depId));
        stopWatch.stop();
        LOG.info("BillUnifyService.setPersonInfo setSuperiorInfo end,times:{}", stopWatch.getTime());

        if (CollectionUtils.isEmpty(dirSuperInfoMap)) {
            haveSuperior = false;
        }
        List<Map<String, Object>> dirSuperInfoList = dirSuperInfoMap == null ? null : dirSuperInfoMap.get(depId);
        if (dirSuperInfoList == null) {
            haveSuperior = false;
        } else {
            dirSuperInfoList = dirSuperInfoList.stream().filter(item -> HRStringUtils.isNotEmpty(item.get("superior.name"))).collect(Collectors.toList());
            if(CollectionUtils.isEmpty(dirSuperInfoList)){
                haveSuperior = false;
            }
        }
        if(haveSuperior){
            Map<String, Object> dirSuperInfo = dirSuperInfoList.get(0);
            String superiorName1 = (String) dirSuperInfo.get("superior.name");
            LOG.info("BillUnifyService.setSuperiorInfo superiorName1:{}", superiorName1);
            String headPic = (String) dirSuperInfo.get("superior.headsculpture");
            headPic = HRStringUtils.isEmpty(headPic) ? "/images/pc/emotion/default_person_82_82.png" : ("/images/pc/emotion/default_person_82_82.png".equals(headPic) ? headPic : HRImageUrlUtil.getImageFullUrl(headPic));
            Label labelSuperior = (Label)view.getControl("lableader1");
            Image labelSuperiorHeadImage = (Image)view.getControl("imaleader1");

            labelSuperior.setText(superiorName1);
            if (!HRStringUtils.isEmpty(headPic)) {
                labelSuperiorHeadImage.setUrl(headPic);
            }

            view.setVisible(dirSuperInfoList.size()>1, new String[]{"flexpanelap121"});

            setDirSuperiorCache(dirSuperInfoList, view);

        }else {
            view.getPageCache().remove("showSuperInfo");
        }

        return haveSuperior;

    }

    /**
     * Writes the superiors to the page cache under showSuperInfo in the same JSON shape as
     * showdepInfo. Nameless entries are skipped, and nothing is written when none remain.
     */
    private static void setDirSuperiorCache(List<Map<String, Object>> dirSuperInfoList, IFormView view) {

        List<JSONObject> infoList = new ArrayList<>(16);
        for (Map<String, Object> supMap : dirSuperInfoList) {
            String nameText = (String) supMap.get("superior.name");
            if (HRStringUtils.isEmpty(nameText)){
                continue;
            }
            String headPic = (String) supMap.get("superior.headsculpture");
            headPic = HRStringUtils.isEmpty(headPic) ? "/images/pc/emotion/default_person_82_82.png" : ("/images/pc/emotion/default_person_82_82.png".equals(headPic) ? headPic : HRImageUrlUtil.getImageFullUrl(headPic));
            JSONObject infoObject = new JSONObject();
            infoObject.put("headsculpture", headPic);
            infoObject.put("name", nameText);
            infoList.add(infoObject);
        }

        if (!CollectionUtils.isEmpty(infoList)) {
            JSONObject superObject = new JSONObject();
            String title = ResManager.loadKDString("直接上级", "BillUnifyService_0", "wtc-wtbs-business", new Object[0]);
            superObject.put("titleInfo", title);
            superObject.put("detailInfo", infoList);
            view.getPageCache().put("showSuperInfo", JSON.toJSONString(superObject));
        }

    }

    /**
     * Passes null application, form and permission field to the scoped overload.
     */
    @Deprecated
    public static List<Long> getCurrUserAttFileTop1Ver(Long attPersonId) {
        return getCurrUserAttFileTop1Ver(attPersonId, null, null,null);
    }

    /**
     * Picks one attendance file for the person with getAttFileBoId and fetches its newest
     * permitted version. With one distinct file, the result is just that version's id. With
     * several, it is the boid of every distinct file followed by the version id: boids [5, 7] and
     * version 70 give [5, 7, 70]. No files, or no permitted version, gives an empty list.
     */
    public static List<Long> getCurrUserAttFileTop1Ver(Long attPersonId, String appNumber, String entityNumber,String propKey) {
        List<DynamicObject> attFiles = getAttFileByPerson(attPersonId, appNumber, entityNumber,propKey);
        LOG.info("getCurrUserAttFileTop1Ver.attFiles size:{}", attFiles.size());
        if (!CollectionUtils.isEmpty(attFiles)) {
            long boId = getAttFileBoId(attFiles);
            LOG.info("getCurrUserAttFileTop1Ver.attFiles boId:{}", boId);
            List<DynamicObject> dynamicObjects = getAttFileVersionByBoId(boId, appNumber, entityNumber,propKey);
            // idList holds one boid per distinct file, because getAttFileByPerson already removed
            // repeated boids.
            List<Long> idList = attFiles.stream().map(item -> item.getLong("boid")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(dynamicObjects)) {
                return new ArrayList<>(0);
            }
            Long attfile = dynamicObjects.get(0).getLong("id");
            if (idList.size() > 1) {
                idList.add(attfile);
                return idList;
            }
            return Lists.newArrayList(attfile);
        }
        return new ArrayList<>(0);
    }

    /**
     * Chooses a boid in three steps. First, the first file whose startdate-to-enddate range covers
     * now and whose data status is "1" or "2". Otherwise, the first file with such a status.
     * Otherwise, the first file. The list must not be empty because the last step reads element 0;
     * callers check this first.
     */
    private static Long getAttFileBoId(List<DynamicObject> attFiles) {
        long boId ;
        Date nowDate = new Date();
        Optional<DynamicObject> first = attFiles.stream()
                .filter(item -> item.getDate("startdate").compareTo(nowDate) <= 0
                             && item.getDate("enddate").compareTo(nowDate) >= 0
                             && ATTFILESTATUSLIST.contains(item.getString("datastatus")))
                .findFirst();

        if (first.isPresent()) {
            boId = first.get().getLong("boid");
        } else {
            Optional<DynamicObject> any = attFiles.stream()
                    .filter(item -> ATTFILESTATUSLIST.contains(item.getString("datastatus")))
                    .findFirst();
            boId = any.map(dynamicObject -> dynamicObject.getLong("boid")).orElseGet(() -> attFiles.get(0).getLong("boid"));
        }
        return boId;
    }

    /**
     * A null or zero person id stands for the current user's person, which may itself be null.
     */
    private static Long personOrCurrentUser(Long attPersonId) {
        return attPersonId == null || attPersonId.intValue() == 0 ? getUserId() : attPersonId;
    }

    /**
     * Queries all of the person's attendance files, not only current ones, scoped by application,
     * form and permission field. It then keeps the first row for each boid: Set.add returns false
     * for a boid already seen, so rows with boids [5, 5, 7] reduce to the first 5 and the 7.
     */
    private static List<DynamicObject> getAttFileByPerson(Long attPersonId, String appNumber, String entityNumber,String propKey) {
        attPersonId = personOrCurrentUser(attPersonId);
        AttFileF7QueryParam attFileQueryParam = new AttFileF7QueryParam();
        attFileQueryParam.setProperties("id,boid,startdate,enddate,bsed,bsled,datastatus");
        attFileQueryParam.setAttPersonId(attPersonId);
        attFileQueryParam.setBeCurrent(Boolean.FALSE);
        attFileQueryParam.setAuthCheck(Boolean.FALSE);
        attFileQueryParam.setAttStatus(null);
        attFileQueryParam.setAppId(appNumber);
        attFileQueryParam.setFormId(entityNumber);
        attFileQueryParam.setPermField(propKey);
        attFileQueryParam.setOrgAuthCheck(true);
        // Only history statuses "1" and "2" are fetched, the same statuses getAttFileBoId and
        // initAttFileByDate prefer.
        attFileQueryParam.setHisStatus(Sets.newHashSet(ATTFILESTATUSLIST));
        List<DynamicObject> dynamicObjects = AttFileQueryServiceImpl.getInstance().queryAttFilesByCustomAuth(attFileQueryParam);
        Set<Long> boidSet = Sets.newHashSetWithExpectedSize(dynamicObjects.size());
        return dynamicObjects.stream().filter(item-> boidSet.add(item.getLong("boid"))).collect(Collectors.toList());
    }

    /**
     * Queries the versions of the file with this boid under both authority checks, sorted by bsed
     * in descending order.
     */
    private static List<DynamicObject> getAttFileVersionByBoId(Long boId,String appNumber, String entityNumber,String propKey) {
        AttFileF7QueryParam attFileQueryParam = new AttFileF7QueryParam();
        attFileQueryParam.setProperties("id,boid");
        attFileQueryParam.setBeCurrent(Boolean.FALSE);
        attFileQueryParam.setAuthCheck(Boolean.TRUE);
        attFileQueryParam.setOrgAuthCheck(Boolean.TRUE);
        attFileQueryParam.setAttStatus(null);
        attFileQueryParam.setAppId(appNumber);
        attFileQueryParam.setFormId(entityNumber);
        attFileQueryParam.setPermField(propKey);
        attFileQueryParam.setBoId(boId);
        attFileQueryParam.setOrderBy("bsed desc");
        // Fetches one page of size 1 with permission checks on, newest version first, so the
        // result is at most the file's newest version.
        Page<DynamicObject> dynamicObjectPage = AttFileQueryServiceImpl.getInstance().queryAttFileF7WithPerm(attFileQueryParam, 0, 1);
        return dynamicObjectPage.getListRecords();
    }

    /**
     * Clears the business-changed flag of personid, attfile and billno, so edits to these fields
     * alone are not reported as business changes when the form closes. attfilebasef7 is added only
     * when the page cache counter attfilebasef7_changecount is "0". For a reference property, the
     * matching "_id" property is cleared too. Properties the entity lacks are skipped.
     */
    public static void handleBeforeClose(IFormView view) {
        List<String> propList = Lists.newArrayList("personid", "attfile", "billno");
        String changeCount = view.getPageCache().get("attfilebasef7_changecount");
        if ("0".equals(changeCount)){
            propList.add("attfilebasef7");
        }
        DynamicObject dataEntity = view.getModel().getDataEntity();
        IDataEntityType dataEntityType = dataEntity.getDataEntityType();
        DataEntityPropertyCollection properties = dataEntityType.getProperties();
        DataEntityState dataEntityState = dataEntity.getDataEntityState();
        String idSuffix = "_id";
        for (String prop : propList) {
            IDataEntityProperty iDataEntityProperty = properties.get(prop);
            if (iDataEntityProperty != null) {
                if (iDataEntityProperty instanceof DynamicComplexProperty) {
                    IDataEntityProperty  iDataEntityPropertyId=properties.get(prop+idSuffix);
                    if(iDataEntityPropertyId != null)
                        dataEntityState.setBizChanged(iDataEntityPropertyId.getOrdinal(), false);
                }
                dataEntityState.setBizChanged(iDataEntityProperty.getOrdinal(), false);
            }
        }
    }

    /**
     * Selects the file whose range covers recordDate and loads its newest permitted version. A new
     * bill (not loaded from the database) gets personid, attfilebasef7 and attfile written into
     * the model; a saved bill keeps its stored values. Returns the number of distinct files when a
     * version is found, otherwise 0 with a tip naming recordDate formatted as yyyy-MM-dd.
     */
    public static int initAttFileByDate(IFormView view, Long attPerson, String appNumber, String formId,String propKey,Date recordDate) {
        Long personId = personOrCurrentUser(attPerson);
        List<DynamicObject> attFiles = getAttFileByPerson(personId, appNumber, formId,propKey);
        // Picks the first file whose date range covers recordDate and whose status is "1" or "2".
        // Unlike getAttFileBoId, there is no fallback to another file.
        Optional<DynamicObject> first = attFiles.stream()
                .filter(item -> item.getDate("startdate").compareTo(recordDate) <= 0
                        && item.getDate("enddate").compareTo(recordDate) >= 0
                        && ATTFILESTATUSLIST.contains(item.getString("datastatus")))
                .findFirst();
        String errorTip = ResManager.loadKDString("您没有{0}下的档案权限，无法申请。",
                "BillUnifyService_3", "wtc-wtbs-business", new Object[0]);
        errorTip = MessageFormat.format(errorTip, WTCDateUtils.date2Str(recordDate,"yyyy-MM-dd"));
        int boCount = 0;

        if(first.isPresent()){
            DynamicObject dynamicObject = first.get();
            long boId = dynamicObject.getLong("boid");
            List<DynamicObject> attFileVersions = getAttFileVersionByBoId(boId, appNumber, formId, propKey);
            if (!CollectionUtils.isEmpty(attFileVersions)) {
                IDataModel model = view.getModel();
                boolean fromDatabase = model.getDataEntity().getDataEntityState().getFromDatabase();
                if(!fromDatabase){
                    model.setValue("personid", personId);
                    model.setValue("attfilebasef7",attFileVersions.get(0).getLong("id"));
                    model.setValue("attfile",boId);
                }
                boCount = attFiles.size();
            } else {
                view.showTipNotification(errorTip);
            }
        }else {
            view.showTipNotification(errorTip);
        }
        // lab_changeperson is shown whenever the person has more than one distinct file, even if
        // no version was found. This method never hides it.
        if (!CollectionUtils.isEmpty(attFiles) && attFiles.size() > 1) {
            view.setVisible(Boolean.TRUE, "lab_changeperson");
        }

        return boCount;
        }

    /**
     * Same as initAttFileByDate, but chooses the file with getAttFileBoId relative to now, so any
     * existing file yields a choice. No file at all shows a tip. A file without a permitted
     * version returns 0 with no tip.
     */
    public static int initAttFileTopVersion(IFormView view, Long attPerson, String appNumber, String formId,String propKey) {
        Long personId = personOrCurrentUser(attPerson);
        List<DynamicObject> attFiles = getAttFileByPerson(personId, appNumber, formId,propKey);
        int boCount = 0;
        if(!CollectionUtils.isEmpty(attFiles)){
            Long boId = getAttFileBoId(attFiles);
            List<DynamicObject> attFileVersions = getAttFileVersionByBoId(boId, appNumber, formId, propKey);
            if (!CollectionUtils.isEmpty(attFileVersions)) {
                IDataModel model = view.getModel();
                boolean fromDatabase = model.getDataEntity().getDataEntityState().getFromDatabase();
                if(!fromDatabase){
                    model.setValue("personid", personId);
                    model.setValue("attfilebasef7",attFileVersions.get(0).getLong("id"));
                    model.setValue("attfile",boId);
                }
                boCount = attFiles.size();
            }
        }else{
            view.showTipNotification(ResManager.loadKDString("您当前组织下未创建考勤档案，请先创建考勤档案。","WTCApplyTypeSelfList_0",
                    "wtc-wtbs-formplugin", new Object[0]));
        }
        if (!CollectionUtils.isEmpty(attFiles) && attFiles.size() > 1) {
            view.setVisible(Boolean.TRUE, "lab_changeperson");
        }

        return boCount;
    }

    /**
     * @Description 检查是否有列表行为权限
     *
     * @param entityId 实体id
     * @param operationKey 行为标识
     * @param view 表单视图
     * @return 是否有权限及无权限时的提示信息
     */
    public static Tuple<Boolean, String> checkBillRight(String entityId, String operationKey, IFormView view) {

        FormOperate formOperation = (FormOperate) FormMetadataCache.getFormOperation(entityId, operationKey);
        // For a save operation with no permission item of its own, getTargetPermissionId
        // substitutes one, chosen by whether the bill is new.
        String permissionItemId = getTargetPermissionId(entityId, formOperation, view);

        // Returns (true, "") unless the entity is listed in SLEFOTHERFORMMAP and a permission item
        // exists. Otherwise it checks that item for the open bill or the selected list rows, using
        // each bill's id and org as the dimension. On failure, the message names the mapped form's
        // caption and the permission item's name.
        String otherEntityId = SLEFOTHERFORMMAP.get(entityId);
        if (HRStringUtils.isNotEmpty(otherEntityId) && HRStringUtils.isNotEmpty(permissionItemId)) {

            PermissionService permissionService = ServiceFactory.getService(PermissionService.class);
            String bizAppId = view.getFormShowParameter().getCheckRightAppId();
            long userId = RequestContext.get().getCurrUserId();
            List<CheckDimObjParam> checkDimObjParamList;
            // A bill view checks its own data entity. A list reloads the selected rows with only
            // id, org and applytyperadio.
            if (view instanceof BillView) {
                DynamicObject dataEntity = view.getModel().getDataEntity();
                checkDimObjParamList = getCheckDimObjParam(new DynamicObject[]{dataEntity});
            } else {
                ListView listView = (ListView) view;
                ListSelectedRowCollection selectedRows = listView.getSelectedRows();
                Object[] primaryKeyValues = selectedRows.getPrimaryKeyValues();
                QFilter qFilter = new QFilter("id", "in", primaryKeyValues);
                HRBaseServiceHelper serviceHelper = HRBaseServiceHelper.create(entityId);
                DynamicObject[] billDys = serviceHelper.queryOriginalArray("id,org,applytyperadio", qFilter.toArray());
                checkDimObjParamList = getCheckDimObjParam(billDys);
            }
            boolean hasRight = true;
            if (!CollectionUtils.isEmpty(checkDimObjParamList)) {
                List<CheckDimObjParam> checkResultList = permissionService.checkPermissionBatch(userId, bizAppId, entityId, permissionItemId, checkDimObjParamList);
                // The returned list is read as the failed entries: a null list or any entry means
                // at least one bill lacks the right.
                if (checkResultList == null || !checkResultList.isEmpty()) {
                    hasRight = false;
                }
            }


            if (!hasRight) {
                String otherCaption = FormMetadataCache.getFormConfig(otherEntityId).getCaption().toString();

                String permissionName = PermItemHelper.getPermItemNameById(permissionItemId);

                String msg = ResManager.loadKDString("无“{0}”的“{1}”权限，请联系管理员。", "WTCBaseBillPlugin_4", "wtc-wtbs-formplugin", new Object[0]);
                msg = MessageFormat.format(msg, otherCaption, permissionName);
                return new Tuple<>(Boolean.FALSE, msg);
            }
        }
        return new Tuple<>(Boolean.TRUE, "");
    }

    /**
     * Builds one permission dimension per bill that was loaded from the database, holding its id
     * and org id. Unsaved bills are left out, so a new bill gives an empty list; checkBillRight
     * then skips the service call and allows the operation.
     */
    private static List<CheckDimObjParam> getCheckDimObjParam(DynamicObject[] billDys) {
        List<CheckDimObjParam> checkDimObjParamList = new ArrayList<>(1);
        for (DynamicObject dataEntity : billDys) {
            boolean fromDatabase = dataEntity.getDataEntityState().getFromDatabase();
            if (fromDatabase) {
                CheckDimObjParam checkDimObjParam = new CheckDimObjParam();
                long orgId = WTCDynamicObjectUtils.getBaseDataId(dataEntity, "org");
                long billId = dataEntity.getLong("id");
                checkDimObjParam.setId(billId);
                checkDimObjParam.setDimensionOrg(orgId);
                checkDimObjParamList.add(checkDimObjParam);
            }
        }
        return checkDimObjParamList;
    }

    /**
     * Keeps the operation's own permission item. Only for "save" without one does it pick between
     * two fixed item ids: one for a bill not loaded from the database, the other for a loaded
     * bill. Each is used only if the entity lists it among its permission items; otherwise the
     * empty item is returned.
     */
    private static String getTargetPermissionId(String entityId, FormOperate formOperation, IFormView view) {
        String permissionItemId = formOperation.getPermissionItemId();
        String operateKey = formOperation.getOperateKey();
        if (HRStringUtils.isEmpty(permissionItemId) && "save".equals(operateKey)) {
            Set<String> permissionItems = EntityMetadataCache.getPermissionItems(entityId);
            boolean fromDatabase = view.getModel().getDataEntity().getDataEntityState().getFromDatabase();
            if (!fromDatabase) {
                if(permissionItems.contains("47156aff000000ac")){
                    permissionItemId = "47156aff000000ac";
                }
            } else {
                if (permissionItems.contains("4715a0df000000ac")) {
                    permissionItemId = "4715a0df000000ac";
                }
            }
        }
        return permissionItemId;
    }


    /**
     * @Description 列表跳转的时候获取要打开的单据formid
     *
     * @param listView 列表对象
     * @param parameter 跳转单据的shower参数
     * @return 要打开的单据formid
     */
    public static String getBillListOpenFromId(IListView listView, BillShowParameter parameter, int listType) {
        // Opens the bill behind a list row in the form that fits its bill type and returns that
        // form id. For example, a wtom_overtimeapplybill row with applytyperadio "0" and ischange
        // true gives type "01" and opens wtom_otselfbillchange. A missing bill shows an error and
        // returns the unchanged form id without opening anything. Null arguments throw
        // KDBizException.
        if (parameter == null || listView == null) {
            logger.warn("param can no be null");
            throw new KDBizException("param can no be null");
        }
        // listType 1 marks the show parameter so that preOpenForm on the opened bill applies its
        // creator rule.
        if(listType == 1){
            parameter.setCustomParam("billopenfrom", "1");
        }
        String formId = parameter.getFormId();
        HRBaseServiceHelper serviceHelper = HRBaseServiceHelper.create(formId);
        DynamicObject emptyDy = serviceHelper.generateEmptyDynamicObject();
        String prop = QUERYPROP;
        boolean haveChangeBill = emptyDy.containsProperty("ischange");
        if (haveChangeBill) {
            prop = WTCStringUtils.joinOnComma(QUERYPROP, "ischange");
        }
        DynamicObject dynamicObject = serviceHelper.queryOriginalOne(prop, parameter.getPkId());
        if (dynamicObject == null) {
            String msg = ResManager.loadKDString("你要读取的数据在系统中不存在，可能已经被删除。", "BillUnifyService_12", "wtc-wtbs-business", new Object[0]);
            listView.showErrorNotification(msg);
            return parameter.getFormId();
        } else {
            // billstatus and creator travel as custom parameters for preOpenForm; creator is the
            // user id as a decimal string.
            parameter.setCustomParam("billstatus", dynamicObject.getString("billstatus"));
            parameter.setCustomParam("creator", String.valueOf(dynamicObject.getLong("creator")));
        }
        boolean isChangeBill = haveChangeBill && dynamicObject.getBoolean("ischange");
        String changeBill = isChangeBill ? "1" : "0";
        String selfBill = dynamicObject.getString("applytyperadio");
        String billType = selfBill + changeBill;

       logger.info("BillUnifyService_getBillListOpenFromId formId:{},changeBill:{},selfBill:{},billType:{}",
               formId,changeBill,selfBill,billType);

        Map<String, String> billTypeMap = FORMMAP_UNMODIFY.get(formId);
        List<String> unModifyStatus = Lists.newArrayList("A","G");
        if (!CollectionUtils.isEmpty(billTypeMap)) {
            String toForm = billTypeMap.get(billType);
            logger.info("BillUnifyService_getBillListOpenFromId toForm:{}",toForm);
            if(HRStringUtils.isNotEmpty(toForm)){
                parameter.setFormId(toForm);
                // These rules run only when a target form was found. With listType 1, an
                // applytyperadio "0" bill in status A or G opens read-only unless the current
                // user's person is the bill's personid; a user without a person always gets
                // read-only. Any other listType opens applytyperadio "1" bills read-only and marks
                // them as having the right, both on the parameter and as wtcbill_hasright.
                if(listType == 1){
                    String billStatus = dynamicObject.getString("billstatus");
                    if("0".equals(selfBill) && unModifyStatus.contains(billStatus)){
                        Long userId = getUserId();
                        long attPerson = dynamicObject.getLong("personid");
                        if (userId == null || attPerson != userId) {
                            parameter.setBillStatus(BillOperationStatus.VIEW);
                            parameter.setStatus(OperationStatus.VIEW);
                        }
                    }
                } else {
                    if ("1".equals(selfBill)) {
                        parameter.setBillStatus(BillOperationStatus.VIEW);
                        parameter.setStatus(OperationStatus.VIEW);
                        parameter.setHasRight(Boolean.TRUE);
                        parameter.setCustomParam("wtcbill_hasright", "1");
                    }
                }
            }
        }
        parameter.setCustomParam("BILL_FORM_ID", listView.getBillFormId());
        long id = dynamicObject.getLong("id");
        // The page id joins the list page id and the bill id, so one bill opened from one list
        // always gets the same page id.
        String pageId = listView.getPageId() + "_" + id;
        parameter.setPageId(pageId);
        listView.showForm(parameter);
        return parameter.getFormId();
    }

    /**
     * Takes the entity id, operation key and option from the operation event and delegates to the
     * full overload.
     */
    public static Tuple<Boolean, OperationResult> opTargetBillForm(BeforeDoOperationEventArgs args, IListView listView, DynamicObject[] billDys) {
        FormOperate operate = (FormOperate)args.getSource();
        String opKey = operate.getOperateKey();
        String entityId = operate.getEntityId();

        return opTargetBillForm(entityId,opKey,operate.getOption(),listView,billDys);
    }

    /**
     * @Description 自主-变更列表通用操作(提交、撤销、查看流程)
     *
     * @param entityId   实体id
     * @param opKey      操作标识
     * @param operateOption  操作参数
     * @param listView   列表视图
     * @param billDys   单据数据
     * @return 是否已处理及操作结果
     */
    public static Tuple<Boolean, OperationResult> opTargetBillForm(String entityId, String opKey, OperateOption operateOption, IListView listView, DynamicObject[] billDys) {
        // Returns (false, result) when the caller should run the operation itself, and (true,
        // result) when the operation was handled here or refused. Only submit, unsubmit and
        // viewflowchart are handled. Any other key returns false at once with a success result.
        List<String>  handleOps = Lists.newArrayList("submit","unsubmit","viewflowchart");
       logger.info("BillUnifyService_opTargetBillForm entityId:{},opKey:{}",entityId,opKey);
        if(!handleOps.contains(opKey)){
            // 变更、修改操作未指定来源校验时，标记为不校验单据来源
            OperationResult operationResult = initOperationResult("", true, ErrorLevel.Info);
            if(StringUtils.equalsAny(opKey, "change","update") && !operateOption.containsVariable("VERIFY_BILL_SOURCE_OP")){
                operateOption.setVariableValue("VERIFY_BILL_SOURCE_OP", "VERIFY_BILL_SOURCE_OP_FALSE");
            }
            return new Tuple<>(Boolean.FALSE,operationResult);
        }
        // Selection rules: nothing selected, or more than one row for viewflowchart, returns a
        // warning marked as handled.
        ListSelectedRowCollection selectedRows = listView.getSelectedRows();
        if(CollectionUtils.isEmpty(selectedRows)){
            String msg = ResManager.loadKDString("请选择要执行的数据。", "BillUnifyService_4", "wtc-wtbs-business", new Object[0]);
            OperationResult operationResult = initOperationResult(msg, false, ErrorLevel.Warning);
            return new Tuple<>(Boolean.TRUE,operationResult);
        } else if ("viewflowchart".equals(opKey) && selectedRows.size() > 1 ) {
            String msg = ResManager.loadKDString("请选择一行数据。", "BillUnifyService_10", "wtc-wtbs-business", new Object[0]);
            OperationResult operationResult = initOperationResult(msg, false, ErrorLevel.Warning);
            return new Tuple<>(Boolean.TRUE,operationResult);
        }
        if(billDys == null){
            billDys = getBillDys(listView, entityId);
        }
        // Once the mixing check passes, the target form comes from FORMMAP using the first type
        // the set yields. If there is no target, or it equals the current entity, false is
        // returned so the list runs the operation normally. For example, "01" rows on
        // wtabm_vaapply are routed to wtabm_vaupdateself.
        Set<String> billTypes = getBillTypes(billDys);
        OperationResult operationResult = checkIsMixBill(billTypes, entityId, opKey);
        if(operationResult.isSuccess()){
            Map<String, String> formMap = FORMMAP_UNMODIFY.get(entityId);
            String targetEntityId = "";
            if(!CollectionUtils.isEmpty(formMap)) {
                targetEntityId = formMap.get(Lists.newArrayList(billTypes).get(0));
            }
            if(HRStringUtils.isEmpty(targetEntityId) || targetEntityId.equals(entityId)){
                operationResult = initOperationResult("", true, ErrorLevel.Info);
                return new Tuple<>(Boolean.FALSE, operationResult);
            }
            // viewflowchart opens the flow chart of the first bill's id under the target entity.
            // submit and unsubmit reload the selected rows as objects of the target entity and run
            // the operation there.
            initOperateOption(operateOption, listView);
            if("viewflowchart".equals(opKey)){
                Object billId = billDys[0].get("id");
                WorkflowServiceHelper.viewFlowchartWithEntityNumber(listView.getPageId(), targetEntityId, billId);
                operationResult = initOperationResult("", true, ErrorLevel.Info);
            } else {
                billDys = getBillDys(listView, targetEntityId);
                operationResult = OperationServiceHelper.executeOperate(opKey,targetEntityId, billDys,operateOption);
            }
        }
        return new Tuple<>(Boolean.TRUE,operationResult);
    }

    /**
     * @Description 通用校验提交和撤销操作选中的数据里同时包含主单和变更单，以及两种申请类型
     *
     * @param billTypes 多个单据类型
     * @param entityId  实体id
     * @param opKey     操作标识
     * @return kd.bos.entity.operate.result.OperationResult
     */

    public static OperationResult checkIsMixBill(Set<String> billTypes, String entityId, String opKey) {
        // Checks only submit and unsubmit; any other key succeeds. Change types ("01", "11") may
        // not be mixed with application types ("00", "10"). Among applications, "00" and "10" may
        // not be mixed; among changes, "01" and "11" may not be mixed. For example, {"00", "01"}
        // fails the first rule and {"00"} passes. The message embeds the operation name.
        OperationResult operationResult = new OperationResult();
        operationResult.setSuccess(true);
        if("submit".equals(opKey) || "unsubmit".equals(opKey)){
            String opName = ((FormOperate) FormMetadataCache.getFormOperation(entityId, opKey)).getOperateName().toString();
            String errorMsg = "";
            if((billTypes.contains(STR_ZERO_ONE) || billTypes.contains(STR_ELEVEN))
                    && (billTypes.contains(STR_ZERO_ZERO) || billTypes.contains(STR_ONE_ZERO))){
                errorMsg = ResManager.loadKDString("不能同时{0}变更和申请的单据。", "BillUnifyService_6", "wtc-wtbs-business", new Object[0]);
            } else if (billTypes.contains(STR_ZERO_ZERO) && billTypes.contains(STR_ONE_ZERO)) {
                errorMsg = ResManager.loadKDString("不能同时{0}本人申请和代他人申请的单据。", "BillUnifyService_7", "wtc-wtbs-business", new Object[0]);
            } else if(billTypes.contains(STR_ZERO_ONE) && (billTypes.contains(STR_ELEVEN))){
                errorMsg = ResManager.loadKDString("不能同时{0}本人变更和代他人变更的单据。", "BillUnifyService_8", "wtc-wtbs-business", new Object[0]);
            }
            if(HRStringUtils.isNotEmpty(errorMsg)){
                errorMsg = MessageFormat.format(errorMsg, opName);
                operationResult = initOperationResult(errorMsg, false, ErrorLevel.Warning);
            }
        }
        return operationResult;
    }

    /**
     * Loads the full selected rows of the list as objects of the given entity, matched by primary
     * key.
     */
    private static DynamicObject[] getBillDys(IListView listView, String entityId) {
        ListSelectedRowCollection selectedRows = listView.getSelectedRows();
        Object[] primaryKeyValues = selectedRows.getPrimaryKeyValues();
        QFilter qFilter = new QFilter("id", "in", primaryKeyValues);
        HRBaseServiceHelper serviceHelper = HRBaseServiceHelper.create(entityId);
        return serviceHelper.loadDynamicObjectArray(qFilter.toArray());
    }

    /**
     * Builds a result with the given success flag and a single validation entry carrying the
     * message and level, even when the message is empty.
     */
    private static OperationResult initOperationResult(String errorMsg, boolean success, ErrorLevel errorLevel) {
        ValidateResult validateResult = new ValidateResult();
        ValidationErrorInfo info = new ValidationErrorInfo("", "", 0, 0, "001", "", errorMsg, errorLevel);
        validateResult.addErrorInfo(info);
        OperationResult operationResult = new OperationResult();
        operationResult.setSuccess(success);
        operationResult.getValidateResult().addValidateError("", validateResult);

        return operationResult;
    }

    /**
     * @Description 初始化操作参数
     *
     * @param operateOption 操作参数对象
     * @param formView      表单视图
     * @return void
     */
    private static void initOperateOption(OperateOption operateOption, IFormView formView) {
        // Fills option variables only where they are missing: the bill-source flag, appnumber and
        // currbizappid. The app id comes from the view's check-right app id, or from its app id
        // when that is empty. ishasright is always set to "true", replacing any earlier value.
        if (operateOption == null) {
            operateOption = OperateOption.create();
        }
        if (!operateOption.containsVariable("VERIFY_BILL_SOURCE_OP")) {
            operateOption.setVariableValue("VERIFY_BILL_SOURCE_OP", "VERIFY_BILL_SOURCE_OP_FALSE");
        }
        FormShowParameter formShowParameter = formView.getFormShowParameter();
        String appId = formShowParameter.getCheckRightAppId();
        if (HRStringUtils.isEmpty(appId)) {
            appId = formShowParameter.getAppId();
        }

        if(!operateOption.containsVariable("appnumber")){
            operateOption.setVariableValue("appnumber", appId);
        }

        if(!operateOption.containsVariable("currbizappid")){
            operateOption.setVariableValue("currbizappid", appId);
        }

        operateOption.setVariableValue("ishasright","true");
    }

    /**
     * Collects the type code of every bill into a set. A bill whose entity lacks ischange counts
     * as not a change. Duplicates collapse, so ten "00" bills give {"00"}.
     */
    private static Set<String> getBillTypes(DynamicObject[] billDys) {
        Set<String> billTypes = Sets.newHashSetWithExpectedSize(4);
        for (DynamicObject billDy : billDys) {
            boolean haveChangeBill = billDy.containsProperty("ischange");
            boolean isChangeBill = haveChangeBill && billDy.getBoolean("ischange");
            String changeBill = isChangeBill ? "1" : "0";
            String selfBill = billDy.getString("applytyperadio");
            String billType = selfBill + changeBill;
            billTypes.add(billType);
        }
        return billTypes;
    }
    /**
     * Formats the localised success message with the operation's localised name from entity
     * metadata. viewflowchart gets an empty tip.
     */
    public static String getOpSuccessTip(String entityId, String opKey) {
        if ("viewflowchart".equals(opKey)) {
            return "";
        }
        Map<String, Object> operateMap = EntityMetadataCache.getDataEntityOperate(entityId, opKey);
        String opName = LocaleString.fromMap((Map) operateMap.get("name")).getLocaleValue();
        String msg = ResManager.loadKDString("{0}成功。", "BillUnifyService_9", "wtc-wtbs-business", new Object[0]);
        return MessageFormat.format(msg, opName);
    }

    /**
     * Refreshes the billlistap list only on a list view that has that control; other views are
     * ignored.
     */
    public static void refreshListData(IFormView view) {
        if (view instanceof ListView) {
            BillList billList = (BillList)view.getControl("billlistap");
            if (billList != null) {
                billList.refresh();
            }
        }
    }

    /**
     * Runs on the bill being opened. It acts only when the list set billopenfrom to "1", the bill
     * is not being added, and a creator was passed. A current user id of 0 throws. The creator
     * opens the bill normally; any other user gets a read-only form when billstatus is A or G.
     */
    public static void preOpenForm(BillShowParameter showParameter) {
        String billOpenForm = (String) showParameter.getCustomParam("billopenfrom");
        if (!"1".equals(billOpenForm)) {
            return;
        }
        BillOperationStatus billStatus = showParameter.getBillStatus();
        if (BillOperationStatus.ADDNEW == billStatus) {
            return;
        }

        String creator = (String) showParameter.getCustomParam("creator");
        if (HRStringUtils.isEmpty(creator)) {
            return;
        }
        long currentUserId = RequestContext.get().getCurrUserId();
        if (currentUserId == 0L) {
            throw new KDBizException(ResManager.loadKDString("无法获取当前用户id。", "BillUnifyService_11", "wtc-wtbs-business", new Object[0]));
        }
        long creatorId = Long.parseLong(creator);
        if (currentUserId == creatorId) {
            return;
        }
        String status = (String) showParameter.getCustomParam("billstatus");
        if (HRStringUtils.equals(status, "A") || HRStringUtils.equals(status, "G")) {
            showParameter.setBillStatus(BillOperationStatus.VIEW);
            showParameter.setStatus(OperationStatus.VIEW);
        }
    }

    /**
     * Adjusts the bill toolbar for users other than the creator. New bills (ADDNEW or status value
     * 0) and the creator are left alone, and a current user id of 0 throws. Status A or G hides
     * every item in STATUS_TMP_HIDDEN_ITEM and switches the view to read-only. Status B or D hides
     * the items in STATUS_TMP_HIDDEN_SUBMIT.
     */
    public static void customBillButton(IFormView view) {
        if (view == null) {
            return;
        }
        BillShowParameter showParameter = (BillShowParameter) view.getFormShowParameter();
        BillOperationStatus billStatus = showParameter.getBillStatus();

        if (HRStringUtils.equals("ADDNEW", billStatus.name()) || billStatus.getValue() == 0) {
            return;
        }
        IDataModel model = view.getModel();
        long currentUserId = RequestContext.get().getCurrUserId();
        if (currentUserId == 0L) {
            throw new KDBizException(ResManager.loadKDString("无法获取当前用户id。", "BillUnifyService_11", "wtc-wtbs-business", new Object[0]));
        }
        // A missing creator leaves creatorId at 0. That never equals the current user id, because
        // an id of 0 throws above, so the restrictions apply.
        long creatorId = 0L;
        String status = (String) view.getModel().getValue("billstatus");
        DynamicObject creator = (DynamicObject) model.getValue("creator");
        if (creator != null) {
            creatorId = creator.getLong("id");
        }
        logger.info("BillUnifyService_customBillButton currentUserId={},creatorId={}",currentUserId,creatorId);
        if (currentUserId == creatorId) {
            return;
        }
        if (HRStringUtils.equals(status, "A") || HRStringUtils.equals(status, "G")) {
            view.setVisible(Boolean.FALSE, STATUS_TMP_HIDDEN_ITEM);
            view.setStatus(OperationStatus.VIEW);
            showParameter.setBillStatus(BillOperationStatus.VIEW);
            return;
        }
        if (HRStringUtils.equals(status, "B") || HRStringUtils.equals(status, "D")) {
            view.setVisible(Boolean.FALSE, STATUS_TMP_HIDDEN_SUBMIT);
            return;
        }
    }

    /**
     * 获取统一操作名字
     * @param entityKey 实体标识
     * @param opKey 操作标识
     * @return 操作名字
     */
    public static String getOpName(String entityKey, String opKey) {
        // Returns the name of the permission item linked to the operation in entity metadata.
        // Returns an empty string when either key is empty, or when the operation has no metadata
        // or no permission.
        if (HRStringUtils.isEmpty(entityKey) || HRStringUtils.isEmpty(opKey) ) {
            return "";
        }
        Map<String, Object> dataEntityOperate = EntityMetadataCache.getDataEntityOperate(entityKey, opKey);
        if (CollectionUtils.isEmpty(dataEntityOperate) || dataEntityOperate.get("permission") == null) {
            return "";
        }
        return PermItemHelper.getPermItemNameById(String.valueOf(dataEntityOperate.get("permission")));
    }
    /**
     * Toolbar keys hidden by customBillButton. The second array is the first without bar_submit,
     * so in status B or D that button keeps its current visibility.
     */
    private static final String[] STATUS_TMP_HIDDEN_ITEM = {"bar_save", "bar_submit", "bar_submiteffect", "bar_discard", "bar_del"};
    private static final String[] STATUS_TMP_HIDDEN_SUBMIT = {"bar_save", "bar_submiteffect", "bar_discard", "bar_del"};

    /**
     * Returns true when the current user's person id equals the attendance person on any bill's
     * attfile. Bills with no attfile or no attperson contribute nothing. An empty array, or a user
     * with no person, gives false.
     */
    public static boolean verifyAttFileContainsCurrentUser(DynamicObject[] wtcBillDyList) {
       if (wtcBillDyList == null || wtcBillDyList.length == 0) {
            return false;
        }
       Set<Long> personIdFromBill = Sets.newHashSetWithExpectedSize(wtcBillDyList.length);
        for (DynamicObject billDy : wtcBillDyList) {
            DynamicObject attFileDy = billDy.getDynamicObject("attfile");
            if(attFileDy != null){
                DynamicObject attPerson = (DynamicObject)attFileDy.get("attperson");
                if(attPerson != null){
                    personIdFromBill.add(attPerson.getLong("id"));
                }
            }
        }
        Long currentPersonId = BillUnifyService.getUserId();
        if(currentPersonId == null){
            return false;
        }
        return personIdFromBill.contains(currentPersonId);
    }
}
