/*
 * Decides, for every matched duty date on the bill's entries, whether the bill falls within its
 * allowed advance and after limits, and stores the result on each duty info. matchProcess first
 * batches what the period and workday rules need into maps keyed by duty info: period checks per
 * attendance file and date, workday query parameters, and the workday counts returned for them. It
 * then walks every entry and builds advance and after results from the matched base set, reading
 * only those maps. The getResult overloads later read the stored results back, keyed by duty date.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.afterrulecal;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.attperiod.PerAttPeriodQueryServiceImpl;
import kd.wtc.wtbs.business.web.evaluation.EvaluationServiceHelper;
import kd.wtc.wtbs.common.enums.ApplyBillTypeEnum;
import kd.wtc.wtbs.common.enums.bill.BaseSetUnitTypeEnum;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBaseSetEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyAdvanceAndAfterDetail;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillAdvanceAfterInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.model.evaluation.RosterRepairAndAdvance;
import kd.wtc.wtbs.common.model.result.BillPeriodCheck;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * <p>基础节点：-匹配后进行规则判断-提前提后校验Service
 */
public class UnifyARCAdvanceAndAfterService extends AbstractUnifyARCService<Map<Date, UnifyBillAdvanceAfterInfo>> {

    private static final Log LOG = LogFactory.getLog(UnifyARCAdvanceAndAfterService.class);

    /**
     * 班别对应的期间校验结果
     */
    private Map<UnifyBillDutyInfoResult, BillPeriodCheck> dutyInfoAndPeriodMap = new HashMap<>(16);
    /**
     * 班别对应的工作日查询参数
     */
    private Map<UnifyBillDutyInfoResult, RosterRepairAndAdvance> dutyInfoAndRosterMap = new HashMap<>(16);
    /**
     * 工作日信息
     */
    private Map<RosterRepairAndAdvance, Integer> rosterAndOffset = new HashMap<>(16);

