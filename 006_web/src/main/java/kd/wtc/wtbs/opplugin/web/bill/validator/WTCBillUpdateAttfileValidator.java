/*
 * Points each bill's attfilebasef7 at the archive version that BillCommonService.getAttFileBoTop1
 * returns for the bill's attfile, under a permission scope keyed by app id and entity name. A
 * changed version is written into the bill and reported as a warning. No version at all is
 * reported as an error. The base validator runs before these checks.
 */
package kd.wtc.wtbs.opplugin.web.bill.validator;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.opplugin.validator.HRCoreBaseBillValidator;
import kd.wtc.wtbs.business.bill.BillCommonService;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;

/**
 * 流程表单校验器扩展-更新档案校验器
 */
public class WTCBillUpdateAttfileValidator extends HRCoreBaseBillValidator {
    private static final Log LOG = LogFactory.getLog(WTCBillUpdateAttfileValidator.class);

    @Override
    public void validate() {
        super.validate();
        for (ExtendedDataEntity extendedDataEntity : this.getDataEntities()) {
            this.checkAttfileChange(extendedDataEntity);
        }
    }

    private void checkAttfileChange(ExtendedDataEntity extendedDataEntity) {
        DynamicObject formEntity = extendedDataEntity.getDataEntity();
        String billNo = formEntity.getString("billno");
        // Both ids are read through dotted paths. attfilebasef7 is the value compared and
        // overwritten below, and attfile is the key passed to the lookup.
        long attfile = formEntity.getLong("attfilebasef7.id");
        long attfileBo = formEntity.getLong("attfile.id");
        BillCommonService billCommonService = new BillCommonService();
        String name = extendedDataEntity.getDataEntity().getDataEntityType().getName();
        String appId = "";
        OperateOption option = this.getOption();
        // The app id falls back in order: the appnumber option, then currbizappid, then "wtss".
        // For example, an empty appnumber with currbizappid set uses currbizappid.
        if (option.containsVariable("appnumber")) {
            appId = option.getVariableValue("appnumber");
        }
        if (HRStringUtils.isEmpty(appId) && option.containsVariable("currbizappid")) {
            appId = option.getVariableValue("currbizappid");
        }
        if (HRStringUtils.isEmpty(appId)) {
            appId = "wtss";
        }
        UnifyBillApplyAttr unifyBillApplyAttr = new UnifyBillApplyAttr();
        unifyBillApplyAttr.setAttFileAuthField("attfilebasef7");
        unifyBillApplyAttr.setAttFileF7AuthAppId(appId);
        unifyBillApplyAttr.setAttFileF7AuthEntity(name);
        DynamicObject attFileVersion = billCommonService.getAttFileBoTop1(attfileBo, unifyBillApplyAttr);
        if (attFileVersion != null) {
            Long newAttfile = attFileVersion.getLong("id");
            // attfile is autoboxed here, so equal ids match by value.
            if (!newAttfile.equals(attfile)) {
                extendedDataEntity.getDataEntity().set("attfilebasef7", newAttfile);
                String tipsInfo = ResManager.loadKDString("最新档案版本已发生变更", "WTCBillUpdateAttfileValidator_01", "wtc-wtbs-opplugin", new Object[0]);
                // The bill keeps the refreshed id, and the change is added at warning level rather
                // than as an error.
                this.addMessage(extendedDataEntity, tipsInfo, ErrorLevel.Warning);
            }
        } else {
            boolean fromDatabase = extendedDataEntity.getDataEntity().getDataEntityState().getFromDatabase();
            String tip;
            tip = ResManager.loadKDString("你没有单据%s的档案权限。", "WTCBillUpdateAttfileValidator_02", "wtc-wtbs-opplugin", new Object[]{billNo});
            // Bills not loaded from the database get the generic text without a bill number.
            // Stored bills get the message built with billno.
            if (!fromDatabase) {
                tip = ResManager.loadKDString("没有该档案权限。", "WTCBillSelfAttFileAuthValidator_3", "wtc-wtbs-opplugin", new Object[]{});
            }
            this.addErrorMessage(extendedDataEntity, tip);
        }
    }
}
