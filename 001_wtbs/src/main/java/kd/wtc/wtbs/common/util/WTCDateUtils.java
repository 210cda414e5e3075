/*
 * Converts between Date and java.time values and derives day, week, month, quarter and year
 * boundaries, all through a Calendar in the JVM default time zone. Start-of-period methods first
 * zero the time of day and then move the day or month. End-of-period methods finish with
 * getDayLastDate, so they end at 23:59:59.000 rather than .999. Most methods return null for a
 * null date, while betweenDay and getDateInsectionTimes return false and 0.
 */
package kd.wtc.wtbs.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

import kd.wtc.wtbs.common.lang.WTCException;

/**
 * 日期工具，按系统默认时区计算；传入 null 日期时返回 null
 */
public final class WTCDateUtils {

    /**
     * Being a long, this constant makes seconds * MILLIS_OF_SECOND in getDate a long
     * multiplication, so large int second counts do not overflow.
     */
    private static final long MILLIS_OF_SECOND = 1000L;

    private WTCDateUtils() {
    }

    public static Date toDate(LocalDateTime localDateTime) {
        // A local time that falls in a daylight-saving gap is moved later by atZone before
        // conversion.
        return localDateTime == null ? null : Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    public static Date toDate(LocalDate localDate) {
        return localDate == null ? null : Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public static LocalDateTime toLocalDateTime(Date date) {
        return date == null ? null : LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    public static LocalDate toLocalDate(Date date) {
        // Going through toLocalDateTime gives the day as seen in the default zone, not in UTC.
        return date == null ? null : toLocalDateTime(date).toLocalDate();
    }

    /**
     * 当天零点
     */
    public static Date getZeroDate(Date date) {
        // Keeps the calendar date and sets the time fields to zero; getDayStartTime and
        // getDayBegin(Date) return this same result.
        return atTime(date, 0, 0, 0, 0);
    }

    public static Date getDayStartTime(Date date) {
        return getZeroDate(date);
    }

    /**
     * 今天零点
     */
    public static Date getDayBegin() {
        return getZeroDate(new Date());
    }

    public static Date getDayBegin(Date date) {
        return getZeroDate(date);
    }

    /**
     * 当天 23:59:59
     */
    public static Date getDayLastDate(Date date) {
        // Millisecond is 0 here but 999 in getDayEndTime, so a time such as 23:59:59.500 falls
        // after this result but before getDayEndTime's.
        return atTime(date, 23, 59, 59, 0);
    }

    /**
     * 当天 23:59:59.999
     */
    public static Date getDayEndTime(Date date) {
        return atTime(date, 23, 59, 59, 999);
    }

    /**
     * 最大结束日期 2999-12-31 23:59:59
     */
    public static Date getMaxEndDate() {
        Calendar c = Calendar.getInstance();
        // clear() removes every field of the current moment, milliseconds included; without it the
        // result would carry the milliseconds of the call time.
        c.clear();
        c.set(2999, Calendar.DECEMBER, 31, 23, 59, 59);
        return c.getTime();
    }

    /**
     * 最小日期 1900-01-01
     */
    public static Date getMinEndDate() {
        Calendar c = Calendar.getInstance();
        // Cleared the same way, so the result is exactly midnight in the default zone.
        c.clear();
        c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        return c.getTime();
    }

    /**
     * 日期零点加上秒数，如 43200 为当天 12:00
     */
    public static Date getDate(Date date, int seconds) {
        if (date == null) {
            return null;
        }
        // Adds fixed milliseconds rather than calendar hours, so 90000 seconds gives 01:00 the
        // next day and negative seconds reach the day before.
        return new Date(getZeroDate(date).getTime() + seconds * MILLIS_OF_SECOND);
    }

    public static Date add(Date date, int calendarField, int amount) {
        if (date == null) {
            return null;
        }
        Calendar c = calendar(date);
        // Calendar.add carries into larger fields and clamps the day: the 31st plus one month,
        // when the next month has 30 days, gives the 30th.
        c.add(calendarField, amount);
        return c.getTime();
    }

    public static Date addDays(Date date, int days) {
        // Stepping by calendar days keeps the local time of day across a daylight-saving change.
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date getCustomDate(Date date, int days) {
        return addDays(date, days);
    }

    public static Date getCustomMouth(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date getBeforeDate(Date date) {
        return addDays(date, -1);
    }

    public static Date getNextDate(Date date) {
        return addDays(date, 1);
    }

    /**
     * 所在周周一零点（周一为一周第一天）
     */
    public static Date getBeginDayOfWeek(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = calendar(getZeroDate(date));
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers SUNDAY as 1 and MONDAY as 2, so a Wednesday (4) steps back 4 - 2 = 2
        // days, and a Sunday, the last day of a Monday-first week, steps back 6.
        int back = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c.getTime();
    }

    /**
     * 所在周周日 23:59:59
     */
    public static Date getEndDayOfWeek(Date date) {
        // Monday plus 6 days is that week's Sunday; a null date stays null through each step.
        return getDayLastDate(addDays(getBeginDayOfWeek(date), 6));
    }

    public static Date getBeginDayOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = calendar(getZeroDate(date));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    public static Date getEndDayOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = calendar(date);
        // getActualMaximum reads this month's length in this year, so February gives 28 or 29; the
        // time is then replaced by getDayLastDate.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getDayLastDate(c.getTime());
    }

    public static Date getStartDayOfQuarter(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = calendar(getZeroDate(date));
        // Day 1 is set before the month changes, so the day always exists in the target month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Integer division maps months 0-2 to 0, 3-5 to 3 and so on; May (4) gives 4 / 3 * 3 = 3,
        // which is April.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
        return c.getTime();
    }

    public static Date getEndDayOfQuarter(Date date) {
        // Quarter start plus 2 months is the quarter's last month: April 1 becomes June 1 and then
        // June 30 at 23:59:59.
        return getEndDayOfMonth(add(getStartDayOfQuarter(date), Calendar.MONTH, 2));
    }

    public static Date getBeginDayOfYear(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = calendar(getZeroDate(date));
        c.set(Calendar.DAY_OF_YEAR, 1);
        return c.getTime();
    }

    public static Date getEndDayOfYear(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = calendar(date);
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        // December always has 31 days, so day 31 is valid in every year.
        c.set(Calendar.DAY_OF_MONTH, 31);
        return getDayLastDate(c.getTime());
    }

    /**
     * 按天比较：date 所在天是否在 [start, end] 所在天之间（含两端）
     */
    public static boolean betweenDay(Date date, Date start, Date end) {
        if (date == null || start == null || end == null) {
            return false;
        }
        // All three are cut to midnight, so any time on the end day counts as inside, even one
        // later than end itself.
        Date day = getZeroDate(date);
        return !day.before(getZeroDate(start)) && !day.after(getZeroDate(end));
    }

    /**
     * 两个时间段重叠的秒数，不重叠为 0
     */
    public static long getDateInsectionTimes(Date start1, Date end1, Date start2, Date end2) {
        if (start1 == null || end1 == null || start2 == null || end2 == null) {
            return 0L;
        }
        long start = Math.max(start1.getTime(), start2.getTime());
        long end = Math.min(end1.getTime(), end2.getTime());
        // 08:00-12:00 and 10:00-14:00 overlap from 10:00 to 12:00, giving 7200. Ranges that only
        // touch at 12:00 give 0, and leftover milliseconds are truncated.
        return end > start ? (end - start) / MILLIS_OF_SECOND : 0L;
    }

    public static String date2Str(Date date, String pattern) {
        // A new SimpleDateFormat is made per call because one instance must not be shared between
        // threads.
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static Date parseDate(String str, String pattern) throws ParseException {
        // Throws the checked ParseException; str2Date wraps it in WTCException.
        return new SimpleDateFormat(pattern).parse(str);
    }

    /**
     * 解析失败抛出 WTCException
     */
    public static Date str2Date(String str, String pattern) {
        try {
            return parseDate(str, pattern);
        } catch (ParseException e) {
            // The cause is kept and the message names both the input and the pattern.
            throw new WTCException(e, "could not parse date: " + str + " with pattern " + pattern);
        }
    }

    /**
     * 秒数按格式输出时分秒：格式中的 h、m、s 分别替换为小时、分钟、秒，如 3723 与 "h : m : s" 得 "1 : 2 : 3"
     */
    public static String secondToTime(long seconds, String format) {
        // Hours are not wrapped at 24, so 90000 seconds gives h = 25, and no value is zero-padded.
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        StringBuilder sb = new StringBuilder();
        // Every h, m or s in the format is replaced, including any inside literal text, so hh
        // prints the hours twice.
        for (char ch : format.toCharArray()) {
            if (ch == 'h') {
                sb.append(h);
            } else if (ch == 'm') {
                sb.append(m);
            } else if (ch == 's') {
                sb.append(s);
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        // A fresh Calendar per call, in the default zone and locale, so no mutable state is
        // shared.
        c.setTime(date);
        return c;
    }

    private static Date atTime(Date date, int hour, int minute, int second, int millis) {
        if (date == null) {
            return null;
        }
        Calendar c = calendar(date);
        // HOUR_OF_DAY is the 0-23 field, unlike the 12-hour HOUR.
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, millis);
        return c.getTime();
    }
}
