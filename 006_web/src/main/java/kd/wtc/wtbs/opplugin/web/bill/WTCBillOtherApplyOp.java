/*
 * Loads the apply type, attendance file, person, the file's attperson and the creator for each
 * bill, then registers WTCBillOtherValidator to run against those bills during the operation.
 */
package kd.wtc.wtbs.opplugin.web.bill;

import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.wtc.wtbs.common.util.WTCStringUtils;
import kd.wtc.wtbs.opplugin.web.bill.validator.WTCBillOtherValidator;

/**
 * @desc 通用代申请考勤单据操作插件
 */
public class WTCBillOtherApplyOp extends HRDataBaseOp {
    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        e.getFieldKeys().add("applytyperadio");
        e.getFieldKeys().add("attfilebasef7");
        e.getFieldKeys().add("personid");
        e.getFieldKeys().add(WTCStringUtils.joinOnDot("attfilebasef7", "attperson"));
        // Unlike the self-apply operation, this one also loads creator.
        e.getFieldKeys().add("creator");
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.addValidator(new WTCBillOtherValidator());
    }
}
