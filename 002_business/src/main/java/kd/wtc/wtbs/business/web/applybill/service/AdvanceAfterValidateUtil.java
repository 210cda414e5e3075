/*
 * Checks the dates of an attendance bill against its early-submission (advance) and
 * late-submission (after) limits, and turns any failure into localized error text.
 * buildAdvanceAfterResp makes two passes over a map keyed by date. The first pass gathers dates
 * whose period-based rule found no owning attendance period, and if there are any it returns at
 * once with a period error. Otherwise it sorts each date into advance or after by comparing it
 * with today, and records at most one message. buildUnitInfoByBaseSet phrases a limit for those
 * messages, and linkErrorInfo joins two messages with a "meanwhile" prefix.
 */
package kd.wtc.wtbs.business.web.applybill.service;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.common.enums.bill.BaseSetUnitTypeEnum;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.bill.unifybill.UnifyBillAdvanceAfterInfo;
import kd.wtc.wtbs.common.model.result.BillPeriodCheck;
import kd.wtc.wtbs.common.util.WTCDateUtils;

public class AdvanceAfterValidateUtil {

    private static final Log LOG = LogFactory.getLog(AdvanceAfterValidateUtil.class);

    public AdvanceAfterValidateUtil() {
    }

    /**
     * 补提后提前校验通过，没有错误提示，反之，返回错误信息
     * @param advanceAndAfterInfo 要校验的补提后提前信息
     * @param msg 错误信息列表，校验失败时追加提示
     */
    protected static Tuple<Boolean, BillResponse> buildAdvanceAfterResp(Map<Date, UnifyBillAdvanceAfterInfo> advanceAndAfterInfo,
                                                                        List<String> msg) {
        // Used only to print the first and last unmatched dates in the period message, in
        // yyyy-MM-dd form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        boolean success = true;
        Iterator<Map.Entry<Date, UnifyBillAdvanceAfterInfo>> iterator = advanceAndAfterInfo.entrySet().iterator();
        String afterStr = "";
        String advanceStr = "";
        // Collects dates in map iteration order. A date whose advance and after rules both fail is
        // added twice, next to itself, so the first and last entries stay the same.
        List<Date> nonOwnPeriod = new ArrayList<>(4);
        if (LOG.isInfoEnabled()) {
            LOG.info("AdvanceAfterValidateUtil.buildAdvanceAfterResp advanceAndAfterInfo = {}",
                    JSON.toJSONString(advanceAndAfterInfo.values()));
        }
        advanceAndAfterInfo.forEach((key, value) -> {
            if (Objects.nonNull(value) && Objects.equals(BaseSetUnitTypeEnum.PERIOD.getCode(), value.getAdvanceInfo().getAdvanceAfterUnit())) {
                BillPeriodCheck matchBillPeriodCheck = value.getAdvanceInfo().getMatchBillPeriodCheck();
                // A missing period check counts as passing; only a check that exists and failed
                // marks the date as having no owning period.
                if (matchBillPeriodCheck == null || matchBillPeriodCheck.getPass()) {
                    // 通过考勤期间校验
                } else {
                    LOG.info("AdvanceAfterValidateUtil.buildAdvanceAfterResp not advanceCheck");
                    nonOwnPeriod.add(key);
                }
            }
            if (Objects.nonNull(value) && Objects.equals(BaseSetUnitTypeEnum.PERIOD.getCode(), value.getAfterInfo().getAdvanceAfterUnit())) {
                BillPeriodCheck matchBillPeriodCheck = value.getAfterInfo().getMatchBillPeriodCheck();
                if (matchBillPeriodCheck == null || matchBillPeriodCheck.getPass()) {
                    // 通过考勤期间校验
                } else {
                    LOG.info("AdvanceAfterValidateUtil.buildAdvanceAfterResp not afterCheck");
                    nonOwnPeriod.add(key);
                }
            }
        });
        // 校验考勤期间
        if (!CollectionUtils.isEmpty(nonOwnPeriod)) {
            // The range shown runs from the first to the last collected date, so it follows the
            // map's iteration order. For example, failing keys A then B produce "A to B".
            String errorMsg = String.format(
                    ResManager.loadKDString("%1$s至%2$s无归属的考勤期间，请调整时间或设置考勤期间。",
                            "BillCommonCheckerService_25", "wtc-wtbs-business",
                            new Object[0]),
                    simpleDateFormat.format(nonOwnPeriod.get(0)), simpleDateFormat.format(nonOwnPeriod.get(nonOwnPeriod.size() - 1)));
            msg.add(errorMsg);
            // Returns before any advance or after check runs. The Boolean is still its initial
            // true, so the failure is signalled only by the error BillResponse that carries msg.
            return new Tuple<>(success, BillResponse.error(null, msg));
        }
        // Reference day for sorting the dates: a key equal to or later than it is judged by the
        // advance rule, and an earlier key by the after rule.
        Date curDate = WTCDateUtils.toDate(LocalDate.now());
        while (iterator.hasNext()) {
            Map.Entry<Date, UnifyBillAdvanceAfterInfo> next = iterator.next();
            UnifyBillAdvanceAfterInfo errorInfo = next.getValue();
            Date checkDate = next.getKey();
            if (!Objects.nonNull(errorInfo)) {
                continue;
            }
            String info = "";
            // 当天按提前处理
            boolean isAdvance = checkDate.compareTo(curDate) >= 0;
            // An after failure on any past date wins outright: its message is built and the loop
            // stops, so later dates are never examined.
            if (!errorInfo.isPassAfter() && !isAdvance) {
                info = buildUnitInfoByBaseSet(errorInfo.getAfterInfo().getAdvanceAfterNum(), errorInfo.getAfterInfo().getAdvanceAfterUnit());
                //最多允许补提%s内的申请。
                afterStr = ResManager.loadKDString("最多允许补提%s内的申请。", "BillCommonCheckerService_29", "wtc-wtbs-business", info);
                success = false;
                break;
            } else if (!errorInfo.isPassAdvance() && isAdvance && HRStringUtils.isEmpty(advanceStr)) {
                // Only the first advance failure in iteration order is phrased. Later ones still
                // set success to false but keep the existing text, because advanceStr is no longer
                // empty.
                info = buildUnitInfoByBaseSet(errorInfo.getAdvanceInfo().getAdvanceAfterNum(), errorInfo.getAdvanceInfo().getAdvanceAfterUnit());
                //至少需要提前%s提交申请。
                advanceStr = ResManager.loadKDString("至少需要提前%s提交申请。", "BillCommonCheckerService_28", "wtc-wtbs-business", info);
                success = false;
            }
        }
        // At most one message is appended, and an after failure takes precedence over an advance
        // failure.
        if (HRStringUtils.isNotEmpty(afterStr)) {
            //已超出提单日期范围限制，%s
            String errorMsg = ResManager.loadKDString("已超出提单日期范围限制，%s", "BillCommonCheckerService_31", "wtc-wtbs-business", afterStr);
            msg.add(errorMsg);
        } else if (HRStringUtils.isNotEmpty(advanceStr)) {//优先显示补提
            //已超出提单日期范围限制，%s
            String errorMsg = ResManager.loadKDString("已超出提单日期范围限制，%s", "BillCommonCheckerService_31", "wtc-wtbs-business", advanceStr);
            msg.add(errorMsg);
        }
        // On this path the response slot is null, so callers see the outcome only through the flag
        // and any entry added to msg.
        return new Tuple<>(success, null);
    }

