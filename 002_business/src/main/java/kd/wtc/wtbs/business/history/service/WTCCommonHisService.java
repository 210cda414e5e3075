/*
 * Static helpers around the platform's history-model controller: they save time-ordered and
 * non-time-ordered history versions, save batches, delete business objects, revise versions,
 * revoke events and look up events per business object. Most single saves build their parameter
 * object through getHisVersionParamBo, which makes it atomic and immediately effective and stamps
 * a fresh event id; callers then add the operate type and main business id. Every save, delete and
 * revise helper calls the controller inside a required transaction, and any Throwable marks that
 * transaction for rollback, is logged and is rethrown as a KDBizException with a localized
 * message. revertEvent calls the controller directly, with no transaction or wrapping of its own.
 */
package kd.wtc.wtbs.business.history.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.JoinDataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.id.ID;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.application.impl.newhismodel.HisModelController;
import kd.hr.hbp.business.domain.model.newhismodel.HisBaseBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisResponse;
import kd.hr.hbp.business.domain.model.newhismodel.HisTransRevocationBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisTransRevocationListBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisVersionParamBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisVersionParamListBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisVersionReviseParamBo;
import kd.hr.hbp.business.domain.model.newhismodel.HisVersionReviseResultBo;
import kd.hr.hbp.business.domain.model.newhismodel.VersionChangeRespData;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.api.HrApiResponse;
import kd.hr.hbp.common.constants.newhismodel.EnumHisOperateType;
import kd.wtc.wtbs.common.model.his.HisEvent;
import kd.wtc.wtbs.common.util.WTCCollections;

/**
 * <p>
 * Describe：<br>
 * 历史模型公共服务
 */
public class WTCCommonHisService {
	/**
	 * Records the original failure before it is wrapped into a KDBizException, so the root cause
	 * stays in the log.
	 */
	private static final Log LOGGER = LogFactory.getLog(WTCCommonHisService.class);

	/**
	 * Columns read from the business-event relation entity; the join in getEventListByBoId selects
	 * boid, event and sourceentity by these exact names.
	 */
	private static final String BUSIEVENT_SELECT_PROPERTIES = "boid,event,sourceentity";
	/**
	 * Columns read from the event entity: id is the join key and createtime becomes the event
	 * time.
	 */
	private static final String EVENT_SELECT_PROPERTIES = "id,createtime";

	/**
	 * 保存时序性历史模型数据
	 *
	 * @param hisDys       封装好的历史模型数据动态对象
	 * @param entityNumber 实体标识
	 * @param mainBoId     历史模型 业务行Id
	 * @return
	 */
	public static HisResponse<VersionChangeRespData> saveTimeHisModelData(DynamicObject[] hisDys, String entityNumber,
																		  Long mainBoId, Boolean resetId) {

		HisModelController instance = HisModelController.getInstance();
		// resetId is unboxed here, so callers must pass a non-null value; when true, every object
		// gets a new id before the save.
		if (resetId){
			// One id is generated per array element, so ids[i] pairs with hisDys[i]; for an array
			// of three objects, three ids come from the entity's sequence.
			long[] ids = ORM.create().genLongIds(entityNumber, hisDys.length);
			for (int i = 0; i < hisDys.length; i++) {
				DynamicObject  dynamicObject = hisDys[i];
				dynamicObject.set("id",ids[i]);
			}
		}

		HisVersionParamBo hisVersionParamBo = getHisVersionParamBo(hisDys, entityNumber);
		hisVersionParamBo.setOperateType(EnumHisOperateType.SAVE_VERSION.getType());

		hisVersionParamBo.setMainBoId(mainBoId);
		// TX.required joins a caller's transaction or opens one, so markRollback below rolls back
		// the caller's whole unit of work too.
		try (TXHandle tx = TX.required()) {
			try {
				// The response is returned from inside try-with-resources, so the transaction
				// handle closes only after the controller call has finished.
				return instance.hisVersionChange(hisVersionParamBo);
			} catch (Throwable e) {
				tx.markRollback();
				LOGGER.error(e);
				String msg = ResManager.loadKDString("时序性历史保存失败。", "WTCCommonHisService_0", "wtc-wtbs-business");
				throw new KDBizException(e, new ErrorCode("", msg));
			}
		}
	}

