// Stand-in for the host platform (not part of the product): the metadata of a list column.
package kd.bos.metadata.list;

import kd.bos.metadata.form.ControlAp;

public class ListColumnAp extends ControlAp<Object> {
    private String listFieldId;

    public ListColumnAp(String listFieldId) {
        super(listFieldId);
        this.listFieldId = listFieldId;
    }

    public String getListFieldId() {
        return listFieldId;
    }
}
