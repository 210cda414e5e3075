/*
 * Decides, for each base-setting entry, whether its check date lies within the configured maximum
 * advance, counted in calendar days, attendance periods or working days. passMaxAdvance first
 * scans the entries and seeds two maps with null placeholders for the period and working-day
 * units. It then fills those maps through the period query service and the working-days helper,
 * and finally walks the entries again, reading the maps. The maps are keyed by the entry objects,
 * so the final pass must use the same instances the scan put in.
 */
package kd.wtc.wtbs.business.web.billservice.baseset;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.web.applybill.matchcore.afterrulecal.UnifyARCAdvanceAndAfterService;
import kd.wtc.wtbs.business.web.attperiod.PerAttPeriodQueryServiceImpl;
import kd.wtc.wtbs.business.web.billservice.dutyDate.BillOptionalDutyDateService;
import kd.wtc.wtbs.business.web.evaluation.EvaluationServiceHelper;
import kd.wtc.wtbs.common.enums.bill.BaseSetUnitTypeEnum;
import kd.wtc.wtbs.common.model.billservice.BillServiceBaseSetInfo;
import kd.wtc.wtbs.common.model.billservice.BillServiceMaxAdvLimitResp;
import kd.wtc.wtbs.common.model.evaluation.RosterRepairAndAdvance;
import kd.wtc.wtbs.common.model.result.BillPeriodCheck;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * @Description 业务单据基础设置对外服务
 */
public class BillBaseSetService {

    private static final Log LOG = LogFactory.getLog(UnifyARCAdvanceAndAfterService.class);

    private BillBaseSetService() {

    }

    /**
     * Entries to check. passMaxAdvance returns one response per entry, in this order.
     */
    private List<BillServiceBaseSetInfo> billServiceBaseSetInfos;

    /**
     * key:baseSetInfo, value:weekday offset
     */
    private Map<BillServiceBaseSetInfo, Integer> billWeekDayMap = new HashMap<>(16);

    /**
     * key:baseSetInfo, value:periodCheck
     */
    private Map<BillServiceBaseSetInfo, BillPeriodCheck> billPeriodCheckMap = new HashMap<>(16);

    public BillBaseSetService(List<BillServiceBaseSetInfo> billServiceBaseSetInfos) {
        this.billServiceBaseSetInfos = billServiceBaseSetInfos;
    }

    /**
     * An empty list gives an empty result and triggers no lookups.
     */
    public List<BillServiceMaxAdvLimitResp> passMaxAdvance() {
        if (CollectionUtils.isEmpty(billServiceBaseSetInfos)) {
            return Collections.emptyList();
        }
        // These three calls must stay in this order. The first one decides which entries the next
        // two look up. Without it the maps stay empty, so every working-day check fails and every
        // period check passes.
        getInvokeRegionMethodInfo();
        getWeekDayInfo();
        getPeriodCheckInfo();

        List<BillServiceMaxAdvLimitResp> result = new ArrayList<>(10);


        for (BillServiceBaseSetInfo billServiceBaseSetInfo : billServiceBaseSetInfos) {
            BillServiceMaxAdvLimitResp advLimitResp = new BillServiceMaxAdvLimitResp();
            advLimitResp.setBaseSetInfo(billServiceBaseSetInfo);
            DynamicObject baseSetDy = billServiceBaseSetInfo.getBaseSetDy();
            // Entries with no setting row, or whose control flag field is false, pass with no
            // limit recorded.
            if (baseSetDy == null || !baseSetDy.getBoolean(billServiceBaseSetInfo.getIsMaxAdvanceCrl())) {
                advLimitResp.setPassCheck(true);
                result.add(advLimitResp);
                continue;
            }
            String unit = baseSetDy.getString(billServiceBaseSetInfo.getMaxAdvanceUnit());
            int baseOffset = baseSetDy.getInt(billServiceBaseSetInfo.getMaxAdvanceNum());
            advLimitResp.setMaxLimitNum(baseOffset);
            advLimitResp.setMaxLimitUnit(unit);
            boolean pass = false;
            // A unit matching none of the three codes leaves pass false, so the entry fails.
            if (HRStringUtils.equals(unit, BaseSetUnitTypeEnum.DAY.getCode())) {

                pass =  passDay(billServiceBaseSetInfo.getCheckDate(), baseOffset);

            } else if (HRStringUtils.equals(unit, BaseSetUnitTypeEnum.PERIOD.getCode())) {
                BillPeriodCheck billPeriodCheck = billPeriodCheckMap.get(billServiceBaseSetInfo);
                advLimitResp.setBillPeriodCheck(billPeriodCheck);

                pass = passPeriodCheck(billPeriodCheck, baseOffset);

            } else if (HRStringUtils.equals(unit, BaseSetUnitTypeEnum.WEEKDAY.getCode())) {
                Integer weekDayOffset = billWeekDayMap.get(billServiceBaseSetInfo);
                // The working-day count from today to the check date is compared with the limit. A
                // missing count, for example when the lookup returned nothing for this entry,
                // fails the check.
                pass = weekDayOffset != null && weekDayOffset <= baseOffset;
            }
            advLimitResp.setPassCheck(pass);
            result.add(advLimitResp);
        }

        return result;
    }

