/*
 * Validates business-trip application bills by adding trip-specific steps to a generic bill check
 * service. checkAll first rejects newly created change bills whose original bill is not a
 * new-version bill or is flagged as not a trip, and only then runs the parent's checks. Overlaps
 * are checked two ways: checkBillRepeat hands the bills to the trip period service, while
 * checkHisBillRepeat queries the person's stored trip bills whose entries touch each entry's dates
 * and reruns the overlap check on the combined entries. checkAdviceAndAfter adds a maximum-advance
 * limit read from each entry's base setting, and per-entry checks go to a trip-specific entity
 * check service.
 */
package kd.wtc.wtbs.business.web.applybill.service;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.daterange.DateRangeServiceImpl;
import kd.wtc.wtbs.business.daterange.IDateRangeService;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.applybill.operatecore.extend.WtcAbstractUnityBillAutoOperator;
import kd.wtc.wtbs.business.web.billservice.baseset.BillBaseSetService;
import kd.wtc.wtbs.common.enums.ApplyBillCheckEnum;
import kd.wtc.wtbs.common.enums.bill.BaseSetUnitTypeEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.enums.wtctimerange.WtcTimeRangeBtnTypeEnum;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.bill.BillApplyTimeResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillInfoContext;
import kd.wtc.wtbs.common.model.billservice.BillServiceBaseSetInfo;
import kd.wtc.wtbs.common.model.billservice.BillServiceMaxAdvLimitResp;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.wtam.common.busitrip.BusiTripKDString;

import org.apache.commons.lang3.StringUtils;

/**
 * description: 出差申请单校验服务类
 */
public class BustripBillCheckService extends BillCheckService {

    /**
     * 单据时段服务
     */
    private IDateRangeService dateRangeService = new DateRangeServiceImpl();

    /**
     * Bound to the trip bill entity; getBaseServiceHelper returns it, and checkChangeBill uses it
     * to read parent bills.
     */
    private HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtam_busitripbill");
    private static final Log LOG = LogFactory.getLog(BustripBillCheckService.class);

    /**
     * The deprecated constructors pass the list or single bill and the auth entity straight to the
     * parent, with no app id.
     */
    @Deprecated
    public BustripBillCheckService(ApplyBillCheckEnum checkEnum, UnifyBillEnum unifyBillEnum, List<DynamicObject> dyList, String attFileF7AuthEntity) {
        super(checkEnum, unifyBillEnum, dyList, attFileF7AuthEntity);
    }

    @Deprecated
    public BustripBillCheckService(ApplyBillCheckEnum checkEnum, UnifyBillEnum unifyBillEnum
            , DynamicObject dynamicObject, String attFileF7AuthEntity) {
        super(checkEnum, unifyBillEnum, dynamicObject, attFileF7AuthEntity);
    }

    /**
     * Preferred constructor: the app id goes into UnifyBillApplyAttr, which
     * getBillEntityCheckService later reads back through getBillApplyAttr().
     */
    public BustripBillCheckService(ApplyBillCheckEnum checkEnum, UnifyBillEnum unifyBillEnum
            , DynamicObject dynamicObject, String attFileF7AuthEntity, String appId) {
        // The single bill is wrapped in an immutable one-element list, so getDyList() has a size
        // of one.
        super(checkEnum, unifyBillEnum, Collections.singletonList(dynamicObject), null, new UnifyBillApplyAttr(appId, attFileF7AuthEntity));
    }


    /**
     * @return 时段服务实例
     */
    @Override
    public IDateRangeService getDateRangeService() {
        return dateRangeService;
    }

    @Override
    public HRBaseServiceHelper getBaseServiceHelper() {
        return serviceHelper;
    }

