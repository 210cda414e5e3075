/*
 * Serializable argument bean for a time range: a list of date strings plus integer type, button
 * type, start method and end method, with getters and setters that store values as given.
 */
package kd.wtc.wtbs.common.model.wtctimerange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WtcTimeRangeArgsModel implements Serializable {
    private static final long serialVersionUID = 2319976619088572801L;
    private List<String> date;
    private int type;
    private int btnType;
    private int startMethod;
    private int endMethod;

    /**
     * Leaves date null and every int field at 0.
     */
    public WtcTimeRangeArgsModel() {}

    /**
     * Builds a new list holding date1 then date2 in that order; type, startMethod and endMethod
     * stay 0.
     */
    public WtcTimeRangeArgsModel(String date1, String date2, int btnType) {
        final List<String> date = new ArrayList<>(10);
        date.add(date1);
        date.add(date2);
        this.date = date;
        this.btnType = btnType;
    }

    /**
     * Builds the same two-entry list as the three-argument constructor; only type stays 0.
     */
    public WtcTimeRangeArgsModel(String date1, String date2, int btnType, int startMethod, int endMethod) {
        final List<String> date = new ArrayList<>(10);
        date.add(date1);
        date.add(date2);
        this.date = date;
        this.btnType = btnType;
        this.startMethod = startMethod;
        this.endMethod = endMethod;
    }

    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBtnType() {
        return btnType;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public int getStartMethod() {
        return startMethod;
    }

    public void setStartMethod(int startMethod) {
        this.startMethod = startMethod;
    }

    public int getEndMethod() {
        return endMethod;
    }

    public void setEndMethod(int endMethod) {
        this.endMethod = endMethod;
    }
}
