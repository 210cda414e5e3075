/*
 * Opens a clicked bill-list hyperlink in view mode on a new main tab instead of the default
 * handling, unless the list is in lookup mode.
 */
package kd.wtc.wtbs.formplugin.web.pluginmgt;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ShowType;
import kd.bos.form.events.BillListHyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.list.ListShowParameter;
import kd.hr.hbp.formplugin.web.HRDataBaseList;

/**
 * @Description 插件接口注册和插件注册列表界面
 **/
public class PluginManagementListPlugin extends HRDataBaseList {

	@Override
	public void billListHyperLinkClick(HyperLinkClickArgs args) {
		super.billListHyperLinkClick(args);
		// 当前列表的显示参数
		ListShowParameter parameter = (ListShowParameter) getView().getFormShowParameter();
		if (!parameter.isLookUp()) {// 非查找模式下改为在新页签中查看
			// Cancelling stops the framework's own link handling before this plugin opens the form
			// itself.
			args.setCancel(true);
			Object primaryKeyValue = ((BillListHyperLinkClickEvent) args.getHyperLinkClickEvent())
					.getCurrentRow()
					.getPrimaryKeyValue();

			BillShowParameter showParameter = new BillShowParameter();
			showParameter.setFormId(parameter.getBillFormId());
			showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
			showParameter.setStatus(OperationStatus.VIEW);
			showParameter.setPkId(primaryKeyValue);
			// The page id joins the list page id, the bill form id and the primary key; e.g. form
			// wtbs_pluginregister with key 123 ends in wtbs_pluginregister123, so each record
			// clicked from this list gets its own id.
			showParameter.setPageId(getView().getPageId() + parameter.getBillFormId() + primaryKeyValue);
			showParameter.setCloseCallBack(new CloseCallBack(this, ""));
			getView().showForm(showParameter);
		}
	}
}
