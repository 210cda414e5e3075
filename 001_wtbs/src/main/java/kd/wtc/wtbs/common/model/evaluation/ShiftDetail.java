/*
 * Describes one shift segment with two time points, each given as a reference-day code plus a
 * number of seconds, along with a work-type code, work time, a shift period and punch card point
 * ids. getAbsoluteShiftStartDate passes checkDate with the start pair (refStartDay,
 * shiftStartDate) to getAbsoluteTime, and getAbsoluteShiftEndDate passes it with the end pair
 * (refEndDay, shiftEndDate). Set checkDate before calling those two getters, and set outWorkType
 * before calling isWorkTime. Apart from getShiftPeriodId, the remaining members only store and
 * return values.
 */
package kd.wtc.wtbs.common.model.evaluation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class ShiftDetail implements Serializable {
    private static final long serialVersionUID = 4772545911728840471L;
    private static Log logger = LogFactory.getLog(ShiftDetail.class);

    private String outWorkType;
    private String refStartDay;
    /**
     * Offset in seconds from midnight of the reference day. getAbsoluteTime adds it with
     * Calendar.SECOND, so a value of 86400 or more runs into the following day.
     */
    private int shiftStartDate;
    /**
     * String form kept beside the numeric offset; the time calculations never read either string
     * field.
     */
    private String shiftStartDateStr;
    private String shiftEndDateStr;
    private boolean isWorkTimeStart;
    private Date checkDate;
    private String refEndDay;
    private int shiftEndDate;
    private boolean isWorkTimeEnd;
    private BigDecimal workTime;
    private BaseDataVo shiftPeriod;

    /**
     * Deprecated string form. The long entry-id field below is stored separately, and this class
     * does not keep the two in step.
     */
    @Deprecated
    private String startPunchCardPoint;

    private long startPunchCardPointEntryId;

    @Deprecated
    private String endPunchCardPoint;

    private long endPunchCardPointEntryId;

    /**
     * True when outWorkType ends in "W". The field is dereferenced, so a null outWorkType throws
     * NullPointerException.
     */
    public boolean isWorkTime(){
        return this.outWorkType.endsWith("W");
    }
    public  Date getAbsoluteShiftStartDate(){
        return getAbsoluteTime(checkDate,refStartDay,shiftStartDate).getTime();
    }
    public  Date getAbsoluteShiftEndDate(){
        return getAbsoluteTime(checkDate,refEndDay,shiftEndDate).getTime();
    }

    /**
     * Truncates rankDate to local midnight, moves it one day forward for "C" or one day back for
     * "Q" (any other code keeps the day), then adds startDate seconds. For example, "C" with 3600
     * gives 01:00 on the day after rankDate, and "T" with 32400 gives 09:00 on the same day.
     */
    private Calendar getAbsoluteTime(Date rankDate, String refstart, int startDate) {
        // Created on every call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // With no check date, the current moment is returned unchanged, with neither the day shift
        // nor the offset applied.
        if (rankDate ==null){
            return calendar;
        }
        // Formatting to yyyy-MM-dd and parsing the text back drops the time of day, leaving
        // midnight in the default time zone.
        String dateFormat = simpleDateFormat.format(rankDate);
        try {
            calendar.setTime(simpleDateFormat.parse(dateFormat));
            if ("C".equals(refstart)) calendar.add(Calendar.DATE, 1);
            else if ("Q".equals(refstart)) calendar.add(Calendar.DATE, -1);
        } catch (ParseException e) {
            // The parse reads text this formatter has just produced. If it fails anyway, the error
            // is only logged, and the offset is then added to the current time still held by the
            // calendar.
            logger.error(e);
        }
        calendar.add(Calendar.SECOND, startDate);
        return calendar;
    }

    public String getOutWorkType() {
        return outWorkType;
    }

    public void setOutWorkType(String outWorkType) {
        this.outWorkType = outWorkType;
    }

    public String getRefStartDay() {
        return refStartDay;
    }

    public void setRefStartDay(String refStartDay) {
        this.refStartDay = refStartDay;
    }

    public int getShiftStartDate() {
        return shiftStartDate;
    }

    public void setShiftStartDate(int shiftStartDate) {
        this.shiftStartDate = shiftStartDate;
    }

    public boolean isWorkTimeStart() {
        return isWorkTimeStart;
    }

    public void setWorkTimeStart(boolean workTimeStart) {
        isWorkTimeStart = workTimeStart;
    }

    public Date getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
    }

    public String getRefEndDay() {
        return refEndDay;
    }

    public void setRefEndDay(String refEndDay) {
        this.refEndDay = refEndDay;
    }

    public int getShiftEndDate() {
        return shiftEndDate;
    }

    public void setShiftEndDate(int shiftEndDate) {
        this.shiftEndDate = shiftEndDate;
    }

    public boolean isWorkTimeEnd() {
        return isWorkTimeEnd;
    }

    public void setWorkTimeEnd(boolean workTimeEnd) {
        isWorkTimeEnd = workTimeEnd;
    }

    public String getShiftStartDateStr() {
        return shiftStartDateStr;
    }

    public void setShiftStartDateStr(String shiftStartDateStr) {
        this.shiftStartDateStr = shiftStartDateStr;
    }

    public String getShiftEndDateStr() {
        return shiftEndDateStr;
    }

    public void setShiftEndDateStr(String shiftEndDateStr) {
        this.shiftEndDateStr = shiftEndDateStr;
    }

    public BigDecimal getWorkTime() {
        return workTime;
    }

    public void setWorkTime(BigDecimal workTime) {
        this.workTime = workTime;
    }

    /**
     * Returns 0 when no shift period is set, so callers get a primitive id without a null check.
     */
    public long getShiftPeriodId() {
        return this.shiftPeriod == null ? 0 : this.shiftPeriod.getId();
    }

    public BaseDataVo getShiftPeriod() {
        return shiftPeriod;
    }

    public void setShiftPeriod(BaseDataVo shiftPeriod) {
        this.shiftPeriod = shiftPeriod;
    }

    public String getStartPunchCardPoint() {
        return startPunchCardPoint;
    }

    public void setStartPunchCardPoint(String startPunchCardPoint) {
        this.startPunchCardPoint = startPunchCardPoint;
    }

    public String getEndPunchCardPoint() {
        return endPunchCardPoint;
    }

    public void setEndPunchCardPoint(String endPunchCardPoint) {
        this.endPunchCardPoint = endPunchCardPoint;
    }

    public long getStartPunchCardPointEntryId() {
        return startPunchCardPointEntryId;
    }

    public void setStartPunchCardPointEntryId(long startPunchCardPointEntryId) {
        this.startPunchCardPointEntryId = startPunchCardPointEntryId;
    }

    public long getEndPunchCardPointEntryId() {
        return endPunchCardPointEntryId;
    }

    public void setEndPunchCardPointEntryId(long endPunchCardPointEntryId) {
        this.endPunchCardPointEntryId = endPunchCardPointEntryId;
    }
}
