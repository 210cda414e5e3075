/*
 * Backs a mobile person picker whose list is drawn by the custom control "customcontrolap". On new
 * data it builds a search parameter from the current user, app and permission settings and sends
 * it to the control as JSON under "cusParam_searchParam"; for type "0" it also preloads the user's
 * own entries and page count. Later client events reach customEvent. A search rebuilds the
 * permission fields with setQueryAuth and pushes fresh results to the same control, while select
 * and close hand data back to the parent view and close the page. Every result list goes through
 * getFileF7Result and then transUserListObject, which adds avatar URLs and serializes the entries.
 */
package kd.wtc.wtbs.formplugin.web.mobile;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.plugin.AbstractMobFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.StringUtils;
import kd.hr.hbp.common.util.HRImageUrlUtil;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.mobile.MobileCommonServiceHelper;
import kd.wtc.wtbs.business.mobile.MobilePersonSelHelper;
import kd.wtc.wtbs.business.web.mservice.HRPIMServiceImpl;
import kd.wtc.wtbs.common.model.Page;
import kd.wtc.wtbs.common.model.UserCustomParam;
import kd.wtc.wtbs.common.model.UserListEntry;

public class MobilePersonPlugin extends AbstractMobFormPlugin {

    /**
     * Rows requested for the first page; page numbering starts at 0 in afterCreateNewData.
     */
    private static final int initPageSize = 20;

    private final static Log logger = LogFactory.getLog(MobilePersonPlugin.class);

    /**
     * Prepares the control's first payload: always the serialized query, plus data and page count
     * only for type "0".
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        FormShowParameter parameter = this.getView().getFormShowParameter();
        String applytype = (String) parameter.getCustomParam("applytype");
        Map<String, Object> customParam = Maps.newHashMapWithExpectedSize(3);

        Long userId = MobileCommonServiceHelper.getInstance().getUserId();
        // Stops early with error code 500 when no user is known, so String.valueOf in setQueryAuth
        // never writes the text "null" as the user id.
        if (Objects.isNull(userId)) {
            throw new KDBizException(new ErrorCode("500", ResManager.loadKDString("未获取到当前用户信息，请重试。",
                "ComComponentsHelper_2", "wtc-wtbs-business", new Object[0])));
        }
        UserCustomParam userCustomParam = new UserCustomParam();
        userCustomParam.setSearchType(applytype);
        setQueryAuth(userCustomParam, userId);
        // The first load has no typed text, starts at page 0 with 20 rows, and includes the
        // current user in the results.
        userCustomParam.setSearchContent(null);
        userCustomParam.setPageSize(initPageSize);
        userCustomParam.setPageNum(0);
        userCustomParam.setContainCurrentUser(true);

        // Sent for every type, so the control holds the query settings even when nothing is
        // preloaded.
        customParam.put("cusParam_searchParam", JSONObject.toJSONString(userCustomParam));
        // 0: 查自己
        if ("0".equals(applytype)) {
            MobilePersonSelHelper instance = MobilePersonSelHelper.getInstance();
            Page<DynamicObject> dynamicObjectPage = instance.getAttFileF7ByName(userCustomParam);
            List<Map<String, String>> mapList = instance.getFileF7Result(dynamicObjectPage.getListRecords());
            logger.info("MobilePersonPlugin.afterCreateNewData.applytype0_userId:{}", userId);
            logger.info("MobilePersonPlugin.afterCreateNewData.applytype0_mapList:{}", mapList);
            // totalPage = 0 时，没有分页
            int totalPage = 0;
            if (userId != null) {
                totalPage = dynamicObjectPage.getTotalPage();
            }
            logger.info("MobilePersonPlugin.afterCreateNewData.applytype0_totalPage:{}", totalPage);
            customParam.put("cusParam_searchData", transUserListObject(mapList));
            // The page count is stored as its JSON text; for example, 3 becomes "3".
            customParam.put("cusParam_searchPage", JSONObject.toJSONString(totalPage));
        }
        // For any type other than "0", the control receives only the search parameter.
        CustomControl customcontrol = this.getView().getControl("customcontrolap");
        customcontrol.setData(customParam);
    }


    /**
     * The user, app, permission field and permission entity of a query are always set here, never
     * taken from the client. The permission entity comes from the parent form, and none is set
     * without a parent view. The "wtpm_supsignpc" parent is checked against its
     * query-configuration entity instead of itself.
     */
    private void setQueryAuth(UserCustomParam userCustomParam, Long userId) {
        userCustomParam.setUserId(String.valueOf(userId));
        userCustomParam.setAppId(this.getView().getFormShowParameter().getAppId());
        userCustomParam.setAuthField("attfilebasef7");
        // The parent is looked up without its plugins, only to read its entity id.
        IFormView parentView = this.getView().getViewNoPlugin(this.getView().getFormShowParameter().getParentPageId());
        String authEntity = parentView == null ? null : parentView.getEntityId();
        userCustomParam.setAuthEntity("wtpm_supsignpc".equals(authEntity) ? "wtpm_supsignpcqueryconf" : authEntity);
    }

