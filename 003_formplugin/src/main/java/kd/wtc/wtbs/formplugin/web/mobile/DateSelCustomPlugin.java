/*
 * Drives a mobile date-range picker whose chosen start/end dates and per-end time methods are
 * validated against a business-trip or leave entry and handed back to the parent page. The custom
 * calendar control sends the picked dates to customEvent, which resets any earlier choice, lays
 * out the page through setPageDate and preselects method "2" for both ends. Label clicks record
 * the methods "0" to "3" in the page cache, and method "3" opens the wtbs_timerange popup, whose
 * reply reaches closedCallBack. Page-cache keys starttimetype, endtimetype, firsttime, secondtime
 * and isSameDate carry the state between these events. The confirm button builds the return map,
 * checks it through submitCheck and only then returns the data and closes.
 */
package kd.wtc.wtbs.formplugin.web.mobile;

import com.google.common.collect.Sets;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.MobileFormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.plugin.AbstractMobFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.web.applybill.service.BillEntityCheckService;
import kd.wtc.wtbs.business.web.applybill.service.BustripEntityCheckService;
import kd.wtc.wtbs.common.components.DateSelCustomConstants;
import kd.wtc.wtbs.common.components.TypeSelCusStyleEnum;
import kd.wtc.wtbs.common.enums.ApplyBillCheckEnum;
import kd.wtc.wtbs.common.enums.CalendarChooseTypeEnum;
import kd.wtc.wtbs.common.enums.CustomControlInteractEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.helper.WTCAppContextHelper;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.customcontrol.CalendarChooseInitModel;
import kd.wtc.wtbs.common.model.customcontrol.CustomControlInteractModel;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 按日期选择控件
 *
 */
public class DateSelCustomPlugin extends AbstractMobFormPlugin implements RowClickEventListener, DateSelCustomConstants {

    private static final Log logger = LogFactory.getLog(DateSelCustomPlugin.class);
    /**
     * Bean name looked up through WTCAppContextHelper in the non-trip branch of submitCheck, so
     * the leave check service is resolved at run time rather than constructed here.
     */
    private static final String VAENTITY_CHECKSERVICE_CLASSNAME = "kd.wtc.wtabm.business.vaapply.checker.VaEntityCheckService";
    /**
     * Keys of the four start-method labels; click uses this set to route a label click to
     * clickStartDateType.
     */
    private static  Set<String> startDateType = Sets.newHashSet("labelap3","labelap4","labelap5","labelap6");
    /**
     * Keys of the four end-method labels; click routes these to clickEndDateType.
     */
    private static Set<String> endDateType = Sets.newHashSet("labelap32","labelap42","labelap52","labelap621");
    /**
     * Method code to label key, filled in the static block below ("0"→labelap3 … "3"→labelap6 for
     * the start, "0"→labelap32 … "3"→labelap621 for the end); initTime uses both maps to highlight
     * the label of a method passed in by the caller.
     */
    private static Map<String,String> START_LABLE = new HashMap<String,String>(4);
    private static Map<String,String> END_LABLE = new HashMap<String,String>(4);
    static {
        START_LABLE.put("0","labelap3");
        START_LABLE.put("1","labelap4");
        START_LABLE.put("2","labelap5");
        START_LABLE.put("3","labelap6");

        END_LABLE.put("0","labelap32");
        END_LABLE.put("1","labelap42");
        END_LABLE.put("2","labelap52");
        END_LABLE.put("3","labelap621");
    }

    /**
     * Registers clicks for the eight method labels and the confirm and empty buttons; click only
     * reacts to keys registered here.
     */
    @Override
    public void registerListener(EventObject eventObject) {
        super.registerListener(eventObject);
        this.addClickListeners(new String[]{"labelap3"});
        this.addClickListeners(new String[]{"labelap4"});
        this.addClickListeners(new String[]{"labelap5"});
        this.addClickListeners(new String[]{"labelap6"});

        this.addClickListeners(new String[]{"labelap32"});
        this.addClickListeners(new String[]{"labelap42"});
        this.addClickListeners(new String[]{"labelap52"});
        this.addClickListeners(new String[]{"labelap621"});

        this.addClickListeners(new String[]{"btndetermine"});
        this.addClickListeners(new String[]{"btnempty"});
    }

    /**
     * initCalendar runs first and, when dates are passed in, already calls setPageDate; initTime
     * then overrides the panel visibility that setPageDate chose, so the two calls must stay in
     * this order.
     */
    @Override
    public void beforeBindData(EventObject eventObject) {
        super.beforeBindData(eventObject);
        Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
        initCalendar(customParams);
        // A previous choice is restored only when both a start date and a start method were
        // passed; initTime also reads enddate and endmethod without null checks, so callers must
        // send them together.
        if(customParams.size() > 0 && customParams.get("startdate") != null && customParams.get("startmethod") != null) {
            initTime(customParams);
        } else {
            // Without a restorable choice, every method panel and the label block stay hidden
            // until the calendar reports a range.
            this.getView().setVisible(Boolean.FALSE, "flexpanelapsta","flexpanelapallday","flexpanelapend");
            this.getView().setVisible(Boolean.FALSE, "alllableflex");
        }
    }

