/*
 * Marks the parent of each bill in the operation as having a change bill once the operation's
 * transaction ends. The static map picks a WTCBillChangeEnum from the bill's entity key. Its
 * PARENT field gives the parent id and its FILTER field gives the flag to set. onPreparePropertys
 * loads those fields, and endOperationTransaction queries the parent by id, sets the flag to the
 * enum's VALUE and saves it.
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
 * @desc 在父单据上标记存在变更单
 */
public class WTCBillChangeShowOp extends HRDataBaseOp {
    /**
     * Holds the same twelve keys and types as the other change-bill operations. Bills whose key is
     * not listed are left untouched.
     */
    private static Map<String, WTCBillChangeEnum> map = new HashMap<>();

    /**
     * 单据标识与变更类型的映射
     */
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
        e.getFieldKeys().add(WTCBillChangeEnum.BUSTRIP.getFILTER());
        e.getFieldKeys().add(WTCBillChangeEnum.VACATION.getFILTER());
        e.getFieldKeys().add(WTCBillChangeEnum.BUSTRIP.getPARENT());
        e.getFieldKeys().add(WTCBillChangeEnum.VACATION.getPARENT());
        e.getFieldKeys().add("billstatus");
        e.getFieldKeys().add(WTCBillChangeEnum.OTAPPLY.getFILTER());
        e.getFieldKeys().add(WTCBillChangeEnum.OTAPPLY.getPARENT());
    }

    @Override
    public void endOperationTransaction(EndOperationTransactionArgs ee) {
        // Each entity is handled on its own, with its own helper and save, so each parent is
        // written separately.
        Arrays.stream(ee.getDataEntities()).forEach(dynamic -> {
            String entityName = dynamic.getDataEntityType().getName();
            WTCBillChangeEnum wtcBillChangeEnum = map.get(entityName);
            if (wtcBillChangeEnum != null) {
                HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(entityName);
                long parentId = dynamic.getLong(wtcBillChangeEnum.getPARENT());
                // A parent id of 0 marks a bill with no parent, and that bill is skipped.
                if (parentId != 0L) {
                    DynamicObject parentDynObj = serviceHelper.queryOne(wtcBillChangeEnum.getFILTER(), parentId);
                    boolean isHaveChange = parentDynObj.getBoolean(wtcBillChangeEnum.getFILTER());
                    // The save happens only when the flag differs from VALUE. A parent that is
                    // already marked, for example true with VALUE true, is not saved again.
                    if (isHaveChange != wtcBillChangeEnum.getVALUE()) {
                        parentDynObj.set(wtcBillChangeEnum.getFILTER(), wtcBillChangeEnum.getVALUE());
                        serviceHelper.saveOne(parentDynObj);
                    }
                }
            }
        });
    }
}
