// Stand-in for the host platform (not part of the product): a column of a list grid, keyed by its list field; keeps the tip set on it.
package kd.bos.list;

import kd.bos.entity.Tips;
import kd.bos.form.control.Control;

public class ListColumn extends Control {
    private String listFieldKey;
    private Tips ctlTips;

    public ListColumn(String listFieldKey) {
        super(listFieldKey);
        this.listFieldKey = listFieldKey;
    }

    public String getListFieldKey() {
        return listFieldKey;
    }

    public Tips getCtlTips() {
        return ctlTips;
    }

    public void setCtlTips(Tips ctlTips) {
        this.ctlTips = ctlTips;
    }
}
