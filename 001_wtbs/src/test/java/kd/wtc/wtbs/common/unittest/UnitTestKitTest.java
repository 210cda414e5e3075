/*
 * Drives a form through the host unit-test plug-in. A parent form is opened with a plug-in that
 * opens a child form when btnopen is clicked. The CLICK JSON replays that click through the kit
 * helpers, and the returned action list is parsed for page ids.
 */
package kd.wtc.wtbs.common.unittest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.EventObject;
import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.form.FormView;
import kd.bos.unittest.AbstractJUnitTestPlugIn;

/** C15 UI test kit over the host's unit-test plug-in base and form service. */
public class UnitTestKitTest extends AbstractJUnitTestPlugIn {

    /**
     * A one-element client action list that invokes click on btnopen with empty args and post
     * data.
     */
    private static final String CLICK = "[{\"key\":\"btnopen\",\"methodName\":\"click\",\"args\":[],\"postData\":[]}]";

    /** Opens a child form when btnopen is clicked. */
    public static class OpenChildPlugin extends AbstractFormPlugin {
        @Override
        public void registerListener(EventObject e) {
            addClickListeners("btnopen");
        }

        @Override
        public void click(EventObject evt) {
            FormShowParameter child = new FormShowParameter();
            child.setFormId("wtc_c15_child");
            getView().showForm(child);
        }
    }

    // C15
    @Test
    public void actionsOpenChildViewsAndRelease() {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("wtc_c15_parent");
        IFormView view = openForm(parameter, new OpenChildPlugin());
        // setCommonParams is expected to put the given text into the model's name field.
        CommonTestUtils.setCommonParams(view, "T001");
        assertEquals("T001", view.getModel().getValue("name"));

        // getChildView replays the click and returns the view it opened; the second replay below
        // opens another child, whose page id is read from the result JSON.
        IFormView child = ViewInfoUtil.getChildView(view, CLICK, this);
        assertEquals("wtc_c15_child", child.getFormShowParameter().getFormId());
        String result = CommonTestUtils.batchInvokeActionAssertSuccess("click", view, CLICK, this);
        String secondChild = ViewInfoUtil.getChildPageId(result);
        assertNotNull(getView(secondChild));
        // The same page id is expected both from the child-page lookup and from the callback
        // argument of the result.
        assertEquals(secondChild, ViewInfoUtil.getPageIdFromCallBackArg(result));

        // Releasing the first child is expected to leave its FormView closed.
        InvokeUtil.release(child, this);
        assertTrue(((FormView) child).isClosed());
        // An action list that holds no pageId gives null.
        assertNull(ViewInfoUtil.getChildPageId("[{\"a\":\"click\",\"p\":[]}]"));
        // A page id found in one nested list stays found when a later nested list holds none.
        assertEquals("P2", ViewInfoUtil.getChildPageId((List<?>) SerializationUtils.fromJsonString(
                "[{\"p\":[{\"a\":[{\"x\":[{\"pageId\":\"P2\",\"parentPageId\":\"P1\"}]}],\"b\":[]}]}]", List.class)));
    }
}
