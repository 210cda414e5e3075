/*
 * Stops workflow and history-version operations such as submit, audit, revise and his_copy when
 * any selected row of the list is system preset; on entities that have a datastatus property it
 * also stops enable and disable. It runs the same click-time and before-operation checks as the
 * delete guard beside it, with one cancel flag shared between the two hooks, but shows a single
 * generic tip for every blocked operation.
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

public class WTCPresetList extends HRDataBaseList {

	private static final Log log = LogFactory.getLog(WTCPresetList.class);
	/**
	 * True after a click was cancelled; nothing resets it, so later beforeDoOperation calls on
	 * this instance skip the check.
	 */
	private boolean isCancel = false;
	/**
	 * 预置数据禁止操作的操作列表,集合列表中的操作不允许用户操作
	 */
	private static final Set<String> preSetOpList = Sets.newHashSet("insertdata_his", "submit", "unsubmit", "audit", "unaudit",
			"confirmchange", "confirmchangenoaudit", "newhisversion", "revise", "reviserecord", "his_copy");
	/**
	 * 有数据状态字段的实体,预置数据同样禁止执行的禁用/启用操作列表
	 */
	private static final Set<String> onlyHisDisableOpSet = Sets.newHashSet("his_disable", "disable", "enable");

	@Override
	public void beforeItemClick(BeforeItemClickEvent evt) {
		super.beforeItemClick(evt);
		String operationKey = evt.getOperationKey();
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
		// The check shows its tip even when the operation was already cancelled elsewhere; this
		// line then leaves that cancel as it is.
		if (!args.isCancel() && mustStop) {
			args.setCancel(true);
		}
	}

	private boolean checkSysPreData(String operationKey) {
		try {
			Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
			ListSelectedRowCollection rows = this.getSelectedRows();
			if (CollectionUtils.isEmpty(rows) && !"showhisversion".equals(customParams.get("option"))) {
				return false;
			}
			boolean isHisDisableOp = false;// 是否为配置有数据状态字段的实体需改为数据状态操作
			if (this.getView() instanceof ListView) {
				String billFormId = ((ListView)this.getView()).getBillFormId();
				DynamicObject dynamicObject = new DynamicObject(MetadataServiceHelper.getDataEntityType(billFormId));
				DataEntityPropertyCollection properties = dynamicObject.getDataEntityType().getProperties();
				// Only the property set of the bill entity type matters here; the new
				// DynamicObject is never filled with data.
				if (properties.containsKey("datastatus")) {
					if (onlyHisDisableOpSet.contains(operationKey)) {
						isHisDisableOp = true;
					}
				}
			}
			// For example, audit on a list view continues, while delete, or enable on an entity
			// without datastatus, returns false because neither set applies.
			if (!preSetOpList.contains(operationKey) || !(this.getView() instanceof ListView)) {
				if (!isHisDisableOp) {
					return false;
				}
			}
			Object[] primaryKeyValues = rows.getPrimaryKeyValues();
			if (primaryKeyValues == null || primaryKeyValues.length == 0) {
				// When nothing is selected, the id comes from the boid custom parameter, wrapped
				// as a one-element array for the in filter.
				primaryKeyValues = Collections.singletonList(customParams.get("boid")).toArray();
			}
			HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(((ListView) this.getView()).getBillFormId());
			DynamicObject[] result = serviceHelper.query("issyspreset", new QFilter[] { new QFilter("id", "in", primaryKeyValues) });
			// Only issyspreset is loaded; any true value blocks the operation.
			boolean sysPreData = Stream.of(result).anyMatch(row -> row.getBoolean("issyspreset"));
			if (!sysPreData) {
				return false;
			}
			this.getView().showTipNotification(ResManager.loadKDString("预置数据禁止操作", "WTCPresetList_0", "wtc-wtbs-formplugin"));
			return true;
		} catch (Exception e) {
			log.error(e);
		}
		return false;
	}

}
