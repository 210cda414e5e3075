// Stand-in for the host platform (not part of the product): the F7 edit of a base-data field; pressing it fires beforeF7Select to its listeners.
package kd.bos.form.field;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.field.events.BeforeF7ViewDetailListener;

public class BasedataEdit extends FieldEdit {
    protected final List<BeforeF7SelectListener> f7Listeners = new ArrayList<>();
    protected final List<BeforeF7ViewDetailListener> viewDetailListeners = new ArrayList<>();

    public BasedataEdit() {
    }

    public void addBeforeF7SelectListener(BeforeF7SelectListener listener) {
        if (!f7Listeners.contains(listener)) {
            f7Listeners.add(listener);
        }
    }

    public void addBeforeF7ViewDetailListener(BeforeF7ViewDetailListener listener) {
        if (!viewDetailListeners.contains(listener)) {
            viewDetailListeners.add(listener);
        }
    }

    /** Pressing the field's F7 button: the F7 list opens unless a beforeF7Select listener cancels it. */
    @Override
    public void click() {
        if (view instanceof kd.bos.mvc.form.FormView) {
            ((kd.bos.mvc.form.FormView) view).f7Click(key, -1);
        }
    }

    /** Fires beforeF7Select to the listeners; returns the event so the caller sees if it was cancelled. */
    public BeforeF7SelectEvent fireBeforeF7Select(BeforeF7SelectEvent evt) {
        for (BeforeF7SelectListener l : new ArrayList<>(f7Listeners)) {
            l.beforeF7Select(evt);
        }
        return evt;
    }
}
