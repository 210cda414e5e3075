/*
 * Rejects any bill whose stored "applytyperadio" value differs from the value registered for its
 * entity type, where self-service bills register "0" and the others "1". The static map is filled
 * once at class load and only read afterwards. The validator skips all checks when the operation
 * carries the opt-out variable.
 */
package kd.wtc.wtbs.opplugin.web.pluginmgt.validator;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.opplugin.validator.HRDataBaseValidator;

import org.apache.commons.lang3.StringUtils;

/**
 * 校验数据是否由当前业务对象创建
 * 	单据和申请类型对应关系：自助单据0，其余单据1，休假变更单不校验
 */
public class WTCBillApplyTypeValidators extends HRDataBaseValidator {

	private static final Map<String, String> REGISTERMAP = new HashMap<>();

	static{
		// 加班
		REGISTERMAP.put("wtom_otbillself", "0");
		REGISTERMAP.put("wtom_overtimeapplybill", "1");
		REGISTERMAP.put("wtom_otselfbillchange", "0");
		REGISTERMAP.put("wtom_otbillchange", "1");
		// 补签
		REGISTERMAP.put("wtpm_supsignpc", "1");
		REGISTERMAP.put("wtpm_supsignself", "0");
		// 人员假期
		REGISTERMAP.put("wtabm_vaapply", "1");
		REGISTERMAP.put("wtabm_vaapplyself", "0");
		REGISTERMAP.put("wtabm_vaupdate", "1");
		REGISTERMAP.put("wtabm_vaupdateself", "0");
		// 差旅
		REGISTERMAP.put("wtam_busitripbill", "1");
		REGISTERMAP.put("wtam_busitripselfbill", "0");
		// 出差变更
		REGISTERMAP.put("wtam_busibillchange", "1");
		REGISTERMAP.put("wtam_busiselfbillchange", "0");
	}

	@Override
	public void validate() {
		super.validate();
        // Checks are skipped only when the variable exists and equals
        // "VERIFY_BILL_SOURCE_OP_FALSE"; any other value still validates.
        if (getOption().getVariables().containsKey("VERIFY_BILL_SOURCE_OP") && HRStringUtils.equals(getOption().getVariableValue("VERIFY_BILL_SOURCE_OP"),
            "VERIFY_BILL_SOURCE_OP_FALSE")) {
            return;// 不需要判断
        }
		for (ExtendedDataEntity dataEntity : this.getDataEntities()) {
			DynamicObject dynamicObject = dataEntity.getDataEntity();
			String dyType = dynamicObject.getDataEntityType().getName();
			String applyTypeRadio = dynamicObject.getString("applytyperadio");
			// For example, a "wtom_otbillself" bill saved with "1" looks up "0", mismatches and is
			// rejected.
			String targetRedio = REGISTERMAP.get(dyType);
			if(!HRStringUtils.equals(applyTypeRadio,targetRedio)){
				// The two leave-change types are in the map but never get an error, whatever their
				// value.
				if(!StringUtils.equalsAny(dyType, "wtabm_vaupdate", "wtabm_vaupdateself")){
					String errorMsg = ResManager.loadKDString("禁止操作非此业务对象创建的数据。",
							"WTCBillApplyTypeValidators_0", "wtc-wtbs-opplugin", new Object[0]);
					// Errors are added per entity, so the remaining entities are still checked.
					this.addFatalErrorMessage(dataEntity, errorMsg);
				}
			}
		}

	}

}
