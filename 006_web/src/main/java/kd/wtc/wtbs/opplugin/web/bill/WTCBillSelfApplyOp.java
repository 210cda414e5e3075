/*
 * Loads the apply type, attendance file, person and the file's attperson field for each bill, then
 * registers WTCBillSelfAttFileAuthValidator to run on those bills during the operation.
 */
package kd.wtc.wtbs.opplugin.web.bill;

import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.wtc.wtbs.common.util.WTCStringUtils;
import kd.wtc.wtbs.opplugin.web.bill.validator.WTCBillSelfAttFileAuthValidator;

/**
 * @desc 自助申请考勤单据操作插件
 */
public class WTCBillSelfApplyOp extends HRDataBaseOp {
    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        e.getFieldKeys().add("applytyperadio");
        e.getFieldKeys().add("attfilebasef7");
        e.getFieldKeys().add("personid");
        // The key is built from attfilebasef7 and attperson, so the attperson value of the
        // referenced attendance file is loaded as well.
        e.getFieldKeys().add(WTCStringUtils.joinOnDot("attfilebasef7", "attperson"));
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.addValidator(new WTCBillSelfAttFileAuthValidator());
    }
}
