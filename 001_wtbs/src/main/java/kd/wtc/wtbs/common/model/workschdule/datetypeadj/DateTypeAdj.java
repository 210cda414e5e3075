/*
 * Maps an original date type to an adjusted date type for a given weekday, using a lookup table
 * keyed by weekday group and date type, optionally split by whether the shift is off. When no date
 * type is given, a default is taken from the date attribute, workday or off day. A table hit that
 * points to the special rest type is resolved further by finding the first special-date range that
 * contains the business date. The object also carries a date-type cache and an id set that callers
 * fill through setters, while the lookup table and special-date list are fixed at construction.
 */
package kd.wtc.wtbs.common.model.workschdule.datetypeadj;

import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.Tuple;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.common.enums.DateAttribute;
import kd.wtc.wtbs.common.enums.workschedule.DateTypeEnum;
import kd.wtc.wtbs.common.model.common.DateType;

/**
 * dateTypeAdjust by user schedule config
 */
public class DateTypeAdj implements Serializable {

    private static final long serialVersionUID = -1589095770844532851L;

    private static final Log LOG = LogFactory.getLog(DateTypeAdj.class);

    /**
     * weekday from 1 to 7
     */
    private final static String[] DAY_WEEKS = {null, "A", "A", "A", "A", "A", "B", "C"};

    /**
     * 根据日期属性取不到日期类型时，按默认选项取日期类型
     * 休息日 --- 休息日有薪
     * 工作日  ---  工作日有薪
     */
    public final static Map<Long, Long> DEFAULT_DATETYPE_OF_DATEPROP_MAP = ImmutableMap.of(
            DateAttribute.WORKDAY.getId(),
            DateTypeEnum.WORK_PAID.getId(),
            DateAttribute.OFFDAY.getId(),
            DateTypeEnum.REST_PAID.getId());

    /**
     * 表体数据Map<关键字,调整后日期类型>
     */
    private final Map<String, Tuple<Long, Long>> entryEntityMap;

    /**
     * Each entry pairs an inclusive date range with the adjusted date-type tuple to return when
     * the business date falls inside that range.
     */
    private final List<Tuple<Tuple<Date, Date>, Tuple<Long, Long>>> specialDateEntries;

    /**
     * 输出所有日类型缓存
     */
    private Map<Long, DateType> dateTypeMap = null;

    /**
     * 输出所有可能用到的日类型id
     */
    private Set<Long> dateTypeIdSet = null;

    /**
     * 是否需要考虑班次是否休息
     */
    private boolean isNeedShiftOffType;

    public DateTypeAdj(Map<String, Tuple<Long, Long>> entryEntityMap,
                       List<Tuple<Tuple<Date, Date>, Tuple<Long, Long>>> specialDateEntries,
                       boolean isNeedShiftOffType) {
        this.entryEntityMap = entryEntityMap;
        this.specialDateEntries = specialDateEntries;
        this.isNeedShiftOffType = isNeedShiftOffType;
    }

    /**
     * 根据日期属性和日期类型查询调整后日期类型
     *
     * @param weekDay     1~7
     * @param datePropId  日期属性ID
     * @param dateTypeId  日期类型ID
     */
    public Tuple<Long, Long> adjustDateType(Date bizDate,
                                            int weekDay,
                                            long datePropId,
                                            long dateTypeId) {
        // Passes isOff as false, which only changes the key when isNeedShiftOffType is set.
        return adjustDateType(bizDate, weekDay, datePropId, dateTypeId, false);
    }

