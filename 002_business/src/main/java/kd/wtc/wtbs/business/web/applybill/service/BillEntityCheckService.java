package kd.wtc.wtbs.business.web.applybill.service;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.daterange.DateRangeServiceImpl;
import kd.wtc.wtbs.business.daterange.IDateRangeService;
import kd.wtc.wtbs.business.servicehelper.WTCServiceHelper;
import kd.wtc.wtbs.business.util.ApplyUtil;
import kd.wtc.wtbs.business.util.ShiftParseUtil;
import kd.wtc.wtbs.business.web.WTCAttFileService;
import kd.wtc.wtbs.business.web.applybill.operatecore.extend.WtcAbstractUnityBillAutoOperator;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.business.web.file.IAttFileQueryService;
import kd.wtc.wtbs.common.enums.ApplyBillCheckEnum;
import kd.wtc.wtbs.common.enums.BillTypeConstants;
import kd.wtc.wtbs.common.enums.DateAttribute;
import kd.wtc.wtbs.common.enums.bill.ApplyBillDutyDateErrorEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyRuleCalEntryEnum;
import kd.wtc.wtbs.common.enums.wtctimerange.WtcTimeRangeBtnTypeEnum;
import kd.wtc.wtbs.common.helper.WTCAppContextHelper;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.bill.BillApplyTimeResult;
import kd.wtc.wtbs.common.model.bill.BillEntryEntityVo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillAdvanceAfterInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyServiceEntryInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillExpandInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillInfoContext;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.DutyShiftResponse;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.model.evaluation.ShiftDetail;
import kd.wtc.wtbs.common.model.evaluation.ShiftMiddleRule;
import kd.wtc.wtbs.common.model.shift.RefDateType;
import kd.wtc.wtbs.common.util.SystemParamQueryUtil;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.WTTESystemParamQueryUtil;
import kd.wtc.wtbs.wtte.common.enums.OutWorkType;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 业务提单基础校验
 */
public abstract class BillEntityCheckService {

    /**
     * Formats day-level dates as yyyy-MM-dd for the failure messages built by the checks below; it
     * is one instance field shared by all of them, while calWholeDayHours builds its own local
     * formatter for its map keys.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final Log LOG = LogFactory.getLog(BillEntityCheckService.class);
    /**
     * 操作子类
     */
    protected WtcAbstractUnityBillAutoOperator billAutoOperator;
    /**
     * 档案bo
     */
    protected Long attfileBo;
    /**
     * 提单动态对象
     */
    protected DynamicObject dyObject;
    /**
     * 业务提单行列对应关系
     */
    protected ApplyBillCheckEnum checkEnum;
    /**
     * 统一单据枚举
     */
    protected UnifyBillEnum unifyBillEnum;
    /**
     * 初始化成功标识
     */
    protected boolean init = false;
    /**
     * 使用开始时间或者结束时间
     */
    protected boolean useStartOrEnd = true;

    /**
     * Becomes true only when checkStartDateAndEndDate passes every step; checkBaseSetBaseInfo
     * reads it so a second call does not repeat the file, authority, roster, frozen, suspend and
     * plan checks. Nothing here sets it back to false.
     */
    protected boolean checkStartAndEndSuccess = false;
    /**
     * Set by checkBaseSetBaseInfo, checkApplyTime and checkBaseSet, and read by getMatchBaseSet,
     * which returns null while it is false. checkBaseSetBaseInfo sets it before running the
     * advance/after check, so a failure in that check still leaves it true.
     */
    protected boolean checkBaseSetSuccess = false;

    /**
     * When TRUE, checkAttfileHisAuth returns success at once and the file-version authority
     * queries are not run; it starts as FALSE, so those queries run unless a caller sets it.
     */
    protected Boolean needCheckAttFileAuth = Boolean.FALSE;
    /**
     * Written by checkChangeSet from the first and last entries of the shift map of the original
     * bill range; the second-offset helpers read them to place half-day and whole-day boundaries.
     * Each checkChangeSet call that reaches the time-change branch overwrites both.
     */
    protected Shift firstDateShift;
    protected Shift lastDateShift;
    protected String attFileF7AuthEntity;

    /**
     * Carries the authority app id and entity that checkAttfileHisAuth passes to the authorised
     * file query; set by both initBean overloads or by setBillApplyAttr.
     */
    private UnifyBillApplyAttr billApplyAttr;

    public void setNeedCheckAttFileAuth(Boolean needCheckAttFileAuth) {
        this.needCheckAttFileAuth = needCheckAttFileAuth;
    }

    public String getAttFileF7AuthEntity() {
        return attFileF7AuthEntity;
    }

    public void setAttFileF7AuthEntity(String attFileF7AuthEntity) {
        this.attFileF7AuthEntity = attFileF7AuthEntity;
    }

    public UnifyBillApplyAttr getBillApplyAttr() {
        return billApplyAttr;
    }

    /**
     * Returns this so the setter can be chained with the fill or check calls.
     */
    public BillEntityCheckService setBillApplyAttr(UnifyBillApplyAttr billApplyAttr) {
        this.billApplyAttr = billApplyAttr;
        return this;
    }

    @Deprecated
    public void fillBillEntityCheckService(Long attfileBo, UnifyBillEnum unifyBillEnum, ApplyBillCheckEnum checkEnum, DynamicObject dyObject, String attFileF7AuthEntity) {
        initBean(attfileBo, unifyBillEnum, checkEnum, dyObject, attFileF7AuthEntity);
    }

    public void fillBillEntityCheckService(Long attfileBo, UnifyBillEnum unifyBillEnum, ApplyBillCheckEnum checkEnum, DynamicObject dyObject, UnifyBillApplyAttr applyAttr) {
        initBean(attfileBo, unifyBillEnum, checkEnum, dyObject, applyAttr);
    }

    /**
     * Wraps the plain entity name in a UnifyBillApplyAttr with the fixed app id "wtam" and stores
     * it before initContext, because initContext receives that attr. useStartOrEnd is read from
     * the system parameter first, so the subclass already sees the current setting inside
     * initContext.
     */
    @Deprecated
    public void initBean(Long attfileBo, UnifyBillEnum unifyBillEnum, ApplyBillCheckEnum checkEnum, DynamicObject dyObject, String attFileF7AuthEntity) {
        this.attfileBo = attfileBo;
        this.unifyBillEnum = unifyBillEnum;
        this.checkEnum = checkEnum;
        this.dyObject = dyObject;

        this.useStartOrEnd = getCheckStartOrEnd();
        this.billApplyAttr = new UnifyBillApplyAttr("wtam", attFileF7AuthEntity);
        this.billAutoOperator = initContext(dyObject, billApplyAttr);
        this.attFileF7AuthEntity = attFileF7AuthEntity;
    }

    /**
     * Same setup as the deprecated overload but takes the attr directly; applyAttr must not be
     * null because its entity is read right away. The billApplyAttr field is assigned only after
     * initContext runs, so initContext has to use its applyAttr parameter rather than the field,
     * which at that moment still holds any earlier value.
     */
    public void initBean(Long attfileBo, UnifyBillEnum unifyBillEnum, ApplyBillCheckEnum checkEnum, DynamicObject dyObject, UnifyBillApplyAttr applyAttr) {
        this.attfileBo = attfileBo;
        this.unifyBillEnum = unifyBillEnum;
        this.checkEnum = checkEnum;
        this.dyObject = dyObject;
        this.useStartOrEnd = getCheckStartOrEnd();
        this.billAutoOperator = initContext(dyObject, applyAttr);
        this.attFileF7AuthEntity = applyAttr.getAttFileF7AuthEntity();
        this.billApplyAttr = applyAttr;
    }

    /**
     * Rereads the start-or-end system parameter; the match and version-date methods call it so
     * they follow the parameter's current value instead of the one read at init.
     */
    protected void setSysParam() {
        this.useStartOrEnd = getCheckStartOrEnd();
    }

    /**
     * 初始化上下文
     *
     * @param dyObject
     * @return
     */
    protected abstract WtcAbstractUnityBillAutoOperator initContext(DynamicObject dyObject, UnifyBillApplyAttr applyAttr);


    /**
     * 生成数据
     *
     * @return
     */
    public BillResponse genVaSubEntity(){
        // Default sub-entity generation yields nothing: a success response whose data is an empty
        // list. A subclass that needs generated sub-entries has to override it.
        return BillResponse.success(new ArrayList(4));
    }

    /**
     * Builds the init info for the operator from the given bill object, which need not be the
     * dyObject field. With a bill, one service entry carries copies of the start and end dates,
     * the type id and the start and end methods, and init is switched on; with null the entry list
     * is empty and init keeps its value. Either way the result is a single-element list.
     */
    public List<UnifyBillApplyInitInfo> createUnifyBillApplyInfo(DynamicObject dyObject) {
        UnifyBillApplyInitInfo initInfo;
        if (Objects.nonNull(dyObject)) {
            Date startDate = dyObject.getDate(checkEnum.getStartDate());
            Date endDate = dyObject.getDate(checkEnum.getEndDate());

            startDate = getDate(startDate);
            endDate = getDate(endDate);
            // The type is a reference field, so its id is read through the "<field>.id" path;
            // every method here that needs the type id uses the same pattern.
            long type = dyObject.getLong(checkEnum.getType() + ".id");
            String startMethod = dyObject.getString(checkEnum.getStartMethod());
            String endMethod = dyObject.getString(checkEnum.getEndMethod());

            UnifyBillApplyServiceEntryInitInfo unifyBillApplyServiceEntryInitInfo = new UnifyBillApplyServiceEntryInitInfo(startDate, endDate, type);
            unifyBillApplyServiceEntryInitInfo.setExpandInfo(new UnifyBillExpandInfo(startMethod, endMethod));
            // Only this branch sets init, and almost every check below returns success without
            // reading the bill until it is set, so this method must run before the checks on a new
            // bill.
            initInfo = new UnifyBillApplyInitInfo(null, this.attfileBo,
                    Collections.singletonList(unifyBillApplyServiceEntryInitInfo));
            // 标识
            this.init = true;
        } else {
            initInfo = new UnifyBillApplyInitInfo(null, this.attfileBo, Collections.emptyList());
        }

        return Collections.singletonList(initInfo);
    }

