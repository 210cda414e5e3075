/*
 * Shared fixture for the apply-bill tests. load() empties the store and the system parameters,
 * then writes the rows; the other helpers build conditions and unsaved bills that point at those
 * rows by id. Rows refer to each other through small rows that hold only an id, so the id
 * constants are what tie the graph together. A test that changes a fixture row must keep the
 * constant that other rows use for it.
 */
package kd.wtc.wtbs.business.web.applybill;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.stub.Store;
import kd.wtc.wtbs.common.predata.wtbd.PreDataDateAttribute;
import kd.wtc.wtbs.common.util.SystemParamQueryUtil;

/**
 * Rows the apply-bill tests put into the stand-in store: one person with an attendance file of two versions
 * (2026-01-01..2026-06-30 and 2026-07-01 on), a trip plan with a rule and one trip type, a base set, and a
 * 09:00-18:00 roster on the working days 2026-03-02..2026-03-13.
 */
public final class ApplyBillTestData {

    /**
     * Constants ending in _BO are business-object ids shared across versions; row ids such as
     * 1101, 1401, 1601 and 1901 are separate, and several references below use the business-object
     * id.
     */
    public static final long PERSON = 1000L;
    public static final long ATTFILE_BO = 1100L;
    public static final long VERSION_1 = 1101L;
    public static final long VERSION_2 = 1102L;
    public static final long PLAN = 1300L;
    public static final long RULE_BO = 1400L;
    public static final long TRIP_TYPE = 1500L;
    public static final long BASE_SET_BO = 1600L;
    public static final long SHIFT = 1700L;
    public static final long POLICY = 1800L;
    public static final long CHANGE_SET_BO = 1900L;

    private ApplyBillTestData() {
    }

