/*
 * Edit-form plugin for history records that refreshes a summary and the real bill status through
 * WTCHisService after binding and after certain operations. It also re-enables some toolbar
 * buttons for non-preset records. When a save succeeds on a page opened from the revise flow, it
 * leaves a flag in the page cache.
 */
package kd.wtc.wtbs.formplugin.web.history;

import java.util.EventObject;

import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.business.history.service.WTCHisService;
import kd.wtc.wtbs.common.constants.WTCCommonConstants;

public class WTCHisNewEdit extends HRDataBaseEdit {

	@Override
	public void afterBindData(EventObject evt) {
		super.afterBindData(evt);
		WTCHisService.showSummary(this.getView());
		WTCHisService.setRealBillStatus(this.getView());
		resetBtnState();
		// Cleared last so the page opens without pending changes, whatever the preceding calls
		// touched.
		this.getModel().setDataChanged(false);
	}

	/**
	 * The buttons are re-enabled only when the entity has issyspreset, that flag is false and
	 * status is C; in every other case their state is left as it is.
	 */
	private void resetBtnState() {
		// 非系统预置且已审核的数据，重新启用禁用、启用及插入数据按钮
		if (this.getModel().getDataEntity().containsProperty("issyspreset")) {
			boolean isSysPreset = this.getModel().getDataEntity().getBoolean("issyspreset");
			if (!isSysPreset) {
				String status = this.getModel().getDataEntity().getString("status");
				if ("C".equals(status)) {
					this.getView().setEnable(Boolean.TRUE,
							new String[] { "bar_disable", "bar_enable", "insertdatabtn" });
				}
			}
		}
	}

	@Override
	public void afterDoOperation(AfterDoOperationEventArgs args) {
		super.afterDoOperation(args);
		String operateKey = args.getOperateKey();
		// A null operation result counts as a failure, and only keys listed in
		// WTCCommonConstants.opList trigger the refresh.
		if (args.getOperationResult() != null && args.getOperationResult().isSuccess()
				&& WTCCommonConstants.opList.contains(operateKey)) {
			WTCHisService.showSummary(this.getView());
			WTCHisService.updateRealBillStatus(this.getView());
			String fromPage = (String) this.getView().getFormShowParameter().getCustomParams().get("fromPage");
			// The isNotEmpty check guards the null case before fromPage.equals is called.
			if (HRStringUtils.isNotEmpty(fromPage) && operateKey.equals("save") && fromPage.equals("revise")) {
				this.getView().getPageCache().put("saveed", "true");
			}
		}
	}
}
