/*
 * Moves a reference date backward (code A) or forward (code B) by a fixed length given in days or
 * in months. getChangeDate resolves the unit through CircleUnitEnum and turns the length into a
 * day count with getCirDays. It then adds or subtracts that many days on a Calendar seeded from
 * the date. A direction or unit that is not recognized ends in KDBizException.
 */
package kd.wtc.wtbs.business.cirenum;

import java.util.Calendar;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.wtc.wtbs.common.MultiLangEnumBridge;

/**
 * @Description 参照日期按固定时长调整
 */
public enum ChangeDayEnum {
    /**
     * 向过去调整
     */
    CHANGE_DAY_A(new MultiLangEnumBridge("向过去调整", "ChangeDayEnum_0", "wtc-wtbs-business"), "A"),
    /**
     * 向未来调整
     */
    CHANGE_DAY_B(new MultiLangEnumBridge("向未来调整", "ChangeDayEnum_1", "wtc-wtbs-business"), "B");
    /**
     * 名称
     */
    private final MultiLangEnumBridge name;
    /**
     * 编码
     */
    private final String nameCode;

    ChangeDayEnum(MultiLangEnumBridge name, String nameCode) {
        this.name = name;
        this.nameCode = nameCode;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public String getNameCode() {
        return this.nameCode;
    }

    public static ChangeDayEnum getByNameCode(String nameCode) {
        for (ChangeDayEnum value : ChangeDayEnum.values()) {
            if (value.getNameCode().equals(nameCode)) {
                return value;
            }
        }
        throw new KDBizException(ResManager.loadKDString("固定时长调整配置错误。", "ChangeDayEnum_2", "wtc-wtbs-business"));
    }

    /**
     * 根据参照日期按固定时长调整算出调整日期
     *
     * @param changeType 调整方向
     * @param monthDay   参照日期
     * @param unit       调整固定时长单位
     * @param value      调整固定时长值
     * @return 参照日期按固定时长调整后的日期
     */
    public static Date getChangeDate(ChangeDayEnum changeType, Date monthDay, String unit, Integer value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(monthDay);
        // eg：向后调整1天
        CircleUnitEnum circleUnit = CircleUnitEnum.getByNameCode(unit);
        // value is unboxed to int here, so a null length fails with NullPointerException before
        // the direction is checked.
        Integer cirDays = getCirDays(circleUnit, calendar, value);
        if (CHANGE_DAY_A == changeType) {
            // Subtracts the same day count that a forward move would add; in month mode, that
            // count is measured over the months that start at the reference date.
            calendar.add(Calendar.DATE, -cirDays);
        } else if (CHANGE_DAY_B == changeType) {
            calendar.add(Calendar.DATE, cirDays);
        } else {
            throw new KDBizException(ResManager.loadKDString("参照日期调整到月份配置错误。", "ChangeDayEnum_3", "wtc-wtbs-business"));
        }
        return calendar.getTime();
    }


    //计算周期对应的天数，单位为日或月
    private static Integer getCirDays(CircleUnitEnum circleUnitEnum, Calendar calendar, int value) {
        Integer cirDays = 0;
        if (CircleUnitEnum.CIRCLE_UNIT_DAY == circleUnitEnum) {
            cirDays = value;
        } else if (CircleUnitEnum.CIRCLE_UNIT_MONTH == circleUnitEnum) {
            // 计算value个月包含多少天，从参照日期起逐月累加各月天数
            Calendar cirDate = Calendar.getInstance();
            // Works on a separate Calendar, so the caller's calendar keeps the reference date.
            cirDate.setTime(calendar.getTime());
            // Adds each month's real length, then jumps that many days to reach the same day in
            // the next month. Example: from the 10th of January in a non-leap year with value 2,
            // January adds 31 and February adds 28, giving 59 days. A value of zero or less skips
            // the loop and returns 0.
            for (int i = 1; i <= value; i++) {
                int monthDay = cirDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                cirDays += monthDay;
                cirDate.add(Calendar.DATE, monthDay);
            }
        } else {
            throw new KDBizException(ResManager.loadKDString("参照日期调整单位配置错误。", "ChangeDayEnum_4", "wtc-wtbs-business"));
        }
        return cirDays;
    }

}