    /**
     * 根据日期属性和日期类型查询调整后日期类型，并考虑班次是否休息
     *
     * @param weekDay     1~7
     * @param datePropId  日期属性ID
     * @param dateTypeId  日期类型ID
     * @param isOff       班次是否休息
     */
    public Tuple<Long, Long> adjustDateType(Date bizDate,
                                            int weekDay,
                                            long datePropId,
                                            long dateTypeId,
                                            boolean isOff) {
        LOG.info("DateTypeAdj.adjustDateType:{},{},{},{}", bizDate, weekDay, datePropId, dateTypeId);
        //日期类型为空,根据日期属性获取初始日期类型
        if (dateTypeId == 0) {
            // Example: dateTypeId 0 with the workday attribute becomes the paid workday type; an
            // attribute missing from the map ends the lookup with null.
            Long initDateType = DEFAULT_DATETYPE_OF_DATEPROP_MAP.get(datePropId);
            if (initDateType == null) {
                return null;
            } else {
                dateTypeId = initDateType;
            }
        }
        Tuple<Date, Date> specialDate;
        //先按照初始日期类型和星期找下
        Tuple<Long, Long> toDateType = entryEntityMap.get(genKeyOfEntryMap(weekDay, dateTypeId, isNeedShiftOffType,
                isOff));
        if (toDateType != null) {
            //特殊日期
            if (DateTypeEnum.REST_SPECIAL.getId().equals(toDateType.item1)) {
                //根据工作日期获取特殊日期的调整后日期类型
                if (specialDateEntries != null) {
                    for (Tuple<Tuple<Date, Date>, Tuple<Long, Long>> sDate : specialDateEntries) {
                        specialDate = sDate.item1;
                        if (!bizDate.before(specialDate.item1) && !bizDate.after(specialDate.item2)) {
                            return sDate.item2;
                        }
                    }
                }
            } else if (toDateType.item1 != null && toDateType.item1 != 0) {
                return toDateType;
            }
        }
        return null;
    }

    /**
     * 设置所有可能用到的日类型
     */
    public void setDateTypeIdSet(Set<Long> dateTypeIdSet) {
        this.dateTypeIdSet = dateTypeIdSet;
    }

    /**
     * 获取所有可能用到的日类型
     */
    public Set<Long> getAllOutPutDateTypeIds() {
        return this.dateTypeIdSet;
    }

    /**
     * 设置所有日类型缓存
     */
    public void setDateTypeMap(Map<Long, DateType> dateTypeMap) {
        this.dateTypeMap = dateTypeMap;
    }

    /**
     * 获取日类型对象缓存
     */
    public DateType getDateTypeById(Long dateTypeId) {
        // Returns null until setDateTypeMap has supplied the cache.
        if (dateTypeMap != null) {
            return dateTypeMap.get(dateTypeId);
        }
        return null;
    }

    /**
     * 为entryEntityMap的key生成对应格式的字符串
     *
     * @param weekday         1~7
     * @param fromDateTypeId  原始日期类型
     * @param isNeedShiftOffType  是否需要考虑班次是否休息
     * @param isOff           班次是否休息
     * @return A_100_0
     */
    public static String genKeyOfEntryMap(int weekday, long fromDateTypeId, boolean isNeedShiftOffType,
                                          boolean isOff) {
        if (isNeedShiftOffType) {
            return DAY_WEEKS[weekday] + "_" + fromDateTypeId + "_" + (isOff ? "0" : "1");
        }
        return DAY_WEEKS[weekday] + "_" + fromDateTypeId;
    }

    /**
     * 为entryEntityMap的key生成对应格式的字符串
     *
     * @param dayWeek         A/B/C
     * @param fromDateTypeId  原始日期类型
     * @return A_100
     */
    public static String genKeyOfEntryMap(String dayWeek, long fromDateTypeId, String shiftOffType) {
        // An empty shiftOffType gives the two-part key, matching the keys the weekday overload
        // builds when the shift-off split is off.
        if (HRStringUtils.isEmpty(shiftOffType)) {
            return dayWeek + "_" + fromDateTypeId;
        } else {
            return dayWeek + "_" + fromDateTypeId + "_" + shiftOffType;
        }
    }

    /**
     * 是否需要考虑班次是否休息
     */
    public boolean isNeedShiftOffType() {
        return isNeedShiftOffType;
    }
}