	/**
	 * 保存时序性历史模型数据
	 *
	 * @param hisDys       封装好的历史模型数据动态对象
	 * @param entityNumber 实体标识
	 * @return
	 */
	public static HisResponse<VersionChangeRespData> saveTimeHisModelData(DynamicObject[] hisDys, String entityNumber,
																		  Long mainBoId, boolean resetId, boolean cancelNotSupported) {

		HisModelController instance = HisModelController.getInstance();
		// Same id reset as the other overload; this overload differs only by passing the
		// cancelNotSupported flag on.
		if (resetId){
			long[] ids = ORM.create().genLongIds(entityNumber, hisDys.length);
			for (int i = 0; i < hisDys.length; i++) {
				DynamicObject  dynamicObject = hisDys[i];
				dynamicObject.set("id",ids[i]);
			}
		}

		HisVersionParamBo hisVersionParamBo = getHisVersionParamBo(hisDys, entityNumber);
		hisVersionParamBo.setOperateType(EnumHisOperateType.SAVE_VERSION.getType());

		hisVersionParamBo.setMainBoId(mainBoId);
		// Passed straight to the controller; this class never reads it.
		hisVersionParamBo.setCancel_notSupported(cancelNotSupported);
		try (TXHandle tx = TX.required()) {
			try {
				return instance.hisVersionChange(hisVersionParamBo);
			} catch (Throwable e) {
				tx.markRollback();
				LOGGER.error(e);
				String msg = ResManager.loadKDString("时序性历史保存失败。", "WTCCommonHisService_0", "wtc-wtbs-business");
				throw new KDBizException(e, new ErrorCode("", msg));
			}
		}
	}

	/**
	 * 封装参数
	 *
	 * @param hisDys
	 * @param entityNumber
	 * @return
	 */
	private static HisVersionParamBo getHisVersionParamBo(DynamicObject[] hisDys, String entityNumber) {
		// Operate type and main business id are left unset here; each caller must set both before
		// calling the controller.
		HisVersionParamBo hisVersionParamBo = new HisVersionParamBo();
		hisVersionParamBo.setAtomicTrans(true);
		hisVersionParamBo.setEffImmediately(true);
		hisVersionParamBo.setEntityNumber(entityNumber);
		// A new event id is drawn on every call, so two separate saves never share an event.
		hisVersionParamBo.setEventId(ID.genLongId());
		hisVersionParamBo.setHisDyns(hisDys);
		return hisVersionParamBo;
	}

	/**
	 * 保存非时序性历史模型数据
	 *
	 * @param hisDys       封装好的历史模型数据动态对象
	 * @param entityNumber 实体标识
	 */
	public static HisResponse<VersionChangeRespData> saveNotTimeHisModelData(DynamicObject[] hisDys, String entityNumber) {

		HisModelController instance = HisModelController.getInstance();
		HisVersionParamBo hisVersionParamBo = getHisVersionParamBo(hisDys, entityNumber);
		hisVersionParamBo.setOperateType(EnumHisOperateType.NO_TIME_SAVE_VERSION.getType());

		// Non-time-ordered saves from an array get a freshly generated main business id on each
		// call.
		hisVersionParamBo.setMainBoId(ID.genLongId());

		try (TXHandle h = TX.required()) {
			try {
				return instance.noLineTimeHisVersionChange(hisVersionParamBo);
			} catch (Throwable e) {
				h.markRollback();
				LOGGER.error(e);
				String msg = ResManager.loadKDString("非时序性历史保存失败。", "WTCCommonHisService_1", "wtc-wtbs-business");
				throw new KDBizException(e, new ErrorCode("", msg));
			}
		}
	}

	/**
	 * 保存非时序性历史模型数据
	 *
	 * @param newCollection  保存的历史型数据 -  新增数据
	 * @param editCollection 保存的历史型数据 -  修改数据
	 * @param entityNumber   历史模型单据标识
	 */
	public static void saveNotTimeHisModelData(List<DynamicObject> newCollection, List<DynamicObject> editCollection,
											   String entityNumber) {
		// 0L makes the next overload generate a new main business id.
		saveNotTimeHisModelData(newCollection, editCollection, entityNumber, 0L);
	}

