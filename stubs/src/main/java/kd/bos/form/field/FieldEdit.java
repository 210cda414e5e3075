// Stand-in for the host platform (not part of the product): the edit control of a field.
package kd.bos.form.field;

import kd.bos.form.control.Control;

public class FieldEdit extends Control implements kd.bos.form.TipsSupport {
    private boolean mustInput;

    public FieldEdit() {
    }

    public FieldEdit(String key) {
        super(key);
    }

    public String getFieldKey() {
        return key;
    }

    /** The property of this field in the form's model. */
    public kd.bos.dataentity.metadata.IDataEntityProperty getProperty() {
        return ((kd.bos.mvc.FormDataModel) view.getModel()).getProperty(key);
    }

    public boolean isMustInput() {
        return mustInput;
    }

    public void setMustInput(boolean mustInput) {
        this.mustInput = mustInput;
    }
}
