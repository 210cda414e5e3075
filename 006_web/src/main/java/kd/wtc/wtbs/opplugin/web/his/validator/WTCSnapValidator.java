package kd.wtc.wtbs.opplugin.web.his.validator;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.opplugin.validator.HRDataBaseValidator;

/**
 * 快照校验：数据在读取后已被他人修改时不生成快照，避免快照记录过期数据
 */
public class WTCSnapValidator extends HRDataBaseValidator {

    @Override
    public void validate() {
        super.validate();
        ExtendedDataEntity[] dataEntities = this.getDataEntities();
        if (dataEntities == null || dataEntities.length == 0) {
            return;
        }
        // 所有数据属于同一实体，按主键一次查出库中的修改时间
        String entityName = dataEntities[0].getDataEntity().getDataEntityType().getName();
        Object[] pks = new Object[dataEntities.length];
        for (int i = 0; i < dataEntities.length; i++) {
            pks[i] = dataEntities[i].getDataEntity().getPkValue();
        }
        DynamicObject[] storedDys = new HRBaseServiceHelper(entityName).query("id,modifytime", new QFilter[]{new QFilter("id", "in", pks)});
        Map<Long, Date> storedTimeMap = new HashMap<>(storedDys.length);
        for (DynamicObject storedDy : storedDys) {
            storedTimeMap.put(storedDy.getLong("id"), storedDy.getDate("modifytime"));
        }
        // 新数据（库中没有）与未记修改时间的数据不校验
        for (ExtendedDataEntity dataEntity : dataEntities) {
            Date storedTime = storedTimeMap.get(dataEntity.getDataEntity().getLong("id"));
            Date loadedTime = dataEntity.getDataEntity().getDate("modifytime");
            if (storedTime != null && loadedTime != null && storedTime.after(loadedTime)) {
                this.addErrorMessage(dataEntity, ResManager.loadKDString("数据已被修改，请刷新后重试。",
                        "WTCSnapValidator_0", "wtc-wtbs-opplugin", new Object[0]));
            }
        }
    }
}
