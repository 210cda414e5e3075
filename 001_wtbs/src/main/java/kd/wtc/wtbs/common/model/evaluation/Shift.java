/*
 * Models one shift: its identity, display data, off-day flags, rules and two lists of detail
 * segments. Several accessors derive their values from those lists. getShiftStartTime and
 * getShiftEndTime read the first and last element of shiftDetailList, while the flex getters read
 * only the first element of flexShift. getEarliestAndLatestPunchCardTuple pairs the first
 * segment's start with the last segment's end. shiftDetailList must be set before setCheckDate or
 * the start and end time getters run, since they dereference it without a null check. The static
 * getSpecificCalendar builds a Calendar from a day, a reference-day code and an offset in seconds.
 */
package kd.wtc.wtbs.common.model.evaluation;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.Tuple;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.common.model.common.DateType;
import kd.wtc.wtbs.common.model.sign.TakeCardRule;

public class Shift implements Serializable {

    private static final long serialVersionUID = 7456740337223357915L;

    /**
     * Static, so it is shared by all shifts and not part of the serialized state.
     */
    private static Log logger = LogFactory.getLog(Shift.class);

    /**
     * 班次Id
     */
    private Long id;


    private Date checkDate;
    /**
     * 班次类型
     */
    private String shiftType;

    private Long checkCardTimes;
    /**
     * 班次颜色
     */
    private String shiftColor;
    /**
     * 班次名称
     */
    private String name;
    /**
     * 是否休息
     */
    private boolean isOff;
    /**
     * 是否休息非计划
     */
    private boolean offNonPlan;
    /**
     * 最后一次弹性班打卡参照点（开始）
     */
    private String lastRefStartDay;
    /**
     * 最后一次弹性班打卡参照点（结束）
     */
    private String lastRefEndDay;
    /**
     * 最后一次弹性班班次结束时间
     */
    private int lastShiftEndDate;
    /**
     * 最后一次弹性班班次开始时间
     */
    private int lastShiftStartDate;

    /**
     * 打卡规则
     *
     * @deprecated 子班次Id 对应
     */
    @Deprecated
    private Long clockRuleId;

    /**
     * 固定还是弹性
     *
     * @deprecated 班次类型共有属性
     */
    @Deprecated
    private String shiftAttribute;


    /**
     * 假日类型日历参照
     *
     * @deprecated 从子班次中获取
     */
    @Deprecated
    private DateType dateType;

    /**
     * 中间排班规则
     */
    private ShiftMiddleRule shiftMiddleRule;

    private String oneCardType;

    /**
     * 班次开始时间
     */
    private Date bsed;
    /**
     * 班次结束时间
     */
    private Date bsled;

    /**
     * 班编码
     */
    private String number;

    /**
     * 标准工时
     */
    private Integer standardTime;

    /**
     * 子班集合
     */
    private List<ShiftInfoVo> shiftInfoVoList;
    /**
     * 每日第一次与最后一次碎片
     */
    private List<ShiftDetail> shiftDetailList;

    private List<ShiftDetail> flexShift;

    private TakeCardRule takeCardRule;

    /**
     * Flex segments are a list separate from shiftDetailList; only index 0 is ever read by the
     * flex getters below.
     */
    public void setFlexShift(List<ShiftDetail> flexShift) {
        this.flexShift = flexShift;
    }

    public List<ShiftDetail> getFlexShift() {
        return flexShift;
    }

    public List<ShiftInfoVo> getShiftInfoVoList() {
        return shiftInfoVoList;
    }

    public void setShiftInfoVoList(List<ShiftInfoVo> shiftInfoVoList) {
        this.shiftInfoVoList = shiftInfoVoList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    /**
     * @deprecated 效应 依赖与明细班次
     */
    @Deprecated
    public Date getCheckDate() {
        return checkDate;
    }

    /**
     * @deprecated 效应 扩散
     */
    @Deprecated
    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
        // Pushes the same Date reference into every detail segment. It throws NullPointerException
        // if shiftDetailList was never set; an empty list just stores the date on the shift.
        this.shiftDetailList.stream().forEach(e -> e.setCheckDate(checkDate));
    }

    /**
     * Returns the stored list itself, so a caller modifying it changes what the start, end and
     * punch-card getters report.
     */
    public List<ShiftDetail> getShiftDetailList() {
        return shiftDetailList;
    }

