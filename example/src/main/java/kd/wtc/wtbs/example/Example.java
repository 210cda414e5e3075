/*
 * Seeds the Store through row(), which builds a row from alternating key/value arguments and
 * returns the first stored row. version() writes one attendance-file version per call, and both
 * calls share boid 3000 and the same person, org, relation and depemp rows. main then registers
 * the bill's metadata, drives the list and bill views, and prints what each step returns. text()
 * reads a label, giving "-" for a control the view lacks. messages() turns validation errors into
 * "level: message" strings. The steps run in this order because each one reads what the earlier
 * steps set up: the current user and org, the stored rows, the registered form and the opened
 * list.
 */
package kd.wtc.wtbs.example;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ValidationErrorInfo;
import kd.bos.form.FieldTip;
import kd.bos.form.control.AttachmentPanel;
import kd.bos.form.control.Control;
import kd.bos.form.control.Image;
import kd.bos.form.control.Label;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.FormConfig;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.stub.Store;
import kd.sdk.wtc.wtbs.common.enums.UserModelType;
import kd.sdk.wtc.wtp.business.attfile.AttFileVersion;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.formplugin.web.WTCApplyTypeEdit;
import kd.wtc.wtbs.formplugin.web.WTCApplyTypeSelfList;
import kd.wtc.wtbs.formplugin.web.WTCBaseBillPlugin;

/**
 * The start: does the host's part once through the stand-in in stubs/ (not part of the product). It puts a few
 * rows into the stand-in store, opens "my applications" and presses New, submits the new bill and calls two
 * micro-services, printing what the project's code gave back.
 */
public class Example {

    /**
     * The same form id is used to register the metadata and to open the list, so the list finds
     * the registered plug-ins and controls.
     */
    private static final String BILL = "wtabm_vaapplyself";