    /**
     * Text longer than ten characters is parsed with hour and minute, shorter text as a bare date,
     * in the default time zone; a bad string becomes an IllegalArgumentException carrying the
     * text.
     */
    public static Date d(String text) {
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    /**
     * keyValues alternate field name and value, as the calls below show.
     */
    public static DynamicObject row(String entity, Object... keyValues) {
        return Store.newRow(entity, keyValues);
    }

    public static void load() {
        // Both clears run first, so rows or parameters left by an earlier test cannot leak into
        // this one.
        Store.clear();
        SystemParamServiceHelper.clear();
        // 冻结功能关闭（宿主的系统参数总有值）
        SystemParamServiceHelper.putAppParameter(new AppParam("wtte", SystemParamQueryUtil.getWTCRootOrg()), "needfreeze", Boolean.FALSE);
        // One tag with attendstatus 1 is shared by both file versions; the stopped-attendance test
        // swaps the tag on version 1 only.
        DynamicObject tag = row("wtp_atttag", "id", 1L, "attendstatus", "1");
        // Version 1 is not current and ends the day before version 2 starts; both versions carry
        // the same firstbsed, so a bill before that day falls outside every version.
        Store.put(row("wtp_attfilebase", "id", VERSION_1, "boid", ATTFILE_BO, "number", "F001", "name", "Zhang",
                "bsed", d("2026-01-01"), "bsled", d("2026-06-30"), "firstbsed", d("2026-01-01"), "iscurrentversion", Boolean.FALSE,
                "datastatus", "1", "attperson", PERSON, "org", 1L, "atttag", tag));
        Store.put(row("wtp_attfilebase", "id", VERSION_2, "boid", ATTFILE_BO, "number", "F001", "name", "Zhang",
                "bsed", d("2026-07-01"), "bsled", d("2999-12-31"), "firstbsed", d("2026-01-01"), "iscurrentversion", Boolean.TRUE,
                "datastatus", "1", "attperson", PERSON, "org", 1L, "atttag", tag));

        // The base set is a wtp_travelmeter version under boid BASE_SET_BO with row id 1601; its
        // daterangecondition limits trips to working days, and with isneedenclosure false no
        // attachment is required.
        DynamicObject baseSet = row("wtp_travelmeter", "id", 1601L, "boid", BASE_SET_BO, "bsed", d("2020-01-01"), "bsled", d("2999-12-31"),
                "auditbegindate", "A", "auditenddate", "A", "unit", "A", "travelminnumber", 0, "isplace", Boolean.TRUE,
                "isreasonrequired", Boolean.FALSE, "isadvanceapple", Boolean.FALSE, "isafterapple", Boolean.FALSE,
                "islateadvanceapple", Boolean.FALSE, "isneedenclosure", Boolean.FALSE,
                "daterangecondition", workdayCondition());
        Store.put(baseSet);
        DynamicObject type = row("wtbd_traveltype", "id", TRIP_TYPE, "number", "T01", "name", "Domestic", "enable", "1", "status", "C");
        Store.put(type, row("wtbd_traveltype", "id", TRIP_TYPE + 1, "number", "T02", "name", "Abroad", "enable", "1", "status", "C"));
        DynamicObject rule = row("wtp_tarvelrule", "id", 1401L, "boid", RULE_BO, "bsed", d("2020-01-01"), "bsled", d("2999-12-31"));
        // The rule's calculation entry joins trip type T01 to the base set, the attendance policy
        // and the change set; type T02 gets no entry.
        DynamicObject calEntry = rule.getDynamicObjectCollection("entryentity").addNew();
        calEntry.set("traveltype", type);
        // Refers to the base set by its boid 1600, not its row id 1601; the change set below is
        // referred to the same way.
        calEntry.set("travelmeter", row("wtp_travelmeter", "id", BASE_SET_BO));
        calEntry.set("limitscope", "");
        calEntry.set("travelsystem", row("wtbd_attpolicy", "id", POLICY));
        calEntry.set("travelchange", row("wtp_tripchangeset", "id", CHANGE_SET_BO));
        Store.put(row("wtp_tripchangeset", "id", 1901L, "boid", CHANGE_SET_BO, "bsed", d("2020-01-01"), "bsled", d("2999-12-31"),
                "ischangetime", Boolean.TRUE, "istypechange", Boolean.FALSE));
        Store.put(rule);
        DynamicObject plan = row("wtp_taplan", "id", PLAN, "boid", PLAN, "bsed", d("2020-01-01"), "bsled", d("2999-12-31"),
                "triprule", row("wtp_tarvelrule", "id", RULE_BO));
        Store.put(plan);
        // This schedule row gives the plan to the file, by boid, from the first version's start
        // onward, so any day before that has no plan.
        Store.put(row("wtp_tpschedule", "attfile", ATTFILE_BO, "plan", plan, "startdate", d("2026-01-01"), "enddate", d("2999-12-31")));

        // Times are seconds from midnight: 8 * 3600 is an 8-hour standard day, and middlepoint 13
        // * 3600 is 13:00.
        DynamicObject shift = row("wtbd_shift", "id", SHIFT, "number", "S01", "name", "Day", "isoff", Boolean.FALSE,
                "bsed", d("2020-01-01"), "bsled", d("2999-12-31"), "standardtime", 8 * 3600, "allday", BigDecimal.ONE,
                "alldayhour", new BigDecimal("8"), "halfday", new BigDecimal("0.5"), "halfdayhour", new BigDecimal("4"),
                "middlepoint", 13 * 3600, "middlerefdate", "D");
        // One segment on the roster day itself (reference D), from 9 * 3600 = 32400 to 18 * 3600 =
        // 64800 seconds.
        DynamicObject segment = shift.getDynamicObjectCollection("shiftentry").addNew();
        segment.set("refstartday", "D");
        segment.set("shiftstartdate", 9 * 3600);
        segment.set("refendday", "D");
        segment.set("shiftenddate", 18 * 3600);
        Store.put(shift);
        // Twelve roster rows, one per day 2..13, weekends included, each marked with the
        // working-day attribute; day 14 onward has no roster.
        for (int day = 2; day <= 13; day++) {
            Date rosterDate = d(String.format("2026-03-%02d", day));
            Store.put(row("wts_roster", "attfilebo", ATTFILE_BO, "attperson", PERSON, "rosterdate", rosterDate, "shift", SHIFT,
                    "dateattribute", PreDataDateAttribute.PD_WORKDAY_ID));
        }
    }

    /** Base-set date range: working days only. */
    public static String workdayCondition() {
        // One condition T01 requiring date attribute DS-0001, and an expression that names only
        // T01.
        return "{\"conditionList\":[{\"index\":0,\"name\":\"T01\",\"param\":\"daterange.wtbd_daterangestd.dateattribute\","
                + "\"paramType\":\"string\",\"operators\":\"==\",\"value\":\"DS-0001\"}],"
                + "\"conditionExpressList\":[{\"name\":\"T01\"}],\"conditionExpressStr\":\"T01\"}";
    }

    /** A whole-day trip bill of the person, not yet saved. */
    public static DynamicObject tripBill(String billNo, String start, String end, long type) {
        // The person and the attendance file are rows holding only PERSON and ATTFILE_BO as ids;
        // billstatus A with isnewbill true makes an unsaved draft.
        DynamicObject bill = row("wtam_busitripbill", "billno", billNo, "billstatus", "A", "personid", row("bd_person", "id", PERSON),
                "attfile", row("wtp_attfilebase", "id", ATTFILE_BO), "isnewbill", Boolean.TRUE, "isnottrip", Boolean.FALSE,
                "ischange", Boolean.FALSE, "parent", 0L);
        DynamicObject entry = bill.getDynamicObjectCollection("entryentity").addNew();
        entry.set("startdate", d(start));
        entry.set("enddate", d(end));
        entry.set("startmethod", "2");
        entry.set("endmethod", "2");
        // A type of 0 leaves busitriptype null, which the no-type test uses to reach a bill that
        // finds no rule.
        entry.set("busitriptype", type == 0L ? null : row("wtbd_traveltype", "id", type));
        return bill;
    }
}