    public void setShiftDetailList(List<ShiftDetail> shiftDetailList) {
        this.shiftDetailList = shiftDetailList;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public boolean isOff() {
        return isOff;
    }

    public void setOff(boolean off) {
        isOff = off;
    }

    /**
     * Uses the "get" prefix for a boolean, so bean introspection sees offNonPlan as a readable
     * property under that name.
     */
    public boolean getOffNonPlan() {
        return offNonPlan;
    }

    public void setOffNonPlan(boolean offNonPlan) {
        this.offNonPlan = offNonPlan;
    }


    /**
     * Null when there are no flex segments; extra segments beyond the first are ignored.
     */
    public String getRefFstTime() {
        if (Objects.isNull(this.flexShift) || this.flexShift.isEmpty()) {
            return null;
        }
        return this.flexShift.get(0).getRefStartDay();
    }

    public String getRefLastTime() {
        if (Objects.isNull(this.flexShift) || this.flexShift.isEmpty()) {
            return null;
        }
        return this.flexShift.get(0).getRefEndDay();
    }

    /**
     * Returns Integer so "no flex segment" can be null; callers unboxing to int must check for
     * that first.
     */
    public Integer getFlxSTime() {
        if (Objects.isNull(this.flexShift) || this.flexShift.isEmpty()) {
            return null;
        }
        return this.flexShift.get(0).getShiftStartDate();
    }

    public Integer getFlexEtime() {
        if (Objects.isNull(this.flexShift) || this.flexShift.isEmpty()) {
            return null;
        }
        return this.flexShift.get(0).getShiftEndDate();
    }

    /**
     * @deprecated 废弃接口
     */
    @Deprecated
    public String getShiftAttribute() {
        return shiftAttribute;
    }

    public void setShiftAttribute(String shiftAttribute) {
        this.shiftAttribute = shiftAttribute;
    }

    public String getLastRefStartDay() {
        return lastRefStartDay;
    }

    public void setLastRefStartDay(String lastRefStartDay) {
        this.lastRefStartDay = lastRefStartDay;
    }

    public String getLastRefEndDay() {
        return lastRefEndDay;
    }

    public void setLastRefEndDay(String lastRefEndDay) {
        this.lastRefEndDay = lastRefEndDay;
    }

    public int getLastShiftEndDate() {
        return lastShiftEndDate;
    }

    public void setLastShiftEndDate(int lastShiftEndDate) {
        this.lastShiftEndDate = lastShiftEndDate;
    }

    public int getLastShiftStartDate() {
        return lastShiftStartDate;
    }

    public void setLastShiftStartDate(int lastShiftStartDate) {
        this.lastShiftStartDate = lastShiftStartDate;
    }

    /**
     * @deprecated 此变量为可疑数据，已调整到{@linkplain ShiftInfo 子班次}中
     */
    @Deprecated
    public DateType getDateType() {
        return dateType;
    }

    /**
     * @deprecated 此变量为可疑数据，已调整到{@linkplain ShiftInfo 子班次}中
     */
    @Deprecated
    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }

    public Long getClockRuleId() {
        return clockRuleId;
    }

    public void setClockRuleId(Long clockRuleId) {
        this.clockRuleId = clockRuleId;
    }

    public TakeCardRule getTakeCardRule() {
        return takeCardRule;
    }

    public void setTakeCardRule(TakeCardRule takeCardRule) {
        this.takeCardRule = takeCardRule;
    }

    /**
     * Takes whatever segment sits first in the list. It throws NullPointerException if the list is
     * null and IndexOutOfBoundsException if it is empty.
     */
    public Date getShiftStartTime() {
        List<ShiftDetail> shiftDetailArray = this.getShiftDetailList();
        ShiftDetail shiftStartDetail = shiftDetailArray.get(0);
        return shiftStartDetail.getAbsoluteShiftStartDate();
    }

    /**
     * The end comes from the last element, so for a single-segment list, start and end come from
     * the same segment.
     */
    public Date getShiftEndTime() {
        List<ShiftDetail> shiftDetailArray = this.getShiftDetailList();
        ShiftDetail shiftEndDetail = shiftDetailArray.get(shiftDetailArray.size() - 1);
        return shiftEndDetail.getAbsoluteShiftEndDate();
    }


