/*
 * Marks each duty date of each bill entry as inside or outside a frozen attendance period, and
 * returns those marks for one entry. matchProcess first reads the system parameters. Freezing must
 * be on for bills and for this bill type's frozen-type id; otherwise every duty date is marked as
 * passing and no remote call is made. When freezing is on, it collects the attendance file ids of
 * all bill results and fetches their frozen ranges in one remote call. setFrozenToDutyInfo then
 * writes the outcome and the covering range onto each duty info, and the getResult overloads turn
 * one entry's duty infos into a date-to-range map.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.Tuple;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.wtc.wtbs.business.servicehelper.WTCServiceHelper;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.WTTESystemParamEnum;
import kd.wtc.wtbs.common.enums.bill.BillTypeEnum;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.WTTESystemParamQueryUtil;

/**
 * 单据统一性能 匹配冻结数据
 */
public class UnifyEntryFrozenService extends AbstractUnifyEntryService<Map<Date, Tuple<Date, Date>>> {

    private static final Log LOG = LogFactory.getLog(UnifyEntryFrozenService.class);

    public UnifyEntryFrozenService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }


    @Override
    protected void matchProcess() {
        long costStart = System.currentTimeMillis();
        // Frozen checking is on only when both the global bill freeze switch and the bill-type
        // switch are set; the bill-type parameter is read only if the global one is set.
        boolean inFrozen = false;
        BillTypeEnum billTypeEnum = getOperator().getUnifyBillEnum().getBillTypeEnum();
        if (WTTESystemParamQueryUtil.getFreezeSystemParam(WTTESystemParamEnum.BILL)) {
            inFrozen = WTTESystemParamQueryUtil.getBillTypeSystemParam(billTypeEnum.getFrozenBillTypeId());
        }
        if (!inFrozen) {

            //未启用 直接给未冻结
            for (UnifyBillResult serviceResult : getBillInfoContext().getBillResult()) {

                for (UnifyBillEntryResult billServiceEntryResult : serviceResult.getEntryResultList()) {
                    //分录主逻辑
                    setFrozenToDutyInfo(Collections.emptyMap(), serviceResult.getAttFileBoId(), billServiceEntryResult);
                }
            }
            return;
        }
        List<Long> attFileBos = getBillInfoContext().getBillResult().stream().map(UnifyBillResult::getAttFileBoId).collect(Collectors.toList());
        if (LOG.isInfoEnabled()) {
            LOG.info("UnifyEntryFrozenService.matchProcess query attFileBos = {}", JSON.toJSONString(attFileBos));
        }
        // One remote call covers all files; the result maps each attendance file id to its frozen
        // ranges, keyed by range start with the range end as value.
        Map<Long, Map<Date, Date>> storageMap = (Map<Long, Map<Date, Date>>) WTCServiceHelper.invokeWtcWtpBizService("IAttStateInfoService", "queryFrozenScopeByFileBoId", attFileBos);
        if (LOG.isInfoEnabled()) {
            LOG.info("UnifyEntryFrozenService.matchProcess  IAttStateInfoService.queryFrozenScopeByFileBoId  storageMap = {}", JSON.toJSONString(storageMap));
        }
        for (UnifyBillResult serviceResult : getBillInfoContext().getBillResult()) {
            final Long attFileBoId = serviceResult.getAttFileBoId();
            for (UnifyBillEntryResult billServiceEntryResult : serviceResult.getEntryResultList()) {
                //分录主逻辑
                setFrozenToDutyInfo(storageMap, attFileBoId, billServiceEntryResult);
            }
        }
        long costEnd = System.currentTimeMillis();
        LOG.info("UnifyEntryFrozenService.matchProcess 单据统一性能耗时 costStart={},costEnd={},cost={}", costStart, costEnd, (costEnd - costStart));
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchFrozenInfo;
    }

    /**
     * Missing bounds or no matching entry give an empty map; otherwise the result is the map built
     * from that entry's duty infos.
     */
    @Override
    protected Map<Date, Tuple<Date, Date>> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        if (dutyDateQueryStartTime == null || dutyDateQueryEndTime == null) {
            return Collections.emptyMap();
        }
        UnifyBillEntryResult entryResult = UnifyBillCommonHelper.matchOneEntry(attFileBoId, dutyDateQueryStartTime,
                dutyDateQueryEndTime, null, getBillInfoContext().getBillResult());
        return entryResult == null ? Collections.emptyMap() : getFrozenByDutyInfo(entryResult);
    }

    @Override
    protected Map<Date, Tuple<Date, Date>> getResult(Object entryId) {
        UnifyBillEntryResult entryResult = UnifyBillCommonHelper.matchOneEntry(entryId, getBillInfoContext().getBillResult());
        return entryResult == null ? Collections.emptyMap() : getFrozenByDutyInfo(entryResult);
    }

    /**
     * 匹配是否在冻结数据范围中
     */
    private static void setFrozenToDutyInfo(Map<Long, Map<Date, Date>> storageMap, Long attFileBoId, UnifyBillEntryResult billServiceEntryResult) {
        // A file with no ranges marks every duty date TRUE, meaning it passes the check. Otherwise
        // the first range in map iteration order whose day span covers the duty date marks it
        // FALSE and records that range's start and end. A date that no range covers is left as it
        // was, and a range with a null start or end is skipped.
        for (UnifyBillDutyInfoResult dutyInfo : billServiceEntryResult.getDutyInfos()) {
            Date dutyDate = dutyInfo.getDutyDate();
            // The lookup depends only on the file id, so every duty date of the entry sees the
            // same ranges.
            Map<Date, Date> frozenDate = storageMap.get(attFileBoId);
            if (CollectionUtils.isEmpty(frozenDate)) {
                dutyInfo.setFrozenCheckResult(Boolean.TRUE);
            } else {
                Set<Map.Entry<Date, Date>> entries = frozenDate.entrySet();
                for (Map.Entry<Date, Date> entry : entries) {
                    Date startFrozenDate = entry.getKey();
                    Date endFrozenDate = entry.getValue();
                    if (Objects.nonNull(startFrozenDate) && Objects.nonNull(endFrozenDate)) {
                        if (WTCDateUtils.betweenDay(dutyDate, startFrozenDate, endFrozenDate)) {
                            dutyInfo.setFrozenCheckResult(Boolean.FALSE);
                            dutyInfo.setFrozenStartTime(startFrozenDate);
                            dutyInfo.setFrozenEndTime(endFrozenDate);
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Maps each duty date to (frozen start, frozen end) in duty-info order. A date never matched
     * to a range carries whatever frozen times its duty info already holds, and a repeated duty
     * date keeps only the last range.
     */
    private static Map<Date, Tuple<Date, Date>> getFrozenByDutyInfo(UnifyBillEntryResult billServiceEntryResult) {
        List<UnifyBillDutyInfoResult> billDutyDateCheckInfos = billServiceEntryResult.getDutyInfos();

        LinkedHashMap<Date, Tuple<Date, Date>> result = new LinkedHashMap<Date, Tuple<Date, Date>>(billDutyDateCheckInfos.size());
        for (UnifyBillDutyInfoResult billDutyDateCheckInfo : billDutyDateCheckInfos) {
            result.put(billDutyDateCheckInfo.getDutyDate(), new Tuple<Date, Date>(billDutyDateCheckInfo.getFrozenStartTime(), billDutyDateCheckInfo.getFrozenEndTime()));
        }
        return result;
    }

}
