/*
 * Turns a reference date into an attribution date in two steps. First it picks the month: the
 * previous, the same, the next or the nearest month, codes A to D. Then it sets the day of that
 * month to the configured day, or to the month's last day when day is -1. Nearest-month mode
 * compares the distance to the start and to the end of the reference month, and diffType breaks a
 * tie. Unknown codes end in KDBizException, and the time of day of the reference date is kept.
 */
package kd.wtc.wtbs.business.cirenum;

import java.util.Calendar;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 参照月份按固定日期调整
 */
public enum ChangeMonthEnum {
    /**
     * 前月
     */
    CHANGE_MONTH_A(new MultiLangEnumBridge("前月", "ChangeMonthEnum_0", "wtc-wtbs-business"), "A"),
    /**
     * 当月
     */
    CHANGE_MONTH_B(new MultiLangEnumBridge("当月", "ChangeMonthEnum_1", "wtc-wtbs-business"), "B"),
    /**
     * 次月
     */
    CHANGE_MONTH_C(new MultiLangEnumBridge("次月", "ChangeMonthEnum_2", "wtc-wtbs-business"), "C"),
    /**
     * 最近月
     */
    CHANGE_MONTH_D(new MultiLangEnumBridge("最近月", "ChangeMonthEnum_3", "wtc-wtbs-business"), "D");

    /**
     * 名称
     */
    private final MultiLangEnumBridge name;
    /**
     * 编码
     */
    private final String nameCode;


    /**
     * Tie-break directions for nearest-month mode: A moves to the previous month, B to the next.
     */
    private static final String CHANGE_DIFF_A = "A";
    private static final String CHANGE_DIFF_B = "B";

    ChangeMonthEnum(MultiLangEnumBridge name, String nameCode) {
        this.name = name;
        this.nameCode = nameCode;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public String getNameCode() {
        return nameCode;
    }

    public static ChangeMonthEnum getByNameCode(String nameCode) {
        for (ChangeMonthEnum value : ChangeMonthEnum.values()) {
            if (value.getNameCode().equals(nameCode)) {
                return value;
            }
        }
        throw new KDBizException(ResManager.loadKDString("参照日期按固定日期调整到月份配置错误。", "ChangeMonthEnum_4", "wtc-wtbs-business"));
    }

    /**
     * 根据参照日期按固定日期调整到月份算出调整月份和日期
     *
     * @param changeType 参照月份按固定日期调整
     * @param monthDay   参照日期
     * @param diffType   距离月初与月末一致时的调整方向
     * @param day        调整到的日，-1 表示月末
     * @return 根据参照日期算出归属月
     */
    public static Date getChangeDate(ChangeMonthEnum changeType, Date monthDay, String diffType, Integer day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(monthDay);
        // 根据参照日期计算归属月
        if (CHANGE_MONTH_A == changeType) {
            // 前月-当月-1
            calendar.add(Calendar.MONTH, -1);
        } else if (CHANGE_MONTH_B == changeType) {
            // 当月
        } else if (CHANGE_MONTH_C == changeType) {
            // 次月-当月+1
            calendar.add(Calendar.MONTH, 1);
        } else if (CHANGE_MONTH_D == changeType) {
            int monthDayMsg = calendar.get(Calendar.DATE);
            // 按参照日期距离月初、月末的天数确定最近月份
            calendar.add(Calendar.MONTH, 1);
            // The month was moved forward first, so day 0 rolls back to the last day of the
            // reference month; endDay is therefore that month's length, and the calendar now sits
            // on that day.
            calendar.set(Calendar.DAY_OF_MONTH, 0);
            int endDay = calendar.get(Calendar.DATE);
            // Example: day 10 of a 30-day month gives 9 and 20, so the previous month is nearer. A
            // tie needs a month of odd length, such as day 16 of a 31-day month, which gives 15
            // and 15.
            int beginDiffDay = monthDayMsg - 1;
            int endDiffDay = endDay - monthDayMsg;
            // 距离月初与月末天数相同
            if (beginDiffDay == endDiffDay) {
                // 距离一致时按配置的方向调整
                if (CHANGE_DIFF_A.equals(diffType)) {
                    // Moving by months from the month-end day can clamp the day, but the day is
                    // set again below, so only the month matters here.
                    calendar.add(Calendar.MONTH, -1);
                } else if (CHANGE_DIFF_B.equals(diffType)) {
                    calendar.add(Calendar.MONTH, 1);
                } else {
                    throw new KDBizException(ResManager.loadKDString("参照日期调整最近月份距离一致时配置错误。", "ChangeMonthEnum_5", "wtc-wtbs-business"));
                }
            } else if (beginDiffDay > endDiffDay) {
                // Closer to the month end than to its start, so the next month is taken.
                calendar.add(Calendar.MONTH, 1);
            } else {
                calendar.add(Calendar.MONTH, -1);
            }
        } else {
            // Reuses the message key of getByNameCode for a null or unknown change type.
            throw new KDBizException(ResManager.loadKDString("参照日期按固定日期调整到月份配置错误。", "ChangeMonthEnum_4", "wtc-wtbs-business"));
        }
        // -1 表示取当月最后一天
        if (-1 == day) {
            calendar.add(Calendar.MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, 0);
        } else {
            // Calendar is lenient by default, so a day past the month's length rolls into the
            // following month; day 31 in a 30-day month gives the 1st of the next month.
            calendar.set(Calendar.DATE, day);
        }
        return calendar.getTime();
    }
}
