/*
 * Opens leave and business-trip bills through WTCBaseBillPlugin and WTCBaseBillCustomPlugin on
 * stubbed forms. It checks the person header, the embedded summary page, the prompt to move to the
 * newest file version, and the assignment filled from a chosen file. setUp registers the leave
 * bill with its attachment, image and label controls, and the summary form with its labels and QR
 * code. It seeds person 500 for user 100, org 9, and two versions of attendance file boid 1: 11
 * not current and 12 current. It also seeds saved bill 70, which points at version 11. The second
 * test registers its own bill form and rows.
 */
package kd.wtc.wtbs.formplugin.web;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.AttachmentPanel;
import kd.bos.form.control.Image;
import kd.bos.form.control.Label;
import kd.bos.form.control.QRCode;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class BillShellScreenTest {

    private static final Date PAST = new Date(0L);
    private static final Date FUTURE = new Date(4102444800000L);

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        // The current user is 100, the same user id as the seeded person row, so the bill resolves
        // that person as the applicant.
        RequestContext.get().setCurrUserId(100L);
        FormService.register("wtam_vaapply").caption("休假申请").plugin(WTCBaseBillPlugin.class)
                .control("attachmentpanel", AttachmentPanel.class).controls(Image.class, "imahead", "depimg", "imaleader1")
                .controls(Label.class, "depname", "lab_org", "labadminorg", "labborreltype", "lableader1", "labname",
                        "labnumber", "labpost", "sex")
                .basedata("personid", "hrpi_person").basedata("attfile", "wtp_attfile").basedata("attfilebasef7", "wtp_attfilebase");
        FormService.register("wtbs_billdetailsummary").plugin(BillDetailSummaryPlugin.class)
                .control("auditstatus", Label.class).control("applytype", Label.class).control("qrcode", QRCode.class);
        DynamicObject me = row("hrpi_person", "id", 500L, "user", 100L, "name", "张三", "number", "E001",
                "laborreltype", row("hbss_laborreltype", "id", 3L, "name", "全职"));
        DynamicObject org = row("bos_org", "id", 9L, "name", "总部");
        row("perm_userorg", "user", 100L, "allorg", true);
        // Versions 11 and 12 share boid 1; only 12 is the current version, which is what the
        // update prompt moves the bill to.
        row("wtp_attfilebase", "id", 11L, "boid", 1L, "attperson", me, "iscurrentversion", false, "datastatus", "1",
                "startdate", PAST, "enddate", FUTURE, "bsed", PAST, "bsled", FUTURE, "org", org);
        row("wtp_attfilebase", "id", 12L, "boid", 1L, "attperson", me, "iscurrentversion", true, "datastatus", "1",
                "startdate", PAST, "enddate", FUTURE, "bsed", PAST, "bsled", FUTURE, "org", org);
        // Bill 70 has status "A", which the summary shows as its draft text, and applytyperadio
        // "0", for which the summary hides the apply-type label.
        row("wtam_vaapply", "id", 70L, "billno", "VA001", "billstatus", "A", "applytyperadio", "0", "org", 9L,
                "personid", me, "attfile", 1L, "attfilebasef7", 11L);
    }

    // F6: a saved bill shows its summary header and asks to move to the newest file version, then uses it
    @Test
    public void savedBillShowsSummaryAndOffersNewestFileVersion() {
        BillShowParameter p = new BillShowParameter();
        p.setFormId("wtam_vaapply");
        p.setPkId(70L);
        p.setStatus(OperationStatus.EDIT);
        p.setBillStatus(BillOperationStatus.EDIT);
        // Opening in EDIT fills the header labels and shows the summary page as the first form
        // shown from the bill.
        FormView bill = FormService.open(p);

        assertEquals("张三", ((Label) bill.getControl("labname")).getText());
        FormView summary = FormService.getView(bill.getShownForms().get(0).getPageId());
        assertEquals("VA001", summary.getModel().getValue("number"));
        assertEquals("暂存", ((Label) summary.getControl("auditstatus")).getText());
        assertFalse(summary.isVisible("applytype"));
        // The QR code carries the bill number, VA001.
        assertEquals("VA001", ((QRCode) summary.getControl("qrcode")).getUrl());

        assertTrue(bill.getConfirms().contains("最新档案版本已发生变更，请确认变更。"));
        // Answering Yes to confirmUpdate replaces version 11 with current version 12 on the bill.
        bill.answerConfirm("confirmUpdate", MessageBoxResult.Yes);
        assertEquals(12L, ((DynamicObject) bill.getModel().getValue("attfilebasef7")).getLong("id"));

        bill.click("lab_changeperson");
        List<FormShowParameter> shown = bill.getShownForms();
        // Clicking the change-person label shows the attendance-file list as the last shown form.
        assertEquals("wtp_attfilebase", ((ListShowParameter) shown.get(shown.size() - 1)).getBillFormId());
    }

    // F6: a file chosen on a new bill fills the company, admin org, position and job versions valid today
    @Test
    public void fileChosenOnNewBillFillsTheAssignment() {
        FormService.register("wtam_busitripbill").plugin(WTCBaseBillCustomPlugin.class).basedata("attfile", "wtp_attfilebase");
        // Company and admin org are both taken from haos_adminorghr. Row i gets id 41 + i and boid
        // 31 + i, so company, admin org, position and job have ids 41 to 44.
        String[] entities = {"haos_adminorghr", "haos_adminorghr", "hbpm_positionhr", "hbjm_jobhr"};
        DynamicObject[] orgs = new DynamicObject[4];
        for (int i = 0; i < orgs.length; i++) {
            orgs[i] = row(entities[i], "id", 41L + i, "boid", 31L + i, "bsed", PAST, "bsled", FUTURE);
        }
        // File 13 reaches the assignment through empposorgrel 50, whose company, adminorg,
        // position and job point at the four rows above.
        row("wtp_attfilebase", "id", 13L, "boid", 2L, "org", row("bos_org", "id", 9L),
                "attperson", row("wtp_attendperson", "id", 7L, "agreedlocation", row("hbss_location", "id", 5L)),
                "empposorgrel", row("hrpi_empposorgrel", "id", 50L, "company", orgs[0], "adminorg", orgs[1],
                        "position", orgs[2], "job", orgs[3]));
        BillShowParameter p = new BillShowParameter();
        p.setFormId("wtam_busitripbill");
        p.setStatus(OperationStatus.ADDNEW);
        FormView bill = FormService.open(p);

        // Setting attfile on the new bill fills the four fields. The assertion expects ids 41 to
        // 44, not the boids 31 to 34.
        bill.getModel().setValue("attfile", 13L);
        assertEquals(Arrays.asList(41L, 42L, 43L, 44L), Arrays.asList(bill.getModel().getValue("companyid"),
                bill.getModel().getValue("adminorgid"), bill.getModel().getValue("positionid"), bill.getModel().getValue("jobid")));
    }
}
