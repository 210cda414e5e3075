/*
 * Edit form plugin shared by the interface-registration and plugin-registration bills (form ids
 * wtbs_interfaceregister and wtbs_pluginregister). Before the form opens, it picks a caption by
 * form id and status, loading the record name for view and edit. The modify button and a
 * successful save switch the show parameter to edit or view, reset the caption the same way and
 * refresh. Changing the class path fills the class field from its last segment, and save is
 * cancelled when the class path fails the regex check or, on plugin registration, no interface is
 * chosen.
 */
package kd.wtc.wtbs.formplugin.web.pluginmgt;

import java.text.MessageFormat;
import java.util.EventObject;
import java.util.Objects;
import java.util.Optional;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.operate.AbstractOperate;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.business.util.WtbsBusinessUtils;
import kd.wtc.wtbs.business.web.SummaryServiceHelper;
import kd.wtc.wtbs.business.web.pluginmgt.PluginManagementService;
import kd.wtc.wtbs.common.constants.pluginmgt.PluginManagementMultiConstants;
import kd.wtc.wtbs.common.enums.WTCCheckLocalStringEnum;
import kd.wtc.wtbs.common.util.RegexUtils;

/**
 * @Description 插件接口注册和插件注册编辑界面
 **/
public class PluginManagementEditPlugin extends HRDataBaseEdit {
	@Override
	public void preOpenForm(PreOpenFormEventArgs preOpenFormEventArgs) {
		BillShowParameter billShowParameter = (BillShowParameter) preOpenFormEventArgs.getFormShowParameter();
		OperationStatus status = billShowParameter.getStatus();
		String formId = billShowParameter.getFormId();

		if (status == OperationStatus.ADDNEW) {
			billShowParameter.setCaption(getAddNewCaptionByFormId(formId));
		} else {
			// The pk id is turned into a Long through its string form, so it must print as a whole
			// number.
			Long pkId = Long.valueOf(String.valueOf(billShowParameter.getPkId()));
			DynamicObject dynamicObject = getDynamicObjectByFormId(formId, pkId);
			// Statuses other than view and edit keep the default caption, although the record has
			// already been loaded above.
			if (status == OperationStatus.VIEW) {
				billShowParameter.setCaption(MessageFormat.format(getViewCaptionByFormId(formId), dynamicObject.getString("name")));
			} else if(status == OperationStatus.EDIT) {
				billShowParameter.setCaption(MessageFormat.format(getEditCaptionByFormId(formId), dynamicObject.getString("name")));
			}
		}
	}

	private String getAddNewCaptionByFormId(String formId) {
		if (HRStringUtils.equals("wtbs_interfaceregister", formId)) {
			return PluginManagementMultiConstants.saveInterface();
		} else if (HRStringUtils.equals("wtbs_pluginregister", formId)) {
			return PluginManagementMultiConstants.savePlugin();
		}
		// Any other form id gets an empty caption; the edit and view lookups below follow the same
		// two-way mapping.
		return "";
	}

	private String getEditCaptionByFormId(String formId) {
		if (HRStringUtils.equals("wtbs_interfaceregister", formId)) {
			return PluginManagementMultiConstants.editInterface();
		} else if (HRStringUtils.equals("wtbs_pluginregister", formId)) {
			return PluginManagementMultiConstants.editPlugin();
		}
		return "";
	}

	private String getViewCaptionByFormId(String formId) {
		if (HRStringUtils.equals("wtbs_interfaceregister", formId)) {
			return PluginManagementMultiConstants.viewInterface();
		} else if (HRStringUtils.equals("wtbs_pluginregister", formId)) {
			return PluginManagementMultiConstants.viewPlugin();
		}
		return "";
	}

	private DynamicObject getDynamicObjectByFormId(String formId, Long pkId) {
		if (HRStringUtils.equals("wtbs_interfaceregister", formId)) {
			return PluginManagementService.interfaceRegisterService.queryOne("name", pkId);
		} else if (HRStringUtils.equals("wtbs_pluginregister", formId)) {
			return PluginManagementService.pluginRegisterService.queryOne("name", pkId);
		}
		// An unknown form id yields an empty object rather than a query.
		return new DynamicObject();
	}

