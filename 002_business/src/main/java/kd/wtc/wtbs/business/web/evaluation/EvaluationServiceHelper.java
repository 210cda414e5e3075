/*
 * Static entry points that turn roster rows into shift results through WTCRosterService. They
 * query roster rows for people, attendance files or administrative organisations over a date
 * range, build a map of duty shifts keyed by Long, and wrap it in a DutyShiftQueryResponse. The
 * attendance-file variants also strip shifts with id 0 from each list, and one of them can narrow
 * the query to listed dates. Two further methods delegate work-day counting and checking, and they
 * return null when given nothing.
 */
package kd.wtc.wtbs.business.web.evaluation;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.wtc.wtbs.business.shift.DutyShiftQueryResponse;
import kd.wtc.wtbs.business.web.WTCRosterService;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.DutyShiftResponse;
import kd.wtc.wtbs.common.model.evaluation.RosterRepairAndAdvance;

/**
 * Declared abstract with only static members, so it is used without instances.
 */
public abstract class EvaluationServiceHelper {

	private static final Log LOGGER = LogFactory.getLog(EvaluationServiceHelper.class);
	/**
	 * 根据人员和时间查询班次
	 *
	 * @param attPersonIdList
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	@Deprecated
	public static DutyShiftResponse getDutyShifts(List<Long> attPersonIdList, Date startDate, Date endDate) {
		// The fetched rows go to getShiftDutyMap together with the same ids and range.
		DynamicObject[] rosterDataArr = WTCRosterService.getPersonRosterDy(attPersonIdList, startDate, endDate);
		Map<Long, List<DutyShift>> dutyShiftMap = WTCRosterService.getShiftDutyMap(attPersonIdList, startDate, endDate, rosterDataArr);

		return new DutyShiftQueryResponse(dutyShiftMap);
	}

	/**
	 * 根据人员boId和时间查询班次（以实例形式返回）
	 *
	 * @param attFileBaseBoIds
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public static DutyShiftResponse getDutyShiftsByAttFileBoId(List<Long> attFileBaseBoIds,
															   Date startDate, Date endDate) {
		LOGGER.info("EvaluationServiceHelper.getDutyShiftsByAttFileBoId, startDate: {}, endDate: {}", startDate, endDate);
		// Null is passed for the extra filter that getDutyShiftByAttFileBoIdWithDateList fills
		// with a date list.
		DynamicObject[] rosterDataArr = WTCRosterService.getPersonRosterDyByAttFileBaseBoId(attFileBaseBoIds,
				startDate, endDate, null);
		Map<Long, List<DutyShift>> dutyShiftMap = WTCRosterService.getShiftDutyMapByAttFileBaseBoId
				(attFileBaseBoIds, startDate, endDate, rosterDataArr);
		// 过滤掉空班次信息
		for (List<DutyShift> dutyShifts : dutyShiftMap.values()) {
			// Lists are edited in place, so the map from the roster service must hold mutable
			// lists. A key whose shifts all have id 0 stays in the map with an empty list.
			dutyShifts.removeIf(dutyShift -> dutyShift.getShiftId() == 0L);
		}
		LOGGER.info("EvaluationServiceHelper.rosterdata, rosterDataArr.length: {}", rosterDataArr.length);

		return new DutyShiftQueryResponse(dutyShiftMap);
	}

	/**
	 * 统计轮值时间段内起止 某天到某天的工作天数(排除休息天数) 如：1号到7号 总共七天，其中2号3号4号休息，那么结果为4天
	 *
	 * @param repairAndAdvanceSet 日期区间
	 * @return map<RosterRepairAndAdvance, Integer>
	 */
	public static Map<RosterRepairAndAdvance, Integer> getWorkDaysBetween2Date(Set<RosterRepairAndAdvance> repairAndAdvanceSet) {
		LOGGER.info("EvaluationServiceHelper.getWorkDaysBetweenTwoDate ...start  repairAndAdvanceList={}", repairAndAdvanceSet);
		// Returns null, not an empty map, for a null or empty set, so callers must null-check
		// before reading counts.
		if (CollectionUtils.isEmpty(repairAndAdvanceSet)) {
			return null;
		}

		return WTCRosterService.calWorkDaysBetweenTwoDate(repairAndAdvanceSet);
	}

