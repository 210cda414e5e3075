/*
 * Checks the quick-process relay page driven by WtcRapidProcessHandlePlugin. Each relay is opened
 * from a root parent page, and what it shows is read from the root's shown forms and client
 * commands. setUp seeds the entity-object row for wtam_vaapply with its model type and opens the
 * root. relay builds the relay with app, entity, pkId and operation status custom parameters. A
 * relay with a pkId opens the bill, while one with a null pkId opens the list; an outSysUrl
 * parameter instead makes the root open a URL. In each case the relay closes itself.
 */
package kd.wtc.wtbs.formplugin.web;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;

public class RapidProcessScreenTest {

    private ScreenTestSupport.Parent root;

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtbs_rapidprocess").plugin(WtcRapidProcessHandlePlugin.class);
        row("bos_entityobject", "number", "wtam_vaapply", "modeltype", "BillFormModel");
        root = ScreenTestSupport.openParent();
    }

    private FormView relay(String pkId) {
        FormShowParameter p = new FormShowParameter();
        p.setFormId("wtbs_rapidprocess");
        p.setCustomParam("appName", "wtam");
        p.setCustomParam("entityNumber", "wtam_vaapply");
        p.setCustomParam("pkId", pkId);
        // Operation status "2" is passed as a string; the test expects the opened bill to be in
        // VIEW status.
        p.setCustomParam("operationStatus", "2");
        return root.show(p, "rapid");
    }

    // F12: the quick-process relay opens the bill (or its list) from the root page in its app and closes
    @Test
    public void relayOpensTargetFromRootAndCloses() {
        FormView relay = relay("42");
        assertTrue(relay.isClosed());
        FormView rootView = (FormView) root.getView();
        // Index 0 is the relay itself, shown by root.show, so the bill it opens is at index 1.
        BillShowParameter bill = (BillShowParameter) rootView.getShownForms().get(1);
        assertEquals("wtam_vaapply", bill.getFormId());
        assertEquals(42L, bill.getPkId());
        assertEquals(OperationStatus.VIEW, bill.getStatus());
        assertEquals("wtam", bill.getAppId());
        assertEquals(ShowType.MainNewTabPage, bill.getOpenStyle().getShowType());

        relay(null);
        // The second relay is at index 2 and the list it opens at index 3.
        ListShowParameter list = (ListShowParameter) rootView.getShownForms().get(3);
        assertEquals("wtam_vaapply", list.getBillFormId());
    }

    // F12: an external-system link is opened as a URL from the root page, not shown as a form
    @Test
    public void outSysUrlOpensUrl() {
        FormShowParameter p = new FormShowParameter();
        p.setFormId("wtbs_rapidprocess");
        p.setCustomParam("outSysUrl", "https://oa.example.com/todo?id=7");
        FormView relay = root.show(p, "rapid");

        assertTrue(relay.isClosed());
        FormView rootView = (FormView) root.getView();
        assertEquals(1, rootView.getShownForms().size()); // the relay itself
        // The URL is not shown as a form; it goes to the root as an openUrl client command whose
        // argument array holds only the URL.
        Object[] command = rootView.getClientCommands().get(0);
        assertEquals("openUrl", command[0]);
        assertArrayEquals(new Object[] {"https://oa.example.com/todo?id=7"}, (Object[]) command[1]);
    }
}