    /**
     * Receives the calendar's selection as a JSON string; an empty string means nothing to handle.
     */
    @Override
    public void customEvent(CustomEventArgs cea) {
        // 判断传递过来的数据是否为空，若为空，不做任何操作
        if ("".equals(cea.getEventArgs())) {
            return;
        } else {
            // The payload is a list of "yyyy-MM-dd" strings, as setPageDate later parses them with
            // that pattern.
            List<String> dateChoose =  (List) SerializationUtils.fromJsonString(cea.getEventArgs(), List.class);
            // Only a complete range of two dates is acted on; a list with one date (a range still
            // being picked) leaves the page unchanged.
            if(dateChoose.size() == 2) {
                Map<String, Object> unCheckedMap =  getUnCheckedMap();
                // A new range discards cached times and methods from the previous range before the
                // defaults are applied.
                this.getView().getPageCache().put("firsttime", null);
                this.getView().getPageCache().put("secondtime", null);
                this.getView().getPageCache().put("starttimetype", null);
                this.getView().getPageCache().put("endtimetype", null);

                // All eight method labels go back to the unchecked style so no earlier highlight
                // survives the new range.
                this.getView().updateControlMetadata("labelap3", unCheckedMap);
                this.getView().updateControlMetadata("labelap4", unCheckedMap);
                this.getView().updateControlMetadata("labelap5", unCheckedMap);
                this.getView().updateControlMetadata("labelap6", unCheckedMap);

                this.getView().updateControlMetadata("labelap32", unCheckedMap);
                this.getView().updateControlMetadata("labelap42", unCheckedMap);
                this.getView().updateControlMetadata("labelap52", unCheckedMap);
                this.getView().updateControlMetadata("labelap621", unCheckedMap);
                this.getView().getPageCache().put("isSameDate","1");
                setStartOptionDate();
                setEndOptionDate();

                // setPageDate decides isSameDate and the layout, which the two default clicks
                // below depend on.
                setPageDate(dateChoose.get(0), dateChoose.get(1));
                // Preselects method "2" for the start; the end click must come after it, because
                // on different days clickStartDateType clears endtimetype, which clickEndDateType
                // then sets to "2".
                clickStartDateType("labelap5", getSelectMap(), getUnCheckedMap());
                clickEndDateType("labelap52", getSelectMap(), getUnCheckedMap());
            }
        }
    }

