/*
 * Mobile date-range picker that seeds a custom calendar control from the show parameters and
 * receives the chosen range back as a custom event. The chosen range is kept in the page fields
 * startdate and enddate. Confirming copies those dates into a deserialized entry row and into a
 * map returned to the parent. Clearing pushes an empty list to the calendar and nulls both fields.
 * The two page fields are the only state shared between the calendar events, the clear button and
 * the confirm check.
 */
package kd.wtc.wtbs.formplugin.web.mobile;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.plugin.AbstractMobFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.common.components.DateSelCustomConstants;
import kd.wtc.wtbs.common.enums.ApplyBillCheckEnum;
import kd.wtc.wtbs.common.enums.CalendarChooseTypeEnum;
import kd.wtc.wtbs.common.enums.CustomControlInteractEnum;
import kd.wtc.wtbs.common.model.customcontrol.CalendarChooseInitModel;
import kd.wtc.wtbs.common.model.customcontrol.CustomControlInteractModel;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * @Description 日历配置移动端
 */
public class DateConSelectPlugin extends AbstractMobFormPlugin implements RowClickEventListener, DateSelCustomConstants {
    private static final Log logger = LogFactory.getLog(DateConSelectPlugin.class);

    @Override
    public void registerListener(EventObject eventObject) {
        super.registerListener(eventObject);
        // Both keys must be registered here for click to see them.
        this.addClickListeners(new String[]{"btndetermine"});
        this.addClickListeners(new String[]{"btnempty"});
    }

    @Override
    public void beforeBindData(EventObject eventObject) {
        super.beforeBindData(eventObject);
        Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
        // 初始化日历
        initCalendar(customParams);
    }