	/**
	 * The summary title is the display name of the current form's main entity, shown after each
	 * data bind.
	 */
	protected String getAddSummaryName() {
		return WtbsBusinessUtils.getMainEntityDisplayName(getView().getFormShowParameter().getFormId());
	}

	@Override
	public void afterBindData(EventObject e) {
		SummaryServiceHelper.showAddSummary(getView(), getAddSummaryName());
	}

	@Override
	public void propertyChanged(PropertyChangedArgs propertyChangedArgs) {
		String propertyName = propertyChangedArgs.getProperty().getName();
		DynamicObject dataEntity = this.getModel().getDataEntity();
		ChangeData[] changeSet = propertyChangedArgs.getChangeSet();
		if (HRStringUtils.equals(propertyName, "classpath")) {
			Object newValue = changeSet[0].getNewValue();
			if (Objects.nonNull(newValue)) {
				// The check reads the value already stored on the entity, while the class name is
				// cut from the change's new value; e.g. kd.x.MyPlugin sets class to MyPlugin.
				if (RegexUtils.checkClassPath(dataEntity.getString("classpath"))) {
					String[] split = newValue.toString().split("\\.");
					getModel().setValue("class", split[split.length - 1]);
				} else {
					// An invalid path only shows an error here and leaves class untouched; the
					// save check rejects it later.
					getView().showErrorNotification(WTCCheckLocalStringEnum.CLASSPATH_TIPS.getTips());
				}
			} else {
				// Clearing the class path also clears class.
				getModel().setValue("class",null);
			}
		}
	}

	public void beforeDoOperation(BeforeDoOperationEventArgs args) {
		AbstractOperate source = (AbstractOperate) args.getSource();
		String operateKey = source.getOperateKey();
		if ("save".equals(operateKey)) {
			Object classPath = this.getModel().getValue("classpath");
			// A null class path is not checked; any other value must pass the regex.
			Optional.ofNullable(classPath).ifPresent(val -> {
				if (!RegexUtils.checkClassPath(String.valueOf(val))) {
					getView().showErrorNotification(WTCCheckLocalStringEnum.CLASSPATH_TIPS.getTips());
					args.setCancel(true);
				}
			});
			String formId = getView().getFormShowParameter().getFormId();
			// Both checks can cancel the same save, so two error tips may appear together.
			if (HRStringUtils.equals("wtbs_pluginregister", formId)) {
				DynamicObject interfaceName = (DynamicObject) this.getModel().getValue("interface");
				if (interfaceName == null) {
					getView().showErrorNotification(PluginManagementMultiConstants.deleteInterface());
					args.setCancel(true);
				}
			}
		}
	}

	@Override
	public void itemClick(ItemClickEvent evt) {
		super.itemClick(evt);
		String itemKey = evt.getItemKey();
		String name = this.getModel().getDataEntity().getString("name");

		// The item key is compared case-insensitively, and the caption uses the name held in the
		// model when the button is pressed.
		if (itemKey.equalsIgnoreCase("bar_modify")) {
			FormShowParameter parameter = getView().getFormShowParameter();
			parameter.setStatus(OperationStatus.EDIT);
			parameter.setCaption(MessageFormat.format(getEditCaptionByFormId(parameter.getFormId()), name));
			getView().invokeOperation("refresh");
		}
	}

	@Override
	public void afterDoOperation(AfterDoOperationEventArgs args) {
		String operateKey = args.getOperateKey();
		if ("save".equals(operateKey)) {
			OperationResult result = args.getOperationResult();
			// Only a successful save returns the form to view mode; a failed one keeps its current
			// status.
			if (result.isSuccess()) {
				String name = this.getModel().getDataEntity().getString("name");
				FormShowParameter parameter = getView().getFormShowParameter();
				parameter.setStatus(OperationStatus.VIEW);
				parameter.setCaption(MessageFormat.format(getViewCaptionByFormId(parameter.getFormId()), name));
				getView().invokeOperation("refresh");
			}
		}
	}
}