	/**
	 * 保存非时序性历史模型数据
	 *
	 * @param newCollection  保存的历史型数据 -  新增数据
	 * @param editCollection 保存的历史型数据 -  修改数据
	 * @param entityNumber   历史模型单据标识
	 * @param mainBoId       业务行Id
	 */
	public static void saveNotTimeHisModelData(List<DynamicObject> newCollection, List<DynamicObject> editCollection,
											   String entityNumber, Long mainBoId) {
		// New rows are placed before edited rows in the array handed to the controller; a null or
		// empty list is skipped.
		List<DynamicObject> hisDysList = Lists.newArrayListWithExpectedSize(16);
		if (newCollection != null && !newCollection.isEmpty()) {
			hisDysList.addAll(newCollection);
		}
		if (editCollection != null && !editCollection.isEmpty()) {
			hisDysList.addAll(editCollection);
		}
		// When both lists are null or empty, no controller call is made and no transaction is
		// opened.
		if (!hisDysList.isEmpty()) {
			HisModelController instance = HisModelController.getInstance();
			HisVersionParamBo hisVersionParamBo = getHisVersionParamBo(hisDysList.toArray(new DynamicObject[0]), entityNumber);
			// Null and 0 both mean "generate one": the three-argument overload passes 0L, so it
			// always ends up here.
			if (mainBoId == null || mainBoId.longValue() == 0) {
				hisVersionParamBo.setMainBoId(ID.genLongId());
			} else {
				hisVersionParamBo.setMainBoId(mainBoId);
			}
			hisVersionParamBo.setOperateType(EnumHisOperateType.NO_TIME_SAVE_VERSION.getType());
			try (TXHandle h = TX.required()) {
				try {
					// The controller's response is discarded, unlike the array overload, which
					// returns it.
					instance.noLineTimeHisVersionChange(hisVersionParamBo);
				} catch (Throwable e) {
					h.markRollback();
					LOGGER.error(e);
					String msg = ResManager.loadKDString("非时序性历史保存失败。", "WTCCommonHisService_1", "wtc-wtbs-business");
					throw new KDBizException(e, new ErrorCode("", msg));
				}
			}
		}
	}

	/**
	 * 批量保存历史数据
	 *
	 * @param listHisVersionParamBo 批量参数
	 */
	public static void batchSaveTimeHisModelData(List<HisVersionParamBo> listHisVersionParamBo, Long eventId) {
		HisModelController instance = HisModelController.getInstance();
		HisVersionParamListBo hisVersionParamListBo = new HisVersionParamListBo();
		// Unlike the single saves, the event id comes from the caller, and the individual
		// parameter objects are sent unchanged.
		hisVersionParamListBo.setEventId(eventId);
		hisVersionParamListBo.setListHisVersionParamBo(listHisVersionParamBo);
		try (TXHandle h = TX.required()) {
			try {
				instance.batchHisVersionChange(hisVersionParamListBo);
			} catch (Throwable e) {
				h.markRollback();
				LOGGER.error(e);
				String msg = ResManager.loadKDString("时序性历史批量保存失败。", "WTCCommonHisService_2", "wtc-wtbs-business");
				throw new KDBizException(e, new ErrorCode("", msg));
			}
		}
	}

	/**
	 * 删除历史模型数据
	 *
	 * @param entityNumber 要删除数据的实体标识
	 * @param boIdList     业务Id
	 */
	public static void deleteBo(String entityNumber, List<Long> boIdList) {
		HisBaseBo hisBaseBo = new HisBaseBo();
		hisBaseBo.setEntityNumber(entityNumber);
		// Every listed business id of this entity is deleted in one controller call.
		hisBaseBo.setBoIdList(boIdList);
		HisModelController instance = HisModelController.getInstance();
		try (TXHandle h = TX.required()) {
			try {
				instance.deleteBo(hisBaseBo);
			} catch (Throwable e) {
				h.markRollback();
				LOGGER.error(e);
				String msg = ResManager.loadKDString("历史模型删除失败。", "WTCCommonHisService_3", "wtc-wtbs-business");
				throw new KDBizException(e, new ErrorCode("", msg));
			}
		}
	}

	/**
	 * 修订历史版本
	 *
	 * @param hisDys
	 * @param entityNumber
	 * @return
	 */
	public static HrApiResponse<HisVersionReviseResultBo> reviseVersion(DynamicObject[] hisDys, String entityNumber) {
		HisModelController instance = HisModelController.getInstance();
		HisVersionReviseParamBo hisVersionReviseParamBo = new HisVersionReviseParamBo();
		hisVersionReviseParamBo.setEntityNumber(entityNumber);
		// The revision data goes to the controller as given; the id reset and event id used by the
		// save helpers are not applied.
		hisVersionReviseParamBo.setReviseDys(hisDys);
		try (TXHandle tx = TX.required()) {
			try {
				return instance.reviseVersion(hisVersionReviseParamBo);
			} catch (Throwable e) {
				tx.markRollback();
				LOGGER.error(e);
				String msg = ResManager.loadKDString("历史模型版本修订失败。", "WTCCommonHisService_4", "wtc-wtbs-business");
				throw new KDBizException(e, new ErrorCode("", msg));
			}
		}
	}

