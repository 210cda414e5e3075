/*
 * Sends actions through a test plugin, extracts the page id of the form they open from the JSON
 * response, then loads that form and returns its view. Page ids are found by walking the parsed
 * response, with the PATTERN regex over the raw text as a fallback. The walk reads each top-level
 * element's "p" list, or, in the private getChildView, searches for a map that holds both pageId
 * and parentPageId. The getView overloads combine invoke, extraction, loading and view lookup.
 * When no id is found, getChildView(IFormView, ...) logs and returns null, while the getView
 * overloads fail the test through KDAssert.
 */
package kd.wtc.wtbs.common.unittest;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.form.IFormView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.unittest.AbstractJUnitTestPlugIn;
import kd.bos.unittest.framework.KDAssert;
import kd.hr.hbp.common.util.HRStringUtils;

/**
 * @Description 通过Action获取新打开页面的视图ID，便于获取打开后的页面信息
 */
public class ViewInfoUtil {

    private static final Log log = LogFactory.getLog(ViewInfoUtil.class);

    /**匹配响应中新打开页面的pageId*/
    private static Pattern PATTERN = Pattern.compile(",\"pageId\":\"(.+?)\"");

    /**
     * 执行动作并返回新打开页面的pageId
     */
    public static String getChildPageId(String params, AbstractJUnitTestPlugIn junit) {
        // Goes through InvokeUtil.invokeAction, which updates the model cache and uses the
        // plugin's current view; the response is not asserted.
        String callBackArg = InvokeUtil.invokeAction(params, junit);
        return getChildPageId(callBackArg);
    }

    /*获取子页面pageId*/
    public static String getChildPageId(IFormView parentView, String param, AbstractJUnitTestPlugIn junit) {
        String callBack = InvokeUtil.invokeAction(parentView, param, junit);
        return getChildPageId(callBack);
    }

    /**
     * 获取子页面pageId，并尝试加载子页面
     */
    public static IFormView getChildView(IFormView parentView, String param, AbstractJUnitTestPlugIn junit) {
        String callBack = InvokeUtil.invokeAction(parentView, param, junit);
        String childPageId = getChildPageId(callBack);
        // A null or empty id means no page id was found. The raw response is logged and null
        // returned instead of failing, so callers have to check for null.
        if (HRStringUtils.isNotEmpty(childPageId)) {
            junit.loadData(childPageId);
            return junit.getView(childPageId);
        }
        log.info("打开页面异常, param:{}, params:{}", param, callBack);
        return null;
    }

    /**
     * 先从响应的"p"节点中取最后一个pageId，取不到时再用正则获取
     */
    public static String getChildPageId(String response) {
        // Null or empty input returns null without parsing.
        if (HRStringUtils.isEmpty(response)) {
            return null;
        }

        // The response is parsed as a JSON array of objects, and each object's "p" list is
        // scanned. Every map element with a non-null pageId overwrites newPageId, so the last such
        // id in document order wins. Example: p lists [{"pageId":"a"}] then [{"pageId":"b"}] give
        // b.
        List<Map<Object, ArrayList<Object>>> results = (List<Map<Object, ArrayList<Object>>>) SerializationUtils.fromJsonString(response, List.class);
        String newPageId = null;
        for (int i = 0; i < results.size(); i++) {
            ArrayList<Object> result = results.get(i).get("p");
            for (int j = 0; j < result.size(); j++) {
                if (result.get(j) instanceof Map) {
                    Map<String, String> map = (Map<String, String>) result.get(j);
                    String temp = map.get("pageId");
                    if (temp != null) {
                        newPageId = temp;
                    }
                }
            }
        }

        if (StringUtils.isBlank(newPageId)) {
            // Fallback when no map gave an id: with an empty keyword the overload below uses
            // PATTERN and returns the first ,"pageId":"..." occurrence in the raw text, or null.
            newPageId = getChildPageId(response, "");
        }
        return newPageId;
    }

