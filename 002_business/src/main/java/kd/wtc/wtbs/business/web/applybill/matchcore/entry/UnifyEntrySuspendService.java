/*
 * Marks every duty date of every entry true unless the file version on that day has the stopped
 * attendance status, then returns the flags keyed by duty date. File versions must already be on
 * the duty infos; this service only reads them.
 */
package kd.wtc.wtbs.business.web.applybill.matchcore.entry;

import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.business.web.applybill.commonhelper.UnifyBillCommonHelper;
import kd.wtc.wtbs.business.web.applybill.operatecore.WtcAbstractUnityBillOperator;
import kd.wtc.wtbs.common.enums.bill.UnifyCallChainEnum;
import kd.wtc.wtbs.common.enums.file.AttStatusEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillDutyInfoResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillEntryResult;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillResult;

/**
 * 单据统一性能：各归属日是否不在停止考勤中（当天档案版本的考勤状态为停止考勤时为false）
 */
public class UnifyEntrySuspendService extends AbstractUnifyEntryService<Map<Date, Boolean>> {

    public UnifyEntrySuspendService(WtcAbstractUnityBillOperator operator) {
        super(operator);
    }

    @Override
    protected void matchProcess() {
        // Rerunning recomputes and overwrites each flag from the current file version.
        for (UnifyBillResult billResult : getBillInfoContext().getBillResult()) {
            for (UnifyBillEntryResult entryResult : billResult.getEntryResultList()) {
                for (UnifyBillDutyInfoResult dutyInfo : entryResult.getDutyInfos()) {
                    DynamicObject attFileVersion = dutyInfo.getAttFileVersion();
                    // Only a status equal to the ATT_STOP code counts as stopped; a missing
                    // version or a missing status is not stopped.
                    boolean stopped = attFileVersion != null
                            && AttStatusEnum.ATT_STOP.getCode().equals(attFileVersion.getString("atttag.attendstatus"));
                    // Stored inverted: true means attendance is not suspended on that day.
                    dutyInfo.setCheckSuspendResult(!stopped);
                }
            }
        }
    }

    @Override
    protected UnifyCallChainEnum defineUnifyCallChainEnum() {
        return UnifyCallChainEnum.matchSuspendInfo;
    }

    @Override
    protected Map<Date, Boolean> getResult(long attFileBoId, Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        // Keyed by duty date through toDateMap; a null lookup result gives an empty map.
        return UnifyEntryShiftService.toDateMap(UnifyBillCommonHelper.matchOneBillDutyDateInfo(attFileBoId, dutyDateQueryStartTime,
                dutyDateQueryEndTime, null, getBillInfoContext().getBillResult()), UnifyBillDutyInfoResult::getCheckSuspendResult);
    }

    @Override
    protected Map<Date, Boolean> getResult(Object entryId) {
        return UnifyEntryShiftService.toDateMap(UnifyBillCommonHelper.matchOneBillDutyDateInfo(entryId, getBillInfoContext().getBillResult()),
                UnifyBillDutyInfoResult::getCheckSuspendResult);
    }
}
