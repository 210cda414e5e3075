/*
 * Fills the summary header shown at the top of a base data or bill page. Each public method reads
 * the current view's data entity into a showMap of display values. The private show then opens the
 * summary form inside the page's summary container, passing the map as a custom parameter along
 * with the host page's status. The returned page id identifies the opened summary form. nameOf and
 * format turn reference and date fields into text, giving null when the field holds anything else.
 */
package kd.wtc.wtbs.business.web;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.wtc.wtbs.common.constants.SummaryConstants;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 单据/基础资料页面顶部的信息头（摘要），在 basesummary 容器中打开摘要页面并传入 showMap
 */
public class SummaryServiceHelper {

    private SummaryServiceHelper() {
    }

    /**
     * 基础资料信息头：名称、编码、创建人、创建时间、状态
     */
    public static String showAddSummary(IFormView view, String name) {
        DynamicObject data = view.getModel().getDataEntity();
        Map<String, Object> showMap = new HashMap<>();
        showMap.put(SummaryConstants.NAME, name);
        showMap.put(SummaryConstants.NUMBER, data.getString(SummaryConstants.NUMBER));
        showMap.put(SummaryConstants.CREATOR, nameOf(data, SummaryConstants.CREATOR));
        showMap.put(SummaryConstants.CREATEDATE, format(data, SummaryConstants.CREATETIME));
        showMap.put(SummaryConstants.STATUS, data.getString(SummaryConstants.STATUS));
        showMap.put(SummaryConstants.ENABLE, data.getString(SummaryConstants.ENABLE));
        // The host page's status is passed as the enum's string form, for example ADDNEW.
        showMap.put(SummaryConstants.PAGE_STATUS, String.valueOf(view.getFormShowParameter().getStatus()));
        return show(view, SummaryConstants.PAGE_SUMMARY, showMap);
    }

    /**
     * 单据信息头：单据名称、单据编号、单据状态、是否本人申请、创建人、创建时间
     */
    public static String showBillDetailSummary(IFormView view, String name) {
        DynamicObject data = view.getModel().getDataEntity();
        Map<String, Object> showMap = new HashMap<>();
        showMap.put(SummaryConstants.NAME, name);
        showMap.put("billno", data.getString("billno"));
        showMap.put("billstatus", data.getString("billstatus"));
        // Self-apply is true unless applytyperadio is "1"; a null or any other value counts as
        // self-apply.
        showMap.put(SummaryConstants.FLEX_ISSELFAPPLY, !"1".equals(data.getString("applytyperadio")));
        showMap.put(SummaryConstants.CREATOR, nameOf(data, SummaryConstants.CREATOR));
        showMap.put(SummaryConstants.CREATEDATE, format(data, SummaryConstants.CREATETIME));
        return show(view, SummaryConstants.PAGE_SUMMARY_BILLDETAIL, showMap);
    }

    private static String show(IFormView view, String formId, Map<String, Object> showMap) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(formId);
        parameter.getOpenStyle().setShowType(ShowType.InContainer);
        parameter.getOpenStyle().setTargetKey(SummaryConstants.SUMMARY);
        parameter.setCustomParam(SummaryConstants.SHOWMAP, showMap);
        // The summary form opens in the same status as the host page.
        parameter.setStatus(view.getFormShowParameter().getStatus());
        view.showForm(parameter);
        return parameter.getPageId();
    }

    /**
     * A reference field gives the referenced object's name; a field holding an id or nothing gives
     * null.
     */
    private static String nameOf(DynamicObject data, String field) {
        Object value = data.get(field);
        return value instanceof DynamicObject ? ((DynamicObject) value).getString("name") : null;
    }

    /**
     * Non-Date values, including null, give null instead of failing; a Date is written to the
     * second in yyyy-MM-dd HH:mm:ss.
     */
    private static String format(DynamicObject data, String field) {
        Object value = data.get(field);
        return value instanceof Date ? WTCDateUtils.date2Str((Date) value, "yyyy-MM-dd HH:mm:ss") : null;
    }
}
