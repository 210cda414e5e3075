/*
 * Runs the validation stages for a batch of application bills before they are submitted or
 * refreshed, and turns every finding into a BillResponse carrying messages and, for some stages, a
 * BillFailInfo keyed by bill id. Each bill is a DynamicObject whose rows sit in its "entryentity"
 * collection; the field names read from bills and rows come from the ApplyBillCheckEnum held by
 * the instance, so one base class serves several bill kinds. checkAll and refresh call the stages
 * in a fixed order and stop at the first stage that fails. Inside a stage, most checks walk every
 * bill and every row and gather all messages before reporting. Plans, rules, shifts, suspension
 * and advance/after data come through the WtcAbstractUnityBillOperator held in check, while
 * per-row duration and change checks go through the BillEntityCheckService that subclasses supply.
 * checkRoster writes each row's owning date back into the row, and getVaInfoBo and docheckRepeat
 * read that field for custom-method rows.
 */
package kd.wtc.wtbs.business.web.applybill.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.daterange.IDateRangeService;
import kd.wtc.wtbs.business.servicehelper.WTCServiceHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.evaluation.EvaluationServiceHelper;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.business.web.file.IAttFileQueryService;
import kd.wtc.wtbs.common.enums.ApplyBillBaseSetEnum;
import kd.wtc.wtbs.common.enums.ApplyBillCheckEnum;
import kd.wtc.wtbs.common.enums.BillTypeConstants;
import kd.wtc.wtbs.common.enums.bill.ApplyBillDutyDateErrorEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.enums.wtctimerange.WtcTimeRangeBtnTypeEnum;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.bill.BillApplyTimeResult;
import kd.wtc.wtbs.common.model.bill.BillFailInfo;
import kd.wtc.wtbs.common.model.bill.VaInfoBo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillAdvanceAfterInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyServiceEntryInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillExpandInfo;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.DutyShiftResponse;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.model.evaluation.ShiftMiddleRule;
import kd.wtc.wtbs.common.model.shift.RefDateType;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.WTTESystemParamQueryUtil;
import kd.wtc.wtbs.wtabm.common.entity.VaDetailItemPreviewVo;
import kd.wtc.wtbs.wtabm.common.entity.VaDetailPreviewVo;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public abstract class BillCheckService {
    private static final Log LOG = LogFactory.getLog(BillCheckService.class);

    protected static final Set<String> STATUS_LIST = Sets.newHashSet("C", "B", "D");

    /**
     * Formats every date placed in a user message as year-month-day; one instance is shared by all
     * checks of this object.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Operator that answers all plan, rule, shift, duty-date, suspension and advance/after
     * queries. It is set once in a constructor, either as passed in or built by initContext.
     */
    private final WtcAbstractUnityBillOperator check;
    /**
     * Only the deprecated constructors and the setter assign this field; the constructor taking a
     * UnifyBillApplyAttr leaves it null. The checks in this class read the auth entity from
     * billApplyAttr instead.
     */
    private String attFileF7AuthEntity;
    /**
     * Carries the app id and form id that checkAttfileHisAuth uses for its authorised query, and
     * the auth entity passed to getBillEntityCheckService.
     */
    private final UnifyBillApplyAttr billApplyAttr;
    /**
     * Supplies the field names for attendance file, start and end date, start and end method, type
     * and owning date; every check reads bills through it.
     */
    private final ApplyBillCheckEnum checkEnum;
    private final UnifyBillEnum unifyBillEnum;
    /**
     * The bills under check. Checks read them and also write into their rows: checkRoster sets the
     * owning date and checkApplyTime calls setCustomEntry. docheckRepeat sorts a separate list of
     * their rows, so the rows inside each bill keep their order.
     */
    private final List<DynamicObject> dyList;

    protected WtcAbstractUnityBillOperator getCheck() {
        return check;
    }

    protected ApplyBillCheckEnum getCheckEnum() {
        return checkEnum;
    }

    protected UnifyBillEnum getUnifyBillEnum() {
        return unifyBillEnum;
    }

    protected List<DynamicObject> getDyList() {
        return dyList;
    }

    protected UnifyBillApplyAttr getBillApplyAttr() {
        return billApplyAttr;
    }

    /**
     * Used by checkEverDateRage to test whether the shift's date type and date attribute at the
     * row's start or end fall inside the configured date range.
     */
    public abstract IDateRangeService getDateRangeService();

    /**
     * Used by checkChangeSet to load the original bills that change bills point to.
     */
    public abstract HRBaseServiceHelper getBaseServiceHelper();

    @Deprecated
    public BillCheckService(ApplyBillCheckEnum checkEnum, UnifyBillEnum unifyBillEnum, List<DynamicObject> dyList, String attFileF7AuthEntity) {
        billApplyAttr = new UnifyBillApplyAttr("wtam", attFileF7AuthEntity);
        this.checkEnum = checkEnum;
        this.unifyBillEnum = unifyBillEnum;
        this.dyList = dyList;
        this.check = startInitContext(dyList, billApplyAttr);
        this.attFileF7AuthEntity = attFileF7AuthEntity;
    }

    @Deprecated
    public BillCheckService(ApplyBillCheckEnum checkEnum, UnifyBillEnum unifyBillEnum, List<DynamicObject> dyList, WtcAbstractUnityBillOperator operator, String attFileF7AuthEntity) {
        this.checkEnum = checkEnum;
        this.unifyBillEnum = unifyBillEnum;
        this.dyList = dyList;
        this.check = operator;
        this.attFileF7AuthEntity = attFileF7AuthEntity;
        this.billApplyAttr = new UnifyBillApplyAttr("wtam", attFileF7AuthEntity);
    }

    /**
     * When operator is null, initContext builds one from the bills and applyAttr; a non-null
     * operator is kept as is. The attFileF7AuthEntity field is left unset here.
     */
    public BillCheckService(ApplyBillCheckEnum checkEnum, UnifyBillEnum unifyBillEnum, List<DynamicObject> dyList, WtcAbstractUnityBillOperator operator, UnifyBillApplyAttr applyAttr) {
        this.checkEnum = checkEnum;
        this.unifyBillEnum = unifyBillEnum;
        this.dyList = dyList;
        if(operator == null) {
            operator = startInitContext(dyList, applyAttr);
        }
        this.check = operator;
        this.billApplyAttr = applyAttr;
    }

    @Deprecated
    public BillCheckService(ApplyBillCheckEnum checkEnum, UnifyBillEnum unifyBillEnum, DynamicObject dynamicObject, String attFileF7AuthEntity) {
        // Wraps the single bill in an immutable one-element list, so callers must not expect to
        // add bills to dyList later.
        this(checkEnum, unifyBillEnum, Collections.singletonList(dynamicObject), attFileF7AuthEntity);
    }

    /**
     * Private route to the abstract initContext, used by the constructors that create the operator
     * themselves.
     */
    private WtcAbstractUnityBillOperator startInitContext(List<DynamicObject> dyList, UnifyBillApplyAttr applyAttr) {
        return this.initContext(dyList, applyAttr);
    }
    /**
     * Builds the operator for these bills; during construction the instance fields set after the
     * call (the attFileF7AuthEntity field in the four-argument constructor, applyAttr in the
     * newest one) are not yet assigned.
     */
    protected abstract WtcAbstractUnityBillOperator initContext(List<DynamicObject> dyList, UnifyBillApplyAttr applyAttr);


    /**
     * Final stage of checkAll; refresh never calls it. On success checkAll replaces its message
     * and data with the warnings gathered earlier.
     */
    public abstract BillResponse checkBillRepeat();

    /**
     * Called by checkApplyTime for every row, after the entity service has computed the duration,
     * so subclasses can write the computed values into the row.
     */
    protected abstract void setCustomEntry(DynamicObject entry, BillApplyTimeResult timeResult);

    /**
     * Called once per row by checkApplyTime with the row itself as parentDy, and once per change
     * row by checkChangeSet with the original row, which is null when the original row was not
     * loaded.
     */
    protected abstract BillEntityCheckService getBillEntityCheckService(Long attfileId, UnifyBillEnum unifyBillEnum, ApplyBillCheckEnum checkEnum, DynamicObject parentDy, String attFileF7AuthEntity);

    /**
     * Per-row hook that checkApplyTime runs before computing the duration; the default always
     * succeeds. A failure here only adds messages, and the duration is still computed for that
     * row.
     */
    protected BillResponse checkSubEntryInfo(DynamicObject billDyn, DynamicObject row, BillEntityCheckService entityCheckService) {
        return BillResponse.success();
    }

    /**
     * Converts each bill into an init info holding its primary key, attendance file id and
     * converted rows, keeping the order of dyList.
     */
    public static List<UnifyBillApplyInitInfo> createUnifyBillApplyInfo(List<DynamicObject> dyList, ApplyBillCheckEnum checkEnum) {
        List<UnifyBillApplyInitInfo> list = new ArrayList<>(dyList.size());
        for (DynamicObject dy : dyList) {
            UnifyBillApplyInitInfo initInfo = transformOne(dy, checkEnum);
            list.add(initInfo);
        }
        return list;
    }

    private static UnifyBillApplyInitInfo transformOne(DynamicObject dy, ApplyBillCheckEnum checkEnum) {
        Object pkValue = dy.getPkValue();
        // The attendance file id is read through the reference's ".id" subfield, so a bill without
        // a file yields the platform's default long for an empty reference.
        long attfile = dy.getLong(checkEnum.getAttfile() + ".id");
        List<UnifyBillApplyServiceEntryInitInfo> entryInitInfoList = transformEntryRow(dy.getDynamicObjectCollection("entryentity"), checkEnum);
        return new UnifyBillApplyInitInfo(pkValue, attfile, entryInitInfoList);
    }


    /**
     * Builds one init info per row from its pk, start and end date, and type id, then attaches the
     * start and end methods as expand info.
     */
    private static List<UnifyBillApplyServiceEntryInitInfo> transformEntryRow(DynamicObjectCollection dynamicObjectCollection, ApplyBillCheckEnum checkEnum) {
        List<UnifyBillApplyServiceEntryInitInfo> list = new ArrayList<>(dynamicObjectCollection.size());
        for (DynamicObject entry : dynamicObjectCollection) {
           Object entryId = entry.getPkValue();
           Date startDate = entry.getDate(checkEnum.getStartDate());
           Date endDate = entry.getDate(checkEnum.getEndDate());
           long typeId = entry.getLong(checkEnum.getType() + ".id");
            String startMethod = entry.getString(checkEnum.getStartMethod());
            String endMethod = entry.getString(checkEnum.getEndMethod());
            UnifyBillApplyServiceEntryInitInfo billApplyServiceEntryInitInfo = new UnifyBillApplyServiceEntryInitInfo(entryId, startDate, endDate, typeId);
            UnifyBillExpandInfo billExpandInfo = new UnifyBillExpandInfo(startMethod, endMethod);
            billApplyServiceEntryInitInfo.setExpandInfo(billExpandInfo);
            list.add(billApplyServiceEntryInitInfo);
        }
        return list;
    }

    /**
     * 提交时的所有校验
     * @return
     */
    public BillResponse checkAll() {
        List<String> messages = new ArrayList<>(10);
        Object data = null;
        //0.是否设置了方案
        BillResponse billResponse = checkAttfile();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //1.档案版本、权限、排班、冻结区间、停止考勤
        billResponse = checkStartDateAndEndDate();
        LOG.info("checkStartDateAndEndDate:{}", billResponse.isSuccess());
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //2.基础设置强校验项
        billResponse = checkBaseSet();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        // A successful checkBaseSet can still carry prompt messages and fail info; both are saved
        // here because later stages return fresh responses.
        if(!CollectionUtils.isEmpty(billResponse.getMessage())) {
            messages.addAll(billResponse.getMessage());
            data = billResponse.getData();
        }
        //3.变更单校验
        billResponse = checkChangeSet();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //4.单据重叠校验
        billResponse = checkBillRepeat();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }

        // Overwrites whatever message and data the successful overlap check returned, so only the
        // base-set warnings reach the caller.
        billResponse.setMessage(messages);
        billResponse.setData(data);

        return billResponse;
    }

    /**
     * 刷新校验，不包含变更单校验与单据重叠校验
     * @return
     */
    public BillResponse refresh() {
        List<String> messages = new ArrayList<>(10);
        Object data = null;
        //0.是否设置了方案
        BillResponse billResponse = checkAttfile();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //1.档案版本、权限、排班、冻结区间、停止考勤
        billResponse = checkStartDateAndEndDate();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //2.基础设置强校验项
        billResponse = checkBaseSet();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }

        if(!CollectionUtils.isEmpty(billResponse.getMessage())) {
            messages.addAll(billResponse.getMessage());
            data = billResponse.getData();
        }

        billResponse.setMessage(messages);
        billResponse.setData(data);
        return billResponse;
    }

    /**
     * 校验每张单据的档案是否设置了方案
     * @return
     */
    public BillResponse havePlan() {
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        for(DynamicObject dynamicObject : dyList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            List<DynamicObject> allPlan = check.getAllPlan(attfile);
            if(CollectionUtils.isEmpty(allPlan)) {
                // The same description string fills both placeholders: the plan kind and the bill
                // kind.
                String errorMsg = String.format(ResManager.loadKDString("未设置%1$s方案，无法申请%2$s。", "BillCommonCheckerService_0", "wtc-wtbs-business"), unifyBillEnum.getDescriptionStr(), unifyBillEnum.getDescriptionStr());
                msg.add(errorMsg);
                success = false;
            }
        }

        if(!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * 校验开始时间，结束时间
     * @return
     */
    public BillResponse checkStartDateAndEndDate() {
        //1.开始时间是否在档案版本时间范围内
        BillResponse billResponse = checkAttfileBoBsed();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //2.是否有档案权限
        billResponse = checkAttfileHisAuth();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //3.排班校验
        billResponse = checkRoster();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //4.冻结区间校验
        billResponse = checkFrozenScope();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //5.是否在停止考勤区间中
        billResponse = checkNotInSuspend();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //6.每天的所有日期是否设置了方案(tp/le/be/cmp/ts/tr)
        billResponse = checkEverDayHasPlan();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }
        return BillResponse.success();
    }

    /**
     * 多张单据的基础设置校验
     * @return
     */
    public BillResponse checkBaseSet() {
        List<String> messages = new ArrayList<>(10);
        Object data = null;
        //1.每天的所有日期是否设置了规则(tp/le/be/cmp/ts/tr)
        BillResponse billResponse = checkEverDayHasRule();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //2.日期类型以及日期范围校验 tp/le/be/cmp/ts/tr
        billResponse = checkEverDateRage();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        if(!CollectionUtils.isEmpty(billResponse.getMessage())) {
            messages.addAll(billResponse.getMessage());
            data = billResponse.getData();
        }

        //3.提前期、后置期，每一行个性化校验
        billResponse = checkAdviceAndAfter();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }

        //4.判断申请时长是否满足申请条件 tp/le/be/cmp/ts/tr  个性化校验
        billResponse = checkApplyTime();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        //5.必填项校验
        billResponse = checkMustInput();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        return BillResponse.success(data, messages);
    }

    /**
     * Currently the only step is havePlan; its error response is returned unchanged.
     */
    public BillResponse checkAttfile() {
        //1.是否可以找到人员的方案对应类型
        BillResponse billResponse = havePlan();
        if(!billResponse.isSuccess()) {
            return billResponse;
        }
        return BillResponse.success();
    }

    /**
     * 校验申请单与已有的申请单是否重复，默认通过，由子类重写
     * @return
     */
    public BillResponse checkHisBillRepeat(List<DynamicObject> dyList) {
        return BillResponse.success();
    }

    /**
     * 按人员分组校验多张单据之间的申请时段是否重叠
     * @return 成功BillResponse，失败BillResponse
     */
    public BillResponse checkStagingBillRepeat() {
        Map<Long, List<DynamicObject>> dyListPersonIdMap = this.dyList.stream().collect(Collectors.groupingBy(dyn -> dyn.getLong("personid.id")));
        for(Map.Entry<Long, List<DynamicObject>> personBill : dyListPersonIdMap.entrySet()) {
            Long personId = personBill.getKey();
            List<DynamicObject> dynamicObjects = personBill.getValue();
            List<DynamicObject> entityCollection = new ArrayList<>(10);
            // Rows from different bills are pooled so overlaps are found across bills as well as
            // inside one bill; each row still reaches its bill through getParent in docheckRepeat.
            dynamicObjects.forEach(dynamicObject -> entityCollection.addAll(dynamicObject.getDynamicObjectCollection("entryentity")));
            BillResponse billResponse = docheckRepeat(entityCollection, personId);
            if(!billResponse.isSuccess()){
                BillFailInfo failInfo = (BillFailInfo) billResponse.getData();
                List<String> msgList = new ArrayList<>(10);
                // Bills are matched by their "id" field because docheckRepeat keys the fail map
                // with the parent bill's "id". When both overlapping rows belong to one bill, only
                // that bill's number appears.
                Set<String> billNos = this.dyList.stream().filter(element -> failInfo.getErrorInfos().containsKey(element.getLong("id"))).map(dynamicObject -> dynamicObject.getString("billno")).collect(Collectors.toSet());
                String billNoStr = billNos.stream().collect(Collectors.joining("、"));
                String errorMsg =  ResManager.loadKDString("单据%s之间的申请时段存在重叠，请调整后提交。", "BillCommonCheckerService_3", "wtc-wtbs-business", billNoStr);
                Set<Long> billIds = failInfo.getErrorInfos().keySet();
                // docheckRepeat stores null messages; every flagged bill gets the same combined
                // message so callers can show it per bill.
                for(Long billId : billIds) {
                    failInfo.getErrorInfos().put(billId, errorMsg);
                }
                msgList.add(errorMsg);
                return BillResponse.error(failInfo,msgList);
            }
        }
        return BillResponse.success();
    }

    /**
     * Sorts the rows by start date, breaking ties by the start method string, then compares each
     * row with the rows after it. The first overlapping pair stores both parent bill ids with null
     * messages and returns an error carrying the BillFailInfo; lists of zero or one row return
     * success. The sort reorders the list passed in.
     */
    protected BillResponse docheckRepeat(List<DynamicObject> entityCollection, long personId) {
        entityCollection.sort((entity1, entity2) -> {
            if (entity1.getDate(checkEnum.getStartDate()).compareTo(entity2.getDate(checkEnum.getStartDate())) == 0) {
                return StringUtils.compare(entity1.getString(checkEnum.getStartMethod()), entity2.getString(checkEnum.getStartMethod()));
            } else {
                return entity1.getDate(checkEnum.getStartDate()).compareTo(entity2.getDate(checkEnum.getStartDate()));
            }
        });
        Map<Long, String> failInfos = new HashMap<>(16);
        BillFailInfo failInfo = new BillFailInfo(failInfos);
        // For each row, comparisons with later rows stop as soon as a later row starts after this
        // row ends; that relies on the start-date sort.
        for (int xindex = 0; xindex < entityCollection.size() - 1; xindex++) {
            DynamicObject entity = entityCollection.get(xindex);
            DynamicObject bill = (DynamicObject) entity.getParent();
            String startMethod = entity.getString(checkEnum.getStartMethod());
            String endMethod = entity.getString(checkEnum.getEndMethod());
            // For a custom start method both bounds become the owning date written by checkRoster,
            // so custom rows are compared by whole day here and by time only in the equal-day
            // branches below.
            Date startOwnDate = StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, startMethod) ? entity.getDate(checkEnum.getOwndate()) : entity.getDate(checkEnum.getStartDate());
            Date endOwnDate = StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, startMethod) ? entity.getDate(checkEnum.getOwndate()) : entity.getDate(checkEnum.getEndDate());
            for (int yindex = xindex + 1; yindex < entityCollection.size(); yindex++) {
                DynamicObject nextDyn = entityCollection.get(yindex);
                DynamicObject nextBill = (DynamicObject) nextDyn.getParent();
                //休假单中任一行为泌乳期时走泌乳期的重叠校验, 否则走通用校验
                if ((checkEnum == ApplyBillCheckEnum.VACATION || checkEnum == ApplyBillCheckEnum.VACATIONFORM) && (LactationCheckService.isLactation(entity) || LactationCheckService.isLactation(nextDyn ))) {
                    VaInfoBo bo1 = getVaInfoBo(entity, personId);
                    VaInfoBo bo2 = getVaInfoBo(nextDyn, personId);
                    LactationCheckService lactationCheckService = new LactationCheckService(this::getMiddleDate);
                    if (lactationCheckService.isLactationOverlapping(bo1, bo2)) {
                        failInfos.put(bill.getLong("id"), null);
                        failInfos.put(nextBill.getLong("id"), null);
                        return BillResponse.error(failInfo, null);
                    }
                    continue;
                }
                String nextStartMethod = nextDyn.getString(checkEnum.getStartMethod());
                Date nextStartOwnDate = StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, nextStartMethod) ? nextDyn.getDate(checkEnum.getOwndate()) : nextDyn.getDate(checkEnum.getStartDate());
                // Strictly before means no overlap with this row or, by the sort, with the rows
                // after it; strictly after means the ranges overlap. Equal dates fall through to
                // the half-day rules.
                if (endOwnDate.before(nextStartOwnDate)) {
                    break;
                } else if (endOwnDate.after(nextStartOwnDate)) {
                    failInfos.put(bill.getLong("id"), null);
                    failInfos.put(nextBill.getLong("id"), null);
                    return BillResponse.error(failInfo, null);
                } else {
                    // On a shared boundary day, a full-day method on either side always overlaps.
                    if (StringUtils.equalsAny(WtcTimeRangeBtnTypeEnum.DAY.value, new CharSequence[]{startMethod, nextStartMethod})) {
                        failInfos.put(bill.getLong("id"), null);
                        failInfos.put(nextBill.getLong("id"), null);
                        return BillResponse.error(failInfo, null);
                    }
                    // 上半天
                    if (StringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_UP.value, endMethod)) {
                        // 下半天
                        if (StringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, nextStartMethod)) {
                            continue;
                        } else if (StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, nextStartMethod)) {
                            BillResponse middleDateResp = getMiddleDate(personId, nextStartOwnDate);
                            if (middleDateResp.isSuccess()){
                                Date middleDate = (Date) middleDateResp.getData();
                                // Example: with the middle point at 12:00 on the boundary day, a
                                // custom next row starting at 12:00 or later fits after a
                                // first-half ending; one starting at 11:30 overlaps.
                                if (!nextDyn.getDate(checkEnum.getStartDate()).before(middleDate)) {
                                    continue;
                                }
                            }
                        }
                        failInfos.put(bill.getLong("id"), null);
                        failInfos.put(nextBill.getLong("id"), null);
                        return BillResponse.error(failInfo, null);
                    } else {
                        // This row ends with the second half of the boundary day. It only fits
                        // when the row is a single second-half day on that date and the next row
                        // is custom and ends no later than the shift's middle point; every other
                        // case overlaps.
                        if (StringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, endMethod)) {
                            if (StringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, startMethod) && DateUtils.isSameDay(startOwnDate, endOwnDate)
                                    && StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, nextStartMethod)) {
                                BillResponse middleDateResp = getMiddleDate(personId, nextStartOwnDate);
                                if (middleDateResp.isSuccess()){
                                    Date middleDate = (Date) middleDateResp.getData();
                                    if (!nextDyn.getDate(checkEnum.getEndDate()).after(middleDate)) {
                                        continue;
                                    }
                                }
                            }
                            failInfos.put(bill.getLong("id"), null);
                            failInfos.put(nextBill.getLong("id"), null);
                            return BillResponse.error(failInfo, null);
                        } else {
                            // Neither half-day ending applies, so the actual end and start times
                            // decide; a row ending exactly when the next starts is not an overlap.
                            if (entity.getDate(checkEnum.getEndDate()).after(nextDyn.getDate(checkEnum.getStartDate()))) {
                                failInfos.put(bill.getLong("id"), null);
                                failInfos.put(nextBill.getLong("id"), null);
                                return BillResponse.error(failInfo, null);
                            }
                        }
                    }
                }
            }
        }
        return BillResponse.success();
    }

    /**
     * Returns the shift's middle point on ownDate as the response data. The middle point is taken
     * from the shift's middle rule and placed on ownDate, or on the following day when the rule
     * refers to the next day. It returns an error with no data when no shift exists or the shift
     * is an off day for which getOffNonPlan is true; docheckRepeat then treats the boundary as
     * overlapping.
     */
    private BillResponse getMiddleDate(long personId, Date ownDate) {
        DutyShiftResponse dutyShiftResponse = EvaluationServiceHelper.getDutyShifts(Lists.newArrayList(personId), ownDate, ownDate);
        Shift shift = dutyShiftResponse.getCurrShiftHis(personId, ownDate).orElse(null);
        if (shift == null || (shift.isOff() && shift.getOffNonPlan())) {
            return BillResponse.error(null, null);
        }
        ShiftMiddleRule shiftMiddleRule = shift.getShiftMiddleRule();
        int middlepoint = shiftMiddleRule.getMiddlepoint();
        RefDateType middleRefDate = shiftMiddleRule.getMiddleRefDate();
        Date refMiddleDate = ownDate;
        // Example: middle point rule referring to NEXTDAY with ownDate D puts the middle on D plus
        // one day, for shifts whose middle falls after midnight.
        if (RefDateType.NEXTDAY == middleRefDate) {
            refMiddleDate = DateUtils.addDays(ownDate, 1);
        }
        Date middleDate = WTCDateUtils.getDate(refMiddleDate, middlepoint);
        return BillResponse.success(middleDate);
    }

    /**
     * 多张单据的申请时长校验
     * @return
     */
    public BillResponse checkApplyTime() {
        List<String> msg = new ArrayList<>(4);
        boolean success = true;

        for(DynamicObject dynamicObject: dyList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            // Trip bills flagged "isnottrip" skip the duration check on both submit and refresh;
            // the next block does the same for leave bills flagged "isnotleave".
            if(checkEnum.getApplyBillBaseSetEnum()  == ApplyBillBaseSetEnum.BUSTRIP) {
                boolean isnottrip = dynamicObject.getBoolean("isnottrip");
                //提交，刷新都不校验
                if(isnottrip) {
                    continue;
                }
            }

            if(checkEnum.getApplyBillBaseSetEnum()  == ApplyBillBaseSetEnum.VACATION) {
                boolean isNotLeave = dynamicObject.getBoolean("isnotleave");
                if(isNotLeave) {
                    continue;
                }
            }
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry : entryEntity) {
                BillEntityCheckService entityCheckService = getBillEntityCheckService(attfile, unifyBillEnum, checkEnum, entry, billApplyAttr.getAttFileF7AuthEntity());
                BillResponse billResponse = checkSubEntryInfo(dynamicObject, entry, entityCheckService);
                if(!billResponse.isSuccess()) {
                    msg.addAll(billResponse.getMessage());
                    success = false;
                }
                BillApplyTimeResult timeResult = entityCheckService.generateApplyTime();
                setCustomEntry(entry, timeResult);
                // The duration in the row's unit is rounded to two decimals, half up, before the
                // limit check; for example 7.456 becomes 7.46 and 7.454 becomes 7.45.
                BigDecimal applyTime = timeResult.getTimeByUnit().setScale(2, RoundingMode.HALF_UP);
                BillResponse response = entityCheckService.checkApplyTime(applyTime);
                if(!response.isSuccess()) {
                    msg.addAll(response.getMessage());
                    success = false;
                }
            }
        }

        if(!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * 校验开始和结束日期是否在档案版本内
     * @return
     */
    public BillResponse checkAttfileBoBsed() {
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        for(DynamicObject dynamicObject: dyList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry : entryEntity) {
                Date startDate = entry.getDate(checkEnum.getStartDate());
                Date endDate = entry.getDate(checkEnum.getEndDate());
                AttFileF7QueryParam attFileQueryParam = new AttFileF7QueryParam();
                attFileQueryParam.setProperties(AttFileQueryParam.baseProperties);
                attFileQueryParam.setBoId(attfile);
                attFileQueryParam.setAuthCheck(Boolean.FALSE);
                attFileQueryParam.setBeCurrent(Boolean.TRUE);
                // The query depends only on the attendance file, so it returns the same versions
                // for every row of a bill.
                List<DynamicObject> dynamicObjects = AttFileQueryServiceImpl.getInstance().queryAttFiles(attFileQueryParam);
                if(CollectionUtils.isEmpty(dynamicObjects)) {
                    continue;
                }
                Date firstBsed = dynamicObjects.get(0).getDate("firstbsed");
                //开始时间比人员第一条的数据早
                if(startDate.compareTo(firstBsed) < 0) {
                    String errorMsg = String.format(ResManager.loadKDString("%1$s至%2$s不在所选档案版本的时间范围，请重新选择。", "BillCommonCheckerService_9", "wtc-wtbs-business"), simpleDateFormat.format(startDate),  simpleDateFormat.format(endDate));
                    msg.add(errorMsg);
                    success = false;
                }
            }
        }
        if(!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * 校验冻结区间
     * @return
     */
    public BillResponse checkFrozenScope() {
        long billTypeId = BillTypeConstants.VOCATION_ID;
        // 出差单使用出差单据类型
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
        // File ids gather across bills, so each query asks about every file seen so far; the map
        // returned is then read for the current bill's file only.
        List<Long> attfileids = new ArrayList<>(4);
        for(DynamicObject dynamicObject: dyList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            attfileids.add(attfile);
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry : entryEntity) {
                Date startDate = entry.getDate(checkEnum.getStartDate());
                Date endDate = entry.getDate(checkEnum.getEndDate());
                // The service result maps file id to frozen ranges, each entry being a range start
                // and end; a null result or a missing file means no frozen range.
                Map<Long, Map<Date, Date>> storageMap = (Map<Long, Map<Date, Date>>) WTCServiceHelper.invokeWtcWtpBizService("IAttStateInfoService",
                        "queryFrozenScopeByFileBoId", attfileids);
                Map<Date, Date> dateDateMap = storageMap != null ? storageMap.get(attfile) : null;
                if (dateDateMap != null) {
                    Set<Map.Entry<Date, Date>> entries = dateDateMap.entrySet();
                    for(Map.Entry<Date, Date> item : entries) {
                        Date start = item.getKey();
                        Date end = item.getValue();
                        // 申请时段与冻结区间是否相交
                        boolean overlaps = overlaps(start, end, startDate, endDate);
                        if(overlaps) {
                            String sFormat = simpleDateFormat.format(start);
                            String eFormat = simpleDateFormat.format(end);
                            String failMsg = String.format(ResManager.loadKDString("此提单日期已冻结，在 %1$s至%2$s 内不可申请%3$s单。", "BillCommonCheckerService_10", "wtc-wtbs-business"),sFormat, eFormat, unifyBillEnum.getDescriptionStr());
                            msg.add(failMsg);
                            success = false;
                        }
                    }
                }
            }
        }
        if(!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * 校验排班，开始或结束计算日无排班，不可申请
     * @return
     */
    public BillResponse checkRoster() {
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        Date ownDate = null;
        for(DynamicObject dynamicObject: dyList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry : entryEntity) {
                // Copies are taken so the operator cannot change the Date objects stored in the
                // row.
                Date startDate = new Date(entry.getDate(checkEnum.getStartDate()).getTime());
                Date endDate = new Date(entry.getDate(checkEnum.getEndDate()).getTime());
                Tuple<List<Date>, ApplyBillDutyDateErrorEnum> dutyDate = check.getDutyDate(attfile, startDate, endDate);
                List<Date> dateList = dutyDate.item1;
                ApplyBillDutyDateErrorEnum errorEnum = dutyDate.item2;
                if(ApplyBillDutyDateErrorEnum.NOSHIFT == errorEnum) {
                    String failMsg = ResManager.loadResFormat(ResManager.loadKDString("%s未设置排班，无法申请。", "BillCommonCheckerService_11", "wtc-wtbs-business"), "VaBaseSetCheckService_10", "wtc-wtbs-business", simpleDateFormat.format(startDate));
                    msg.add(failMsg);
                    success = false;
                } else if(ApplyBillDutyDateErrorEnum.CROSSSHIFT == errorEnum) {
                    String failMsg = ResManager.loadResFormat(ResManager.loadKDString("自选时段不允许跨班次提%s单。", "BillCommonCheckerService_12", "wtc-wtbs-business") , "VaBaseSetCheckService_10", "wtc-wtbs-business", unifyBillEnum.getDescriptionStr());
                    msg.add(failMsg);
                    success = false;
                } else if (ApplyBillDutyDateErrorEnum.OVER_24 == errorEnum) {
                    String failMsg = ResManager.loadKDString("自选申请时长不能超过24小时。","BillCommonCheckHelper_37", "wtc-wtbs-business");
                    msg.add(failMsg);
                    success = false;
                } else  {
                    // Written into the row here and read later by the overlap check and
                    // getVaInfoBo for custom-method rows, so this check must run before them.
                    ownDate = dateList.get(0);
                    entry.set(checkEnum.getOwndate(), ownDate);
                    //取开始、结束计算日是否有排班即可
                    Map<Date, Shift> shiftMap = check.getShift(attfile, startDate, endDate);
                    //判断是否在起始，结束时间是否排班
                    List<Date> collect = shiftMap.entrySet().stream().map(dateShiftEntry -> dateShiftEntry.getKey()).sorted().collect(Collectors.toList());
                    Date startOwnDate = collect.get(0);
                    Date endOwnDate = collect.get(collect.size() - 1);
                    if(Objects.isNull(shiftMap.get(startOwnDate)) || Objects.isNull(shiftMap.get(endOwnDate))) {
                        // Both ends missing gives one range message; one missing end names only
                        // that day. Either way the row fails.
                        if(Objects.isNull(shiftMap.get(startOwnDate)) && Objects.isNull(shiftMap.get(endOwnDate))) {
                            String failMsg = String.format(ResManager.loadKDString("%1$s至%2$s未设置排班，无法申请。", "BillCommonCheckerService_13", "wtc-wtbs-business"), simpleDateFormat.format(startOwnDate), simpleDateFormat.format(endOwnDate));
                            msg.add(failMsg);
                        } else if(Objects.isNull(shiftMap.get(startOwnDate))) {
                            String failMsg = ResManager.loadResFormat(ResManager.loadKDString("%s未设置排班，无法申请。", "BillCommonCheckerService_11", "wtc-wtbs-business"), "VaBaseSetCheckService_10", "wtc-wtbs-business", simpleDateFormat.format(startOwnDate));
                            msg.add(failMsg);
                        } else {
                            String failMsg = ResManager.loadResFormat(ResManager.loadKDString("%s未设置排班，无法申请。", "BillCommonCheckerService_11", "wtc-wtbs-business"), "VaBaseSetCheckService_10", "wtc-wtbs-business", simpleDateFormat.format(endOwnDate));
                            msg.add(failMsg);
                        }
                        success = false;
                    }
                }
            }
        }

        if(!success) {
            return BillResponse.error(null, msg);
        }

        return BillResponse.success();
    }

    /**
     * Returns whether two ranges share some time, treating ranges that only touch as separate, and
     * false when any bound is null. Example: a from 10:00 to 12:00 against b from 12:00 to 14:00
     * gives false, because aBegin is not after bBegin and aEnd is not after bBegin; a from 11:00
     * to 13:00 against b from 10:00 to 12:00 gives true, because 11:00 is before 12:00.
     */
    private static boolean overlaps(Date aBegin, Date aEnd, Date bBegin, Date bEnd) {
        if(aBegin == null || aEnd == null || bBegin == null || bEnd == null) {
            return false;
        }
        if(aBegin.after(bBegin)) {
            return aBegin.before(bEnd);
        } else {
            return aEnd.after(bBegin);
        }
    }


    /**
     * 校验是否在停止考勤区间
     * @return
     */
    public BillResponse checkNotInSuspend() {
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        for(DynamicObject dynamicObject: dyList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry : entryEntity) {
                Date startDate = entry.getDate(checkEnum.getStartDate());
                Date endDate = entry.getDate(checkEnum.getEndDate());
                Map<Date, Boolean> dateBooleanMap = check.verifyNotInSuspend(attfile, startDate, endDate);

                if(dateBooleanMap.containsValue(false)) {
                    //获取已停止考勤的日期
                    List<Date> suspendedDays = getSuspendedDays(dateBooleanMap);
                    Date startSuspendedDay = suspendedDays.get(0);
                    Date endSuspendedDay = suspendedDays.get(suspendedDays.size() - 1);
                    if(startSuspendedDay.compareTo(endSuspendedDay) == 0) {
                        String failMsg = ResManager.loadResFormat(ResManager.loadKDString("%s已停止考勤，无法申请。", "BillCommonCheckerService_14", "wtc-wtbs-business"), "VaBaseSetCheckService_10", "wtc-wtbs-business", simpleDateFormat.format(endSuspendedDay));
                        msg.add(failMsg);
                    } else {
                        String failMsg = String.format(ResManager.loadKDString("%1$s至%2$s已停止考勤，无法申请。", "BillCommonCheckerService_15", "wtc-wtbs-business"), simpleDateFormat.format(startSuspendedDay), simpleDateFormat.format(endSuspendedDay));
                        msg.add(failMsg);
                    }
                    success = false;
                }
            }
        }

        if(!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     *  判断时间是否有方案
     * @return
     */
    public BillResponse checkEverDayHasPlan() {
        List<String> msg = new ArrayList<>(4);
        boolean success = true;

        for(DynamicObject dynamicObject: dyList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry : entryEntity) {
                Date startDate = new Date(entry.getDate(checkEnum.getStartDate()).getTime());
                Date endDate = new Date(entry.getDate(checkEnum.getEndDate()).getTime());
                long type = entry.getLong(checkEnum.getType() + ".id");
                Map<Date, DynamicObject> planDy = check.getPlanDy(attfile, startDate, endDate);
                //获取没设置方案的日期
                if(planDy.containsValue(null)) {
                    // Reuses the null-value helper because the plan map has the same shape as the
                    // rule map.
                    List<Date> nonPlanDays = getNonRuleDays(planDy);
                    Date startNonPlanDay = nonPlanDays.get(0);
                    Date endNonPlanDay = nonPlanDays.get(nonPlanDays.size() - 1);
                    if(startNonPlanDay.compareTo(endNonPlanDay) == 0) {
                        String failMsg = String.format(ResManager.loadKDString("%1$s未设置%2$s方案，无法申请。", "BillCommonCheckerService_16", "wtc-wtbs-business"), simpleDateFormat.format(startNonPlanDay),unifyBillEnum.getDescriptionStr());
                        msg.add(failMsg);
                    } else {
                        String failMsg = String.format(ResManager.loadKDString("%1$s至%2$s未设置%3$s方案，无法申请。", "BillCommonCheckerService_17", "wtc-wtbs-business"), simpleDateFormat.format(startNonPlanDay), simpleDateFormat.format(endNonPlanDay), unifyBillEnum.getDescriptionStr());
                        msg.add(failMsg);
                    }
                    success = false;
                }
            }
        }
        if(!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     *  判断时间是否有日规则
     * @return
     */
    public BillResponse checkEverDayHasRule() {
        List<String> msg = new ArrayList<>(4);
        boolean success = true;

        for(DynamicObject dynamicObject: dyList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry : entryEntity) {
                Date startDate = new Date(entry.getDate(checkEnum.getStartDate()).getTime());
                Date endDate = new Date(entry.getDate(checkEnum.getEndDate()).getTime());
                long type = entry.getLong(checkEnum.getType() + ".id");
                Map<Date, DynamicObject> ruleDy = check.getRuleCalDy(attfile, startDate, endDate, type);
                //获取没设置规则的日期
                if(ruleDy.containsValue(null)) {
                    List<Date> nonRuleDayList = getNonRuleDays(ruleDy);
                    Date startNonRuleDay = nonRuleDayList.get(0);
                    Date endNonRuleDay = nonRuleDayList.get(nonRuleDayList.size() - 1);
                    if(startNonRuleDay.compareTo(endNonRuleDay) == 0) {
                        String failMsg = String.format(ResManager.loadKDString("%1$s未设置%2$s规则，无法申请。", "BillCommonCheckerService_18", "wtc-wtbs-business"), simpleDateFormat.format(startNonRuleDay),unifyBillEnum.getDescriptionStr());
                        msg.add(failMsg);
                    } else {
                        String failMsg = String.format(ResManager.loadKDString("%1$s至%2$s未设置%3$s规则，无法申请。", "BillCommonCheckerService_19", "wtc-wtbs-business"), simpleDateFormat.format(startNonRuleDay), simpleDateFormat.format(endNonRuleDay), unifyBillEnum.getDescriptionStr());
                        msg.add(failMsg);
                    }
                    success = false;
                }
            }
        }
        if(!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * 判断日期类型以及日期范围
     * @return
     */
    public BillResponse checkEverDateRage() {
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        Map<Long, String> failInfos = new HashMap<>(16);
        BillFailInfo failInfo = new BillFailInfo(failInfos);
        for(DynamicObject dynamicObject: dyList) {
            List<String> dyMsg = new ArrayList<>(10);
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry : entryEntity) {
                Date startDate = new Date(entry.getDate(checkEnum.getStartDate()).getTime());
                Date endDate = new Date(entry.getDate(checkEnum.getEndDate()).getTime());
                long type = entry.getLong(checkEnum.getType() + ".id");
                String startMetohd = entry.getString(checkEnum.getStartMethod());
                DynamicObject startDy;
                DynamicObject endDy;
                DutyShift startShift;
                DutyShift endShift;
                if(StringUtils.equalsAny(startMetohd, WtcTimeRangeBtnTypeEnum.HALF_UP.value, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, WtcTimeRangeBtnTypeEnum.DAY.value)) {
                    // Lookups use the row's own start and end dates as keys, so the operator's
                    // maps must be keyed by those same Date values for startDy and endDy to be
                    // found.
                    Map<Date, DynamicObject> baseSetMap = check.getBaseSetDy(attfile, startDate, endDate, type);
                    startDy = baseSetMap.get(startDate);
                    endDy = baseSetMap.get(endDate);
                    startShift = check.getDutyShift(attfile, startDate, endDate).get(startDate);
                    endShift = check.getDutyShift(attfile, startDate, endDate).get(endDate);
                } else {
                    Map<Date, DynamicObject> baseSetMap = check.getBaseSetDy(attfile, startDate, endDate, type);
                    startDy = baseSetMap.entrySet().iterator().next().getValue();
                    endDy = startDy;
                    // The duty-shift map is fetched twice for the same range; both ends take its
                    // first entry, which suits a custom range held within one shift.
                    startShift = check.getDutyShift(attfile, startDate, endDate).entrySet().iterator().next().getValue();
                    endShift = check.getDutyShift(attfile, startDate, endDate).entrySet().iterator().next().getValue();
                }

                String auditbegindate = startDy.getString(checkEnum.getApplyBillBaseSetEnum().getAuditbegindate());
                String auditenddate = endDy.getString(checkEnum.getApplyBillBaseSetEnum().getAuditenddate());

                Long startShiftDateType = startShift.getDateTypeModel() == null ? null : startShift.getDateTypeModel().getId();
                Long endShiftDateType = endShift.getDateTypeModel() == null ? null : endShift.getDateTypeModel().getId();
                String baseSetEntityNumber = unifyBillEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum().getEntityNumber();

                Boolean startIsSatisfyDateRange;
                Boolean endIsSatisfyDateRange;
                // TP base settings carry the date range condition as a field read from the base
                // setting record; other kinds let the date range service look it up by base-set
                // entity number and the record's pk.
                if (unifyBillEnum == UnifyBillEnum.TP) {
                    String fieldDateRangeCondition = unifyBillEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum().getBaseSetEnum().getDateRangeCondition();
                    startIsSatisfyDateRange = getDateRangeService().isSatisfyDateRange(startShiftDateType, startShift.getDateAttribute().getCode(), startDy.getString(fieldDateRangeCondition));
                    endIsSatisfyDateRange = getDateRangeService().isSatisfyDateRange(endShiftDateType, endShift.getDateAttribute().getCode(), endDy.getString(fieldDateRangeCondition));
                } else {
                    startIsSatisfyDateRange = getDateRangeService().isSatisfyDateRange(startShiftDateType, startShift.getDateAttribute().getCode(),  baseSetEntityNumber,  (Long)startDy.getPkValue());
                    endIsSatisfyDateRange = getDateRangeService().isSatisfyDateRange(endShiftDateType, endShift.getDateAttribute().getCode(), baseSetEntityNumber, (Long)endDy.getPkValue());
                }
                // Under "A" an out-of-range start blocks submission; under "B" it only adds a
                // prompt and success stays true. Example: "B" with an out-of-range start and
                // in-range end returns success carrying one prompt, and the bill is marked in the
                // fail info.
                switch (auditbegindate) {
                    case "A":
                        //不在日期范围内时不可申请
                        if(!startIsSatisfyDateRange) {
                            success = false;
                            String failMsg = String.format(ResManager.loadKDString("开始时间不在该%1$s类型的日期范围中，不可以申请%2$s。","BillCommonCheckerService_20", "wtc-wtbs-business"),
                                    unifyBillEnum.getDescriptionStr(), unifyBillEnum.getDescriptionStr());
                            msg.add(failMsg);
                            dyMsg.add(failMsg);
                        }
                        break;
                    case "B":
                        //不在日期范围内时仅提示
                        if(!startIsSatisfyDateRange) {
                            String failMsg = ResManager.loadResFormat(ResManager.loadKDString("开始时间不在该%s类型的日期范围中。", "BillCommonCheckerService_21", "wtc-wtbs-business"), "VaBaseSetCheckService_10", "wtc-wtbs-business", unifyBillEnum.getDescriptionStr());
                            msg.add(failMsg);
                            dyMsg.add(failMsg);
                        }
                        break;
                    default:
                        break;
                }

                switch (auditenddate) {
                    case "A":
                        //不在日期范围内时不可申请
                        if(!endIsSatisfyDateRange) {
                            success = false;
                            String failMsg = String.format(ResManager.loadKDString("结束时间不在该%1$s类型的日期范围中，不可以申请%2$s。","BillCommonCheckerService_22", "wtc-wtbs-business"),
                                    unifyBillEnum.getDescriptionStr(), unifyBillEnum.getDescriptionStr());
                            msg.add(failMsg);
                            dyMsg.add(failMsg);
                        }
                        break;
                    case "B":
                        //不在日期范围内时仅提示
                        if(!endIsSatisfyDateRange) {
                            String failMsg = ResManager.loadResFormat(ResManager.loadKDString("结束时间不在该%s类型的日期范围中。", "BillCommonCheckerService_23", "wtc-wtbs-business"), "VaBaseSetCheckService_10", "wtc-wtbs-business", unifyBillEnum.getDescriptionStr());
                            msg.add(failMsg);
                            dyMsg.add(failMsg);
                        }
                        break;
                    default:
                        break;
                }
            }
            // A bill is marked when it drew any message, prompt or blocking, so callers can
            // highlight it even when the check succeeded.
            if(!CollectionUtils.isEmpty(dyMsg)) {
                failInfos.put(dynamicObject.getLong("id"), null);
            }
        }
        if(!success) {
            return BillResponse.error(failInfo,msg);
        }
        return BillResponse.success(failInfo, msg);
    }

    /**
     * Collects the keys whose value is null, in the map's iteration order; callers take the first
     * and last entries as the reported range.
     */
    private static List<Date> getNonRuleDays(Map<Date, DynamicObject> ruleDyMap) {
        List<Date> list = new ArrayList<>(4);
        Iterator<Map.Entry<Date,DynamicObject>> iterator = ruleDyMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Date,DynamicObject> next = iterator.next();
            if(Objects.isNull(next.getValue())) {
                list.add(next.getKey());
            }
        }
        return list;
    }

    /**
     * Collects the keys mapped to false, in the map's iteration order; each value is unboxed, so
     * every value must be non-null.
     */
    private static List<Date> getSuspendedDays(Map<Date, Boolean> dateBooleanMap) {
        List<Date> list = new ArrayList<>(10);
        Iterator<Map.Entry<Date, Boolean>> iterator = dateBooleanMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Date, Boolean> next = iterator.next();
            if(!next.getValue()) {
                list.add(next.getKey());
            }
        }
        return list;
    }

    /**
     * 校验是否有档案权限
     * @return
     */
    public BillResponse checkAttfileHisAuth() {
        LOG.info("校验checkAttfileHisAuth开始");
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        for(DynamicObject dynamicObject: dyList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry : entryEntity) {
                Date startDate = new Date(entry.getDate(checkEnum.getStartDate()).getTime());
                Date endDate = new Date(entry.getDate(checkEnum.getEndDate()).getTime());
                AttFileF7QueryParam attFileQueryParam = new AttFileF7QueryParam();
                attFileQueryParam.setProperties(AttFileQueryParam.baseProperties + "," + "empgroup.id" + "," + "org.id" + "," + "affiliateadminorg.id");
                attFileQueryParam.setBoId(attfile);
                attFileQueryParam.setAuthCheck(Boolean.FALSE);
                // The range is widened to whole days, so versions starting or ending on any part
                // of the row's first or last day are found.
                attFileQueryParam.setStartDate(WTCDateUtils.getDayStartTime(startDate));
                attFileQueryParam.setEndDate(WTCDateUtils.getDayLastDate(endDate));
                LOG.info("attFileQueryParam,noAuth:{}", SerializationUtils.toJsonString(attFileQueryParam));
                List<DynamicObject> dynamicObjects = AttFileQueryServiceImpl.getInstance().queryAttFiles(attFileQueryParam);
                if(LOG.isDebugEnabled()) {
                    LOG.debug("noAuthVersions.dynamicObjects:{}, attFileQueryParam,withAuth:{}", dynamicObjects.size(), SerializationUtils.toJsonString(attFileQueryParam));
                }

                // The same param object is reused, so the authorised query keeps the properties,
                // file id and dates set above and only adds the auth settings.
                attFileQueryParam.setOrgAuthCheck(true);
                attFileQueryParam.setAppId(getBillApplyAttr().getAttFileF7AuthAppId());
                attFileQueryParam.setFormId(getBillApplyAttr().getAttFileF7AuthEntity());
                attFileQueryParam.setPermField("attfilebasef7");
                IAttFileQueryService attfileQUeryService = AttFileQueryServiceImpl.getInstance();
                List<DynamicObject> authVersions = attfileQUeryService.queryAttFilesByCustomAuth(attFileQueryParam);
                LOG.info("authVersions:{}", authVersions.size());
                if(CollectionUtils.isEmpty(dynamicObjects)) {
                    continue;
                }
                Set<Long> hisSet = authVersions.stream().map(dy1 -> dy1.getLong("id")).collect(Collectors.toSet());
                // Equal counts are taken to mean every version is authorised, so only a shortfall
                // triggers the per-version comparison by id.
                if(hisSet.size() == dynamicObjects.size()) {
                    continue;
                }
                for(DynamicObject dy : dynamicObjects) {
                    if(!hisSet.contains(dy.getLong("id"))) {
                        Date bsed = dy.getDate("bsed");
                        Date bsled = dy.getDate("bsled");
                        Date maxStartDate = startDate.compareTo(bsed) > 0 ? startDate : bsed;
                        Date minEndDate = endDate.compareTo(bsled) > 0 ? bsled : endDate;
                        String errorMsg = String.format(ResManager.loadKDString("您没有%1$s至%2$s之间的档案权限，无法申请。", "BillCommonCheckerService_24", "wtc-wtbs-business"), simpleDateFormat.format(maxStartDate), simpleDateFormat.format(minEndDate));
                        msg.add(errorMsg);
                        success = false;
                    }
                }
            }
            LOG.info("billNo:{},校验结果：{}, entryEntity:{}", dynamicObject.getString("billno"), success, entryEntity.size());
        }

        if(!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * 校验提前期后置期
     * @return
     */
    public BillResponse checkAdviceAndAfter() {
        List<String> msg = new ArrayList<>(4);
        boolean success = true;
        for(DynamicObject dynamicObject : dyList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry: entryEntity) {
                Date startDate = new Date(entry.getDate(checkEnum.getStartDate()).getTime());
                Date endDate = new Date(entry.getDate(checkEnum.getEndDate()).getTime());
                long type = entry.getLong(checkEnum.getType() + ".id");
                Map<Date, UnifyBillAdvanceAfterInfo> advanceAndAfterInfo = check.getAdvanceAndAfterInfo(attfile, startDate, endDate, type);
                Tuple<Boolean, BillResponse> booleanBillResponseTuple = AdvanceAfterValidateUtil.buildAdvanceAfterResp(advanceAndAfterInfo, msg);
                if(booleanBillResponseTuple.item2 != null) {
                    return booleanBillResponseTuple.item2;
                }
                success &= booleanBillResponseTuple.item1;
            }
        }
        if(!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * 检验变更单
     * @return
     */
    protected BillResponse checkChangeSet() {
        List<String> msg = new ArrayList<>(4);
        boolean success = true;

        // 变更单
        List<DynamicObject> changeList = this.dyList.stream().filter(dynamicObject1 -> dynamicObject1.getBoolean("ischange")).collect(Collectors.toList());
        Set<Long> entryparentids = new HashSet<>();
        for(DynamicObject dynamicObject : changeList) {
            // 变更单下的分录
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            // entryparentid 指向原单据分录的id
            entryparentids.addAll(entryEntity.stream().map(object -> object.getLong("entryparentid")).collect(Collectors.toSet()));
        }

        // 原单据
        DynamicObject[] dynamicObjects = this.getBaseServiceHelper().loadDynamicObjectArray(new QFilter[]{new QFilter("entryentity.id", "in", entryparentids)});
        DynamicObjectCollection dynamicObjectCollection = new DynamicObjectCollection();
        Arrays.stream(dynamicObjects).forEach(dynamicObject1 -> dynamicObjectCollection.addAll(dynamicObject1.getDynamicObjectCollection("entryentity")));
        // Keys are the original rows' pks, so a change row's "entryparentid" finds its original
        // row directly; a parent not loaded gives null.
        Map<Long, DynamicObject> dynamicObjectMap =  dynamicObjectCollection.stream()
                .collect(Collectors.toMap(dy -> (Long) dy.getPkValue(), dy -> dy));

        // 变更单
        for(DynamicObject dynamicObject : changeList) {
            long attfile = dynamicObject.getLong(checkEnum.getAttfile() + ".id");
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for(DynamicObject entry: entryEntity) {
                long entryparentid = entry.getLong("entryparentid");
                DynamicObject entryDy = dynamicObjectMap.get(entryparentid);
                BillEntityCheckService entryCheckService = getBillEntityCheckService(attfile, unifyBillEnum, checkEnum, entryDy, billApplyAttr.getAttFileF7AuthEntity());
                BillResponse billResponse = entryCheckService.checkChangeSet(entry);
                if(!billResponse.isSuccess()) {
                    msg.addAll(billResponse.getMessage());
                    success = false;
                }
            }
        }

        if(!success) {
            return BillResponse.error(null, msg);
        }
        return BillResponse.success();
    }

    /**
     * 将明细分录转换为预览明细
     *
     * @param subRowObjs
     * @return
     */
    public static List<VaDetailPreviewVo> transFormDetailList(DynamicObjectCollection subRowObjs) {
        if(Objects.isNull(subRowObjs)){
            return Collections.emptyList();
        }

        List<VaDetailPreviewVo> detailPreviewVos = new ArrayList<>(subRowObjs.size());
        //按日期归并明细行
        Map<Date, VaDetailPreviewVo> cacheMap = new HashMap<>(16);
        for (DynamicObject rowObj : subRowObjs) {
            Date date = rowObj.getDate("vaentrydate");
            VaDetailPreviewVo vo = cacheMap.get(date);
            if (vo == null) {
                vo = new VaDetailPreviewVo();
                cacheMap.put(date, vo);
                detailPreviewVos.add(vo);
            }

            VaDetailItemPreviewVo itemPreviewVo = new VaDetailItemPreviewVo();
            // The item's date is filled from "vaentrystarttime", not from "vaentrydate"; the
            // grouping key stays "vaentrydate".
            itemPreviewVo.setDate(rowObj.getDate("vaentrystarttime"))
                    .setStartTime(rowObj.getDate("vaentrystarttime"))
                    .setEndTime(rowObj.getDate("vaentryendtime"))
                    .setApplyTimeDay(rowObj.getBigDecimal("vaentryapplytimeday"))
                    .setApplyTimeHour(rowObj.getBigDecimal("vaentryapplytimehour"))
                    .setUnit(rowObj.getString("vaentryunit"))
                    .setRowSeq(rowObj.getInt("vaentryseq"));

            vo.getItemVos().add(itemPreviewVo);
            vo.setDate(date);
            vo.setUnit(rowObj.getString("vaentryunit"));
            DynamicObject dateType = rowObj.getDynamicObject("vaentrydatetype");
            // A row without a date type leaves the preview's earlier date type in place.
            if(dateType != null){
                vo.setDateType(dateType.getLong("id"));
            }
            vo.adjustApplyTime();
        }
        return detailPreviewVos;
    }

    /**
     * Copies the row's dates, methods, owning date and vacation types into a VaInfoBo for the
     * lactation overlap check, storing personId as the file boid. Lactation method and detail
     * previews are read, and lactation info set, only when the row is lactation leave, so
     * "specialvamethod" must then be filled.
     */
    private VaInfoBo getVaInfoBo(DynamicObject dy, long personId) {
        VaInfoBo bo = new VaInfoBo();
        bo.setAttFileBoid(personId);
        bo.setStartDate(dy.getDate(checkEnum.getStartDate()));
        bo.setStartMethod(dy.getString(checkEnum.getStartMethod()));
        bo.setEndDate(dy.getDate(checkEnum.getEndDate()));
        bo.setEndMethod(dy.getString(checkEnum.getEndMethod()));
        bo.setOwnDate(dy.getDate(checkEnum.getOwndate()));
        bo.setVacationType(dy.getLong("entryvacationtype.id"));
        bo.setSpecialVaType(dy.getString("specialvatype"));
        if (LactationCheckService.isLactation(bo)) {
            bo.setSpecialVaMethod(dy.getDynamicObject("specialvamethod").getLong("id"));
            bo.setDetailList(transFormDetailList(dy.getDynamicObjectCollection("vadetailentry")));
            LactationCheckService.setLactationInfo(bo);
        }
        return bo;
    }

    /**
     * 必填项校验，默认通过
     * @return
     */
    public BillResponse checkMustInput() {
        return BillResponse.success();
    }

    /**
     * Returns only the value from the deprecated constructors or the setter; the checks here use
     * billApplyAttr instead.
     */
    public String getAttFileF7AuthEntity() {
        return attFileF7AuthEntity;
    }

    public void setAttFileF7AuthEntity(String attFileF7AuthEntity) {
        this.attFileF7AuthEntity = attFileF7AuthEntity;
    }

}
