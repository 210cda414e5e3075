/*
 * Provides shared steps for the unified apply-bill match: a static table of prerequisite
 * call-chain nodes, with helpers that run missing nodes on an operator. It also queries history
 * versions and picks the one valid on a given day, resolves rules and types from plans and rules,
 * and looks up entry results among bill results. The call-chain helpers ask the operator's info
 * context hasInvokeCall and invoke only nodes not yet recorded there, so PRE_CALL_CHAIN decides
 * what runs before a node. History helpers compare validity ranges by day and ignore time of day.
 * Everything is static; the only shared state is the prerequisite table, which the static block
 * fills.
 */
package kd.wtc.wtbs.business.web.applybill.commonhelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.history.util.HistoryEntityUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.bill.AttfileLimitScopeServiceImpl;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyRuleCalEntryEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyRuleEnum;
import kd.wtc.wtbs.common.bill.AttfileLimitScope;
import kd.wtc.wtbs.common.model.bill.PlanRuleEngineOutParam;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * 统一申请单公共处理：调用链前置节点、历史数据按日期匹配、单据结果定位
 */
public class UnifyBillCommonHelper {

    private static final Log LOG = LogFactory.getLog(UnifyBillCommonHelper.class);

    /**
     * 调用链节点 -> 需要先执行的节点
     */
    private static final Map<UnifyCallChainEnum, List<UnifyCallChainEnum>> PRE_CALL_CHAIN = new EnumMap<>(UnifyCallChainEnum.class);

    static {
        // Only direct prerequisites are stored per node. For example, matchAllType lists
        // matchAllRule, which lists matchAllPlan, then matchAttFileAllVersion, then init, so the
        // full order comes from following these entries one step at a time.
        pre(UnifyCallChainEnum.matchAttFileAuth, UnifyCallChainEnum.init);
        pre(UnifyCallChainEnum.matchAttFileAllVersion, UnifyCallChainEnum.init);
        pre(UnifyCallChainEnum.matchAllPlan, UnifyCallChainEnum.matchAttFileAllVersion);
        pre(UnifyCallChainEnum.matchAllRule, UnifyCallChainEnum.matchAllPlan);
        pre(UnifyCallChainEnum.matchAllType, UnifyCallChainEnum.matchAllRule);
        pre(UnifyCallChainEnum.matchDutyShiftsRange, UnifyCallChainEnum.init);
        pre(UnifyCallChainEnum.matchEachDateWithNoShift, UnifyCallChainEnum.matchDutyShiftsRange);
        pre(UnifyCallChainEnum.matchDutyDate, UnifyCallChainEnum.matchDutyShiftsRange);
        // When a node has several prerequisites they are invoked in the listed order; here
        // matchDutyDate comes before matchAttFileAllVersion.
        pre(UnifyCallChainEnum.matchAttFileVersion, UnifyCallChainEnum.matchDutyDate, UnifyCallChainEnum.matchAttFileAllVersion);
        pre(UnifyCallChainEnum.matchShift, UnifyCallChainEnum.matchDutyDate);
        pre(UnifyCallChainEnum.matchPlanInfo, UnifyCallChainEnum.matchAttFileVersion, UnifyCallChainEnum.matchAllPlan);
        pre(UnifyCallChainEnum.matchRuleInfo, UnifyCallChainEnum.matchPlanInfo);
        pre(UnifyCallChainEnum.matchRuleCalInfo, UnifyCallChainEnum.matchRuleInfo);
        pre(UnifyCallChainEnum.matchBaseSetInfo, UnifyCallChainEnum.matchRuleCalInfo);
        pre(UnifyCallChainEnum.matchChangeSetInfo, UnifyCallChainEnum.matchRuleCalInfo);
        pre(UnifyCallChainEnum.matchFrozenInfo, UnifyCallChainEnum.matchDutyDate);
        pre(UnifyCallChainEnum.matchSuspendInfo, UnifyCallChainEnum.matchAttFileVersion);
        pre(UnifyCallChainEnum.matchAdvanceAndAfter, UnifyCallChainEnum.matchBaseSetInfo, UnifyCallChainEnum.matchShift);
        pre(UnifyCallChainEnum.matchDutyAuth, UnifyCallChainEnum.matchAttFileAuth, UnifyCallChainEnum.matchAttFileVersion);
        pre(UnifyCallChainEnum.matchAttachmentInfo, UnifyCallChainEnum.matchBaseSetInfo);
    }

