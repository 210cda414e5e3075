/*
 * Gathers the supporting data that a batch of attendance bills in a shared UnifyBillInfoContext
 * depends on, and answers per-file queries from that data. The constructor fills an EnumMap that
 * maps call-chain steps to this object's match methods, and invokeEvent runs the requested steps
 * in the order given. init builds the per-bill and per-entry result skeleton and widens the
 * context's shared date window. Each match method hands this operator to a freshly built service
 * and calls startMatch, while each get method builds the same kind of service and asks it for one
 * file's result. Subclasses supply the bill kind through getUnifyBillEnum and may extend register.
 */
package kd.wtc.wtbs.business.web.applybill.operatecore;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.matchcore.afterrulecal.UnifyARCAdvanceAndAfterService;
import kd.wtc.wtbs.business.web.applybill.matchcore.afterrulecal.UnifyARCBaseSetService;
import kd.wtc.wtbs.business.web.applybill.matchcore.afterrulecal.UnifyARCChangeSetService;
import kd.wtc.wtbs.business.web.applybill.matchcore.afterrulecal.UnifyARCRuleCalService;
import kd.wtc.wtbs.business.web.applybill.matchcore.attfile.UnifyAttFileAllVersionService;
import kd.wtc.wtbs.business.web.applybill.matchcore.attfile.UnifyAttFileAuthService;
import kd.wtc.wtbs.business.web.applybill.matchcore.attfile.UnifyAttFilePlanService;
import kd.wtc.wtbs.business.web.applybill.matchcore.attfile.UnifyAttFileRuleService;
import kd.wtc.wtbs.business.web.applybill.matchcore.attfile.UnifyAttFileTypeService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryAttFileVersionService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryDutyAuthService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryDutyDateService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryDutyPlanService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryDutyShiftService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryEachDateShiftService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryFrozenService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryRuleService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryShiftRangeService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryShiftService;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntrySuspendService;
import kd.wtc.wtbs.business.web.applybill.matchcore.other.UnifyAttachmentFileService;
import kd.wtc.wtbs.common.enums.bill.ApplyBillDutyDateErrorEnum;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillAdvanceAfterInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyServiceEntryInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillAttachmentInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillInfoContext;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 公共依赖查询处理主逻辑
 */
public abstract class WtcAbstractUnityBillOperator {

    /**
     * Shared by every instance and subclass, since it is static and tied to this base class.
     */
    private static final Log logger = LogFactory.getLog(WtcAbstractUnityBillOperator.class);

    /**
     * The context that init and every service built below read and write. It is set once in the
     * constructor and never replaced here, so all steps of one operator work on the same state.
     */
    private UnifyBillInfoContext infoContext;

    /**
     * Keyed by call-chain step; each value runs one match method on this instance. The field
     * initializer runs before the constructor body, so the map already exists when the constructor
     * calls register.
     */
    private Map<UnifyCallChainEnum, Runnable> callEnumAndMatchMap = new EnumMap<UnifyCallChainEnum, Runnable>(UnifyCallChainEnum.class);

    /**
     * 获取具体要处理的枚举
     *
     * @return UnifyBillEnum
     */
    public abstract UnifyBillEnum getUnifyBillEnum();

    /**
     * Stores the context first and only then registers, so the method references belong to an
     * operator whose context is already set. register is overridable and is called from here, so a
     * subclass override runs before that subclass's own field initializers and constructor body
     * and must not rely on subclass fields.
     */
    protected WtcAbstractUnityBillOperator(UnifyBillInfoContext infoContext) {
        this.infoContext = infoContext;
        runRegister();
    }

    /**
     * The only path by which the constructor reaches register; it adds no other work.
     */
    private void runRegister() {
        register();
    }

