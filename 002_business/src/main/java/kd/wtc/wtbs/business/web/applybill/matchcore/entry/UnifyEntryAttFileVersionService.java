/*
 * Assigns each duty day of every bill entry the single attendance-file version whose history range
 * covers that day. It also reads those assignments back as a map from duty date to version.
 * matchProcess walks results, then entries, then duty infos, and filters each result's version
 * list per day. Both getResult overloads take duty infos from
 * UnifyBillCommonHelper.matchOneBillDutyDateInfo, one by attendance-file boid and date range and
 * one by entry id, and copy them into an insertion-ordered map. A day covered by more than one
 * version stops the whole match with a business exception.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.business.web.file.IAttFileQueryService;
import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * <p>Description:追溯申请档案版本匹配逻辑，继承自抽象类AbstractUnifyEntryService
 *
 */
public class UnifyEntryAttFileVersionService extends AbstractUnifyEntryService<Map<Date, DynamicObject>> {
    private static final Log LOG = LogFactory.getLog( UnifyEntryAttFileVersionService.class );

    public UnifyEntryAttFileVersionService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        // Every entry of a result is matched against that result's own version list, never against
        // another result's versions.
        for(UnifyBillResult billResult : this.getBillInfoContext().getBillResult()) {
            List<DynamicObject> allAttFileVersion = billResult.getAllAttFileVersion();
            for(UnifyBillEntryResult unifyBillEntryResult : billResult.getEntryResultList()){
                //为明细的各考勤日设置档案版本
                setAttFileVersion(unifyBillEntryResult,allAttFileVersion);
            }
        }
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchAttFileVersion;
    }
    @Override
    protected Map<Date, DynamicObject> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime, dutyDateQueryEndTime, null,
            this.getBillInfoContext().getBillResult());
        if (matchResult != null) {
            // The LinkedHashMap keeps the order of the matched duty infos. If two infos share a
            // date, the later one overwrites the earlier. HashMap::putAll is only the combiner
            // that collect requires; this stream is sequential. A null match gives an immutable
            // empty map.
            return matchResult.stream().collect(LinkedHashMap::new, (m1,v1) -> {m1.put(v1.getDutyDate(), v1.getAttFileVersion());}, HashMap::putAll);
        } else {
            return Collections.emptyMap();
        }
    }
    /**
     * Same conversion as the range overload, but the duty infos are located by entry id instead of
     * file boid and dates.
     */
    @Override
    protected Map<Date, DynamicObject> getResult(Object entryId) {
        // 根据选中明细获取各考勤日对应的档案版本
        List<UnifyBillDutyInfoResult> matchResult = UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, this.getBillInfoContext().getBillResult());
        if (matchResult != null) {
            return matchResult.stream().collect(LinkedHashMap::new, (m1,v1) -> {m1.put(v1.getDutyDate(), v1.getAttFileVersion());}, HashMap::putAll);
        } else {
            return Collections.emptyMap();
        }
    }

    /**
     * 给统一结构结果设置档案信息
     * @param unifyBillEntryResult 统一结构结果
     * @param allAttFileVersionDys 档案数据集
     */
    private void setAttFileVersion(UnifyBillEntryResult unifyBillEntryResult, List<DynamicObject> allAttFileVersionDys) {
        List<Long> attFileVPkId = allAttFileVersionDys.stream().map(v -> v.getLong("id")).collect(Collectors.toList());
        if (LOG.isDebugEnabled()) {
            LOG.debug("UnifyEntryAttFileVersionService.setAttFileVersion allAttFileVersionDys.size = {},vids = {}",allAttFileVersionDys.size(),JSON.toJSONString(attFileVPkId));
        }

        // Each duty day is filtered on its own against the full version list, so versions need not
        // be sorted.
        for(UnifyBillDutyInfoResult dutyInfoResult : unifyBillEntryResult.getDutyInfos()){
            Date dutyDate = dutyInfoResult.getDutyDate();
            //考勤日期所从属时间段所查询到的档案为此天适用档案
            IAttFileQueryService queryService = AttFileQueryServiceImpl.getInstance();
            // The filter range spans the whole calendar day containing the duty date, not only the
            // duty date's own time value.
            Date dayStartTime = WTCDateUtils.getDayStartTime(dutyDate);
            Date dayEndTime = WTCDateUtils.getDayEndTime(dutyDate);
            LOG.info("UnifyEntryAttFileVersionService.setAttFileVersion dayStartTime={},dayEndTime={}",dayStartTime,dayEndTime);
            List<DynamicObject> attFileDyList = queryService.filterAttFileByHisDateRange(allAttFileVersionDys,dayStartTime,dayEndTime);
            // When no version covers the day, the day is skipped and keeps whatever version it
            // already had. The permission step later treats a null version as not permitted.
            if (CollectionUtils.isEmpty(attFileDyList)) {
                LOG.info("UnifyEntryAttFileVersionService.setAttFileVersion filter is empty");
                continue;
            } else {
                LOG.info("UnifyEntryAttFileVersionService.setAttFileVersion attFileDyList.size={}",attFileDyList.size());
                // Two versions whose ranges both cover one day make the choice ambiguous, so
                // matching aborts. Days already processed before the exception keep their assigned
                // versions.
                if (attFileDyList.size() > 1) {
                    LOG.warn("UnifyEntryAttFileVersionService.setAttFileVersion 档案版本切分错误 ,attFileDy.sie={}",attFileDyList.size());
                    throw new KDBizException(new MultiLangEnumBridge("档案版本切分错误",
                            "UnifyEntryAttFileVersionService_0", "wtc-wtbs-business").loadKDString());
                }
            }
            LOG.info("UnifyEntryAttFileVersionService.setAttFileVersion attFileDyList.get(0) is null = {}",attFileDyList.get(0) == null);
            // Only a list of exactly one version reaches this line.
            dutyInfoResult.setAttFileVersion(attFileDyList.get(0));
        }
    }
}
