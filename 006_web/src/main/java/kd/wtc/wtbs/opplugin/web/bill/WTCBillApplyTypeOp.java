/*
 * Requests the applytyperadio field for the bills in the operation and registers
 * WTCBillApplyTypeValidators, so that validator runs against those bills with the field loaded.
 */
package kd.wtc.wtbs.opplugin.web.bill;

import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.wtc.wtbs.opplugin.web.pluginmgt.validator.WTCBillApplyTypeValidators;

/**
 * @desc 考勤单据申请方式校验
 */
public class WTCBillApplyTypeOp extends HRDataBaseOp {
    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        e.getFieldKeys().add("applytyperadio");
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.addValidator(new WTCBillApplyTypeValidators());
    }
}
