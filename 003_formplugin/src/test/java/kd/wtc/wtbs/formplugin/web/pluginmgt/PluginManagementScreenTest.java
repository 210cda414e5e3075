/*
 * Screen tests for plugin registration. The edit plugin fills the class name from the class path,
 * checks the path and interface on save, and sets the caption for new, view and modify. The list
 * plugin opens registrations read-only. setUp registers the form with its caption and interface
 * base-data field, then seeds interface 11.
 */
package kd.wtc.wtbs.formplugin.web.pluginmgt;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;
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

public class PluginManagementScreenTest {

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
        FormService.register("wtbs_pluginregister").plugin(PluginManagementEditPlugin.class).listPlugin(PluginManagementListPlugin.class)
                .caption("插件注册").basedata("interface", "wtbs_interfaceregister");
        row("wtbs_interfaceregister", "id", 11L, "name", "IShiftHook");
    }

    /**
     * Opens a blank registration in ADDNEW status.
     */
    private FormView openNewPlugin() {
        BillShowParameter p = new BillShowParameter();
        p.setFormId("wtbs_pluginregister");
        p.setStatus(OperationStatus.ADDNEW);
        return FormService.open(p);
    }

    // F4: a new plugin registration fills the class from its class path, saves once the interface is chosen, then modify edits it
    @Test
    public void newPluginFillsClassAndSaves() {
        FormView view = openNewPlugin();
        assertEquals("新增插件", view.getFormShowParameter().getCaption());

        view.getModel().setValue("name", "demo");
        view.getModel().setValue("classpath", "kd.demo.DemoPlugin");
        // The class is the part after the last dot of the class path, so kd.demo.DemoPlugin gives
        // DemoPlugin.
        assertEquals("DemoPlugin", view.getModel().getValue("class"));

        view.invokeOperation("save");
        // With no interface chosen, the save is refused with this tip.
        assertTrue(view.getNotifications().contains("此接口已删除，请重新选择。"));

        view.getModel().setValue("interface", 11L);
        view.invokeOperation("save");
        // The saved row is found by the pk the model now holds. The caption then switches to the
        // view form with the name.
        Object pk = view.getModel().getDataEntity().getPkValue();
        assertEquals("demo", Store.find("wtbs_pluginregister", pk).getString("name"));
        assertEquals("查看插件-demo", view.getFormShowParameter().getCaption());

        // Modify switches the caption from view to modify, keeping the name.
        view.itemClick("tbmain", "bar_modify", null);
        assertEquals("修改插件-demo", view.getFormShowParameter().getCaption());
    }

    // F4: a class path breaking the naming rule is refused on save
    @Test
    public void invalidClassPathIsRefused() {
        FormView view = openNewPlugin();
        // The space breaks the naming rule even with an interface set, so the save stores nothing.
        view.getModel().setValue("classpath", "kd demo");
        view.getModel().setValue("interface", 11L);
        view.invokeOperation("save");
        assertTrue(view.getNotifications().contains("类路径请按Java命名规范填写。"));
        assertEquals(0, Store.load("wtbs_pluginregister", null, null).size());
        // Clearing the class path clears the derived class too.
        view.getModel().setValue("classpath", null);
        assertNull(view.getModel().getValue("class"));
    }

    // F4: the list opens a registration read-only in a new tab
    @Test
    public void listLinkOpensRecordReadOnly() {
        row("wtbs_pluginregister", "id", 21L, "name", "p1");
        ListShowParameter p = new ListShowParameter();
        p.setBillFormId("wtbs_pluginregister");
        ListView list = FormService.open(p);
        list.hyperLinkClick("name", 0);
        BillShowParameter shown = (BillShowParameter) list.getShownForms().get(0);
        assertEquals(OperationStatus.VIEW, shown.getStatus());
        // The view caption is built from the opened row's name, p1.
        assertEquals("查看插件-p1", FormService.getView(shown.getPageId()).getFormShowParameter().getCaption());
    }
}