    /**
     * 注册自己这里的实现，key-调用枚举，value-具体处理接口
     */
    protected void register() {
        // Each put binds a method reference to this instance, so running the Runnable calls a
        // subclass override if one exists. A later put with the same key replaces the earlier one,
        // so a subclass that calls super.register() and then puts its own key takes over that
        // step.
        callEnumAndMatchMap.put(UnifyCallChainEnum.init, this::init);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchAttFileAuth, this::matchAttFileAuth);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchAttFileAllVersion, this::matchAttFileAllVersion);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchAllPlan, this::matchAllPlan);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchAllRule, this::matchAllRule);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchAllType, this::matchAllType);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchDutyShiftsRange, this::matchDutyShiftsRange);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchEachDateWithNoShift, this::matchEachDateWithNoShift);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchDutyDate, this::matchDutyDate);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchAttFileVersion, this::matchAttFileVersion);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchShift, this::matchShift);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchPlanInfo, this::matchPlanInfo);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchRuleInfo, this::matchRuleInfo);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchRuleCalInfo, this::matchRuleCalInfo);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchBaseSetInfo, this::matchBaseSetInfo);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchChangeSetInfo, this::matchChangeSetInfo);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchFrozenInfo, this::matchFrozenInfo);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchSuspendInfo, this::matchSuspendInfo);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchAdvanceAndAfter, this::matchAdvanceAndAfter);
        callEnumAndMatchMap.put(UnifyCallChainEnum.matchDutyAuth, this::matchDutyAuth);
    }

    /**
     * Returns the live map, not a copy. Entries a caller adds or replaces here are what
     * invokeEvent runs afterwards.
     */
    public Map<UnifyCallChainEnum, Runnable> getCallEnumAndMatchMap() {
        return callEnumAndMatchMap;
    }

    /**
     * 要加载的方法-不考虑循环依赖
     *
     * @param unifyCallChainEnums 需要处理的
     */
    public void invokeEvent(List<UnifyCallChainEnum> unifyCallChainEnums) {
        // Steps run strictly in list order, one after another on the calling thread, with no
        // dependency resolution. A step that needs another step's data must come after it in the
        // list. A step listed twice runs twice: init skips itself on a repeat, but the match
        // methods here add no such guard.
        for (UnifyCallChainEnum unifyCallChainEnum : unifyCallChainEnums) {
            Runnable runnable = callEnumAndMatchMap.get(unifyCallChainEnum);
            // A step with no registered Runnable is skipped silently rather than failing, so a
            // subclass that removes a key turns that step into a no-op.
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * 基本初始化数据
     */
    public void init() {
        //说明已经初始化过了
        if (getInfoContext().getInvokeStatusInfo().containsKey(UnifyCallChainEnum.init)) {
            // The init key in the context's invoke-status map marks the skeleton as built.
            // Returning here keeps the result list and the widened date window from being rebuilt,
            // so getAppFileBoIds and invokeEvent can both call init.
            return;
        }
        // The marker, whose value is this operator, is stored before any work. The step therefore
        // counts as done even if building throws below.
        getInfoContext().getInvokeStatusInfo().put(UnifyCallChainEnum.init, this);
        // The init infos are serialized to JSON only when info logging is on, so the string is
        // built only when it will be written.
        if (logger.isInfoEnabled()) {
            logger.info("WtcAbstractApplyBillService.init.初始化信息:{}", JSON.toJSONString(infoContext.getInitInfos()));
        }
        // Capacity 10 is only a sizing hint; the list grows to one result per bill init info.
        List<UnifyBillResult> resultInfos = Lists.newArrayListWithExpectedSize(10);
        // Reused across entries. Each iteration overwrites both before use, so a null from one
        // entry never carries into the next.
        Date entryStartDate;
        Date entryEndDate;
        // One UnifyBillResult per bill init info, each holding one UnifyBillEntryResult per entry,
        // both in input order.
        for (UnifyBillApplyInitInfo billApplyServiceInitInfo : infoContext.getInitInfos()) {
            List<UnifyBillEntryResult> entryResults = Lists.newArrayListWithExpectedSize(billApplyServiceInitInfo.getEntryInitInfoList().size());
            for (UnifyBillApplyServiceEntryInitInfo entryInitInfo : billApplyServiceInitInfo.getEntryInitInfoList()) {
                // The start is cut to midnight and moved one day earlier. Example: a start at
                // 14:30 on day D becomes 00:00 on D, then 00:00 on D-1. A null start skips both
                // steps and leaves the shared minimum untouched.
                entryStartDate = entryInitInfo.getDutyDateQueryStartTime();
                if (entryStartDate != null) {
                    //将开始时间设置为0点
                    entryStartDate = WTCDateUtils.getDayStartTime(entryStartDate);
                    //要比初始化的查询时间提前1天
                    entryStartDate = HRDateTimeUtils.addDay(entryStartDate, -1L);
                }
                // The end is likewise cut to midnight and moved one day later. Example: 09:00 on
                // day E becomes 00:00 on E, then 00:00 on E+1. A null end leaves the shared
                // maximum untouched.
                entryEndDate = entryInitInfo.getDutyDateQueryEndTime();
                if (entryEndDate != null) {
                    //将结束时间设置为0点
                    entryEndDate = WTCDateUtils.getDayStartTime(entryEndDate);
                    //要比初始化的查询时间提后1天
                    entryEndDate = HRDateTimeUtils.addDay(entryEndDate, 1L);
                }
                // The shared min and max only ever widen across all entries of all bills, giving
                // one window that covers every entry's padded range. Both must already be
                // non-null, because Date.before and Date.after are called with them. Example:
                // padded starts of D-1 and D-4 leave the minimum at D-4 if it began later than
                // that.
                if (entryStartDate != null && entryStartDate.before(infoContext.getUnifyBillCommonInfo().getMinDate())) {
                    infoContext.getUnifyBillCommonInfo().setMinDate(entryStartDate);
                }
                if (entryEndDate != null && entryEndDate.after(infoContext.getUnifyBillCommonInfo().getMaxDate())) {
                    infoContext.getUnifyBillCommonInfo().setMaxDate(entryEndDate);
                }
                // The entry result keeps the raw query times from the init info, not the padded
                // midnight dates; only the shared window gets the padding. It also carries the
                // entry id and the type id still to be matched.
                UnifyBillEntryResult billServiceEntryResult = new UnifyBillEntryResult(entryInitInfo.getEntryId(),
                        entryInitInfo.getDutyDateQueryStartTime(), entryInitInfo.getDutyDateQueryEndTime(), entryInitInfo.getNeedMatchTypeId());
                // Expand info passes through unchanged: from entry init info to entry result here,
                // and from bill init info to bill result below.
                billServiceEntryResult.setExpandInfo(entryInitInfo.getExpandInfo());
                entryResults.add(billServiceEntryResult);
            }
            // Keyed by the bill id and its attendance file boId, with the entry list attached as
            // built.
            UnifyBillResult billServiceResult = new UnifyBillResult(billApplyServiceInitInfo.getId(),
                    billApplyServiceInitInfo.getAttFileBoId(), entryResults);
            billServiceResult.setExpandInfo(billApplyServiceInitInfo.getExpandInfo());
            resultInfos.add(billServiceResult);
        }
        // Replaces the context's result list in one step. Later steps and getAppFileBoIds read it
        // from there.
        infoContext.setBillResult(resultInfos);
    }

    /**
     * Returns the same context instance that every service reaches through this operator.
     */
    public UnifyBillInfoContext getInfoContext() {
        return infoContext;
    }

    /**
     * 初始化考勤档案权限
     */
    protected void matchAttFileAuth() {
        // A new service is built on each call and given this operator so it can reach the shared
        // context. No service object is kept between calls.
        UnifyAttFileAuthService attFileAuthService = new UnifyAttFileAuthService(this);
        attFileAuthService.startMatch();
    }

    /**
     * Public entry for the same step that invokeEvent runs under the matchAttFileAuth key.
     */
    public void initAttFileAuth() {
        matchAttFileAuth();
    }

    /**
     * 判断人员是否有权限
     *
     * @param attFileBoId 考勤档案ID
     * @return true-有权限
     */
    public Boolean haveAttFileAuth(long attFileBoId) {
        // Answers for one file by building a fresh auth service and asking it for that file's
        // result with this operator. This method itself does not call startMatch.
        logger.info("WtcAbstractApplyBillService.haveAttFileAuth.attFileBoId:{}", attFileBoId);
        UnifyAttFileAuthService attFileAuthService = new UnifyAttFileAuthService(this);
        return attFileAuthService.getUnifyResult(attFileBoId, this);
    }

    /**
     * Public entry for the matchAttFileAllVersion step.
     */
    public void initAllAttFileVersion() {
        matchAttFileAllVersion();
    }

    /**
     * 获取所有的考勤档案版本
     */
    protected void matchAttFileAllVersion() {
        logger.info("WtcAbstractApplyBillService.matchAttFileVersion");
        // Same pattern as the other bulk steps: a fresh service bound to this operator, then
        // startMatch.
        UnifyAttFileAllVersionService service = new UnifyAttFileAllVersionService(this);
        service.startMatch();
    }

    /**
     * 获取所有的排班方案
     *
     * @param attFileBoId 考勤档案boId
     * @return List<DynamicObject>
     */
    public List<DynamicObject> getAllPlan(long attFileBoId) {
        // Per-file lookup: the plan service gets the file boId and this operator and returns a
        // list of plan objects.
        logger.info("WtcAbstractApplyBillService.getAllPlan.attFileBoId:{}", attFileBoId);
        UnifyAttFilePlanService service = new UnifyAttFilePlanService(this);
        return service.getUnifyResult(attFileBoId, this);
    }

    /**
     * 初始化所有的排班方案
     */
    public void initAllPlan() {
        matchAllPlan();
    }

    /**
     * Bulk step registered under matchAllPlan; the plan service's startMatch runs with this
     * operator.
     */
    protected void matchAllPlan() {
        logger.info("WtcAbstractApplyBillService.matchAllPlan");
        UnifyAttFilePlanService service = new UnifyAttFilePlanService(this);
        service.startMatch();
    }

    /**
     * 获取所有规则
     *
     * @param attFileBoId 考勤档案boId
     * @return List<DynamicObject>
     */
    public List<DynamicObject> getAllRule(long attFileBoId) {
        // Per-file rule lookup, built like getAllPlan but on the rule service.
        logger.info("WtcAbstractApplyBillService.getAllRule.attFileBoId:{}", attFileBoId);
        UnifyAttFileRuleService service = new UnifyAttFileRuleService(this);
        return service.getUnifyResult(attFileBoId, this);
    }

    public void initAllRule() {
        logger.info("WtcAbstractApplyBillService.initAllRule");
        matchAllRule();
    }

    /**
     * Bulk rule step registered under matchAllRule.
     */
    protected void matchAllRule() {
        logger.info("WtcAbstractApplyBillService.matchAllRule");
        UnifyAttFileRuleService service = new UnifyAttFileRuleService(this);
        service.startMatch();
    }

    /**
     * Per-file type lookup on the type service. It takes the file boId only, with no date range.
     */
    public List<DynamicObject> getAllType(long attFileBoId) {
        logger.info("WtcAbstractApplyBillService.getAllPlan.attFileBoId:{}", attFileBoId);
        UnifyAttFileTypeService service = new UnifyAttFileTypeService(this);
        return service.getUnifyResult(attFileBoId, this);
    }

    public void initAllType() {
        logger.info("WtcAbstractApplyBillService.initAllType");
        matchAllType();
    }

    /**
     * Bulk type step registered under matchAllType.
     */
    protected void matchAllType() {
        logger.info("WtcAbstractApplyBillService.matchAllType");
        UnifyAttFileTypeService service = new UnifyAttFileTypeService(this);
        service.startMatch();
    }

    /**
     * 获取班次范围
     */
    public List<Tuple<DutyShift, Shift>> getDutyShiftsRange(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        // The file boId and both query times go to the shift-range service unchanged. The midnight
        // cutting and day padding that init applies to the shared window are not applied here.
        logger.info("WtcAbstractApplyBillService.getDutyShiftsRange,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        UnifyEntryShiftRangeService service = new UnifyEntryShiftRangeService(this);
        return service.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, this);
    }

    public void initDutyShiftsRange() {
        logger.info("WtcAbstractApplyBillService.initDutyShiftsRange");
        matchDutyShiftsRange();
    }

    /**
     * Bulk step registered under matchDutyShiftsRange.
     */
    protected void matchDutyShiftsRange() {
        logger.info("WtcAbstractApplyBillService.matchDutyShiftsRange");
        UnifyEntryShiftRangeService service = new UnifyEntryShiftRangeService(this);
        service.startMatch();
    }

    /**
     * 获取日期和班次的对应配置信息
     *
     * @param attFileBoId 考勤档案boid
     * @param beginDate   申请开始时间
     * @param endDate     申请结束时间
     * @return List<Date>
     */
    public List<Date> getEachDateWithNoShift(long attFileBoId, Date beginDate, Date endDate) {
        // Returns the dates the each-date service gives for one file and range; the arguments pass
        // through unchanged.
        logger.info("WtcAbstractApplyBillService.getEachDateWithShift,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, beginDate, endDate);
        UnifyEntryEachDateShiftService eachDateShiftService = new UnifyEntryEachDateShiftService(this);
        return eachDateShiftService.getUnifyResult(attFileBoId, beginDate, endDate, this);
    }

    /**
     * 初始化日期和班次的对应配置信息
     */
    public void initEachDateWithNoShift() {
        logger.info("WtcAbstractApplyBillService.initEachDateWithNoShift");
        matchEachDateWithNoShift();
    }

    /**
     * 获取日期和班次的对应配置信息
     */
    protected void matchEachDateWithNoShift() {
        // Bulk step registered under matchEachDateWithNoShift.
        logger.info("WtcAbstractApplyBillService.matchEachDateWithShift");
        UnifyEntryEachDateShiftService eachDateShiftService = new UnifyEntryEachDateShiftService(this);
        eachDateShiftService.startMatch();
    }

    /**
     * 获取归属日期
     */
    public Tuple<List<Date>, ApplyBillDutyDateErrorEnum> getDutyDate(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        // Returns the duty-date list paired with an ApplyBillDutyDateErrorEnum, so callers read
        // both parts of the Tuple from the service's result.
        logger.info("WtcAbstractApplyBillService.getDutyDate,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        UnifyEntryDutyDateService dutyDateService = new UnifyEntryDutyDateService(this);
        return dutyDateService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, this);
    }

    public void initDutyDate() {
        logger.info("WtcAbstractApplyBillService.initDutyDate,");
        matchDutyDate();
    }

    /**
     * Bulk step registered under matchDutyDate.
     */
    protected void matchDutyDate() {
        logger.info("WtcAbstractApplyBillService.matchDutyDate,");
        UnifyEntryDutyDateService dutyDateService = new UnifyEntryDutyDateService(this);
        dutyDateService.startMatch();
    }

    /**
     * 获取排班班次信息
     *
     * @param attFileBoId          考勤档案boId
     * @param dutyDateQueryStartTime 开始日期
     * @param dutyDateQueryEndTime   结束日期
     * @return Map<Date, Shift>
     */
    public Map<Date, Shift> getShift(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        // Per-date Shift map from the shift service. getDutyShift below uses a separate duty-shift
        // service, and of the two only the shift service has a bulk step in this class.
        logger.info("WtcAbstractApplyBillService.getShift,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        UnifyEntryShiftService shiftService = new UnifyEntryShiftService(this);
        return shiftService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, this);
    }

    /**
     * 获取排班班次信息
     *
     * @param attFileBoId          考勤档案boId
     * @param dutyDateQueryStartTime 开始日期
     * @param dutyDateQueryEndTime   结束日期
     * @return Map<Date, DutyShift>
     */
    public Map<Date, DutyShift> getDutyShift(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        logger.info("WtcAbstractApplyBillService.getDutyShift,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        // This service has no registered bulk step, so it is built only here, once per call.
        UnifyEntryDutyShiftService dutyShiftService = new UnifyEntryDutyShiftService(this);
        return dutyShiftService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, this);
    }

    public void initShift() {
        logger.info("WtcAbstractApplyBillService.initShift");
        matchShift();
    }

    /**
     * Bulk step registered under matchShift.
     */
    protected void matchShift() {
        logger.info("WtcAbstractApplyBillService.matchShift");
        UnifyEntryShiftService shiftService = new UnifyEntryShiftService(this);
        shiftService.startMatch();
    }

    /**
     * Per-date attendance file version for one file, from the same service that
     * matchAttFileVersion runs in bulk.
     */
    public Map<Date, DynamicObject> getAttFileVersion(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        logger.info("WtcAbstractApplyBillService.getAttFileVersion,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        UnifyEntryAttFileVersionService attFileVersionService = new UnifyEntryAttFileVersionService(this);
        return attFileVersionService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, this);
    }

    /**
     * This public entry runs matchAttFileVersion, which the map registers under the
     * matchAttFileVersion key. It is a different step from matchAttFileAllVersion.
     */
    public void initAttFileVersion() {
        logger.info("WtcAbstractApplyBillService.initAttFileVersion");
        matchAttFileVersion();
    }

    /**
     * Bulk step for per-entry file versions, distinct from matchAttFileAllVersion.
     */
    protected void matchAttFileVersion() {
        logger.info("WtcAbstractApplyBillService.matchAttFileVersion");
        UnifyEntryAttFileVersionService attFileVersionService = new UnifyEntryAttFileVersionService(this);
        attFileVersionService.startMatch();
    }

    /**
     * Per-date plan objects from the duty-plan service, the same service that matchPlanInfo runs
     * in bulk.
     */
    public Map<Date, DynamicObject> getPlanDy(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        logger.info("WtcAbstractApplyBillService.getPlanDy,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        UnifyEntryDutyPlanService planService = new UnifyEntryDutyPlanService(this);
        return planService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, this);
    }

    public void initPlanInfo() {
        logger.info("WtcAbstractApplyBillService.initPlanInfo");
        matchPlanInfo();
    }

    /**
     * Bulk step registered under matchPlanInfo.
     */
    protected void matchPlanInfo() {
        logger.info("WtcAbstractApplyBillService.matchPlanInfo");
        UnifyEntryDutyPlanService planService = new UnifyEntryDutyPlanService(this);
        planService.startMatch();
    }

    public void initRuleInfo() {
        logger.info("WtcAbstractApplyBillService.initRuleInfo");
        matchRuleInfo();
    }

    /**
     * Bulk step registered under matchRuleInfo.
     */
    protected void matchRuleInfo() {
        logger.info("WtcAbstractApplyBillService.matchRuleInfo");
        UnifyEntryRuleService ruleService = new UnifyEntryRuleService(this);
        ruleService.startMatch();
    }

    /**
     * Per-date rule objects from the rule service. Unlike its neighbours, this lookup writes no
     * log line.
     */
    public Map<Date, DynamicObject> getRuleDy(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        UnifyEntryRuleService ruleService = new UnifyEntryRuleService(this);
        return ruleService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, this);
    }

    public void initRuleCalInfo() {
        logger.info("WtcAbstractApplyBillService.initRuleCalInfo");
        matchRuleCalInfo();
    }

    /**
     * 计算规则对象
     */
    protected void matchRuleCalInfo() {
        // Bulk step registered under matchRuleCalInfo.
        logger.info("WtcAbstractApplyBillService.matchRuleCalInfo");
        UnifyARCRuleCalService ruleCalService = new UnifyARCRuleCalService(this);
        ruleCalService.startMatch();
    }

    /**
     * Like the base set, change set and advance-and-after lookups, this passes a type id, boxed
     * with Long.valueOf, alongside the file and the range.
     */
    public Map<Date, DynamicObject> getRuleCalDy(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, long needMatchTypeId) {
        logger.info("WtcAbstractApplyBillService.getRuleCalDy,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={},needMatchId={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, needMatchTypeId);
        UnifyARCRuleCalService ruleCalService = new UnifyARCRuleCalService(this);
        return ruleCalService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, Long.valueOf(needMatchTypeId), this);
    }

    /**
     * 获取基础配置规则数据
     *
     * @param attFileBoId          考勤档案boid
     * @param dutyDateQueryStartTime 日期
     * @param dutyDateQueryEndTime   日期
     * @param needMatchTypeId      需匹配的类型ID
     * @return Map<Date, DynamicObject>
     */
    public Map<Date, DynamicObject> getBaseSetDy(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, long needMatchTypeId) {
        logger.info("WtcAbstractApplyBillService.getBaseSetDy,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={},needMatchId={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, needMatchTypeId);
        // Per-date base set objects for one file, range and type id.
        UnifyARCBaseSetService baseSetService = new UnifyARCBaseSetService(this);
        return baseSetService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, Long.valueOf(needMatchTypeId), this);
    }

    public void initBaseSetInfo() {
        logger.info("WtcAbstractApplyBillService.initBaseSetInfo");
        matchBaseSetInfo();
    }

    /**
     * Bulk step registered under matchBaseSetInfo.
     */
    protected void matchBaseSetInfo() {
        logger.info("WtcAbstractApplyBillService.matchBaseSetInfo");
        UnifyARCBaseSetService baseSetService = new UnifyARCBaseSetService(this);
        baseSetService.startMatch();
    }

    /**
     * 获取规则变更集数据
     *
     * @param attFileBoId          考勤档案boid
     * @param dutyDateQueryStartTime 日期
     * @param dutyDateQueryEndTime   日期
     * @param needMatchTypeId      需匹配的类型ID
     * @return Map<Date, DynamicObject>
     */
    public Map<Date, DynamicObject> getChangeSetDy(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, long needMatchTypeId) {
        logger.info("WtcAbstractApplyBillService.getChangeSetDy,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        // Per-date change set objects. The type id reaches the service as in getBaseSetDy.
        UnifyARCChangeSetService changeSetService = new UnifyARCChangeSetService(this);
        return changeSetService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, Long.valueOf(needMatchTypeId), this);
    }

    public void initChangeSetInfo() {
        matchChangeSetInfo();
    }

    /**
     * Bulk step registered under matchChangeSetInfo. Neither it nor initChangeSetInfo writes a log
     * line.
     */
    protected void matchChangeSetInfo() {
        UnifyARCChangeSetService changeSetService = new UnifyARCChangeSetService(this);
        changeSetService.startMatch();
    }

    /**
     * 获取冻结时间区间信息
     */
    public Map<Date, Tuple<Date, Date>> getBillFrozenInfo(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        logger.info("WtcAbstractApplyBillService.getBillFrozenInfo,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        // Each date maps to a Tuple of two dates, which the javadoc calls the frozen interval for
        // that date.
        UnifyEntryFrozenService frozenService = new UnifyEntryFrozenService(this);
        return frozenService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, this);
    }

    public void initFrozenInfo() {
        logger.info("WtcAbstractApplyBillService.matchFrozenInfo");
        matchFrozenInfo();
    }

    /**
     * Bulk step registered under matchFrozenInfo.
     */
    protected void matchFrozenInfo() {
        logger.info("WtcAbstractApplyBillService.matchFrozenInfo");
        UnifyEntryFrozenService frozenService = new UnifyEntryFrozenService(this);
        frozenService.startMatch();
    }

    /**
     * 校验各日期是否不在中止期间
     *
     * @param attFileBoId          考勤档案id
     * @param dutyDateQueryStartTime 开始日期
     * @param dutyDateQueryEndTime   结束日期
     * @return Map<Date, Boolean>
     */
    public Map<Date, Boolean> verifyNotInSuspend(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        logger.info("WtcAbstractApplyBillService.verifyNotInSuspend,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        // The map value for each date is the Boolean the suspend service returns for that date.
        UnifyEntrySuspendService suspendService = new UnifyEntrySuspendService(this);
        return suspendService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, this);
    }

    public void initSuspendInfo() {
        logger.info("WtcAbstractApplyBillService.initSuspendInfo");
        matchSuspendInfo();
    }

    /**
     * Bulk step registered under matchSuspendInfo.
     */
    protected void matchSuspendInfo() {
        logger.info("WtcAbstractApplyBillService.matchSuspendInfo");
        UnifyEntrySuspendService suspendService = new UnifyEntrySuspendService(this);
        suspendService.startMatch();
    }

    /**
     * 获取提前提后信息
     *
     * @param attFileBoId          考勤档案ID
     * @param dutyDateQueryStartTime 开始日期
     * @param dutyDateQueryEndTime   结束日期
     * @param needMatchTypeId      需匹配的类型ID
     * @return Map<Date, UnifyBillAdvanceAfterInfo>
     */
    public Map<Date, UnifyBillAdvanceAfterInfo> getAdvanceAndAfterInfo(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime,
            long needMatchTypeId) {
        logger.info("WtcAbstractApplyBillService.getAdvanceAndAfterInfo,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        // Per-date advance-and-after info for one file, range and type id.
        UnifyARCAdvanceAndAfterService advanceAndAfterService = new UnifyARCAdvanceAndAfterService(this);
        return advanceAndAfterService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, Long.valueOf(needMatchTypeId), this);
    }

    public void initAdvanceAndAfter() {
        logger.info("WtcAbstractApplyBillService.initAdvanceAndAfter");
        matchAdvanceAndAfter();
    }

    /**
     * Bulk step registered under matchAdvanceAndAfter.
     */
    protected void matchAdvanceAndAfter() {
        logger.info("WtcAbstractApplyBillService.matchAdvanceAndAfter");
        UnifyARCAdvanceAndAfterService advanceAndAfterService = new UnifyARCAdvanceAndAfterService(this);
        advanceAndAfterService.startMatch();
    }

    /**
     * 获取归属日期的权限数据
     *
     * @param attFileBoId          考勤档案ID
     * @param dutyDateQueryStartTime 开始日期
     * @param dutyDateQueryEndTime   结束日期
     * @param needMatchTypeId      需匹配的类型ID
     * @return Map<Date, Boolean>
     */
    public Map<Date, Boolean> getDutyAuth(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime, long needMatchTypeId) {
        logger.info("WtcAbstractApplyBillService.getDutyAuth,attFileBoId={},dutyDateQueryStartTime={},dutyDateQueryEndTime={}",
                attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime);
        // The duty-auth service receives the file boId, the range and this operator.
        UnifyEntryDutyAuthService dutyAuthService = new UnifyEntryDutyAuthService(this);
        return dutyAuthService.getUnifyResult(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, this);
    }

    public void initDutyAuth() {
        logger.info("WtcAbstractApplyBillService.initDutyAuth");
        matchDutyAuth();
    }

    /**
     * Bulk step registered under matchDutyAuth.
     */
    protected void matchDutyAuth() {
        logger.info("WtcAbstractApplyBillService.matchDutyAuth");
        UnifyEntryDutyAuthService dutyAuthService = new UnifyEntryDutyAuthService(this);
        dutyAuthService.startMatch();
    }

    /**
     * 匹配附件信息
     *
     * @param attachmentInfoCapacity 附件配置信息
     * @param billPkId               单据ID
     * @return UnifyBillAttachmentInfo
     */
    public UnifyBillAttachmentInfo matchAttachmentInfo(List<BigDecimal> attachmentInfoCapacity, Long billPkId) {
        // attachmentInfoCapacity must not be null, because its size is read for the log argument
        // before any logging level check.
        logger.info("WtcAbstractApplyBillService.matchAttachmentInfo，attachmentInfoCapacity.size={}", attachmentInfoCapacity.size());
        // startMatch is called before getResult on the same service instance, so getResult always
        // follows that match. This step is not in the register map, so invokeEvent cannot run it.
        UnifyAttachmentFileService attachmentFileService = new UnifyAttachmentFileService(this);
        attachmentFileService.startMatch();
        return attachmentFileService.getResult(attachmentInfoCapacity, billPkId);
    }

    /**
     * 获取所有的考勤档案boId
     *
     * @return Set<Long>
     */
    public Set<Long> getAppFileBoIds() {
        //先初始化所有的参数信息
        init();
        // init runs first so the bill results exist; because init returns early once marked,
        // repeated calls reuse the first results. The helper then collects the file boIds from
        // those results into a Set, so a file shared by several bills appears once.
        return UnifyBillCommonHelper.getContextAppFileBoIds(this.getInfoContext().getBillResult());
    }

}
