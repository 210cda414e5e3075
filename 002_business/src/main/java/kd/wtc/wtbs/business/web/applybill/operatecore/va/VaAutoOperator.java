/*
 * Operator for the VA bill type in the automatic flow. It also works out the date whose version
 * applies to a bill. The start-or-end choice is read once from BillEntityCheckService when the
 * operator is built and is used by the instance overload of getUseVersionDate.
 */
package kd.wtc.wtbs.business.web.applybill.operatecore.va;

import java.time.LocalDate;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.business.web.applybill.operatecore.extend.WtcAbstractUnityBillAutoOperator;
import kd.wtc.wtbs.business.web.applybill.service.BillEntityCheckService;
import kd.wtc.wtbs.common.enums.ApplyBillCheckEnum;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.enums.wtctimerange.WtcTimeRangeBtnTypeEnum;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillInfoContext;
import kd.wtc.wtbs.common.util.WTCDateUtils;

import org.apache.commons.lang3.StringUtils;

public class VaAutoOperator extends WtcAbstractUnityBillAutoOperator {
    /**
     * This flag is fixed for the life of the operator. True selects the start date and false the
     * end date for day-based start methods.
     */
    private final boolean useStartOrEnd;

    public VaAutoOperator(UnifyBillInfoContext infoContext) {
        super(infoContext);
        this.useStartOrEnd = BillEntityCheckService.getCheckStartOrEnd();
    }

    @Override
    public UnifyBillEnum getUnifyBillEnum() {
        return UnifyBillEnum.VA;
    }

    /**
     * 获取版本使用日期，若DynamicObject中开始日期为空，返回当前日期
     */
    public Date getUseVersionDate(DynamicObject dataEntity, ApplyBillCheckEnum checkEnum) {
        // The field names come from checkEnum. A null start date returns today before the end and
        // own dates are used.
        String startMethod = dataEntity.getString(checkEnum.getStartMethod());
        Date startDate = dataEntity.getDate(checkEnum.getStartDate());
        Date endDate = dataEntity.getDate(checkEnum.getEndDate());
        Date ownDate = dataEntity.getDate(checkEnum.getOwndate());
        if (startDate == null) {
            return WTCDateUtils.toDate(LocalDate.now());
        }
        return getUseVersionDate(startMethod, startDate, endDate, ownDate, useStartOrEnd);
    }

    /**
     * The half-up, half-down and day start methods pick the start or end date according to
     * useStartOrEnd. Any other method, including null, uses ownDate. For example, DAY with the
     * flag true, start on the 1st and end on the 3rd returns the 1st. Each branch returns a new
     * Date, so the caller cannot alter the argument's value through it.
     */
    public static Date getUseVersionDate(String startMethod, Date startDate, Date endDate, Date ownDate, boolean useStartOrEnd) {
        if (StringUtils.equalsAny(startMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value,
                WtcTimeRangeBtnTypeEnum.HALF_DOWN.value,
                WtcTimeRangeBtnTypeEnum.DAY.value)) {
            if (useStartOrEnd) {
                return new Date(startDate.getTime());
            } else {
                return new Date(endDate.getTime());
            }
        }
        return new Date(ownDate.getTime());
    }

    public boolean isUseStartOrEnd() {
        return useStartOrEnd;
    }
}
