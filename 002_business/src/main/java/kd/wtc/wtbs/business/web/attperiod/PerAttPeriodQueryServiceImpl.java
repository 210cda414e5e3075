/*
 * Reads per-person attendance periods from the wtp_perattperiod entity and turns them into period
 * models and report rows. Every query goes through getPerAttPeriodQFilter and queryPerAttPeriodDy,
 * and queryPerAttPeriodEntity maps the rows to PerAttPeriod objects sorted by begin date.
 * billPerAttPeriodCheck uses that order to classify a bill as an advance, current or supplementary
 * application by comparing the positions of two periods. getPerAttPeriodReport fetches attendance
 * files through a caller-supplied function and builds one report per period row. It then fetches
 * each file's accounting state from a remote service and stamps storage, lock and frozen status,
 * plus lock and storage metadata, onto the reports that fall in the requested date range.
 */
package kd.wtc.wtbs.business.web.attperiod;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.servicehelper.WTCServiceHelper;
import kd.wtc.wtbs.common.enums.ApplyBillTypeEnum;
import kd.wtc.wtbs.common.enums.file.AttStatusEnum;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.period.PerAttPeriod;
import kd.wtc.wtbs.common.model.period.PerAttPeriodGenParam;
import kd.wtc.wtbs.common.model.period.PerAttPeriodQueryParam;
import kd.wtc.wtbs.common.model.period.PerAttPeriodReport;
import kd.wtc.wtbs.common.model.result.BillPeriodCheck;
import kd.wtc.wtbs.common.util.WTCDateUtils;

import org.apache.commons.lang.time.DateUtils;

public class PerAttPeriodQueryServiceImpl implements IPerAttPeriodQueryService {
    private static final Log logger = LogFactory.getLog(PerAttPeriodQueryServiceImpl.class);

    private static final String ALLOW_RE_ACCOUNT_TIME = "allowreaccounttime";
    /**
     * Keys into the per-file state map returned by the remote accounting-state service; lockto and
     * storageto hold the dates up to which a file's data is locked and stored.
     */
    private static final String LOCK_TO = "lockto";
    private static final String STORAGE_TO = "storageto";


    /**
     * Private, so the only instance is the one built by the holder class below.
     */
    private PerAttPeriodQueryServiceImpl() {
    }

    /**
     * Holder class: the JVM initialises it, and so builds the singleton, the first time
     * getInstance reads its field.
     */
    private static class PerAttPeriodQueryInstance {
        private static final PerAttPeriodQueryServiceImpl singleton = new PerAttPeriodQueryServiceImpl();
    }

    public static PerAttPeriodQueryServiceImpl getInstance() {
        return PerAttPeriodQueryInstance.singleton;
    }