    private boolean passDay(Date checkDate, int baseOffset) {

        Date today = WTCDateUtils.getDayStartTime(new Date());
        Date dutyDate = WTCDateUtils.getDayStartTime(checkDate);

        // The millisecond gap between the two day starts is divided by a day's length to four
        // decimal places and then truncated toward zero. For example, a check date three days
        // ahead gives 3, which fails a limit of 2 and passes a limit of 3. A past date gives a
        // negative count and passes any non-negative limit.
        int days = new BigDecimal(dutyDate.getTime() + "").subtract(new BigDecimal(today.getTime() + "")).divide(BillOptionalDutyDateService.DAY_MILLIS, 4 ,RoundingMode.HALF_UP).intValue();
        return baseOffset - days >= 0;
    }

    /**
     * A missing period result passes, and a failed one fails whatever the limit. Otherwise the
     * period count must not exceed the limit, so a size of 2 fails a limit of 1.
     */
    private boolean passPeriodCheck(BillPeriodCheck billPeriodCheck, int baseOffset) {
        boolean verifyResult = true;
        if (billPeriodCheck != null) {
            if (!billPeriodCheck.getPass()) {
                verifyResult = false;
            } else {
                verifyResult = baseOffset >= billPeriodCheck.getSize();
            }
        }
        return verifyResult;
    }


    /**
     * 获取核心计算非今日但与最大提前天数单位为“工作日”相关的数据
     */
    private void getWeekDayInfo() {
        Map<RosterRepairAndAdvance, BillServiceBaseSetInfo> rosterAndBaseInfo = new HashMap<>(16);
        Set<RosterRepairAndAdvance> query = new HashSet<>(16);
        Date now = WTCDateUtils.getDayStartTime(new Date());
        for (Map.Entry<BillServiceBaseSetInfo, Integer> entry : billWeekDayMap.entrySet()) {

            RosterRepairAndAdvance repairParam = new RosterRepairAndAdvance();
            BillServiceBaseSetInfo baseSetInfo = entry.getKey();
            repairParam.setAttFileBoId(baseSetInfo.getAttFileBoId());
            repairParam.setBaselineDate(now);
            // Both ends are cut to the start of their day, so the time of day does not affect the
            // working-day count.
            repairParam.setCompareDate(WTCDateUtils.getDayStartTime(baseSetInfo.getCheckDate()));
            query.add(repairParam);
            // The reverse map lets each returned count be written back to the entry whose query
            // produced it.
            rosterAndBaseInfo.put(repairParam, baseSetInfo);

        }

        Map<RosterRepairAndAdvance, Integer> rosterInfo = EvaluationServiceHelper.getWorkDaysBetween2Date(query);

        // With no result the placeholders stay null, and every working-day entry fails.
        if (rosterInfo == null) {
            return;
        }

        LOG.info("BillBaseSetService.getWeekDayInfo rosterAndOffset = {}", JSON.toJSONString(rosterInfo));

        for (Map.Entry<RosterRepairAndAdvance, Integer> entry : rosterInfo.entrySet()) {
            RosterRepairAndAdvance repair = entry.getKey();
            Integer offSet = entry.getValue();
            BillServiceBaseSetInfo baseSetInfo = rosterAndBaseInfo.get(repair);

            billWeekDayMap.put(baseSetInfo, offSet);
        }
    }

    /**
     * 获取核心计算非今日但与最大提前天数单位为“期间”相关的数据
     */
    private void getPeriodCheckInfo() {
        PerAttPeriodQueryServiceImpl instance = PerAttPeriodQueryServiceImpl.getInstance();
        for (Map.Entry<BillServiceBaseSetInfo, BillPeriodCheck> entry : billPeriodCheckMap.entrySet()) {
            long attFileBoId = entry.getKey().getAttFileBoId();
            Date checkDate = entry.getKey().getCheckDate();
            BillPeriodCheck billPeriodCheck = instance.billPerAttPeriodCheck(checkDate, attFileBoId, false);
            // Replacing the value of a key already in the HashMap is not a structural change, so
            // writing during this iteration is allowed.
            billPeriodCheckMap.put(entry.getKey(), billPeriodCheck);
        }
    }


    /**
     * 获取需要调用核心计算的方法
     */
    private void getInvokeRegionMethodInfo() {

        for (BillServiceBaseSetInfo baseSetInfo : billServiceBaseSetInfos) {
            DynamicObject baseSetDy = baseSetInfo.getBaseSetDy();
            // This uses the same skip rule as passMaxAdvance, so only entries that are actually
            // checked trigger lookups. The day unit needs no lookup because it is computed inline.
            if (baseSetDy == null || !baseSetDy.getBoolean(baseSetInfo.getIsMaxAdvanceCrl())) {
                continue;
            }

            String maxUni = baseSetDy.getString(baseSetInfo.getMaxAdvanceUnit());
            if (BaseSetUnitTypeEnum.PERIOD.getCode().equals(maxUni)) {
                // A null value marks the entry for lookup, and getPeriodCheckInfo replaces it.
                billPeriodCheckMap.put(baseSetInfo, null);
            } else if (BaseSetUnitTypeEnum.WEEKDAY.getCode().equals(maxUni)) {
                billWeekDayMap.put(baseSetInfo, null);
            }
        }

    }
}
