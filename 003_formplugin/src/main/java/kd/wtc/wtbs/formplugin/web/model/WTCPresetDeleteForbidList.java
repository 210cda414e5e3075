/*
 * Blocks deletion of rows flagged as system preset in an HR base-data list, and on entities with a
 * datastatus property also blocks disabling and enabling them. The toolbar click hook and the
 * before-operation hook both run the same private check. That check reads the selected rows (or
 * the boid custom parameter when none are selected), queries their issyspreset flag through the
 * list's bill form, and shows a tip when any row is flagged. A cancel in the click hook sets an
 * instance flag that makes the later operation hook skip its own check.
 */
package kd.wtc.wtbs.formplugin.web.model;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseList;

public class WTCPresetDeleteForbidList extends HRDataBaseList {

	private static final Log log = LogFactory.getLog(WTCPresetDeleteForbidList.class);
	/**
	 * Set once a click is cancelled here and never reset in this class, so every later
	 * beforeDoOperation call on this instance returns before checking.
	 */
	private boolean isCancel = false;
	/**
	 * 预置数据禁止操作的操作列表,集合列表中的操作不允许用户操作，如“删除”
	 */
	private static final Set<String> preSetOpList = Sets.newHashSet("delete", "his_delete");
	/**
	 * 有数据状态字段的实体,预置数据同样禁止执行的禁用/启用操作列表
	 */
	private static final Set<String> onlyHisDisableOpSet = Sets.newHashSet("his_disable", "disable", "enable");

	@Override
	public void beforeItemClick(BeforeItemClickEvent evt) {
		super.beforeItemClick(evt);
		String operationKey = evt.getOperationKey();
		// Toolbar items without an operation key fall back to their item key, so both kinds of key
		// are matched against the operation sets.
		operationKey = HRStringUtils.isEmpty(operationKey) ? evt.getItemKey() : operationKey;
		if (!evt.isCancel()) {
			boolean mustStop = checkSysPreData(operationKey);
			if(mustStop) {
				evt.setCancel(true);
				isCancel = true;
			}
		}
	}

	@Override
	public void beforeDoOperation(BeforeDoOperationEventArgs args) {
		super.beforeDoOperation(args);
		if (isCancel) {
			return;
		}
		FormOperate formOperate = (FormOperate) args.getSource();
		String operationKey = formOperate.getOperateKey();
		boolean mustStop = checkSysPreData(operationKey);
		if (!args.isCancel() && mustStop) {
			args.setCancel(true);
		}
	}

	private boolean checkSysPreData(String operationKey) {
		try {
			Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
			ListSelectedRowCollection rows = this.getSelectedRows();
			// With no selection the check passes, except when the form was opened with option
			// showhisversion, where the record id comes from the boid parameter instead.
			if (CollectionUtils.isEmpty(rows) && !"showhisversion".equals(customParams.get("option"))) {
				return false;
			}
			boolean isHisDisableOp = false;// 是否为配置有数据状态标的实体需改为数据状态操作
			if (this.getView() instanceof ListView) {
				String billFormId = ((ListView)this.getView()).getBillFormId();
				DynamicObject dynamicObject = new DynamicObject(MetadataServiceHelper.getDataEntityType(billFormId));
				DataEntityPropertyCollection properties = dynamicObject.getDataEntityType().getProperties();
				if (properties.containsKey("datastatus")) {
					if (onlyHisDisableOpSet.contains(operationKey)) {
						isHisDisableOp = true;
					}
				}
			}
			// Continues only for a delete on a list view or for a datastatus enable/disable; e.g.
			// disable on an entity without datastatus returns false here. Past this point the view
			// is always a ListView, which the cast below relies on.
			if (!preSetOpList.contains(operationKey) || !(this.getView() instanceof ListView)) {
				if (!isHisDisableOp) {
					return false;
				}
			}
			Object[] primaryKeyValues = rows.getPrimaryKeyValues();
			if (primaryKeyValues == null || primaryKeyValues.length == 0) {
				primaryKeyValues = Collections.singletonList(customParams.get("boid")).toArray();
			}
			HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(((ListView) this.getView()).getBillFormId());
			DynamicObject[] result = serviceHelper.query("issyspreset", new QFilter[] { new QFilter("id", "in", primaryKeyValues) });
			// One preset row among several selected is enough to block the whole operation.
			boolean sysPreData = Stream.of(result).anyMatch(row -> row.getBoolean("issyspreset"));
			if (!sysPreData) {
				return false;
			}
			if (isHisDisableOp) {// 配置有数据状态字段的实体用该语言包
				this.getView().showTipNotification(ResManager.loadKDString("预置数据禁止禁用/启用", "WTCPresetList_2", "wtc-wtbs-formplugin"));
			} else {// 未配置出数据状态字段的实体用该语言包
				this.getView().showTipNotification(ResManager.loadKDString("预置数据禁止删除", "WTCPresetList_1", "wtc-wtbs-formplugin"));
			}
			return true;
		} catch (Exception e) {
			log.error(e);
		}
		return false;
	}

}