    /**
     * Locates the period that contains today and the period that contains the bill date among the
     * file's periods, and returns either a message naming the first date with no period or an
     * apply type with the distance in periods.
     */
    @Override
    public BillPeriodCheck billPerAttPeriodCheck(Date billDate, Long fileBoId, boolean authCheck) {
        //获得当前日期
        Date nowDate = new Date();
        // Both dates are cut to midnight so that time of day cannot push a date past a period's
        // end date when the inclusive comparisons below run.
        nowDate = WTCDateUtils.getZeroDate(nowDate);
        billDate = WTCDateUtils.getZeroDate(billDate);
        PerAttPeriodQueryParam queryParam = new PerAttPeriodQueryParam();
        // Only this file's periods are fetched, already sorted by begin date, so list positions
        // run in time order and the gap between two indices counts whole periods.
        queryParam.setAttFileBoIdSet(Collections.singleton(fileBoId));
        List<PerAttPeriod> perAttPeriodReport = queryPerAttPeriodEntity(queryParam);
        // With no periods at all, the message names the bill date rather than today.
        if (perAttPeriodReport.isEmpty()) {
            String tip = String.format(
                    ResManager.loadKDString("%s无可用的考勤期间。",
                            "PerAttPeriodQueryServiceImpl_0", "wtc-wtbs-business"), HRDateTimeUtils.format(billDate, "yyyy-MM-dd"));
            return new BillPeriodCheck(tip);
        }
        //当日属于哪个考勤期间
        int nowDatePerIndex = -1;
        //单据日期所属哪个考勤期间
        int billStartPerIndex = -1;

        int size = perAttPeriodReport.size();
        // Each period is tested inclusively at both ends; if two periods overlapped a date, the
        // later one in the list would win because the index is overwritten.
        for (int i = 0; i < size; i++) {
            PerAttPeriod report = perAttPeriodReport.get(i);
            if (nowDate.compareTo(report.getPerAttEndDate()) <= 0 && nowDate.compareTo(report.getPerAttBeginDate()) >= 0) {
                nowDatePerIndex = i;
            }
            if (billDate.compareTo(report.getPerAttEndDate()) <= 0 && billDate.compareTo(report.getPerAttBeginDate()) >= 0) {
                billStartPerIndex = i;
            }
        }
        //当前指定日期无可用的考勤期间
        if (nowDatePerIndex < 0) {
            String tip = String.format(
                    ResManager.loadKDString("%s无可用的考勤期间。",
                            "PerAttPeriodQueryServiceImpl_0", "wtc-wtbs-business"), HRDateTimeUtils.format(nowDate, "yyyy-MM-dd"));
            return new BillPeriodCheck(tip);
        }
        //单据开始日期所属的考勤期间无可用
        if (billStartPerIndex < 0) {
            String tip = String.format(
                    ResManager.loadKDString("%s无可用的考勤期间。",
                            "PerAttPeriodQueryServiceImpl_0", "wtc-wtbs-business"), HRDateTimeUtils.format(billDate, "yyyy-MM-dd"));
            return new BillPeriodCheck(tip);
        }

        // Example with three monthly periods at indices 0, 1 and 2: today in index 1 and the bill
        // in index 2 gives ADVANCE_APPLY with 1; today in index 2 and the bill in index 0 gives
        // SUPPLEMENT with 2; the same index gives CURRENT_APPLY with 0.
        if (nowDatePerIndex < billStartPerIndex) {
            //提前申请
            return new BillPeriodCheck(ApplyBillTypeEnum.ADVANCE_APPLY, billStartPerIndex - nowDatePerIndex);
        } else if (nowDatePerIndex > billStartPerIndex) {
            //补申
            return new BillPeriodCheck(ApplyBillTypeEnum.SUPPLEMENT, nowDatePerIndex - billStartPerIndex);
        }
        //当期
        return new BillPeriodCheck(ApplyBillTypeEnum.CURRENT_APPLY, 0);

    }

    @Override
    public List<PerAttPeriodReport> getPerAttPeriodReport(Function<AttFileQueryParam, List<DynamicObject>> function,
                                                          AttFileQueryParam fileQueryParam, Date startDate, Date endDate, Date attPeriodCreatTime) {
        // The file filter is forced to normal attendance status with the authority check off
        // before the function runs, because the function receives this same, now modified, param
        // object.
        IPerAttPeriodGenService iPerAttPeriodGenService = new PerAttPeriodGenServiceImpl();
        fileQueryParam.setAttStatus(AttStatusEnum.ATT_NORMAL);
        fileQueryParam.setAuthCheck(Boolean.FALSE);
        return getPerAttPeriodReports(startDate, endDate, attPeriodCreatTime,
                function.apply(fileQueryParam), iPerAttPeriodGenService);
    }