    /**
     * Dispatches by control key: method labels update the selection, btndetermine validates and
     * returns, btnempty resets.
     */
    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control = (Control) evt.getSource();
        String key = control.getKey();
        Map<String, Object> selectMap = getSelectMap();
        Map<String, Object> unCheckedMap =  getUnCheckedMap();
        // Start labels are checked first, then end labels, and any other key falls into the button
        // switch.
        if(startDateType.contains(key)) {
            clickStartDateType(key, selectMap, unCheckedMap);
        } else if(endDateType.contains(key)){
            clickEndDateType(key, selectMap, unCheckedMap);
        } else {
            switch (key) {
                case "btndetermine":
                    Map<String, String> returnData = new HashMap<>(16);
                    logger.info("DateSelCustomPlugin.click.DETERMINE.starttime:{}",System.currentTimeMillis());
                    // submitCheck fills returnData and returns true when it has shown a message or
                    // cannot find the parent view; the form then stays open.
                    if (submitCheck(returnData)) {
                        return;
                    }
                    logger.info("DateSelCustomPlugin.click.DETERMINE.endtime:{}",System.currentTimeMillis());
                    // Hands the fixed keys startdate, enddate, startdatestr, enddatestr,
                    // startmethod and endmethod to the parent page's close callback.
                    this.getView().returnDataToParent(returnData);
                    this.getView().close();
                    break;
                case "btnempty":
                    // An empty list sent with the DATE_DATA event clears the calendar's selection;
                    // setDateTimeComp then resets labels, methods and model dates.
                    List<String> dateList = new ArrayList<>(1);
                    sendToCustomControl(dateList);
                    setDateTimeComp();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the time popup opened by clickStartDateType (firstTimeRange) or clickEndDateType
     * (secondTimeRange); null return data means the popup was closed without a choice.
     */
    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        if (StringUtils.equals(closedCallBackEvent.getActionId(), "firstTimeRange")) {
            if (null != closedCallBackEvent.getReturnData()) {
                Map<String, List<String>> returnData = (Map<String, List<String>>) closedCallBackEvent.getReturnData();
                List<String> list = returnData.get("text");
                // The popup returns one time for a single point or two for a same-day range; with
                // two, the second becomes the end time, so for ["09:00","18:00"] firsttime is
                // "09:00", secondtime is "18:00" and the label reads "09:00-18:00".
                if(list.size() == 1) {
                    this.getView().getPageCache().put("firsttime", list.get(0));
                } else {
                    this.getView().getPageCache().put("firsttime", list.get(0));
                    this.getView().getPageCache().put("secondtime", list.get(1));
                }

                Label label = this.getView().getControl("labelap6");
                label.setText(StringUtils.join(list.toArray(), "-"));
            } else {
                // On cancel, a same-day range also drops the end method and end time, since
                // clickStartDateType mirrored the start method onto the end; on different days
                // only the start side is cleared.
                if("1".equals(this.getView().getPageCache().get("isSameDate"))) {
                    this.getView().getPageCache().put("starttimetype", null);
                    this.getView().getPageCache().put("endtimetype", null);
                    this.getView().getPageCache().put("firsttime", null);
                    this.getView().getPageCache().put("secondtime", null);
                } else {
                    this.getView().getPageCache().put("starttimetype", null);
                    this.getView().getPageCache().put("firsttime", null);
                }
                setStartOptionDate();
            }
        } else if (StringUtils.equals(closedCallBackEvent.getActionId(), "secondTimeRange")) {
            // An end time is chosen alone, so only a one-element reply is cached as secondtime,
            // while the label always shows the first element.
            if (null != closedCallBackEvent.getReturnData()) {
                Map<String, List<String>> returnData = (Map<String, List<String>>) closedCallBackEvent.getReturnData();
                List<String> list = returnData.get("text");
                if(list.size() == 1) {
                    this.getView().getPageCache().put("secondtime", list.get(0));
                }
                Label label = this.getView().getControl("labelap621");
                label.setText(list.get(0));
            } else {
                // Cancelling the end popup removes the end method and time and restores the
                // custom-time text on labelap621.
                this.getView().getPageCache().put("endtimetype", null);
                this.getView().getPageCache().put("secondtime", null);
                setEndOptionDate();
            }
        }
    }

    /**
     * Every call first returns all eight labels, start and end, to the unchecked style and shows
     * only the flexpanelapsta panel; the chosen case may then switch to another panel.
     */
    private void clickStartDateType(String key, Map<String, Object> selectMap, Map<String, Object> unCheckedMap) {
        this.getView().updateControlMetadata("labelap3", unCheckedMap);
        this.getView().updateControlMetadata("labelap4", unCheckedMap);
        this.getView().updateControlMetadata("labelap5", unCheckedMap);
        this.getView().updateControlMetadata("labelap6", unCheckedMap);

        this.getView().updateControlMetadata("labelap32", unCheckedMap);
        this.getView().updateControlMetadata("labelap42", unCheckedMap);
        this.getView().updateControlMetadata("labelap52", unCheckedMap);
        this.getView().updateControlMetadata("labelap621", unCheckedMap);

        this.getView().setVisible(Boolean.TRUE, "flexpanelapsta");
        this.getView().setVisible(Boolean.FALSE, "flexpanelapend","flexpanelapallday","flexpanelapnotdis");

        // The clicked label is highlighted after the reset, otherwise the reset would remove its
        // style.
        this.getView().updateControlMetadata(key, selectMap);
        switch (key) {
            case "labelap3":
                this.getView().getPageCache().put("starttimetype", "0");
                // On a same-day range the end method follows the start method, because one time
                // choice covers both ends; on different days any earlier end choice and custom
                // times are discarded.
                if("1".equals(this.getView().getPageCache().get("isSameDate"))) {
                    this.getView().getPageCache().put("endtimetype", "0");
                } else {
                    this.getView().getPageCache().put("firsttime", null);
                    this.getView().getPageCache().put("endtimetype", null);
                    this.getView().getPageCache().put("secondtime", null);
                    setStartOptionDate();
                    setEndOptionDate();
                }
                break;
            case "labelap4":
                this.getView().getPageCache().put("starttimetype", "1");
                if("1".equals(this.getView().getPageCache().get("isSameDate"))) {
                    this.getView().getPageCache().put("endtimetype", "1");
                } else {
                    this.getView().getPageCache().put("firsttime", null);
                    this.getView().getPageCache().put("endtimetype", null);
                    this.getView().getPageCache().put("secondtime", null);
                    setStartOptionDate();
                    setEndOptionDate();
                }
                break;
            case "labelap5":
                // Method "2" swaps the start panel for flexpanelapallday, hiding the others.
                this.getView().setVisible(Boolean.TRUE, "flexpanelapallday");
                this.getView().setVisible(Boolean.FALSE, "flexpanelapsta","flexpanelapend","flexpanelapnotdis");
                this.getView().getPageCache().put("starttimetype", "2");
                if("1".equals(this.getView().getPageCache().get("isSameDate"))) {
                    this.getView().getPageCache().put("endtimetype", "2");
                } else {
                    this.getView().getPageCache().put("firsttime", null);
                    this.getView().getPageCache().put("endtimetype", null);
                    this.getView().getPageCache().put("secondtime", null);
                    setStartOptionDate();
                    setEndOptionDate();
                }
                break;
            case "labelap6":
                this.getView().setVisible(Boolean.TRUE, "flexpanelapend");
                this.getView().setVisible(Boolean.FALSE, "flexpanelapsta","flexpanelapallday","flexpanelapnotdis");
                this.getView().getPageCache().put("starttimetype", "3");

                // Popup mode "1" asks for one time; on a same-day range mode "2" asks for a start
                // and end time together, whose reply closedCallBack splits into firsttime and
                // secondtime.
                String timeType = "1";
                if("1".equals(this.getView().getPageCache().get("isSameDate"))) {
                    this.getView().getPageCache().put("endtimetype", "3");
                    timeType = "2";
                } else {
                    this.getView().getPageCache().put("endtimetype", null);
                    this.getView().getPageCache().put("secondtime", null);
                    setEndOptionDate();
                }
                // Cached times prefill the popup, so reopening it shows the previous choice; on
                // different days secondtime has just been cleared and only firsttime can be sent.
                List<String> timeRange = new ArrayList<>(2);
                if(this.getView().getPageCache().get("firsttime") != null) {
                    timeRange.add(this.getView().getPageCache().get("firsttime"));
                }
                if(this.getView().getPageCache().get("secondtime") != null) {
                    timeRange.add(this.getView().getPageCache().get("secondtime"));
                }
                // The action id firstTimeRange routes the popup's reply to the first branch of
                // closedCallBack.
                CloseCallBack firstCloseCallBack = new CloseCallBack(this,"firstTimeRange");
                showTimeRange(timeType, timeRange, firstCloseCallBack);
                break;
        }
    }

    /**
     * Resets only the four end labels, so the start highlight stays, then records the end method
     * "0" to "3".
     */
    private void clickEndDateType(String key, Map<String, Object> selectMap, Map<String, Object> unCheckedMap) {
        this.getView().updateControlMetadata("labelap32", unCheckedMap);
        this.getView().updateControlMetadata("labelap42", unCheckedMap);
        this.getView().updateControlMetadata("labelap52", unCheckedMap);
        this.getView().updateControlMetadata("labelap621", unCheckedMap);

        this.getView().updateControlMetadata(key, selectMap);

        switch (key) {
            case "labelap32":
                this.getView().getPageCache().put("endtimetype", "0");
                break;
            case "labelap42":
                this.getView().getPageCache().put("endtimetype", "1");
                break;
            case "labelap52":
                this.getView().getPageCache().put("endtimetype", "2");
                break;
            case "labelap621":
                this.getView().getPageCache().put("endtimetype", "3");

                // Method "3" for the end opens the popup in single-time mode, prefilled with the
                // cached end time, and replies under secondTimeRange.
                List<String> timeRange = new ArrayList<>(2);
                if(this.getView().getPageCache().get("secondtime") != null) {
                    timeRange.add(this.getView().getPageCache().get("secondtime"));
                }
                CloseCallBack secondCloseCallBack = new CloseCallBack(this,"secondTimeRange");
                showTimeRange("1", timeRange, secondCloseCallBack);
                break;
        }
    }

    /**
     * Restores the start custom-time label to its localized default text after a time choice is
     * cleared.
     */
    private void setStartOptionDate() {
        Label label = this.getView().getControl("labelap6");
        label.setText(ResManager.loadKDString("自选时间", "DateSelCustomPlugin_0", "wtc-wtbs-formplugin", new Object[0]));
    }

    private void setEndOptionDate() {
        Label label = this.getView().getControl("labelap621");
        label.setText(ResManager.loadKDString("自选时间", "DateSelCustomPlugin_0", "wtc-wtbs-formplugin", new Object[0]));
    }

    /**
     * Returns true to stop the confirm action; the entry entity and dates come from custom
     * parameters of the parent page, and the pagetype parameter picks the business-trip or the
     * leave rules.
     */
    private boolean submitCheck(Map<String, String> returnData) {
        Long attFileBo = (Long) this.getView().getFormShowParameter().getCustomParam("attFileBo");
        String pageType = (String) this.getView().getFormShowParameter().getCustomParam("pagetype");
        String entryEntityStr = (String) this.getView().getFormShowParameter().getCustomParam("entryentity");
        // The entry entity arrives Base64-serialized; setEntityReturnData writes the chosen dates
        // and methods into this copy before the check services read it.
        DynamicObject entryEntity = (DynamicObject) SerializationUtils.deSerializeFromBase64(entryEntityStr);
        UnifyBillEnum infoEnum;
        ApplyBillCheckEnum checkEnum;
        BillResponse billResponse;
        // Business-trip entries use the trip field names (startdate, startmethod, …) and
        // BustripEntityCheckService built directly here.
        if(TypeSelCusStyleEnum.BUSITRIP.getEvent().equals(pageType)) {
            infoEnum = UnifyBillEnum.TP;
            checkEnum = ApplyBillCheckEnum.BUSTRIP;
            setEntityReturnData(returnData, entryEntity, "startdate", "enddate", "startdatestr", "enddatestr", "startmethod",
                    "endmethod");
            logger.info("DateSelCustomPlugin.submitCheck.BUSITRIP.attFileBo:{}",attFileBo);
            logger.info("DateSelCustomPlugin.submitCheck.BUSITRIP.entryEntity:{}",entryEntity);
            // Missing dates or methods, or an end before the start, stop the check before any
            // service is called.
            if(showTipCheck(returnData, entryEntity, "startdate", "enddate")) {
                return true;
            }
            // The check services need the parent page's entity id, read from its view without
            // plugins; if that view is gone, submission stops without a message.
            String parentPageId = this.getView().getFormShowParameter().getParentPageId();
            IFormView viewNoPlugin = this.getView().getViewNoPlugin(parentPageId);
            if(viewNoPlugin == null){
                return true;
            }
            BustripEntityCheckService billCommonCheckHelper = new BustripEntityCheckService(attFileBo, infoEnum, checkEnum, entryEntity,
                    viewNoPlugin.getEntityId(),getView().getFormShowParameter().getAppId());
            // With a trip type set, the full base-set check runs; otherwise only the start and end
            // dates are checked. In both cases the first failure message is shown.
            if(entryEntity.get("busitriptype") != null) {
                logger.info("DateSelCustomPlugin.submitCheck.busitriptype.starttime:{}",System.currentTimeMillis());
                billResponse = billCommonCheckHelper.checkBaseSet();
                logger.info("DateSelCustomPlugin.submitCheck.busitriptype.endtime:{}",System.currentTimeMillis());
                if (!billResponse.isSuccess()) {
                    this.getView().showTipNotification(billResponse.getMessage().get(0));
                    logger.info("DateSelCustomPlugin.submitCheck.BUSITRIP.Message:{}",billResponse.getMessage().get(0));
                    return true;
                }
            } else {
                billResponse = billCommonCheckHelper.checkStartDateAndEndDate();
                logger.info("DateSelCustomPlugin.submitCheck.NOTYPE.billResponse:{}",billResponse);
                if (!billResponse.isSuccess()) {
                    this.getView().showTipNotification(billResponse.getMessage().get(0));
                    logger.info("DateSelCustomPlugin.submitCheck.NOTYPE.Message:{}",billResponse.getMessage().get(0));
                    return true;
                }
            }
        } else {
            infoEnum = UnifyBillEnum.VA;
            checkEnum = ApplyBillCheckEnum.VACATION;
            // Leave entries use the entry-prefixed field names but fill the same fixed returnData
            // keys, so showTipCheck reads the same keys in both branches.
            setEntityReturnData(returnData, entryEntity, "entrystartdate", "entryenddate", "entrystarttimetext",
                    "entryendtimetext", "entrystartmethod", "entryendmethod");
            logger.info("DateSelCustomPlugin.submitCheck.VAAPPLY.attFileBo:{}",attFileBo);
            logger.info("DateSelCustomPlugin.submitCheck.VAAPPLY.entryEntity:{}",entryEntity);
            if(showTipCheck(returnData, entryEntity, "entrystartdate", "entryenddate")) {
                return true;
            }
            BillEntityCheckService billCommonCheckHelper = WTCAppContextHelper.getBean(VAENTITY_CHECKSERVICE_CLASSNAME,
                    BillEntityCheckService.class);
            String parentPageId = this.getView().getFormShowParameter().getParentPageId();
            IFormView viewNoPlugin = this.getView().getViewNoPlugin(parentPageId);
            if(viewNoPlugin == null){
                return true;
            }
            // The bean from the context is initialised with the same inputs the trip service takes
            // in its constructor, apart from the app id.
            billCommonCheckHelper.initBean(attFileBo, UnifyBillEnum.VA, checkEnum, entryEntity, viewNoPlugin.getEntityId());
            // With a leave type set, the base-set check runs, otherwise the date check; a failure
            // shows the first message and stops.
            if(entryEntity.get("entryvacationtype") != null) {
                logger.info("DateSelCustomPlugin.submitCheck.entryvacationtype.starttime:{}",System.currentTimeMillis());
                billResponse = billCommonCheckHelper.checkBaseSet();
                logger.info("DateSelCustomPlugin.submitCheck.entryvacationtype.endtime:{}",System.currentTimeMillis());
                if (!billResponse.isSuccess()) {
                    this.getView().showTipNotification(billResponse.getMessage().get(0));
                    return true;
                }
            } else {
                billResponse = billCommonCheckHelper.checkStartDateAndEndDate();
                if (!billResponse.isSuccess()) {
                    this.getView().showTipNotification(billResponse.getMessage().get(0));
                    return true;
                }
            }
        }
        // Reached only when every check passed, letting click return the data and close.
        return false;
    }

    /**
     * Returns true after showing a tip; it reads the fixed returnData keys, while startDateSign
     * and endDateSign name the entity's date fields.
     */
    private boolean showTipCheck(Map<String, String> returnData, DynamicObject entryEntity, String startDateSign,
                                 String endDateSign) {
        // An empty returnData, left when setEntityReturnData found no model dates, fails here as
        // incomplete.
        if(HRStringUtils.isEmpty(returnData.get("startdate")) || HRStringUtils.isEmpty(returnData.get("enddate"))) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择完整的日期及时间。", "DateSelCustomPlugin_1", "wtc-wtbs-formplugin", new Object[0]));
            return true;
        } else if(HRStringUtils.isEmpty(returnData.get("startmethod")) || HRStringUtils.isEmpty(returnData.get("endmethod"))) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择完整的日期及时间。", "DateSelCustomPlugin_1", "wtc-wtbs-formplugin", new Object[0]));
            return true;
        } else {
            // The order of start and end is compared only when the start method is "3", using the
            // entity dates that setEntityReturnData extended with the cached times.
            if("3".equals(returnData.get("startmethod"))) {
                Date startDate = entryEntity.getDate(startDateSign);
                Date endDate = entryEntity.getDate(endDateSign);
                if(startDate.getTime() > endDate.getTime()) {
                    this.getView().showTipNotification(ResManager.loadKDString("结束时间不能早于开始时间，请重新选择。", "DateSelCustomPlugin_5", "wtc-wtbs-formplugin", new Object[0]));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the time picker modally; timeType and the prefilled timeRange go as custom parameters,
     * and the callback decides which closedCallBack branch handles the reply.
     */
    private void showTimeRange(String timeType, List<String> timeRange, CloseCallBack closeCallBack) {
        MobileFormShowParameter showParameter = new MobileFormShowParameter();
        showParameter.setFormId("wtbs_timerange");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        showParameter.setCustomParam("timeType",timeType);
        showParameter.setCustomParam("timeRange",timeRange);
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * Copies the model dates and cached choices into returnData under fixed keys and into
     * entryEntity under the field names passed in; with no model date both stay untouched.
     */
    private void setEntityReturnData(Map<String, String> returnData, DynamicObject entryEntity, String startDate,
                                     String endDate, String startStr, String endStr, String startType, String endType) {
        if (this.getModel().getValue("startdate") == null || this.getModel().getValue("enddate") == null) {
            return;
        }
        // Dates are first stored as whole days; a method "3" below replaces them with date plus
        // time.
        returnData.put("startdate", this.getModel().getValue("startdate").toString());
        entryEntity.set(startDate, WTCDateUtils.str2Date(this.getModel().getValue("startdate").toString(), "yyyy-MM-dd"));
        returnData.put("enddate", this.getModel().getValue("enddate").toString());
        entryEntity.set(endDate, WTCDateUtils.str2Date(this.getModel().getValue("enddate").toString(), "yyyy-MM-dd"));
        // Times and methods are copied only when cached, so an unset method leaves its key missing
        // and showTipCheck reports it.
        if(this.getView().getPageCache().get("firsttime") != null) {
            returnData.put("startdatestr", this.getView().getPageCache().get("firsttime"));
            entryEntity.set(startStr, this.getView().getPageCache().get("firsttime"));
        }
        if(this.getView().getPageCache().get("secondtime") != null) {
            returnData.put("enddatestr", this.getView().getPageCache().get("secondtime"));
            entryEntity.set(endStr, this.getView().getPageCache().get("secondtime"));
        }
        if(this.getView().getPageCache().get("starttimetype") != null) {
            returnData.put("startmethod", this.getView().getPageCache().get("starttimetype"));
            entryEntity.set(startType, this.getView().getPageCache().get("starttimetype"));
            // For method "3" the cached time is appended to the date, so a start day with
            // firsttime "09:00" becomes "<day> 09:00" and is parsed with "yyyy-MM-dd HH:mm".
            if("3".equals(this.getView().getPageCache().get("starttimetype"))) {
                returnData.put("startdate", this.getModel().getValue("startdate").toString() + " " + this.getView().getPageCache().get("firsttime"));
                entryEntity.set(startDate, WTCDateUtils.str2Date(this.getModel().getValue("startdate").toString()  + " " + this.getView().getPageCache().get("firsttime"), "yyyy-MM-dd HH:mm"));
            }
        }
        if(this.getView().getPageCache().get("endtimetype") != null) {
            returnData.put("endmethod", this.getView().getPageCache().get("endtimetype"));
            entryEntity.set(endType, this.getView().getPageCache().get("endtimetype"));
            // The end is extended the same way with secondtime when the end method is "3".
            if("3".equals(this.getView().getPageCache().get("endtimetype"))) {
                returnData.put("enddate", this.getModel().getValue("enddate").toString() + " " + this.getView().getPageCache().get("secondtime"));
                entryEntity.set(endDate, WTCDateUtils.str2Date(this.getModel().getValue("enddate").toString()  + " " + this.getView().getPageCache().get("secondtime"), "yyyy-MM-dd HH:mm"));
            }
        }
    }

    /**
     * Lays out the page for a picked range, sets the model dates and records in isSameDate whether
     * the range covers one day.
     */
    private void setPageDate(String startDateStr, String endDateStr) {
        Date startDate = WTCDateUtils.str2Date(startDateStr, "yyyy-MM-dd");
        Date endDate = WTCDateUtils.str2Date(endDateStr, "yyyy-MM-dd");
        long startTime = startDate.getTime(); //开始时间，毫秒
        long endTime = endDate.getTime(); //结束时间，毫秒
        long diff =endTime - startTime; //时间差
        // days counts whole days strictly between the two dates: ends three days apart give diff =
        // 3 × 86,400,000 ms, so days = 2; adjacent days give 0; the same day gives −1.
        int days = (int)(diff / (1000 * 60 * 60 * 24)) - 1;// 时间差换算成天
        this.getView().setVisible(Boolean.TRUE, "alllableflex");
        this.getView().setVisible(Boolean.TRUE, "flexpanelapnotdis");
        this.getView().setVisible(Boolean.FALSE, "flexpanelapsta","flexpanelapallday","flexpanelapend");
        // Defaults to different days; the same-day branch below switches it to "1", and
        // clickStartDateType and closedCallBack branch on this value.
        this.getView().getPageCache().put("isSameDate", "0");
        // A one-day range hides the labels and panels for a second day and for the days in
        // between.
        if(startDateStr.equals(endDateStr)) {
            this.getView().getPageCache().put("isSameDate", "1");
            this.getModel().setValue("startdate", startDateStr);
            this.getModel().setValue("enddate", endDateStr);

            this.getView().setVisible(Boolean.FALSE, "labelap1","labelap2","flexpanelap31","flexpanelap41","flexpanelap311","flexpanelap42");
        } else {
            // With days in between, middate shows them: one day in between (days = 1) makes
            // start+1 equal end−1 and shows that single date, more days show "first~last".
            if(days > 0) {
                this.getView().setVisible(Boolean.TRUE, "labelap1","labelap2","flexpanelap31","flexpanelap41","flexpanelap311","flexpanelap42");
                this.getModel().setValue("startdate", startDateStr);
                this.getModel().setValue("enddate", endDateStr);

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendarStr = Calendar.getInstance();
                calendarStr.setTime(startDate);
                calendarStr.add(Calendar.DAY_OF_MONTH,1);

                Calendar calendarEnd  = Calendar.getInstance();
                calendarEnd.setTime(endDate);
                calendarEnd.add(Calendar.DAY_OF_MONTH,-1);

                if(calendarStr.getTime().getTime() == calendarEnd.getTime().getTime()) {
                    this.getModel().setValue("middate", dateFormat.format(calendarStr.getTime()));
                } else {
                    this.getModel().setValue("middate", dateFormat.format(calendarStr.getTime()) + "~" + dateFormat.format(calendarEnd.getTime()));
                }
            } else {
                // Adjacent days show the start and end rows, then hide flexpanelap31 and
                // flexpanelap41 again; the hide must come after the show for those two to end up
                // hidden.
                this.getView().setVisible(Boolean.TRUE, "labelap1","labelap2","flexpanelap31","flexpanelap41","flexpanelap311","flexpanelap42");
                this.getView().setVisible(Boolean.FALSE, "flexpanelap31","flexpanelap41");
                this.getModel().setValue("startdate", startDateStr);
                this.getModel().setValue("enddate", endDateStr);
            }
        }
    }

    /**
     * 选中时
     */
    private Map<String, Object> getSelectMap() {
        // Style map for a highlighted label: the colour values under fc and bc and a one-pixel
        // solid border on each of the r, l, t and b sides under s.b; a new map is built on each
        // call.
        Map<String, Object> mainMap = new HashMap<>(3);
        Map<String, Object> sMap = new HashMap<>(1);
        Map<String, Object> bMap = new HashMap<>(4);
        bMap.put("r","1px_solid_#276FF5");
        bMap.put("l","1px_solid_#276FF5");
        bMap.put("t","1px_solid_#276FF5");
        bMap.put("b","1px_solid_#276FF5");
        sMap.put("b",bMap);
        mainMap.put("fc", "#276FF5");
        mainMap.put("bc", "#F2F9FF");
        mainMap.put("s",sMap);
        return mainMap;
    }

    /**
     * 非选
     */
    private Map<String, Object> getUnCheckedMap() {
        // Style map with the same structure as getSelectMap but with the grey values used for an
        // unselected label.
        Map<String, Object> mainMap = new HashMap<>(3);
        Map<String, Object> sMap = new HashMap<>(1);
        Map<String, Object> bMap = new HashMap<>(4);
        bMap.put("r","1px_solid_#F2F2F2");
        bMap.put("l","1px_solid_#F2F2F2");
        bMap.put("t","1px_solid_#F2F2F2");
        bMap.put("b","1px_solid_#F2F2F2");
        sMap.put("b",bMap);
        mainMap.put("fc", "#212121");
        mainMap.put("bc", "#F2F2F2");
        mainMap.put("s",sMap);
        return mainMap;
    }

    /**
     * 初始化
     */
    private void initCalendar(Map<String, Object> customParams) {
        // Starts the calendar in range mode; when dates are passed in, it preselects them, opens
        // on the start date's month and lays out the page through setPageDate.
        List<String> value = new ArrayList<>(2);
        CustomControl customcontrol = (CustomControl)this.getView().getControl("customcalendar");
        CustomControlInteractModel customControlModel = new CustomControlInteractModel();
        customControlModel.setEvent(CustomControlInteractEnum.INIT.getEvent());

        CalendarChooseInitModel calendarChooseInitModel = new CalendarChooseInitModel();
        calendarChooseInitModel.setCalendarType(CalendarChooseTypeEnum.RANGE);
        // enddate is read whenever startdate is present, so callers must pass both.
        if(customParams.size() > 0 && customParams.get("startdate") != null) {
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
     * 置空
     */
    private void sendToCustomControl(List<String> dateList) {
        // Sends a date list to the calendar with the DATE_DATA event; an empty list clears its
        // selection.
        CustomControl customcontrol = (CustomControl)this.getView().getControl("customcalendar");
        CustomControlInteractModel customControlModel = new CustomControlInteractModel();
        customControlModel.setEvent(CustomControlInteractEnum.DATE_DATA.getEvent());
        customControlModel.setArgs(dateList);
        customControlModel.setTimestamp(System.currentTimeMillis());
        customcontrol.setData(customControlModel);
    }

    /**
     * 点击重置
     */
    private void setDateTimeComp() {
        // Returns all eight labels to the unchecked style and their custom-time text, clears both
        // methods and model dates, and hides the method panels.
        Map<String, Object> unCheckedMap =  getUnCheckedMap();
        this.getView().updateControlMetadata("labelap3", unCheckedMap);
        this.getView().updateControlMetadata("labelap4", unCheckedMap);
        this.getView().updateControlMetadata("labelap5", unCheckedMap);
        this.getView().updateControlMetadata("labelap6", unCheckedMap);

        this.getView().updateControlMetadata("labelap32", unCheckedMap);
        this.getView().updateControlMetadata("labelap42", unCheckedMap);
        this.getView().updateControlMetadata("labelap52", unCheckedMap);
        this.getView().updateControlMetadata("labelap621", unCheckedMap);
        setStartOptionDate();
        setEndOptionDate();
        // firsttime, secondtime and isSameDate stay cached here; the next complete range in
        // customEvent clears the times.
        this.getView().getPageCache().put("starttimetype", null);
        this.getView().getPageCache().put("endtimetype", null);
        this.getModel().setValue("startdate", null);
        this.getModel().setValue("enddate", null);
        this.getView().setVisible(Boolean.FALSE, "flexpanelapsta","flexpanelapallday","flexpanelapend");
        this.getView().setVisible(Boolean.FALSE, "alllableflex");
    }

    /**
     * 初始化时间
     */
    private void initTime(Map<String, Object> customParams) {
        // Restores a previous choice into the model and cache; enddate, endmethod and, for method
        // "3", startdatestr and enddatestr must be present.
        this.getModel().setValue("startdate", customParams.get("startdate").toString());
        this.getModel().setValue("enddate", customParams.get("enddate").toString());
        this.getView().getPageCache().put("starttimetype", customParams.get("startmethod").toString());
        this.getView().getPageCache().put("endtimetype", customParams.get("endmethod").toString());
        if("3".equals(customParams.get("startmethod").toString())) {
            this.getView().getPageCache().put("firsttime", customParams.get("startdatestr").toString());
            this.getView().getPageCache().put("secondtime", customParams.get("enddatestr").toString());
        }
        Map<String, Object> selectMap = getSelectMap();

        // The label lookup uses the raw parameter objects as map keys, so a label is highlighted
        // only when the method arrives as one of the strings "0" to "3".
        this.getView().updateControlMetadata(START_LABLE.get(customParams.get("startmethod")), selectMap);
        this.getView().updateControlMetadata(END_LABLE.get(customParams.get("endmethod")), selectMap);

        // Shows the label block and hides all panels, then reopens only the one matching the start
        // method.
        this.getView().setVisible(Boolean.TRUE, "alllableflex");
        this.getView().setVisible(Boolean.FALSE, "flexpanelapend","flexpanelapsta","flexpanelapallday","flexpanelapnotdis");

        // On a same-day range with method "3", one start label holds both times, for example
        // "09:00-18:00", and no method panel is shown.
        if(customParams.get("startdate").toString().equals(customParams.get("enddate").toString())) {
            if(customParams.get("startmethod").toString().equals("3")) {
                String time = customParams.get("startdatestr") + "-" + customParams.get("enddatestr");
                Label label = this.getView().getControl("labelap6");
                label.setText(time);
            }
            this.getView().setVisible(Boolean.FALSE, "labelap1");
        } else {
            // On different days each custom-time label shows its own time and the end panel opens;
            // method "2" opens the panel flexpanelapallday, and any other method opens
            // flexpanelapsta.
            if(customParams.get("startmethod").toString().equals("3")) {
                Label label = this.getView().getControl("labelap6");
                label.setText(customParams.get("startdatestr").toString());

                Label label1 = this.getView().getControl("labelap621");
                label1.setText(customParams.get("enddatestr").toString());
                this.getView().setVisible(Boolean.TRUE, "flexpanelapend");
            } else if(customParams.get("startmethod").toString().equals("2")) {
                this.getView().setVisible(Boolean.TRUE, "flexpanelapallday");
            } else {
                this.getView().setVisible(Boolean.TRUE, "flexpanelapsta");
            }
        }
    }
}
