/*
 * List plugin for data without history. In lookup mode it narrows the list using fields that exist
 * on the parent form's entity. Every bill opened from the list, except a new one, is forced into
 * view status and given a caption built from the record's name. Submit and audit started from the
 * list have their isfromlist variable set to 0.
 */
package kd.wtc.wtbs.formplugin.web;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.form.IFormView;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.ListShowParameter;
import kd.bos.list.events.BeforeShowBillFormEvent;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.business.domain.util.HisModelEditAuditTool;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseList;
import kd.wtc.wtbs.business.util.WtbsBusinessUtils;

public class WTCNoHisDateBaseList extends HRDataBaseList {

	@Override
	public void setFilter(SetFilterEvent setFilterEvent) {

		// Filters are added only when the list is opened as a lookup and has a parent view; a
		// normal list keeps its default filter.
		if (this.getView().getFormShowParameter() instanceof ListShowParameter && ((ListShowParameter) getView().getFormShowParameter()).isLookUp()) {
			IFormView parentView = this.getView().getParentView();
			if (parentView == null) {
				return;
			}
			DataEntityPropertyCollection properties = parentView.getModel().getDataEntityType().getProperties();
			// True when HisModelEditAuditTool reports that bill edits need no audit; only then is
			// the status = "C" filter added.
			boolean isAudit = !HisModelEditAuditTool.getNeedAuditForBillEdit(this.getView().getModel(), this.getView());
			if (properties != null && properties.get("status") != null && isAudit) {
				setFilterEvent.addCustomQFilter(new QFilter("status", "=", "C"));

			}
			// Added only when the parent form's entity has an enable property, so lookups show
			// rows whose enable is "1".
			if (properties != null && properties.get("enable") != null) {
				setFilterEvent.addCustomQFilter(new QFilter("enable", "=", "1"));
			}
		}
	}

	@Override
	public void beforeShowBill(BeforeShowBillFormEvent e) {
		OperationStatus operationStatus = e.getParameter().getStatus();
		// Any bill not opened for adding is switched to VIEW, and the matching bill status is also
		// passed as a custom parameter.
		if (operationStatus != OperationStatus.ADDNEW) {
			e.getParameter().setStatus(OperationStatus.VIEW);
			e.getParameter().setCustomParam("bill@#$status", String.valueOf(BillOperationStatus.VIEW.getValue()));
		}
		BillShowParameter showParameter = e.getParameter();
		// The caption is chosen from the form id and the final status; the name is supplied lazily
		// through the supplier, which loads the record's name field.
		String viewCaption = WtbsBusinessUtils.getFormCaption(showParameter.getFormId()
				, showParameter.getStatus(), () -> getTargetEntityName(showParameter.getFormId(),
						showParameter.getPkId())
		);
		e.getParameter().setCaption(viewCaption);
	}

	/**
	 * Returns an empty string when no record is loaded for the given id.
	 */
	private String getTargetEntityName(String entityName, Object pkId) {
		DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(pkId, entityName, "name");
		if (!HRObjectUtils.isEmpty(dynamicObject)) {
			return dynamicObject.getString("name");
		}
		return "";
	}

	@Override
	public void beforeDoOperation(BeforeDoOperationEventArgs args) {
		super.beforeDoOperation(args);
		FormOperate operate = (FormOperate) args.getSource();
		String operateKey = operate.getOperateKey();
		// Only submit and audit get the isfromlist variable set to 0 on the operation's options;
		// other operations keep their options unchanged.
		if ("submit".equals(operateKey) || "audit".equals(operateKey)) {
			operate.getOption().setVariableValue("isfromlist", "0");
		}
	}
}
