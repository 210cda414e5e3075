/*
 * Decides whether two leave rows occupy overlapping time. Lactation leave occupies the time items
 * of its daily details, while other leave occupies one range built from its start and end methods.
 * occupied turns a row into ranges, and isLactationOverlapping tests each pair of ranges. Half-day
 * boundaries come from the injected function, which gives the shift midpoint for a day. When that
 * function gives no usable answer, the day boundary is used instead.
 */
package kd.wtc.wtbs.business.web.applybill.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BiFunction;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.enums.bill.va.SpecialVaTypeEnum;
import kd.wtc.wtbs.common.enums.wtctimerange.WtcTimeRangeBtnTypeEnum;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.bill.VaInfoBo;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.wtabm.common.entity.VaDetailItemPreviewVo;
import kd.wtc.wtbs.wtabm.common.entity.VaDetailPreviewVo;

/**
 * 哺乳假的重叠校验：哺乳假按每天的明细时段占用，其它休假按申请时段（半天以班次中间点分）占用
 */
public class LactationCheckService {

    /**
     * 人员、日期 -> 当天班次中间点（成功时data为Date）
     */
    private final BiFunction<Long, Date, BillResponse> middleDateFunction;

    public LactationCheckService(BiFunction<Long, Date, BillResponse> middleDateFunction) {
        this.middleDateFunction = middleDateFunction;
    }

    public static boolean isLactation(DynamicObject entity) {
        return SpecialVaTypeEnum.LACTATION_TYPE.vaType.equals(entity.getString("specialvatype"));
    }

    public static boolean isLactation(VaInfoBo bo) {
        return SpecialVaTypeEnum.LACTATION_TYPE.vaType.equals(bo.getSpecialVaType());
    }

    /**
     * 哺乳假没有每日明细时按空明细处理
     */
    public static void setLactationInfo(VaInfoBo bo) {
        // Replacing null with an empty list lets later code iterate the details without a null
        // check.
        if (bo.getDetailList() == null) {
            bo.setDetailList(new ArrayList<>(0));
        }
    }

    /**
     * 两行休假占用的时段是否相交（端点相接不算）
     */
    public boolean isLactationOverlapping(VaInfoBo bo1, VaInfoBo bo2) {
        List<Date[]> ranges1 = occupied(bo1);
        List<Date[]> ranges2 = occupied(bo2);
        for (Date[] range1 : ranges1) {
            for (Date[] range2 : ranges2) {
                // Example: 08:00–12:00 against 11:00–13:00 gives 08:00<13:00 and 11:00<12:00, so
                // the result is true. Against 12:00–13:00 the second test fails, so the result is
                // false.
                if (range1[0].before(range2[1]) && range2[0].before(range1[1])) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<Date[]> occupied(VaInfoBo bo) {
        List<Date[]> ranges = new ArrayList<>(4);
        if (isLactation(bo)) {
            // Lactation rows yield one range per detail item. Items missing a start or an end are
            // skipped, so a row with no usable items overlaps nothing.
            List<VaDetailPreviewVo> details = bo.getDetailList() == null ? Collections.emptyList() : bo.getDetailList();
            for (VaDetailPreviewVo detail : details) {
                for (VaDetailItemPreviewVo item : detail.getItemVos()) {
                    if (item.getStartTime() != null && item.getEndTime() != null) {
                        ranges.add(new Date[]{item.getStartTime(), item.getEndTime()});
                    }
                }
            }
            return ranges;
        }
        // In custom mode the bill's own start and end times are used as they are.
        if (WtcTimeRangeBtnTypeEnum.CUSTOM.value.equals(bo.getStartMethod())) {
            ranges.add(new Date[]{bo.getStartDate(), bo.getEndDate()});
            return ranges;
        }
        // Otherwise the row covers whole days, from 00:00 of the start day to 00:00 after the end
        // day. For example, a start on day 3 and an end on day 4 give [day 3 00:00, day 5 00:00).
        Date start = WTCDateUtils.getDayStartTime(bo.getStartDate());
        Date end = WTCDateUtils.addDays(WTCDateUtils.getDayStartTime(bo.getEndDate()), 1);
        // 下半天开始、上半天结束时以班次中间点为界
        if (WtcTimeRangeBtnTypeEnum.HALF_DOWN.value.equals(bo.getStartMethod())) {
            // A start in the second half begins at the start day's midpoint, and an end in the
            // first half stops at the end day's midpoint.
            start = middleOr(bo.getAttFileBoid(), bo.getStartDate(), start);
        }
        if (WtcTimeRangeBtnTypeEnum.HALF_UP.value.equals(bo.getEndMethod())) {
            end = middleOr(bo.getAttFileBoid(), bo.getEndDate(), end);
        }
        ranges.add(new Date[]{start, end});
        return ranges;
    }

    private Date middleOr(long personId, Date day, Date defaultDate) {
        // The file boid is passed as the person key, together with the start of the day.
        BillResponse response = middleDateFunction.apply(personId, WTCDateUtils.getDayStartTime(day));
        // A null response, a failed response or non-Date data falls back to the day boundary, so
        // that half then counts as a full day.
        return response != null && response.isSuccess() && response.getData() instanceof Date ? (Date) response.getData() : defaultDate;
    }
}
