/*
 * Extends the bill control plugin with the unified bill flow. Before opening it prepares the bill
 * show parameters, on new bills it defaults org, before binding it fills person information, and
 * after binding it offers to move attfilebasef7 to a different version record for bills with
 * billstatus A. A change to attfilebasef7 writes the matching file id into attfile, which
 * refreshes person information; it also clears attachments unless the version confirmation caused
 * the change, and counts changes in the page cache. Forms opened with billopenfrom 1 get custom
 * buttons and a rights check on toolbar clicks.
 */
package kd.wtc.wtbs.formplugin.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Map;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DataEntityState;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.FloatingDirection;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.OpenStyle;
import kd.bos.form.ShowType;
import kd.bos.form.control.AttachmentPanel;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.operate.FormOperate;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.auth.HRAuthService;
import kd.wtc.wtbs.business.bill.BillCommonService;
import kd.wtc.wtbs.business.bill.BillUnifyService;
import kd.wtc.wtbs.business.util.attfilef7.AttFileF7Utils;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;
import kd.wtc.wtbs.common.util.Tuple;

public class WTCBaseBillPlugin extends WTCBaseBillControlPlugin {

    /**
     * Set only in confirmCallBack, just before attfilebasef7 is written, so that the following
     * propertyChanged keeps attachments. Nothing resets it, so every later attfilebasef7 change on
     * this page also keeps them.
     */
    private boolean isChangeAttFileVersion = false;

    @Override
    public void preOpenForm(PreOpenFormEventArgs ee) {
        super.preOpenForm(ee);
        FormShowParameter formShowParameter = ee.getFormShowParameter();
        if (formShowParameter instanceof BillShowParameter) {
            // Only bill show parameters go through BillUnifyService; any other kind passes
            // unchanged.
            BillUnifyService.preOpenForm((BillShowParameter) formShowParameter);
        }
    }