    private static void pre(UnifyCallChainEnum node, UnifyCallChainEnum... preNodes) {
        // A later call for the same node would replace its list; each node is registered once
        // above.
        PRE_CALL_CHAIN.put(node, Arrays.asList(preNodes));
    }

    /**
     * 执行节点的前置节点（未执行过的才执行）
     */
    public static void invokePreCallChain(UnifyCallChainEnum node, WtcAbstractUnityBillOperator operator) {
        List<UnifyCallChainEnum> preNodes = PRE_CALL_CHAIN.get(node);
        // A node with no table entry, including init itself, only needs init, and init never
        // triggers itself.
        if (preNodes == null) {
            if (node != UnifyCallChainEnum.init) {
                operator.invokeEvent(Collections.singletonList(UnifyCallChainEnum.init));
            }
            return;
        }
        // Prerequisites run in list order, and each one is skipped when the context already
        // records it.
        for (UnifyCallChainEnum preNode : preNodes) {
            if (!operator.getInfoContext().hasInvokeCall(preNode)) {
                operator.invokeEvent(Collections.singletonList(preNode));
            }
        }
    }

    /**
     * 取结果前保证本节点已经在单据操作器上执行过
     *
     * @param callChainEnum   节点
     * @param serviceOperator 服务持有的操作器（结果从它的上下文读取）
     * @param operator        调用方传入的操作器
     */
    public static void handleBeforeGetUnifyResult(UnifyCallChainEnum callChainEnum, WtcAbstractUnityBillOperator serviceOperator,
                                                  WtcAbstractUnityBillOperator operator) {
        // The caller's operator is used when given; otherwise the service's own operator runs the
        // node.
        WtcAbstractUnityBillOperator useOperator = operator != null ? operator : serviceOperator;
        if (!useOperator.getInfoContext().hasInvokeCall(callChainEnum)) {
            useOperator.invokeEvent(Collections.singletonList(callChainEnum));
        }
    }

