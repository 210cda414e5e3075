/*
 * Builds the show parameter for opening a base data edit page in the requested display style.
 */
package kd.wtc.wtbs.business.web;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.form.ShowType;

/**
 * 基础资料编辑页打开参数
 */
public class DataBaseEditService {

    /**
     * 打开formId的单据：pkId为空时新增，否则查看该数据
     */
    public static BillShowParameter getBillShowParameter(String formId, ShowType showType, Object pkId) {
        BillShowParameter showParameter = new BillShowParameter();
        showParameter.setFormId(formId);
        showParameter.getOpenStyle().setShowType(showType);
        showParameter.setPkId(pkId);
        // A null pkId opens the page in add-new status; any other id opens that record in view
        // status.
        showParameter.setStatus(pkId == null ? OperationStatus.ADDNEW : OperationStatus.VIEW);
        return showParameter;
    }
}
