// Stand-in for the host platform (not part of the product): the rule-condition control: its value is the condition JSON, its page state view or edit.
package kd.bos.ext.hr.ruleengine.controls;

import kd.bos.form.control.Control;

public class TargetCondition extends Control {
    private String pageState;
    private String date;

    /** The reference date (yyyy-MM-dd) the conditions are read on. */
    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getValue() {
        Object d = getData();
        return d == null ? null : String.valueOf(d);
    }

    public void setValue(String value) {
        setData(value);
    }

    public void setPageState(String pageState) {
        this.pageState = pageState;
    }
}