    /**
     * 操作上下文
     */
    @Override
    protected WtcAbstractUnityBillOperator initContext(List<DynamicObject> dyList, UnifyBillApplyAttr applyAttr) {
        //核心流程上下文
        List<UnifyBillApplyInitInfo> unifyBillApplyInfo = createUnifyBillApplyInfo(dyList, getCheckEnum());
        UnifyBillInfoContext unifyBillInfoContext = new UnifyBillInfoContext(unifyBillApplyInfo, applyAttr);
        // An anonymous operator that pins the bill type to TP, so the core flow treats every bill
        // in this context as a business trip.
        return new WtcAbstractUnityBillAutoOperator(unifyBillInfoContext) {
            @Override
            public UnifyBillEnum getUnifyBillEnum() {
                return UnifyBillEnum.TP;
            }
        };
    }

    @Override
    public BillResponse checkBillRepeat() {
        // 校验单据互斥
        List<String> billNoList = getDyList().stream().map(dy -> dy.getString("billno")).collect(Collectors.toList());
        // The start time is kept so the end log can report the elapsed milliseconds.
        long startTime = System.currentTimeMillis();
        LOG.info(ResManager.loadKDString("单据重叠校验开始， dysList:{}, startTime:{}", "BillCommonCheckerService_1", "wtc-wtbs-business"), billNoList, startTime);
        // The overlap rules for trip bills live in BustripBillPeriodService, and its response is
        // returned unchanged.
        BillResponse billResponse = BustripBillPeriodService.getInstance().checkBillRepeatOfEff(getDyList());
        LOG.info(ResManager.loadKDString("单据重叠校验结束，endTime:{}, usingTime:{}", "BillCommonCheckerService_2", "wtc-wtbs-business"), System.currentTimeMillis(), System.currentTimeMillis() - startTime);
        return billResponse;
    }

    @Override
    protected void setCustomEntry(DynamicObject entry, BillApplyTimeResult timeResult) {
        // Copies the computed time result into the entry: triptime gets the duration in the chosen
        // unit, efftctime the other time value, unit the unit code, and strapplytime the display
        // text.
        entry.set("triptime", timeResult.getTimeByUnit());
        entry.set("efftctime", timeResult.getOtherTime());
        entry.set("unit", timeResult.getUnit());
        entry.set("strapplytime", timeResult.getDesc());
    }

    @Override
    protected BillEntityCheckService getBillEntityCheckService(Long attfileBo, UnifyBillEnum unifyBillEnum, ApplyBillCheckEnum checkEnum, DynamicObject entryPageDyn, String attFileF7AuthEntity) {
        // Each call builds a new BustripEntityCheckService, passing the app id from the apply
        // attributes along with the given arguments.
        return new BustripEntityCheckService(attfileBo, unifyBillEnum, checkEnum, entryPageDyn, attFileF7AuthEntity, getBillApplyAttr().getAttFileF7AuthAppId());
    }


    /**
     * 查询历史的出差单据
     */
    private List<DynamicObject> queryHisBillForBustrip(DynamicObject billDyn, Date startDate, Date endDate, Date ownDate) {
        // The bill's own id and its parent id are excluded, so a change bill is never flagged
        // against itself or the bill it changes.
        List<Long> excludeIds = new ArrayList<>(4);
        excludeIds.add(billDyn.getLong("id"));
        excludeIds.add(billDyn.getLong("parent"));
        long personId = billDyn.getLong("personid.id");
        // Only bills of the same person count, with a status in the inherited STATUS_LIST, marked
        // as new-version and not marked as an invalid trip.
        QFilter qFilter = new QFilter("personid.id", "=", personId)
                .and("billstatus", "in", STATUS_LIST)
                .and("isnewbill", "=", Boolean.TRUE)
                .and("isnottrip", "=", Boolean.FALSE)
                .and("id", "not in", excludeIds);
        // Standard interval overlap: a stored entry clashes when it starts on or before the
        // requested end and ends on or after the requested start. For example, a request for the
        // 3rd–5th and a stored entry for the 5th–7th overlap because 5 ≤ 5 and 7 ≥ 3.
        QFilter timeFilter = new QFilter("entryentity.startdate", "<=", endDate)
                .and("entryentity.enddate", ">=", startDate);
        if (ownDate != null) {
            // 记录某天出差时段也需要校验重叠
            timeFilter.or("entryentity.owndate", "=", ownDate);
        }
        qFilter.and(timeFilter);
        QFilter[] qFilters = { qFilter };
        // Full bills are loaded rather than selected fields, because the caller needs each bill's
        // entry collection.
        HRBaseServiceHelper billServiceHelper = new HRBaseServiceHelper("wtam_busitripbill");
        DynamicObject[] bustripApplyBills = billServiceHelper.loadDynamicObjectArray(qFilters);
        // The result is a fixed-size list view of the array.
        return Arrays.asList(bustripApplyBills);
    }

