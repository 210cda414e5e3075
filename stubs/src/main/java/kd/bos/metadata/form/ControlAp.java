// Stand-in for the host platform (not part of the product): the metadata of one control.
package kd.bos.metadata.form;

import kd.bos.entity.Tips;

public class ControlAp<T> {
    private String key;
    private Tips ctlTips;

    public ControlAp() {
    }

    public ControlAp(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** Looked up by name (reflection) by the tips helper. */
    public Tips getCtlTips() {
        return ctlTips;
    }

    public void setCtlTips(Tips ctlTips) {
        this.ctlTips = ctlTips;
    }
}
