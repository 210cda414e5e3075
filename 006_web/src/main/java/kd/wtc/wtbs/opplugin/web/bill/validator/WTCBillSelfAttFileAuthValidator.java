/*
 * Runs the base validation first, then requires that every bill whose applytyperadio is "0" has an
 * applicant whose primary key equals the id from BillUnifyService.getUserId. The error text is
 * built once and shared by all failing entities.
 */
package kd.wtc.wtbs.opplugin.web.bill.validator;

import java.text.MessageFormat;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.opplugin.validator.HRCoreBaseBillValidator;
import kd.wtc.wtbs.business.bill.BillUnifyService;

public class WTCBillSelfAttFileAuthValidator extends HRCoreBaseBillValidator {
    @Override
    public void validate() {
        super.validate();
        final Long userId = BillUnifyService.getUserId();
        String missAttFileAuth = ResManager.loadKDString("非本人档案，无法操作。", "WTCBillSelfAttFileAuthValidator_1", "wtc-wtbs-opplugin", new Object[]{});
        String opName = BillUnifyService.getOpName(this.getEntityKey(), this.getOperateKey());
        if (!HRStringUtils.isEmpty(opName)) {
            // With an operation name, the message becomes the "cannot do {0} for others" form;
            // otherwise the plain not-own-archive text stays.
            missAttFileAuth = ResManager.loadKDString("不可代替他人{0}单据。", "WTCBillSelfAttFileAuthValidator_2", "wtc-wtbs-opplugin", new Object[]{});
            missAttFileAuth = MessageFormat.format(missAttFileAuth, opName);
        }
        for (ExtendedDataEntity extDataEntity : this.getDataEntities()) {
            if ("0".equals(extDataEntity.getValue("applytyperadio"))) {
                DynamicObject attPerson =  (DynamicObject) extDataEntity.getValue("personid");
                // Long.equals matches only a primary key that is a Long of the same value. A null
                // id or a missing applicant also fails.
                if (userId == null || attPerson == null || !userId.equals(attPerson.getPkValue())) {
                    this.addErrorMessage(extDataEntity, missAttFileAuth);
                }
            }
        }
    }
}
