/*
 * Runs the list of the current user's own applications. setFilter keeps rows whose personid is the
 * user and which are either self-mode bills or other-mode bills with a status outside A and G;
 * without a user it filters on id = -1 and shows the onboarding tip. beforeShowBill gives a new
 * bill the user's latest file versions, or cancels it with a tip, and reroutes existing bills
 * through BillUnifyService with mode 0. beforeDoOperation blocks viewflowchart on a single
 * other-mode row. getUserId caches the id in the page cache, so setFilter and beforeShowBill share
 * one lookup per page.
 */
package kd.wtc.wtbs.formplugin.web;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.form.ShowType;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.IListView;
import kd.bos.list.events.BeforeShowBillFormEvent;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseList;
import kd.wtc.wtbs.business.bill.BillUnifyService;
import kd.wtc.wtbs.business.util.attfilef7.AttFileF7Utils;
import kd.wtc.wtbs.common.enums.bill.BillApplyTypeEnum;

/**
 * @Description: 我自己的申请单列表插件
 */
public class WTCApplyTypeSelfList extends HRDataBaseList {

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        FormOperate operate = (FormOperate)args.getSource();
        String operateKey = operate.getOperateKey();
        // Only the viewflowchart operation gets the mode check; all other operations pass through
        // after the base handling.
        if(("viewflowchart").equals(operateKey)){
            handleViewFlowChart(args);
        }
    }

    private void handleViewFlowChart(BeforeDoOperationEventArgs args) {
        ListSelectedRowCollection listSelectedData = args.getListSelectedData();
        List<Long> selectRowIds = listSelectedData.stream().map(item -> (Long)item.getPrimaryKeyValue()).collect(Collectors.toList());
        // With more than one selected row the check is skipped and the operation goes ahead; zero
        // or one row goes on to the query.
        if(!CollectionUtils.isEmpty(selectRowIds) && selectRowIds.size() > 1) {
            return;
        }
        QFilter qFilter = new QFilter("id", "in", selectRowIds);
        FormOperate operate = (FormOperate)args.getSource();
        String entityId = operate.getEntityId();
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(entityId);
        // Only applytyperadio is loaded for the selected id, enough to tell self bills from other
        // bills.
        DynamicObject[] dynamicObjects = serviceHelper.query("applytyperadio", new QFilter[]{qFilter});
        for(DynamicObject dynamicObject : dynamicObjects){
            // An other-mode row shows the error, cancels the operation and stops the loop at the
            // first match.
            if(BillApplyTypeEnum.OTHER.getCode().equals(dynamicObject.getString("applytyperadio"))){
                String errorMsg = ResManager.loadKDString("禁止操作非此业务对象创建的数据。", "WTCApplyTypeSelfList_1", "wtc-wtbs-opplugin");
                this.getView().showErrorNotification(errorMsg);
                args.setCancel(true);
                return;
            }
        }
    }

    @Override
    public void filterContainerInit(FilterContainerInitArgs args) {
        // The four keys are tried in order and only the first one found is configured;
        // super.filterContainerInit runs just then, so with none found the base method is never
        // called.
        List<String> orgFields = Lists.newArrayList("org", "org.id", "org.number", "org.name");
        for (String orgField : orgFields) {
            CommonFilterColumn orgFilterColumn = (CommonFilterColumn)args.getFilterColumn(orgField);
            if (orgFilterColumn == null) {
                continue;
            }

            List<Long> allOrgs = OrgUnitServiceHelper.getAllOrg("26");
            // Sorting makes the fallback deterministic: with orgs [105, 101] and a current org of
            // 200 the default becomes 101.
            Collections.sort(allOrgs);
            // An empty org list leaves the filter column without a default value.
            if (!CollectionUtils.isEmpty(allOrgs)) {
                long orgId = RequestContext.get().getOrgId();
                if (!allOrgs.contains(orgId)) {
                    orgId = allOrgs.get(0);
                }

                orgFilterColumn.setDefaultValue(String.valueOf(orgId));
            }

            super.filterContainerInit(args);
            break;
        }
    }

    @Override
    public void setFilter(SetFilterEvent e) {
        Long userId = getUserId();
        if(Objects.nonNull(userId) ){
            List<String> status = new ArrayList<>(4);
            status.add("A");
            status.add("G");
            // 考勤人员=当前人员
            QFilter qFilter = new QFilter("personid", "=", userId);
            // 申请类型=我自己
            QFilter applytypeSelf = new QFilter("applytyperadio", "=", "0");
            // 申请类型=其他，且单据状态不为A、G的单据
            QFilter applytypeOhter = (new QFilter("applytyperadio", "=", "1")).and("billstatus", "not in", status);
            e.addCustomQFilter(qFilter);
            // The filters combine as personid = user AND (mode "0" OR (mode "1" AND status not in
            // A, G)).
            e.addCustomQFilter(applytypeSelf.or(applytypeOhter));
        }else{
            // Filtering on id = -1 keeps the list empty for a user who has not completed
            // onboarding.
            QFilter qFilter = new QFilter("id", "=", -1);
            getView().showTipNotification(ResManager.loadKDString("您未完成入职，请先完成入职。", "WTCApplyTypeList_1", "wtc-wtbs-formplugin"));
            e.addCustomQFilter(qFilter);
        }
    }

    @Override
    public void beforeShowBill(BeforeShowBillFormEvent e){
        BillShowParameter parameter = e.getParameter();
        BillOperationStatus billStatus = parameter.getBillStatus();
        if(BillOperationStatus.ADDNEW.equals(billStatus)){
            Long userId = getUserId();
            if(Objects.nonNull(userId)){
                String appNumber = getView().getFormShowParameter().getAppId();
                String formId = parameter.getFormId();
                String propKey = "attfilebasef7";
                List<Long> top1IdList = BillUnifyService.getCurrUserAttFileTop1Ver(userId, appNumber, formId, propKey);
                if(!CollectionUtils.isEmpty(top1IdList)){
                    // The last id of the list becomes the file: for [11, 12, 13] the file is 13,
                    // and the whole list is passed as idList.
                    Long attFileId = top1IdList.get(top1IdList.size() - 1);
                    showAddNewForm(parameter, "0", attFileId, userId, top1IdList);
                } else {
                    getView().showTipNotification(ResManager.loadKDString("您当前组织下未创建考勤档案，请先创建考勤档案。", "WTCApplyTypeSelfList_0", "wtc-wtbs-formplugin"));
                    // Cancelling here stops the blank bill from opening once the tip is shown.
                    e.setCancel(true);
                }
            }else{
                getView().showTipNotification(ResManager.loadKDString("您未完成入职，请先完成入职。", "WTCApplyTypeList_1", "wtc-wtbs-formplugin"));
                e.setCancel(true);
            }
        }else{
            Object pkId = parameter.getPkId();
            if(pkId != null){
                IListView view = (IListView)this.getView();
                // Mode 0 marks self bills here, where WTCApplyTypeOtherList passes 1.
                BillUnifyService.getBillListOpenFromId(view, parameter, 0);
            }
            e.setCancel(true);
        }
    }

    public Long getUserId(){
        // The id is cached as a string; only when it is empty is BillUnifyService asked, and a
        // null answer is not cached, so the lookup repeats on the next call.
        String userIdStr = getView().getPageCache().get("userId");
        if(HRStringUtils.isNotEmpty(userIdStr)){
            return Long.parseLong(userIdStr);
        }else{
            Long userId = BillUnifyService.getUserId();
            if(userId != null){
                getView().getPageCache().put("userId", userId.toString());
            }
            return userId;
        }
    }

    private void showAddNewForm(BillShowParameter showParameter,String param, Long attfile, Long personId, List<Long> idList) {
        showParameter.setCustomParam("applytyperadio", param);
        showParameter.setCustomParam("attfilebasef7", attfile);
        showParameter.setCustomParam("personid", personId);
        // The attfilebasef7 id is converted through AttFileF7Utils, and the first returned id
        // becomes attfile, which WTCApplyTypeEdit copies into its attfile field.
        List<Long> boids = AttFileF7Utils.batchQueryAttFileBoidByVid(Collections.singletonList(attfile));
        showParameter.setCustomParam("attfile", boids.get(0));
        showParameter.setCustomParam("idList", idList);
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
    }
}
