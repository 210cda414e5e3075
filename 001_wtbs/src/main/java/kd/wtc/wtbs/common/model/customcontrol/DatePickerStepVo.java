/*
 * Models one shortcut in a date picker: its label, whether it can be used, the date range it
 * selects and its position index. DatePickerModel keeps a list of these as its shortcuts.
 */
package kd.wtc.wtbs.common.model.customcontrol;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DatePickerStepVo implements Serializable {

    private static final long serialVersionUID = -6660479152549326493L;
    // 显示的文本内容
    private String text;
    // 是否可用
    private Boolean enable;
    //日期区间
    private List<Date> dateValue;

    private int index;

    /**
     * enable is a boxed Boolean: the three-argument constructor sets it to TRUE, the four-argument
     * one takes the caller's value, and the no-argument constructor leaves it null, so unboxing it
     * then throws NullPointerException.
     */
    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Date> getDateValue() {
        return dateValue;
    }

    public void setDateValue(List<Date> dateValue) {
        this.dateValue = dateValue;
    }

    public int getIndex() {
        return index;
    }

    public DatePickerStepVo(String text, List<Date> dateValue, int index) {
        this.text = text;
        this.dateValue = dateValue;
        this.index = index;
        this.enable = Boolean.TRUE;
    }

    public DatePickerStepVo(String text, Boolean enable, List<Date> dateValue, int index) {
        this.text = text;
        this.enable = enable;
        this.dateValue = dateValue;
        this.index = index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DatePickerStepVo() {

    }
}