    public static void main(String[] args) {
        System.setProperty("stub.log.level", "warn");
        // 1. rows: a user, her person, an org with a department, an attendance file with two versions, a superior
        long user = 1001L;
        // User id 1001 is the same id given to the bos_user row and to the person's "user" field,
        // which links the current user to person 2001.
        RequestContext.get().setCurrUserId(user);
        RequestContext.get().setOrgId(100L);
        row("bos_user", "id", user, "name", "zhangsan");
        DynamicObject org = row("bos_org", "id", 100L, "number", "HQ", "name", "Head office");
        DynamicObject dept = row("bos_adminorg", "id", 110L, "number", "SALES", "name", "Sales");
        // This links user 1001 to org 100, the same org set in the request context above.
        row("perm_userorg", "user", user, "org", 100L);
        DynamicObject person = row("hrpi_person", "id", 2001L, "number", "E001", "name", "Zhang San", "user", user,
                "gender", row("hbss_sex", "id", 1L, "name", "female"),
                "laborreltype", row("hbss_laborreltype", "id", 1L, "name", "Employee"));
        row("hrpi_person", "id", 2002L, "number", "E002", "name", "Li Si");
        // Ties depemp 4001, the row created below, to person 2002 (Li Si) as superior.
        row("hrpi_empsuprel", "depemp", 4001L, "superior", 2002L);
        DynamicObject rel = row("hrpi_empposorgrel", "id", 4101L, "adminorg", dept,
                "position", row("hbpm_position", "id", 4201L, "name", "Sales clerk"));
        DynamicObject depemp = row("hrpi_depemp", "id", 4001L);
        // Version 3001 is the earlier, non-current one with datastatus "2"; version 3002 is
        // current, has datastatus "1" and an open-ended bsled.
        version(3001L, "2024-01-01", "2024-12-31", "2", false, person, org, rel, depemp);
        version(3002L, "2025-01-01", "2999-12-31", "1", true, person, org, rel, depemp);

        // the host's metadata of the bill: its plug-ins, base-data fields and controls
        FormConfig form = FormService.register(BILL).plugin(WTCBaseBillPlugin.class, WTCApplyTypeEdit.class)
                .listPlugin(WTCApplyTypeSelfList.class)
                .basedata("attfilebasef7", "wtp_attfilebase").basedata("attfile", "wtp_attfile")
                .basedata("personid", "hrpi_person").basedata("org", "bos_org")
                .control("imahead", Image.class).control("imaleader1", Image.class).control("depimg", Image.class)
                .control("attachmentpanel", AttachmentPanel.class);
        String[] labels = {"labname", "labnumber", "sex", "labborreltype", "labpost", "labadminorg", "lab_org",
                "lableader1", "depname"};
        for (String label : labels) {
            form.control(label, Label.class);
        }

        // 2. "my applications", then New
        ListShowParameter listParameter = new ListShowParameter();
        listParameter.setBillFormId(BILL);
        listParameter.setAppId("wtabm");
        ListView list = FormService.open(listParameter);
        list.invokeOperation("new");
        // The bill is the first form the list has shown after "new", looked up by its page id.
        FormView bill = FormService.getView(list.getShownForms().get(0).getPageId());
        DynamicObject data = bill.getModel().getDataEntity();
        System.out.println("== New bill on \"my applications\" (" + list.getCurrentListAllRowCollection().size() + " bills listed)");
        System.out.println("applicant: " + text(bill, "labname") + " " + text(bill, "labnumber") + ", "
                + text(bill, "sex") + ", " + text(bill, "labborreltype") + ", " + text(bill, "labpost") + ", "
                + text(bill, "labadminorg") + ", org " + text(bill, "lab_org") + "; superior " + text(bill, "lableader1"));
        // Dotted keys read a field of the referenced base-data row; for example, attfilebasef7.id
        // is the id of the chosen file version.
        System.out.println("file: version " + data.getLong("attfilebasef7.id") + " of file " + data.getLong("attfile.id")
                + ", person " + data.getLong("personid.id") + ", org " + data.getString("org.name")
                + ", apply type " + data.getString("applytyperadio"));
        // Boolean.TRUE.equals counts a null visibility as hidden.
        List<String> visible = new ArrayList<>();
        for (Map.Entry<String, Control> control : bill.getControls().entrySet()) {
            if (Boolean.TRUE.equals(control.getValue().getVisible())) {
                visible.add(control.getKey());
            }
        }
        System.out.println("visible: " + visible + "; lab_changeperson visible: " + bill.isVisible("lab_changeperson"));
        // Gathers the bill's and the list's notifications plus each field tip as "fieldKey: tip".
        List<String> tips = new ArrayList<>(bill.getNotifications());
        tips.addAll(list.getNotifications());
        for (FieldTip tip : bill.getFieldTips()) {
            tips.add(tip.getFieldKey() + ": " + tip.getTip());
        }
        System.out.println("tips: " + tips);

        // 3. submit (op plug-ins WTCBillApplyTypeOp and WTCBillSelfApplyOp, see host-operations.properties)
        OperationResult result = bill.invokeOperation("submit");
        System.out.println("== Submit");
        System.out.println("success: " + result.isSuccess() + ", saved: " + result.getSuccessPkIds() + ", messages: "
                + messages(result));
        // The list is refreshed before counting again, so the count includes the bill that was
        // just submitted.
        list.refresh();
        System.out.println("\"my applications\" now lists " + list.getCurrentListAllRowCollection().size() + " bill(s)");

        // 4. micro-services, called by name as the host does
        System.out.println("== Micro-services");
        // Today is formatted to yyyy-MM-dd and parsed back by day(), which drops the time of day,
        // so both queries pass a bare date.
        for (String day : new String[]{"2024-06-15", WTCDateUtils.date2Str(new Date(), "yyyy-MM-dd")}) {
            // The arguments after the method name (date, person 2001, PERSON) go to attFileQuery;
            // the result is cast to AttFileVersion, and null is printed as null.
            AttFileVersion found = (AttFileVersion) DispatchServiceHelper.invokeBizService("wtc", "wtbs",
                    "IAttFileQueryService", "attFileQuery", day(day), 2001L, UserModelType.PERSON);
            System.out.println("attFileQuery(" + day + ", person 2001): "
                    + (found == null ? null : "version " + found.getId() + " of file " + found.getBoId()));
        }
        System.out.println("updateCertDetail: " + DispatchServiceHelper.invokeBizService("wtc", "wtbs",
                "ILicenseService", "updateCertDetail", "wtc"));
    }

    private static void version(long id, String bsed, String bsled, String dataStatus, boolean current,
                                DynamicObject person, DynamicObject org, DynamicObject rel, DynamicObject depemp) {
        // Both versions use boid 3000 and name the same person as both person and attperson.
        row("wtp_attfilebase", "id", id, "boid", 3000L, "number", "ATT-E001", "name", "Zhang San",
                "bsed", day(bsed), "bsled", day(bsled), "startdate", day("2024-01-01"), "enddate", day("2999-12-31"),
                "datastatus", dataStatus, "iscurrentversion", current, "person", person, "attperson", person,
                "org", org, "empposorgrel", rel, "depemp", depemp,
                "atttag", row("wtp_atttag", "id", 1L, "name", "Normal attendance", "attendstatus", "1"));
    }

    /**
     * keyValues alternate key and value; only the first row Store.put returns is handed back.
     */
    private static DynamicObject row(String entity, Object... keyValues) {
        return Store.put(Store.newRow(entity, keyValues))[0];
    }

    private static Date day(String text) {
        return WTCDateUtils.str2Date(text, "yyyy-MM-dd");
    }

    private static String text(FormView view, String key) {
        // Checking containsKey first gives "-" instead of looking up a control the view lacks.
        return view.getControls().containsKey(key) ? view.getControl(key).getText() : "-";
    }

    private static List<String> messages(OperationResult result) {
        List<String> messages = new ArrayList<>();
        // Each error becomes "level: message", so the printed list shows both.
        for (ValidationErrorInfo info : result.getValidateResult().getAllErrorInfo()) {
            messages.add(info.getLevel() + ": " + info.getMessage());
        }
        return messages;
    }
}