    /**
     * 包括存储人员考勤期间的报表
     *
     * @param attFileList            文件集合
     * @param perAttPeriodGenService 考勤期间生成服务
     * @return 考勤期间报表
     */
    @Override
    public List<? extends PerAttPeriod> getPerAttPeriod(List<DynamicObject> attFileList, IPerAttPeriodGenService perAttPeriodGenService, Date attPeriodCreatTime) {
        // Bo ids are gathered into a set, so several versions of one file lead to a single filter
        // value.
        PerAttPeriodQueryParam queryParam = new PerAttPeriodQueryParam();
        Set<Long> fileBoIds = attFileList.stream().map(object -> object.getLong("boid")).collect(Collectors.toSet());
        queryParam.setAttFileBoIdSet(fileBoIds);
        List<DynamicObject> perPeriodDyList = queryPerAttPeriodDy(queryParam);
        PerAttPeriodReportGenServiceImpl reportGenService = new PerAttPeriodReportGenServiceImpl();
        List<PerAttPeriod> periodReportList = Lists.newArrayListWithCapacity(perPeriodDyList.size());
        for (DynamicObject perPeriodDy : perPeriodDyList) {
            // One generation param is filled from each stored period row, carrying the file
            // version, the period, the period entry and the row's own dates.
            PerAttPeriodGenParam perAttPeriodGenParam = new PerAttPeriodGenParam(null);
            perAttPeriodGenParam.setFileDy(perPeriodDy.getDynamicObject("attfilevid"));
            perAttPeriodGenParam.setPeriodDy(perPeriodDy.getDynamicObject("period"));
            perAttPeriodGenParam.setPeriodEntry(perPeriodDy.getDynamicObject("periodentry"));
            perAttPeriodGenParam.setPerAttPeriodStartDate(perPeriodDy.getDate("startdate"));
            perAttPeriodGenParam.setPerAttPeriodEndDate(perPeriodDy.getDate("enddate"));
            // The stored booleans become the string flags the param takes: true becomes "1", false
            // becomes "2".
            String firstNotStorage = perPeriodDy.getBoolean("firstnotstorage") ? "1" : "2";
            perAttPeriodGenParam.setEarliestNoStoragePeriod(firstNotStorage);
            String lastStorage = perPeriodDy.getBoolean("laststorage") ? "1" : "2";
            perAttPeriodGenParam.setLastStoragePeriod(lastStorage);
            // The row id is handed over with the param so each generated period keeps the id of
            // its stored row.
            periodReportList.add(reportGenService.genPerAttPeriod(perAttPeriodGenParam, perPeriodDy.getLong("id")));
        }
        return periodReportList;
    }

