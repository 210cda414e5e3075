// Stand-in for the host platform (not part of the product): an open bill form; it loads the row named by the show parameter's primary key.
package kd.bos.mvc.bill;

import kd.bos.bill.BillShowParameter;
import kd.bos.mvc.form.FormView;

public class BillView extends FormView {
    @Override
    protected Object getPkIdOfParameter() {
        return parameter instanceof BillShowParameter ? ((BillShowParameter) parameter).getPkId() : null;
    }
}
