/*
 * Registers WTCSnapValidator and, inside the operation transaction, writes history snapshots of
 * the operated records through WTCSnapService.snapHisSave. The history entity's name is the
 * operated entity's name plus "his". Its metadata and helper are built once per call from the
 * first record. When the operation comes from a list, current records are reloaded by distinct
 * primary key instead of being used as passed.
 */
package kd.wtc.wtbs.opplugin.web.his;

import java.util.Arrays;

import kd.bos.dataentity.entity.DataEntityBase;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.wtc.wtbs.business.history.service.WTCHisServiceHelper;
import kd.wtc.wtbs.business.history.service.WTCSnapService;
import kd.wtc.wtbs.opplugin.web.his.validator.WTCSnapValidator;

/**
 * 快照操作属性操作
 */
public class WTCSnapSaveOp extends HRDataBaseOp {

    private static final String HIS_POSTFIX = "his";

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.addValidator(new WTCSnapValidator());
    }

    @Override
    public void beginOperationTransaction(BeginOperationTransactionArgs e) {
        DynamicObject[] dataEntities = e.getDataEntities();
        // Only the first record's type is read, so all records are treated as one entity. For
        // example, entity "abc" gives history entity "abchis".
        String hisEntityName = dataEntities[0].getDataEntityType().getName() + HIS_POSTFIX;
        MainEntityType hisEntityType = MetadataServiceHelper.getDataEntityType(hisEntityName);
        HRBaseServiceHelper hisHelper = new HRBaseServiceHelper(hisEntityName);
        String operateKey = e.getOperationKey();
        saveData(hisEntityType, hisHelper, operateKey, dataEntities);
    }

    private void saveData(MainEntityType hisEntityType, HRBaseServiceHelper hisHelper, String operateKey, DynamicObject[] dataEntities) {
        if (dataEntities == null || dataEntities.length == 0) {
            return;
        }
        DynamicObjectCollection currentCollection = new DynamicObjectCollection();
        // 从列表发起时，按去重后的主键重新加载当前数据
        if (operateOption.containsVariable("isfromlist")) {
            // getCurrentBoName maps the history entity name back to the current entity. distinct()
            // makes a key that appears twice load only once.
            HRBaseServiceHelper currentHelper = new HRBaseServiceHelper(WTCHisServiceHelper.getCurrentBoName(hisHelper.getEntityName()));
            DynamicObject[] dynamicObjects = currentHelper.loadDynamicObjectArray(Arrays.stream(dataEntities).map(DataEntityBase::getPkValue).distinct().toArray(Object[]::new));
            currentCollection.addAll(Arrays.asList(dynamicObjects));
        } else {
            currentCollection.addAll(Arrays.asList(dataEntities));
        }
        WTCSnapService.snapHisSave(hisEntityType, hisHelper, currentCollection);
    }

}
