/*
 * Shows a confirmation page after an application is submitted. afterCreateNewData puts the "name"
 * custom parameter into two labels, and registerListener hooks clicks on "toapply" and
 * "buttontohome". The click handler then opens either the submitted bill, found through
 * "applyFormId" and "applyPkid", or the mobile home page, both as floating views.
 */
package kd.wtc.wtbs.formplugin.web.mobile;

import java.util.EventObject;
import java.util.Locale;
import java.util.Map;

import kd.bos.bill.MobileBillShowParameter;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.MobileFormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.plugin.AbstractMobFormPlugin;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.mobile.MobileCommonServiceHelper;

public class MobileSubmitFeedbackPlugin extends AbstractMobFormPlugin {
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners("toapply");
        this.addClickListeners("buttontohome");
    }

    @Override
    public void afterCreateNewData(EventObject evt) {
        Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
        String applyName = (String) customParams.get("name");
        Label labelSubmitTip = this.getView().getControl("labelsubmittip");
        // Locale.ROOT fixes the formatting; a missing name appears as "null" in the text.
        labelSubmitTip.setText(String.format(Locale.ROOT, ResManager.loadKDString("你的%s已提交", "MobileSubmitFeedbackPlugin_0", "wtc-wtbs-formplugin", new Object[0]), applyName));
        Label toApply = this.getView().getControl("toapply");
        toApply.setText(String.format(Locale.ROOT, ResManager.loadKDString("查看我的%s", "MobileSubmitFeedbackPlugin_1", "wtc-wtbs-formplugin", new Object[0]), applyName));
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control = (Control)evt.getSource();
        String key = control.getKey();
        Map customParams;
        if (HRStringUtils.equals("toapply", key)) {
            customParams = this.getView().getFormShowParameter().getCustomParams();
            String applyFormid = (String)customParams.get("applyFormId");
            // The cast unboxes the id, so an absent "applyPkid" throws NullPointerException and a
            // non-Long value throws ClassCastException.
            long applyPkid = (Long)customParams.get("applyPkid");
            this.openApplyPage(applyFormid, applyPkid);
        } else if (HRStringUtils.equals("buttontohome", key)) {
            this.openHomePage();
        }

    }

    private void openHomePage() {
        MobileFormShowParameter showParameter = new MobileFormShowParameter();
        showParameter.getOpenStyle().setShowType(ShowType.Floating);
        showParameter.setFormId("wtss_mobilehomepage");
        this.getView().showForm(showParameter);
    }

    private void openApplyPage(String formId, long pkid) {
        // Looks up the bill's app id through the helper, using the form id and this view.
        String billAppId = MobileCommonServiceHelper.getInstance().getBillAppId(formId, this.getView());
        MobileBillShowParameter showParameter = new MobileBillShowParameter();
        showParameter.getOpenStyle().setShowType(ShowType.Floating);
        showParameter.setFormId(formId);
        showParameter.setPkId(pkid);
        // Marks the bill as opened outside a workflow.
        showParameter.setCustomParam("flagWorkFlow", Boolean.FALSE);
        showParameter.setAppId(billAppId);
        // Only for the "wtam" app is that app id also passed as "checkRightAppId".
        if ("wtam".equals(billAppId)) {
            showParameter.setCustomParam("checkRightAppId", billAppId);
        }

        this.getView().showForm(showParameter);
    }
}
