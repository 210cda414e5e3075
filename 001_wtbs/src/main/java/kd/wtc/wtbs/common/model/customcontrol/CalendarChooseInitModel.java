/*
 * Carries the setup a calendar-choosing control starts from: the calendar type, how many dates may
 * be picked, the month shown, the earliest month allowed and the dates already picked.
 */
package kd.wtc.wtbs.common.model.customcontrol;

import java.io.Serializable;
import java.util.List;

import kd.wtc.wtbs.common.enums.CalendarChooseTypeEnum;

public class CalendarChooseInitModel implements Serializable {

    private static final long serialVersionUID = -5076446054682399061L;
    private CalendarChooseTypeEnum calendarType; // 类型
    /**
     * A primitive int, so an unset limit reads as 0.
     */
    private int maxChoose; // 想要选择多少个
    /**
     * Months and picked dates are kept as strings in whatever format the caller writes; nothing
     * here parses, checks or orders them.
     */
    private String currentMonth; // 当前月份
    // 最早选择时间
    private String earliestMonth;
    // 已选时间
    private List<String> dateList;

    public CalendarChooseTypeEnum getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(CalendarChooseTypeEnum calendarType) {
        this.calendarType = calendarType;
    }

    public int getMaxChoose() {
        return maxChoose;
    }

    public void setMaxChoose(int maxChoose) {
        this.maxChoose = maxChoose;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getEarliestMonth() {
        return earliestMonth;
    }

    public void setEarliestMonth(String earliestMonth) {
        this.earliestMonth = earliestMonth;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }
}