    /**
     * 档案方案校验
     */
    public BillResponse checkAttfile() {
        // Consists only of the plan existence check; on success the response from havePlan is
        // replaced by a fresh success without data.
        BillResponse billResponse;
        // 是否有方案
        billResponse = havePlan();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }
        return BillResponse.success();

    }

    /**
     * 外部接口
     **/
    public BillResponse checkStartDateAndEndDate() {
        Object data = null;
        BillResponse billResponse;

        // Each step returns its own failing response at once, so a caller sees the messages of
        // only the first failing check. The roster step must come before the later steps because
        // it writes the own date into the bill, which other lookups read.
        billResponse = checkAttfileBoBsed();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }

        // 是否有档案权限
        billResponse = checkAttfileHisAuth();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }

        // 是否有排班
        billResponse = checkRoster();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }
        // 排班归属日
        data = billResponse.getData();

        // 是否冻结
        billResponse = checkFrozenScope();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }

        // 是否停用
        billResponse = checkNotInSuspend();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }

        billResponse = checkEverDayHasPlan();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }
        // Recorded so checkBaseSetBaseInfo can skip this chain; after a bill's dates change, the
        // caller has to run this method again itself.
        checkStartAndEndSuccess = true;
        return BillResponse.success(data);
    }

    public BillResponse checkBaseSet() {
        BillResponse billResponse;

        // Base-info checks run first; their messages are the non-blocking warnings from the
        // date-range check, and they are kept for the final success response.
        billResponse = checkBaseSetBaseInfo();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }

        List<String> baseInfoMessages = billResponse.getMessage();
        // generateApplyTime comes from the subclass; only its getTimeByUnit value is checked
        // against the minimum, and the whole result becomes the success data.
        BillApplyTimeResult applyTime = generateApplyTime();
        billResponse = checkApplyTime(applyTime.getTimeByUnit());
        if (!billResponse.isSuccess()) {
            return billResponse;
        }
        checkBaseSetSuccess = true;
        return BillResponse.success(applyTime, baseInfoMessages);
    }

    public BillResponse checkBaseSetBaseInfo() {
        BillResponse billResponse;
        List<String> messages = new ArrayList<>(10);

        // Reruns the date chain only when it has not passed yet, so calling this after
        // checkStartDateAndEndDate does not query everything twice.
        if (!checkStartAndEndSuccess) {
            billResponse = checkStartDateAndEndDate();
            if (!billResponse.isSuccess()) {
                return billResponse;
            }
        }

        // 是否存在规则
        billResponse = checkEverDayHasRule();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }

        // 申请时间范围校验
        billResponse = checkEverDateRage();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }
        // Only non-blocking range warnings reach this point, because a blocking range failure has
        // already returned above.
        if (!CollectionUtils.isEmpty(billResponse.getMessage())){
            messages.addAll(billResponse.getMessage());
        }
        // Set before the advance/after check, so it stays true even when that check fails.
        checkBaseSetSuccess = true;

        // 提前和后置
        billResponse = checkAdviceAndAfter();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }

        // Data is null here; checkBaseSet replaces it with the apply-time result.
        return BillResponse.success(null, messages);
    }

    /**
     * Always runs the full date chain, even when it has already passed, and then returns the base
     * setting chosen by getBaseSetDy; that call throws KDBizException when no base setting exists.
     */
    public BillResponse checkAndGetBaseSetDy() {
        BillResponse billResponse;
        //数据校验
        billResponse = checkStartDateAndEndDate();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }

        DynamicObject baseSetDy = getBaseSetDy();
        return BillResponse.success(baseSetDy);
    }

    /**
     * 每天是否都有方案
     *
     * @return
     */
    private BillResponse checkEverDayHasPlan() {
        // getPlanDy returns one entry per day of the range, with a null value for a day without a
        // plan. All such days go into one message naming the first and last collected day in the
        // map's iteration order, so a gap in the middle still shows as a span: days 3 and 5
        // without a plan give the span message for 3 to 5, while a single day gives the one-date
        // message.
        if (!init) {
            return BillResponse.success();
        }

        List<String> msg = new ArrayList(4);
        boolean success = true;
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());

        startDate = getDate(startDate);
        endDate = getDate(endDate);
        Map<Date, DynamicObject> planDy = billAutoOperator.getPlanDy(attfileBo, startDate, endDate);

        if (planDy.containsValue(null)) {
            List<Date> nonPlanDayList = getNonRuleDays(planDy);
            Date startNonPlanDay = nonPlanDayList.get(0);
            Date endNonPlanDay = nonPlanDayList.get(nonPlanDayList.size() - 1);
            String failMsg;

            if (startNonPlanDay.compareTo(endNonPlanDay) == 0) {
                failMsg = String.format(ResManager.loadKDString("%1$s未设置%2$s方案，无法申请。",
                        "BillCommonCheckHelper_1", "wtc-wtbs-business", new Object[0]),
                        simpleDateFormat.format(startNonPlanDay),
                        unifyBillEnum.getDescriptionStr());
            } else {
                failMsg = String.format(ResManager.loadKDString("%1$s至%2$s未设置%3$s方案，无法申请。",
                        "BillCommonCheckHelper_2", "wtc-wtbs-business", new Object[0]),
                        simpleDateFormat.format(startNonPlanDay), simpleDateFormat.format(endNonPlanDay),
                        unifyBillEnum.getDescriptionStr());
            }
            msg.add(failMsg);
            success = false;
        }

        if (!success) {
            return BillResponse.error(null, msg);
        }

        return BillResponse.success();
    }

    /**
     * 获取申请单必填字段
     *
     * @return
     */
    public List<String> getMustInput() {
        // Decides which fields the bill form must require. It takes the base setting of the start
        // or end day per useStartOrEnd, falls back to the own date's setting, and keeps those
        // names from the base-set enum's must-input list whose boolean flag is true in that
        // setting. When no setting is found an empty list is returned.
        Date ownDate = dyObject.getDate(checkEnum.getOwndate());
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());
        ownDate = getDate(ownDate);
        startDate = getDate(startDate);
        endDate = getDate(endDate);
        long type = dyObject.getLong(checkEnum.getType() + ".id");
        LOG.info("BillCommonCheckHelper.getMustInput.attfileBo{},ownDate :{}, startDate :{}, endDate :{}, type :{}", attfileBo, ownDate, startDate, endDate, type);
        // 获取当事人方案
        Map<Date, DynamicObject> baseSetDy = billAutoOperator.getBaseSetDy(attfileBo, startDate, endDate, type);
        // An empty map means there are no base settings at all, so no field is required.
        if (MapUtils.isEmpty(baseSetDy)) {
            LOG.info("BillCommonCheckHelper.getMustInput,未获取到基础配置Map.");
            return Lists.newArrayListWithCapacity(2);
        }
        DynamicObject baseSet;
        // Map lookups match on the exact Date value, so the keys the operator returns must carry
        // the same instant as these copies of the bill fields.
        if (useStartOrEnd) {
            // 使用开始日期归属当天
            baseSet = baseSetDy.get(startDate);
        } else {
            baseSet = baseSetDy.get(endDate);
        }
        if (Objects.isNull(baseSet)) {
            baseSet = baseSetDy.get(ownDate);
        }
        if (baseSet == null) {
            LOG.info("BillCommonCheckHelper.getMustInput,未获取到基础配置.");
            return Lists.newArrayListWithCapacity(2);
        }
        // Example: with a must-input list of two flags where only the first is true in the chosen
        // setting, the result holds just that first name.
        List<String> mustInput = this.checkEnum.getApplyBillBaseSetEnum().getMustInput();

        DynamicObject finalBaseSet = baseSet;
        return mustInput.stream().filter(element -> finalBaseSet.getBoolean(element)).collect(Collectors.toList());
    }

    /**
     * Returns null until a base-set check has succeeded. Unlike getMustInput it looks only at the
     * own date, which checkRoster writes into the bill, so it gives a useful value only after the
     * roster step has run.
     */
    public DynamicObject getMatchBaseSet() {
        if (!checkBaseSetSuccess) {
            return null;
        }
        Date ownDate = dyObject.getDate(checkEnum.getOwndate());
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());
        ownDate = getDate(ownDate);
        startDate = getDate(startDate);
        endDate = getDate(endDate);
        long type = dyObject.getLong(checkEnum.getType() + ".id");

        Map<Date, DynamicObject> baseSetDy = billAutoOperator.getBaseSetDy(attfileBo, startDate, endDate, type);

        return baseSetDy.get(ownDate);
    }

    /**
     * For half-day and whole-day start methods the change setting of the start or end day is used,
     * chosen by useStartOrEnd; for any other start method, such as CUSTOM, the own date decides.
     * The own, start and end date fields must be filled because getTime is called on them
     * directly.
     */
    public DynamicObject getMatchChangeSet() {
        setSysParam();
        String startMethod = dyObject.getString(checkEnum.getStartMethod());
        // 确认使用哪天的数据
        Date ownDate = new Date(dyObject.getDate(checkEnum.getOwndate()).getTime());
        Date startDate = new Date(dyObject.getDate(checkEnum.getStartDate()).getTime());
        Date endDate = new Date(dyObject.getDate(checkEnum.getEndDate()).getTime());
        long type = dyObject.getLong(checkEnum.getType() + ".id");
        // 获取当事人方案
        Map<Date, DynamicObject> changeSetDy = billAutoOperator.getChangeSetDy(attfileBo, startDate, endDate, type);
        DynamicObject changeSet;
        if (StringUtils.equalsAny(startMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, WtcTimeRangeBtnTypeEnum.DAY.value)) {
            if (useStartOrEnd) {
                changeSet = changeSetDy.get(startDate);
            } else {
                changeSet = changeSetDy.get(endDate);
            }
        } else {
            changeSet = changeSetDy.get(ownDate);
        }
        return changeSet;

    }

    /**
     * Picks the rule-calculation entry with the same day choice as getMatchChangeSet; the result
     * is null when the map has no entry for the chosen day.
     */
    public DynamicObject getMatchRule() {
        setSysParam();
        String startMethod = dyObject.getString(checkEnum.getStartMethod());
        // 确认使用哪天的数据
        Date ownDate = new Date(dyObject.getDate(checkEnum.getOwndate()).getTime());
        Date startDate = new Date(dyObject.getDate(checkEnum.getStartDate()).getTime());
        Date endDate = new Date(dyObject.getDate(checkEnum.getEndDate()).getTime());
        long type = dyObject.getLong(checkEnum.getType() + ".id");
        // 获取当事人方案
        Map<Date, DynamicObject> ruleDy = billAutoOperator.getRuleCalDy(attfileBo, startDate, endDate, type);
        DynamicObject rule;
        if (StringUtils.equalsAny(startMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, WtcTimeRangeBtnTypeEnum.DAY.value)) {
            if (useStartOrEnd) {
                rule = ruleDy.get(startDate);
            } else {
                rule = ruleDy.get(endDate);
            }
        } else {
            rule = ruleDy.get(ownDate);
        }
        return rule;
    }

    /**
     * Supplied by the subclass; checkBaseSet compares the getTimeByUnit value of its result with
     * the minimum apply time and returns the result as data.
     */
    public abstract BillApplyTimeResult generateApplyTime();


    /**
     * Business-trip variant: the keys are sorted ascending, so the earliest day's setting is taken
     * when useStartOrEnd is true and the latest day's otherwise. An empty map is treated as a
     * configuration error and thrown as KDBizException instead of a response; the chosen value can
     * still be null if that day has no setting.
     */
    public DynamicObject getBustripBaseSetDy() {
        Date startDate = new Date(dyObject.getDate(checkEnum.getStartDate()).getTime());
        Date endDate = new Date(dyObject.getDate(checkEnum.getEndDate()).getTime());
        long type = dyObject.getLong(checkEnum.getType() + ".id");
        // 获取当事人方案
        Map<Date, DynamicObject> baseSetDy = billAutoOperator.getBaseSetDy(attfileBo, startDate, endDate, type);
        if (MapUtils.isEmpty(baseSetDy)) {
            LOG.info("未查询到出差基础配置。startDate：{}， endDate:{}, type:{}, attfileBo:{}", startDate, endDate, type, attfileBo);
            throw new KDBizException(ResManager.loadKDString("查询出差基础配置失败，请联系管理员。",
                    "BillCommonCheckHelper_36", "wtc-wtbs-business", new Object[0]));
        }
        List<Date> sortedKeys = baseSetDy.keySet().stream().sorted().collect(Collectors.toList());
        DynamicObject baseSetDyn;
        if (useStartOrEnd) {
            baseSetDyn = baseSetDy.get(sortedKeys.get(0));
        } else {
            baseSetDyn = baseSetDy.get(sortedKeys.get(sortedKeys.size() - 1));
        }
        return baseSetDyn;
    }

    /**
     * Same selection as getBustripBaseSetDy, with the leave-setting error message;
     * checkAndGetBaseSetDy returns its result.
     */
    public DynamicObject getBaseSetDy() {
        Date startDate = new Date(dyObject.getDate(checkEnum.getStartDate()).getTime());
        Date endDate = new Date(dyObject.getDate(checkEnum.getEndDate()).getTime());
        long type = dyObject.getLong(checkEnum.getType() + ".id");
        // 获取当事人方案
        Map<Date, DynamicObject> baseSetDy = billAutoOperator.getBaseSetDy(attfileBo, startDate, endDate, type);
        if (MapUtils.isEmpty(baseSetDy)) {
            LOG.info("未查询到休假基础配置。startDate：{}， endDate:{}, type:{}, attfileBo:{}", startDate, endDate, type, attfileBo);
            throw new KDBizException(ResManager.loadKDString("查询休假基础配置失败，请联系管理员。",
                    "BillCommonCheckHelper_34", "wtc-wtbs-business", new Object[0]));
        }
        List<Date> sortedKeys = baseSetDy.keySet().stream().sorted().collect(Collectors.toList());
        DynamicObject baseSetDyn;
        if (useStartOrEnd) {
            baseSetDyn = baseSetDy.get(sortedKeys.get(0));
        } else {
            baseSetDyn = baseSetDy.get(sortedKeys.get(sortedKeys.size() - 1));
        }
        return baseSetDyn;
    }


    /**
     * 计算一天时长
     *
     * @param dutyShiftsRange 排班
     * @param date            日期
     * @param baseSetDyn      配置
     * @return 计算结果
     */
    public BillApplyTimeResult generateBustripApplyTime(List<Tuple<DutyShift, Shift>> dutyShiftsRange, Date date, DynamicObject baseSetDyn) {
        // Finds the roster of the given date and, if its date type is inside the base setting's
        // allowed range, takes the hours from the whole bill span, not only from that date, and
        // days from those hours. Hours and days stay zero when no roster matches or the date type
        // is out of range. The unit always comes from the base setting's "unit" field.
        BigDecimal valHour = BigDecimal.ZERO;
        BigDecimal valDay = BigDecimal.ZERO;
        Tuple<DutyShift, Shift> tupleDutyShift = null;
        String unit = baseSetDyn.getString("unit");
        for (Tuple<DutyShift, Shift> truple : dutyShiftsRange) {
            Date rosterDate = truple.item1.getRosterDate();
            if (DateUtils.isSameDay(rosterDate, date)) {
                tupleDutyShift = truple;
                break;
            }
        }
        // No roster for the date: zero hours and zero days, keeping the unit.
        if (tupleDutyShift == null) {
            LOG.info("BillEntityCheckService.generateBustripApplyTime not tupleDutyShift。 date:{}", date);
            return new BillApplyTimeResult(unit, BigDecimal.ZERO, BigDecimal.ZERO);
        }
        // 判断工作日类型是否在配置范围内
        DateAttribute dateAttribute = tupleDutyShift.item1.getDateAttribute();
        Long dateTypeId = tupleDutyShift.item1.getDateTypeModel() != null ? tupleDutyShift.item1.getDateTypeModel().getId() : null;
        String fieldDateRangeCondition = unifyBillEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum().getDateRangeCondition();
        // The allowed date range is read from the base setting through the field name held by the
        // enum chain, so the same code serves each bill kind.
        boolean satisfyDateRange = new DateRangeServiceImpl().isSatisfyDateRange(dateTypeId, dateAttribute.getCode(), baseSetDyn.getString(fieldDateRangeCondition));
        if (satisfyDateRange) {
            ShiftMiddleRule shiftMiddleRule = tupleDutyShift.item2.getShiftMiddleRule();
            BigDecimal allDayHour = shiftMiddleRule.getAlldayhour();
            Date startDate = new Date(dyObject.getDate(checkEnum.getStartDate()).getTime());
            Date endDate = new Date(dyObject.getDate(checkEnum.getEndDate()).getTime());

            // The span is the bill's end minus start in milliseconds; 09:00 to 17:30 gives
            // 30,600,000 ms, which divided by 3,600,000 is 8.500000 hours at six decimals.
            BigDecimal spanMillis = new BigDecimal(endDate.getTime()).subtract(new BigDecimal(startDate.getTime()));
            valHour = spanMillis.divide(new BigDecimal(3600 * 1000), 6, RoundingMode.HALF_UP);
            // Days are hours divided by the shift's all-day hours, so 8.5 / 8 gives 1.062500.
            // With zero all-day hours the day value stays zero instead of dividing.
            if (BigDecimal.ZERO.compareTo(allDayHour) != 0) {
                valDay = valHour.divide(allDayHour, 6, RoundingMode.HALF_UP);
            }
        }
        return new BillApplyTimeResult(unit, valHour, valDay);
    }

    /**
     * 计算日期上的工时
     *
     * @param dutyShifts 排班
     * @param startDate  开始日期
     * @param endDate    日期
     * @param baseSetDyn 配置
     * @return 计算结果
     */
    public BillApplyTimeResult calWholeDayHours(List<Tuple<DutyShift, Shift>> dutyShifts, Date startDate, Date endDate, DynamicObject baseSetDyn) {
        return calWholeDayHours(dutyShifts, startDate, endDate, baseSetDyn, false);
    }

    /**
     * 计算日期上的工时
     *
     * @param dutyShifts  排班
     * @param startDate   开始日期
     * @param endDate     日期
     * @param baseSetDyn  配置
     * @param containBreak 是否包含休息段
     * @return 计算结果
     */
    public BillApplyTimeResult calWholeDayHours(List<Tuple<DutyShift, Shift>> dutyShifts, Date startDate, Date endDate, DynamicObject baseSetDyn, boolean containBreak) {
        // Adds up whole-day values for every calendar day from start to end. Rosters are indexed
        // by their yyyy-MM-dd date string, and if two rosters fall on the same day the first one
        // in the list wins. A day with no roster or with a date type outside the configured range
        // adds nothing.
        LOG.info("calWholeDayHours start startDate: {}, endDate :{}, vaBeSetId: {}, dutyShiftDayMap: {}", startDate, endDate, baseSetDyn.getPkValue(), dutyShifts);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        BigDecimal entryVaTimeHour = BigDecimal.ZERO;
        BigDecimal entryVaTimeDay = BigDecimal.ZERO;
        /**
         * 统计整天
         * */
        IDateRangeService dateRangeService = WTCAppContextHelper.getBean(DateRangeServiceImpl.class);
        // The loop runs while the start is before the end or on the same calendar day, so the end
        // day counts whatever its time. Example: the 1st at 09:00 to the 3rd at 08:00 visits the
        // 1st, 2nd and 3rd; a start on a later day than the end gives zero.
        boolean before = (startDate.before(endDate) || DateUtils.isSameDay(startDate, endDate));
        Map<String, Tuple<DutyShift, Shift>> tupleMap = dutyShifts.stream()
                .collect(Collectors
                        .toMap(tuple -> dateFormat.format(tuple.item1.getRosterDate()),
                                tuple -> tuple,
                                (tuple1, tuple2) -> tuple1));
        while (before) {
            Tuple<DutyShift, Shift> tuple = tupleMap.get(dateFormat.format(startDate));
            if (tuple != null) {
                // 判断工作日类型是否在配置范围内
                DateAttribute dateAttribute = tuple.item1.getDateAttribute();
                Long dateTypeId = tuple.item1.getDateTypeModel() != null ? tuple.item1.getDateTypeModel().getId() : null;
                String fieldDateRangeCondition = unifyBillEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum().getDateRangeCondition();
                boolean satisfyDateRange = dateRangeService.isSatisfyDateRange(dateTypeId, dateAttribute.getCode(), baseSetDyn.getString(fieldDateRangeCondition));
                if (satisfyDateRange) {
                    // An off day handled as non-plan counts the middle rule's full-day hours,
                    // while any other day counts the shift's standard time; both add the full-day
                    // days.
                    if (tuple.item2.getOffNonPlan() && tuple.item2.isOff()) {
                        entryVaTimeDay = entryVaTimeDay.add(tuple.item2.getShiftMiddleRule().getAllday());
                        entryVaTimeHour = entryVaTimeHour.add(tuple.item2.getShiftMiddleRule().getAlldayhour());
                    } else {
                        entryVaTimeDay = entryVaTimeDay.add(tuple.item2.getShiftMiddleRule().getAllday());
                        // Standard time is taken as whole seconds (intValue drops any fraction)
                        // and divided by 3,600 to six decimals: 28,800 seconds give 8.000000
                        // hours, 27,000 give 7.500000.
                        BigDecimal standardHour = BigDecimal.valueOf(tuple.item2.getStandardTime().intValue()).divide(BigDecimal.valueOf(3600L), 6, RoundingMode.HALF_UP);
                        entryVaTimeHour = entryVaTimeHour.add(standardHour);
                    }
                }
            }
            // addDays keeps the time of day, which is why the same-day test, not a plain before,
            // decides the last step.
            startDate = DateUtils.addDays(startDate, 1);
            before = (startDate.before(endDate) || DateUtils.isSameDay(startDate, endDate));
        }
        LOG.info("calWholeDayHours end entryVaTimeHour: {}, entryVaTimeDay: {}", entryVaTimeHour, entryVaTimeDay);
        return new BillApplyTimeResult(null, entryVaTimeHour, entryVaTimeDay);
    }

    /**
     * 通过排班计算半天工时
     *
     * @param dutyShiftsRange 排班
     * @param date            日期
     * @param baseSetDyn      配置信息
     * @param isHalfUp        true计算半天上班工时 false计算半天下班工时
     * @return
     */
    public BillApplyTimeResult calHalfDayHours(List<Tuple<DutyShift, Shift>> dutyShiftsRange, Date date,
                                               DynamicObject baseSetDyn, boolean isHalfUp) {
        // Delegates with containBreak false, so break segments are left out.
        return calHalfDayHours(dutyShiftsRange, date, baseSetDyn, isHalfUp, false);
    }

    /**
     * 通过排班计算半天工时
     *
     * @param dutyShiftsRange 排班
     * @param date            日期
     * @param baseSetDyn      配置信息
     * @param isHalfUp        true计算半天上班工时 false计算半天下班工时
     * @return
     */
    public BillApplyTimeResult calHalfDayHours(List<Tuple<DutyShift, Shift>> dutyShiftsRange, Date date,
                                               DynamicObject baseSetDyn, boolean isHalfUp, boolean containBreak) {
        // Finds the first roster on the given day. An off day handled as non-plan gets half of the
        // full-day values; otherwise the hours are the overlap of the shift's segments with either
        // the first half (shift start to middle point) or the second half (middle point to roster
        // end), chosen by isHalfUp, and days are those hours divided by the full-day hours.
        Tuple<DutyShift, Shift> tupleDutyShift = null;
        for (Tuple<DutyShift, Shift> truple : dutyShiftsRange) {
            Date rosterDate = truple.item1.getRosterDate();
            if (DateUtils.isSameDay(rosterDate, date)) {
                tupleDutyShift = truple;
                break;
            }
        }
        // Without a roster the result from the no-argument constructor is returned, not the
        // zero-filled one built below.
        if (tupleDutyShift == null) {
            LOG.info("日期无班次，不计算半天班时长，date:{}", date);
            return new BillApplyTimeResult();
        }
        DateAttribute dateAttribute = tupleDutyShift.item1.getDateAttribute();

        // 判断工作日类型是否在配置范围内
        IDateRangeService dateRangeService = new DateRangeServiceImpl();
        Long dateTypeId = tupleDutyShift.item1.getDateTypeModel() != null ? tupleDutyShift.item1.getDateTypeModel().getId() : null;
        String fieldDateRangeCondition = unifyBillEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum().getDateRangeCondition();
        boolean satisfyDateRange = dateRangeService.isSatisfyDateRange(dateTypeId, dateAttribute.getCode(), baseSetDyn.getString(fieldDateRangeCondition));

        BigDecimal entryVaTimeHour = BigDecimal.ZERO;
        BigDecimal entryVaTimeDay = BigDecimal.ZERO;
        // A date type outside the configured range leaves both values at zero.
        if (satisfyDateRange) {
            ShiftMiddleRule shiftMiddleRule = tupleDutyShift.item2.getShiftMiddleRule();

            // 休息日且按非计划处理时，取全天时长的一半
            if (tupleDutyShift.item2.getOffNonPlan() && tupleDutyShift.item2.isOff()) {
                // Example: 8 full-day hours and 1 full day give 4.000000 hours and 0.500000 days.
                entryVaTimeHour = shiftMiddleRule.getAlldayhour().divide(BigDecimal.valueOf(2L), 6, RoundingMode.HALF_UP);
                entryVaTimeDay = shiftMiddleRule.getAllday().divide(BigDecimal.valueOf(2L), 6, RoundingMode.HALF_UP);
            } else {
                double dateInsectionTimes = 0d;

                // The shift's start offset is applied to the date to get the start of the first
                // half.
                int lastShiftStartDate = tupleDutyShift.item2.getLastShiftStartDate();
                Date rosterBeginDate = WTCDateUtils.getDate(date, lastShiftStartDate);
                // 计算工作时长
                RefDateType middleRefDate = shiftMiddleRule.getMiddleRefDate();
                Date refMiddleDate = date;
                // A middle point marked as next day is placed on the following calendar day, so
                // the halves of an overnight shift still run forward in time.
                if (RefDateType.NEXTDAY == middleRefDate) {
                    refMiddleDate = DateUtils.addDays(date, 1);
                }

                Date middleDate = WTCDateUtils.getDate(refMiddleDate, shiftMiddleRule.getMiddlepoint());
                Date rosterEndDate = ShiftParseUtil.getRosterEndDate(tupleDutyShift.item2, date);

                List<ShiftDetail> shiftDetails = tupleDutyShift.item2.getShiftDetailList();

                // Segments whose outwork type is BREAK are skipped unless containBreak is true.
                for (ShiftDetail detail : shiftDetails) {
                    if (StringUtils.equalsAny(detail.getOutWorkType(), OutWorkType.BREAK.code) && !containBreak) {
                        continue;
                    }
                    // Each segment's real start and end are resolved against the roster date, so
                    // segments that cross midnight are compared on the right day.
                    Date detailStartDate = ShiftParseUtil.getRosterStartDate(detail, tupleDutyShift.item1.getRosterDate());
                    Date detailEndDate = ShiftParseUtil.getRosterDetailEndDate(detail, tupleDutyShift.item1.getRosterDate());

                    if (isHalfUp) {
                        dateInsectionTimes += WTCDateUtils.getDateInsectionTimes(rosterBeginDate, middleDate, detailStartDate, detailEndDate);
                    } else {
                        dateInsectionTimes += WTCDateUtils.getDateInsectionTimes(middleDate, rosterEndDate, detailStartDate, detailEndDate);
                    }
                }
                // The summed overlap is taken as seconds and turned into hours: 14,400 gives
                // 4.000000 hours, which with 8 full-day hours yields 0.500000 days below.
                entryVaTimeHour = BigDecimal.valueOf(dateInsectionTimes / 3600)
                        .setScale(6, RoundingMode.HALF_UP);

                // Zero full-day hours leave days at zero instead of dividing.
                if (BigDecimal.ZERO.compareTo(shiftMiddleRule.getAlldayhour()) != 0) {
                    entryVaTimeDay = entryVaTimeHour.divide(shiftMiddleRule.getAlldayhour(), 6, RoundingMode.HALF_UP);
                }
            }
        }

        return new BillApplyTimeResult(null, entryVaTimeHour, entryVaTimeDay);
    }

    /**
     * 全天/半上班计算逻辑
     *
     * @param startMethod 开始时间段
     * @param endMethod   结束时间段
     * @param startDate   开始时间
     * @param endDate     结束时间
     * @return true：开始日按全天计算
     */
    public boolean beginDayIsHoleDay(String startMethod, String endMethod, final Date startDate, final Date endDate) {
        // The start day counts as whole when the start method is DAY, or when it is HALF_UP and
        // the bill either ends on another day or ends HALF_DOWN. Example: HALF_UP to HALF_UP on
        // the same day gives false, HALF_UP to HALF_DOWN on the same day gives true, and a
        // HALF_DOWN or CUSTOM start always gives false.
        return (HRStringUtils.equals(startMethod, WtcTimeRangeBtnTypeEnum.DAY.value) ||
                (HRStringUtils.equals(startMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value) && !DateUtils.isSameDay(startDate, endDate)) ||
                (HRStringUtils.equals(startMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value) && HRStringUtils.equals(endMethod, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value)));
    }

    /**
     * 是否有方案
     */
    public BillResponse havePlan() {
        // Unlike most checks it does not look at init; it fails when the operator finds no plan at
        // all for the file, whatever the bill's dates. The bill description fills both
        // placeholders of the message.
        List<String> msg = new ArrayList<>(4);
        boolean success = true;

        // 获取全部方案
        List<DynamicObject> allPlan = billAutoOperator.getAllPlan(attfileBo);
        if (CollectionUtils.isEmpty(allPlan)) {
            String errorMsg = String.format(ResManager.loadKDString("未设置%1$s方案，无法申请%2$s。",
                    "BillCommonCheckHelper_3", "wtc-wtbs-business", new Object[0]),
                    unifyBillEnum.getDescriptionStr(), unifyBillEnum.getDescriptionStr());
            msg.add(errorMsg);
            success = false;
        }

        if (!success) {
            return BillResponse.error(null, msg);
        }


        return BillResponse.success();
    }

    /**
     * 提前/后置申请时长校验
     *
     * @return 业务处理结果
     */
    public BillResponse checkAdviceAndAfter() {
        // AdvanceAfterValidateUtil turns the per-day advance and after data into a verdict and
        // fills msg. A response it builds itself takes priority; otherwise a false flag becomes an
        // error carrying the collected messages.
        if (!init) {
            return BillResponse.success();
        }
        List<String> msg = new ArrayList<>(4);
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());
        startDate = getDate(startDate);
        endDate = getDate(endDate);
        long type = dyObject.getLong(checkEnum.getType() + ".id");
        Map<Date, UnifyBillAdvanceAfterInfo> advanceAndAfterInfo = billAutoOperator.getAdvanceAndAfterInfo(attfileBo, startDate, endDate, type);
        Tuple<Boolean, BillResponse> booleanBillResponseTuple = AdvanceAfterValidateUtil.buildAdvanceAfterResp(advanceAndAfterInfo, msg);
        if (booleanBillResponseTuple.item2 != null) {
            return booleanBillResponseTuple.item2;
        }
        if (!booleanBillResponseTuple.item1) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * 申请时长校验
     *
     * @return 业务处理结果
     * @Param applyTime 申请时间
     */
    public BillResponse checkApplyTime(BigDecimal applyTime) {
        // Both the applied time and the minimum are rounded to two decimals half-up before
        // comparing, and both messages can appear together. Example: 0.004 rounds to 0.00, which
        // gives the zero message and, with a minimum of 0.50, the minimum message as well. On
        // success the base-set flag is set.
        if (!init) {
            return BillResponse.success();
        }
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());
        startDate = getDate(startDate);
        endDate = getDate(endDate);

        long type = dyObject.getLong(checkEnum.getType() + ".id");

        // 获取当事人方案
        Map<Date, DynamicObject> baseSetDyMap = billAutoOperator.getBaseSetDy(attfileBo, startDate, endDate, type);
        // Takes the first entry in the map's iteration order rather than the start or end day; the
        // map must be non-empty, since next on an empty iterator throws NoSuchElementException.
        DynamicObject baseSetDy = baseSetDyMap.entrySet().iterator().next().getValue();

        BigDecimal minApplyTime = baseSetDy.getBigDecimal(checkEnum.getApplyBillBaseSetEnum().getMinApplyTime());
        minApplyTime = minApplyTime.setScale(2, RoundingMode.HALF_UP);

        String unit = baseSetDy.getString(checkEnum.getApplyBillBaseSetEnum().getUnit());

        applyTime = applyTime.setScale(2, RoundingMode.HALF_UP);


        if (applyTime.compareTo(BigDecimal.ZERO) == 0) {
            // 申请时长不能为0。
            String errorMsg = ResManager.loadKDString("申请时长不能为0。",
                    "BillCommonCheckHelper_12", "wtc-wtbs-business", new Object[0]);
            msg.add(errorMsg);
            success = false;
        }

        if (applyTime.compareTo(minApplyTime) < 0) {
            String timeWithUnit;
            // Unit "A" labels the minimum in days, any other unit in hours; Locale.ROOT keeps a
            // dot as the decimal separator, as in "0.50".
            if (StringUtils.equals(unit, "A")) {
                timeWithUnit = String.format(Locale.ROOT, ResManager.loadKDString("%1$s天",
                        "BillCommonCheckHelper_5", "wtc-wtbs-business", new Object[0]), minApplyTime);
            } else {
                timeWithUnit = String.format(Locale.ROOT, ResManager.loadKDString("%1$s小时",
                        "BillCommonCheckHelper_13", "wtc-wtbs-business", new Object[0]), minApplyTime);
            }
            String errorMsg = String.format(ResManager.loadKDString("最小%1$s时长需大于等于%2$s。",
                    "BillCommonCheckHelper_14", "wtc-wtbs-business", new Object[0]),
                    unifyBillEnum.getDescriptionStr(), timeWithUnit);
            msg.add(errorMsg);
            success = false;
        }

        if (!success) {
            return BillResponse.error(null, msg);
        }

        checkBaseSetSuccess = true;

        return BillResponse.success();
    }

    /**
     * 校验是否为停用期间
     *
     * @return
     */
    public BillResponse checkNotInSuspend() {
        // The operator returns one flag per day, where true means the file is not suspended that
        // day. All suspended days are folded into one message spanning the first and last
        // collected day; for a single day the end day is formatted, which is the same date.
        if (!init) {
            return BillResponse.success();
        }

        List<String> msg = new ArrayList(4);
        boolean success = true;
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());

        startDate = getDate(startDate);
        endDate = getDate(endDate);
        Map<Date, Boolean> dateBooleanMap = billAutoOperator.verifyNotInSuspend(attfileBo, startDate, endDate);
        //判断行中是否满足停用校验   true = 不在停用状态
        if (dateBooleanMap.containsValue(Boolean.FALSE)) {
            List<Date> suspendedDays = getSuspendedDays(dateBooleanMap);
            Date startSuspendedDay = suspendedDays.get(0);
            Date endSuspendedDay = suspendedDays.get(suspendedDays.size() - 1);
            String failMsg;
            if (startSuspendedDay.compareTo(endSuspendedDay) == 0) {
                failMsg = ResManager.loadResFormat(ResManager.loadKDString("%s已停止考勤，无法申请。",
                        "BillCommonCheckHelper_15", "wtc-wtbs-business", new Object[0]),
                        "BillCommonCheckHelper_11", "wtc-wtbs-business",
                        simpleDateFormat.format(endSuspendedDay));
                msg.add(failMsg);
            } else {
                failMsg = String.format(ResManager.loadKDString("%1$s至%2$s已停止考勤，无法申请。",
                        "BillCommonCheckHelper_16", "wtc-wtbs-business", new Object[0]),
                        simpleDateFormat.format(startSuspendedDay), simpleDateFormat.format(endSuspendedDay));
                msg.add(failMsg);
            }
            success = false;
        }
        if (!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();

    }

    /**
     * Collects the days whose flag is false, in the map's iteration order; the flags are unboxed,
     * so a null value would throw NullPointerException.
     */
    private static List<Date> getSuspendedDays(Map<Date, Boolean> dateBooleanMap) {
        List<Date> list = new ArrayList<>(4);
        for (Iterator<Map.Entry<Date, Boolean>> iterator = dateBooleanMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Date, Boolean> next = iterator.next();
            if (!next.getValue()) {
                list.add(next.getKey());
            }
        }
        return list;
    }


    /**
     * 申请时间范围校验：
     * A：不在日期范围内则不可申请，B：不在日期范围内仅提示，C：不校验
     *
     * @return
     */
    public BillResponse checkEverDateRage() {
        // Chooses the base settings and duty shifts that stand for the start and the end: those of
        // the start day and end day for half-day and whole-day methods, and the first entry of
        // each map for both ends with any other method, such as CUSTOM. Each end is then tested
        // against its setting's allowed date types under the begin or end option. Option B only
        // adds a warning, so the result is a success carrying messages; option A turns a miss into
        // an error.
        if (!init) {
            return BillResponse.success();
        }

        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());
        startDate = getDate(startDate);
        endDate = getDate(endDate);
        long type = dyObject.getLong(checkEnum.getType() + ".id");

        String startMetohd = dyObject.getString(checkEnum.getStartMethod());
        DynamicObject startDy;
        DynamicObject endDy;
        DutyShift startShift;
        DutyShift endShift;
        // The start and end days are looked up by exact Date value; a missing key leaves null, and
        // the later field reads on it throw NullPointerException.
        if (StringUtils.equalsAny(startMetohd, WtcTimeRangeBtnTypeEnum.HALF_UP.value, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, WtcTimeRangeBtnTypeEnum.DAY.value)) {
            Map<Date, DynamicObject> baseSetMap = billAutoOperator.getBaseSetDy(attfileBo, startDate, endDate, type);
            startDy = baseSetMap.get(startDate);
            endDy = baseSetMap.get(endDate);
            startShift = billAutoOperator.getDutyShift(attfileBo, startDate, endDate).get(startDate);
            endShift = billAutoOperator.getDutyShift(attfileBo, startDate, endDate).get(endDate);
        } else {
            Map<Date, DynamicObject> baseSetMap = billAutoOperator.getBaseSetDy(attfileBo, startDate, endDate, type);
            startDy = baseSetMap.entrySet().iterator().next().getValue();
            endDy = startDy;
            startShift = billAutoOperator.getDutyShift(attfileBo, startDate, endDate).entrySet().iterator().next().getValue();
            endShift = billAutoOperator.getDutyShift(attfileBo, startDate, endDate).entrySet().iterator().next().getValue();
        }
        // 判断日期类型是否满足基础配置中设置的范围
        String auditbegindate = startDy.getString(checkEnum.getApplyBillBaseSetEnum().getAuditbegindate());
        // The begin option comes from the start setting and the end option from the end setting;
        // switching on a null String throws NullPointerException, so both fields must be filled.
        String auditenddate = endDy.getString(checkEnum.getApplyBillBaseSetEnum().getAuditenddate());
        IDateRangeService dateRangeService = new DateRangeServiceImpl();
        Long startShiftDateType = startShift.getDateTypeModel() == null ? null : startShift.getDateTypeModel().getId();
        Long endShiftDateType = endShift.getDateTypeModel() == null ? null : endShift.getDateTypeModel().getId();
        unifyBillEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum().getEntityNumber();
        String fieldDateRangeCondition = unifyBillEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum().getDateRangeCondition();
        Boolean startIsSatisfyDateRange = dateRangeService.isSatisfyDateRange(startShiftDateType, startShift.getDateAttribute().getCode(), startDy.getString(fieldDateRangeCondition));
        Boolean endIsSatisfyDateRange = dateRangeService.isSatisfyDateRange(endShiftDateType, endShift.getDateAttribute().getCode(), endDy.getString(fieldDateRangeCondition));
        // Option A refuses the bill when the start day's date type is out of range, option B only
        // warns, and C or any unknown value skips the check.
        switch (auditbegindate) {
            case "A":
                if (!startIsSatisfyDateRange) {
                    success = false;
                    String failMsg = String.format(ResManager.loadKDString("开始时间不在该%1$s类型的日期范围中，不可以申请%2$s。",
                            "BillCommonCheckHelper_17", "wtc-wtbs-business", new Object[0]),
                            unifyBillEnum.getDescriptionStr(), unifyBillEnum.getDescriptionStr());
                    //开始时间不在该%1$s类型的日期范围中，不可以申请%2$s
                    msg.add(failMsg);
                }
                break;
            case "B":
                if (!startIsSatisfyDateRange) {
                    String failMsg = ResManager.loadResFormat(ResManager.loadKDString("开始时间不在该%s类型的日期范围中。",
                            "BillCommonCheckHelper_18", "wtc-wtbs-business", new Object[0]),
                            "BillCommonCheckHelper_14", "wtc-wtbs-business",
                            unifyBillEnum.getDescriptionStr());
                    //开始时间不在该%1$s类型的日期范围中
                    msg.add(failMsg);
                }
                break;
            case "C":
            default:
                break;
        }

        // The same three options applied to the end day with the end setting's option.
        switch (auditenddate) {
            case "A":
                if (!endIsSatisfyDateRange) {
                    success = false;
                    String failMsg = String.format(ResManager.loadKDString("结束时间不在该%1$s类型的日期范围中，不可以申请%2$s。",
                            "BillCommonCheckHelper_19", "wtc-wtbs-business", new Object[0]),
                            unifyBillEnum.getDescriptionStr(), unifyBillEnum.getDescriptionStr());
                    //结束时间不在该%1$s类型的日期范围中，不可以申请%2$s。
                    msg.add(failMsg);
                }

                break;
            case "B":
                if (!endIsSatisfyDateRange) {
                    String failMsg = ResManager.loadResFormat(ResManager.loadKDString("结束时间不在该%s类型的日期范围中。",
                            "BillCommonCheckHelper_20", "wtc-wtbs-business", new Object[0]),
                            "BillCommonCheckHelper_16", "wtc-wtbs-business",
                            unifyBillEnum.getDescriptionStr());
                    //结束时间不在该%1$s类型的日期范围中
                    msg.add(failMsg);
                }
                break;
            case "C":
            default:
                break;
        }
        if (!success) {
            return BillResponse.error(null, msg);
        }
        // Success still carries the warning list, which checkBaseSetBaseInfo passes on to its
        // caller.
        return BillResponse.success(null, msg);
    }

    /**
     * 变更单的档案验证,通过反馈消息提示
     *
     * @param newEntryDy 最新的条目数据
     * @return 业务处理结果
     */
    public BillResponse checkChangeSet(DynamicObject newEntryDy) {
        // Reads the edited entry's dates, methods, type id and localised type name and passes them
        // to the full comparison; the date fields must be filled because getTime is called on
        // them.
        Date startDate = new Date(newEntryDy.getDate(checkEnum.getStartDate()).getTime());
        Date endDate = new Date(newEntryDy.getDate(checkEnum.getEndDate()).getTime());
        String startMethod = newEntryDy.getString(checkEnum.getStartMethod());
        String endMethod = newEntryDy.getString(checkEnum.getEndMethod());
        long type = newEntryDy.getLong(checkEnum.getType() + ".id");
        String typeName = newEntryDy.getLocaleString(checkEnum.getType() + ".name").getLocaleValue();
        return checkChangeSet(type, typeName, startDate, endDate, startMethod, endMethod);
    }

    /**
     * 变更单的档案验证,通过反馈消息提示
     *
     * @param newType   新的类型
     * @param newStart  新的开始日期
     * @param newEnd    新的结束日期
     * @return 业务处理结果
     */
    public BillResponse checkChangeSet(Long newType, String newTypeName, Date newStart, Date newEnd, String newStartMethod, String newEndMethod) {
        // Compares the edited values with the original bill in dyObject, using the change setting
        // of the original type. Without a change setting, or with a null first entry, dates and
        // type may not change. With one, the time-change flag decides whether dates may move (with
        // option "A" only inside the original range, with other values freely), and the
        // type-change flag decides whether the new type must be listed in the setting's entries.
        // Messages from both parts can be returned together.
        if (!init) {
            return BillResponse.success();
        }
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());

        startDate = getDate(startDate);
        endDate = getDate(endDate);

        // A bill without start or end date cannot be compared and passes.
        if (startDate == null || endDate == null) {
            return BillResponse.success();
        }

        String startMethod = dyObject.getString(checkEnum.getStartMethod());
        String endMethod = dyObject.getString(checkEnum.getEndMethod());

        long type = dyObject.getLong(checkEnum.getType() + ".id");

        // 获取变更配置
        Map<Date, DynamicObject> changeSetDy = billAutoOperator.getChangeSetDy(attfileBo, startDate, endDate, type);
        if (CollectionUtils.isEmpty(changeSetDy)) {
            // Only dates and type are compared here, so changing just a start or end method
            // passes; newType is unboxed, so the type comparison is numeric.
            if (startDate.compareTo(newStart) != 0 || endDate.compareTo(newEnd) != 0 || newType != type) {
                success = false;
                String failMsg = ResManager.loadResFormat(ResManager.loadKDString("该%s单不允许变更。",
                        "BillCommonCheckHelper_25", "wtc-wtbs-business", new Object[0]),
                        "BillCommonCheckHelper_23", "wtc-wtbs-business",
                        unifyBillEnum.getDescriptionStr());
                msg.add(failMsg);
            }
        } else {
            // Only the first entry of the change-setting map is used, in its iteration order.
            DynamicObject value = changeSetDy.entrySet().iterator().next().getValue();
            if (Objects.nonNull(value)) {
                LOG.info("找到休假变更配置：{}",value.getPkValue());
                boolean ischangetime = value.getBoolean(checkEnum.getApplyBillChangeSetEnum().getIschangetime());
                boolean istypechange = value.getBoolean(checkEnum.getApplyBillChangeSetEnum().getIstypechange());
                if (ischangetime) {
                    String bgtimetype = value.getString(checkEnum.getApplyBillChangeSetEnum().getBgtimetype());
                    // The original range's shifts are loaded so the second-offset helpers can turn
                    // half-day and whole-day methods into points in time.
                    Map<Date, Shift> shiftMap = billAutoOperator.getShift(attfileBo, startDate, endDate);
                    firstDateShift = getfirstShift(shiftMap);
                    lastDateShift = getlastShift(shiftMap);
                    if (HRStringUtils.equals(bgtimetype, "A")) {
                        // Fails when the new start moves before the original start or the new end
                        // moves after the original end. Example, with a middle point before the
                        // shift end: original 10th HALF_UP to 12th HALF_DOWN and new 10th
                        // HALF_DOWN to 12th HALF_UP lie inside and pass, while a new start on the
                        // 9th fails.
                        if (checkStartNotBefore(startDate, startMethod, newStart, newStartMethod) ||
                                checkEndNotAfter(endDate, endMethod, newEnd, newEndMethod)) {
                            success = false;
                            LOG.info("endDate:{}, endMethod:{}, newEnd:{}, newEndMethod:{}", endDate, endMethod, newEnd, newEndMethod);
                            String failMsg = ResManager.loadResFormat(ResManager.loadKDString("%s时间只能在原单范围内变更，请修改。",
                                    "BillCommonCheckHelper_21", "wtc-wtbs-business", new Object[0]),
                                    "BillCommonCheckHelper_17", "wtc-wtbs-business",
                                    unifyBillEnum.getDescriptionStr());
                            msg.add(failMsg);
                        }
                    }
                } else {
                    // When time changes are not allowed, the dates and both methods must stay
                    // exactly the same.
                    if (startDate.compareTo(newStart) != 0 || endDate.compareTo(newEnd) != 0 || !HRStringUtils.equals(newStartMethod, startMethod) || !HRStringUtils.equals(newEndMethod, endMethod)) {
                        success = false;
                        // 该%s类型不允许变更时间，请修改。
                        String failMsg = ResManager.loadResFormat(ResManager.loadKDString("该%s类型不允许变更时间，请修改。",
                                "BillCommonCheckHelper_22", "wtc-wtbs-business", new Object[0]),
                                "BillCommonCheckHelper_18", "wtc-wtbs-business"
                                , unifyBillEnum.getDescriptionStr());
                        msg.add(failMsg);
                    }
                }
                // With type changes allowed, the new type must be unchanged or appear among the
                // ids gathered from each entry's "<type field>.id".
                if (istypechange) {
                    DynamicObjectCollection entryEntity = value.getDynamicObjectCollection(checkEnum.getApplyBillChangeSetEnum().getEntryentity());
                    Set<Long> changeSet = entryEntity.stream()
                            .map(dynamicObject -> dynamicObject.getLong(checkEnum.getApplyBillChangeSetEnum().getType() + ".id"))
                            .collect(Collectors.toSet());
                    // %1$s类型不允许变更为%2$s，请修改。
                    if (!changeSet.contains(newType) && newType != type) {
                        success = false;
                        String failMsg = String.format(ResManager.loadKDString("%1$s类型不允许变更为%2$s，请修改。",
                                "BillCommonCheckHelper_23", "wtc-wtbs-business", new Object[0]), unifyBillEnum.getDescriptionStr(), newTypeName);
                        msg.add(failMsg);
                    }
                } else {
                    // 该%s单不允许变更类型，请修改。
                    if (newType != type) {
                        // With type changes not allowed, any different type id fails.
                        success = false;
                        String failMsg = ResManager.loadResFormat(ResManager.loadKDString("该%s单不允许变更类型，请修改。",
                                "BillCommonCheckHelper_24", "wtc-wtbs-business", new Object[0]),
                                "BillCommonCheckHelper_20", "wtc-wtbs-business",
                                unifyBillEnum.getDescriptionStr());
                        msg.add(failMsg);
                    }
                }
            } else {
                // A null first entry is handled like having no change setting: any change in dates
                // or type fails.
                if (startDate.compareTo(newStart) != 0 || endDate.compareTo(newEnd) != 0 || newType != type) {
                    success = false;
                    //该%s单不允许变更。
                    String failMsg = ResManager.loadResFormat(ResManager.loadKDString("该%s单不允许变更。",
                            "BillCommonCheckHelper_25", "wtc-wtbs-business", new Object[0]),
                            "BillCommonCheckHelper_23", "wtc-wtbs-business",
                            unifyBillEnum.getDescriptionStr());
                    msg.add(failMsg);
                }
            }
        }
        if (!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * Walks the whole map and returns the value of its last entry in iteration order, which may
     * itself be null; an empty map gives null.
     */
    protected Shift getlastShift(Map<Date, Shift> shiftMap) {
        if (!CollectionUtils.isEmpty(shiftMap)) {
            Shift shift = null;
            for (Iterator<Map.Entry<Date, Shift>> iterator = shiftMap.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<Date, Shift> next = iterator.next();
                shift = next.getValue();
            }
            return shift;
        }
        return null;
    }

    /**
     * Value of the first entry in iteration order, or null for an empty map.
     */
    protected Shift getfirstShift(Map<Date, Shift> shiftMap) {
        if (!CollectionUtils.isEmpty(shiftMap)) {
            return shiftMap.entrySet().iterator().next().getValue();
        }
        return null;
    }

    /**
     * 档案日期不超前校验
     *
     * @param endDate
     * @param endMethod
     * @param newEnd
     * @param newEndMethod
     * @return true 表示不符合超前设置
     */
    protected boolean checkEndNotAfter(Date endDate, String endMethod, Date newEnd, String newEndMethod) {
        // Returns true, meaning a violation, when the new end turned into a point in time is after
        // the original one. Example: an original end HALF_UP and a new end HALF_DOWN on the same
        // day compare day plus middle point with day plus last shift end, so the new end is later
        // and the check fails.
        Date oldend = getRelativeTime4End(endDate, endMethod);

        Date newend = getRelativeTime4End(newEnd, newEndMethod);

        return oldend.compareTo(newend) < 0;

    }

    /**
     * CUSTOM keeps the exact time entered; HALF_UP ends at the middle point; HALF_DOWN, DAY and
     * any other method end at the last shift end.
     */
    private Date getRelativeTime4End(Date date, String dateMethod) {
        if (HRStringUtils.equals(dateMethod, WtcTimeRangeBtnTypeEnum.CUSTOM.value)) {
            return date;
        } else if (HRStringUtils.equals(dateMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value)) {
            return DateUtils.addSeconds(date, this.getMiddleSecond());
        } else if (HRStringUtils.equals(dateMethod, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value)) {
            return DateUtils.addSeconds(date, this.getLastSecond());
        } else {
            return DateUtils.addSeconds(date, this.getLastSecond());
        }
    }

    /**
     * Second offset, added to a bill date by the callers, of the first shift's middle point, with
     * 86,400 added when the middle point falls on the next day: a middle point of 45,000 marked
     * next day becomes 131,400. Without a first shift a fixed fallback offset is returned.
     */
    private int getMiddleSecond() {
        if (firstDateShift != null) {
            int middlepoint = firstDateShift.getShiftMiddleRule().getMiddlepoint();
            if (RefDateType.NEXTDAY == firstDateShift.getShiftMiddleRule().getMiddleRefDate()) {
                middlepoint += 24 * 60 * 60;
            }
            return middlepoint;
        }
        return 18;
    }

    /**
     * Second offset of the last shift's end, raised by 86,400 when the first shift's middle rule
     * points to the next day; because that test reads firstDateShift, firstDateShift must be
     * non-null whenever lastDateShift is, as it is after checkChangeSet loads a map with non-null
     * values. Without a last shift a fixed fallback offset is returned.
     */
    private int getLastSecond() {
        if (lastDateShift != null) {
            int lastShiftEndDate = lastDateShift.getLastShiftEndDate();
            if (RefDateType.NEXTDAY == firstDateShift.getShiftMiddleRule().getMiddleRefDate()) {
                lastShiftEndDate += 24 * 60 * 60;
            }
            return lastShiftEndDate;
        }
        return 12;
    }

    /**
     * Second offset of the first shift's start, or 0, which leaves the given date unchanged, when
     * no shift is known.
     */
    private int getFirstSecond() {
        if (firstDateShift != null) {

            return firstDateShift.getLastShiftStartDate();
        }
        return 0;
    }

    /**
     * CUSTOM keeps the exact time; HALF_DOWN starts at the middle point; HALF_UP, DAY and any
     * other method start at the shift start.
     */
    private Date getRelativeTime4Start(Date date, String dateMethod) {
        if (HRStringUtils.equals(dateMethod, WtcTimeRangeBtnTypeEnum.CUSTOM.value)) {
            return date;
        } else if (HRStringUtils.equals(dateMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value)) {
            return DateUtils.addSeconds(date, this.getFirstSecond());
        } else if (HRStringUtils.equals(dateMethod, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value)) {
            return DateUtils.addSeconds(date, this.getMiddleSecond());
        } else {
            return DateUtils.addSeconds(date, this.getFirstSecond());
        }
    }


    /**
     * 档案日期不落后校验
     *
     * @param startDate
     * @param startMethod
     * @param newStart
     * @param newStartMethod
     * @return true 表示不符合落后设置
     */
    protected boolean checkStartNotBefore(Date startDate, String startMethod, Date newStart, String newStartMethod) {
        // Returns true, meaning a violation, when the new start turned into a point in time is
        // before the original one.
        Date oldstart = getRelativeTime4Start(startDate, startMethod);

        Date newstart = getRelativeTime4Start(newStart, newStartMethod);

        return oldstart.compareTo(newstart) > 0;
    }

    /**
     * 档案冻结校验,通过反馈消息提示
     *
     * @return 业务处理结果
     */
    public BillResponse checkFrozenScope() {
        // Runs only when the system parameter for the bill type asks for it: TRAVEL_ID for BUSTRIP
        // and BUSTRIPFORM, VOCATION_ID otherwise. The frozen ranges come from a remote service as
        // a map from file bo to a map of frozen start to frozen end, and every range that overlaps
        // the bill adds its own message.
        if (!init) {
            return BillResponse.success();
        }
        long billTypeId = BillTypeConstants.VOCATION_ID;
        if (ApplyBillCheckEnum.BUSTRIP == getCheckEnum() || ApplyBillCheckEnum.BUSTRIPFORM == getCheckEnum()) {
            billTypeId = BillTypeConstants.TRAVEL_ID;
        }
        boolean checkFrozen = WTTESystemParamQueryUtil.getBillTypeSystemParam(billTypeId);
        if (!checkFrozen) {
            LOG.info("经过系统参数判定，不需要校验冻结.");
            return BillResponse.success();
        }
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        List<Long> attfileBos = new ArrayList<>(4);
        attfileBos.add(this.attfileBo);
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());
        startDate = getDate(startDate);
        endDate = getDate(endDate);
        // The remote result is cast without a check; a null result or no entry for this file means
        // nothing is frozen.
        Map<Long, Map<Date, Date>> storageMap = (Map<Long, Map<Date, Date>>)
                WTCServiceHelper.invokeWtcWtpBizService("IAttStateInfoService", "queryFrozenScopeByFileBoId", attfileBos);
        Map<Date, Date> dateDateMap = (storageMap != null) ? storageMap.get(attfileBo) : null;
        if (dateDateMap != null) {
            Set<Map.Entry<Date, Date>> entries = dateDateMap.entrySet();
            for (Map.Entry<Date, Date> item : entries) {
                Date start = item.getKey();
                Date end = item.getValue();
                if (overlaps(start, end, startDate, endDate)) {
                    String sFormat = simpleDateFormat.format(start);
                    String eFormat = simpleDateFormat.format(end);
                    //此提单日期已冻结，在 %1$s至%2$s 内不可申请%3$s单。
                    String failMsg = String.format(ResManager.loadKDString("此提单日期已冻结，在 %1$s至%2$s 内不可申请%3$s单。",
                            "BillCommonCheckHelper_26", "wtc-wtbs-business", new Object[0]), sFormat, eFormat, unifyBillEnum.getDescriptionStr());
                    msg.add(failMsg);
                    success = false;
                }
            }
        }
        if (!success) {
            return BillResponse.error(null, msg);
        } else {
            return BillResponse.success();
        }
    }

    /**
     * 两个时间区间是否重叠
     *
     * @param aBegin
     * @param aEnd
     * @param bBegin
     * @param bEnd
     * @return true表示重叠
     */
    private static boolean overlaps(Date aBegin, Date aEnd, Date bBegin, Date bEnd) {
        // Endpoints are inclusive, so ranges that only touch at one instant overlap: frozen 1st to
        // 5th and a bill 5th to 7th overlap, a bill 6th to 7th does not. Any null bound counts as
        // no overlap.
        if ((aBegin == null) || (aEnd == null) || (bBegin == null) || (bEnd == null)) {
            return false;
        }
        return !(aEnd.before(bBegin) || aBegin.after(bEnd));
    }

    /**
     * 提单开始日期不能早于档案首次生效日期
     *
     */
    public BillResponse checkAttfileBoBsed() {
        // The bill may not start before the file's first effective date. The current version is
        // queried without authority checks and the first returned row supplies firstbsed; with no
        // version found the check passes. The message spans the start date to the day before
        // firstbsed: a start on the 1st with firstbsed on the 10th reports the 1st to the 9th.
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        Date startDate = dyObject.getDate(checkEnum.getStartDate());

        startDate = getDate(startDate);
        if (!init || startDate == null) {
            return BillResponse.success();
        }
        AttFileF7QueryParam attFileQueryParam = new AttFileF7QueryParam();
        attFileQueryParam.setProperties(AttFileQueryParam.baseProperties);
        attFileQueryParam.setBoId(this.attfileBo);
        attFileQueryParam.setBeCurrent(Boolean.TRUE);
        attFileQueryParam.setAuthCheck(Boolean.FALSE);
        List<DynamicObject> dynamicObjects = AttFileQueryServiceImpl.getInstance().queryAttFiles(attFileQueryParam);

        if (!CollectionUtils.isEmpty(dynamicObjects)) {
            Date firstBsed = dynamicObjects.get(0).getDate("firstbsed");
            if (startDate.compareTo(firstBsed) < 0) {
                String errorMsg = String.format(ResManager.loadKDString("%1$s至%2$s不在所选档案版本的时间范围，请重新选择。",
                        "BillCommonCheckHelper_27", "wtc-wtbs-business", new Object[0]), simpleDateFormat.format(startDate), simpleDateFormat.format(HRDateTimeUtils.addDay(firstBsed, -1L)));
                msg.add(errorMsg);
                success = false;
            }
        }
        if (!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * 每天是否都有规则
     *
     * @return 业务处理结果
     */
    public BillResponse checkEverDayHasRule() {
        // Same shape as the plan check, but the per-day map comes from the rule-calculation query
        // for the bill's type; days whose value is null have no rule and are reported as one span.
        if (!init) {
            return BillResponse.success();
        }

        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());

        startDate = getDate(startDate);
        endDate = getDate(endDate);
        long type = dyObject.getLong(checkEnum.getType() + ".id");
        Map<Date, DynamicObject> ruleDy = billAutoOperator.getRuleCalDy(attfileBo, startDate, endDate, type);
        if (ruleDy.containsValue(null)) {
            List<Date> nonRuleDayList = getNonRuleDays(ruleDy);

            Date startNonRuleDay = nonRuleDayList.get(0);
            Date endNonRuleDay = nonRuleDayList.get(nonRuleDayList.size() - 1);

            String failMsg;

            if (startNonRuleDay.compareTo(endNonRuleDay) == 0) {
                //%1$s未设置%2$s规则，无法申请。
                failMsg = String.format(ResManager.loadKDString("%1$s未设置%2$s规则，无法申请。",
                        "BillCommonCheckHelper_28", "wtc-wtbs-business", new Object[0]), simpleDateFormat.format(startNonRuleDay),
                        unifyBillEnum.getDescriptionStr());
                msg.add(failMsg);
            } else {
                //%1$s至%2$s未设置%3$s规则，无法申请。
                failMsg = String.format(ResManager.loadKDString("%1$s至%2$s未设置%3$s规则，无法申请。",
                        "BillCommonCheckHelper_29", "wtc-wtbs-business", new Object[0]), simpleDateFormat.format(startNonRuleDay), simpleDateFormat.format(endNonRuleDay), unifyBillEnum.getDescriptionStr());
                msg.add(failMsg);
            }
            success = false;
        }

        if (!success) {
            return BillResponse.error(null, msg);
        }


        return BillResponse.success();
    }

    /**
     * Collects the keys whose value is null, in the map's iteration order; the plan check uses it
     * as well.
     */
    private static List<Date> getNonRuleDays(Map<Date, DynamicObject> ruleDy) {
        List<Date> list = new ArrayList<>();
        Iterator<Map.Entry<Date, DynamicObject>> iterator = ruleDy.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Date, DynamicObject> next = iterator.next();
            if (Objects.isNull(next.getValue())) {
                list.add(next.getKey());
            }
        }
        return list;
    }

    /**
     * 是否有班次
     *
     * @return 业务处理结果
     */

    public BillResponse checkRoster() {
        // Asks the operator for the own dates of the range and an error kind. An error kind gives
        // one message through getErrorMsg, and an empty list fails naming the start date.
        // Otherwise the first own date is kept, and in the shift map only the earliest and latest
        // days must have a shift; days in between are not examined here.
        if (!init) {
            return BillResponse.success();
        }
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        Date ownDate = null;

        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());

        ownDate = getDate(ownDate);
        startDate = getDate(startDate);
        endDate = getDate(endDate);
        Tuple<List<Date>, ApplyBillDutyDateErrorEnum> dutyDate = billAutoOperator.getDutyDate(attfileBo, startDate, endDate);
        List<Date> dateList = dutyDate.item1;
        ApplyBillDutyDateErrorEnum errorEnum = dutyDate.item2;
        if (errorEnum != null) {
            getErrorMsg(errorEnum, msg, startDate);

            success = false;
        } else {
            if (CollectionUtils.isEmpty(dateList)) {
                //%s未设置排班，无法申请。
                String failMsg = ResManager.loadResFormat(ResManager.loadKDString("%s未设置排班，无法申请。",
                        "BillCommonCheckHelper_30", "wtc-wtbs-business", new Object[0]),
                        "BillCommonCheckHelper_28", "wtc-wtbs-business", simpleDateFormat.format(startDate));
                msg.add(failMsg);
                return BillResponse.error(null, msg);
            }
            // The first own date in the list becomes the bill's own date.
            ownDate = dateList.get(0);
            Map<Date, Shift> shiftMap = billAutoOperator.getShift(attfileBo, startDate, endDate);
            // The keys are sorted to find the earliest and latest days; the shift map must be
            // non-empty, otherwise get(0) throws IndexOutOfBoundsException.
            List<Date> collect = shiftMap.entrySet().stream().map(dateShiftEntry -> dateShiftEntry.getKey()).sorted().collect(Collectors.toList());
            Date startOwnDate = collect.get(0);
            Date endOwnDate = collect.get(collect.size() - 1);

            if (Objects.isNull(shiftMap.get(startOwnDate)) || Objects.isNull(shiftMap.get(endOwnDate))) {
                String failMsg;
                // Both ends missing give one span message; otherwise only the missing end's date
                // is named.
                if (Objects.isNull(shiftMap.get(startOwnDate)) && Objects.isNull(shiftMap.get(endOwnDate))) {
                    //%1$s至%2$s未设置排班，无法申请。
                    failMsg = String.format(ResManager.loadKDString("%1$s至%2$s未设置排班，无法申请。",
                            "BillCommonCheckHelper_32", "wtc-wtbs-business", new Object[0]),
                            simpleDateFormat.format(startOwnDate), simpleDateFormat.format(endOwnDate));
                    msg.add(failMsg);
                } else if (Objects.isNull(shiftMap.get(startOwnDate))) {
                    //%s未设置排班，无法申请。
                    failMsg = ResManager.loadResFormat(ResManager.loadKDString("%s未设置排班，无法申请。",
                            "BillCommonCheckHelper_30", "wtc-wtbs-business", new Object[0]),
                            "BillCommonCheckHelper_28", "wtc-wtbs-business", simpleDateFormat.format(startOwnDate));
                    msg.add(failMsg);
                } else {
                    //%s未设置排班，无法申请。
                    failMsg = ResManager.loadResFormat(ResManager.loadKDString("%s未设置排班，无法申请。",
                            "BillCommonCheckHelper_30", "wtc-wtbs-business", new Object[0]),
                            "BillCommonCheckHelper_29", "wtc-wtbs-business", simpleDateFormat.format(endOwnDate));
                    msg.add(failMsg);
                }
                success = false;
            }

        }
        LOG.info("checkRoster end, success:{}, msg:{}, errorEnum", success, msg, errorEnum);

        // Only after every roster check passes is the own date written into the bill and returned;
        // getMustInput, getMatchBaseSet and the match methods read that field later.
        if (!success) {
            return BillResponse.error(null, msg);
        }

        // 设置归属日期
        dyObject.set(checkEnum.getOwndate(), ownDate);
        return BillResponse.success(ownDate);
    }

    /**
     * Starts from a generic message and replaces it for NOSHIFT, CROSSSHIFT and OVER_24, so
     * exactly one message is added for any error kind, including kinds not listed.
     */
    private void getErrorMsg(ApplyBillDutyDateErrorEnum errorEnum, List<String> msg, Date startDate) {
        String failMsg = ResManager.loadResFormat(ResManager.loadKDString("获取排班归属日异常， 请联系管理员。",
                "BillCommonCheckHelper_38", "wtc-wtbs-business", new Object[0]),
                "BillCommonCheckHelper_25", "wtc-wtbs-business", simpleDateFormat.format(startDate));
        if (ApplyBillDutyDateErrorEnum.NOSHIFT == errorEnum) {
            //%s未设置排班，无法申请。
            failMsg = ResManager.loadResFormat(ResManager.loadKDString("%s未设置排班，无法申请。",
                    "BillCommonCheckHelper_30", "wtc-wtbs-business", new Object[0]),
                    "BillCommonCheckHelper_25", "wtc-wtbs-business", simpleDateFormat.format(startDate));
        } else if (ApplyBillDutyDateErrorEnum.CROSSSHIFT == errorEnum) {
            //自选时段不允许跨班次提%s单
            failMsg = ResManager.loadResFormat(ResManager.loadKDString("自选时段不允许跨班次提%s单。",
                    "BillCommonCheckHelper_31", "wtc-wtbs-business", new Object[0]),
                    "BillCommonCheckHelper_26", "wtc-wtbs-business", unifyBillEnum.getDescriptionStr());
        } else if (ApplyBillDutyDateErrorEnum.OVER_24 == errorEnum) {
            failMsg = ResManager.loadKDString("自选申请时长不能超过24小时。",
                    "BillCommonCheckHelper_37", "wtc-wtbs-business", new Object[0]);
        }

        msg.add(failMsg);
    }

    /**
     * 统一单据历史权限校验
     *
     * @return 业务处理结果
     */
    public BillResponse checkAttfileHisAuth() {
        // Compares the file versions overlapping the bill range with those the user is allowed to
        // see. The first query ignores authority; the second reuses the same parameter object, so
        // it keeps the properties and date range and only adds org authority with the app, form
        // and permission field from billApplyAttr. Only when the two counts differ is each version
        // missing from the allowed ids reported with its overlap with the bill range.
        if (!init) {
            return BillResponse.success();
        }
        if (needCheckAttFileAuth) {
            return BillResponse.success();
        }
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        Date startDate = dyObject.getDate(checkEnum.getStartDate());
        Date endDate = dyObject.getDate(checkEnum.getEndDate());
        startDate = getDate(startDate);
        endDate = getDate(endDate);
        // Skipped when the bill has no start or end date.
        if (startDate == null || endDate == null) {
            return BillResponse.success();
        }
        AttFileF7QueryParam attFileQueryParam = new AttFileF7QueryParam();
        attFileQueryParam.setProperties(AttFileQueryParam.baseProperties + ","
                + "empgroup.id" + ","
                + "org.id" + ","
                + "affiliateadminorg.id");
        attFileQueryParam.setBoId(this.attfileBo);
        attFileQueryParam.setStartDate(startDate);
        attFileQueryParam.setEndDate(endDate);
        attFileQueryParam.setAuthCheck(Boolean.FALSE);
        List<DynamicObject> dynamicObjects = AttFileQueryServiceImpl.getInstance().queryAttFiles(attFileQueryParam);
        // 查询有权限的数据
        attFileQueryParam.setOrgAuthCheck(true);
        attFileQueryParam.setAppId(this.billApplyAttr.getAttFileF7AuthAppId());
        attFileQueryParam.setFormId(this.billApplyAttr.getAttFileF7AuthEntity());
        attFileQueryParam.setPermField("attfilebasef7");
        IAttFileQueryService attfileQUeryService = AttFileQueryServiceImpl.getInstance();
        List<DynamicObject> authVersions = attfileQUeryService.queryAttFilesByCustomAuth(attFileQueryParam);

        // 先判断是否存在档案，已经存在的档案是否存在档案的历史数据权限
        if (!CollectionUtils.isEmpty(dynamicObjects)) {
            Set<Long> hisSet = authVersions.stream().map(dy -> dy.getLong("id")).collect(Collectors.toSet());
            if (hisSet.size() != dynamicObjects.size()) {
                // 获取无权限的版本
                for (DynamicObject dy : dynamicObjects) {
                    if (!hisSet.contains(dy.getLong("id"))) {
                        // Example of the overlap in the message: a bill 1st to 20th and a version
                        // valid 10th to 31st give the 10th to the 20th.
                        Date bsed = dy.getDate("bsed");
                        Date bsled = dy.getDate("bsled");
                        // 取申请区间与版本区间的交集
                        Date maxStartDate = startDate.compareTo(bsed) > 0 ? startDate : bsed;
                        Date minEndDate = endDate.compareTo(bsled) > 0 ? bsled : endDate;
                        // 您没有%1$s至%2$s之间的档案权限，无法申请。
                        String errorMsg = String.format(ResManager.loadKDString("您没有%1$s至%2$s之间的档案权限，无法申请。", "BillCommonCheckHelper_33", "wtc-wtbs-business", new Object[0]),
                                simpleDateFormat.format(maxStartDate), simpleDateFormat.format(minEndDate));
                        msg.add(errorMsg);
                        success = false;
                    }
                }
            }
        }
        if (!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * Returns the ids of all types the operator's getAllType finds for the file and bill kind,
     * using a throw-away operator built only for this query. Its context holds one init info with
     * id 0 and no entries and an attr with the given app id, this service's authority entity and
     * the "attfilebasef7" field, so the instance's own operator is not touched.
     */
    public Set<Long> getEnumTypeIdSet(Long attfileBo, UnifyBillEnum applyBillInfoEnum, String appId) {
        UnifyBillApplyInitInfo info = new UnifyBillApplyInitInfo(0L, attfileBo, Collections.emptyList());
        UnifyBillApplyAttr attr = new UnifyBillApplyAttr();
        attr.setAttFileF7AuthAppId(appId);
        attr.setAttFileF7AuthEntity(attFileF7AuthEntity);
        attr.setAttFileAuthField("attfilebasef7");
        UnifyBillInfoContext billInfoContext = new UnifyBillInfoContext(Lists.newArrayList(info), attr);

        WtcAbstractUnityBillAutoOperator operator = new WtcAbstractUnityBillAutoOperator(billInfoContext) {
            @Override
            public UnifyBillEnum getUnifyBillEnum() {
                return applyBillInfoEnum;
            }
        };
        List<DynamicObject> typeDys = operator.getAllType(attfileBo);
        return typeDys.stream().map(dy -> dy.getLong("id")).collect(Collectors.toSet());
    }


    /**
     * Uses the default app id "wtam".
     */
    public Set<Long> getEnumTypeIdSet(Long attfileBo, UnifyBillEnum applyBillInfoEnum) {
        return getEnumTypeIdSet(attfileBo, applyBillInfoEnum, "wtam");
    }

    /**
     * Maps each type id to its attendance policy id, taken from the first non-null plan the file
     * has for the current date. Each calculation entry of the plan's rule that has a policy adds
     * one pair; entries without a policy are left out, and a type that appears twice keeps its
     * last policy. A file with no plan gives an empty map.
     */
    public static Map<Long,Long> getTypeRegulation(Long attfileBo, UnifyBillEnum applyBillInfoEnum){
        // 获取当前的方案
        Map<Long, List<DynamicObject>> longListMap = WTCAttFileService.queryAttFilePlan(applyBillInfoEnum.getAttFileScheduleEnum(),
                new Date(), new Date(), Collections.singletonList(attfileBo));

        Map<Long,Long> resultMap = new HashMap<>(16);
        if (!longListMap.containsKey(attfileBo)){
            return resultMap;
        }
        List<DynamicObject> dynamicObjects = longListMap.get(attfileBo);

        // 考虑多个方案的问题
        dynamicObjects = dynamicObjects.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(dynamicObjects)) {
            // When several plans are returned, only the first non-null one is used.
            DynamicObject dynamicObject = dynamicObjects.get(0);
            DynamicObject ruleDy = dynamicObject.getDynamicObject(applyBillInfoEnum.getUnifyPlanEnum().getFieldRuleInPlan());
            // 获取考勤计算规则分录
            DynamicObjectCollection entryEntity = ruleDy.getDynamicObjectCollection(applyBillInfoEnum.getUnifyPlanEnum().getRuleEnum().getCalEntry());
            UnifyRuleCalEntryEnum unifyRuleCalEntryEnum = applyBillInfoEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum();

            for (DynamicObject entryRow : entryEntity) {

                DynamicObject type = entryRow.getDynamicObject(unifyRuleCalEntryEnum.getType());

                DynamicObject regulation = entryRow.getDynamicObject(unifyRuleCalEntryEnum.getAttPolicy());
                if (Objects.nonNull(regulation)) {
                    // Primary keys are cast to Long, so both references must have long keys or a
                    // ClassCastException follows.
                    resultMap.put((Long)type.getPkValue(), (Long) regulation.getPkValue());
                }

            }
        }
        return resultMap;
    }


    /**
     * 暂存单据重叠校验
     * @param entryEntityVos 当前单据的其他行
     * @param entryEntityVo 当前行
     * @param <T> VO的具体对象类型
     * @return 业务处理结果
     */
    public <T extends BillEntryEntityVo> BillResponse checkStagingBillRepeat(List<T> entryEntityVos, T entryEntityVo) {
        // Checks the current row against the other rows of the same staged bill. Rows with the
        // current row's index are dropped and the current row is appended to that filtered copy,
        // so the caller's list is left as it was. After sorting by start date, then by start
        // method text, each row is compared with the rows after it, and the first clashing later
        // row becomes the error's data.
        entryEntityVos = entryEntityVos.stream()
                .filter(entityVo -> entityVo.getRowIndex() != entryEntityVo.getRowIndex())
                .collect(Collectors.toList());
        entryEntityVos.add(entryEntityVo);
        entryEntityVos.sort((entity1, entity2) -> {
            if (entity1.getStartDate().compareTo(entity2.getStartDate()) == 0) {
                return StringUtils.compare(entity1.getStartMethod(), entity2.getStartMethod());
            }
            return entity1.getStartDate().compareTo(entity2.getStartDate());
        });

        for (int xindex = 0; xindex < entryEntityVos.size(); xindex++) {
            BillEntryEntityVo billEntryEntityVo = entryEntityVos.get(xindex);
            String startMethod = billEntryEntityVo.getStartMethod();
            String endMethod = billEntryEntityVo.getEndMethod();
            // 获取业务上的开始时间和结束时间，用于校验
            Date startOwnDate = StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, startMethod) ? billEntryEntityVo.getOwnDate() : billEntryEntityVo.getStartDate();
            Date endOwnDate = StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, startMethod) ? billEntryEntityVo.getOwnDate() : billEntryEntityVo.getEndDate();
            for (int yindex = xindex + 1; yindex < entryEntityVos.size(); yindex++) {
                BillEntryEntityVo nextDyn = entryEntityVos.get(yindex);
                String nextStartMethod = nextDyn.getStartMethod();
                String nextEndMethod = nextDyn.getEndMethod();
                // 获取下一个实体的开始时间，用于校验
                Date nextStartOwnDate = StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, nextStartMethod) ? nextDyn.getOwnDate() : nextDyn.getStartDate();
                // The inner scan stops at the first later row that starts after this row's end and
                // treats all further rows as clear.
                if (endOwnDate.before(nextStartOwnDate)) { //未重叠
                    break;
                }

                // An overlap of more than one instant is always a clash. Past this point the end
                // equals the next start exactly and the methods decide: DAY on either row clashes,
                // the half-day rules follow, and when this row ends by another method the raw end
                // must be after the raw next start, so rows that only touch pass.
                if (endOwnDate.after(nextStartOwnDate)){ //正常重叠
                    return BillResponse.error(nextDyn, null);
                }

                //重叠的业务日期相同
                if (StringUtils.equalsAny(WtcTimeRangeBtnTypeEnum.DAY.value, startMethod, nextStartMethod)) {
                    //当前日期为全天，后续只要有日期相同
                    //下一个日期为全天，前面只要有日期相同
                    return BillResponse.error(nextDyn, null);
                }

                // Here the current end falls on the same instant as the next start. Ending on
                // HALF_UP clashes unless the next row ends on HALF_DOWN. It also passes if the
                // next row ends CUSTOM and its real start is at or after the shift middle point.
                if (StringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_UP.value, endMethod)) {
                    // The middle point is looked up for the next row's own day with the current
                    // row's file, and the test uses the next row's raw start date.
                    if (!StringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, nextEndMethod)) {
                        if (StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, nextEndMethod)) {
                            // 半天和自选情况，查询排班中间点，自选开始不早于中间点则不重叠
                            BillResponse middleDateResp = getMiddleDate(entryEntityVo.getAttFileBoid(), nextStartOwnDate);
                            if (middleDateResp.isSuccess()) {
                                Date middleDate = (Date) middleDateResp.getData();
                                if (!nextDyn.getStartDate().before(middleDate)) {
                                    continue;
                                }
                            }
                        }
                        return BillResponse.error(nextDyn, null);
                    }
                } else if (StringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, endMethod)) {
                    // Ending HALF_DOWN clashes with a row starting at the same instant, except
                    // when this row is a single-day HALF_DOWN entry and the next row is CUSTOM and
                    // ends before that day's middle point.
                    if (StringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, startMethod)
                            && DateUtils.isSameDay(startOwnDate, endOwnDate)
                            && StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, nextStartMethod)) {
                        // 半天和自选情况，查询排班中间点，自选结束早于中间点则不重叠
                        BillResponse middleDateResp = getMiddleDate(entryEntityVo.getAttFileBoid(), nextStartOwnDate);
                        if (middleDateResp.isSuccess()) {
                            Date middleDate = (Date) middleDateResp.getData();
                            if (nextDyn.getEndDate().before(middleDate)) {
                                continue;
                            }
                        }
                    }
                    return BillResponse.error(nextDyn, null);
                } else if (billEntryEntityVo.getEndDate().after(nextDyn.getStartDate())) {
                    // 自选开始与自选结束
                    return BillResponse.error(nextDyn, null);
                }
            }
        }


        return BillResponse.success();
    }

    /**
     * Looks up the file's shift for one day through ApplyUtil and returns its middle point as a
     * point in time on that day.
     */
    private BillResponse getMiddleDate(long fileBoId, Date ownDate) {
        List<Long> appFileBoIds = Collections.singletonList(fileBoId);
        DutyShiftResponse shiftResponse = ApplyUtil.getShift(appFileBoIds, ownDate, ownDate);
        Shift shift = shiftResponse.getCurrShiftHis(fileBoId, ownDate).orElse(null);
        // A missing shift, or an off day handled as non-plan, has no usable middle point, so an
        // error response is returned. The callers above then treat the pair as clashing.
        if (shift == null) {
            return BillResponse.error(null, null);
        }
        boolean offNonPlan = shift.getOffNonPlan();
        boolean isOff = shift.isOff();
        if (isOff && offNonPlan) {
            return BillResponse.error(null,null);
        }
        // The middle point is applied to the given day and moved one day later when the rule marks
        // it as next day, the same placement calHalfDayHours uses.
        ShiftMiddleRule shiftMiddleRule = shift.getShiftMiddleRule();
        int middlepoint = shiftMiddleRule.getMiddlepoint();
        Date middleDate = WTCDateUtils.getDate(ownDate, middlepoint);
        RefDateType middleRefDate = shiftMiddleRule.getMiddleRefDate();
        if (RefDateType.NEXTDAY == middleRefDate) {
            middleDate = WTCDateUtils.addDays(middleDate, 1);
        }
        return BillResponse.success(middleDate);
    }

    public ApplyBillCheckEnum getCheckEnum() {
        return checkEnum;
    }

    public WtcAbstractUnityBillAutoOperator getBillAutoOperator() {
        return billAutoOperator;
    }

    public Long getAttfileBo() {
        return attfileBo;
    }

    public DynamicObject getDyObject() {
        return dyObject;
    }

    public UnifyBillEnum getUnifyBillEnum() {
        return unifyBillEnum;
    }

    /**
     * True once createUnifyBillApplyInfo has run with a bill; most checks are skipped until then.
     */
    public boolean isInit() {
        return init;
    }

    /**
     * Value from the last read of the system parameter; true means start-day settings apply.
     */
    public boolean getUseStartOrEnd() {
        return useStartOrEnd;
    }

    protected void setBillAutoOperator(WtcAbstractUnityBillAutoOperator billAutoOperator) {
        this.billAutoOperator = billAutoOperator;
    }

    protected void setAttfileBo(Long attfileBo) {
        this.attfileBo = attfileBo;
    }

    protected void setDyObject(DynamicObject dyObject) {
        this.dyObject = dyObject;
    }

    protected void setCheckEnum(ApplyBillCheckEnum checkEnum) {
        this.checkEnum = checkEnum;
    }

    protected void setUnifyBillEnum(UnifyBillEnum unifyBillEnum) {
        this.unifyBillEnum = unifyBillEnum;
    }


    /**
     * Returns the duty shift and shift pairs for the bill's range, which the hour calculators
     * above take as input; the start and end fields must be filled.
     */
    public List<Tuple<DutyShift, Shift>> getDutyShiftsRange() {

        Date startDate = new Date(dyObject.getDate(checkEnum.getStartDate()).getTime());
        Date endDate = new Date(dyObject.getDate(checkEnum.getEndDate()).getTime());
        return billAutoOperator.getDutyShiftsRange(attfileBo, startDate, endDate);
    }

    /**
     * Chooses the date whose versions apply, with the same rule as getMatchRule: the start or end
     * date for half-day and whole-day methods, the own date otherwise, each returned as read from
     * the bill.
     */
    public Date getUseVersionDate() {
        setSysParam();
        String startMethod = dyObject.getString(checkEnum.getStartMethod());
        if (StringUtils.equalsAny(startMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, WtcTimeRangeBtnTypeEnum.DAY.value)) {
            if (useStartOrEnd) {
                // 使用开始日期归属当天
                return dyObject.getDate(checkEnum.getStartDate());
            } else {
                return dyObject.getDate(checkEnum.getEndDate());
            }
        }
        return dyObject.getDate(checkEnum.getOwndate());
    }

    /**
     * Reads the "billcheckrule" parameter of the "wtp" app at the root attendance org from the
     * cached app parameters. Only the exact value "0" gives true, selecting the start day; null or
     * any other value selects the end day.
     */
    public static boolean getCheckStartOrEnd() {
        long orgId = SystemParamQueryUtil.getWTCRootOrg();
        String appId = AppMetadataCache.getAppInfo("wtp").getId();
        AppParam appParam = new AppParam(appId, orgId);
        String billcheckrule = (String) SystemParamServiceHelper.loadAppParameterFromCache(appParam, "billcheckrule");
        return StringUtils.equals("0", billcheckrule);

    }

    /**
     * Returns a new Date with the same instant, or null for null, so callers hold a Date object
     * distinct from the one passed in.
     */
    protected static Date getDate(Date date) {
        Date resultDate = null;
        if (date != null) {
            resultDate = new Date(date.getTime());
        }
        return resultDate;
    }


}
