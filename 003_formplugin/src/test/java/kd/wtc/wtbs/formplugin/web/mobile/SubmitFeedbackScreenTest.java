/*
 * Screen test for the mobile submit-feedback page, which names the submitted bill from its custom
 * params and offers links to that bill and to the home page.
 */
package kd.wtc.wtbs.formplugin.web.mobile;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import kd.bos.bill.MobileBillShowParameter;
import kd.bos.form.MobileFormShowParameter;
import kd.bos.form.control.Label;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class SubmitFeedbackScreenTest {

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtbs_submitfeedback").plugin(MobileSubmitFeedbackPlugin.class)
                .control("labelsubmittip", Label.class).control("toapply", Label.class);
    }

    // F16: after a submit the page names the bill and opens it (in its app) or the home page
    @Test
    public void feedbackOpensSubmittedBillOrHome() {
        MobileFormShowParameter p = new MobileFormShowParameter();
        p.setFormId("wtbs_submitfeedback");
        p.setCustomParam("name", "休假申请");
        p.setCustomParam("applyFormId", "wtam_vaapply");
        p.setCustomParam("applyPkid", 42L);
        FormView view = FormService.open(p);
        // Both labels embed the name param unchanged.
        assertEquals("你的休假申请已提交", ((Label) view.getControl("labelsubmittip")).getText());
        assertEquals("查看我的休假申请", ((Label) view.getControl("toapply")).getText());

        view.click("toapply");
        MobileBillShowParameter bill = (MobileBillShowParameter) view.getShownForms().get(0);
        assertEquals(42L, bill.getPkId());
        // The bill opens with pk 42 in app wtam, which is also passed as checkRightAppId. wtam is
        // the part of applyFormId before the underscore.
        assertEquals("wtam", bill.getAppId());
        assertEquals("wtam", bill.<String>getCustomParam("checkRightAppId"));

        view.click("buttontohome");
        // The home page is the second shown form, after the bill.
        assertEquals("wtss_mobilehomepage", view.getShownForms().get(1).getFormId());
    }
}
