/*
 * Marks each duty day of every bill entry with a permission flag and serves the flags back as a
 * map from duty date to Boolean. For each result, a false auth-check flag sets every day to false.
 * Otherwise a day is true only when the attendance-file version assigned to it appears, by id,
 * among the result's permitted versions. The per-day versions are set by the version matching
 * step, so that step must run first. The getResult overloads read the flags through
 * UnifyBillCommonHelper.matchOneBillDutyDateInfo, by file boid and date range or by entry id.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * <p>Description:追溯申请考勤期间权限匹配逻辑，继承自抽象类AbstractUnifyEntryService
 */
public class UnifyEntryDutyAuthService extends AbstractUnifyEntryService<Map<Date, Boolean>> {
    private final static Log LOG = LogFactory.getLog(UnifyEntryDutyAuthService.class);

    public UnifyEntryDutyAuthService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        //记录单据统一逻辑性能消耗
        long costStart = System.currentTimeMillis();

        for (UnifyBillResult billServiceResult : this.getBillInfoContext().getBillResult()) {
            Boolean checkHaveAuth = billServiceResult.getCheckHaveAuth();
            // A result without permission short-circuits, and its permitted-version list is never
            // read.
            if (!checkHaveAuth) {
                //没有权限，将所有考勤日的权限标识置为false
                setFalseToDutyAuth(billServiceResult);
                continue;
            }
            List<DynamicObject> allAttFileVersionWithPerm = billServiceResult.getAllAttFileVersionWithPerm();
            // The permitted version ids go into a set, so each duty day is checked with a single
            // lookup instead of a list scan.
            Set<Long> hasAuthSet = allAttFileVersionWithPerm.stream().map(dy -> dy.getLong("id")).collect(Collectors.toSet());
            setDutyAuthToDutyInfo(billServiceResult, hasAuthSet);
        }

        //记录单据统一逻辑性能消耗
        long costEnd = System.currentTimeMillis();
        LOG.info("UnifyEntryDutyAuthService.matchProcess 单据统一性能耗时 costStart={},costEnd={},cost={}", costStart, costEnd, costEnd - costStart);
    }

    /**
     * 定义统一链的处理链枚举对象
     *
     * @return 调用链枚举对象
     */
    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchDutyAuth;
    }

    @Override
    protected Map<Date, Boolean> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        // Unlike the version service, a missing start or end date returns an immutable empty map
        // before any matching is attempted.
        if (dutyDateQueryStartTime == null || dutyDateQueryEndTime == null) {
            return Collections.emptyMap();
        }
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, null,
            this.getBillInfoContext().getBillResult());
        if (matchResult != null) {
            // Insertion order follows the matched duty infos, and a repeated date keeps the later
            // flag.
            return matchResult.stream().collect(LinkedHashMap::new, (m1, v1) -> m1.put(v1.getDutyDate(), v1.getDutyAuthCheckResult()), HashMap::putAll);
        } else {
            return Collections.emptyMap();
        }
    }

    /**
     * 根据明细行ID，从统一结构中匹配出各考勤日的权限校验结果
     *
     * @param entryId 明细行ID
     * @return 考勤日与权限校验结果的映射
     */
    @Override
    protected Map<Date, Boolean> getResult(Object entryId) {
        // A null match from the helper becomes an immutable empty map rather than null.
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, this.getBillInfoContext().getBillResult());
        if (matchResult != null) {
            return matchResult.stream().collect(LinkedHashMap::new, (m1, v1) -> m1.put(v1.getDutyDate(), v1.getDutyAuthCheckResult()), HashMap::putAll);
        } else {
            return Collections.emptyMap();
        }
    }

    /**
     * Every duty day of every entry in the result is forced to false, whatever version it has.
     */
    private static void setFalseToDutyAuth(UnifyBillResult billServiceResult) {
        for (UnifyBillEntryResult billServiceEntryResult : billServiceResult.getEntryResultList()) {
            for (UnifyBillDutyInfoResult dutyInfo : billServiceEntryResult.getDutyInfos()) {
                dutyInfo.setDutyAuthCheckResult(Boolean.FALSE);
            }
        }
    }

    private static void setDutyAuthToDutyInfo(UnifyBillResult billServiceResult, Set<Long> hasAuthSet) {
        for (UnifyBillEntryResult billServiceEntryResult : billServiceResult.getEntryResultList()) {
            for (UnifyBillDutyInfoResult dutyInfo : billServiceEntryResult.getDutyInfos()) {
                DynamicObject attFileVersion = dutyInfo.getAttFileVersion();
                // A day whose version has id 5 is true when 5 is in the permitted set. A day with
                // no version, or with an id outside the set, is false.
                dutyInfo.setDutyAuthCheckResult(attFileVersion != null && hasAuthSet.contains(attFileVersion.getLong("id")));
            }
        }
    }
}