    /**
     * 新增时赋值
     */
    @Override
    public void afterCreateNewData(EventObject evt) {
        super.afterCreateNewData(evt);
        // Requests whose client is api skip org defaulting and keep whatever org they supplied.
        if(HRStringUtils.equals("api", RequestContext.get().getClient())){
            return;
        }
        Object org = this.getModel().getValue("org");
        if (org == null) {
            // A SELECT_ORG_ID custom parameter takes precedence. For example, "123" becomes org
            // 123, while a non-numeric value makes parseLong throw.
            String select_org_id =(String) this.getView().getFormShowParameter().getCustomParam("SELECT_ORG_ID");
            long orgId;
            if (HRStringUtils.isNotEmpty(select_org_id)) {
                orgId = Long.parseLong(select_org_id);
            } else {
                // Without that parameter, the org comes from the user's permission for this form
                // and app.
                orgId = HRAuthService.getInstance().getUserHasPerOrgId(this.getView().getFormShowParameter().getFormId(),this.getView().getFormShowParameter().getAppId());
            }
            this.getModel().setValue("org", orgId);
        }
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        // Person information is filled before binding so that the controls show it when the form
        // is displayed.
        this.setPersonInfo();
    }


    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        FormShowParameter formShowParameter = this.getView().getFormShowParameter();
        String parentFormId = formShowParameter.getParentFormId();
        String billOpenForm = (String) formShowParameter.getCustomParam("billopenfrom");
        if ("1".equals(billOpenForm)) {
            BillUnifyService.customBillButton(getView());
        }
        // The match is by substring, so any parent form id containing wf_approval hides auditpage,
        // including wf_approvalpage_bac, which the parent class already handles.
        if (null != parentFormId && parentFormId.contains("wf_approval")) {
            // 右侧面板形式打开单据
            this.getView().setVisible(Boolean.FALSE, "auditpage");
        }
        // Runs after the parent class has built the summary.
        this.updateAttfileId();
    }

    private void updateAttfileId() {
        // 状态为A的已有单据打开时，检查档案是否有更新的版本
        String billStatus = this.getModel().getDataEntity().getString("billstatus");
        BillShowParameter formShowParameter = (BillShowParameter) this.getView().getFormShowParameter();
        BillOperationStatus billOperationStatus = formShowParameter.getBillStatus();
        // Only existing bills with billstatus A, not opened in add-new status, are checked.
        if(!billStatus.equals("A") || billOperationStatus.equals(BillOperationStatus.ADDNEW)){
            return;
        }

        // attfile holds the file id and attfilebasef7 holds the version id; propertyChanged keeps
        // the two linked.
        Long attfileBo = (Long) this.getModel().getDataEntity(true).getLong("attfile.id");
        Long attfileId = (Long)this.getModel().getDataEntity(true).getLong("attfilebasef7.id");

        BillCommonService service = new BillCommonService();
        // Tells the service which entity, app and field to apply to the file F7 lookup.
        UnifyBillApplyAttr unifyBillApplyAttr = new UnifyBillApplyAttr();
        unifyBillApplyAttr.setAttFileF7AuthEntity(this.getView().getEntityId());
        unifyBillApplyAttr.setAttFileF7AuthAppId(this.getView().getFormShowParameter().getAppId());
        unifyBillApplyAttr.setAttFileAuthField("attfilebasef7");
        DynamicObject attFileVersion = service.getAttFileBoTop1(attfileBo, unifyBillApplyAttr);
        // If no version record is found, the current value stays and no prompt is shown.
        if(attFileVersion == null){
            return;
        }
        Long newAttfile = (Long)attFileVersion.getLong("id");

        // Example: attfilebasef7 is 100 and the service returns 105, so "105" is cached and the
        // user is prompted; if both are 100, nothing happens.
        if (!newAttfile.equals(attfileId)) {
            // The id is cached as a string because the confirmation callback runs in a later
            // request and reads it from the page cache.
            this.getView().getPageCache().put("newAttfile", newAttfile.toString());
            ConfirmCallBackListener confirmCallBackListener = new ConfirmCallBackListener("confirmUpdate", this);
            String message = ResManager.loadKDString("最新档案版本已发生变更，请确认变更。", "WTCBaseBillPlugin_13", "wtc-wtbs-formplugin");
            // Offers only an OK button; its close event comes back to confirmCallBack with id
            // confirmUpdate.
            this.getView().showConfirm(message, MessageBoxOptions.OK, confirmCallBackListener);
        }
    }

    public void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) {
        // Reads the version id that updateAttfileId cached.
        String newAttfileStr = this.getView().getPageCache().get("newAttfile");
        Long newAttfile = Long.parseLong(newAttfileStr);

        if (HRStringUtils.equals(messageBoxClosedEvent.getCallBackId(), "confirmUpdate")) {
            // The flag is set before the write so that the attfilebasef7 change handling that
            // follows keeps the attachments.
            this.isChangeAttFileVersion = true;
            this.getModel().setValue("attfilebasef7", newAttfile);
        }
    }

    /**
     * 按照首条申请人的档案版本设置信息
     */
    private void setPersonInfo() {
        BillUnifyService.setPersonInfo(this.getView());
    }


    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        DynamicObject dataEntity = this.getModel().getDataEntity(true);
        boolean applyTypeRadio = dataEntity.getBoolean("applytyperadio");
        // Runs only when applytyperadio is false. The lookups use the org_id and attfilebasef7_id
        // property names, and a missing property is simply skipped.
        if(!applyTypeRadio){
            // 用于解决“全员申请时，申请组织和档案被修改，关闭页面出现未保存提示。”
            DataEntityState dataEntityState = dataEntity.getDataEntityState();
            IDataEntityType dataEntityType = dataEntity.getDataEntityType();
            DataEntityPropertyCollection properties = dataEntityType.getProperties();
            IDataEntityProperty iDataEntityProperty = properties.get("org_id");
            if (iDataEntityProperty != null) {
                // Clearing the changed flag by the property's ordinal means closing the page no
                // longer treats that field as edited.
                dataEntityState.setBizChanged(iDataEntityProperty.getOrdinal(), false);
            }
            IDataEntityProperty attFileF7 = properties.get("attfilebasef7_id");
            if (attFileF7 != null) {
                dataEntityState.setBizChanged(attFileF7.getOrdinal(), false);
            }
        }

    }

    public void propertyChanged(PropertyChangedArgs e) {
        String propertyName = e.getProperty().getName();
        if (HRStringUtils.equals(propertyName, "attfile")) {
            setPersonInfo();
        }
        if (HRStringUtils.equals(propertyName, "attfilebasef7")) {
            // When the field is cleared the object is null, so attfile keeps its value, but
            // attachments are still cleared and the counter still goes up.
            DynamicObject dynamicObject = this.getModel().getDataEntity().getDynamicObject("attfilebasef7");
            if (dynamicObject != null) {
                // 将档案版本改为对应的档案id
                Long attFileVid = (Long) dynamicObject.getPkValue();
                // Looks up one version id and takes the first id returned. For example, version
                // 105 is mapped to its file id, which is then written to attfile.
                List<Long> boids = AttFileF7Utils.batchQueryAttFileBoidByVid(Collections.singletonList(attFileVid));
                // Writing attfile starts another propertyChanged for attfile, which refills person
                // information.
                this.getModel().setValue("attfile", boids.get(0));
            }
            // 档案字段变化后，全部删除附件
            AttachmentPanel attachmentPanel = this.getView().getControl("attachmentpanel");
            if (attachmentPanel != null && !isChangeAttFileVersion) {
                List<Map<String, Object>> attachmentDataList = attachmentPanel.getAttachmentData();
                for (Map<String, Object> attachmentData : attachmentDataList) {
                    attachmentPanel.remove(attachmentData);
                }
            }
            // 记录档案字段的变更次数
            String attFileChangeCount = this.getPageCache().get("attfilebasef7_changecount");
            // Starts at 1 when nothing is cached; a cached "2" becomes 3.
            int changeCount = 1;
            if (HRStringUtils.isNotEmpty(attFileChangeCount)) {
                changeCount = Integer.parseInt(attFileChangeCount) + 1;
            }
            this.getPageCache().put("attfilebasef7_changecount", String.valueOf(changeCount));
        }
    }


    /**
     * Registers clicks for the two person labels and the more link, and item clicks for the tbmain
     * toolbar.
     */
    public void registerListener(EventObject e) {
        super.addClickListeners(new String[]{"lab_selectperson"});
        super.addClickListeners(new String[]{"lab_changeperson"});
        super.addClickListeners(new String[]{"more"});

        addItemClickListeners("tbmain");
    }

    @Override
    public void beforeItemClick(BeforeItemClickEvent evt) {
        super.beforeItemClick(evt);
        // 用于处理信息中心中打开的表单权限控制
        //判断权限
        FormShowParameter formShowParameter = this.getView().getFormShowParameter();
        String billOpenForm = (String) formShowParameter.getCustomParam("billopenfrom");
        // The rights check applies only to forms opened with billopenfrom 1. A false result shows
        // its message and cancels the click.
        if ("1".equals(billOpenForm)) {
            String operationKey = evt.getOperationKey();
            String entityId = this.getView().getEntityId();
            Tuple<Boolean, String> tuple = BillUnifyService.checkBillRight(entityId, operationKey, getView());
            if (!tuple.getKey()) {
                this.getView().showErrorNotification(tuple.getValue());
                evt.setCancel(true);
            }
        }
    }


    public void click(EventObject evt) {
        Control ctrl = (Control)evt.getSource();
        String key = ctrl.getKey();
        // Both person labels open the attfilebasef7 selector by clicking its control; the more
        // link opens the leader list.
        switch (key) {
            case "lab_selectperson":
            case "lab_changeperson":
                BasedataEdit personAddEdit = this.getView().getControl("attfilebasef7");
                personAddEdit.click();
                break;
            case "more":
                showForm();
                break;
                default:
        }
    }

    private void showForm() {
        FormShowParameter formShowParameter = new FormShowParameter();
        OpenStyle openStyle = formShowParameter.getOpenStyle();
        openStyle.setShowType(ShowType.Floating);
        openStyle.setFloatingDirection(FloatingDirection.RightCenter);
        formShowParameter.setFormId("wtp_leaderlist");

        List<JSONObject> infoList = new ArrayList<>();
        // Both cache entries hold JSON object strings and are parsed into the list passed to the
        // leader list form.
        String depStr = this.getView().getPageCache().get("showdepInfo");
        String superStr = this.getView().getPageCache().get("showSuperInfo");

        String caption = ResManager.loadKDString("更多信息", "BillUnifyService_2", "wtc-wtbs-formplugin");
        // When both are present, the caption stays "更多信息" and the superior entry comes before the
        // department entry. When only one is present, the caption names that one. When neither is
        // present, the default caption is kept and an empty list is sent.
        if(!HRStringUtils.isEmpty(depStr) && !HRStringUtils.isEmpty(superStr)){
            infoList.add(JSON.parseObject(superStr));
            infoList.add(JSON.parseObject(depStr));
        }else if(!HRStringUtils.isEmpty(superStr)){
            caption = ResManager.loadKDString("直接上级", "BillUnifyService_0", "wtc-wtbs-business");
            infoList.add(JSON.parseObject(superStr));
        }else if(!HRStringUtils.isEmpty(depStr)){
            caption = ResManager.loadKDString("部门负责人", "BillUnifyService_1", "wtc-wtbs-business");
            infoList.add(JSON.parseObject(depStr));
        }
        formShowParameter.setCaption(caption);
        formShowParameter.setCustomParam("allInfo",JSON.toJSONString(infoList));
        // Replaces the floating show type set earlier, so the form opens as a modal.
        formShowParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(formShowParameter);
    }

    /**
     * @description 按钮触发后
     */
    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs) {
        super.afterDoOperation(afterDoOperationEventArgs);
        FormOperate source = (FormOperate) afterDoOperationEventArgs.getSource();
        OperationResult operationResult = afterDoOperationEventArgs.getOperationResult();
        // Custom buttons are applied again only after a successful unsubmit operation.
        if (operationResult != null && operationResult.isSuccess() && "unsubmit".equals(source.getOperateKey())) {
            BillUnifyService.customBillButton(getView());
        }
    }

}