    /**
     * @return 按日期范围过滤并维护存储、锁定、冻结状态的人员考勤期间报表
     */
    private List<PerAttPeriodReport> getPerAttPeriodReports(Date startDate, Date endDate, Date attPeriodCreatTime, List<DynamicObject> attFileList,
                                                            IPerAttPeriodGenService iPerAttPeriodGenService) {
        IPerAttPeriodGenService perAttPeriodGenService = new PerAttPeriodReportGenServiceImpl();
        PerAttPeriodQueryServiceImpl instance = PerAttPeriodQueryServiceImpl.getInstance();
        // Each element is later cast to PerAttPeriodReport, so this relies on the report
        // generation service producing report objects.
        List<PerAttPeriod> perAttPeriod = (List<PerAttPeriod>) instance.getPerAttPeriod(attFileList, perAttPeriodGenService, attPeriodCreatTime);
        // Distinct bo ids form the argument of the remote state query, one entry per file.
        List<Long> fileBoIds = attFileList.stream().map(object -> object.getLong("boid")).distinct().collect(Collectors.toList());
        List<PerAttPeriodReport> perAttPeriodResult = Lists.newArrayListWithExpectedSize(perAttPeriod.size());
        // When no period rows exist, the remote call is skipped and an empty list is returned.
        if (!perAttPeriod.isEmpty()) {
            // The remote service returns, per file bo id, a map of accounting-state values such as
            // storage, lock and frozen dates.
            Map<Long, Map<String, Object>> wtteInfoMap = (Map<Long, Map<String, Object>>) WTCServiceHelper.invokeBizService("wtc", "wtp",
                    "IAttStateInfoService",
                    "queryAttStateInfoByFileBoId", fileBoIds);
            // Reports are grouped per file so that each group can be matched to that file's state
            // map.
            Map<Long, List<PerAttPeriodReport>> perAttPeriodMap = perAttPeriod.stream()
                    .map(PerAttPeriodReport.class::cast)
                    .collect(Collectors.groupingBy(PerAttPeriod::getFileBoId));
            for (Map.Entry<Long, List<PerAttPeriodReport>> entries : perAttPeriodMap.entrySet()) {
                Long fileBoId = entries.getKey();
                List<PerAttPeriodReport> value = entries.getValue();
                Map<String, Object> info = wtteInfoMap.get(fileBoId);
                // A file with periods but no state entry aborts the whole call; the message names
                // the person from the file's first report.
                if (info == null) {
                    logger.error("wtteInfo is null!!! AttFileBoId : {} ", fileBoId);
                    // 考勤档案%s核算信息不完整。
                    throw new KDBizException(String.format(ResManager.loadKDString("考勤档案%s核算信息不完整。",
                            "PerAttPeriodQueryServiceImpl_1", "wtc-wtbs-business"),value.get(0).getPersonName()));
                }
                Date storageDate = (Date) info.get(STORAGE_TO);
                Date lockDate = (Date) info.get(LOCK_TO);
                // Each file's reports are sorted by begin date, so the result lists each file's
                // periods in time order.
                value.sort(Comparator.comparing(PerAttPeriod::getPerAttBeginDate));
                for (int i = 0; i < value.size(); i++) {
                    PerAttPeriodReport report = value.get(i);
                    Date perAttBeginDate = report.getPerAttBeginDate();
                    Date perAttEndDate = report.getPerAttEndDate();
                    //排除不满足条件的考勤统计期间
                    if ((null != startDate && perAttEndDate.before(startDate))
                            || null != endDate && perAttBeginDate.after(endDate)) {
                        continue;
                    }
                    //期间存储状态维护
                    setStorageStatus(storageDate, report, perAttBeginDate, perAttEndDate);
                    //锁定、冻结状态及锁定、存储信息维护
                    fullPeriodStatus(info, lockDate, report, perAttBeginDate, perAttEndDate);
                    perAttPeriodResult.add(report);
                }
            }
        }
        return perAttPeriodResult;
    }

