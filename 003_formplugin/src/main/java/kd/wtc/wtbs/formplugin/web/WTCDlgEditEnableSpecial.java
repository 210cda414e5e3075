/*
 * Before binding, a record whose issyspreset flag is true gets its save button disabled and the
 * view switched to VIEW status, so preset records cannot be edited here.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.EventObject;

import kd.bos.bill.OperationStatus;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

public class WTCDlgEditEnableSpecial extends HRDataBaseEdit {

    @Override
    public void beforeBindData(EventObject e) {
        // The property check lets entities that lack the flag open normally in their usual status.
        if(this.getModel().getDataEntity().containsProperty("issyspreset")) {
            boolean isSysPreset = this.getModel().getDataEntity().getBoolean("issyspreset");
            if(isSysPreset) {
                this.getView().setEnable(Boolean.FALSE, new String[]{"btnsave"});
                this.getView().setStatus(OperationStatus.VIEW);
            }
        }

    }


}
