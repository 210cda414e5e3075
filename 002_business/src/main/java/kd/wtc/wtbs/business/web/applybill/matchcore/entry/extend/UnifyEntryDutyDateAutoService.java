/*
 * Regenerates the attendance duty dates of each bill entry for the auto operator. It first runs
 * the operator's own duty-date match through superMatchDutyDate, then removes the matchDutyDate
 * call-chain status. Every entry whose start method is not the custom type then has its duty infos
 * replaced with one per calendar day across its query range, and is marked as having correct duty.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry.extend;

import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.wtc.wtbs.business.web.applybill.matchcore.entry.UnifyEntryDutyDateService;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.business.web.applybill.operatecore.extend.WtcAbstractUnityBillAutoOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.wtctimerange.WtcTimeRangeBtnTypeEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillExpandInfo;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;
import kd.wtc.wtbs.common.util.WTCDateUtils;

import org.apache.commons.lang3.StringUtils;

public class UnifyEntryDutyDateAutoService extends UnifyEntryDutyDateService {
    public UnifyEntryDutyDateAutoService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    public WtcAbstractUnityBillAutoOperator getOperator() {
        return (WtcAbstractUnityBillAutoOperator) super.getOperator();
    }

    @Override
    protected void matchProcess() {
        getOperator().superMatchDutyDate();
        //擦除匹配调用状态
        getBillInfoContext().getInvokeStatusInfo().remove(UnifyCallChainEnum.matchDutyDate);

        // startMethod不为3时，按查询日期范围逐日重新生成考勤日期
        for (UnifyBillResult serviceResult : getBillInfoContext().getBillResult()) {
            for (UnifyBillEntryResult billServiceEntryResult : serviceResult.getEntryResultList()) {
                UnifyBillExpandInfo expandInfo = (UnifyBillExpandInfo) billServiceEntryResult.getExpandInfo();
                String startMethod = expandInfo.getStartMethod();
                // Entries using the custom start method keep the duty infos produced by the
                // earlier match.
                if (StringUtils.equals(startMethod, WtcTimeRangeBtnTypeEnum.CUSTOM.value)) {
                    continue;
                }

                // Clearing the list and resetting the error enum drops any result or error the
                // earlier match left on this entry, so only the day-by-day list below remains.
                billServiceEntryResult.getDutyInfos().clear();
                billServiceEntryResult.setBillDutyDateErrorEnum(null);

                // Both bounds are cut to the start of their day so the loop counts whole days. For
                // example, a query from the 3rd at 14:00 to the 5th at 09:00 yields three duty
                // infos: the 3rd, 4th and 5th.
                Date startTime = WTCDateUtils.getDayStartTime(billServiceEntryResult.getDutyDateQueryStartTime());
                Date endTime = WTCDateUtils.getDayStartTime(billServiceEntryResult.getDutyDateQueryEndTime());
                List<UnifyBillDutyInfoResult> dutyInfos = Lists.newArrayListWithExpectedSize(10);
                // The end day is included. If the end is before the start, the list stays empty
                // and the entry is still flagged as having correct duty.
                while (startTime.getTime() <= endTime.getTime()) {
                    dutyInfos.add(new UnifyBillDutyInfoResult(startTime));
                    startTime = HRDateTimeUtils.addDay(startTime, 1L);
                }
                billServiceEntryResult.setDutyInfos(dutyInfos);
                billServiceEntryResult.setHaveCorrectDuty(Boolean.TRUE);
            }
        }
    }
}
