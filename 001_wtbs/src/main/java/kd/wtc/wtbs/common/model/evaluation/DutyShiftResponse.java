/*
 * Declares the read side of a lookup that pairs roster entries with shift details, queried by
 * attendance person or attendance file together with a calculation date. Single lookups are
 * declared to return Optional, so a missing person or date surfaces as empty rather than as a
 * thrown error. Map accessors expose bulk results keyed by Long ids.
 */
package kd.wtc.wtbs.common.model.evaluation;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 封装了排班履行单的班次信息的响应
 */
public interface DutyShiftResponse {

    /**
     * 班次id到班次详情占位
     *
     * @see Shift
     */
    Map<Long, Shift> getShiftDetailMap();

    /**
     * 考勤人员id到排班占位
     *
     * @see DutyShift
     * @deprecated
     */
    @Deprecated
    Map<Long, List<DutyShift>> getDutyShiftMap();

    /**
     * 获取个人日期对应班次
     *
     * @deprecated 此方法通过考勤人员获取班次信息，应先获取考勤档案id，再调用{@link #getShiftByAttFileBoId(Long, Date)}方法。
     */
    @Deprecated
    Optional<Shift> getShift(Long attPersonId, Date attCalcDate);

    /**
     * 获取个人任职日期对应班次
     */
    Optional<Shift> getShiftByAttFileBoId(Long attFileId, Date attCalcDate);

    /**
     * 获取个人日期对应排班
     */
    Optional<DutyShift> getDutyShift(Long attPersonId, Date attCalcDate);

    /**
     * 获取个人日期排班对应当前历史班次
     */
    Optional<Shift> getCurrShiftHis(Long attPersonId, Date attCalcDate);

    /**
     * 获取班次id对应历史班次
     */
    Optional<Shift> getShiftHisData(Long shiftId);


    /**
     * Two-level map keyed by Long at both levels, each inner value a single DutyShift, unlike the
     * deprecated per-person list map.
     */
    Map<Long, Map<Long, DutyShift>> getDutyShiftOfFileMap();
}