    /**
     * Turns helper rows into UserListEntry objects and returns them as one JSON array; an empty
     * list gives "[]".
     */
    private String transUserListObject(List<Map<String, String>> mapList) {
        List<UserListEntry> userList = new ArrayList<>(mapList.size());
        for (Map<String, String> item : mapList) {
            // Stays empty when the person has no picture or only the default one.
            String imgUrl = "";
            // 获取人员基本信息
            Map<String, Object> personBaseInfo = HRPIMServiceImpl.getInstance().getPersonBaseInfo(Long.parseLong(item.get("attperson.id")));
            logger.info("MobilePersonPlugin.transUserListObject.personBaseInfo:{}", personBaseInfo);
            if (personBaseInfo != null && personBaseInfo.get("headsculpture") != null) {
                String headsculpture = personBaseInfo.get("headsculpture").toString();
                logger.info("MobilePersonPlugin.transUserListObject.headsculpture:{}", headsculpture);
                // 默认头像不获取
                if (!HRStringUtils.isEmpty(headsculpture) && !headsculpture.contains("default_person_82_82")) {
                    imgUrl = HRImageUrlUtil.getImageFullUrl(headsculpture);
                }
            }
            // Arguments follow the constructor order: image, person id, name, number, boid, id,
            // org name.
            UserListEntry userListEntry = new UserListEntry(imgUrl,
                    item.get("attperson.id"),
                    item.get("attperson.name"),
                    item.get("attperson.number"),
                    item.get("boid"),
                    item.get("id"),
                    item.get("org.name"));
            userList.add(userListEntry);
        }
        return JSONObject.toJSONString(userList);
    }

    /**
     * Routes client events by name; unknown names are ignored without error.
     */
    public void customEvent(CustomEventArgs evt) {
        String eventName = evt.getEventName();
        String eventArgs = evt.getEventArgs();
        switch (eventName) {
            case "employee_search":
                searchEmployee(eventArgs);
                break;
            case "employee_select":
                selectEmployee(eventArgs);
                break;
            case "employee_close":
                closePage();
                break;
            default:
                break;
        }
    }

    /**
     * The client's query is parsed from the event JSON, and its user and permission fields are
     * always overwritten on the server.
     */
    private void searchEmployee(String eventArgs) {
        UserCustomParam userCustomParam = JSONObject.parseObject(eventArgs, UserCustomParam.class);
        setQueryAuth(userCustomParam, MobileCommonServiceHelper.getInstance().getUserId());
        String key = userCustomParam.getSearchContent();
        String searchType = userCustomParam.getSearchType();
        Map<String, Object> customParam = Maps.newHashMapWithExpectedSize(3);
        CustomControl customcontrol = this.getView().getControl("customcontrolap");
        MobilePersonSelHelper queryInstance = MobilePersonSelHelper.getInstance();
        // Type "0" always re-queries the current user and ignores the typed text. It sends the
        // person entries, as the first load does, and no page count.
        if ("0".equals(searchType)) {
            userCustomParam.setSearchContent(null);
            userCustomParam.setContainCurrentUser(true);
            Page<DynamicObject> dynamicObjectPage = queryInstance.getAttFileF7ByName(userCustomParam);
            List<Map<String, String>> mapList = queryInstance.getFileF7Result(dynamicObjectPage.getListRecords());
            logger.info("MobilePersonPlugin.searchEmployee.applytype0_userId:{}", userCustomParam.getUserId());
            logger.info("MobilePersonPlugin.searchEmployee.applytype0_mapList:{}", mapList);
            customParam.put("cusParam_searchData", transUserListObject(mapList));
        } else if (!StringUtils.isEmpty(key)) {
            // 查询其他人数据，不应该包含当前人，设置 userid 为 0，增加 containCurrentUser 参数
            userCustomParam.setUserId("0");
            userCustomParam.setSearchContent(key);
            userCustomParam.setContainCurrentUser(false);
            Page<DynamicObject> attFileF7ByName = queryInstance.getAttFileF7ByName(userCustomParam);
            List<Map<String, String>> mapList = queryInstance.getFileF7Result(attFileF7ByName.getListRecords());
            logger.info("MobilePersonPlugin.searchEmployee.applytype1_key:{}", key);
            logger.info("MobilePersonPlugin.searchEmployee.applytype1_mapList:{}", mapList);
            // Only this branch sends a page count, letting the client page through matches for the
            // typed text.
            int totalPage = attFileF7ByName.getTotalPage();
            logger.info("MobilePersonPlugin.searchEmployee.applytype1_totalPage:{}", totalPage);
            customParam.put("cusParam_searchData", transUserListObject(mapList));
            customParam.put("cusParam_searchPage", JSONObject.toJSONString(totalPage));
        }
        customcontrol.setData(customParam);
    }

    /**
     * Passes the chosen entry's person id, boid (as "attfile") and id to the parent, then closes;
     * the data is returned before the view closes.
     */
    private void selectEmployee(String eventArgs) {
        UserListEntry userListEntry = JSONObject.parseObject(eventArgs, UserListEntry.class);
        Map<String, String> map = new HashMap<>(3);
        map.put("personid", userListEntry.getPersonId());
        map.put("attfile", userListEntry.getBoid());
        map.put("id", userListEntry.getId());
        getView().returnDataToParent(map);
        getView().close();
    }

    private void closePage() {
        // 不返回数据，关闭当前页面
        getView().returnDataToParent(null);
        getView().close();
    }
}
