/*
 * Lets a user edit a date-range condition for a host record and stores that condition in the
 * wtbd_daterange entity, keyed by the host entity's name plus its basedataid. On the first data
 * bind, the plugin embeds the wtbd_daterangeform child form, caches the child's page id and loads
 * any stored condition JSON into the child's targetconditionap control. Before save, submit or
 * submitandaudit, it reads that JSON back and runs rule-engine checks, operator checks and a
 * duplicate check; any of these can cancel the operation. After one of those operations succeeds,
 * it inserts or updates the stored condition row.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.param.AppParam;
import kd.bos.ext.hr.ruleengine.controls.TargetCondition;
import kd.bos.ext.hr.ruleengine.infos.RuleValidateInfo;
import kd.bos.ext.hr.ruleengine.utils.RuleValidateUtil;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.id.ID;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDynamicFormBasePlugin;
import kd.wtc.wtbs.business.daterange.DateRangeServiceImpl;
import kd.wtc.wtbs.business.daterange.IDateRangeService;
import kd.wtc.wtbs.business.daterange.access.AccessDto;
import kd.wtc.wtbs.business.daterange.access.ConditionDto;
import kd.wtc.wtbs.common.util.SystemParamQueryUtil;

/**
 * 无历史日期范围编辑单表单插件
 */
public class WTCDateRangeNohisEdit extends HRDynamicFormBasePlugin {
    // 标准的日志记录对象
    private static final Log logger = LogFactory.getLog(WTCDateRangeNohisEdit.class);
    /**
     * Static helper shared by all instances; every query and save in this plugin goes through it
     * against wtbd_daterange, matching rows on metanumber and basedataid.
     */
    private static HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtbd_daterange");
    /**
     * Resolved once when the class loads, from the wtp app metadata, and used only by getAppParam.
     */
    private static final String appId = AppMetadataCache.getAppInfo("wtp").getId();
    @Override
    public void afterBindData(EventObject e) {
        // The cached child page id acts as a guard, so the child form is embedded and filled only
        // when no id has been cached yet.
        String childpageId = this.getPageCache().get("childpageId"); //获取子页面ID
        if (Objects.isNull(childpageId)){
        	String metanumber = this.getModel().getDataEntity().getDataEntityType().getName();
            FormShowParameter formShowParameter = new FormShowParameter();
            // The child form takes the host view's status, so the condition editor is editable or
            // read-only together with the host.
            formShowParameter.setStatus(this.getView().getFormShowParameter().getStatus());
            formShowParameter.setFormId("wtbd_daterangeform");
            formShowParameter.getOpenStyle().setTargetKey("daterangeflex");
            formShowParameter.getOpenStyle().setShowType(ShowType.InContainer);
            this.getView().showForm(formShowParameter);
            // The page id is read after showForm and cached; getTargetCondition depends on this
            // entry being present.
            String pageId = formShowParameter.getPageId();
            this.getPageCache().put("childpageId", pageId);
            Long basedataid = (Long) this.getModel().getDataEntity().getLong("basedataid");
            // A zero basedataid means no id has been assigned, so there is no stored condition to
            // look up.
            if (basedataid != 0L) {
                DynamicObject one = serviceHelper.queryOne("conditions", new QFilter[]{new QFilter("metanumber", QCP.equals, metanumber), new QFilter("basedataid", QCP.equals, basedataid)});
                if (Objects.nonNull(one)) {
                    this.getTargetCondition().setValue(one.getString("conditions"));
                }
            }
        }
        // This sits outside the guard, so every bind in ADDNEW status writes a freshly generated
        // basedataid; afterDoOperation later saves the condition under whatever id the model
        // holds.
        OperationStatus status = getView().getFormShowParameter().getStatus();
        if (status.equals(OperationStatus.ADDNEW)){
            getModel().setValue("basedataid", Long.valueOf(ID.genLongId()));
        }
    }

