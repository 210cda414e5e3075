/*
 * Helpers for unit-test plugins that drive forms by posting batched action JSON to a view. They
 * log each action's name, parameters and response, and can assert the response. They build the
 * JSON for a list row click followed by a hyperlink click, fill the number, name and bsed fields
 * of an edit form, and push a fixed three-step condition sequence into a child date-range form.
 * The parent view keeps that child form's page id in its page cache under childpageId. Other
 * helpers swallow junit assertion failures raised by a consumer and read the primary key of the
 * first list row. All methods are static and share only the logger.
 */
package kd.wtc.wtbs.common.unittest;

import java.time.LocalDate;
import java.util.function.Consumer;

import junit.framework.AssertionFailedError;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.IFormView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.AbstractListView;
import kd.bos.unittest.AbstractBaseUnitTestPlugIn;
import kd.bos.unittest.AbstractJUnitTestPlugIn;
import kd.bos.unittest.framework.KDAssert;
import kd.hr.hbp.common.util.HRDateTimeUtils;

import org.apache.commons.collections.CollectionUtils;

/**
 * 通用的单测工具类
 */
public class CommonTestUtils {

    /**
     * Shared by every method here; the ut_action_ prefixes let one action's name, parameters and
     * response be found together in the log.
     */
    private static final Log log = LogFactory.getLog(CommonTestUtils.class);

    /**
     * Logs the name and parameters before the call and the raw response after it, so a call that
     * returns an error still leaves its input in the log; the response is not checked here.
     */
    public static String batchInvokeActionLog(String action, IFormView view, String params, AbstractBaseUnitTestPlugIn plugIn) {
        log.info("ut_action_name: {}", action);
        log.info("ut_action_params: {}", params);
        String result = plugIn.batchInvokeAction(view, params);
        log.info("ut_action_result: {}", result);
        return result;
    }

    /**
     * 执行动作并校验执行结果
     */
    public static String batchInvokeActionAssertSuccess(String action, IFormView view, String params, AbstractBaseUnitTestPlugIn plugIn) {
        String result = batchInvokeActionLog(action, view, params, plugIn);
        // The assertion runs after logging, so a failing response is already recorded when
        // KDAssert throws.
        KDAssert.assertInvokeAction(result);
        return result;
    }

    /**
     * 按应用执行动作并校验执行结果
     */
    public static String batchInvokeActionLog(String action, String appId, IFormView view, String params, AbstractBaseUnitTestPlugIn plugIn) {
        // Unlike the four-argument overload of the same name, this one sends the action through
        // the given appId and asserts the response itself.
        log.info("ut_action_name: {}", action);
        log.info("ut_action_params: {}", params);
        String result = plugIn.batchInvokeAction(appId, view, params);
        log.info("ut_action_result: {}", result);
        KDAssert.assertInvokeAction(result);
        return result;
    }

    /**
     * 获取bosAction：entryRowClick 参数。
     */
    public static String getEntryRowClickParams(Object pk, String number) {
        // %1$s is the primary key and %2$s the number, which appears twice in the selected row
        // data. The batch targets the list control billlistap with entryRowClick on row 0, then
        // hyperLinkClick on the number column of row 0, so the row is selected before its link is
        // clicked. Example: pk 123 and number A01 give selDatas
        // [["123","A01","100000","A01","A"]].
        return String.format("[{\"key\":\"billlistap\",\"methodName\":\"entryRowClick\",\"args\":[0],\"postData\":"
                    + "[{\"billlistap\":{\"fieldKey\":\"number\",\"row\":0,\"selRows\":[0],"
                    + "\"selDatas\":[[\"%1$s\",\"%2$s\",\"100000\",\"%2$s\",\"A\"]],\"isClientNewRow\":false,"
                    + "\"clientNewRows\":\"\"}},[]]},"
                    + "{\"key\":\"billlistap\",\"methodName\":\"hyperLinkClick\",\"args\":[\"number\",0],\"postData\":[{},[]]}]", pk, number);
    }


    public static void setCommonParams(IFormView editView, String number) {
        IDataModel model = editView.getModel();
        // Number and name receive the same value.
        model.setValue("number", number);
        model.setValue("name", number);
        // bsed comes from the system clock at call time, converted from LocalDate to Date.
        model.setValue("bsed", HRDateTimeUtils.localDate2Date(LocalDate.now()));
    }