	/**
	 * 根据boId查询事件
	 * @param boIdSet
	 * @param eventTypeSet
	 * @return
	 */
	public static Map<Long, List<HisEvent>> getEventListByBoId(Set<Long> boIdSet, Set<String> eventTypeSet) {
		HRBaseServiceHelper eventHelper = new HRBaseServiceHelper("wtbs_eventtpl");
		HRBaseServiceHelper businessEventHelper = new HRBaseServiceHelper("wtbs_busieventreltpl");
		// Only relation rows with status "1" are read; the same filter is reused for both relation
		// queries below.
		QFilter businessEventQFilter = new QFilter("boid", "in", boIdSet).and("status", "=", "1");
		DataSet businessEventDataSet = businessEventHelper.queryDataSet("wtbs_busieventreltpl", BUSIEVENT_SELECT_PROPERTIES, businessEventQFilter.toArray());
		// The relation entity is queried a second time as objects to collect the event ids, which
		// then narrow the event query to events tied to these business ids.
		List<Long> eventIdList = Arrays.stream(businessEventHelper.query("event", businessEventQFilter.toArray())).map(dy -> dy.getLong("event")).collect(Collectors.toList());
		// Events must match both a requested event type and one of the collected ids; a relation
		// whose event has another type drops out at the join.
		QFilter eventFilter = new QFilter("eventtype", "in", eventTypeSet).and("id", "in", eventIdList);
		DataSet eventDataSet = eventHelper.queryDataSet("wtbs_eventtpl", EVENT_SELECT_PROPERTIES, eventFilter.toArray());
		JoinDataSet join = eventDataSet.join(businessEventDataSet);
		// Each event's id is matched to the relation's event column, linking one event to every
		// business object that references it.
		join.on("id", "event");
		// The first array picks columns from the event side, the second from the relation side.
		join.select(new String[]{"createtime"},
				new String[]{"boid", "event", "sourceentity"});
		DataSet finish = join.finish();
		Map<Long, List<HisEvent>> attFileBoIdEventMap = Maps.newHashMapWithExpectedSize(16);
		// Rows are grouped by boid in join order; for example rows (boid 7, event 1), (boid 7,
		// event 2) and (boid 9, event 3) give {7: [1, 2], 9: [3]}.
		while (finish.hasNext()) {
			Row row = finish.next();
			List<HisEvent> eventList = attFileBoIdEventMap.get(row.getLong("boid"));
			// Each HisEvent carries the event's creation time, the event id and the relation's
			// source entity.
			HisEvent hisEvent = new HisEvent(row.getDate("createtime"),row.getLong("event"),row.getString("sourceentity"));
			// A list is created only when a boid is first seen, so business ids with no matching
			// event are absent from the map rather than mapped to an empty list.
			if (eventList == null) {
				eventList = Lists.newArrayListWithExpectedSize(16);
				attFileBoIdEventMap.put(row.getLong("boid"), eventList);
			}
			eventList.add(hisEvent);
		}
		return attFileBoIdEventMap;
	}

	/**
	 * 根据带处理的实体回撤事件
	 */
	public static void revertEvent(Long eventId, Map<String, List<Long>> entityBoIdMap,String resisterEventGroupAppId) {
		HisModelController instance = HisModelController.getInstance();
		HisTransRevocationListBo hisTransRevocationListBo = new HisTransRevocationListBo();
		hisTransRevocationListBo.setEventId(eventId);
		// With a null or empty map, only the event id is sent; the revocation list and the app id
		// stay unset.
		if (WTCCollections.isNotEmpty(entityBoIdMap)) {
			List<HisTransRevocationBo> listHisTransRevocationBoList = Lists.newArrayListWithExpectedSize(entityBoIdMap.size());
			// One revocation entry per entity, carrying all of that entity's business ids.
			entityBoIdMap.forEach((entityNumber, boIdList) -> {
				HisTransRevocationBo hisTransRevocationBo = new HisTransRevocationBo();
				hisTransRevocationBo.setBoId(boIdList);
				hisTransRevocationBo.setEntityNumber(entityNumber);
				listHisTransRevocationBoList.add(hisTransRevocationBo);
			});
			hisTransRevocationListBo.setListHisTransRevocationBo(listHisTransRevocationBoList);
			hisTransRevocationListBo.setResisterEventGroupAppId(resisterEventGroupAppId);
		}

		// Runs outside any transaction opened here and without the catch-and-wrap used elsewhere,
		// so failures reach the caller as the controller throws them.
		instance.revocationEvent(hisTransRevocationListBo);
	}
}
