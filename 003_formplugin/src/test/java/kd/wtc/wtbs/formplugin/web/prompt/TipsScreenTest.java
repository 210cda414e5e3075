/*
 * Checks that help tips for a form field and a list column come from wtbs_prompt rows, which are
 * keyed by page and control key. setUp resets the shared test store and registers a demo form with
 * a form plugin and a list plugin. It then seeds two prompts: one for the field and one whose key
 * carries the list_ prefix for the column. Each test opens the form or the list and reads the tip
 * back from the view.
 */
package kd.wtc.wtbs.formplugin.web.prompt;

import static kd.wtc.wtbs.formplugin.ScreenTestSupport.row;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import kd.bos.entity.Tips;
import kd.bos.form.FieldTip;
import kd.bos.form.FormShowParameter;
import kd.bos.form.field.FieldEdit;
import kd.bos.list.ListColumn;
import kd.bos.list.ListGridView;
import kd.bos.list.ListShowParameter;
import kd.bos.metadata.list.ListColumnAp;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.wtc.wtbs.formplugin.ScreenTestSupport;
import kd.wtc.wtbs.formplugin.util.WTCFormUtils;

public class TipsScreenTest {

    @Before
    public void setUp() {
        // The reset comes first, so registrations and rows left by earlier tests cannot reach this
        // test's store.
        ScreenTestSupport.reset();
        FormService.register("wtbd_demo").plugin(WTCTipsPlugin.class).listPlugin(WTCTipsListPlugin.class)
                .control("name", FieldEdit.class).listItem(new ListColumnAp("name"));
        row("wtbs_prompt", "page", "wtbd_demo", "controlkey", "name", "content", "名称提示");
        // The list_ prefix in front of the column key keeps the column's prompt apart from the
        // field prompt on the same page and control.
        row("wtbs_prompt", "page", "wtbd_demo", "controlkey", "list_name", "content", "列提示");
    }

    // F10: a form's field shows the help tip configured for it, and the prompt stays cached on the page
    @Test
    public void fieldShowsConfiguredTip() {
        FormShowParameter p = new FormShowParameter();
        p.setFormId("wtbd_demo");
        FormView view = FormService.open(p);

        Tips tips = (Tips) view.getControl("name").getProperties().get("tips");
        assertEquals("名称提示", tips.getContent().getLocaleValue());
        // The same content is read three ways (control property, page cache, form util), and all
        // three must agree.
        assertEquals("名称提示", PromptCache.getPrompt(view, "name"));
        assertEquals("名称提示", WTCFormUtils.getTips(view, "name").getContent().getLocaleValue());

        // Even with number filled, the warning is expected to produce exactly one Error-level tip,
        // keyed to name and not to number.
        view.getModel().setValue("number", "D01");
        WTCFormUtils.showFieldEmptyWarning(view, "name", "number");
        assertEquals(1, view.getFieldTips().size());
        assertEquals("name", view.getFieldTips().get(0).getFieldKey());
        assertEquals(FieldTip.FieldTipsLevel.Error, view.getFieldTips().get(0).getLevel());
    }

    // F10: a list column shows the tip configured with the list_ prefix
    @Test
    public void listColumnShowsListTip() {
        ListShowParameter p = new ListShowParameter();
        p.setBillFormId("wtbd_demo");
        ListView list = FormService.open(p);

        // Index 0 is the only column, because setUp registers a single ListColumnAp.
        ListColumn column = (ListColumn) ((ListGridView) list.getControl("gridview")).getItems().get(0);
        assertEquals("列提示", column.getCtlTips().getContent().getLocaleValue());
    }
}