    /**
     * addSimpleDateRange
     *公共类型--日期范围设置，单测用，内置&工作日
     */
    public static void addSimpleDateRange(IFormView view, AbstractJUnitTestPlugIn plugIn) {
        //获取父页面中日期范围公共表单
        String pageId = view.getPageCache().get("childpageId");
        // The child view is resolved through the plugin's own view, whereas addDateRange resolves
        // it through the passed view; both need childpageId to be in the parent's page cache
        // before the call.
        IFormView dateRangeView = plugIn.getView().getView(pageId);

        //新建条件组
        String params ="[{\"key\":\"targetconditionap\",\"methodName\":\"setValue\",\"args\":[\"{\\\"conditionList\\\":[{\\\"index\\\":0,\\\"name\\\":\\\"T01\\\",\\\"displayParam\\\":null,\\\"param\\\":null,\\\"paramType\\\":null,\\\"target\\\":null,\\\"operators\\\":null,\\\"valueType\\\":\\\"2\\\",\\\"objectId\\\":\\\"\\\",\\\"objectNumber\\\":\\\"\\\"}],\\\"conditionExpressList\\\":[{\\\"name\\\":\\\"T01\\\"}],\\\"conditionExpressStr\\\":\\\"T01\\\"}\"],\"postData\":[]}]";
        // First of three setValue calls on targetconditionap, sent in order: this one creates
        // condition T01 with no parameter, operator or value. Each later payload repeats the whole
        // condition JSON with the fields set so far plus new ones.
        plugIn.batchInvokeAction(dateRangeView, params);
        //选择日期类型
        params ="[{\"key\":\"targetconditionap\",\"methodName\":\"setValue\",\"args\":[\"{\\\"conditionList\\\":[{\\\"index\\\":0,\\\"name\\\":\\\"T01\\\",\\\"displayParam\\\":\\\"日期范围.日期属性\\\",\\\"param\\\":\\\"simpledaterange.wtbd_simpledaterangestd.dateattribute\\\",\\\"paramType\\\":\\\"string\\\",\\\"target\\\":false,\\\"operators\\\":\\\"==\\\","
                + "\\\"valueType\\\":\\\"2\\\",\\\"objectId\\\":\\\"\\\",\\\"objectNumber\\\":\\\"\\\"}],\\\"conditionExpressList\\\":[{\\\"name\\\":\\\"T01\\\"}],\\\"conditionExpressStr\\\":\\\"T01\\\"}\"],\"postData\":[]}]";
        // Second step binds T01 to the simpledaterange date attribute with operator ==, still
        // without a value.
        plugIn.batchInvokeAction(dateRangeView, params);
        //选择内置
        params ="[{\"key\":\"targetconditionap\",\"methodName\":\"setValue\",\"args\":[\"{\\\"conditionList\\\":[{\\\"index\\\":0,\\\"name\\\":\\\"T01\\\",\\\"displayParam\\\":\\\"日期范围.日期属性\\\",\\\"param\\\":\\\"simpledaterange.wtbd_simpledaterangestd.dateattribute\\\",\\\"paramType\\\":\\\"string\\\",\\\"target\\\":false,\\\"operators\\\":\\\"==\\\",\\\"valueType\\\":\\\"2\\\",\\\"displayValue\\\":\\\"工作日\\\","
                + "\\\"value\\\":\\\"DS-0001\\\",\\\"objectId\\\":\\\"\\\",\\\"objectNumber\\\":\\\"\\\"}],\\\"conditionExpressList\\\":[{\\\"name\\\":\\\"T01\\\"}],\\\"conditionExpressStr\\\":\\\"T01\\\"}\"],\"postData\":[]}]";
        // Third step adds the value and its display text; none of the three responses is checked,
        // so a rejected step surfaces only in later assertions.
        plugIn.batchInvokeAction(dateRangeView, params);
    }


