/*
 * Resets the has-change flag on the parent of each bill in the operation once the operation's
 * transaction ends. A static map looks up a WTCBillChangeEnum from the bill's entity key. That
 * enum's PARENT field holds the parent id and its FILTER field holds the flag. onPreparePropertys
 * loads those fields, and endOperationTransaction fetches the parent, sets the flag to the
 * opposite of the enum's VALUE and saves it.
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
import kd.wtc.wtbs.common.enums.WTCBillChangeEnum;

/**
 * @desc 变更单删除后，将父单据的变更标识还原
 */
public class WTCBillChangeDeleteOp extends HRDataBaseOp {
    /**
     * Maps each entity key to its change type: twelve keys, four per type. It is filled once in
     * the static block and only read afterwards. A bill whose key is missing is skipped entirely.
     */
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
        // The flag and parent-id fields of all three types are requested because a bill's type is
        // only known per entity at run time.
        e.getFieldKeys().add(WTCBillChangeEnum.BUSTRIP.getFILTER());
        e.getFieldKeys().add(WTCBillChangeEnum.VACATION.getFILTER());
        e.getFieldKeys().add(WTCBillChangeEnum.BUSTRIP.getPARENT());
        e.getFieldKeys().add(WTCBillChangeEnum.VACATION.getPARENT());
        e.getFieldKeys().add("billstatus");
        e.getFieldKeys().add(WTCBillChangeEnum.OTAPPLY.getPARENT());
        e.getFieldKeys().add(WTCBillChangeEnum.OTAPPLY.getFILTER());
    }


    @Override
    public void endOperationTransaction(EndOperationTransactionArgs ee) {
        Arrays.stream(ee.getDataEntities()).forEach(dynamic -> {
            String entityName = dynamic.getDataEntityType().getName();
            WTCBillChangeEnum wtcBillChangeEnum = map.get(entityName);
            if (wtcBillChangeEnum != null) {
                HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(entityName);
                // The helper is bound to the current bill's entity name, so the parent is queried
                // and saved as that same entity. A parent id of 0 means there is no parent, and
                // the bill is skipped.
                long parentId = dynamic.getLong(wtcBillChangeEnum.getPARENT());
                if (parentId != 0L) {
                    DynamicObject parentDynObj = serviceHelper.queryOne(wtcBillChangeEnum.getFILTER(), parentId);
                    if (parentDynObj != null) {
                        boolean isHaveChange = parentDynObj.getBoolean(wtcBillChangeEnum.getFILTER());
                        // Only a flag equal to VALUE is flipped. For example, with VALUE true, a
                        // parent flag of true becomes false and is saved, while a flag of false is
                        // left alone and nothing is saved.
                        if (isHaveChange == wtcBillChangeEnum.getVALUE()) {
                            parentDynObj.set(wtcBillChangeEnum.getFILTER(), !wtcBillChangeEnum.getVALUE());
                            serviceHelper.saveOne(parentDynObj);
                        }
                    }
                }
            }
        });
    }
}