    /**
     * 找bos在Action过程中新打开的pageId
     */
    public static String getChildPageId(String response, String keyword) {
        String regex = "";
        Pattern pattern = PATTERN;
        // With a keyword, the pattern is the quoted keyword followed lazily by the next
        // "pageId":"..."; without one, PATTERN is used, which needs a comma right before "pageId".
        // Example: keyword form1 on {"form1":1,"pageId":"x1"} gives x1.
        if (HRStringUtils.isNotEmpty(keyword)) {
            regex = String.format("\"%s\".+?\"pageId\":\"(.+?)\"", keyword);
        }
        if (HRStringUtils.isNotEmpty(regex)) {
            pattern = Pattern.compile(regex);
        }
        Matcher matcher = pattern.matcher(response);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**找bos在Action过程中所有新打开的pageId*/
    public static List<String> getChildPageIdList(String response) {
        // Collects every PATTERN match in text order, duplicates included; the list is empty when
        // nothing matches.
        Matcher matcher = PATTERN.matcher(response);
        List<String> pageIdList = Lists.newArrayListWithExpectedSize(10);
        while (matcher.find()) {
            pageIdList.add(matcher.group(1));
        }

        return pageIdList;
    }

    public static String getPageIdFromCallBackArg(String callBackArg) {
        // Same walk as getChildPageId(String), except that every map in a "p" list assigns its
        // pageId even when it is null, so the last map seen decides. The regex fallback runs when
        // that value is null or empty. Starting from "" means a response with no maps and no regex
        // match returns "".
        String pageId = "";
        List<Map<Object, ArrayList<Object>>> results = (List<Map<Object, ArrayList<Object>>>) SerializationUtils.fromJsonString(callBackArg,
            List.class);
        for (int i = 0; i < results.size(); i++) {
            ArrayList<Object> result = results.get(i).get("p");
            for (int j = 0; j < result.size(); j++) {
                if (result.get(j) instanceof Map) {
                    Map<String, String> map = (Map<String, String>) result.get(j);
                    pageId = map.get("pageId");
                }
            }
        }

        if (HRStringUtils.isEmpty(pageId)) {
            Pattern p = Pattern.compile(",\"pageId\":\"(.+?)\"");
            Matcher m = p.matcher(callBackArg);
            if (m.find()) {
                pageId = m.group(1);
            }
        }

        return pageId;
    }

    /**
     * 从action参数中得到内嵌页面的pagerId，参考:{"pageId":"**","parentPageId":"**"}
     */
    public static String getChildPageId(List<?> paraList) {
        // This is a depth-first search. It returns at once on the first map holding both pageId
        // and parentPageId, also when that map lies in a nested list. "" is returned when nothing
        // matches.
        String childPageId = "";

        List<Map<Object, Object>> results = (List<Map<Object, Object>>) paraList;
        ArrayList<Object> list = new ArrayList<>();
        for (Map<Object, Object> result : results) {
            Iterator<Map.Entry<Object, Object>> entries = result.entrySet().iterator();
            while (entries.hasNext()) {

                Map.Entry<Object, Object> entry = entries.next();
                Object entryValue = entry.getValue();
                // Reset for each entry, so a non-list value yields an empty list instead of
                // rescanning the previous entry's list.
                list = new ArrayList<>();
                if (entryValue instanceof List) {
                    list = (ArrayList<Object>) entryValue;
                }

                for (Object obj : list) {
                    if (obj instanceof Map) {

                        Map<String, String> mapStr = (Map<String, String>) obj;

                        if (mapStr.containsKey("pageId") && mapStr.containsKey("parentPageId")) {
                            childPageId = mapStr.get("pageId");
                            return childPageId;
                        }

                        Map<Object, Object> mapObj = (Map<Object, Object>) obj;
                        Iterator<Map.Entry<Object, Object>> objs = mapObj.entrySet().iterator();
                        while (objs.hasNext()) {
                            Map.Entry<Object, Object> objEntry = objs.next();
                            Object objValue = objEntry.getValue();
                            // Before recursing, the non-map elements of the nested list are
                            // removed in place, so the structure passed in is modified by the
                            // search.
                            if (objValue instanceof List) {
                                rmParamNotMap((List<?>) objValue);//移除不用的element
                                childPageId = getChildPageId((List<?>) objValue);
                                if (HRStringUtils.isNotEmpty(childPageId)) {
                                    return childPageId;
                                }
                            }
                        }
                    }
                }
            }
        }
        return childPageId;
    }

    private static void rmParamNotMap(List<?> list) {

        // Removes through the iterator so the list can be edited while it is walked; the list's
        // iterator must support remove.
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (!(obj instanceof Map)) {
                iterator.remove();
            }
        }
    }