    /**
     * addDateRange
     *公共类型--日期范围设置，单测用，内置&工作日
     */
    public static void addDateRange(IFormView view, AbstractJUnitTestPlugIn plugIn) {
        //获取父页面中日期范围公共表单
        String pageId = view.getPageCache().get("childpageId");
        // Same three steps as addSimpleDateRange, but the child view comes from the passed view
        // and the condition parameter targets daterange.wtbd_daterangestd instead of
        // simpledaterange.wtbd_simpledaterangestd; the plugin is used only to send the actions.
        IFormView dateRangeView = view.getView(pageId);
        //新建条件组
        String params ="[{\"key\":\"targetconditionap\",\"methodName\":\"setValue\",\"args\":[\"{\\\"conditionList\\\":[{\\\"index\\\":0,\\\"name\\\":\\\"T01\\\",\\\"displayParam\\\":null,\\\"param\\\":null,\\\"paramType\\\":null,\\\"target\\\":null,\\\"operators\\\":null,\\\"valueType\\\":\\\"2\\\",\\\"objectId\\\":\\\"\\\",\\\"objectNumber\\\":\\\"\\\"}],\\\"conditionExpressList\\\":[{\\\"name\\\":\\\"T01\\\"}],\\\"conditionExpressStr\\\":\\\"T01\\\"}\"],\"postData\":[]}]";
        plugIn.batchInvokeAction(dateRangeView, params);
        //选择日期类型
        params ="[{\"key\":\"targetconditionap\",\"methodName\":\"setValue\",\"args\":[\"{\\\"conditionList\\\":[{\\\"index\\\":0,\\\"name\\\":\\\"T01\\\",\\\"displayParam\\\":\\\"日期范围.日期属性\\\",\\\"param\\\":\\\"daterange.wtbd_daterangestd.dateattribute\\\",\\\"paramType\\\":\\\"string\\\",\\\"target\\\":false,\\\"operators\\\":\\\"==\\\","
                + "\\\"valueType\\\":\\\"2\\\",\\\"objectId\\\":\\\"\\\",\\\"objectNumber\\\":\\\"\\\"}],\\\"conditionExpressList\\\":[{\\\"name\\\":\\\"T01\\\"}],\\\"conditionExpressStr\\\":\\\"T01\\\"}\"],\"postData\":[]}]";
        plugIn.batchInvokeAction(dateRangeView, params);
        //选择内置
        params ="[{\"key\":\"targetconditionap\",\"methodName\":\"setValue\",\"args\":[\"{\\\"conditionList\\\":[{\\\"index\\\":0,\\\"name\\\":\\\"T01\\\",\\\"displayParam\\\":\\\"日期范围.日期属性\\\",\\\"param\\\":\\\"daterange.wtbd_daterangestd.dateattribute\\\",\\\"paramType\\\":\\\"string\\\",\\\"target\\\":false,\\\"operators\\\":\\\"==\\\",\\\"valueType\\\":\\\"2\\\",\\\"displayValue\\\":\\\"工作日\\\","
                + "\\\"value\\\":\\\"DS-0001\\\",\\\"objectId\\\":\\\"\\\",\\\"objectNumber\\\":\\\"\\\"}],\\\"conditionExpressList\\\":[{\\\"name\\\":\\\"T01\\\"}],\\\"conditionExpressStr\\\":\\\"T01\\\"}\"],\"postData\":[]}]";
        // Responses of all three calls are discarded here as well.
        plugIn.batchInvokeAction(dateRangeView, params);
    }

    /**
     * 执行 Consumer，断言失败时只记录日志，例如
     *      setAdminOrg(HRBaseServiceHelper::save)
     * 或 setAdminOrg(plugin ->HRBaseServiceHelper.save)
     *
     */
    public static <T> void assertFail(Consumer<T> consumer, T plugin) {
        // Only junit.framework.AssertionFailedError is caught and logged. Any other exception or
        // error, including assertion errors of other types, still propagates to the caller.
        try {
            consumer.accept(plugin);
        } catch (AssertionFailedError error) {
            log.error("AssertionFailedError", error);
        }
    }

    public static Object getFirstRowPkVal(AbstractListView listView) {
        // Reads the list's current row collection. The result is null when that collection is null
        // or empty, since CollectionUtils.isNotEmpty is false for both; otherwise it is the
        // primary key of row 0.
        ListSelectedRowCollection rows = listView.getCurrentListAllRowCollection();
        if (CollectionUtils.isNotEmpty(rows)) {
            ListSelectedRow row = rows.get(0);
            return row.getPrimaryKeyValue();
        }
        return null;
    }

}
