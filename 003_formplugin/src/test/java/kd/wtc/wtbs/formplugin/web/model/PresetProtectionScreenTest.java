/*
 * Screen tests for preset-data protection on the date-type list and bill. setUp registers the bill
 * plugin and two list plugins, then seeds one audited preset row and one own draft row. Tests
 * delete and submit from the list and open the preset row in edit mode.
 */
package kd.wtc.wtbs.formplugin.web.model;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.stub.Store;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;
import kd.wtc.wtbs.formplugin.web.WTCDlgEdit;

public class PresetProtectionScreenTest {

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtbd_datetype").plugin(WTCDlgEdit.class)
                .listPlugin(WTCPresetDeleteForbidList.class, WTCPresetList.class);
        row("wtbd_datetype", "id", 1L, "name", "preset", "issyspreset", true, "status", "C");
        row("wtbd_datetype", "id", 2L, "name", "own", "issyspreset", false, "status", "A");
    }

    private ListView openList() {
        ListShowParameter p = new ListShowParameter();
        p.setBillFormId("wtbd_datetype");
        return FormService.open(p);
    }

    // F7: deleting a preset row is refused with its tip; an own row is deleted
    @Test
    public void deletingPresetRowIsRefused() {
        ListView list = openList();
        // Row 0 is preset row 1; after the refusal it is still in the store.
        list.selectRows(0);
        list.itemClick("toolbarap", "tbldel", "delete");
        assertTrue(list.getNotifications().contains("预置数据禁止删除"));
        assertNotNull(Store.find("wtbd_datetype", 1L));

        // A fresh list is opened so the notifications checked next hold nothing from the first
        // delete.
        ListView again = openList();
        again.selectRows(1);
        again.itemClick("toolbarap", "tbldel", "delete");
        assertTrue(again.getNotifications().isEmpty());
        // The own row is deleted with no tip.
        assertNull(Store.find("wtbd_datetype", 2L));
    }

    // F7: submitting a preset row is refused by the preset list
    @Test
    public void submittingPresetRowIsRefused() {
        ListView list = openList();
        list.selectRows(0);
        list.itemClick("toolbarap", "tblsubmit", "submit");
        assertTrue(list.getNotifications().contains("预置数据禁止操作"));
    }

    // F7: a preset row opens read-only with save disabled
    @Test
    public void presetRowOpensReadOnly() {
        BillShowParameter p = new BillShowParameter();
        p.setFormId("wtbd_datetype");
        p.setPkId(1L);
        p.setStatus(OperationStatus.EDIT);
        FormView view = FormService.open(p);
        // A request for EDIT on a preset row opens in VIEW instead.
        assertEquals(OperationStatus.VIEW, view.getStatus());
        assertFalse(view.getControl("btnsave").getEnable());
    }
}
