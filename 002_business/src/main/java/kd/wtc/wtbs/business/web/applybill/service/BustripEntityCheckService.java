/*
 * Checks and measures business-trip application entries. It sets up a trip-only operator context,
 * works out which travel types a stored entry may change to, and checks a proposed change against
 * the matching change set. It also totals applied days and hours from duty and shift data, and
 * enforces the maximum advance-application limit from the base setting. The filling constructors
 * hand the file id, check enum, entry object and authorization attributes to
 * fillBillEntityCheckService; the other methods then read that inherited entry, check enum, file
 * id and operator, so they need an instance built by one of those constructors.
 * getChangeEnumTypeIds builds a second instance of this class around the stored entry row it
 * loads.
 */
package kd.wtc.wtbs.business.web.applybill.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.util.WTCDynamicObjectUtils;
import kd.wtc.wtbs.business.web.applybill.operatecore.extend.WtcAbstractUnityBillAutoOperator;
import kd.wtc.wtbs.business.web.applybill.operatecore.tp.TpAutoOperator;
import kd.wtc.wtbs.business.web.billservice.baseset.BillBaseSetService;
import kd.wtc.wtbs.common.enums.ApplyBillCheckEnum;
import kd.wtc.wtbs.common.enums.bill.BaseSetUnitTypeEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyRuleCalEntryEnum;
import kd.wtc.wtbs.common.enums.wtctimerange.WtcTimeRangeBtnTypeEnum;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.bill.BillApplyTimeResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyAttr;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillApplyServiceEntryInitInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillInfoContext;
import kd.wtc.wtbs.common.model.billservice.BillServiceBaseSetInfo;
import kd.wtc.wtbs.common.model.billservice.BillServiceMaxAdvLimitResp;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.util.WTCDateUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class BustripEntityCheckService extends BillEntityCheckService {

    /**
     * The logger is keyed to the parent class, so log lines from this class appear under that
     * class's name.
     */
    private static final Log LOG = LogFactory.getLog(BillEntityCheckService.class);

    /**
     * Creates an instance with no entry, file or authorization entity; methods that read the
     * inherited entry state need one of the filling constructors.
     */
    public BustripEntityCheckService() {
    }

    /**
     * Stores only the authorization entity, which getChangeEnumTypeIds and getTypeRegulation pass
     * on when they build their own contexts.
     */
    public BustripEntityCheckService(String attFileF7AuthEntity) {
        this.attFileF7AuthEntity = attFileF7AuthEntity;
    }

    /**
     * Fixes the bill to TP with the BUSTRIPFORM check enum and passes the authorization entity as
     * a plain string with no app id.
     */
    @Deprecated
    public BustripEntityCheckService(Long attfileBo, DynamicObject dyObject, String attFileF7AuthEntity) {
        this.fillBillEntityCheckService(attfileBo, UnifyBillEnum.TP, ApplyBillCheckEnum.BUSTRIPFORM, dyObject, attFileF7AuthEntity);
    }

    public BustripEntityCheckService(Long attfileBo, DynamicObject dyObject, String attFileF7AuthEntity, String appId) {
        // Wraps the app id and authorization entity in one attribute object so the fill step
        // receives both.
        UnifyBillApplyAttr applyAttr = new UnifyBillApplyAttr(appId, attFileF7AuthEntity);
        this.fillBillEntityCheckService(attfileBo, UnifyBillEnum.TP, ApplyBillCheckEnum.BUSTRIPFORM, dyObject, applyAttr);
    }

    /**
     * Like the TP form constructor, but the caller chooses the bill enum and check enum.
     */
    @Deprecated
    public BustripEntityCheckService(Long attfileBo, UnifyBillEnum unifyBillEnum, ApplyBillCheckEnum checkEnum, DynamicObject dyObject, String attFileF7AuthEntity) {
        this.fillBillEntityCheckService(attfileBo, unifyBillEnum, checkEnum, dyObject, attFileF7AuthEntity);
    }

    public BustripEntityCheckService(Long attfileBo, UnifyBillEnum unifyBillEnum, ApplyBillCheckEnum checkEnum, DynamicObject dyObject, String attFileF7AuthEntity, String appId) {
        // getChangeEnumTypeIds uses this variant with TP and BUSTRIP to check a stored entry row.
        UnifyBillApplyAttr applyAttr = new UnifyBillApplyAttr(appId, attFileF7AuthEntity);
        this.fillBillEntityCheckService(attfileBo, unifyBillEnum, checkEnum, dyObject, applyAttr);
    }


    /**
     * Builds the init infos from the entry through createUnifyBillApplyInfo, puts them in one
     * context with the attributes, and returns an anonymous operator whose getUnifyBillEnum
     * returns TP.
     */
    @Override
    protected WtcAbstractUnityBillAutoOperator initContext(DynamicObject dyObject, UnifyBillApplyAttr attr) {
        // 系统数据定制化拉取
        List<UnifyBillApplyInitInfo> initInfoList = createUnifyBillApplyInfo(dyObject);
        UnifyBillInfoContext unifyBillInfoContext = new UnifyBillInfoContext(initInfoList, attr);

        return new WtcAbstractUnityBillAutoOperator(unifyBillInfoContext) {
            @Override
            public UnifyBillEnum getUnifyBillEnum() {
                return UnifyBillEnum.TP;
            }
        };

    }

    /**
     * Same lookup with no app id; null is passed through to the authorization attributes.
     */
    @Deprecated
    public Set<Long> getChangeEnumTypeIds(long attfileBo, long changecheck, ApplyBillCheckEnum checkEnum) {
        return getChangeEnumTypeIds(attfileBo, changecheck, checkEnum, null);
    }

    /**
     * 移动端获取类型 ：
     * 1、走变更集的情况：配置了 ----结果是单据类型的交集
     * 2、不走变更集的情况：不走----那就是可以使用主数据全部的出差类型 ----结果是单据类型的交集
     *
     * @param attfileBo
     * @param changecheck
     * @return
     */
    public Set<Long> getChangeEnumTypeIds(long attfileBo, long changecheck, ApplyBillCheckEnum checkEnum, String appId) {
        // Entries live inside the trip bill entity, so the whole bill is loaded by the entry id
        // and the row is picked out of its entry collection below.
        HRBaseServiceHelper billServiceHelper = new HRBaseServiceHelper("wtam_busitripbill");
        Set<Long> enumTypeIdSet = Sets.newHashSetWithExpectedSize(16);
        // 获取当前明细单据数据
        DynamicObject billDy = billServiceHelper.loadDynamicObject(new QFilter("entryentity.id", "=", changecheck));
        DynamicObjectCollection dynamicObjectCollection = billDy.getDynamicObjectCollection("entryentity");
        Optional<DynamicObject> first = dynamicObjectCollection.stream().filter(e -> e.getPkValue().equals(changecheck)).findFirst();
        // When no row of the loaded bill has the requested id, the method returns the empty set.
        if (first.isPresent()) {
            DynamicObject entryRow = dynamicObjectCollection.stream().filter(e -> e.getPkValue().equals(changecheck)).findFirst().get();

            // A fresh checker built on the stored row with the BUSTRIP enum resolves the change
            // set that applies to that row.
            BillEntityCheckService billCommonCheckHelper = new BustripEntityCheckService(attfileBo, UnifyBillEnum.TP, ApplyBillCheckEnum.BUSTRIP, entryRow, attFileF7AuthEntity, appId);
            DynamicObject matchChangeSet = billCommonCheckHelper.getMatchChangeSet();
            // If no change set matches, enumTypeIdSet stays empty and the intersection below stays
            // empty too, so no type is offered.
            if (Objects.nonNull(matchChangeSet)) {
                boolean isTypeChange = matchChangeSet.getBoolean("istypechange");
                // When type change is allowed, the candidates are exactly the types listed in the
                // change-set entry; otherwise every travel type that passes the enable and status
                // filters is a candidate.
                if (isTypeChange) {
                    DynamicObjectCollection traveltypes = matchChangeSet.getDynamicObjectCollection(checkEnum.getApplyBillChangeSetEnum().getEntryentity());
                    enumTypeIdSet = traveltypes.stream().map(e -> e.getLong(checkEnum.getApplyBillChangeSetEnum().getType() + ".id")).collect(Collectors.toSet());
                } else {
                    HRBaseServiceHelper typeHelper = new HRBaseServiceHelper("wtbd_traveltype");
                    QFilter qFilter = new QFilter("enable", "=", "1");
                    qFilter.and("status", "=", "C");
                    DynamicObject[] travelTypes = typeHelper.query(new QFilter[]{qFilter});
                    Set<Long> typeIds = Arrays.stream(travelTypes).map(dy -> dy.getLong("id")).collect(Collectors.toSet());
                    enumTypeIdSet.addAll(typeIds);
                }
            }
            // Example: the change set lists types {1,2,3} and the base setting enables {2,3,4};
            // the retained result is {2,3}.
            Set<Long> baseEnumTypeIdSet = billCommonCheckHelper.getEnumTypeIdSet(attfileBo, UnifyBillEnum.TP, appId);
            // 取与类型的交集，保证拿出的数据肯定满足基础设置
            // 两种情况：
            // 1、变更集开启&& 变更类型 -> 变更集交集基础设置
            // 2、变更集开启&& 不变更类型 -> 基础设置开启的主数据出差类型交集变更集
            enumTypeIdSet.retainAll(baseEnumTypeIdSet);
        }
        // The result is empty when the row or the change set is missing.
        return enumTypeIdSet;
    }

    /**
     * Compares the stored entry from getDyObject with the proposed newEntryDy. Only if something
     * differs does it validate the change against the first change set found for the original
     * dates and type; all failure messages are collected and returned together in one error
     * response.
     */
    @Override
    public BillResponse checkChangeSet(DynamicObject newEntryDy) {
        // A checker that was never initialised has nothing to compare, so it accepts every change.
        if (!isInit()) {
            return BillResponse.success();
        }
        Date startDate = getDyObject().getDate(getCheckEnum().getStartDate());
        String startMethod = getDyObject().getString(getCheckEnum().getStartMethod());
        Date endDate = getDyObject().getDate(getCheckEnum().getEndDate());
        String endMethod = getDyObject().getString(getCheckEnum().getEndMethod());
        long typeId = getDyObject().getLong(getCheckEnum().getType() + ".id");
        long tripToolId = WTCDynamicObjectUtils.getBaseDataId(getDyObject(), "traveltool");
        long fromId = WTCDynamicObjectUtils.getBaseDataId(getDyObject(), "from");
        long toId = WTCDynamicObjectUtils.getBaseDataId(getDyObject(), "to");
        String reason = getDyObject().getString("tripresontex");

        Date newStartDate = new Date(newEntryDy.getDate(getCheckEnum().getStartDate()).getTime());
        Date newEndDate = new Date(newEntryDy.getDate(getCheckEnum().getEndDate()).getTime());
        String newStartMethod = newEntryDy.getString(getCheckEnum().getStartMethod());
        String newEndMethod = newEntryDy.getString(getCheckEnum().getEndMethod());
        long newTypeId = newEntryDy.getLong(getCheckEnum().getType() + ".id");
        String newTypeName = newEntryDy.getLocaleString(getCheckEnum().getType() + ".name").getLocaleValue();
        long newTripToolId = WTCDynamicObjectUtils.getBaseDataId(newEntryDy, "traveltool");
        long newFromId = WTCDynamicObjectUtils.getBaseDataId(newEntryDy, "from");
        long newToId = WTCDynamicObjectUtils.getBaseDataId(newEntryDy, "to");
        String newReason = newEntryDy.getString("tripresontex");

        // Nine fields decide whether the entry changed: start and end date and method, type,
        // travel tool, origin, destination and reason. If none differ, the method succeeds without
        // loading any change set.
        boolean unchanged = startDate.equals(newStartDate) && startMethod.equals(newStartMethod) && endDate.equals(newEndDate) && endMethod.equals(newEndMethod) && typeId == newTypeId && tripToolId == newTripToolId && fromId == newFromId && toId == newToId && HRStringUtils.equals(reason, newReason);
        boolean isChanged = !unchanged;

        List<String> msgList = new ArrayList<>(4);
        boolean success = true;
        // 1、先筛选出变更日期范围的变更集
        if (isChanged) {
            // Change sets are looked up for the original range and type, not the new ones, so the
            // rules of the bill as first submitted apply.
            Map<Date, DynamicObject> changeSetDyMap = getBillAutoOperator().getChangeSetDy(getAttfileBo(), startDate, endDate,
                    typeId);
            // Only the first map entry in iteration order is used; a null or empty map leaves
            // changeSetDy null.
            DynamicObject changeSetDy = null;
            if (changeSetDyMap != null) {
                Set<Map.Entry<Date, DynamicObject>> entries = changeSetDyMap.entrySet();
                Iterator<Map.Entry<Date, DynamicObject>> iterator = entries.iterator();
                if (iterator.hasNext()) {
                    Map.Entry<Date, DynamicObject> next = iterator.next();
                    changeSetDy = next.getValue();
                }
            }

            // 2、变更集没配置，则该类型的单据不允许变更
            if (changeSetDy != null) {
                // Shifts for the original range supply the first and last day's shift, which are
                // stored on inherited fields before the time check runs.
                Map<Date, Shift> shiftMap = billAutoOperator.getShift(attfileBo, startDate, endDate);
                this.firstDateShift = getfirstShift(shiftMap);
                this.lastDateShift = getlastShift(shiftMap);

                // 判断类型、时间
                success = validateChangeTime(startDate, startMethod, endDate, endMethod, newStartDate, newEndDate, newStartMethod, newEndMethod, msgList, changeSetDy);
                // The type check runs only if the time check passed, so a time failure yields just
                // the time message.
                success = success && validateChangeType(typeId, newTypeId, newTypeName, msgList, changeSetDy);

                // The non-short-circuit &= always runs the travel-tool and destination check,
                // adding its messages even after an earlier failure.
                success &= validateCouldChangeFields(changeSetDy, newEntryDy, getDyObject(), tripToolId, newTripToolId, fromId, newFromId, toId, newToId, msgList);
            } else {
                // With no change set, any change to this bill fails with a single message naming
                // the bill kind.
                success = false;
                String failMsg = ResManager.loadResFormat(ResManager.loadKDString("该%s单不允许变更。", "BillCommonCheckHelper_25", "wtc-wtbs-business", new Object[0]), "BillCommonCheckHelper_23",
                        "wtc-wtbs-business", getUnifyBillEnum().getDescriptionStr());

                msgList.add(failMsg);
            }
        }

        if (!success) {
            return BillResponse.error(null, msgList);
        }
        return BillResponse.success();
    }

    /**
     * Rejects a changed travel tool unless the change set's isvehicle flag is on, and a changed
     * origin or destination unless isdestination is on; both failures can be reported in one call.
     * Example: tool 5 changes to 6 with isvehicle off and places unchanged, giving one message and
     * false.
     */
    private boolean validateCouldChangeFields(DynamicObject changeSetDy, DynamicObject newEntryDy, DynamicObject dyObject, long tripToolId, long newTripToolId, long fromId, long newFromId, long toId, long newToId, List<String> msgList) {
        boolean success = true;
        if (tripToolId != newTripToolId && !changeSetDy.getBoolean("isvehicle")) {
            String failMsg = String.format(ResManager.loadKDString("该%s单不允许变更交通工具，请修改。", "BustripEntityCheckService_0", "wtc-wtbs-business", new Object[0])
                    , getUnifyBillEnum().getDescriptionStr());
            msgList.add(failMsg);
            success = false;
        }
        if ((fromId != newFromId || toId != newToId) && !changeSetDy.getBoolean("isdestination")) {
            String failMsg = String.format(ResManager.loadKDString("该%s单不允许变更出发地与目的地，请修改。", "BustripEntityCheckService_1", "wtc-wtbs-business", new Object[0])
                    , getUnifyBillEnum().getDescriptionStr());
            msgList.add(failMsg);
            success = false;
        }
        return success;
    }

    /**
     * When the change set allows type changes, the new type must be in its listed types or equal
     * the original, so keeping the original type passes. When the flag is off, this check passes
     * whatever the new type is. Example: original 10, new 20, listed {30} gives false and one
     * message naming the new type.
     */
    private boolean validateChangeType(long typeId, long newTypeId, String newTypeName, List<String> msgList, DynamicObject changeSetDy) {
        boolean success = true;
        boolean istypechange = changeSetDy.getBoolean(getCheckEnum().getApplyBillChangeSetEnum().getIstypechange());
        if (istypechange) {
            DynamicObjectCollection entryEntity = changeSetDy.getDynamicObjectCollection(getCheckEnum().getApplyBillChangeSetEnum().getEntryentity());
            Set<Long> changeTypeIdSet = entryEntity.stream().map(el -> el.getLong(getCheckEnum().getApplyBillChangeSetEnum().getType() + ".id")).collect(Collectors.toSet());
            if (!changeTypeIdSet.contains(newTypeId) && newTypeId != typeId) {
                success = false;
                String failMsg = String.format(ResManager.loadKDString("%1$s类型不允许变更为%2$s，请修改。", "BillCommonCheckHelper_23", "wtc-wtbs-business", new Object[0]),
                        getUnifyBillEnum().getDescriptionStr(), newTypeName);
                msgList.add(failMsg);
            }
        }
        return success;
    }

    /**
     * Applies only when bgtimetype is "A"; any other value passes without checking dates. Either
     * helper returning true for the original and new start or end values fails the check. The
     * start helper is tested first, so at most one message is added even if both return true.
     */
    private boolean validateChangeTime(Date startDate, String startMethod, Date endDate, String endMethod, Date newStartDate, Date newEndDate, String newStartMethod, String newEndMethod, List<String> msgList, DynamicObject changeSetDy) {
        String bgtimetype = changeSetDy.getString(getCheckEnum().getApplyBillChangeSetEnum().getBgtimetype());
        if (HRStringUtils.equals(bgtimetype, "A")) {
            // 允许时间变更，变更后的日期应该在原单范围内
            if (checkStartNotBefore(startDate, startMethod, newStartDate, newStartMethod)
                    || checkEndNotAfter(endDate, endMethod, newEndDate, newEndMethod)) {
                String failMsg = "";
                // The helpers are evaluated again here to choose which values to log; both
                // branches add the same message text.
                if (checkStartNotBefore(startDate, startMethod, newStartDate, newStartMethod)) {
                    LOG.info("startDate:{}, startMethod:{}, newStart:{}, newStartMethod:{}", startDate, startMethod, newStartDate, newStartMethod);
                    failMsg += ResManager.loadResFormat(ResManager.loadKDString("%s时间只能在原单范围内变更，请修改。", "BillCommonCheckHelper_21", "wtc-wtbs-business", new Object[0]), "BillCommonCheckHelper_17",
                            "wtc-wtbs-business", getUnifyBillEnum().getDescriptionStr());
                } else if (checkEndNotAfter(endDate, endMethod, newEndDate, newEndMethod)) {
                    LOG.info("endDate:{}, endMethod:{}, newEnd:{}, newEndMethod:{}", endDate, endMethod, newEndDate, newEndMethod);
                    failMsg += ResManager.loadResFormat(ResManager.loadKDString("%s时间只能在原单范围内变更，请修改。", "BillCommonCheckHelper_21", "wtc-wtbs-business", new Object[0]),
                            "BillCommonCheckHelper_17", "wtc-wtbs-business", getUnifyBillEnum().getDescriptionStr());
                }
                msgList.add(failMsg);
                return false;
            }
        }
        return true;
    }

    /**
     * Computes the applied amount for the current entry from per-day duty and shift data over its
     * date range, then sets the unit from the trip base setting. A custom start method hands the
     * whole calculation to generateBustripApplyTime; otherwise the total is the sum of a half-day
     * start part, a whole-day middle part and a half-day end part.
     */
    @Override
    public BillApplyTimeResult generateApplyTime() {
        BillApplyTimeResult res = new BillApplyTimeResult();
        String startMethod = dyObject.getString(checkEnum.getStartMethod());
        String endMethod = dyObject.getString(checkEnum.getEndMethod());
        Date startDate = new Date(dyObject.getDate(checkEnum.getStartDate()).getTime());
        Date endDate = new Date(dyObject.getDate(checkEnum.getEndDate()).getTime());
        long type = dyObject.getLong(checkEnum.getType() + ".id");
        // unit stays null through both branches, and the base-setting unit is set on whichever
        // result is produced, at the end.
        String unit = null;
        BigDecimal sumHour = BigDecimal.ZERO;
        BigDecimal sumDay = BigDecimal.ZERO;

        // 每天的值班＋排班信息，操作的是全量数据，此处的全量是自然日的集合，这里作为全部数据使用即可
        List<Tuple<DutyShift, Shift>> dutyShiftsRange = billAutoOperator.getDutyShiftsRange(attfileBo, startDate, endDate);

        // 1.获取基础设置
        DynamicObject baseSetDyn = this.getBustripBaseSetDy();

        Date ownDate;

        if (HRStringUtils.equals(startMethod, WtcTimeRangeBtnTypeEnum.CUSTOM.value)) {
            ownDate = dyObject.getDate(checkEnum.getOwndate());
            // In custom mode only the start date is passed, together with the full day list and
            // the base setting.
            res = this.generateBustripApplyTime(dutyShiftsRange, startDate, baseSetDyn);
        } else {
            // 定制化计算
            BillApplyTimeResult startDateCalResult = new BillApplyTimeResult();
            // The start and end parts remain no-arg results unless the matching half-day method
            // applies, and they are still added into the totals below.
            BillApplyTimeResult endDateCalResult = new BillApplyTimeResult();


            if (useStartOrEnd)
                ownDate = startDate;
            else
                ownDate = endDate;
            // 1. 计算开始时间是半天，且日期即开始时间
            if (HRStringUtils.equals(startMethod,
                    WtcTimeRangeBtnTypeEnum.HALF_DOWN.value)) {
                // The start day is measured as a half day only when its method is HALF_DOWN.
                startDateCalResult = calHalfDayHours(dutyShiftsRange, startDate, baseSetDyn, false,
                        false);
            }
            // 2. 计算结束时间是半天，且日期即结束时间
            if (HRStringUtils.equals(endMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value)) {
                // The end day is measured as a half day only when its method is HALF_UP.
                endDateCalResult = calHalfDayHours(dutyShiftsRange, endDate, baseSetDyn, true, false);
            }
            // 中间天的计算
            // 3.1 计算开始时间范围
            // 如果开始时间选择是【时间】，则按照原先逻辑起止计算天数；如果开始时间选择是【半天】、【天】，则起始日期后一天为起点
            Date wholeDayStart;
            // Example: start Monday with HALF_DOWN, end Wednesday with HALF_UP. When
            // beginDayIsHoleDay is false the middle starts Tuesday, and because HALF_UP is not in
            // the end list the middle ends Tuesday, so each of the three days is counted once.
            if (beginDayIsHoleDay(startMethod, endMethod, startDate, endDate)) {
                wholeDayStart = startDate;
            } else {
                wholeDayStart = DateUtils.addDays(startDate, 1);
            }
            // 3.2计算结束时间范围
            //选半天的就当1天算了,上面已经算完了  --> 结束时间腾出一天
            Date wholeDayEnd;
            // An end method of HALF_DOWN or DAY keeps the end date in the middle range; any other
            // method, including HALF_UP whose day was measured above, drops the last day.
            if (StringUtils.equalsAny(endMethod, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value,
                    WtcTimeRangeBtnTypeEnum.DAY.value))
                wholeDayEnd = endDate;
            else
                wholeDayEnd = DateUtils.addDays(endDate, -1);
            // 3.3 获取日期范围内的整天的排班以及对应的开始时间即小时数
            BillApplyTimeResult middleCalResult = calWholeDayHours(dutyShiftsRange, wholeDayStart, wholeDayEnd, baseSetDyn, false);

            // Days and hours are summed separately from the three parts; the unit passed to the
            // result here is still null.
            sumDay = startDateCalResult.getValDay().add(middleCalResult.getValDay()).add(endDateCalResult.getValDay());
            sumHour = startDateCalResult.getValHour().add(middleCalResult.getValHour())
                    .add(endDateCalResult.getValHour());
            res = new BillApplyTimeResult(unit, sumHour, sumDay);
        }

        // The unit field name comes from the check enum's base-setting enum and is read from the
        // base-setting record.
        unit = baseSetDyn.getString(checkEnum.getApplyBillBaseSetEnum().getUnit());
        res.setUnit(unit);
        return res;
    }

    /**
     * 获取出差类型与考勤规则的关系表
     *
     * @param attFileBoId
     * @return
     */
    public Map<Long, Long> getTypeRegulation(Long attFileBoId, String appId) {
        // The context holds one init info with id 0, the given file and no entries, which lets the
        // operator look up the file's rules without a concrete bill.
        UnifyBillApplyInitInfo info = new UnifyBillApplyInitInfo(0L, attFileBoId, Collections.emptyList());
        UnifyBillApplyAttr attr = new UnifyBillApplyAttr();
        attr.setAttFileF7AuthAppId(appId);
        attr.setAttFileF7AuthEntity(attFileF7AuthEntity);
        // Authorization uses the attfilebasef7 field together with the app id and this instance's
        // authorization entity.
        attr.setAttFileAuthField("attfilebasef7");
        UnifyBillInfoContext billInfoContext = new UnifyBillInfoContext(Lists.newArrayList(info), attr);

        TpAutoOperator tpAutoOperator = new TpAutoOperator(billInfoContext);

        List<DynamicObject> allRule = tpAutoOperator.getAllRule(attFileBoId);
        Map<Long, Long> resultMap = new HashMap(16);
        // A file with no rules yields an empty map.
        if (allRule.isEmpty()) {
            return resultMap;
        }
        UnifyBillEnum applyBillInfoEnum = UnifyBillEnum.TP;
        UnifyRuleCalEntryEnum unifyRuleCalEntryEnum = applyBillInfoEnum.getUnifyPlanEnum().getRuleEnum().getUnifyRuleCalEntryEnum();
        // Each rule's calculation entries map a type id to an attendance policy id. Rows without a
        // policy are skipped, and a type seen in several rows or rules keeps the last policy put.
        // Example: rule A maps type 7 to policy 1 and rule B maps 7 to 2, giving {7=2}.
        for (DynamicObject ruleDy : allRule) {
            DynamicObjectCollection entryEntity = ruleDy.getDynamicObjectCollection(applyBillInfoEnum.getUnifyPlanEnum().getRuleEnum().getCalEntry());
            for (DynamicObject entryRow : entryEntity) {
                DynamicObject type = entryRow.getDynamicObject(unifyRuleCalEntryEnum.getType());
                DynamicObject regulation = entryRow.getDynamicObject(unifyRuleCalEntryEnum.getAttPolicy());
                if (Objects.nonNull(regulation)) {
                    // Keys are the primary key of the row's type, cast to Long, so the type must
                    // be present on every row that has a policy.
                    resultMap.put((Long) type.getPkValue(), (Long) regulation.getPkValue());
                }
            }
        }
        return resultMap;
    }

    /**
     * Runs the parent check first and returns its response unchanged on failure. On success it
     * adds the maximum advance-application check, using the base settings for the current file,
     * type and date range.
     */
    @Override
    public BillResponse checkAdviceAndAfter() {
        BillResponse billResponse = super.checkAdviceAndAfter();
        // 获取基础设置 《数据、以及唯一性校验》,规则无法校验的数据做进一步的校验
        if (billResponse.isSuccess()) {
            // 1、首先获取到原始的数据 （员工、出差类型、开始时间、结束时间，用于确认使用什么样的基础设置）
            Date startDate = new Date(dyObject.getDate(checkEnum.getStartDate()).getTime());
            long type = dyObject.getLong(checkEnum.getType() + ".id");
            Date endDate = new Date(dyObject.getDate(checkEnum.getEndDate()).getTime());

            // 2、 获取基础设置
            Map<Date, DynamicObject> baseSetDyMap = billAutoOperator.getBaseSetDy(attfileBo, startDate, endDate, type);
            Collection<DynamicObject> baseSetDys = baseSetDyMap.values();
            // Without base settings there is no limit to check, so the entry passes.
            if (CollectionUtils.isEmpty(baseSetDys)) {
                // 工作流提交，没有基础设置，不进行最大可提前量的校验
                return BillResponse.success();
            }

            // 因为单条数据一定会有唯一的基础设置，无论是否是系统带出，直接拿第一条就行
            DynamicObject baseConDy = baseSetDys.iterator().next();


            // 当前日期应该要在基础设置的限制数据范围内
            Set<Date> dates = baseSetDyMap.keySet();
            // Only base-setting dates after the start of today can exceed an advance limit; if
            // there are none, the check passes.
            boolean hasFutureDate = false;
            // hasFutureDate becomes true if any mapped date falls after the start of today.
            for (Date ownDate : dates) {
                if (ownDate.after(WTCDateUtils.getDayBegin()) && !hasFutureDate) {
                    hasFutureDate = true;
                }
            }
            // 没有比当前日期晚才能有基础设置《提交、保存表单时》    走流程或者申请时需要校验最大申请提前期
            if (!hasFutureDate) {
                return BillResponse.success();
            }

            // 3.首先进行数据的组装
            // a 拿出来的容器是（所有人的、所有考勤组的、每一天的）数据 具体的这几条数据唯一基础设置；
            List<UnifyBillApplyInitInfo> initInfos = billAutoOperator.getInfoContext().getInitInfos();
            // Builds one info per file, entry and duty date from every init info in the operator
            // context, so the service checks all of them in one pass.
            List<BillServiceBaseSetInfo> baseSet = new ArrayList(10);
            for (UnifyBillApplyInitInfo initInfo : initInfos) {
                List<UnifyBillApplyServiceEntryInitInfo> entryInitInfoList = initInfo.getEntryInitInfoList();
                for (UnifyBillApplyServiceEntryInitInfo entryInitInfo : entryInitInfoList) {
                    // Each entry's own query range and matched type select its base settings,
                    // which can differ from the map read above for the whole bill.
                    Map<Date, DynamicObject> entryBaseSetDyMap = billAutoOperator.getBaseSetDy(initInfo.getAttFileBoId(), entryInitInfo.getDutyDateQueryStartTime(), entryInitInfo.getDutyDateQueryEndTime(), entryInitInfo.getNeedMatchTypeId());
                    entryBaseSetDyMap.forEach((dutyDate, baseDy) -> {
                        BillServiceBaseSetInfo baseSetInfo = new BillServiceBaseSetInfo();
                        baseSetInfo.setBaseSetDy(baseDy);
                        baseSetInfo.setAttFileBoId(initInfo.getAttFileBoId());
                        baseSetInfo.setCheckDate(dutyDate);
                        // 补充特殊字段信息 不使用上面查询出来的，走的不是同一套基础设置！！
                        baseSetInfo.setIsMaxAdvanceCrl("islateadvanceapple");
                        baseSetInfo.setMaxAdvanceNum("lateadvancenumber");
                        baseSetInfo.setMaxAdvanceUnit("lateadvanceunit");
                        baseSet.add(baseSetInfo);
                    });
                }
            }

            // b 将以上拼装成的数据填入到BillServiceBaseSetInfo 并传递到基础设置服务层进行判断 最坏的情况下是（所有人的、所有考勤组的、所有的每一天的）数据进行校验
            BillServiceMaxAdvLimitResp limitResp = null;
            BillBaseSetService service = new BillBaseSetService(baseSet);
            // Each returned response keeps the info it was computed from, which the loop below
            // uses to match it.
            List<BillServiceMaxAdvLimitResp> maxAdvLimitResps = service.passMaxAdvance();

            // 只取当前档案、当前基础设置对应且未通过校验的结果
            for (BillServiceMaxAdvLimitResp advLimitResp : maxAdvLimitResps) {
                // Only a failed response for this same file and for the first base setting taken
                // above counts; the loop stops at the first such failure.
                BillServiceBaseSetInfo baseSetInfo = advLimitResp.getBaseSetInfo();
                long baseSetPkId = baseSetInfo.getBaseSetDy().getLong("id");
                long attFileBoIdFromInfo = baseSetInfo.getAttFileBoId();
                // 判断是否为刚刚返回的基础设置
                if (attfileBo == attFileBoIdFromInfo && baseConDy.getLong("id") == baseSetPkId) {
                    if (!advLimitResp.isPassCheck()) {
                        limitResp = advLimitResp;
                        break;
                    }
                }
            }


            // The limit number and unit become a localized phrase placed into {0} of the error
            // text; for example, a DAY unit with 30 gives the natural-day phrase for 30.
            if (limitResp != null && !limitResp.isPassCheck()) {
                String maxLimitUnit = limitResp.getMaxLimitUnit();
                Integer maxLimitNum = limitResp.getMaxLimitNum();
                String info = buildUnitInfoByBaseSet(maxLimitNum, maxLimitUnit);
                String adviceOrAfter = ResManager.loadKDString("已超出提单日期范围限制，最多只能提交{0}内的申请。", "BustripEntityCheckService_2"
                        , "wtc-wtbs-business", new Object[]{info});
                return BillResponse.error(null, Lists.newArrayList(adviceOrAfter));
            }
            // No failing response for this file and base setting means the entry passes.
            return BillResponse.success();
        }
        return billResponse;
    }

    /**
     * 组装单位信息
     *
     * @param failCheckAdvanceAfterNum
     * @param failCheckAdvanceAfterUnit
     * @return
     */
    private static String buildUnitInfoByBaseSet(Integer failCheckAdvanceAfterNum, String failCheckAdvanceAfterUnit) {
        // Maps the base-setting unit code to a localized phrase with the number in {0}. DAY,
        // MONTH, PERIOD and WEEKDAY each have their own text; a null or unknown code yields an
        // empty string, leaving the count out of the message.
        String info = "";
        if (BaseSetUnitTypeEnum.DAY.getCode().equals(failCheckAdvanceAfterUnit)) {
            info = ResManager.loadKDString("{0}个自然日","BustripEntityCheckService_3",
                    "wtc-wtbs-business", new Object[]{failCheckAdvanceAfterNum});
        } else if (BaseSetUnitTypeEnum.MONTH.getCode().equals(failCheckAdvanceAfterUnit)) {
            info = ResManager.loadKDString("{0}个月","BustripEntityCheckService_4","wtc-wtbs-business",
                    new Object[]{failCheckAdvanceAfterNum});
        } else if (BaseSetUnitTypeEnum.PERIOD.getCode().equals(failCheckAdvanceAfterUnit)) {
            info = ResManager.loadKDString("{0}个考勤期间","BustripEntityCheckService_5","wtc-wtbs-business",
                    new Object[]{failCheckAdvanceAfterNum});
        } else if (BaseSetUnitTypeEnum.WEEKDAY.getCode().equals(failCheckAdvanceAfterUnit)) {
            info = ResManager.loadKDString("{0}个工作日","BustripEntityCheckService_6","wtc-wtbs-business",
                    new Object[]{failCheckAdvanceAfterNum});
        }
        return info;
    }
}
