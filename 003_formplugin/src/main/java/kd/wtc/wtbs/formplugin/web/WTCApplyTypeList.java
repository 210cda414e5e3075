/*
 * Opens a new application bill in a main tab after a successful "newowner" or "newother" list
 * operation. For newowner it checks that the current user exists and has attendance files, then
 * passes the first file id, the user id and the whole id list. For newother it passes mode "1"
 * with no file, person or list. showAddNewForm builds the BillShowParameter in both cases, taking
 * the bill form id from the page cache when present.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.List;
import java.util.Objects;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.ShowType;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseList;
import kd.wtc.wtbs.business.bill.BillUnifyService;

/**
 * @Description: 申请单列表插件
 */
@Deprecated
public class WTCApplyTypeList extends HRDataBaseList {

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs) {
        String operateKey = afterDoOperationEventArgs.getOperateKey();
        OperationResult operationResult = afterDoOperationEventArgs.getOperationResult();
        // A null OperationResult counts as failure, so neither branch runs.
        boolean success = false;
        if(operationResult != null){
            success = operationResult.isSuccess();
        }
        if (success && "newowner".equals(operateKey)) {
            // 操作类型=我自己
            Long userId = BillUnifyService.getUserId(this.getPageCache());
            // A missing user id shows the onboarding tip; an existing user with no files gets the
            // create-file tip instead.
            if (Objects.nonNull(userId) ) {
                List<Long> idList = BillUnifyService.getAttFileBoIdByAttPersonId(userId);
                // 当前人员是否创建了考勤档案
                if(!CollectionUtils.isEmpty(idList)) {
                    // The first id is passed as attfile, and the full list travels along so the
                    // opened form can decide whether to show the change-person label.
                    Long attfileBo = idList.get(0);
                    showAddNewForm("0", attfileBo, userId, idList);
                } else {
                    getView().showTipNotification(ResManager.loadKDString("您未创建考勤档案，请先创建考勤档案。", "WTCApplyTypeList_0", "wtc-wtbs-formplugin"));
                }
            }else{
                getView().showTipNotification(ResManager.loadKDString("您未完成入职，请先完成入职。", "WTCApplyTypeList_1", "wtc-wtbs-formplugin"));
            }
        }
        if (success && "newother".equals(operateKey)) {
            // 操作类型=其他人
            showAddNewForm("1", null, null,null);
        }
    }

    private void showAddNewForm(String param, Long attfileBo, Long personId, List<Long> idList) {
        BillShowParameter showParameter = new BillShowParameter();
        // The cached billentityformid wins; only when it is empty does the method fall back to the
        // list's own bill form id, which assumes the view is a ListView.
        String billEntityFormId = this.getPageCache().get("billentityformid");
        if (HRStringUtils.isEmpty(billEntityFormId)) {
            billEntityFormId = ((ListView)this.getView()).getBillFormId();
        }
        showParameter.setFormId(billEntityFormId);
        showParameter.setBillStatus(BillOperationStatus.ADDNEW);
        showParameter.setCustomParam("applytyperadio", param);
        // Only attfile is set, not attfilebasef7, so a form reading attfilebasef7 gets no file
        // version from this opener.
        showParameter.setCustomParam("attfile", attfileBo);
        showParameter.setCustomParam("personid", personId);
        showParameter.setCustomParam("idList", idList);
        showParameter.setStatus(OperationStatus.ADDNEW);
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        this.getView().showForm(showParameter);
    }
}
