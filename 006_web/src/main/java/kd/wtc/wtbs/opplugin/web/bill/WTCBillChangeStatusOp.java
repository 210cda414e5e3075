/*
 * Sets the billstatus of each bill's parent to the status of AuditStatusEnum.F when the
 * operation's transaction ends. The bill's entity key selects a WTCBillChangeEnum from the static
 * map, but only to find which field holds the parent id. The FILTER flag is not used here. The
 * parent is loaded with billstatus alone and saved back.
 */
package kd.wtc.wtbs.opplugin.web.bill;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.wtc.wtbs.common.enums.AuditStatusEnum;
import kd.wtc.wtbs.common.enums.WTCBillChangeEnum;

/**
 * @desc 将父单据的单据状态更新为 F 状态
 */
public class WTCBillChangeStatusOp extends HRDataBaseOp {

    private static Map<String, WTCBillChangeEnum> map = new HashMap<>();

    static {
        map.put("wtam_busitripbill", WTCBillChangeEnum.BUSTRIP);
        map.put("wtam_busitripselfbill", WTCBillChangeEnum.BUSTRIP);
        map.put("wtam_busibillchange", WTCBillChangeEnum.BUSTRIP);
        map.put("wtam_busiselfbillchange", WTCBillChangeEnum.BUSTRIP);

        map.put("wtabm_vaupdate", WTCBillChangeEnum.VACATION);
        map.put("wtabm_vaupdateself", WTCBillChangeEnum.VACATION);
        map.put("wtabm_vaapply", WTCBillChangeEnum.VACATION);
        map.put("wtabm_vaapplyself", WTCBillChangeEnum.VACATION);

        map.put("wtom_otbillchange", WTCBillChangeEnum.OTAPPLY);
        map.put("wtom_otselfbillchange", WTCBillChangeEnum.OTAPPLY);
        map.put("wtom_overtimeapplybill", WTCBillChangeEnum.OTAPPLY);
        map.put("wtom_otbillself", WTCBillChangeEnum.OTAPPLY);
    }

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        // Only the parent-id fields and billstatus are needed, because this operation never reads
        // or writes the change flag.
        e.getFieldKeys().add(WTCBillChangeEnum.BUSTRIP.getPARENT());
        e.getFieldKeys().add(WTCBillChangeEnum.VACATION.getPARENT());
        e.getFieldKeys().add(WTCBillChangeEnum.OTAPPLY.getPARENT());
        e.getFieldKeys().add("billstatus");
    }

    @Override
    public void endOperationTransaction(EndOperationTransactionArgs ee) {
        Arrays.stream(ee.getDataEntities()).forEach(dynamic -> {
            String entityName = dynamic.getDataEntityType().getName();
            WTCBillChangeEnum wtcBillChangeEnum = map.get(entityName);
            if (wtcBillChangeEnum != null) {
                // The helper is bound to the current bill's entity name, so the parent is queried
                // and saved as that entity.
                HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(entityName);
                long parentId = dynamic.getLong(wtcBillChangeEnum.getPARENT());
                // Bills without a parent, whose id is 0, are skipped.
                if (parentId != 0L) {
                    // The current status is not compared: the parent is written and saved every
                    // time, even if it already holds F.
                    DynamicObject parentDynObj = serviceHelper.queryOne("billstatus", parentId);
                    parentDynObj.set("billstatus", AuditStatusEnum.F.getStatus());
                    serviceHelper.saveOne(parentDynObj);
                }
            }
        });
    }
}
