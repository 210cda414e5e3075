/*
 * Finds, for each attendance file in the context, the plans on its schedule records that overlap
 * the bill's date range, grouped by file version. matchProcess loads the records for all files in
 * one query and pairs each file's versions with them through BillAttFileService. It then writes a
 * deduplicated plan list and a version-to-plans map onto each bill result. It also caches the full
 * record list per version id in scheduleInAttFileVersionGroup, which getPlanOnDay reads, so
 * getPlanOnDay finds nothing until matchProcess has run. The start and end field names depend on
 * whether the schedule enum is time-historical.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.attfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.billservice.attfile.BillAttFileService;
import kd.wtc.wtbs.common.enums.AttFileScheduleEnum;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillCommonInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.model.billservice.BillAttFileVersionPlanInfo;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * <p>Description:考勤档案方案匹配：档案在单据日期范围内的排班记录上的方案，并按档案版本分组
 */
public class UnifyAttFilePlanService extends AbstractUnifyAttFileService<List<DynamicObject>> {

    private static final Log LOG = LogFactory.getLog(UnifyAttFilePlanService.class);

    /**
     * 档案版本id -> 该版本下的排班记录（按天取方案）
     */
    private final Map<Long, List<DynamicObject>> scheduleInAttFileVersionGroup = new HashMap<>(16);

    public UnifyAttFilePlanService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        AttFileScheduleEnum scheduleEnum = getOperator().getUnifyBillEnum().getAttFileScheduleEnum();
        UnifyBillCommonInfo commonInfo = getBillInfoContext().getUnifyBillCommonInfo();
        Date startDate = commonInfo.getMinDate();
        Date endDate = commonInfo.getMaxDate();
        // 没有明细时日期范围为空，取当天的方案
        if (startDate == null || endDate == null || startDate.after(endDate)) {
            // Example: a bill with no dates makes today 00:00 both the start and the end, so the
            // filter keeps only records that cover today.
            startDate = WTCDateUtils.getDayStartTime(new Date());
            endDate = startDate;
        }
        List<Long> attFileBoIds = new ArrayList<>(UnifyBillCommonHelper.getContextAppFileBoIds(getBillInfoContext().getBillResult()));
        // 档案的排班记录（档案、方案、有效期间）
        String startField = scheduleEnum.isTimeHis() ? "bsed" : "startdate";
        String endField = scheduleEnum.isTimeHis() ? "bsled" : "enddate";
        // Overlap test: a record is kept when its start is on or before the range end and its end
        // is on or after the range start; for a range from the 3rd to the 5th, a record from the
        // 1st to the 3rd is kept and one from the 6th to the 9th is not.
        QFilter filter = new QFilter("attfile", "in", attFileBoIds)
                .and(new QFilter(startField, "<=", endDate)).and(new QFilter(endField, ">=", startDate));
        // All files' records come from this single load, and the same list is handed to the
        // relation lookup for every bill result.
        List<DynamicObject> schedules = Arrays.asList(new HRBaseServiceHelper(scheduleEnum.getPageId()).loadDynamicObjectArray(new QFilter[]{filter}));
        BillAttFileService billAttFileService = new BillAttFileService();
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            // Null versions are treated as none, so that bill result gets an empty plan list and
            // an empty group.
            List<DynamicObject> versions = billResult.getAllAttFileVersion() == null ? new ArrayList<>(0) : billResult.getAllAttFileVersion();
            Map<Long, List<DynamicObject>> versionGroup = new HashMap<>(16);
            // Keyed by plan primary key, so a plan shared by several versions appears once, in
            // first-seen order.
            Map<Object, DynamicObject> plans = new LinkedHashMap<>(4);
            for (BillAttFileVersionPlanInfo relation : billAttFileService.getRelationByAttFileVersionAndPlan(versions, schedules, scheduleEnum)) {
                List<DynamicObject> versionPlans = new ArrayList<>(relation.getPlanDyInAttFileVid().size());
                for (DynamicObject schedule : relation.getPlanDyInAttFileVid()) {
                    DynamicObject plan = schedule.getDynamicObject("plan");
                    // Records without a plan are left out of the plan lists but stay in the cached
                    // record list stored below.
                    if (plan != null) {
                        versionPlans.add(plan);
                        plans.putIfAbsent(plan.getPkValue(), plan);
                    }
                }
                versionGroup.put(relation.getAttFileVid(), versionPlans);
                // The instance cache is keyed by version id only, so a version met again in a
                // later bill result overwrites its earlier entry.
                scheduleInAttFileVersionGroup.put(relation.getAttFileVid(), relation.getPlanDyInAttFileVid());
            }
            billResult.setAllPlanInAttFile(new ArrayList<>(plans.values()));
            billResult.setPlanInAttFileVersionGroup(versionGroup);
            LOG.info("UnifyAttFilePlanService.matchProcess attFileBoId={}, plans.size={}, versions={}",
                    billResult.getAttFileBoId(), plans.size(), versionGroup.keySet());
        }
    }

    /**
     * 档案版本下当天所在排班记录上的方案（多时态排班按bsed~bsled，否则按startdate~enddate）；没有则为null
     */
    public DynamicObject getPlanOnDay(long attFileVid, Date dutyDate) {
        AttFileScheduleEnum scheduleEnum = getOperator().getUnifyBillEnum().getAttFileScheduleEnum();
        String startField = scheduleEnum.isTimeHis() ? "bsed" : "startdate";
        String endField = scheduleEnum.isTimeHis() ? "bsled" : "enddate";
        Date dayStart = WTCDateUtils.getDayStartTime(dutyDate);
        // An unknown version id falls back to an empty list, so the method logs and returns null;
        // otherwise the first cached record whose range covers the day decides, and its plan may
        // itself be null.
        for (DynamicObject schedule : scheduleInAttFileVersionGroup.getOrDefault(attFileVid, Collections.emptyList())) {
            if (UnifyBillCommonHelper.coversDay(schedule, dayStart, startField, endField)) {
                return schedule.getDynamicObject("plan");
            }
        }
        LOG.info("UnifyAttFilePlanService.getPlanOnDay no plan on {}", dayStart);
        return null;
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchAllPlan;
    }

    @Override
    protected List<DynamicObject> getResult(long attFileBoId) {
        UnifyBillResult billResult = findBillResult(attFileBoId);
        // A file id with no bill result gives an empty list.
        return billResult == null ? Collections.emptyList() : billResult.getAllPlanInAttFile();
    }
}