    /**
     * 锁定/冻结状态、存储时间、锁定时间、锁定人信息维护
     *
     * @param info           唯一人员核算信息
     * @param lockDate       锁定日期
     * @param report         报表对象
     * @param perAttBeginDate 期间开始日期
     * @param perAttEndDate   期间结束日期
     */
    private void fullPeriodStatus(Map<String, Object> info, Date lockDate, PerAttPeriodReport report,
                                  Date perAttBeginDate, Date perAttEndDate) {
        /*
         * 锁定状态：
         * 1、未锁定或锁定日期早于期间开始日期，为未锁定
         * 2、锁定日期落在期间内且早于期间结束日期，为部分锁定
         * 3、锁定日期不早于期间结束日期，为全部锁定
         */
        if (lockDate == null) {
            // Codes follow the block above: "2" for unlocked, "3" for partly locked, "1" for fully
            // locked.
            report.setLockStatus("2");
        } else if (partLock(lockDate, perAttBeginDate, perAttEndDate)) {
            report.setLockStatus("3");
        } else {
            // Reached when the lock date is before the period begins or not before its end; on the
            // end date's day or later gives "1", e.g. a period of days 1 to 31 locked to day 31 is
            // fully locked, while a lock before day 1 gives "2".
            if (!DateUtils.isSameDay(lockDate, perAttEndDate) && lockDate.compareTo(perAttEndDate) < 0) {
                report.setLockStatus("2");
            } else {
                report.setLockStatus("1");
            }
        }

        //数据状态冻结范围
        Date frozenStartDate = info.get("frozenstartdate") == null ? null : (Date) info.get("frozenstartdate");
        Date frozenEndDate = info.get("frozenenddate") == null ? null : (Date) info.get("frozenenddate");
        // Frozen codes: "2" by default and whenever either bound is missing, "1" when the frozen
        // range covers the whole period, "3" when it covers only the begin or the end date.
        report.setFrozenStatus("2");
        if (frozenStartDate != null && frozenEndDate != null) {
            if (frozenStartDate.compareTo(perAttBeginDate) <= 0 && frozenEndDate.compareTo(perAttEndDate) >= 0) {
                report.setFrozenStatus("1");
            } else if (partFrozen(perAttBeginDate, perAttEndDate, frozenStartDate, frozenEndDate)) {
                report.setFrozenStatus("3");
            }
        }
        //锁定时间和锁定人
        String lockAction = info.get("lockaction") == null ? "" : (String) info.get("lockaction");
        Date lockTo = info.get(LOCK_TO) == null ? null : (Date) info.get(LOCK_TO);
        Date lockTime = info.get("locktime") == null ? null : (Date) info.get("locktime");
        // After an unlockto action the boundary is moved one day later before comparing; with
        // lockto on day 10 and a period beginning on day 11, the shifted day 11 matches, so that
        // period still receives lock time and locker.
        lockTo = HRStringUtils.equals(lockAction, "unlockto") && lockTo != null ? DateUtils.addDays(lockTo, 1) : lockTo;
        // Lock time and locker id are copied only to periods that begin on or before the lock
        // boundary's day.
        if (hasLock(perAttBeginDate, lockTo)) {
            report.setLockTime(lockTime);
            if (info.get("lockerid") != null) {
                report.setLockerId((Long) info.get("lockerid"));
            }
        }
        // Storage time and storer are copied whenever present, independent of the period's dates.
        if (info.get("storagetime") != null) {
            report.setStorageTime((Date) info.get("storagetime"));
        }
        if (info.get("storageerid") != null) {
            report.setStorageerId((Long) info.get("storageerid"));
        }
    }

    /**
     * True when lockTo falls on the period's begin day or later; isSameDay also accepts a lockTo
     * earlier in that same day than the begin time.
     */
    private boolean hasLock(Date perAttBeginDate, Date lockTo) {
        return lockTo != null && perAttBeginDate != null &&
                (DateUtils.isSameDay(lockTo, perAttBeginDate) || (lockTo.compareTo(perAttBeginDate) >= 0));
    }

    /**
     * True when the frozen range, inclusive at both ends, contains the period's begin date or its
     * end date; it is consulted only after the full-cover case has failed.
     */
    private boolean partFrozen(Date perAttBeginDate, Date perAttEndDate, Date frozenStartDate, Date frozenEndDate) {
        return frozenStartDate.compareTo(perAttBeginDate) <= 0 && frozenEndDate.compareTo(perAttBeginDate) >= 0 ||
                frozenStartDate.compareTo(perAttEndDate) <= 0 && frozenEndDate.compareTo(perAttEndDate) >= 0;
    }

    /**
     * True when the lock date is before the period's end and on or after its begin, with the same
     * calendar day as the begin also accepted.
     */
    private boolean partLock(Date lockDate, Date perAttBeginDate, Date perAttEndDate) {
        return lockDate.compareTo(perAttEndDate) < 0 && (lockDate.compareTo(perAttBeginDate) >= 0
                || DateUtils.isSameDay(lockDate, perAttBeginDate));
    }