	/**
	 * 计算矫正日期、提前日期 是否为工作日
	 *
	 * @param repairAndAdvanceSet
	 * @return
	 */
	public static Set<RosterRepairAndAdvance> getWorkDays(Set<RosterRepairAndAdvance> repairAndAdvanceSet) {
		LOGGER.info("EvaluationServiceHelper.getWorkDays ...start ");
		// Like the counting method, a null or empty set yields null instead of an empty set.
		if (CollectionUtils.isEmpty(repairAndAdvanceSet)) {
			return null;
		}

		return WTCRosterService.getWorkDays(repairAndAdvanceSet);

	}

	/**
	 * 根据行政组织获取组织排班表 并封装到对象集合
	 *
	 * @param adminOrgIdList
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public static DutyShiftResponse getAdminOrgRosterDy(Collection<Long> adminOrgIdList, Date startDate,
														Date endDate, QFilter qFilter) {
		LOGGER.info("EvaluationServiceHelper.getAdminOrgRosterDy, startDate: {}, endDate: {}, adminOrgIdList: {}",
				startDate, endDate, adminOrgIdList);
		// The caller's qFilter restricts the organisation roster query. The rows then go to
		// getAdminDutyShiftResponse with the same start and end dates.
		DynamicObject[] adminOrgRosterDy = WTCRosterService.getAdminOrgRosterDy(adminOrgIdList, startDate, endDate, qFilter);
		return WTCRosterService.getAdminDutyShiftResponse(adminOrgRosterDy, startDate, endDate);
	}


	/**
	 * Variant of getDutyShiftsByAttFileBoId that, given a non-empty date list, fetches only roster
	 * rows whose rosterdate is in the list, still bounded by startDate and endDate. A null or
	 * empty list falls back to the range-only query.
	 */
	public static DutyShiftResponse getDutyShiftByAttFileBoIdWithDateList(List<Long> attFileBaseBoIds, Date startDate, Date endDate, List<Date> dateList) {

		LOGGER.warn("EvaluationServiceHelper.getDutyShiftsByAttFileBoId, startDate: {}, endDate: {}, dateList:{}",
				startDate, endDate, dateList);
		LOGGER.warn("TieInitializerRoster getDutyShiftByAttFileBoIdWithDateList step 1");
		if (CollectionUtils.isEmpty(dateList)) {
			return getDutyShiftsByAttFileBoId(attFileBaseBoIds, startDate, endDate);
		}
		LOGGER.warn("TieInitializerRoster getDutyShiftByAttFileBoIdWithDateList step 2");
		// The shift map below still gets the full start and end dates, so only the fetched rows
		// are narrowed by the list.
		final QFilter datListFilter = new QFilter("rosterdate", "in", dateList);

		DynamicObject[] rosterDataArr = WTCRosterService.getPersonRosterDyByAttFileBaseBoId(attFileBaseBoIds,
				startDate, endDate, datListFilter);
		LOGGER.warn("TieInitializerRoster getDutyShiftByAttFileBoIdWithDateList step 3");
		Map<Long, List<DutyShift>> dutyShiftMap = WTCRosterService.getShiftDutyMapByAttFileBaseBoId
				(attFileBaseBoIds, startDate, endDate, rosterDataArr);
		// 过滤掉空班次信息
		for (List<DutyShift> dutyShifts : dutyShiftMap.values()) {
			// Same in-place removal of shifts with id 0 as in the range-only variant.
			dutyShifts.removeIf(dutyShift -> dutyShift.getShiftId() == 0L);
		}
		LOGGER.warn("TieInitializerRoster getDutyShiftByAttFileBoIdWithDateList step 4");
		LOGGER.warn("EvaluationServiceHelper.rosterdata, rosterDataArr.length: {}", rosterDataArr.length);

		return new DutyShiftQueryResponse(dutyShiftMap);
	}
}
