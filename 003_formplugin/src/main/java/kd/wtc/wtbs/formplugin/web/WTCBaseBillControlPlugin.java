/*
 * Base bill edit plugin. After data is bound, it hides the auditpage control when the parent form
 * is wf_approvalpage_bac and then builds the collapsed-header summary. It rebuilds the summary
 * after every operation, so the header follows values changed by saving or other actions.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.EventObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRCoreBaseBillEdit;
import kd.wtc.wtbs.business.util.WtbsBusinessUtils;
import kd.wtc.wtbs.business.web.SummaryServiceHelper;

/**
 * @description 考勤单据基类
 */
public class WTCBaseBillControlPlugin extends HRCoreBaseBillEdit {

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        FormShowParameter formShowParameter = this.getView().getFormShowParameter();
        String parentFormId = formShowParameter.getParentFormId();
        if (HRStringUtils.equals(parentFormId, "wf_approvalpage_bac")) {
            this.getView().setVisible(Boolean.FALSE, "auditpage");
        }
        setSummary();
    }

    /**
     * Gets the display name of the opened form's main entity and hands it to SummaryServiceHelper
     * with the view. Subclasses may override this and receive the helper's result.
     */
    protected String setSummary() {
        // 用于折叠信息头展开时显示
        String otApplyName = WtbsBusinessUtils.getMainEntityDisplayName(this.getView().getFormShowParameter().getFormId());
        return SummaryServiceHelper.showBillDetailSummary(this.getView(), otApplyName);
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs) {
        super.afterDoOperation(afterDoOperationEventArgs);
        this.updateBillNo();
    }

    private void updateBillNo() {

        DynamicObject dataEntity = this.getModel().getDataEntity(true);
        String billno = dataEntity.getString("billno");

        // Runs after every operation, whether or not it succeeded.
        this.setSummary();
    }

}
