/*
 * Describes a date picker: an event name, the chosen date values, a list of shortcut steps and a
 * disabled flag. The two-argument constructor fills only the values and shortcuts, leaving event
 * null and disabled false.
 */
package kd.wtc.wtbs.common.model.customcontrol;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DatePickerModel implements Serializable {

    private static final long serialVersionUID = 9024883614552994745L;
    private String event;
    private List<Date> dateValue;
    /**
     * Package-private, unlike the other fields, so classes in this package can set it directly
     * without going through setShortcuts.
     */
    List<DatePickerStepVo> shortcuts;

    private boolean disabled;

    public List<Date> getDateValue() {
        return dateValue;
    }

    public void setDateValue(List<Date> dateValue) {
        this.dateValue = dateValue;
    }

    public List<DatePickerStepVo> getShortcuts() {
        return shortcuts;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setShortcuts(List<DatePickerStepVo> shortcuts) {
        this.shortcuts = shortcuts;
    }

    /**
     * Both lists are stored by reference, so later edits to them by the caller show up here.
     */
    public DatePickerModel(List<Date> dateValue, List<DatePickerStepVo> shortcuts) {
        this.dateValue = dateValue;
        this.shortcuts = shortcuts;
    }

    public DatePickerModel() {
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