    /**
     * Finds the embedded condition control through the cached page id, so it must only be called
     * after afterBindData has cached that id.
     */
    private TargetCondition getTargetCondition() {
        String pageId = this.getPageCache().get("childpageId");
        return (TargetCondition)(this.getView()).getView(pageId).getControl("targetconditionap");
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs evt) {
        // Only operations whose source is an AbstractOperate are checked; any other source passes
        // through unchanged.
        if (evt.getSource() instanceof  AbstractOperate) {
            AbstractOperate op = (AbstractOperate) evt.getSource();
            String operateKey = op.getOperateKey();
            // 获取操作的标识,判断
            switch (operateKey) {
                case "save":
                case "submit":
                case "submitandaudit":
                    // 保存校验，子页面ap取数据
                    String conditionJson = this.getTargetCondition().getValue();
                    // Both checks always run and each may cancel on its own, so one operation can
                    // show messages from both.
                    validCondition(this.getView(),evt,conditionJson);
                    validSection(this.getView(),evt,conditionJson);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Duplicate check: paramList is a custom form parameter holding the basedataids to compare
     * against. For example, paramList [101, 102] loads the stored conditions of those two records,
     * and if isContentDateRange reports that the current JSON matches them, an error is shown and
     * the operation is cancelled. When no row matches, the check is skipped.
     */
    private static void validSection(IFormView view,BeforeDoOperationEventArgs evt,String conditionJson) {
        List<Long> paramList = (List<Long>) view.getFormShowParameter().getCustomParam("paramList");
        String metaNumber = view.getModel().getDataEntity().getDataEntityType().getName();
        DynamicObject[] dynamicObjects = serviceHelper.query("conditions", new QFilter[]{new QFilter("metanumber",  QCP.equals, metaNumber),new QFilter("basedataid",QCP.in,paramList)});
        if (dynamicObjects == null || dynamicObjects.length == 0){
            return;
        }
        List<String> conditions = Arrays.stream(dynamicObjects).map(e -> e.getString("conditions"))
                .collect(Collectors.toList());
        IDateRangeService dateRangeService = new DateRangeServiceImpl();
        Boolean contentDateRange = dateRangeService.isContentDateRange(conditions,conditionJson);
        if (contentDateRange){
            view.showErrorNotification(ResManager.loadKDString("已存在相同日期范围，请勿重复添加。", "WTCDateRangeNohisEdit_0", "wtc-wtbs-formplugin", new Object[0]));
            evt.setCancel(true);
        }
    }

    /**
     * Reads the inshiftot flag from the cached wtp app parameters for the root org returned by
     * SystemParamQueryUtil; validConditions uses it to decide whether the shift time-bucket
     * property may be used.
     */
    private static Boolean getAppParam() {
        AppParam appParam = new AppParam(appId, SystemParamQueryUtil.getWTCRootOrg());
        Map<String, Object> params = SystemParamServiceHelper.loadAppParameterFromCache(appParam);
        return (Boolean)params.get("inshiftot");
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        String operateKey = args.getOperateKey();
        // Runs only after the operation succeeded, so a cancelled or failed save never writes a
        // condition row.
        if (Objects.nonNull(args.getOperationResult()) && args.getOperationResult().isSuccess()){
            switch (operateKey){
                case "save":
                case "submit":
                case "submitandaudit":
                    String metanumber = this.getModel().getDataEntity().getDataEntityType().getName();
                    Long basedataid = (Long)this.getModel().getDataEntity().getLong("basedataid");
                    String dataJson = this.getTargetCondition().getValue();
                    // Upsert: if a row already exists for this entity and basedataid, only its
                    // conditions field is replaced; otherwise a new wtbd_daterange object is built
                    // with all three fields.
                    DynamicObject dynamicObject = serviceHelper.queryOne("conditions,metanumber,basedataid", new QFilter[]{new QFilter("metanumber",QCP.equals,metanumber),new QFilter("basedataid",QCP.equals,basedataid)});
                    if (Objects.nonNull(dynamicObject)){
                        dynamicObject.set("conditions",dataJson);
                    }else {
                        MainEntityType metaType = MetadataServiceHelper.getDataEntityType("wtbd_daterange");
                        dynamicObject = new DynamicObject(metaType);
                        dynamicObject.set("metanumber",metanumber);
                        dynamicObject.set("basedataid",basedataid);
                        dynamicObject.set("conditions",dataJson);
                    }
                    // Saved on its own through the helper, separate from the host record's own
                    // operation.
                    serviceHelper.saveOne(dynamicObject);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs the rule-engine validation first, then the custom checks, then reports the rule-engine
     * result. The return value reflects only the rule-engine result, not any cancel made by
     * validConditions.
     */
    public static boolean validCondition(IFormView view, BeforeDoOperationEventArgs args , String conditionJson) {
        RuleValidateInfo info=RuleValidateUtil.validCondition(conditionJson);
        validConditions(view,conditionJson,args);
        return showErrorNotification( view,args,info);
    }

    /**
     * 校验条件
     */
    private static void validConditions(IFormView view, String conditionJson, BeforeDoOperationEventArgs args) {
        // Read before any check, because the JSON pre-check and the per-condition loop both depend
        // on it.
        Boolean inShiftOt = getAppParam();

        // A JSON that contains the is_or_isSub operator is rejected at once, and the return skips
        // every later check.
        if (HRStringUtils.isNotEmpty(conditionJson) && conditionJson.contains("is_or_isSub")){
            view.showTipNotification(ResManager.loadKDString("日期范围暂不支持“等于/...的下级“，请选择其他选项。", "WTCSimpleDateRangeEdit_3", "wtc-wtbs-formplugin", new Object[0]));
            args.setCancel(true);
            return;
        }
        // The JSON is parsed only when it mentions datetypepattern, or mentions
        // shifttimebucketproperty while the inshiftot parameter is false; otherwise no
        // per-condition check applies.
        if (HRStringUtils.isNotEmpty(conditionJson) && (conditionJson.contains("datetypepattern") || (conditionJson.contains("shifttimebucketproperty") && !inShiftOt))){
            AccessDto accessDto = new AccessDto();
            try {
                accessDto = (AccessDto)SerializationUtils.fromJsonString(conditionJson, AccessDto.class);
            } catch (Exception exception) {
                logger.error("JsonProcessingException",exception);
            }
            List<ConditionDto> conditionList = accessDto.getConditionList();
            // Counts the conditions on datetypepattern; more than one is rejected after the loop.
            // For example, two datetypepattern conditions that both use == leave count at 2 and
            // trigger the repeat message.
            int count = 0;
            for (ConditionDto dto : conditionList) {
                if (HRStringUtils.isNotEmpty(dto.getParam()) && dto.getParam().contains("datetypepattern")){
                    count ++;
                    // A wrong operator cancels but does not return, so the loop keeps counting and
                    // the repeat check can still add its own message.
                    if (!dto.getOperators().equals("==")){
                        args.setCancel(true);
                        view.showTipNotification(ResManager.loadKDString("[日期类型时段]仅支持运算符:[等于]。", "WTCDateRangeNohisEdit_1", "wtc-wtbs-formplugin", new Object[0]));
                    }
                }
                if (!inShiftOt && HRStringUtils.isNotEmpty(dto.getParam()) && dto.getParam().contains("shifttimebucketproperty")){
                    String value = dto.getValue();
                    // With inshiftot off, a condition value containing this code cancels the
                    // operation with the condition's name in the message, and the return skips the
                    // count check.
                    if (value != null && value.contains("1020_03_S")) {
                        args.setCancel(true);
                        view.showTipNotification(ResManager.loadKDString("%s:未开启系统参数[班次内加班管控]，不可选择设置该时段属性。", "WTCDateRangeNohisEdit_2", "wtc-wtbs-formplugin", new Object[]{dto.getName()} ));
                        return;
                    }
                }
            }
            if (count > 1){
                args.setCancel(true);
                view.showTipNotification(ResManager.loadKDString("请勿重复使用条件:[日期类型时段]。", "WTCDateRangeNohisEdit_3", "wtc-wtbs-formplugin", new Object[0]));
            }
        }
    }

    /**
     * On failure, cancels the operation when args is given. If the messages include the "configure
     * the condition part" text, the whole list is replaced by the single "select a date range"
     * text, which also becomes the cancel message. The tip then shows the date-range prefix
     * followed by the comma-joined messages. The list is changed in place inside info.
     */
    private static boolean showErrorNotification(IFormView view,BeforeDoOperationEventArgs args,RuleValidateInfo info) {
        if (!info.isSuccess()) {
            List<String> msgList = info.getMsgList();
            if (args != null) {
                args.setCancel(true);
                if (msgList.contains(ResManager.loadKDString("请配置条件部分", "WTCDateRangeNohisEdit_4", "wtc-wtbs-formplugin", new Object[0]))){
                    msgList.clear();
                    msgList.add(ResManager.loadKDString("请选择日期范围", "WTCDateRangeNohisEdit_5", "wtc-wtbs-formplugin", new Object[0]));
                    args.setCancelMessage(String.join(",", msgList));
                }
            }
            String daterange = ResManager.loadKDString("日期范围:", "OverWorkRuleEdit_7", "wtc-wtbs-formplugin", new Object[0]);
            view.showTipNotification(daterange+String.join(",", msgList));
        }
        return info.isSuccess();
    }

}
