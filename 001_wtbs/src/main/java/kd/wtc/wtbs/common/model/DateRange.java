package kd.wtc.wtbs.common.model;

import java.util.Date;

import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.common.util.WTCDateUtils;

public class DateRange {

    private Date begin;
    private Date end;

    /**
     * 获取区间交集查询条件
     * 公式 [第一个日期段<=第二个日期段的结束时间] and [第二个日期段的开始时间<=第一个日期段的结束时间]
     * 区间交集查询用于 使用区间查询与单一的数据集合进行区间化数据筛选，支持查询定义字段 [开始,结束]
     * @param startDate 首日
     * @param endDate 尾日
     * @return QFilter
     */
    public QFilter getFilterIntersectionLCRC(String startDate, String endDate){
        // The arguments are field names. A record matches when its end is on or after begin and
        // its start is on or before end, so records touching either boundary are included.
        return new QFilter(endDate, ">=", begin).and(startDate, "<=", end);
    }

    /**
     * 根据指定的日期构建一个时间段，如果 [开始,结束] 日期为空，则返回null,如果不为空，「0」点 to 「23」点59分59秒。
     * @param begin 开始日期
     * @param end 结束日期
     * @return DateRange
     */
    public static DateRange range(Date begin, Date end){
        if (begin == null || end == null) {
            return null;
        }
        // Returns null rather than throwing when either date is missing; callers must null-check.
        return new DateRange(WTCDateUtils.getZeroDate(begin), WTCDateUtils.getDayLastDate(end));
    }

    public static DateRange singleDay(Date date){
        if (date == null) {
            return null;
        }
        return new DateRange(WTCDateUtils.getZeroDate(date), WTCDateUtils.getDayLastDate(date));
    }

    /**
     * 构造查询数据时间段
     * @param begin 开始日期
     * @param end 结束日期
     */
    public DateRange(Date begin, Date end) {
        // Stored as given, with no widening to whole days and no check that begin precedes end.
        this.begin = begin;
        this.end = end;
    }

    public Date getBegin() {
        return begin;
    }

    public Date getEnd() {
        return end;
    }
}