    /**
     * 期间信息维护，存储期间信息维护
     *
     * @param storageDate    最后存储日期
     * @param value          oneFileList
     * @param index          cur
     * @param report         cur
     * @param reAccountDate  允许重算日期
     * @param storageAll     是否存储完毕
     */
    private void setStorageEarliestAndLast(Date storageDate, List<PerAttPeriodReport> value, int index, PerAttPeriodReport report,
                                           Boolean storageAll, Date reAccountDate) {
        // Sets the status first, then marks which period is the earliest one not stored and which
        // is the last stored one.
        Date perAttBeginDate = report.getPerAttBeginDate();
        Date perAttEndDate = report.getPerAttEndDate();
        //单个期间存储状态
        setStorageStatus(storageDate, report, perAttBeginDate, perAttEndDate);

        // With everything stored, only the per-period status is set and no earliest or last flag
        // is assigned.
        if (Boolean.TRUE.equals(storageAll)) {
            //全部存储（所有期间存储）
            return;
        }

        //整个档案下期间未存储
        if (storageDate == null) {
            // With nothing stored for the file, only the first period is passed to the handler,
            // which marks it as earliest not stored.
            if (index == 0) {
                storagePeriodCoreHandler(value, index, report, reAccountDate, storageAll);
            }
            return;
        }
        // A first period that begins after the storage date is the earliest not stored; it has no
        // predecessor to mark as last stored.
        if (index == 0 && perAttBeginDate.compareTo(storageDate) > 0) {
            //index=0 存储日期早于首个期间
            storagePeriodCoreHandler(value, index, report, reAccountDate, storageAll);
        } else {
            if (perAttBeginDate.compareTo(storageDate) <= 0) {
                // Storage ends inside this period, so it is partly stored and becomes the earliest
                // not stored period.
                if (perAttEndDate.compareTo(storageDate) > 0) {
                    //期间属于 部分存储
                    storagePeriodCoreHandler(value, index, report, reAccountDate, storageAll);
                } else if (perAttEndDate.compareTo(storageDate) == 0 && index < value.size() - 1) {
                    //存储至期间结束日期，下个期间为最早未存储期间
                    PerAttPeriodReport nextReport = value.get(index + 1);
                    // Storage ends exactly on this period's end, so the next period is passed in;
                    // the handler then marks this one last stored through its index - 1 step.
                    storagePeriodCoreHandler(value, index + 1, nextReport, reAccountDate, storageAll);
                } else
                    //是最后一期并且存储至大于等于期间结束日期
                    if (index == value.size() - 1 && perAttEndDate.compareTo(storageDate) <= 0) {
                        // The final period stored through its end has no successor, so it is
                        // marked last stored here directly.
                        report.setLastStoragePeriod("1");
                    }
            } else if (index == value.size() - 1 && perAttEndDate.compareTo(storageDate) <= 0) {
                //是最后一期并且存储至大于等于期间结束日期
                report.setLastStoragePeriod("1");
            }
        }
    }

    /**
     * 存储期间原始匹配
     *
     * @param value         oneFileList
     * @param index         cur
     * @param report        cur
     * @param reAccountDate 允许重算日期
     * @param storageAll    是否存储完毕
     * @return boolean
     */
    private boolean storagePeriodCoreHandler(List<PerAttPeriodReport> value, int index, PerAttPeriodReport report,
                                             Date reAccountDate, Boolean storageAll) {
        // Requires a non-null reAccountDate, since after is called on it.
        Date perAttEndDate = report.getPerAttEndDate();
        // When recalculation is allowed only after this period ends, the period containing
        // reAccountDate takes the earliest-not-stored flag instead.
        if (reAccountDate.after(perAttEndDate)) {
            // 允许重算日期所在期间视为最早未存储期间
            Integer otherIndex = null;
            // The scan keeps the last period whose inclusive range contains reAccountDate.
            for (int i = 0; i < value.size(); i++) {
                PerAttPeriodReport other = value.get(i);
                if (other.getPerAttBeginDate().compareTo(reAccountDate) <= 0 && other.getPerAttEndDate().compareTo(reAccountDate) >= 0) {
                    //定位reAccountDate
                    otherIndex = i;
                }
            }
            if (otherIndex != null) {
                // otherIndex is unboxed because index is an int, so this compares values, not
                // references.
                if (otherIndex != index) {
                    PerAttPeriodReport perAttPeriodReport = value.get(otherIndex);
                    // Only the flag on the located period is set here; no predecessor is marked
                    // last stored on this path.
                    perAttPeriodReport.setEarliestNoStoragePeriod("1");
                } else {
                    originalStoragePeriodSet(value, index, report);
                }
            } else {
                originalStoragePeriodSet(value, index, report);
            }
        } else {
            originalStoragePeriodSet(value, index, report);
        }
        // The result is always false, so callers gain nothing from checking it.
        return false;
    }