    /**
     * 校验与历史出差单据是否重复
     */
    @Override
    public BillResponse checkHisBillRepeat(List<DynamicObject> dyList) {
        ApplyBillCheckEnum checkEnum = getCheckEnum();
        UnifyBillEnum unifyBillEnum = getUnifyBillEnum();
        for (DynamicObject billDyn : dyList) {
            long personId = billDyn.getLong("personid.id");
            DynamicObjectCollection dynamicObjectCollection = billDyn.getDynamicObjectCollection("entryentity");
            for (DynamicObject entity : dynamicObjectCollection) {
                // With the custom start method an entry records a single day, so both bounds
                // become its own date. Otherwise the start and end date fields are used.
                String emtityStartMethod = entity.getString(checkEnum.getStartMethod());
                Date ownDate = entity.getDate(checkEnum.getOwndate());
                Date startDate = StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, emtityStartMethod)
                        ? ownDate : entity.getDate(checkEnum.getStartDate());
                Date endDate = StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, emtityStartMethod)
                        ? ownDate : entity.getDate(checkEnum.getEndDate());
                // One query runs per entry of every bill, so the cost grows with the total number
                // of entries.
                List<DynamicObject> hisBills = queryHisBillForBustrip(billDyn, startDate, endDate, ownDate);
                for (DynamicObject hisBill : hisBills) {
                    String billNo = hisBill.getString("billno");
                    List<DynamicObject> hisBillentities = hisBill.getDynamicObjectCollection("entryentity");
                    // The current entry is appended to the loaded history bill's in-memory
                    // entries, so docheckRepeat compares it against that bill's own entries.
                    // Nothing here saves the bill.
                    hisBillentities.add(entity);
                    // 校验与单个单据是否重叠
                    BillResponse billResponse = docheckRepeat(hisBillentities, personId);
                    // The method returns on the first clash, naming the conflicting bill number
                    // and the bill type description. Later entries and bills are not checked.
                    if(!billResponse.isSuccess()){
                        String errMsg = String.format(ResManager.loadKDString("与现有单据%1$s时段重叠，无法申请该时段%2$s。", "BillCommonCheckerService_4", "wtc-wtbs-business"), billNo, unifyBillEnum.getDescriptionStr());
                        List<String> msgList = new ArrayList<>(2);
                        msgList.add(errMsg);
                        return BillResponse.error(null, msgList);
                    }
                }
            }
        }
        return BillResponse.success();
    }

    @Override
    public BillResponse checkAll() {
        // Change-bill validity is checked first, and its failure is returned before any of the
        // parent's checks run.
        BillResponse billResponse = checkChangeBill();
        if (!billResponse.isSuccess()) {
            return billResponse;
        }
        return super.checkAll();
    }

    @Override
    public BillResponse checkAdviceAndAfter() {
        // The advance-period limit is checked only after the parent's advance and after checks
        // pass, so only one set of messages is returned.
        BillResponse response = super.checkAdviceAndAfter();
        if (response.isSuccess()) {
            response = maxAdvancePeroidCheck();
        }
        return response;
    }

    /**
     * 超出最多提前期的提交拦截
     */
    private BillResponse maxAdvancePeroidCheck() {
        // One base-setting record is collected per entry that still needs the limit check, and all
        // of them are then evaluated together.
        List<BillServiceBaseSetInfo> baseSet = new ArrayList<>(10);
        for (DynamicObject dynamicObject : getDyList()) {
            // 获取考勤档案BO
            long attFileBoId = dynamicObject.getLong(getCheckEnum().getAttfile() + ".id");
            // 分录实体
            DynamicObjectCollection entryEntity = dynamicObject.getDynamicObjectCollection("entryentity");
            for (DynamicObject entry : entryEntity) {
                // The date is copied into a new object, and for custom-method entries it is
                // replaced by the own date, the only day such an entry covers.
                Date endDutyDate = new Date(entry.getDate(getCheckEnum().getEndDate()).getTime());
                if (StringUtils.equals(WtcTimeRangeBtnTypeEnum.CUSTOM.value, entry.getString(getCheckEnum().getStartMethod()))) {
                    endDutyDate = new Date(entry.getDate(getCheckEnum().getOwndate()).getTime());
                }
                // Entries ending before the start of today are skipped, since the advance limit
                // applies only to future dates. An entry that ended yesterday adds nothing to the
                // list.
                if (endDutyDate.compareTo(WTCDateUtils.getDayBegin()) < 0) {
                    continue;
                }
                // The base setting comes from the entity check service. Entries without one are
                // left out rather than failed.
                BillEntityCheckService entityCheckService = this.getBillEntityCheckService(attFileBoId, getUnifyBillEnum(), getCheckEnum(), entry, this.getBillApplyAttr().getAttFileF7AuthEntity());
                DynamicObject baseSetDy = entityCheckService.getBaseSetDy();
                if (baseSetDy != null) {
                    BillServiceBaseSetInfo baseSetInfo = new BillServiceBaseSetInfo();
                    baseSetInfo.setBaseSetDy(baseSetDy);
                    baseSetInfo.setAttFileBoId(attFileBoId);
                    baseSetInfo.setCheckDate(endDutyDate);
                    // These are field names inside the base setting that tell BillBaseSetService
                    // which fields hold the limit switch, the allowed count and its unit.
                    baseSetInfo.setIsMaxAdvanceCrl("islateadvanceapple");
                    baseSetInfo.setMaxAdvanceNum("lateadvancenumber");
                    baseSetInfo.setMaxAdvanceUnit("lateadvanceunit");
                    baseSet.add(baseSetInfo);
                }
            }
        }
        // If no entry qualified, for example because every entry lies in the past, the check
        // passes without calling the base-set service.
        if (baseSet.isEmpty()) {
            return BillResponse.success();
        }
        BillBaseSetService service = new BillBaseSetService(baseSet);
        List<BillServiceMaxAdvLimitResp> billServiceMaxAdvLimitResps = service.passMaxAdvance();
        // Null responses are treated as passing, and only explicit failures are kept.
        List<BillServiceMaxAdvLimitResp> failList = billServiceMaxAdvLimitResps.stream().filter(billServiceMaxAdvLimitResp -> billServiceMaxAdvLimitResp != null && !billServiceMaxAdvLimitResp.isPassCheck()).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(failList)) {
            return BillResponse.success();
        }
        // Only the first failure is reported, using its limit count and unit.
        BillServiceMaxAdvLimitResp limitResp = failList.get(0);
        String maxLimitUnit = limitResp.getMaxLimitUnit();
        Integer maxLimitNum = limitResp.getMaxLimitNum();
        String info = buildUnitInfoByBaseSet(maxLimitNum, maxLimitUnit);
        String adviceOrAfter = ResManager.loadKDString("已超出提单日期范围限制，最多只能提交{0}内的申请。", "BustripEntityCheckService_2", "wtc-wtbs-business", new Object[]{info});
        return BillResponse.error(null, Lists.newArrayList(adviceOrAfter));
    }

    /**
     * Turns a unit code and count into a localized phrase. For example, 3 with the day code gives
     * "3个自然日". An unrecognised unit yields an empty string, leaving the message placeholder blank.
     */
    private static String buildUnitInfoByBaseSet(Integer failCheckAdvanceAfterNum, String failCheckAdvanceAfterUnit) {
        String info = "";
        if (BaseSetUnitTypeEnum.DAY.getCode().equals(failCheckAdvanceAfterUnit)) {
            info = ResManager.loadKDString("{0}个自然日", "BustripEntityCheckService_3", "wtc-wtbs-business", new Object[]{failCheckAdvanceAfterNum});
        } else if (BaseSetUnitTypeEnum.MONTH.getCode().equals(failCheckAdvanceAfterUnit)) {
            info = ResManager.loadKDString("{0}个月", "BustripEntityCheckService_4", "wtc-wtbs-business", new Object[]{failCheckAdvanceAfterNum});
        } else if (BaseSetUnitTypeEnum.PERIOD.getCode().equals(failCheckAdvanceAfterUnit)) {
            info = ResManager.loadKDString("{0}个考勤期间", "BustripEntityCheckService_5", "wtc-wtbs-business", new Object[]{failCheckAdvanceAfterNum});
        } else if (BaseSetUnitTypeEnum.WEEKDAY.getCode().equals(failCheckAdvanceAfterUnit)) {
            info = ResManager.loadKDString("{0}个工作日", "BustripEntityCheckService_6", "wtc-wtbs-business", new Object[]{failCheckAdvanceAfterNum});
        }
        return info;
    }

    /**
     * 校验是否是新生成的变更单且原单非新版单据以及是否有效出差
     */
    private BillResponse checkChangeBill() {
        // Only bills flagged as change bills take part. If there are none, the method still
        // queries with an empty id list.
        List<DynamicObject> changeList = getDyList().stream().filter(dynamicObject -> dynamicObject.getBoolean("ischange")).collect(Collectors.toList());
        boolean success = true;
        List<Long> parentIds = changeList.stream().map(dy -> dy.getLong("parent")).collect(Collectors.toList());
        // Only the id and the two flags are read from the parent bills.
        DynamicObject[] parentDys = serviceHelper.queryOriginalArray("id,isnewbill,isnottrip",
                new QFilter[]{new QFilter("id", "in", parentIds)});
        // Parents are keyed by id so that each change bill can find its parent.
        Map<Long, DynamicObject> parentDyMap = Arrays.stream(parentDys).
                collect(Collectors.toMap(dy -> dy.getLong("id"), Function.identity()));


        List<String> errMsgList = Lists.newArrayList();
        for (DynamicObject changeBillDy : changeList) {
            DynamicObject parentDy = parentDyMap.get(changeBillDy.getLong("parent"));
            // A change bill not loaded from the database is a newly created one. Bills whose
            // parent was not found are skipped.
            if (parentDy != null && (!changeBillDy.getDataEntityState().getFromDatabase())) {
                // 仅校验新生成的变更单
                if (!parentDy.getBoolean("isnewbill")) {

                    // 校验原单是否是新版单
                    String errMsg = BusiTripKDString.validateIsNewBillTip();
                    errMsgList.add(errMsg);
                    success = false;
                }
                // 是否为无效出差
                if (parentDy.getBoolean("isnottrip")) {
                    String errMsg = BusiTripKDString.validateIsNoTripTip();
                    errMsgList.add(errMsg);
                    success = false;
                }


            }
        }
        // Messages from all change bills and both rules are gathered before returning, so a single
        // bill can produce two errors.
        if (!success) {
            return BillResponse.error(null, errMsgList);
        }
        return BillResponse.success();
    }


}
