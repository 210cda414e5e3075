// Stand-in for the host platform (not part of the product): a control that can show a help tip; the tips given are kept on it.
package kd.bos.form;

import kd.bos.entity.Tips;

public interface TipsSupport {
    default void addTips(Tips tips) {
        if (this instanceof kd.bos.form.control.Control) {
            ((kd.bos.form.control.Control) this).setProperty("tips", tips);
        }
    }
}