    /**
     * The event arguments arrive as a JSON array. An empty string is ignored, and only a
     * two-element list is taken as start and end; a list of any other size leaves the page fields
     * unchanged.
     */
    public void customEvent(CustomEventArgs cea) {
        if ("".equals(cea.getEventArgs())) {
            return;
        }
        List<String> dateChoose = (List <String>) SerializationUtils.fromJsonString(cea.getEventArgs(), List.class);

        if (dateChoose.size() == 2) {
            // 移动端获取返回的日期
            setPageDate(dateChoose.get(0), dateChoose.get(1));
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control = (Control) evt.getSource();
        String key = control.getKey();
        switch (key) {
            case "btndetermine":
                Map<String, String> returnData = new HashMap<>(16);
                logger.info("DateSelCustomPlugin.click.DETERMINE.starttime:{}", System.currentTimeMillis());
                // A true result means a tip was already shown, so the page stays open and nothing
                // is returned.
                if (submitCheck(returnData)) {
                    return;
                }
                logger.info("DateSelCustomPlugin.click.DETERMINE.endtime:{}", System.currentTimeMillis());
                // The parent receives startdate, enddate, startmethod and endmethod as strings.
                this.getView().returnDataToParent(returnData);
                this.getView().close();
                break;
            case "btnempty":
                // An empty list is pushed to the calendar to clear it. The page fields startdate
                // and enddate are reset as well.
                List<String> dateList = new ArrayList(1);
                sendToCustomControl(dateList);
                setPageDate(null, null);
                break;
            default:
                break;
        }
    }

    /**
     * The selected row arrives as a Base64-serialized DynamicObject in the custom parameter
     * entryentity. It is filled in place using the vacation entry field names, and the map is
     * filled alongside it.
     */
    private boolean submitCheck(Map<String, String> returnData) {
        // 假勤档案
        Long attFileBo = (Long) this.getView().getFormShowParameter().getCustomParam("attFileBo");
        // 选中明细数据
        String entryEntityStr = (String) this.getView().getFormShowParameter().getCustomParam("entryentity");
        DynamicObject entryEntity = (DynamicObject) SerializationUtils.deSerializeFromBase64(entryEntityStr);
        ApplyBillCheckEnum checkEnum;

        checkEnum = ApplyBillCheckEnum.VACATION;
        setEntityReturnData(returnData, entryEntity, "entrystartdate", "entryenddate",
            "entrystarttimetext", "entryendtimetext", "entrystartmethod",
            "entryendmethod");

        logger.info("DateSelCustomPlugin.submitCheck.VAAPPLY.attFileBo:{}", attFileBo);
        logger.info("DateSelCustomPlugin.submitCheck.VAAPPLY.entryEntity:{}", entryEntity);
        // The result is true exactly when showTipCheck blocked the confirm.
        if (showTipCheck(returnData, entryEntity, "entrystartdate", "entryenddate")) {
            return true;
        }
        return false;
    }

    /**
     * Both checks show the same tip, and true means the confirm is blocked. Example: with no end
     * date picked, enddate is absent from the map and the first check returns true.
     */
    private boolean showTipCheck(Map<String, String> returnData, DynamicObject entryEntity, String startDateSign, String endDateSign) {
        if (HRStringUtils.isEmpty(returnData.get("startdate")) || HRStringUtils.isEmpty(returnData.get("enddate"))) {
            // 请选择完整的日期及时间。
            this.getView().showTipNotification(ResManager.loadKDString("请选择完整的日期及时间。", "DateSelCustomPlugin_1", "wtc-wtbs-formplugin", new Object[0]));
            return true;
        }
        if (HRStringUtils.isEmpty(returnData.get("startmethod")) || HRStringUtils.isEmpty(returnData.get("endmethod"))) {
            // 请选择完整的日期及时间。
            this.getView().showTipNotification(ResManager.loadKDString("请选择完整的日期及时间。", "DateSelCustomPlugin_1", "wtc-wtbs-formplugin", new Object[0]));
            return true;
        }
        return false;
    }

    /**
     * 组合数据
     */
    private void setEntityReturnData(Map<String, String> returnData, DynamicObject entryEntity, String startDate,
                                     String endDate, String startStr, String endStr, String startType, String endType) {

        // Without both page dates nothing is filled, and showTipCheck then blocks the confirm.
        if (this.getModel().getValue("startdate") == null || this.getModel().getValue("enddate") == null) {
            return;
        }
        // 开始日期
        returnData.put("startdate", this.getModel().getValue("startdate").toString());
        // The text must be in yyyy-MM-dd form to parse.
        entryEntity.set(startDate, WTCDateUtils.str2Date(this.getModel().getValue("startdate").toString(), "yyyy-MM-dd"));

        // 结束日期
        returnData.put("enddate", this.getModel().getValue("enddate").toString());
        entryEntity.set(endDate, WTCDateUtils.str2Date(this.getModel().getValue("enddate").toString(), "yyyy-MM-dd"));

        // Both methods are fixed to the code 2, written to the map and to the entry row alike.
        returnData.put("startmethod", "2");
        entryEntity.set(startType, "2");

        returnData.put("endmethod", "2");
        entryEntity.set(endType, "2");
    }

    /**
     * Passing null clears both fields, which the clear button relies on; the calendar control
     * itself is not updated here.
     */
    private void setPageDate(String startDateStr, String endDateStr) {
        this.getModel().setValue("startdate", startDateStr);
        this.getModel().setValue("enddate", endDateStr);
    }

    /**
     * 初始化日历主方法
     */
    private void initCalendar(Map<String, Object> customParams) {
        // An INIT event in RANGE mode is always sent. When the show parameters carry a start date,
        // the range is preselected, mirrored into the page fields, and the calendar opens on the
        // start date's month. In that case enddate must also be present, since its toString is
        // called.
        List<String> value = new ArrayList(2);
        CustomControl customcontrol = this.getView().getControl("customcalendar");
        CustomControlInteractModel customControlModel = new CustomControlInteractModel();
        customControlModel.setEvent(CustomControlInteractEnum.INIT.getEvent());
        CalendarChooseInitModel calendarChooseInitModel = new CalendarChooseInitModel();
        calendarChooseInitModel.setCalendarType(CalendarChooseTypeEnum.RANGE);
        // Without a start date the calendar opens with no preselected range and the page fields
        // stay as bound.
        if (customParams.size() > 0 && customParams.get("startdate") != null) {
            value.add(customParams.get("startdate").toString());
            value.add(customParams.get("enddate").toString());
            calendarChooseInitModel.setDateList(value);
            setPageDate(customParams.get("startdate").toString(), customParams.get("enddate").toString());
            calendarChooseInitModel.setCurrentMonth(value.get(0));
        }
        customControlModel.setArgs(calendarChooseInitModel);
        customControlModel.setTimestamp(System.currentTimeMillis());
        customcontrol.setData(customControlModel);
    }

    /**
     * 点击清空按钮处理
     */
    private void sendToCustomControl(List <String> dateList) {
        // Sends a DATE_DATA event whose argument is the given list. With the empty list from the
        // clear button, the calendar's date data is replaced by nothing.
        CustomControl customcontrol = this.getView().getControl("customcalendar");
        CustomControlInteractModel customControlModel = new CustomControlInteractModel();
        customControlModel.setEvent(CustomControlInteractEnum.DATE_DATA.getEvent());
        customControlModel.setArgs(dateList);
        customControlModel.setTimestamp(System.currentTimeMillis());
        customcontrol.setData(customControlModel);
    }

}