    public UnifyARCAdvanceAndAfterService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        long costStart = System.currentTimeMillis();
        // 预检查对应规则依赖的方法能得出结果
        this.getAllPeriodCheckInfo();
        // Must also precede the loop, since verifyWeekDay throws when a duty info using workday
        // units has no count in rosterAndOffset.
        this.getWeekDayInfo();
        UnifyBillEnum unifyBillEnum = this.getOperator().getUnifyBillEnum();
        // Resolved once here and passed to every entry, so all duty infos are read with the same
        // base-set field names.
        UnifyBaseSetEnum baseSetEnum = unifyBillEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum();
        //处理提前提后的校验
        for (UnifyBillResult billServiceResult : this.getBillInfoContext().getBillResult()) {
            for (UnifyBillEntryResult billServiceEntryResult : billServiceResult.getEntryResultList()) {
                setAdvanceAndAfterToDutyInfo(baseSetEnum, billServiceEntryResult);
            }
        }
        long costEnd = System.currentTimeMillis();
        LOG.info("UnifyARCAdvanceAndAfterService.matchProcess 单据统一性能耗时 costStart={},costEnd={},cost={}", costStart, costEnd, costEnd - costStart);
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        // Identifies this node to handleBeforeGetUnifyResult when getUnifyResult is called.
        return UnifyCallChainEnum.matchAdvanceAndAfter;
    }

    @Override
    protected Map<Date, UnifyBillAdvanceAfterInfo> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, Long needMatchTypeId) {
        // Without both range bounds no duty date can be matched, so an empty map is returned
        // without calling the helper.
        if (dutyDateQueryStartTime == null || dutyDateQueryEndTime == null) {
            return Collections.emptyMap();
        }
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, needMatchTypeId, this.getBillInfoContext().getBillResult());
        if (null != matchResult) {
            // Keys are duty dates in the helper's returned order; if two matched duty infos share
            // a date, the later one's value replaces the earlier.
            return matchResult.stream().collect(LinkedHashMap::new, (map, result) -> map.put(result.getDutyDate(), result.getAdvanceAfterCheckErrorInfo()), HashMap::putAll);
        }
        return Collections.emptyMap();
    }

    @Override
    protected Map<Date, UnifyBillAdvanceAfterInfo> getResult(Object entryId) {
        // Same collection as the range overload, but the helper selects duty infos by bill entry
        // id; a null match list gives an empty map.
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, this.getBillInfoContext().getBillResult());
        if (null != matchResult) {
            return matchResult.stream().collect(LinkedHashMap::new, (map, result) -> map.put(result.getDutyDate(), result.getAdvanceAfterCheckErrorInfo()), HashMap::putAll);
        }
        return Collections.emptyMap();
    }

    /**
     * 预检查对应规则依赖的方法能得出结果
     */
    private void getAllPeriodCheckInfo() {
        //考勤档案对应的待校验的期间因素
        Map<Long, List<UnifyBillDutyInfoResult>> invokeRegionMethodInfo = getInvokeRegionMethodInfo(BaseSetUnitTypeEnum.PERIOD);
        // Only duty infos whose advance or after unit is the period unit appear here; any other
        // duty info gets no entry, and verifyPeriod treats that missing check as a pass.
        PerAttPeriodQueryServiceImpl instance = PerAttPeriodQueryServiceImpl.getInstance();
        for (Map.Entry<Long, List<UnifyBillDutyInfoResult>> entry : invokeRegionMethodInfo.entrySet()) {
            long attFileBoId = entry.getKey();
            List<UnifyBillDutyInfoResult> dutyInfoResults = entry.getValue();
            for (UnifyBillDutyInfoResult billDutyInfoResult : dutyInfoResults) {
                // One check per duty info, using its own duty date and attendance file; a duty
                // info listed twice is checked twice and the later result kept.
                dutyInfoAndPeriodMap.put(billDutyInfoResult, instance.billPerAttPeriodCheck(billDutyInfoResult.getDutyDate(), attFileBoId, false));
            }
        }
        // The guard keeps the JSON serialization of every check from running when info logging is
        // off.
        if (LOG.isInfoEnabled()) {
            LOG.info("UnifyARCAdvanceAndAfterService.getAllPeriodCheckInfo dutyInfoAndPeriodMap = {}", JSON.toJSONString(dutyInfoAndPeriodMap.values()));
        }
    }

    /**
     * 预检查对应规则依赖的方法能得出结果
     */
    private void getWeekDayInfo() {
        //考勤档案对应的待校验的工作日因素
        Map<Long, List<UnifyBillDutyInfoResult>> invokeRegionMethodInfo = getInvokeRegionMethodInfo(BaseSetUnitTypeEnum.WEEKDAY);
        // 拼装工作日查询参数
        Set<RosterRepairAndAdvance> query = new HashSet<>(16);
        // Every parameter shares today's day start as baseline, and the compare date is the duty
        // date's day start, so parameters that compare equal collapse to one in the set and a
        // single batch call covers them.
        Date now = WTCDateUtils.getDayStartTime(new Date());
        for (Map.Entry<Long, List<UnifyBillDutyInfoResult>> entry : invokeRegionMethodInfo.entrySet()) {
            List<UnifyBillDutyInfoResult> dutyInfoResults = entry.getValue();
            for (UnifyBillDutyInfoResult billDutyInfoResult : dutyInfoResults) {
                RosterRepairAndAdvance repairParam = new RosterRepairAndAdvance();
                repairParam.setAttFileBoId(entry.getKey());
                repairParam.setBaselineDate(now);
                repairParam.setCompareDate(WTCDateUtils.getDayStartTime(billDutyInfoResult.getDutyDate()));
                query.add(repairParam);
                // Each duty info keeps its own parameter object, which later serves as its key
                // into rosterAndOffset.
                dutyInfoAndRosterMap.put(billDutyInfoResult, repairParam);
            }
        }
        // Replaces the map wholesale with one batch call. A parameter stored in
        // dutyInfoAndRosterMap without an entry here makes verifyWeekDay stop the operation.
        rosterAndOffset = EvaluationServiceHelper.getWorkDaysBetween2Date(query);

        if (LOG.isInfoEnabled()) {
            LOG.info("UnifyARCAdvanceAndAfterService.getWeekDayInfo rosterAndOffset = {}", JSON.toJSONString(rosterAndOffset));
        }
    }

    /**
     * 需要调用方法的班别
     */
    private Map<Long, List<UnifyBillDutyInfoResult>> getInvokeRegionMethodInfo(BaseSetUnitTypeEnum unitTypeEnum) {
        //考勤档案对应的待校验的班别
        Map<Long, List<UnifyBillDutyInfoResult>> attFileBoIdAndDutyInfo = new HashMap<>(16);
        // A file with no matching duty info still gets an empty list from computeIfAbsent, and two
        // bill results for the same file append into one shared list.
        for (UnifyBillResult billServiceResult : this.getBillInfoContext().getBillResult()) {
            //不同考勤档案的班别不同
            long attFileBoId = billServiceResult.getAttFileBoId();
            List<UnifyBillDutyInfoResult> unifyBillDutyInfoResults = attFileBoIdAndDutyInfo.computeIfAbsent(attFileBoId, key -> new ArrayList<>(10));
            for (UnifyBillEntryResult billServiceEntryResult : billServiceResult.getEntryResultList()) {
                List<UnifyBillDutyInfoResult> data = getUnitTypeDutyInfos(billServiceEntryResult, unitTypeEnum);
                unifyBillDutyInfoResults.addAll(data);
            }
        }
        return attFileBoIdAndDutyInfo;
    }

    /**
     * 单据明细中提前或提后单位为指定单位的班别
     */
    private List<UnifyBillDutyInfoResult> getUnitTypeDutyInfos(UnifyBillEntryResult billServiceEntryResult, BaseSetUnitTypeEnum unitTypeEnum) {
        UnifyBaseSetEnum baseSetEnum = this.getOperator().getUnifyBillEnum().getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum();
        List<UnifyBillDutyInfoResult> data = new ArrayList<>(10);
        for (UnifyBillDutyInfoResult dutyInfo : billServiceEntryResult.getDutyInfos()) {
            DynamicObject baseSet = dutyInfo.getMatchBaseSet();
            if (baseSet == null) {
                continue;
            }
            // Kept when either the advance unit or the after unit matches, so both
            // matchAdvanceInfo and matchAfterInfo find precomputed data whichever side uses this
            // unit.
            if (unitTypeEnum.getCode().equals(baseSet.get(baseSetEnum.getFieldAdvanceUnitInBaseSet())) || unitTypeEnum.getCode().equals(baseSet.get(baseSetEnum.getFieldAfterUnitInBaseSet()))) {
                data.add(dutyInfo);
            }
        }
        return data;
    }

    /**
     * 设置提前提后校验结果到班别
     */
    private void setAdvanceAndAfterToDutyInfo(UnifyBaseSetEnum baseSetEnum, UnifyBillEntryResult billServiceEntryResult) {
        for (UnifyBillDutyInfoResult dutyInfo : billServiceEntryResult.getDutyInfos()) {
            DynamicObject baseSetDy = dutyInfo.getMatchBaseSet();
            // Duty infos without a matched base set are skipped and get no advance/after info at
            // all.
            if (baseSetDy == null) {
                continue;
            }
            //提前校验
            boolean advanceNeed = baseSetDy.getBoolean(baseSetEnum.getFieldAdvanceNeedInBaseSet());
            String advanceUnit = baseSetDy.getString(baseSetEnum.getFieldAdvanceUnitInBaseSet());
            Object advanceNumberObj = baseSetDy.get(baseSetEnum.getFieldAdvanceNumberInBaseSet());
            Integer advanceNumber;
            // A missing number counts as 0; with a day unit a required advance then passes for a
            // duty date of today or later.
            if (advanceNumberObj == null) {
                advanceNumber = 0;
            } else {
                advanceNumber = (Integer) advanceNumberObj;
            }
            // One info object receives both the advance and the after part before it is stored on
            // the duty info.
            UnifyBillAdvanceAfterInfo advanceAfterInfo = new UnifyBillAdvanceAfterInfo();
            matchAdvanceInfo(advanceAfterInfo, dutyInfo, advanceNeed, advanceUnit, advanceNumber);

            //提后校验
            boolean afterNeed = baseSetDy.getBoolean(baseSetEnum.getFieldAfterNeedInBaseSet());
            String afterUnit = baseSetDy.getString(baseSetEnum.getFieldAfterUnitInBaseSet());
            Object afterNumberObj = baseSetDy.get(baseSetEnum.getFieldAfterNumberInBaseSet());
            Integer afterNumber;
            // A missing number counts as 0; with a day unit a required after check then passes
            // only for today or a future duty date.
            if (afterNumberObj == null) {
                afterNumber = 0;
            } else {
                afterNumber = (Integer) afterNumberObj;
            }
            matchAfterInfo(advanceAfterInfo, dutyInfo, afterNeed, afterUnit, afterNumber);
            dutyInfo.setAdvanceAfterCheckInfo(advanceAfterInfo);
        }
    }

    /**
     * 匹配提前申请单+单据单位信息是否符合提前校验结果
     */
    private void matchAdvanceInfo(UnifyBillAdvanceAfterInfo billAdvanceAfterInfo, UnifyBillDutyInfoResult billDutyDateInfo, boolean need, String unit, Integer advanceNumber) {
        UnifyAdvanceAndAfterDetail unifyAdvanceAndAfterDetail = new UnifyAdvanceAndAfterDetail();
        // When not required the advance passes, with an empty detail that carries no unit or
        // number.
        if (!need) {
            billAdvanceAfterInfo.setPassAdvance(true);
            billAdvanceAfterInfo.setAdvanceInfo(unifyAdvanceAndAfterDetail);
            return;
        }
        //true,允许提前
        boolean verifyResult = true;
        if (HRStringUtils.equals(BaseSetUnitTypeEnum.DAY.getCode(), unit)) {
            // 查询天数差异
            Date today = WTCDateUtils.getDayStartTime(new Date());
            Date dutyDate = WTCDateUtils.getDayStartTime(billDutyDateInfo.getDutyDate());
            // Whole days from today to the duty date: today the 1st and duty the 4th gives 3,
            // which passes for an advance number up to 3; a past duty date gives a negative count
            // and fails any number of 0 or more.
            int days = (int) ((dutyDate.getTime() - today.getTime()) / 86400000L);
            verifyResult = days >= advanceNumber;
        } else if (HRStringUtils.equals(BaseSetUnitTypeEnum.PERIOD.getCode(), unit)) {
            // 查询期间差异
            Tuple<BillPeriodCheck, Boolean> periodCheckResult = verifyPeriod(dutyInfoAndPeriodMap.get(billDutyDateInfo), advanceNumber, true);
            unifyAdvanceAndAfterDetail.setMatchBillPeriodCheck(periodCheckResult.item1);
            verifyResult = periodCheckResult.item2;
        } else if (HRStringUtils.equals(BaseSetUnitTypeEnum.WEEKDAY.getCode(), unit)) {
            // 获取工作日
            verifyResult = verifyWeekDay(dutyInfoAndRosterMap.get(billDutyDateInfo), advanceNumber, true);
        }
        // Unit and number are recorded whether or not the check passed.
        billAdvanceAfterInfo.setPassAdvance(verifyResult);
        unifyAdvanceAndAfterDetail.setAdvanceAfterUnit(unit);
        unifyAdvanceAndAfterDetail.setAdvanceAfterNum(advanceNumber);
        billAdvanceAfterInfo.setAdvanceInfo(unifyAdvanceAndAfterDetail);
    }

    /**
     * 匹配提后申请单+单据单位信息是否符合提后校验结果
     */
    private void matchAfterInfo(UnifyBillAdvanceAfterInfo billAdvanceAfterInfo, UnifyBillDutyInfoResult billDutyDateInfo, boolean need, String unit, Integer afterNumber) {
        UnifyAdvanceAndAfterDetail unifyAdvanceAndAfterDetail = new UnifyAdvanceAndAfterDetail();
        if (!need) {
            billAdvanceAfterInfo.setPassAfter(true);
            billAdvanceAfterInfo.setAfterInfo(unifyAdvanceAndAfterDetail);
            return;
        }
        //true,允许提后
        boolean verifyResult = true;
        // Both sides are day starts, so the same-day test and the day count ignore time of day.
        Date today = WTCDateUtils.getDayStartTime(new Date());
        Date dutyDate = WTCDateUtils.getDayStartTime(billDutyDateInfo.getDutyDate());
        // A duty date equal to today skips the day and workday branches and so passes; the period
        // branch runs whatever the date.
        if (HRStringUtils.equals(unit, BaseSetUnitTypeEnum.DAY.getCode()) && today.compareTo(dutyDate) != 0) {
            //天、非当日的申请
            int days = (int) ((today.getTime() - dutyDate.getTime()) / 86400000L);
            // Here days counts days elapsed since the duty date: duty the 1st and today the 4th
            // gives 3, which fails an after number of 2; a future duty date gives a negative count
            // and passes.
            verifyResult = days <= afterNumber;
        } else if (HRStringUtils.equals(unit, BaseSetUnitTypeEnum.PERIOD.getCode())) {
            // 查询期间差异
            Tuple<BillPeriodCheck, Boolean> periodCheckResult = verifyPeriod(dutyInfoAndPeriodMap.get(billDutyDateInfo), afterNumber, false);
            unifyAdvanceAndAfterDetail.setMatchBillPeriodCheck(periodCheckResult.item1);
            verifyResult = periodCheckResult.item2;
        } else if (HRStringUtils.equals(BaseSetUnitTypeEnum.WEEKDAY.getCode(), unit) && today.compareTo(dutyDate) != 0) {
            //工作日、非当日的申请
            verifyResult = verifyWeekDay(dutyInfoAndRosterMap.get(billDutyDateInfo), afterNumber, false);
        }
        billAdvanceAfterInfo.setPassAfter(verifyResult);
        unifyAdvanceAndAfterDetail.setAdvanceAfterUnit(unit);
        unifyAdvanceAndAfterDetail.setAdvanceAfterNum(afterNumber);
        billAdvanceAfterInfo.setAfterInfo(unifyAdvanceAndAfterDetail);
    }

    /**
     * 校验期间是否符合
     */
    private Tuple<BillPeriodCheck, Boolean> verifyPeriod(BillPeriodCheck periodCheck, Integer offsetNumber, boolean ifAdvance) {
        //true,允许提前
        boolean verifyResult = true;
        // No precomputed check counts as a pass; a failed check fails whatever the offset.
        if (periodCheck != null) {
            if (!periodCheck.getPass()) {
                verifyResult = false;
            } else {
                // Supplement bills count the size as negative. Advance: size 2 passes offset 2 and
                // fails offset 3. After: a supplement of size 2 gives -2, so offset 2 passes (-2
                // <= -2) and offset 1 fails (-1 > -2).
                int periodSize = periodCheck.getApplyBillTypeEnum() == ApplyBillTypeEnum.SUPPLEMENT ? -periodCheck.getSize() : periodCheck.getSize();
                if (ifAdvance) {
                    verifyResult = offsetNumber <= periodSize;
                } else {
                    verifyResult = -offsetNumber <= periodSize;
                }
            }
        }
        // The check is returned with the verdict so the caller can attach it to the detail.
        return new Tuple<>(periodCheck, verifyResult);
    }

    /**
     * Looks up the batched workday count for this parameter: advance passes when offset <= count,
     * after when -offset <= count, so an after offset of 3 passes a count of -2 and fails -4. A
     * null parameter or a null map is handled like a missing count and ends in the exception
     * below.
     */
    private boolean verifyWeekDay(RosterRepairAndAdvance rosterRepairAndAdvance, Integer offsetNumber, boolean ifAdvance) {
        if (LOG.isInfoEnabled()) {
            LOG.info("UnifyARCAdvanceAndAfterService.verifyWeekDay rosterRepairAndAdvance = {},offsetNumber={},ifAdvance={}", JSON.toJSONString(rosterRepairAndAdvance), offsetNumber, ifAdvance);
        }
        Integer workDays = rosterRepairAndAdvance == null || rosterAndOffset == null ? null : rosterAndOffset.get(rosterRepairAndAdvance);
        if (workDays != null) {
            if (ifAdvance) {
                return offsetNumber <= workDays;
            } else {
                return -offsetNumber <= workDays;
            }
        }
        LOG.error("UnifyARCAdvanceAndAfterService.verifyWeekDay 无法找到对应工作日返回");
        throw new KDBizException(ResManager.loadKDString("无法找到对应工作日返回", "UnifyARCAdvanceAndAfterService_1", "wtc-wtbs-business", new Object[0]));
    }

}
