/*
 * Describes one time sequence of a card-taking rule: minute scopes before and after a start time
 * and an end time, plus rule strings and a sequence number. Each of the four window methods
 * converts its minute scope to seconds, subtracts it from or adds it to a clock time given in
 * seconds, and passes the result to getSpecificDateTime. That method drops the time of day from
 * the given date, moves it one day for a next-day or previous-day reference, then adds the
 * seconds. The scope a window method reads must be set before that method is called.
 */
package kd.wtc.wtbs.common.model.sign;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.wtc.wtbs.common.model.shift.RefDateType;

public class TimeSeq implements Serializable {

    private static final long serialVersionUID = 4131629563621234479L;
    /**
     * Scopes are boxed Integers counted in minutes; a null scope makes the matching window method
     * throw NullPointerException when it is unboxed.
     */
    private Integer startBeforeScope;
    private Integer startAfterScope;
    private String startTakeCardRule;
    private String startTakeCardSameLen;
    private Integer endBeforeScope;
    private Integer endAfterScope;
    private String endTakeCardRule;
    private String endTakeCardSameLen;
    private Integer timeSeq;

    /**
     * 获取基于日期及间隔秒的指定时间
     * @param date 日期
     * @param startRefDay 参考日
     * @param clockTime 时间（秒）
     * @return 期望时间
     */
    public Date getSpecificDateTime(Date date, String startRefDay, int clockTime) {
        // A new formatter is created per call, so the SimpleDateFormat instance, which is not
        // thread-safe, is never shared between calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String specificDate = simpleDateFormat.format(date);
        final Calendar calendar = Calendar.getInstance();
        try {
            // Formatting to yyyy-MM-dd and parsing back yields midnight of that day in the default
            // time zone, so the time of day in the incoming date is discarded before the
            // reference-day shift.
            calendar.setTime(simpleDateFormat.parse(specificDate));
            // 根据 参考日 修改时间
            if (RefDateType.NEXTDAY.code.equals(startRefDay)) {
                // 参考日下一天
                calendar.add(Calendar.DATE, 1);
            } else if (RefDateType.LASTDAY.code.equals(startRefDay)) {
                // 参考日前一天
                calendar.add(Calendar.DATE, -1);
            }
        } catch (ParseException e) {
            String message = ResManager.loadKDString("日期解析错误。", "TimeSeq_0",
                    "wtc-wtbs-common", new Object[0]);
            // A parse failure is wrapped in a KDBizException carrying a localized message and an
            // empty error code.
            throw new KDBizException(e, new ErrorCode("", message), new Object[0]);
        }
        // Calendar.add rolls over day boundaries, so seconds beyond 86400 or below zero land on
        // the following or previous day; for example 90000 seconds after midnight of day D gives
        // 01:00 on day D+1.
        calendar.add(Calendar.SECOND, clockTime);
        return calendar.getTime();
    }

    /**
     * 获取 签到 之前的日期时间
     * @param date 日期
     * @param startRefDay 签到参考日
     * @param startTime 签到时间
     * @return 期望时间
     */
    public Date getStartDateBefore(Date date, String startRefDay, int startTime) {
        // Example: startTime 32400 (09:00) with startBeforeScope 30 passes 32400 - 1800 = 30600,
        // which is 08:30 on the reference day.
        return getSpecificDateTime(date, startRefDay, startTime - this.startBeforeScope * 60);
    }

    /**
     * 获取 签到 之后的日期时间
     * @param date 日期
     * @param startRefDay 签到参考日
     * @param startTime 签到时间
     * @return 期望时间
     */
    public Date getStartDateAfter(Date date, String startRefDay, int startTime) {
        return getSpecificDateTime(date, startRefDay, startTime + this.startAfterScope * 60);
    }

    /**
     * 获取 签退 之前的日期时间
     * @param date 日期
     * @param endRefDay 签退参考日
     * @param endTime 签退时间
     * @return 期望时间
     */
    public Date getEndDateBefore(Date date, String endRefDay, int endTime) {
        return getSpecificDateTime(date, endRefDay, endTime - this.endBeforeScope * 60);
    }

    /**
     * 获取 签退 之后的日期时间
     * @param date 日期
     * @param endRefDay 签退参考日
     * @param endTime 签退时间
     * @return 期望时间
     */
    public Date getEndDateAfter(Date date, String endRefDay, int endTime) {
        return getSpecificDateTime(date, endRefDay, endTime + this.endAfterScope * 60);
    }

    public Integer getStartBeforeScope() {
        return startBeforeScope;
    }

    public void setStartBeforeScope(Integer startBeforeScope) {
        this.startBeforeScope = startBeforeScope;
    }

    public Integer getStartAfterScope() {
        return startAfterScope;
    }

    public void setStartAfterScope(Integer startAfterScope) {
        this.startAfterScope = startAfterScope;
    }

    public String getStartTakeCardRule() {
        return startTakeCardRule;
    }

    public void setStartTakeCardRule(String startTakeCardRule) {
        this.startTakeCardRule = startTakeCardRule;
    }

    public String getStartTakeCardSameLen() {
        return startTakeCardSameLen;
    }

    public void setStartTakeCardSameLen(String startTakeCardSameLen) {
        this.startTakeCardSameLen = startTakeCardSameLen;
    }

    public Integer getEndBeforeScope() {
        return endBeforeScope;
    }

    public void setEndBeforeScope(Integer endBeforeScope) {
        this.endBeforeScope = endBeforeScope;
    }

    public Integer getEndAfterScope() {
        return endAfterScope;
    }

    public void setEndAfterScope(Integer endAfterScope) {
        this.endAfterScope = endAfterScope;
    }

    public String getEndTakeCardRule() {
        return endTakeCardRule;
    }

    public void setEndTakeCardRule(String endTakeCardRule) {
        this.endTakeCardRule = endTakeCardRule;
    }

    public String getEndTakeCardSameLen() {
        return endTakeCardSameLen;
    }

    public void setEndTakeCardSameLen(String endTakeCardSameLen) {
        this.endTakeCardSameLen = endTakeCardSameLen;
    }

    public Integer getTimeSeq() {
        return timeSeq;
    }

    public void setTimeSeq(Integer timeSeq) {
        this.timeSeq = timeSeq;
    }
}