    private void originalStoragePeriodSet(List<PerAttPeriodReport> value, int index, PerAttPeriodReport report) {
        // Marks this period earliest not stored and its predecessor last stored; at index 0 there
        // is no predecessor to mark.
        report.setEarliestNoStoragePeriod("1");
        if (index >= 1) {
            PerAttPeriodReport perReport = value.get(index - 1);
            perReport.setLastStoragePeriod("1");
        }
    }

    /**
     * 期间维护存储状态
     *
     * @param storageDate    最后存储日期
     * @param report         报表对象
     * @param perAttBeginDate 期间开始日期
     * @param perAttEndDate   期间结束日期
     */
    private void setStorageStatus(Date storageDate, PerAttPeriodReport report, Date perAttBeginDate, Date perAttEndDate) {
        // Example: storage up to day 15 and a period of days 1 to 31 gives "3", a partial store;
        // storage up to day 31 or later gives "1"; storage ending before day 1 gives "2".
        if (storageDate == null) {
            report.setStorageStatus("2");
        } else if (perAttEndDate.compareTo(storageDate) <= 0) {
            report.setStorageStatus("1");
        } else if (perAttBeginDate.compareTo(storageDate) > 0) {
            report.setStorageStatus("2");
        } else {
            report.setStorageStatus("3");
        }
    }

    @Override
    public List<PerAttPeriod> queryPerAttPeriodEntity(PerAttPeriodQueryParam param) {
        // Overwrites any properties on the caller's param so that only the common field list is
        // read, which the mapping below depends on.
        param.setProperties(PerAttPeriodQueryParam.COMMON_QUERYFIELDS);
        // Rows are sorted by begin date because billPerAttPeriodCheck measures distances between
        // list positions.
        return queryPerAttPeriodDy(param).stream().map(this::getPerAttPeriodByDy)
                .sorted(Comparator.comparing(PerAttPeriod::getPerAttBeginDate)).collect(Collectors.toList());
    }
    private PerAttPeriod getPerAttPeriodByDy(DynamicObject dy) {
        PerAttPeriod perAttPeriod = new PerAttPeriod();
        perAttPeriod.setPrimaryId(dy.getLong("id"));
        perAttPeriod.setNumber(dy.getString("number"));
        // Reference fields come back as ids from the field-list query: attfilevid gives the file
        // version, attfileid the file's bo id.
        perAttPeriod.setFileId(dy.getLong("attfilevid"));
        perAttPeriod.setFileBoId(dy.getLong("attfileid"));
        perAttPeriod.setPersonId(dy.getLong("attperson"));
        perAttPeriod.setPerAttBeginDate(dy.getDate("startdate"));
        perAttPeriod.setPerAttEndDate(dy.getDate("enddate"));
        perAttPeriod.setMhsa(dy.getLong("periodentry.mhsa"));
        perAttPeriod.setAttPeriodId(dy.getLong("periodentry"));
        perAttPeriod.setPeriodId(dy.getLong("period"));
        perAttPeriod.setAttPeriodStartDate(dy.getDate("periodentry.begindate"));
        perAttPeriod.setAttPeriodEndDate(dy.getDate("periodentry.enddate"));
        perAttPeriod.setLastStorage(dy.getBoolean("laststorage"));
        perAttPeriod.setFirstNotStorage(dy.getBoolean("firstnotstorage"));

        // Ascription year and month are joined with a hyphen into one text value.
        perAttPeriod.setAscriptionYearMonth(dy.getString("periodentry.ascriptionyear")
                +"-"+dy.getString("periodentry.ascriptionmonth"));
        perAttPeriod.setPerAttPeriodName( dy.getString("periodentry.name"));
        perAttPeriod.setMhsa(dy.getLong("periodentry.mhsa"));
        perAttPeriod.setPeriodName(dy.getString("period.name"));
        // The readable id has the form personId_periodEntryId_yyyy-MM-dd_yyyy-MM-dd built from the
        // person, the period entry and both period dates.
        perAttPeriod.setId(dy.getLong("attperson.id") + "_" + dy.getLong("periodentry") + "_"
                + HRDateTimeUtils.format(dy.getDate("startdate"), "yyyy-MM-dd") + "_"
                + HRDateTimeUtils.format(dy.getDate("enddate"), "yyyy-MM-dd"));
        return perAttPeriod;
    }

