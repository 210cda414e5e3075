/*
 * Controls how bills open from the list of applications made for other people. A new bill keeps
 * the framework's parameter, which is filled in place with mode "1", the current user as personid
 * and a main-tab style. Opening an existing bill is always cancelled here and rerouted through
 * BillUnifyService.getBillListOpenFromId with mode 1.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.List;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.IListView;
import kd.bos.list.events.BeforeShowBillFormEvent;
import kd.hr.hbp.formplugin.web.HRDataBaseList;
import kd.wtc.wtbs.business.bill.BillUnifyService;
import kd.wtc.wtbs.common.util.WTCStringUtils;

/**
 * @Description: 其它的申请单列表插件
 */
public class WTCApplyTypeOtherList extends HRDataBaseList {
    private static final String QUERYPROP = WTCStringUtils.joinOnComma(new String[]{"applytyperadio", "ischange"});

    @Override
    public void setFilter(SetFilterEvent e) {

    }

    @Override
    public void beforeShowBill(BeforeShowBillFormEvent e){
        BillShowParameter parameter = e.getParameter();
        BillOperationStatus billStatus = parameter.getBillStatus();
        // For ADDNEW the parameter is only enriched and the framework still opens it; every other
        // status is cancelled, so a null pkId opens nothing at all.
        if(BillOperationStatus.ADDNEW.equals(billStatus)){
            Long attperson = BillUnifyService.getUserId(this.getPageCache());
            // The file and idList are passed as null, leaving version selection to the opened
            // form.
            this.showAddNewForm(parameter, "1", null, attperson, null);
        }else{
            Object pkId = parameter.getPkId();
            if(pkId != null){
                IListView view = (IListView)this.getView();
                BillUnifyService.getBillListOpenFromId(view, parameter, 1);
            }
            e.setCancel(true);
        }
    }

    private void showAddNewForm(BillShowParameter showParameter, String param, Long attfile, Long personId, List<Long> idList) {
        showParameter.setCustomParam("applytyperadio", param);
        showParameter.setCustomParam("attfilebasef7", attfile);
        showParameter.setCustomParam("personid", personId);
        showParameter.setCustomParam("idList", idList);
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
    }
}
