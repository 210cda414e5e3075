/*
 * Detects time overlaps between business-trip bill entries and other bills of the same attendance
 * file or person, and turns the first clash found into a message. Each entry becomes concrete
 * periods in buildPeriodTimeEach, which walks the entry day by day against a roster loaded by
 * getShiftInfo and indexed by "yyyy-MM-dd" roster date. Working days yield exact shift-detail
 * intervals, cut at the shift's middle point for half days, while non-plan rest days yield
 * day-level off records carrying half-day methods. judgeOverlapOfOff compares the off records
 * first and judgeOverlapOfShift compares the intervals second, with getMsg naming the other bill;
 * the public entry points are checkOtherBill, checkBillRepeatOfEff and checkStagingBillRepeat.
 */
package kd.wtc.wtbs.business.web.applybill.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.servicehelper.WTCServiceHelper;
import kd.wtc.wtbs.business.util.ApplyUtil;
import kd.wtc.wtbs.business.util.ShiftParseUtil;
import kd.wtc.wtbs.business.util.WTCDynamicObjectUtils;
import kd.wtc.wtbs.common.enums.bill.unify.UnifyBillEnum;
import kd.wtc.wtbs.common.enums.wtctimerange.WtcTimeRangeBtnTypeEnum;
import kd.wtc.wtbs.common.model.BillResponse;
import kd.wtc.wtbs.common.model.bill.BillEntryEntityVo;
import kd.wtc.wtbs.common.model.bill.va.VaBillEntryEntityVo;
import kd.wtc.wtbs.common.model.bill.va.VaBillSubEntryVo;
import kd.wtc.wtbs.common.model.bill.va.VaBillVo;
import kd.wtc.wtbs.common.model.bill.va.rpc.AttPersonVaBillReq;
import kd.wtc.wtbs.common.model.evaluation.DutyShift;
import kd.wtc.wtbs.common.model.evaluation.DutyShiftResponse;
import kd.wtc.wtbs.common.model.evaluation.Shift;
import kd.wtc.wtbs.common.model.evaluation.ShiftDetail;
import kd.wtc.wtbs.common.model.evaluation.ShiftMiddleRule;
import kd.wtc.wtbs.common.model.shift.RefDateType;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.wtte.common.enums.OutWorkType;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public class BustripBillPeriodService {

    protected final static Log LOG = LogFactory.getLog(BustripBillPeriodService.class);

    /**
     * 日期格式化
     */
    private FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy-MM-dd");

    /**
     * Returns the single instance held by the nested holder class, which the JVM initializes on
     * first access to Instance.
     */
    public static BustripBillPeriodService getInstance() {
        return BustripBillPeriodService.Instance.INSTANCE;
    }

    private static class Instance {
        private static BustripBillPeriodService INSTANCE = new BustripBillPeriodService();
    }

    /**
     * 需要校验的单据状态
     */
    protected static final Set<String> STATUS_LIST = Sets.newHashSet("C", "B", "D");

    /**
     * 校验该考勤档案下所有出差单
     * @param otherTpBillList 其它出差单
     * @param curBill 该出差单
     * @return 重叠提示信息
     */
    public List<String> checkOtherBill(List<DynamicObject> otherTpBillList, DynamicObject curBill) {
        // Returns an empty list when nothing clashes; messages come only from the private
        // overload, which reports at most one overlap.
        List<String> resultList = Lists.newArrayListWithExpectedSize(4);

        long id = curBill.getLong("id");
        //未保存的单据不校验重复时间段
        if (id == 0L) {
            return resultList;
        }

        long attFileBoId = curBill.getLong("attfile.id");
        // The window starts as the current bill's sdate to edate and only grows: each intersecting
        // bill widens it to cover every owndate of its entries, and later bills in the loop are
        // tested against the widened window. Example: current 5th to 7th and an intersecting bill
        // with owndates 6th to 9th give a window of 5th to 9th, so a bill on the 9th to 10th
        // further down the list now also intersects.
        Date minDate = curBill.getDate("sdate");
        Date maxDate = curBill.getDate("edate");
        boolean haveInterSection = false;
        for (DynamicObject billDy : otherTpBillList) {
            long billAttFileBoId = billDy.getLong("attfile.id");
            //同一考勤档案下其它已保存且时间相交的单据
            if (billDy.getLong("id") != 0L && billAttFileBoId == attFileBoId &&
                    !HRStringUtils.equals(curBill.getString("billno"), billDy.getString("billno")) &&
                    this.haveInterSection(minDate, maxDate, billDy.getDate("sdate"), billDy.getDate("edate"))) {
                haveInterSection = true;
                DynamicObjectCollection entityColl = billDy.getDynamicObjectCollection("entryentity");
                for (DynamicObject entity : entityColl) {
                    Date ownDate = entity.getDate("owndate");
                    // Entry owndates widen the window here, and that window is the range the
                    // private overload loads the roster for.
                    if (ownDate.compareTo(minDate) < 0) {
                        minDate = ownDate;
                    }
                    if (ownDate.compareTo(maxDate) > 0) {
                        maxDate = ownDate;
                    }
                }
            }
        }
        // Without any intersecting bill the roster lookup and period building are skipped
        // entirely.
        if (!haveInterSection) {
            return resultList;
        }
        return checkOtherBill(otherTpBillList, curBill, attFileBoId, minDate, maxDate);
    }

    private List<String> checkOtherBill(List<DynamicObject> otherTpBillList, DynamicObject curBill, long attFileBoId,
                                            Date minDate, Date maxDate) {
        // Loads the roster of the one attendance file for the widened window, expands the current
        // bill's entries and every other saved bill's entries of that file into periods, then
        // reports the first rest-day clash or, failing that, the first working-interval clash.
        List<Long> attFileBoIdList = Lists.newArrayListWithExpectedSize(1);
        attFileBoIdList.add(attFileBoId);

        //获取考勤档案指定时间段的排班信息
        Map<Long, List<Tuple<DutyShift, Shift>>> shiftInfo = getShiftInfo(attFileBoIdList, minDate, maxDate);

        // getShiftInfo seeds every requested file id with an empty list, so get returns a list
        // here; an empty roster makes tupleMap empty, and then only custom-method entries produce
        // any periods.
        List<Tuple<DutyShift, Shift>> tuples = shiftInfo.get(attFileBoId);
        // Two roster rows on the same calendar day collapse to the first one; without the merge
        // function toMap would throw on the duplicate key.
        Map<String, Tuple<DutyShift, Shift>> tupleMap = tuples.stream()
                .collect(Collectors.toMap(tuple -> dateFormat.format(tuple.item1.getRosterDate()),
                        tuple -> tuple, (tuple1, tuple2) -> tuple1));

        List<BillEntryEntityVo> curShiftList = Lists.newArrayListWithExpectedSize(20);
        List<BillEntryEntityVo> curOffList = Lists.newArrayListWithExpectedSize(20);

        // The current bill's periods carry no bill number; messages are built from the other
        // side's entry, so the other bill's number is what appears in the text.
        DynamicObjectCollection curEntityColl = curBill.getDynamicObjectCollection("entryentity");
        for (DynamicObject entry : curEntityColl) {
            BillEntryEntityVo curVo = new BillEntryEntityVo();
            curVo.setStartDate(entry.getDate("startdate"));
            curVo.setEndDate(entry.getDate("enddate"));
            curVo.setStartMethod(entry.getString("startmethod"));
            curVo.setEndMethod(entry.getString("endmethod"));
            curVo.setOwnDate(entry.getDate("owndate"));
            this.buildPeriodTimeEach(curVo, curShiftList, curOffList, tupleMap);
        }

        List<BillEntryEntityVo> shiftList = Lists.newArrayListWithExpectedSize(20);
        List<BillEntryEntityVo> offList = Lists.newArrayListWithExpectedSize(20);

        // Unlike the first pass, this loop does not require the other bill to intersect the
        // window; every saved bill of the file with another number is expanded, but non-custom
        // entries only yield periods for days that have a row in tupleMap.
        for (DynamicObject billDy : otherTpBillList) {
            long billAttFileBoId = billDy.getLong("attfile.id");
            //同一考勤档案下其它已保存的单据
            if (billDy.getLong("id") != 0L && billAttFileBoId == attFileBoId &&
                    !HRStringUtils.equals(curBill.getString("billno"), billDy.getString("billno"))) {
                DynamicObjectCollection entityColl = billDy.getDynamicObjectCollection("entryentity");
                for (DynamicObject entry : entityColl) {
                    // No UnifyBillEnum is set on these entries, so a clash reported against them
                    // takes getMsg's trip-bill wording.
                    BillEntryEntityVo billEntryEntityVo = new BillEntryEntityVo();
                    billEntryEntityVo.setBillNo(billDy.getString("billno"));
                    billEntryEntityVo.setStartMethod(entry.getString("startmethod"));
                    billEntryEntityVo.setStartDate(entry.getDate("startdate"));
                    billEntryEntityVo.setEndDate(entry.getDate("enddate"));
                    billEntryEntityVo.setOwnDate(entry.getDate("owndate"));
                    billEntryEntityVo.setEndMethod(entry.getString("endmethod"));
                    this.buildPeriodTimeEach(billEntryEntityVo, shiftList, offList, tupleMap);
                }
            }
        }

        List<String> message = Lists.newArrayListWithExpectedSize(1);
        // Rest-day clashes are checked first and return early; the interval check runs only when
        // none was found, so at most one message comes back.
        this.judgeOverlapOfOff(message, curOffList, offList);
        if (!message.isEmpty()) {
            return message;
        }
        this.judgeOverlapOfShift(message, curShiftList, shiftList);
        return message;
    }

    /**
     * 获取同一人员在时间范围内的历史出差单
     */
    private List<DynamicObject> queryHisBill(List<AttPersonVaBillReq> attFileReq) {
        // Builds one person and date clause per request and ORs them together; a stored bill
        // matches a request when its edate is on or after the request start and its sdate on or
        // before the request end.
        QFilter qFilter = null;
        // Both the requesting bills' ids and their parent ids are excluded, so a bill is never
        // matched with itself or with the bill in its parent field, and no bill of the batch is
        // found as history of another; zero ids are left out of the list.
        List<Long> excludeIds = new ArrayList<>(2);
        for (AttPersonVaBillReq vaBillsByAttFileBidReq : attFileReq) {
            QFilter eachQfilter = new QFilter("personid", "=", vaBillsByAttFileBidReq.getAttPersonId())
                    .and("edate", ">=", vaBillsByAttFileBidReq.getStartDate())
                    .and("sdate", "<=", vaBillsByAttFileBidReq.getEndDate());
            if (qFilter == null) {
                qFilter = eachQfilter;
            } else {
                qFilter.or(eachQfilter);
            }
            if (vaBillsByAttFileBidReq.getId() != 0L) {
                excludeIds.add(vaBillsByAttFileBidReq.getId());
            }
            if (vaBillsByAttFileBidReq.getParentId() != 0L) {
                excludeIds.add(vaBillsByAttFileBidReq.getParentId());
            }
        }
        // First branch: billstatus in STATUS_LIST with ischange false. Second branch, ORed in
        // below: billstatus C or D with ischange true and isnottrip false. The id exclusion is
        // added to each branch separately so it holds whichever branch matches.
        QFilter status = new QFilter("billstatus", "in", STATUS_LIST);
        status.and("ischange", "=", false);
        if (!excludeIds.isEmpty()) {
            status.and("id", "not in", excludeIds);
        }
        Set<String> statusSet = Sets.newHashSet("C", "D");
        QFilter status2 = new QFilter("billstatus", "in", statusSet);
        status2.and("ischange", "=", true).and("isnottrip", "=", false);
        if (!excludeIds.isEmpty()) {
            status2.and("id", "not in", excludeIds);
        }
        status.or(status2);

        // The status filter and the person/date filter are passed together; rows come back in
        // ascending createtime, and only the id, bill number, flags, file, person and entry date
        // and method fields are loaded, which covers every field the comparison code reads.
        HRBaseServiceHelper billServiceHelper = new HRBaseServiceHelper("wtam_busitripbill");
        DynamicObject[] result = billServiceHelper.query(
                "id,billno,isnottrip,attfile,personid,entryentity.startdate,entryentity.enddate,entryentity.startmethod," +
                        "entryentity.endmethod,entryentity.owndate",
                new QFilter[]{status, qFilter},
                " createtime asc ");
        // Returns a fresh empty list rather than null, which checkWithTp relies on for its isEmpty
        // test.
        if (result == null || result.length == 0) {
            return Lists.newArrayListWithExpectedSize(0);
        }
        return Arrays.asList(result);
    }

    /**
     * 校验出差单分录之间不能重叠，且不能跟休假单、历史出差单重叠
     */
    public BillResponse checkBillRepeatOfEff(List<DynamicObject> dyList) {
        //考勤档案ID
        Set<Long> set = Sets.newHashSetWithExpectedSize(dyList.size());
        //分录中的所有日期
        Date minDate = null;
        // minDate and maxDate span the earliest entry start and latest entry end of the whole
        // batch and bound the single roster query, while startDate and endDate inside the loop
        // span one bill only and feed that bill's request.
        Date maxDate = null;

        // One request per bill, in dyList order, goes both to the leave-bill service and to the
        // history query.
        List<AttPersonVaBillReq> attFileReq = Lists.newArrayListWithCapacity(dyList.size());

        for (DynamicObject billDy : dyList) {
            AttPersonVaBillReq va = new AttPersonVaBillReq();
            DynamicObjectCollection entityColl = billDy.getDynamicObjectCollection("entryentity");
            Date startDate = null;
            Date endDate = null;
            for (DynamicObject entity : entityColl) {
                Date entityStartDate = entity.getDate("startdate");
                Date entityEndDate = entity.getDate("enddate");
                if (minDate == null || entityStartDate.compareTo(minDate) < 0) {
                    minDate = entityStartDate;
                }
                if (startDate == null || entityStartDate.compareTo(startDate) < 0) {
                    startDate = entityStartDate;
                }
                if (maxDate == null || entityEndDate.compareTo(maxDate) > 0) {
                    maxDate = entityEndDate;
                }
                if (endDate == null || entityEndDate.compareTo(endDate) > 0) {
                    endDate = entityEndDate;
                }
            }
            long attFileBoId = billDy.getLong("attfile.id");
            set.add(attFileBoId);

            va.setAttPersonId(WTCDynamicObjectUtils.getBaseDataId(billDy, "personid"));
            va.setStartDate(WTCDateUtils.getDayBegin(startDate));
            va.setEndDate(WTCDateUtils.getDayLastDate(endDate));
            va.setId(billDy.getLong("id"));
            // parent is sent so queryHisBill can exclude the bill in this bill's parent field as
            // well as the bill itself.
            va.setParentId(billDy.getLong("parent"));
            attFileReq.add(va);
        }

        // The set drops duplicate file ids when several bills share an attendance file, so each
        // file's roster is requested once.
        List<Long> attFileBoIdList = Lists.newArrayListWithExpectedSize(set.size());
        attFileBoIdList.addAll(set);

        //获取排班信息
        Map<Long, List<Tuple<DutyShift, Shift>>> shiftInfo = getShiftInfo(attFileBoIdList, minDate, maxDate);

        //校验单据内分录之间不重叠
        for (DynamicObject billDy : dyList) {
            // Bills flagged isnottrip skip this check and are skipped again in checkWithVa and
            // checkWithTp, yet their entries still widened minDate and maxDate and their requests
            // still reach the leave service and the history query.
            if (billDy.getBoolean("isnottrip")) {
                continue;
            }
            long attFileBoId = billDy.getLong("attfile.id");
            // Each entry is compared only with the entries before it in the same bill: list grows
            // after a passing check, so the first entry meets an empty list and always passes, and
            // the first clash ends the whole method with that error. No bill number is set on
            // these vos when they are handed to getMsg.
            List<Tuple<DutyShift, Shift>> tuples = shiftInfo.get(attFileBoId);
            DynamicObjectCollection entityColl = billDy.getDynamicObjectCollection("entryentity");
            List<BillEntryEntityVo> list = Lists.newArrayListWithExpectedSize(entityColl.size());
            for (DynamicObject entry : entityColl) {
                BillEntryEntityVo billEntryEntityVo = new BillEntryEntityVo();
                billEntryEntityVo.setStartDate(entry.getDate("startdate"));
                billEntryEntityVo.setEndDate(entry.getDate("enddate"));
                billEntryEntityVo.setEndMethod(entry.getString("endmethod"));
                billEntryEntityVo.setStartMethod(entry.getString("startmethod"));
                billEntryEntityVo.setOwnDate(entry.getDate("owndate"));
                BillResponse billResponse = doCheck(list, tuples, billEntryEntityVo);
                if (!billResponse.isSuccess()) {
                    return billResponse;
                }
                list.add(billEntryEntityVo);
            }
        }

        // The leave check and the history check both run even when the first finds a clash:
        // checkWithVa returns a new list and checkWithTp appends to it, so the error can hold one
        // message per trip bill from each source.
        List<String> message = this.checkWithVa(dyList, shiftInfo, attFileReq);
        this.checkWithTp(dyList, shiftInfo, attFileReq, message);
        if (message.isEmpty()) {
            return BillResponse.success();
        }
        return BillResponse.error(null, message);
    }


    /**
     * Fetches leave bills for all requested persons in one remote call to the wtabm
     * IVaApplyBillService, then for each trip bill that is not isnottrip expands its entries into
     * periods and compares them with that person's leave bills through dealWithVa; the returned
     * map is read by the bill's person id.
     */
    private List<String> checkWithVa(List<DynamicObject> dyList, Map<Long, List<Tuple<DutyShift, Shift>>> shiftInfo,
                         List<AttPersonVaBillReq> attFileReq) {
        //结果集
        List<String> message = Lists.newArrayListWithExpectedSize(1);

        LOG.info("BustripBillPeriodService.checkWithVa IVaApplyBillService");
        Map<Long, List<VaBillVo>> vaMap =
                (Map<Long, List<VaBillVo>>) WTCServiceHelper.invokeBizService("wtc", "wtabm", "IVaApplyBillService",
                        "getVaBillsByAttPersons", attFileReq);

        // A null service result is logged and yields no messages, so the leave check passes.
        if (vaMap == null) {
            LOG.info("BustripBillPeriodService.checkWithVa IVaApplyBillService is null");
            return message;
        }

        for (DynamicObject billDy : dyList) {

            long attFileBoId = billDy.getLong("attfile.id");
            //员工的休假单
            List<VaBillVo> vaBillList = vaMap.get(WTCDynamicObjectUtils.getBaseDataId(billDy, "personid"));

            // A person with no leave bills needs no period expansion, so the roster work below is
            // skipped for that bill.
            if (vaBillList == null || vaBillList.isEmpty() || billDy.getBoolean("isnottrip")) {
                continue;
            }

            List<Tuple<DutyShift, Shift>> tuples = shiftInfo.get(attFileBoId);

            //按日期索引的排班
            Map<String, Tuple<DutyShift, Shift>> tupleMap = tuples.stream()
                    .collect(Collectors.toMap(tuple -> dateFormat.format(tuple.item1.getRosterDate()),
                            tuple -> tuple, (tuple1, tuple2) -> tuple1));

            DynamicObjectCollection entityColl = billDy.getDynamicObjectCollection("entryentity");
            List<BillEntryEntityVo> tpShiftList = Lists.newArrayListWithExpectedSize(entityColl.size());
            List<BillEntryEntityVo> tpOffList = Lists.newArrayListWithExpectedSize(entityColl.size());

            for (DynamicObject entry : entityColl) {
                BillEntryEntityVo billEntryEntityVo = new BillEntryEntityVo();
                billEntryEntityVo.setEndDate(entry.getDate("enddate"));
                billEntryEntityVo.setStartDate(entry.getDate("startdate"));
                billEntryEntityVo.setStartMethod(entry.getString("startmethod"));
                billEntryEntityVo.setEndMethod(entry.getString("endmethod"));
                billEntryEntityVo.setOwnDate(entry.getDate("owndate"));
                this.buildPeriodTimeEach(billEntryEntityVo, tpShiftList, tpOffList, tupleMap);
            }

            // dealWithVa stops at the first leave bill that clashes, so each trip bill adds at
            // most one message here.
            List<String> list = this.dealWithVa(vaBillList, tupleMap, tpShiftList, tpOffList);
            message.addAll(list);
        }
        return message;
    }

    /**
     * 校验当前单据与休假单不能重叠
     */
    private List<String> dealWithVa(List<VaBillVo> vaBillList, Map<String, Tuple<DutyShift, Shift>> tupleMap
            , List<BillEntryEntityVo> tpShiftList, List<BillEntryEntityVo> tpOffList) {
        // Leave entries are cut into periods with the trip bill's tupleMap, so half-day leave is
        // split at the same shift middle points as the trip; the list sizes passed are only
        // capacity hints.
        List<String> message = Lists.newArrayListWithExpectedSize(1);
        for (VaBillVo vo : vaBillList) {
            List<BillEntryEntityVo> vaShiftList = Lists.newArrayListWithExpectedSize(vaBillList.size());
            List<BillEntryEntityVo> vaOffList = Lists.newArrayListWithExpectedSize(vaBillList.size());
            this.buildPeriodTimeOfVa(Collections.singletonList(vo), vaShiftList, vaOffList, tupleMap);
            // judgeOverlapOfOff returns true when it found no rest-day clash, and only then are
            // the working intervals compared, so one leave bill yields at most one message.
            if (this.judgeOverlapOfOff(message, tpOffList, vaOffList)) {
                this.judgeOverlapOfShift(message, tpShiftList, vaShiftList);
            }
            //循环过程中，一旦有提示信息，不继续循环
            if (!message.isEmpty()) {
                return message;
            }
        }
        return message;
    }

    /**
     * 校验当前单据与历史出差单不能重叠
     */
    private void checkWithTp(List<DynamicObject> dyList, Map<Long, List<Tuple<DutyShift, Shift>>> shiftInfo,
                             List<AttPersonVaBillReq> attFileReq, List<String> message) {
        // Queried once for every bill in the batch; each trip bill is then compared with the
        // result's bills of its own person.
        List<DynamicObject> tpHisBillList = this.queryHisBill(attFileReq);
        // No history means no messages are added; the list passed in keeps whatever checkWithVa
        // put there.
        if (tpHisBillList.isEmpty()) {
            return;
        }

        LOG.info("BustripBillPeriodService.checkWithTp {}",tpHisBillList.size());

        for (DynamicObject billDy : dyList) {
            if (billDy.getBoolean("isnottrip")) {
                continue;
            }
            long attFileBoId = billDy.getLong("attfile.id");
            List<Tuple<DutyShift, Shift>> tuples = shiftInfo.get(attFileBoId);

            //按日期索引的排班
            Map<String, Tuple<DutyShift, Shift>> tupleMap = tuples.stream()
                    .collect(Collectors.toMap(tuple -> dateFormat.format(tuple.item1.getRosterDate()),
                            tuple -> tuple, (tuple1, tuple2) -> tuple1));

            DynamicObjectCollection entityColl = billDy.getDynamicObjectCollection("entryentity");
            List<BillEntryEntityVo> tpShiftList = Lists.newArrayListWithExpectedSize(entityColl.size());
            List<BillEntryEntityVo> tpOffList = Lists.newArrayListWithExpectedSize(entityColl.size());

            for (DynamicObject entry : entityColl) {
                BillEntryEntityVo billEntryEntityVo = new BillEntryEntityVo();
                billEntryEntityVo.setEndDate(entry.getDate("enddate"));
                billEntryEntityVo.setStartDate(entry.getDate("startdate"));
                billEntryEntityVo.setStartMethod(entry.getString("startmethod"));
                billEntryEntityVo.setEndMethod(entry.getString("endmethod"));
                billEntryEntityVo.setOwnDate(entry.getDate("owndate"));
                this.buildPeriodTimeEach(billEntryEntityVo, tpShiftList, tpOffList, tupleMap);
            }

            long personId = WTCDynamicObjectUtils.getBaseDataId(billDy, "personid");
            // History entries are expanded with this trip bill's tupleMap, so history days with no
            // row in it produce no periods, except for custom-method entries.
            List<String> list = this.dealWithTpBillHis(tpHisBillList.stream()
                    .filter(his -> WTCDynamicObjectUtils.getBaseDataId(his, "personid") == personId)
                    .collect(Collectors.toList()), tupleMap, tpShiftList, tpOffList);
            message.addAll(list);
        }
    }

    /**
     * 校验当前单据与历史出差单不能重叠
     */
    private List<String> dealWithTpBillHis(List<DynamicObject> tpHisBillList, Map<String, Tuple<DutyShift, Shift>> tupleMap
            , List<BillEntryEntityVo> tpShiftList, List<BillEntryEntityVo> tpOffList) {
        List<String> message = Lists.newArrayListWithExpectedSize(1);
        for (DynamicObject dy : tpHisBillList) {
            // Each history bill is expanded and checked on its own; its entries are tagged TP with
            // their bill number so getMsg names that trip bill, and the loop returns at the first
            // clash, giving at most one message per trip bill.
            List<BillEntryEntityVo> tpShiftHisList = Lists.newArrayListWithExpectedSize(tpHisBillList.size());
            List<BillEntryEntityVo> tpOffHisList = Lists.newArrayListWithExpectedSize(tpHisBillList.size());
            DynamicObjectCollection entityCollHis = dy.getDynamicObjectCollection("entryentity");
            for (DynamicObject entryHis : entityCollHis) {
                BillEntryEntityVo billEntryEntityVo = new BillEntryEntityVo();
                billEntryEntityVo.setEndDate(entryHis.getDate("enddate"));
                billEntryEntityVo.setBillNo(dy.getString("billno"));
                billEntryEntityVo.setUnifyBillEnum(UnifyBillEnum.TP);
                billEntryEntityVo.setStartMethod(entryHis.getString("startmethod"));
                billEntryEntityVo.setStartDate(entryHis.getDate("startdate"));
                billEntryEntityVo.setEndMethod(entryHis.getString("endmethod"));
                billEntryEntityVo.setOwnDate(entryHis.getDate("owndate"));
                this.buildPeriodTimeEach(billEntryEntityVo, tpShiftHisList, tpOffHisList, tupleMap);
            }

            if (this.judgeOverlapOfOff(message, tpOffList, tpOffHisList)) {
                this.judgeOverlapOfShift(message, tpShiftList, tpShiftHisList);
            }
            //循环过程中，一旦有提示信息，不继续循环
            if (!message.isEmpty()) {
                return message;
            }
        }
        return message;
    }

    /**
     * Copies each leave entry's dates, half-day methods, owndate and bill number into a VA-tagged
     * BillEntryEntityVo and expands it like a trip entry; leave bills with a null entry list are
     * skipped.
     */
    private void buildPeriodTimeOfVa(List<VaBillVo> vaBillList, List<BillEntryEntityVo> vaShiftList,
                               List<BillEntryEntityVo> vaOffList, Map<String, Tuple<DutyShift, Shift>> tupleMap) {
        for (VaBillVo vaBillVo : vaBillList) {
            List<VaBillEntryEntityVo> entryEntities = vaBillVo.getEntryEntities();
            if (entryEntities == null) {
                continue;
            }
            String billNo = vaBillVo.getBillNo();
            for (VaBillEntryEntityVo vaBillEntryEntityVo : entryEntities) {
                BillEntryEntityVo billEntryEntityVo = new BillEntryEntityVo();
                billEntryEntityVo.setEndDate(vaBillEntryEntityVo.getEndDate());
                billEntryEntityVo.setStartDate(vaBillEntryEntityVo.getStartDate());
                billEntryEntityVo.setStartMethod(vaBillEntryEntityVo.getStartMethod());
                billEntryEntityVo.setEndMethod(vaBillEntryEntityVo.getEndMethod());
                billEntryEntityVo.setOwnDate(vaBillEntryEntityVo.getOwnDate());
                billEntryEntityVo.setBillNo(billNo);
                billEntryEntityVo.setUnifyBillEnum(UnifyBillEnum.VA);
                this.buildPeriodTimeEach(billEntryEntityVo, vaShiftList, vaOffList, tupleMap);
                // Sub-entries are appended to the shift list after the entry's own periods, so
                // they are compared as exact datetime intervals without roster splitting and never
                // as rest-day records.
                this.buildPeriodTimeOfSubVa(vaShiftList, vaBillEntryEntityVo, billNo);
            }
        }
    }

    /**
     * A null sub-entry list adds nothing; each sub-entry becomes one VA interval from its start to
     * its end datetime, with no half-day methods.
     */
    private void buildPeriodTimeOfSubVa(List<BillEntryEntityVo> vaShiftList, VaBillEntryEntityVo vaBillEntryEntityVo, String billNo) {
        List<VaBillSubEntryVo> vaSubEntryVoList = vaBillEntryEntityVo.getVaSubEntryVoList();
        if (vaSubEntryVoList == null) {
            return;
        }
        for (VaBillSubEntryVo vo : vaSubEntryVoList) {
            BillEntryEntityVo vaSubVo = new BillEntryEntityVo();
            vaSubVo.setStartDate(vo.getStartDateTime());
            vaSubVo.setEndDate(vo.getEndDateTime());
            vaSubVo.setBillNo(billNo);
            vaSubVo.setUnifyBillEnum(UnifyBillEnum.VA);
            vaShiftList.add(vaSubVo);
        }
    }

    /**
     * 校验当前分录与其它分录不能重叠
     */
    public <T extends BillEntryEntityVo> BillResponse checkStagingBillRepeat(List<T> entryEntityVos, T entryEntityVo) {
        // An empty list passes at once without any roster lookup, matching the first check in
        // doCheck.
        if (entryEntityVos.isEmpty()) {
            return BillResponse.success();
        }
        // The roster window spans the owndates of the current entry and all listed entries,
        // ignoring listed entries with a null owndate. Example: current owndate 10th, others 8th
        // and 12th, give a window of 8th to 12th, which getShiftInfo then pads by a day on each
        // side.
        Date ownStartDate = entryEntityVo.getOwnDate();
        Date ownEndDate = entryEntityVo.getOwnDate();
        for (BillEntryEntityVo vo : entryEntityVos) {
            Date ownDate = vo.getOwnDate();
            if (ownDate != null && ownDate.compareTo(ownStartDate) < 0) {
                ownStartDate = ownDate;
            }
            if (ownDate != null && ownDate.compareTo(ownEndDate) > 0) {
                ownEndDate = ownDate;
            }
        }

        // Only the current entry's attendance file is queried, and the listed entries are expanded
        // with that same roster.
        List<Long> attFileBoIdList = Lists.newArrayListWithExpectedSize(1);
        attFileBoIdList.add(entryEntityVo.getAttFileBoid());

        //获取考勤档案指定时间段的排班信息
        Map<Long, List<Tuple<DutyShift, Shift>>> shiftInfo = getShiftInfo(attFileBoIdList, ownStartDate, ownEndDate);
        List<Tuple<DutyShift, Shift>> tuples = shiftInfo.get(attFileBoIdList.get(0));

        return doCheck(entryEntityVos, tuples, entryEntityVo);
    }

    /**
     * Expands the listed entries, minus the one sharing the current entry's nonzero row index, and
     * the current entry itself into periods, then returns the first rest-day clash or else the
     * first working-interval clash as an error response.
     */
    private <T extends BillEntryEntityVo> BillResponse doCheck(List<T> entryEntityVos, List<Tuple<DutyShift, Shift>> tuples,
                                                                  T entryEntityVo) {
        if (entryEntityVos.isEmpty()) {
            return BillResponse.success();
        }
        Map<String, Tuple<DutyShift, Shift>> tupleMap = tuples.stream()
                .collect(Collectors.toMap(tuple -> dateFormat.format(tuple.item1.getRosterDate()),
                        tuple -> tuple, (tuple1, tuple2) -> tuple1));

        // A nonzero rowIndex lets a caller pass a list that still contains the current entry; with
        // rowIndex 0 no entry is skipped.
        int rowIndex = entryEntityVo.getRowIndex();
        List<BillEntryEntityVo> shiftList = Lists.newArrayListWithExpectedSize(entryEntityVos.size());
        List<BillEntryEntityVo> offList = Lists.newArrayListWithExpectedSize(entryEntityVos.size());
        this.buildPeriodTime(entryEntityVos, shiftList, offList, tupleMap, rowIndex);

        List<BillEntryEntityVo> curShiftList = Lists.newArrayListWithExpectedSize(entryEntityVos.size());
        List<BillEntryEntityVo> curOffList = Lists.newArrayListWithExpectedSize(entryEntityVos.size());
        this.buildPeriodTimeEach(entryEntityVo, curShiftList, curOffList, tupleMap);

        List<String> message = Lists.newArrayListWithExpectedSize(1);
        this.judgeOverlapOfOff(message, curOffList, offList);
        if (!message.isEmpty()) {
            return BillResponse.error(null, message);
        }
        this.judgeOverlapOfShift(message, curShiftList, shiftList);
        if (!message.isEmpty()) {
            return BillResponse.error(null, message);
        }
        return BillResponse.success();
    }

    /**
     * Reports the first pair that strictly overlaps, meaning current start before other end and
     * other start before current end, so intervals that only touch do not clash: 09:00 to 12:00
     * against 12:00 to 13:30 passes, against 11:30 to 13:00 it clashes. Pairs with any null date
     * are ignored. Adds one message and returns false on a clash, true otherwise.
     */
    private boolean judgeOverlapOfShift(List<String> message, List<BillEntryEntityVo> curShiftList, List<BillEntryEntityVo> shiftList) {
        for (BillEntryEntityVo curVo : curShiftList) {
            Date curStartDate = curVo.getStartDate();
            Date curEndDate = curVo.getEndDate();
            for (BillEntryEntityVo vo : shiftList) {
                Date startDate = vo.getStartDate();
                Date endDate = vo.getEndDate();
                if (curStartDate != null && curEndDate != null && startDate != null && endDate != null
                        && curStartDate.compareTo(endDate) < 0 && startDate.compareTo(curEndDate) < 0) {
                    message.add(this.getMsg(vo.getBillNo(), vo.getUnifyBillEnum()));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Compares rest-day records by calendar day only: two records on the same day clash unless one
     * is a pure first half (start and end method HALF_UP) and the other a pure second half (both
     * HALF_DOWN), in either order. A DAY record, or a record with HALF_UP start and HALF_DOWN end,
     * therefore clashes with any record that day. Returns false after adding one message, true if
     * none.
     */
    private boolean judgeOverlapOfOff(List<String> message, List<BillEntryEntityVo> curOffList,
                                   List<BillEntryEntityVo> offList) {
        for (BillEntryEntityVo curVo : curOffList) {
            Date curStartDate = curVo.getStartDate();
            for (BillEntryEntityVo vo : offList) {
                Date startDate = vo.getStartDate();
                if (DateUtils.isSameDay(curStartDate, startDate)) {
                    boolean upDown = HRStringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_UP.value, curVo.getStartMethod())
                            && HRStringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_UP.value, curVo.getEndMethod())
                            && HRStringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, vo.getStartMethod())
                            && HRStringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, vo.getEndMethod());
                    boolean downUp = HRStringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, curVo.getStartMethod())
                            && HRStringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value, curVo.getEndMethod())
                            && HRStringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_UP.value, vo.getStartMethod())
                            && HRStringUtils.equals(WtcTimeRangeBtnTypeEnum.HALF_UP.value, vo.getEndMethod());
                    if (!upDown && !downUp) {
                        message.add(this.getMsg(vo.getBillNo(), vo.getUnifyBillEnum()));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private <T extends BillEntryEntityVo> void buildPeriodTime(List<T> entryEntityVos,
                                                               List<BillEntryEntityVo> shiftList, List<BillEntryEntityVo> offList,
                                                               Map<String, Tuple<DutyShift, Shift>> tupleMap, int rowIndex) {

        for (BillEntryEntityVo vo : entryEntityVos) {
            int rowIndex1 = vo.getRowIndex();
            // Only the entry whose row index equals the given nonzero rowIndex is left out.
            if (rowIndex != 0 && rowIndex == rowIndex1) {
                continue;
            }
            this.buildPeriodTimeEach(vo, shiftList, offList, tupleMap);
        }
    }

    /**
     * 根据排班规则构建时间段
     */
    private void buildPeriodTimeEach(BillEntryEntityVo vo, List<BillEntryEntityVo> shiftList,
                                               List<BillEntryEntityVo> offList, Map<String, Tuple<DutyShift, Shift>> tupleMap) {

        // Output goes to shiftList as exact working intervals or to offList as one record per
        // non-plan rest day; the input vo is only read, and its bill number and UnifyBillEnum are
        // copied onto every record produced so messages can name the source bill.
        String billNo = vo.getBillNo();
        UnifyBillEnum unifyBillEnum = vo.getUnifyBillEnum();
        String startMethod = vo.getStartMethod();
        String endMethod = vo.getEndMethod();
        Date startDate = vo.getStartDate();
        Date endDate = vo.getEndDate();

        //如果是自定义时间，直接返回即可，不需走下面的逻辑
        if (HRStringUtils.equals(startMethod, WtcTimeRangeBtnTypeEnum.CUSTOM.value)) {
            // Custom entries bypass the roster completely, so they yield a period even on days
            // with no roster row and never produce rest-day records.
            this.dealWithVo(startDate, endDate, billNo, unifyBillEnum, shiftList);
            return;
        }

        Date subStart = startDate;
        // Local formatter with the same pattern as the dateFormat field that built the tupleMap
        // keys.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Walks calendar days from startDate through the day of endDate inclusive; the isSameDay
        // test keeps the last day when subStart's time of day is later than endDate's. Example:
        // 5th 14:00 to 7th 10:00 visits the 5th, 6th and 7th.
        while ((subStart.before(endDate) || DateUtils.isSameDay(subStart, endDate))) {
            Tuple<DutyShift, Shift> tuple = tupleMap.get(dateFormat.format(subStart));

            // Days without roster data contribute nothing to either list.
            if (tuple == null) {
                subStart = DateUtils.addDays(subStart, 1);
                continue;
            }

            //非排班且休息的班次添加到休息时段集合中
            if (tuple.item2.getOffNonPlan() && tuple.item2.isOff()) {
                // Such a day yields one rest-day record and no working intervals; the middle-point
                // split below is never applied to it.
                this.dealWithOffVo(subStart, startDate, endDate, startMethod, endMethod, billNo, unifyBillEnum, offList);
                subStart = DateUtils.addDays(subStart, 1);
                continue;
            }

            // middleDate combines a reference day with the rule's middlepoint through
            // WTCDateUtils.getDate; for NEXTDAY the reference day is the day after subStart rather
            // than subStart itself.
            ShiftMiddleRule shiftMiddleRule = tuple.item2.getShiftMiddleRule();
            RefDateType middleRefDate = shiftMiddleRule.getMiddleRefDate();
            Date refMiddleDate = subStart;
            if (RefDateType.NEXTDAY == middleRefDate) {
                refMiddleDate = DateUtils.addDays(subStart, 1);
            }

            //计算中间点对应的日期
            Date middleDate = WTCDateUtils.getDate(refMiddleDate, shiftMiddleRule.getMiddlepoint());

            List<ShiftDetail> shiftDetails = tuple.item2.getShiftDetailList();
            for (ShiftDetail detail : shiftDetails) {
                //跳过休息时段
                if (StringUtils.equalsAny(detail.getOutWorkType(), OutWorkType.BREAK.code)) {
                    continue;
                }

                // Detail start and end are resolved from the roster date, which is subStart's
                // calendar day because tupleMap was looked up by that day's string.
                Date detailStartDate = ShiftParseUtil.getRosterStartDate(detail, tuple.item1.getRosterDate());
                Date detailEndDate = ShiftParseUtil.getRosterDetailEndDate(detail, tuple.item1.getRosterDate());

                //开始与结束为同一天，根据上下半天取中间点前后的时段，否则取整个时段
                if (DateUtils.isSameDay(startDate, endDate)) {

                    // Worked example with middle 12:00: a detail 09:00 to 18:00 yields 09:00 to
                    // 12:00, a detail 08:00 to 11:00 is taken whole, and a detail 13:00 to 18:00
                    // yields nothing because it lies wholly after the middle point.
                    if (HRStringUtils.equals(startMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value)
                            && HRStringUtils.equals(endMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value)) {

                        //中间点落在该时段内取开始至中间点，时段在中间点之前取整个时段
                        if (detailStartDate.compareTo(middleDate) <= 0 && middleDate.compareTo(detailEndDate) <= 0) {
                            this.dealWithVo(detailStartDate, middleDate, billNo, unifyBillEnum, shiftList);
                        } else if (detailEndDate.compareTo(middleDate) <= 0) {
                            this.dealWithVo(detailStartDate, detailEndDate, billNo, unifyBillEnum, shiftList);
                        }
                        continue;
                    }

                    // Worked example with middle 12:00: a detail 09:00 to 18:00 yields 12:00 to
                    // 18:00, while a detail 08:00 to 12:00 yields nothing, since the middle point
                    // equals its end and the strict test middleDate before detailEndDate fails
                    // while its start is before the middle.
                    if (HRStringUtils.equals(startMethod, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value)
                            && HRStringUtils.equals(endMethod, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value)) {

                        //中间点落在该时段内取中间点至结束，时段在中间点之后取整个时段
                        if (detailStartDate.compareTo(middleDate) <= 0 && middleDate.compareTo(detailEndDate) < 0) {
                            this.dealWithVo(middleDate, detailEndDate, billNo, unifyBillEnum, shiftList);
                        } else if (detailStartDate.compareTo(middleDate) >= 0) {
                            this.dealWithVo(detailStartDate, detailEndDate, billNo, unifyBillEnum, shiftList);
                        }
                        continue;
                    }

                    // Any other method pair on a single-day entry takes the whole detail.
                    this.dealWithVo(detailStartDate, detailEndDate, billNo, unifyBillEnum, shiftList);
                    continue;
                }

                //跨天的最后一天，根据结束方式判断是否只取上半天
                if (DateUtils.isSameDay(subStart, endDate)) {

                    if (HRStringUtils.equals(endMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value)) {

                        //中间点落在该时段内取开始至中间点，时段在中间点之前取整个时段
                        if (detailStartDate.compareTo(middleDate) <= 0 && middleDate.compareTo(detailEndDate) <= 0) {
                            this.dealWithVo(detailStartDate, middleDate, billNo, unifyBillEnum, shiftList);
                        } else if (detailEndDate.compareTo(middleDate) <= 0) {
                            this.dealWithVo(detailStartDate, detailEndDate, billNo, unifyBillEnum, shiftList);
                        }
                        continue;
                    }

                    // On the last day, any end method other than HALF_UP takes the whole detail.
                    this.dealWithVo(detailStartDate, detailEndDate, billNo, unifyBillEnum, shiftList);
                    continue;
                }

                //跨天的第一天，根据开始方式判断是否只取下半天；中间日期取整个时段
                if (DateUtils.isSameDay(subStart, startDate)
                        && HRStringUtils.equals(startMethod, WtcTimeRangeBtnTypeEnum.HALF_DOWN.value)) {

                    //中间点落在该时段内取中间点至结束，时段在中间点之后取整个时段
                    if (detailStartDate.compareTo(middleDate) <= 0 && middleDate.compareTo(detailEndDate) < 0) {
                        this.dealWithVo(middleDate, detailEndDate, billNo, unifyBillEnum, shiftList);
                    } else if (detailStartDate.compareTo(middleDate) >= 0) {
                        this.dealWithVo(detailStartDate, detailEndDate, billNo, unifyBillEnum, shiftList);
                    }
                    continue;
                }

                // Middle days, and a first day that does not start HALF_DOWN, take every non-break
                // detail whole.
                this.dealWithVo(detailStartDate, detailEndDate, billNo, unifyBillEnum, shiftList);
            }

            subStart = DateUtils.addDays(subStart, 1);
        }
    }

    /**
     * Appends a bare interval carrying only dates, bill number and UnifyBillEnum;
     * judgeOverlapOfShift reads no half-day methods from it.
     */
    private void dealWithVo(Date startDate, Date endDate, String billNo,
                            UnifyBillEnum unifyBillEnum, List<BillEntryEntityVo> list) {
        BillEntryEntityVo vo = new BillEntryEntityVo();
        vo.setStartDate(startDate);
        vo.setEndDate(endDate);
        vo.setBillNo(billNo);
        vo.setUnifyBillEnum(unifyBillEnum);
        list.add(vo);
    }

    /**
     * Builds the record for one rest day, subStart, of an entry running startDate to endDate,
     * translating the entry's methods into that day's half-day shape for judgeOverlapOfOff.
     */
    private void dealWithOffVo(Date subStart, Date startDate, Date endDate, String startMethod,
                               String endMethod, String billNo, UnifyBillEnum unifyBillEnum,
                               List<BillEntryEntityVo> offList) {
        BillEntryEntityVo vo = new BillEntryEntityVo();
        vo.setStartDate(subStart);
        vo.setUnifyBillEnum(unifyBillEnum);
        vo.setBillNo(billNo);
        //开始与结束为同一天，沿用原开始、结束方式
        if (DateUtils.isSameDay(startDate, endDate)) {
            vo.setEndDate(endDate);
            vo.setStartMethod(startMethod);
            vo.setEndMethod(endMethod);
            //跨天情况，头天下半天
        } else if (DateUtils.isSameDay(subStart, startDate)) {
            // The first day of a multi-day entry ends HALF_DOWN: started HALF_DOWN it reads as an
            // afternoon-only day, while any other start method matches neither half pattern and
            // clashes with every record that day.
            vo.setEndDate(subStart);
            vo.setStartMethod(startMethod);
            vo.setEndMethod(WtcTimeRangeBtnTypeEnum.HALF_DOWN.value);
            //跨天情况，最后一天取决于截止时间的方式为上午结束还是全天
        } else if (DateUtils.isSameDay(subStart, endDate)) {
            vo.setEndDate(endDate);
            if (HRStringUtils.equals(endMethod, WtcTimeRangeBtnTypeEnum.HALF_UP.value)) {
                vo.setStartMethod(WtcTimeRangeBtnTypeEnum.HALF_UP.value);
                vo.setEndMethod(WtcTimeRangeBtnTypeEnum.HALF_UP.value);
            } else {
                vo.setStartMethod(WtcTimeRangeBtnTypeEnum.DAY.value);
                vo.setEndMethod(WtcTimeRangeBtnTypeEnum.DAY.value);
            }
            //中间日期取全天
        } else {
            // Middle days leave the end date unset; judgeOverlapOfOff reads only the start date
            // and the methods.
            vo.setStartMethod(WtcTimeRangeBtnTypeEnum.DAY.value);
            vo.setEndMethod(WtcTimeRangeBtnTypeEnum.DAY.value);
        }
        offList.add(vo);
    }

    /**
     * 获取人员在时间段的排班数据
     * @param attFileBoIdList 档案id
     * @param dutyDateQueryStartTime 时间范围
     * @param dutyDateQueryEndTime 时间范围
     * @return Key-档案id, value-排班信息
     */
    private Map<Long, List<Tuple<DutyShift, Shift>>> getShiftInfo(List<Long> attFileBoIdList,
                                                                  Date dutyDateQueryStartTime, Date dutyDateQueryEndTime) {
        // Every requested file is seeded with an empty list, so callers can call get without a
        // null check even when the roster service returns nothing.
        Map<Long, List<Tuple<DutyShift, Shift>>> map = Maps.newHashMapWithExpectedSize(attFileBoIdList.size());
        attFileBoIdList.forEach(attFileBoId -> map.put(attFileBoId, Collections.emptyList()));

        // 查询员工排班表
        DutyShiftResponse shiftResponse = ApplyUtil.getShift(attFileBoIdList, HRDateTimeUtils.addDay(dutyDateQueryStartTime, -1L),
                HRDateTimeUtils.addDay(dutyDateQueryEndTime, 1L));
        // With no response or no roster data every file keeps the empty list put above.
        if (shiftResponse == null) {
            return map;
        }
        // Only the emptiness of this map is tested; the per-day lookups below go through
        // shiftResponse itself.
        Map<Long, Map<Long, DutyShift>> dutyShiftMap = shiftResponse.getDutyShiftOfFileMap();
        if (CollectionUtils.isEmpty(dutyShiftMap)) {
            return map;
        }

        // shift 按天匹配
        List<Date> dateRange = getDateRange(dutyDateQueryStartTime, dutyDateQueryEndTime);
        // The service was queried from one day before the start to one day after the end, matching
        // the dates from getDateRange. A day counts only when both its duty-shift row and the
        // shift version it references are found. Example: start 5th, end 7th gives days 4th to
        // 8th, so up to five tuples per file.
        for (Long attFileBoId : attFileBoIdList) {
            List<Tuple<DutyShift, Shift>> matchShiftInfo = Lists.newArrayListWithExpectedSize(dateRange.size());
            for (Date date : dateRange) {
                Optional<DutyShift> dutyShiftOptional = shiftResponse.getDutyShift(attFileBoId, date);
                if (dutyShiftOptional.isPresent()) {
                    DutyShift dutyShift = dutyShiftOptional.get();
                    Optional<Shift> shiftOptional = shiftResponse.getShiftHisData(dutyShift.getShiftVid());
                    if (shiftOptional.isPresent()) {
                        Shift shift = shiftOptional.get();
                        matchShiftInfo.add(new Tuple<>(dutyShift, shift));
                    }
                }
            }
            // Every requested file gets its list, possibly empty.
            map.put(attFileBoId, matchShiftInfo);
        }
        return map;
    }

    /**
     * Lists midnight of every day from the day before startTime through the day after endTime
     * inclusive; times of day are dropped first, so 5th 15:00 to 7th 09:00 gives the 4th, 5th,
     * 6th, 7th and 8th.
     */
    private List<Date> getDateRange(Date startTime, Date endTime) {

        Date startDate = HRDateTimeUtils.addDay(WTCDateUtils.getDayStartTime(startTime), -1L);
        Date endDate = HRDateTimeUtils.addDay(WTCDateUtils.getDayStartTime(endTime), 1L);

        List<Date> dateRange = Lists.newArrayListWithExpectedSize(10);
        for (Date lastDate = startDate; lastDate.getTime() <= endDate.getTime(); lastDate = HRDateTimeUtils.addDay(lastDate, 1L)) {
            dateRange.add(lastDate);
        }
        return dateRange;
    }

    /**
     * Closed-interval test: ranges where one ends at the same instant the other starts count as
     * intersecting, and any null date gives false.
     */
    private boolean haveInterSection(Date s1, Date e1, Date s2, Date e2) {
        if (s1 != null && e1 != null && s2 != null && e2 != null && s1.compareTo(e2) <= 0 && s2.compareTo(e1) <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Picks the wording from the other side's record: with an empty bill number a generic message
     * about overlapping an already added period, for VA one naming the leave bill, otherwise,
     * including an unset UnifyBillEnum, one naming the trip bill. Texts come from the
     * wtc_wtbs_business resources with the bill number as {0}.
     */
    private String getMsg(String billNo, UnifyBillEnum unifyBillEnum) {
        if (HRStringUtils.isEmpty(billNo)) {
            return ResManager.loadKDString("与已添加时段重叠，请重新输入。", "BustripBillPeriodService_0", "wtc_wtbs_business", new Object[0]);
        }
        if (UnifyBillEnum.VA == unifyBillEnum) {
            return ResManager.loadKDString("与现有休假单{0}时段重叠，无法申请该时段出差。",
                    "BustripBillPeriodService_1", "wtc_wtbs_business", new Object[]{billNo});
        }
        return ResManager.loadKDString("与现有出差单{0}时段重叠，无法申请该时段出差。",
                "BustripBillPeriodService_2", "wtc_wtbs_business", new Object[]{billNo});
    }
}
