// Stand-in for the host platform (not part of the product): the edit control of a field.
package kd.bos.form.field;

import kd.bos.form.control.Control;

public class FieldEdit extends Control implements kd.bos.form.TipsSupport {

    public FieldEdit() {
    }

    /** The property of this field in the form's model. */
    public kd.bos.dataentity.metadata.IDataEntityProperty getProperty() {
        return ((kd.bos.mvc.FormDataModel) view.getModel()).getProperty(key);
    }
}
