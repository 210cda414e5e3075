// Stand-in for the host platform (not part of the product): the bill list control of a list form; refresh reads the list's rows again.
package kd.bos.list;

import kd.bos.form.control.Control;

public class BillList extends Control {
    private int refreshCount;

    public void refresh() {
        refreshCount++;
        if (view instanceof IListView) {
            ((IListView) view).refresh();
        }
    }
}
