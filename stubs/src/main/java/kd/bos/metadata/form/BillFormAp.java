// Stand-in for the host platform (not part of the product): the root metadata of a bill form, pointing at its list's metadata.
package kd.bos.metadata.form;

public class BillFormAp extends ControlAp<Object> {
    private final FormMetadata listMeta;

    public BillFormAp(String key, FormMetadata listMeta) {
        super(key);
        this.listMeta = listMeta;
    }

    public FormMetadata getListMeta() {
        return listMeta;
    }
}