    public static Set<Long> getContextAppFileBoIds(List<UnifyBillResult> billResults) {
        // Keeps the first-seen order of file bo ids and drops repeats.
        return billResults.stream().map(UnifyBillResult::getAttFileBoId).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * 查询boid在集合中、生效区间与[minDate, maxDate]相交的所有历史版本
     */
    public static DynamicObject[] getAllSeqHisDys(String entityNumber, Date minDate, Date maxDate, Set<Long> boIds) {
        // A null set, null ids and 0 ids all count as nothing to query.
        Set<Long> ids = boIds == null ? Collections.emptySet() : boIds.stream().filter(id -> id != null && id != 0L).collect(Collectors.toSet());
        if (ids.isEmpty()) {
            // Returns an empty array without a database load when no usable id is left.
            return new DynamicObject[0];
        }
        QFilter filter = new QFilter("boid", "in", ids);
        // The overlap test keeps versions whose bsed is on or before maxDate and whose bsled is on
        // or after minDate. A version valid 1–10 Mar overlaps 5–20 Mar; one ending 4 Mar does not.
        // With a missing or reversed range, every version of the ids is loaded.
        if (minDate != null && maxDate != null && !minDate.after(maxDate)) {
            filter.and(new QFilter("bsed", "<=", maxDate)).and(new QFilter("bsled", ">=", minDate));
        }
        DynamicObject[] dys = new HRBaseServiceHelper(entityNumber).loadDynamicObjectArray(new QFilter[]{filter});
        LOG.info("UnifyBillCommonHelper.getAllSeqHisDys entity={}, size={}", entityNumber, dys == null ? 0 : dys.length);
        // A null load result is returned as an empty array.
        return dys == null ? new DynamicObject[0] : dys;
    }

    /**
     * 取boid对应、在日期当天生效的版本；没有则为null
     */
    public static DynamicObject getSeqHisDyByDate(Long boId, Date date, List<DynamicObject> hisDys) {
        // Any null argument gives null rather than an exception.
        if (boId == null || date == null || hisDys == null) {
            return null;
        }
        Date dayStart = WTCDateUtils.getDayStartTime(date);
        for (DynamicObject dy : hisDys) {
            // The first version in list order that has the bo id and covers the day is returned,
            // so overlapping versions resolve to the earlier one in the list.
            if (dy.getLong("boid") == boId && coversDay(dy, dayStart)) {
                return dy;
            }
        }
        return null;
    }

    /**
     * 版本的生效区间(bsed~bsled，按天)是否包含该日
     */
    public static boolean coversDay(DynamicObject dy, Date dayStart) {
        return coversDay(dy, dayStart, "bsed", "bsled");
    }

    /**
     * 记录的生效区间(startField~endField，按天)是否包含该日
     */
    public static boolean coversDay(DynamicObject dy, Date dayStart, String startField, String endField) {
        // Both bounds are cut to day start, so a version starting 5 Mar 18:00 covers 5 Mar. A null
        // start or end is treated as open on that side.
        Date bsed = dy.getDate(startField);
        Date bsled = dy.getDate(endField);
        boolean afterStart = bsed == null || !WTCDateUtils.getDayStartTime(bsed).after(dayStart);
        boolean beforeEnd = bsled == null || !WTCDateUtils.getDayStartTime(bsled).before(dayStart);
        return afterStart && beforeEnd;
    }

    /**
     * 方案对应的规则boid：方案走规则引擎且引擎给出该档案的规则时取引擎规则，否则取方案上的规则；无方案或无规则为0
     */
    public static Long getRuleBoIdByPlanDy(DynamicObject planDy, long attFileBoId, WtcAbstractUnityBillOperator operator) {
        if (planDy == null) {
            return 0L;
        }
        // The rule engine output is fetched for the operator on every call. A null result goes
        // straight to the plan's own rule field.
        List<PlanRuleEngineOutParam> engineOut = new UnifyApplyBillEngineHelper().getRuleEngine(operator);
        if (engineOut != null) {
            for (PlanRuleEngineOutParam outParam : engineOut) {
                // An engine row is used only when it has both a rule and a plan, belongs to the
                // same file bo id, and its plan primary key equals this plan's. The first such row
                // wins.
                if (outParam.getRule() != null && outParam.getPlan() != null && outParam.getAttFile().getLong("boid") == attFileBoId
                        && planDy.getPkValue().equals(outParam.getPlan().getPkValue())) {
                    return outParam.getRule().getLong("boid");
                }
            }
        }
        String ruleField = operator.getUnifyBillEnum().getUnifyPlanEnum().getFieldRuleInPlan();
        return HistoryEntityUtils.getDynamicObjectFieldId(planDy, ruleField);
    }

    /**
     * 按档案版本的适用范围收集规则分录中的类型（同一类型只放一次）
     *
     * @param allTypeInAttFile  输出：类型
     * @param allAttFileVersion 档案版本
     * @param ruleGroupByVersion 档案版本id -> 规则
     * @param unifyBillEnum     单据枚举
     */
    public static void limitScopeTypesGroupByAttfileBo(List<DynamicObject> allTypeInAttFile, List<DynamicObject> allAttFileVersion,
                                                       Map<Long, List<DynamicObject>> ruleGroupByVersion, UnifyBillEnum unifyBillEnum) {
        // Missing versions or rules leave the output list untouched.
        if (allAttFileVersion == null || allAttFileVersion.isEmpty() || ruleGroupByVersion == null || ruleGroupByVersion.isEmpty()) {
            return;
        }
        UnifyRuleEnum ruleEnum = unifyBillEnum.getUnifyPlanEnum().getRuleEnum();
        UnifyRuleCalEntryEnum calEntryEnum = ruleEnum.getUnifyRuleCalEntryEnum();
        AttfileLimitScopeServiceImpl limitScopeService = new AttfileLimitScopeServiceImpl();
        // All version ids are gathered up front, so the scope query, when it is needed, covers
        // every version in one call.
        Set<Long> versionIds = allAttFileVersion.stream().map(v -> v.getLong("id")).collect(Collectors.toSet());
        // Stays null until the first cal entry with a condition, and is then reused for all
        // remaining versions.
        Map<Long, AttfileLimitScope> scopeMap = null;
        // Holds type primary keys across all versions and rules, so a type is output once even if
        // it passes for several versions. A type that fails for one version can still be added
        // from a later version.
        Set<Object> added = new HashSet<>(16);
        for (DynamicObject version : allAttFileVersion) {
            List<DynamicObject> rules = ruleGroupByVersion.get(version.getLong("id"));
            // Versions with no grouped rules contribute nothing.
            if (rules == null) {
                continue;
            }
            for (DynamicObject rule : rules) {
                for (DynamicObject calEntry : rule.getDynamicObjectCollection(ruleEnum.getCalEntry())) {
                    DynamicObject type = calEntry.getDynamicObject(calEntryEnum.getType());
                    if (type == null || added.contains(type.getPkValue())) {
                        continue;
                    }
                    String condition = calEntry.getString(calEntryEnum.getCalCulDes());
                    AttfileLimitScope scope = null;
                    // With a blank condition no scope is looked up, and matchLimit is called with
                    // a null scope.
                    if (condition != null && !condition.trim().isEmpty()) {
                        // 只有配置了适用范围才查询档案的范围信息
                        if (scopeMap == null) {
                            scopeMap = limitScopeService.queryAttfileVersionInfo(versionIds, new ArrayList<>(0));
                        }
                        scope = scopeMap.get(version.getLong("id"));
                    }
                    // Only types that matchLimit accepts for this scope and condition are recorded
                    // and output.
                    if (limitScopeService.matchLimit(scope, condition)) {
                        added.add(type.getPkValue());
                        allTypeInAttFile.add(type);
                    }
                }
            }
        }
    }

    /**
     * 按档案、查询起止时间（毫秒相等）及类型（null不限）找到明细的各考勤日信息；找不到为null
     */
    public static List<UnifyBillDutyInfoResult> matchOneBillDutyDateInfo(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime,
                                                                         Long needMatchTypeId, List<UnifyBillResult> billResults) {
        UnifyBillEntryResult entryResult = matchOneEntry(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, needMatchTypeId, billResults);
        return entryResult == null ? null : entryResult.getDutyInfos();
    }

    /**
     * 按明细id找到明细的各考勤日信息；找不到为null
     */
    public static List<UnifyBillDutyInfoResult> matchOneBillDutyDateInfo(Object entryId, List<UnifyBillResult> billResults) {
        UnifyBillEntryResult entryResult = matchOneEntry(entryId, billResults);
        return entryResult == null ? null : entryResult.getDutyInfos();
    }

    public static UnifyBillEntryResult matchOneEntry(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime,
                                                     Long needMatchTypeId, List<UnifyBillResult> billResults) {
        // A null result list gives null.
        if (billResults == null) {
            return null;
        }
        for (UnifyBillResult billResult : billResults) {
            // Bills of other file bo ids, and bills with no entry list, are skipped.
            if (billResult.getAttFileBoId() != attFileBoId || billResult.getEntryResultList() == null) {
                continue;
            }
            for (UnifyBillEntryResult entryResult : billResult.getEntryResultList()) {
                // Start and end are compared through sameTime in milliseconds, and a null
                // needMatchTypeId accepts any type. The first matching entry across all bills
                // wins.
                if (sameTime(entryResult.getDutyDateQueryStartTime(), dutyDateQueryStartTime)
                        && sameTime(entryResult.getDutyDateQueryEndTime(), dutyDateQueryEndTime)
                        && (needMatchTypeId == null || needMatchTypeId == entryResult.getNeedMatchTypeId())) {
                    return entryResult;
                }
            }
        }
        return null;
    }

    public static UnifyBillEntryResult matchOneEntry(Object entryId, List<UnifyBillResult> billResults) {
        if (entryId == null || billResults == null) {
            return null;
        }
        for (UnifyBillResult billResult : billResults) {
            if (billResult.getEntryResultList() == null) {
                continue;
            }
            for (UnifyBillEntryResult entryResult : billResult.getEntryResultList()) {
                // Matching uses equals on the entry id, so the id type must match the stored one;
                // a Long id does not equal an Integer of the same value.
                if (entryId.equals(entryResult.getEntryId())) {
                    return entryResult;
                }
            }
        }
        return null;
    }

    private static boolean sameTime(Date d1, Date d2) {
        // Two nulls count as the same time; a null and a date do not.
        if (d1 == null || d2 == null) {
            return d1 == d2;
        }
        return d1.getTime() == d2.getTime();
    }
}