    public static IFormView getView(IFormView parentView, String param, AbstractJUnitTestPlugIn junit) {
        // Unlike getChildView(IFormView, ...), this path uses the parsed-structure search and
        // fails the test when no id is found.
        String result = junit.batchInvokeAction(parentView, param);
        return getChildView(result, junit);
    }

    private static IFormView getChildView(String result, AbstractJUnitTestPlugIn plugIn) {
        List<Map<Object, ArrayList<Object>>> results = (List<Map<Object, ArrayList<Object>>>) SerializationUtils.fromJsonString(result, List.class);
        String pageId = getChildPageId(results);
        if (HRStringUtils.isEmpty(pageId)) {
            // The failure message is the full response; otherwise the child page's data is loaded
            // before its view is returned.
            KDAssert.fail(result);
        }
        plugIn.loadData(pageId);
        return plugIn.getView(pageId);
    }

    public static IFormView getView(String result, AbstractJUnitTestPlugIn plugIn) {

        // Uses the string-based extraction: the last pageId in the "p" lists, then the regex
        // fallback.
        String pageId = getChildPageId(result);

        if (HRStringUtils.isEmpty(pageId)) {
            KDAssert.fail(result);
        }
        plugIn.loadData(pageId);
        return plugIn.getView(pageId);
    }

    /**
     * 获取其子view，优先获取当前view，其次获取当前view的父view。需要指定formId
     * @param result
     * @param plugIn
     * @param formId
     * @return
     */
    public static IFormView getView(String result, AbstractJUnitTestPlugIn plugIn, String formId) {

        IFormView detailView = getView(result, plugIn);
        // When the opened view is not the requested form, its parent is tried once. If the
        // parent's form id also differs, the test fails with the response in the message.
        if (!StringUtils.equals(formId, detailView.getFormShowParameter().getFormId())) {
            detailView = detailView.getParentView();
        }
        if (!StringUtils.equals(formId, detailView.getFormShowParameter().getFormId())) {
            KDAssert.fail(ResManager.loadKDString("获取页面{0}失败，result:\n{1}", "ViewInfoUtil_2", "wtc-wtbs-common",
                    formId, result));
        }
        return detailView;
    }

    public static IFormView getView(String name, IFormView parentView, String params, AbstractJUnitTestPlugIn plugIn) {
        log.info("ut_action_name: {}", name);
        log.info("ut_action_params: {}", params);
        String result = plugIn.batchInvokeAction(parentView, params);
        log.info("ut_action_result: {}", result);
        return getChildView(result, plugIn);
    }

    /**
     * 打开页面时，需要刷新
     */
    public static IFormView getView(String name, String appId, IFormView parentView, String params,
                                    AbstractJUnitTestPlugIn plugIn) {
        log.info("ut_action_name: {}", name);
        log.info("ut_action_params: {}", params);
        // appId is not used for this opening call; it only routes the loadData action below.
        String result = plugIn.batchInvokeAction(parentView, params);
        log.info("ut_action_result: {}", result);

        String childPageId = getChildPageId(result);
        // The child view is looked up without plugins; the assertion message carries both the
        // response and the id for diagnosis.
        IFormView view = parentView.getViewNoPlugin(childPageId);
        KDAssert.assertNotNull("result=" + result + ",childPageId=" + childPageId, view);

        // loadData is sent as an action through the appId-routed helper, which also asserts its
        // response, instead of the plugIn.loadData call used by the other getView overloads.
        String loadDataParams = "[{\"key\":\"\",\"methodName\":\"loadData\",\"args\":[],\"postData\":[]}]";
        CommonTestUtils.batchInvokeActionLog("loadData", appId, view, loadDataParams, plugIn);
        return view;
    }


}