    /**
     * 获取指定日期按参照点偏移并加上秒数后的日历
     */
    public static Calendar getSpecificCalendar(Date rankDate, String refstart, int startDate) {

        // A new formatter on every call, because SimpleDateFormat is not safe to share across
        // threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateFormat = simpleDateFormat.format(rankDate);
        Calendar calendar = Calendar.getInstance();
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving midnight in
            // the default time zone.
            calendar.setTime(simpleDateFormat.parse(dateFormat));
            // A null refstart throws NullPointerException here. Any code other than "C" or "Q"
            // leaves the day unchanged. Example: rankDate at 14:30 with refstart "C" and startDate
            // 3600 gives midnight of the next day plus one hour, i.e. 01:00.
            if (refstart.equals("C")) {
                calendar.add(Calendar.DATE, 1);
            } else if (refstart.equals("Q")) {
                calendar.add(Calendar.DATE, -1);
            }
        } catch (ParseException e) {
            // After logging, the calendar still holds the moment of Calendar.getInstance, not
            // midnight, and the seconds offset is still added to it.
            logger.error(e);
        }
        // Applied after the day shift. A negative offset moves earlier: "Q" with -60 gives 23:59
        // two days before rankDate.
        calendar.add(Calendar.SECOND, startDate);
        return calendar;

    }

    /**
     * 获取班次分段极值内可打卡的次数
     */
    public Long getCheckCardTimes() {
        return checkCardTimes;
    }

    /**
     * 设置班次分段极值内可打卡的次数
     */
    public void setCheckCardTimes(Long checkCardTimes) {
        this.checkCardTimes = checkCardTimes;
    }

    public String getShiftColor() {
        return shiftColor;
    }

    public void setShiftColor(String shiftColor) {
        this.shiftColor = shiftColor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ShiftMiddleRule getShiftMiddleRule() {
        return shiftMiddleRule;
    }

    public void setShiftMiddleRule(ShiftMiddleRule shiftMiddleRule) {
        this.shiftMiddleRule = shiftMiddleRule;
    }

    public String getOneCardType() {
        return oneCardType;
    }

    public void setOneCardType(String oneCardType) {
        this.oneCardType = oneCardType;
    }

    public Date getBsed() {
        return bsed;
    }

    public void setBsed(Date bsed) {
        this.bsed = bsed;
    }

    public Date getBsled() {
        return bsled;
    }

    public void setBsled(Date bsled) {
        this.bsled = bsled;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(Integer standardTime) {
        this.standardTime = standardTime;
    }


    /**
     * 获取班次最早&最晚参考时间
     */
    public Tuple<Tuple<String, Integer>, Tuple<String, Integer>> getEarliestAndLatestPunchCardTuple() {
        // Returns null for a missing or empty list instead of throwing, unlike getShiftStartTime
        // and getShiftEndTime.
        if (this.shiftDetailList == null || this.shiftDetailList.isEmpty()) {
            return null;
        }
        ShiftDetail startDetail = this.shiftDetailList.get(0);
        ShiftDetail endDetail = this.shiftDetailList.get(this.shiftDetailList.size() - 1);
        // Outer first element is (reference start day, start seconds) of the first segment; second
        // is (reference end day, end seconds) of the last. With one segment, both come from that
        // segment.
        return Tuple.create(
                Tuple.create(startDetail.getRefStartDay(), startDetail.getShiftStartDate()),
                Tuple.create(endDetail.getRefEndDay(), endDetail.getShiftEndDate())
        );
    }


    @Override
    public String toString() {
        // Leaves out bsed, bsled, number, standardTime, oneCardType, shiftAttribute, dateType and
        // takeCardRule, and prints the detail lists through their elements' own toString.
        return "Shift{" +
                "id=" + id +
                ", checkDate=" + checkDate +
                ", shiftType='" + shiftType + '\'' +
                ", checkCardTimes=" + checkCardTimes +
                ", shiftColor='" + shiftColor + '\'' +
                ", name='" + name + '\'' +
                ", isOff=" + isOff +
                ", offNonPlan=" + offNonPlan +
                ", lastRefStartDay='" + lastRefStartDay + '\'' +
                ", lastRefEndDay='" + lastRefEndDay + '\'' +
                ", lastShiftEndDate=" + lastShiftEndDate +
                ", lastShiftStartDate=" + lastShiftStartDate +
                ", clockRuleId=" + clockRuleId +
                ", shiftMiddleRule=" + shiftMiddleRule +
                ", shiftInfoVoList=" + shiftInfoVoList +
                ", shiftDetailList=" + shiftDetailList +
                ", flexShift=" + flexShift +
                '}';
    }
}
