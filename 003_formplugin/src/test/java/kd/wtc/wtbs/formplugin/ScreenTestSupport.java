package kd.wtc.wtbs.formplugin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.FormService;
import kd.bos.mvc.form.FormView;
import kd.bos.stub.Store;

/**
 * What the screen tests share: a clean store and form registry, and rows put into the store.
 */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    public static void reset() {
        Store.clear();
        FormService.reset();
        RequestContext.set(new RequestContext());
    }

    /** A parent page that records what its children hand back when they close. */
    public static class Parent extends AbstractFormPlugin {
        public final List<ClosedCallBackEvent> closed = new ArrayList<>();

        @Override
        public void closedCallBack(ClosedCallBackEvent e) {
            closed.add(e);
        }

        /** Opens the child from this parent, calling back here under the action id. */
        public FormView show(FormShowParameter child, String actionId) {
            child.setCloseCallBack(new CloseCallBack(this, actionId));
            getView().showForm(child);
            return FormService.getView(child.getPageId());
        }
    }

    public static Parent openParent() {
        Parent parent = new Parent();
        FormShowParameter p = new FormShowParameter();
        p.setFormId("test_parent");
        FormService.open(p, parent);
        return parent;
    }

    /** A day given as yyyy-MM-dd. */
    public static Date day(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException(s, e);
        }
    }

    /** Puts a row of the entity into the store: row("e", "id", 1L, "name", "x"). */
    public static DynamicObject row(String entity, Object... keyValues) {
        return Store.put(Store.newRow(entity, keyValues))[0];
    }
}