    /**
     * Renders a limit count in the unit named by its code, passing the number as the %s argument.
     * For example, 3 with the DAY code gives the "3 natural days" phrase.
     */
    private static String buildUnitInfoByBaseSet(Integer failCheckAdvanceAfterNum, String failCheckAdvanceAfterUnit) {
        String info = "";
        if (BaseSetUnitTypeEnum.DAY.getCode().equals(failCheckAdvanceAfterUnit)) {
            //%s个自然日
            info = ResManager.loadKDString("%s个自然日", "BillCommonCheckerService_32", "wtc-wtbs-business", failCheckAdvanceAfterNum);
        } else if (BaseSetUnitTypeEnum.MONTH.getCode().equals(failCheckAdvanceAfterUnit)) {
            //%s个月
            info = ResManager.loadKDString("%s个月", "BillCommonCheckerService_33", "wtc-wtbs-business", failCheckAdvanceAfterNum);
        } else if (BaseSetUnitTypeEnum.PERIOD.getCode().equals(failCheckAdvanceAfterUnit)) {
            //%s个考勤期间
            info = ResManager.loadKDString("%s个考勤期间", "BillCommonCheckerService_34", "wtc-wtbs-business", failCheckAdvanceAfterNum);
        } else if (BaseSetUnitTypeEnum.WEEKDAY.getCode().equals(failCheckAdvanceAfterUnit)) {
            //%s个工作日
            info = ResManager.loadKDString("%s个工作日", "BillCommonCheckerService_35", "wtc-wtbs-business", failCheckAdvanceAfterNum);
        }
        // An unrecognised or null unit code leaves the text empty, so the outer message then has
        // no limit description.
        return info;
    }

    /**
     * Prepends adviceOrAfter to str unless str already contains it. A non-empty str is first
     * wrapped in the "meanwhile %s" phrase, so "B" with "A" gives "B" followed by "meanwhile A",
     * while an empty str gives just "B".
     */
    private static String linkErrorInfo(String str, String adviceOrAfter) {
        if (!str.contains(adviceOrAfter)) {
            if (!HRStringUtils.isEmpty(str)) {
                //同时%s
                str = ResManager.loadKDString("同时%s", "BillCommonCheckerService_30", "wtc-wtbs-business", str);
            }
            str = adviceOrAfter + str;
        }
        return str;
    }
}