    @Override
    public List<DynamicObject> queryPerAttPeriodDy(PerAttPeriodQueryParam param) {
        HRBaseServiceHelper helper = new HRBaseServiceHelper("wtp_perattperiod");
        QFilter perAttPeriodQFilter = getPerAttPeriodQFilter(param);
        String properties = param.getProperties();
        DynamicObject[] objects;
        // With no field list, full dynamic objects are loaded; otherwise only the listed fields,
        // including dotted paths such as periodentry.name, are read.
        if (HRStringUtils.isEmpty(properties)) {
            objects = helper.loadDynamicObjectArray(perAttPeriodQFilter.toArray());
        } else {
            objects = helper.queryOriginalArray(properties, perAttPeriodQFilter.toArray());
        }
        // The array is copied into a list so callers get a List.
        return Arrays.stream(objects).collect(Collectors.toList());
    }

    private QFilter getPerAttPeriodQFilter(PerAttPeriodQueryParam param) {
        // An always-true anchor condition lets every optional condition below be and-ed onto the
        // same filter.
        QFilter baseQFilter = new QFilter("id", "is not null", null);
        baseQFilter.and(param.getExtendQFilter());
        Set<Long> attFileBoIdSet = param.getAttFileBoIdSet();
        // An empty or null set adds no restriction at all, so a param with no sets matches every
        // file, person and period entry.
        if (!CollectionUtils.isEmpty(attFileBoIdSet)) {
            baseQFilter.and(getInOrEqualsQFilter("attfileid", attFileBoIdSet));
        }
        Set<Long> attPersonIdSet = param.getAttPersonIdSet();
        if (!CollectionUtils.isEmpty(attPersonIdSet)) {
            baseQFilter.and(getInOrEqualsQFilter("attperson", attPersonIdSet));
        }
        Set<Long> periodIdSet = param.getPeriodIdSet();
        if (!CollectionUtils.isEmpty(periodIdSet)) {
            baseQFilter.and(getInOrEqualsQFilter("periodentry", periodIdSet));
        }
        Date startDate = param.getStartDate();
        if (startDate != null) {
            // The two date conditions together select periods that overlap the requested range,
            // not only those lying inside it.
            baseQFilter.and(new QFilter("enddate", ">=", startDate));
        }
        Date endDate = param.getEndDate();
        if (endDate != null) {
            baseQFilter.and(new QFilter("startdate", "<=", endDate));
        }
        String busiStatus = param.getBusiStatus();
        // Business status is filtered only when a non-empty value is given.
        if (HRStringUtils.isNotEmpty(busiStatus)) {
            baseQFilter.and(new QFilter("busistatus", "=", busiStatus));
        }
        return baseQFilter;
    }


    private QFilter getInOrEqualsQFilter(String queryField, Set<Long> idSet) {
        // A single id uses "=" instead of "in"; callers pass only non-empty sets, which
        // toArray()[0] requires.
        if (idSet.size() == 1) {
            return new QFilter(queryField, "=", idSet.toArray()[0]);
        }
        return new QFilter(queryField, "in", idSet);
    }


}
