/*
 * Deprecated bill plugin that fills person information on the view through WTCFullPersonInfo. It
 * does this once when a bill opens in add-new status and again each time the attfile field
 * changes.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.EventObject;

import kd.bos.bill.OperationStatus;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.FormShowParameter;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRCoreBaseBillEdit;

/**
 * @description 考勤单据平台基类
 */

@Deprecated
public class WTCBaseBillCustomPlugin extends HRCoreBaseBillEdit {

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        FormShowParameter showParam = this.getView().getFormShowParameter();
        // Bills opened in any other status keep their stored person information when opened.
        if (showParam.getStatus().equals(OperationStatus.ADDNEW)) {
            WTCFullPersonInfo.setPersonInfoForPC(this.getView());
        }
    }

    public void propertyChanged(PropertyChangedArgs e) {
        String propertyName = e.getProperty().getName();
        if (HRStringUtils.equals(propertyName, "attfile")) {
            WTCFullPersonInfo.setPersonInfoForPC(this.getView());
        }
    }


}
