/*
 * Implements node matchAttFileAllVersion. For each bill result it queries the attendance file
 * versions of that bill's file, limited to the entries' duty-date query range widened by one day
 * on each side. Authority and attendance status are not filtered. The versions are stored on the
 * bill result, and getResult returns the stored list for one file bo id.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.attfile;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * <p>Description:考勤档案全部版本匹配：与本单据日期范围相交的版本（无明细时取全部版本），不做权限过滤
 */
public class UnifyAttFileAllVersionService extends AbstractUnifyAttFileService<List<DynamicObject>> {

    private static final Log LOG = LogFactory.getLog(UnifyAttFileAllVersionService.class);

    public UnifyAttFileAllVersionService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            // 只取本单据明细的日期范围（与init相同，前后各放宽1天），不受同批其他单据影响
            Date minDate = null;
            Date maxDate = null;
            for (UnifyBillEntryResult entryResult : billResult.getEntryResultList()) {
                Date start = entryResult.getDutyDateQueryStartTime();
                Date end = entryResult.getDutyDateQueryEndTime();
                // The earliest start and the latest end across entries form the range; null times
                // are ignored.
                if (start != null && (minDate == null || start.before(minDate))) {
                    minDate = start;
                }
                if (end != null && (maxDate == null || end.after(maxDate))) {
                    maxDate = end;
                }
            }
            // Both ends are cut to day start and moved one day outward, so entries from 3 Mar
            // 09:00 to 5 Mar 18:00 give 2 Mar 00:00 to 6 Mar 00:00.
            minDate = minDate == null ? null : HRDateTimeUtils.addDay(WTCDateUtils.getDayStartTime(minDate), -1L);
            maxDate = maxDate == null ? null : HRDateTimeUtils.addDay(WTCDateUtils.getDayStartTime(maxDate), 1L);
            // 没有明细时日期范围为空，此时不限日期
            boolean limitDate = minDate != null && maxDate != null && !minDate.after(maxDate);
            // The query covers only this bill's file bo id and keeps the unfiltered settings from
            // newVersionQuery.
            AttFileF7QueryParam queryParam = newVersionQuery(billResult.getAttFileBoId());
            if (limitDate) {
                queryParam.setStartDate(minDate);
                queryParam.setEndDate(maxDate);
            }
            List<DynamicObject> versions = AttFileQueryServiceImpl.getInstance().queryAttFiles(queryParam);
            // A null query result is stored as an empty list, so after this node runs the stored
            // list is not null.
            versions = versions == null ? Collections.emptyList() : versions;
            LOG.info("UnifyAttFileAllVersionService.matchProcess attFileBoId={}, versions.size={}", billResult.getAttFileBoId(), versions.size());
            billResult.setAllAttFileVersion(versions);
        }
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchAttFileAllVersion;
    }

    @Override
    protected List<DynamicObject> getResult(long attFileBoId) {
        UnifyBillResult billResult = findBillResult(attFileBoId);
        // An unknown file bo id gives an empty list instead of null.
        return billResult == null ? Collections.emptyList() : billResult.getAllAttFileVersion();
    }
}
