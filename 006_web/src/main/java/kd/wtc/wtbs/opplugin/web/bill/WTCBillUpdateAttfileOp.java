/*
 * Requests the attfile and attfilebasef7 fields for each bill and registers
 * WTCBillUpdateAttfileValidator, which runs with both fields loaded during the operation.
 */
package kd.wtc.wtbs.opplugin.web.bill;

import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.wtc.wtbs.opplugin.web.bill.validator.WTCBillUpdateAttfileValidator;

/**
 * @Description 调档工作
 */
public class WTCBillUpdateAttfileOp extends HRDataBaseOp {

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs args) {
        args.getFieldKeys().add("attfile");
        args.getFieldKeys().add("attfilebasef7");
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs args) {
        // A new validator instance is created each time validators are added.
        args.addValidator(new WTCBillUpdateAttfileValidator());
    }
}
