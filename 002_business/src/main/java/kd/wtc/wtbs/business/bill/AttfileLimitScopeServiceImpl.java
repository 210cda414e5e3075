/*
 * Decides whether an attendance file satisfies a limit-scope condition set stored as JSON.
 * queryAttfileVersionInfo loads each file's person attributes from wtp_attfilebase and adds the
 * age from the hrpi_pernontsprop person attachment. matchRuleCal does one such load for a batch
 * and then calls matchLimit for each entry. matchLimit reads each condition's attribute through
 * MAPPING, turns it into a boolean with the putMap overload for its runtime type, and stores it
 * under the condition name. getResult then puts these booleans into the condition expression and
 * evaluates it with pro, whose int result packs a truth bit and a character index.
 */
package kd.wtc.wtbs.business.bill;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.logging.Log;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.daterange.access.AccessDto;
import kd.wtc.wtbs.business.daterange.access.ConditionDto;
import kd.wtc.wtbs.business.web.mservice.HRPIMServiceImpl;
import kd.wtc.wtbs.common.bill.AttfileLimitScope;
import kd.wtc.wtbs.common.log.WTCLogFactory;
import kd.wtc.wtbs.common.model.bill.unifybill.MatchRuleCal;
import kd.wtc.wtbs.common.util.WTCDateUtils;

import org.apache.commons.lang3.StringUtils;

public class AttfileLimitScopeServiceImpl implements IAttfileLimitScopeService {

    /**
     * Maps the attribute name left after matchLimit strips a condition param's prefix to a getter
     * on the scope. ID attributes come back as strings ("" when unset) so they compare with
     * condition value strings; age comes back as an Integer and dates as a Date, and this runtime
     * type picks the putMap overload.
     */
    private static final Map<String, Function<AttfileLimitScope, Object>> MAPPING = new HashMap<>();
    /**
     * These aliases are the exact names queryAttfileVersionInfo reads from each Row, so an alias
     * change must be made in both places.
     */
    private static final String QUERYFIELD = "ID AS ATTFILEID,ATTPERSON.ID AS ATTPERSONID,ATTPERSON.GENDER.ID AS GENDER," +
            "ATTPERSON.BEGINSERVICEDATE AS BEGINSERVICEDATE," +
            "ATTPERSON.ENTRYDATE AS ENTRYDATE," +
            "ATTPERSON.LABORRELSTATUS.ID AS LABORRELSTATUS," +
            "ATTPERSON.JOBLEVEL.ID AS JOBLEVEL," +
            "ATTPERSON.JOBGRADE.ID AS JOBGRADE," +
            "ATTPERSON.JOBHR.JOBSEQ.ID AS OBSEQ," +
            "ATTPERSON.REGULARDATE AS REGULARDATE," +
            "WORKPLACE.ID AS WORKPLACE," +
            "DEPENDENCYTYPE.ID AS DEPENDENCYTYPE";
    private static final Log log = WTCLogFactory.getLog(AttfileLimitScopeServiceImpl.class);
    static {
        // The gender entry turns a missing ID into "", so an is_null condition on gender is
        // decided by the string overload through isEmpty, not by the null branch in matchLimit.
        MAPPING.put("gender",sp -> Objects.isNull(sp.getGender()) ? "" : sp.getGender().toString());
        MAPPING.put("age", sp -> Objects.isNull(sp.getAge()) ? null : sp.getAge());
        MAPPING.put("beginservicedate", sp -> sp.getBeginservicedate());
        MAPPING.put("entrydate", sp -> sp.getEntrydate());
        MAPPING.put("regulardate", sp -> sp.getRegulardate());
        MAPPING.put("laborrelstatus", sp -> sp.getLaborrelstatus() != null ? sp.getLaborrelstatus().toString() : "");
        MAPPING.put("joblevel", sp -> sp.getJoblevel() != null ? sp.getJoblevel().toString() : "");
        MAPPING.put("jobgrade", sp -> sp.getJobgrade() != null ? sp.getJobgrade().toString() : "");
        MAPPING.put("obseq", sp -> sp.getObseq() != null ? sp.getObseq().toString() : "");
        MAPPING.put("regulardate", sp -> sp.getRegulardate());
        MAPPING.put("workplace", sp -> sp.getWorkplace() != null ? sp.getWorkplace().toString() : "");
        MAPPING.put("dependencytype", sp -> sp.getDependencytype() != null ? sp.getDependencytype().toString() : "");
    }


    @Override
    public boolean matchLimit(AttfileLimitScope scope, String conditionJson) {
        // An empty condition JSON, or one that deserializes to null, puts no limit on the file and
        // matches.
        if (HRStringUtils.isEmpty(conditionJson)) {
            return true;
        }
        AccessDto accessDto = SerializationUtils.fromJsonString(conditionJson, AccessDto.class);
        if (accessDto == null) {
            return true;
        }
        List<ConditionDto> conditionList = accessDto.getConditionList();
        String conditionExpressStr = accessDto.getConditionExpressStr();
        Map<String, Boolean> map = Maps.newHashMapWithExpectedSize(16);

        for (ConditionDto dto : conditionList) {
            String param = dto.getParam();
            String paramType = dto.getParamType();

            // Object-reference params carry an ".id" suffix:
            // limitscope.wtp_limitscope.workplace.id loses it here, and removing the scope prefix
            // then leaves workplace as the MAPPING key.
            if (HRStringUtils.equals(paramType, "dynamicObject")) {
                param = param.replace(".id", "");
            }

            String substring = param.replace("limitscope.wtp_limitscope.", "");
            Object invoke = MAPPING.get(substring).apply(scope);
            // A null value (missing age or date) is only evaluated by is_null and is_not_null; for
            // other operators the condition is never put in the map and its name is later ignored
            // by the evaluator.
            if (invoke == null && StringUtils.equalsAny(dto.getOperators(), "is_null", "is_not_null")) {
                // With a null value, is_null yields true and is_not_null yields false.
                map.put(dto.getName(), "is_null".equals(dto.getOperators()));
            } else if (invoke instanceof Integer) {
                Integer age = (Integer) invoke;
                putMap(dto, age, map);
            } else if (invoke instanceof Date) {
                Date date = (Date) invoke;
                putMap(dto, date, map);
            } else if (invoke instanceof String) {
                String bucketProp = (String) invoke;
                putMap(dto, bucketProp, map);
            }
        }
        // Conditions are combined only here, through the names used in conditionExpressStr; the
        // map alone carries no and/or structure.
        return getResult(conditionExpressStr, map);

    }

    @Override
    public Map<MatchRuleCal, Boolean> matchRuleCal(List<MatchRuleCal> matchRuleCalList) {
        // Returns one boolean per input entry, keyed by the entry itself; all files are loaded in
        // one query before the loop, so each entry's scope is a map lookup by its file version's
        // id.
        Map<MatchRuleCal, Boolean> result = new HashMap<>(4);
        if (CollectionUtils.isEmpty(matchRuleCalList)) {
            return Collections.emptyMap();
        }
        // Both ID lists are passed: idSet is non-empty here, so the query filters by file ID,
        // while attpersonList decides whose ages are fetched.
        Set<Long> idSet = matchRuleCalList.stream().map(e -> e.getAttFileVersionDy().getLong("id")).collect(Collectors.toSet());
        List<Long> attpersonList = matchRuleCalList.stream().map(e -> e.getAttFileVersionDy().getLong("attperson")).collect(Collectors.toList());
        Map<Long, AttfileLimitScope> limitScopeMap = queryAttfileVersionInfo(idSet, attpersonList);


        for (MatchRuleCal matchRuleCal : matchRuleCalList) {

            // An entry whose rule type differs from the required type is false, and its conditions
            // are never read.
            boolean typeEquals = matchRuleCal.getRuleCalTypeId() == matchRuleCal.getNeedMatchTypeId();

            if (!typeEquals) {
                result.put(matchRuleCal, Boolean.FALSE);
                continue;
            }
            DynamicObject attFileVersionDy = matchRuleCal.getAttFileVersionDy();
            AttfileLimitScope scope = limitScopeMap.get(attFileVersionDy.getLong("id"));
            // getCalCulDes holds the condition JSON that matchLimit parses.
            boolean matchLimit = matchLimit(scope, matchRuleCal.getCalCulDes());

            result.put(matchRuleCal, matchLimit);
        }
        return result;
    }

    /**
     * Loads the limit scope data of attendance files, keyed by attendance file ID.
     *
     * @param idSet attendance file IDs; when empty, attpersonList is used as the filter
     * @param attpersonList attendance person IDs
     * @return limit scope per attendance file ID
     */
    @Override
    public Map<Long, AttfileLimitScope> queryAttfileVersionInfo(Set<Long> idSet, List<Long> attpersonList) {
        // The file-ID filter wins; the person filter is used only when idSet is null or empty.
        QFilter qFilter;
        if (CollectionUtils.isEmpty(idSet)) {
            qFilter = new QFilter("attperson", "in", attpersonList);
        }else {
            qFilter = new QFilter("id", "in", idSet);
        }
        // Reads one row per matching attendance file, with columns named by the QUERYFIELD
        // aliases.
        DataSet dataSet = QueryServiceHelper.queryDataSet(getClass().getName(), "wtp_attfilebase", QUERYFIELD, new QFilter[]{qFilter}, null);
        Map<Long, AttfileLimitScope> limitScopeMap = new HashMap<>(4);
        // Persons seen on the returned files; used for the age lookup only when the caller passed
        // no person list.
        Set<Long> personIdByAttFileSet = new HashSet<>(16);
        // attendance file ID -> attendance person ID
        Map<Long,Long> attFileAndPersonId = new HashMap<>(16);
        while (dataSet.hasNext()) {
            Row rs = dataSet.next();
            AttfileLimitScope attfileLimitScope = new AttfileLimitScope();
            Long attfileid = rs.getLong("ATTFILEID");
            Long attpersonid = rs.getLong("ATTPERSONID");
            if (attpersonid != null) {
                personIdByAttFileSet.add(attpersonid);
            }
            // Each getter reads an alias from QUERYFIELD; age is not a column here and is filled
            // in after the loop.
            attfileLimitScope.setGender(rs.getLong("GENDER"));
            attfileLimitScope.setBeginservicedate(rs.getDate("BEGINSERVICEDATE"));
            attfileLimitScope.setEntrydate(rs.getDate("ENTRYDATE"));
            attfileLimitScope.setRegulardate(rs.getDate("REGULARDATE"));
            attfileLimitScope.setLaborrelstatus(rs.getLong("LABORRELSTATUS"));
            attfileLimitScope.setJoblevel(rs.getLong("JOBLEVEL"));
            attfileLimitScope.setJobgrade(rs.getLong("JOBGRADE"));
            attfileLimitScope.setObseq(rs.getLong("OBSEQ"));
            attfileLimitScope.setWorkplace(rs.getLong("WORKPLACE"));
            attfileLimitScope.setDependencytype(rs.getLong("DEPENDENCYTYPE"));

            // A repeated file ID would replace the earlier row's scope and person.
            attFileAndPersonId.put(attfileid,attpersonid);
            limitScopeMap.put(attfileid, attfileLimitScope);
        }
        // The data set is closed after all rows are read and before the person service call.
        dataSet.close();

        List<Long> queryHrpiInfo = Lists.newArrayListWithExpectedSize(personIdByAttFileSet.size());
        // prefer the given person IDs, otherwise use the persons found on the attendance files
        if (!CollectionUtils.isEmpty(attpersonList)) {
            // The caller's list replaces the persons found on the files, so a file whose person is
            // missing from it ends with a null age.
            queryHrpiInfo = attpersonList;
        }else {
            queryHrpiInfo.addAll(personIdByAttFileSet);
        }
        HRPIMServiceImpl hrpimService = HRPIMServiceImpl.getInstance();
        // Fetches the hrpi_pernontsprop attachment rows for these persons; each row's age field is
        // read below.
        List<Map<String, Object>> perNotProp = hrpimService.listBatchPersonAttachs(queryHrpiInfo, null, "hrpi_pernontsprop");

        // Keyed by person_id: rows without one are dropped, and for a repeated person the first
        // row is kept.
        Map<Long, Map<String, Object>> perNotPropToMap = perNotProp.stream().filter(info -> info.get("person_id") != null)
                .collect(Collectors.toMap(info -> (Long) info.get("person_id"), Function.identity(),(a,b)->a));

        // Age is attached in a second pass because it comes from the person attachment rows, not
        // from the attendance file query.
        for (Map.Entry<Long, AttfileLimitScope> longAttfileLimitScopeEntry : limitScopeMap.entrySet()) {
            AttfileLimitScope value = longAttfileLimitScopeEntry.getValue();
            Long attFileVid = longAttfileLimitScopeEntry.getKey();
            Long personId = attFileAndPersonId.get(attFileVid);
            Map<String, Object> personInfoMap = perNotPropToMap.get(personId);
            // Age stays null when the person has no attachment row or an empty one; otherwise the
            // age field is cast to Integer.
            Integer age = null;
            if (!CollectionUtils.isEmpty(personInfoMap)) {
                age  = (Integer)perNotPropToMap.get(personId).get("age");
            }
            value.setAge(age);
        }

        log.info("queryAttfileVersionInfo查询结果:{},",limitScopeMap);
        return limitScopeMap;
    }

    /**
     * Compares the age with the condition value parsed as an int: age 30 with ">=" and "30" gives
     * true, and with ">" gives false. The value is parsed before the switch, so a non-numeric
     * value throws NumberFormatException whatever the operator. Age is never null here, so is_null
     * gives false, and an unknown operator leaves the name out of the map.
     */
    private static void putMap(ConditionDto dto, Integer age, Map<String, Boolean> map) {
        String name = dto.getName();
        String operators = dto.getOperators();
        String value = dto.getValue();
        Integer targetAge = Integer.parseInt(value);
        switch (operators) {
            case "==":
                map.put(name, age.equals(targetAge));
                break;
            case "!=":
                map.put(name, !age.equals(targetAge));
                break;
            case ">":
                map.put(name, age > (targetAge));
                break;
            case "<":
                map.put(name, age < (targetAge));
                break;
            case ">=":
                map.put(name, age >= (targetAge));
                break;
            case "<=":
                map.put(name, age <= (targetAge));
                break;
            case "is_null":
                map.put(name, age == null);
                break;
            case "is_not_null":
                map.put(name, age != null);
                break;
            default:
                break;
        }
    }

    /**
     * targetDate starts as the current time. Only the six plain comparison operators parse the
     * condition value as yyyy-MM-dd, and the current time is kept if parsing fails. All other
     * operators ignore the value and measure from now: the day cases compare against a zeroed
     * time, and the w, m, q and y cases test whether the date lies within the period bounds that
     * the WTCDateUtils helpers give around the shifted time.
     */
    private static void putMap(ConditionDto dto, Date date, Map<String, Boolean> map) {
        String name = dto.getName();
        String operators = dto.getOperators();
        String value = dto.getValue();
        Date targetDate = new Date();
        if (StringUtils.equalsAny(operators, "==", "!=", ">", "<", ">=", "<=")) {
            try {
                targetDate = HRDateTimeUtils.parseDate(value, "yyyy-MM-dd");
            } catch (ParseException ignored) {}
        }

        switch (operators) {
            //值相等(时间格式)
            case "==":
                // compareTo, after and before include the time of day, so == matches only a date
                // exactly equal to the parsed value.
                map.put(name, date.compareTo(targetDate) == 0);
                break;
            //值不相等(时间格式)
            case "!=":
                map.put(name, date.compareTo(targetDate) != 0);
                break;
            //值大(时间格式)
            case ">":
                map.put(name, date.after(targetDate));
                break;
            // 值小(时间格式)
            case "<":
                map.put(name, date.before(targetDate));
                break;
            //值大于等于
            case ">=":
                map.put(name, !date.before(targetDate));
                break;
            // 值小于等于
            case "<=":
                map.put(name, !date.after(targetDate));
                break;
            // 值小于等于(日)
            case "<=0d":
                // Here the bound is now passed through getZeroDate, not the condition value.
                targetDate = WTCDateUtils.getZeroDate(targetDate);
                map.put(name, !date.after(targetDate));
                break;
            //值大于等于(日)
            case ">=0d":
                targetDate = WTCDateUtils.getZeroDate(targetDate);
                map.put(name, !date.before(targetDate));
                break;
            //当日(日)
            case "=0d":
                // The day cases need an exact match with the zeroed time, so a stored date
                // carrying any other time of day does not match.
                targetDate = WTCDateUtils.getZeroDate(targetDate);
                map.put(name, date.compareTo(targetDate) == 0);
                break;
            //昨日(日)
            case "-1d":
                targetDate = WTCDateUtils.getBeforeDate(targetDate);
                targetDate = WTCDateUtils.getZeroDate(targetDate);
                map.put(name, date.compareTo(targetDate) == 0);
                break;
            //明日(日)
            case "1d":
                targetDate = WTCDateUtils.getNextDate(targetDate);
                targetDate = WTCDateUtils.getZeroDate(targetDate);
                map.put(name, date.compareTo(targetDate) == 0);
                break;
            //本周(周)
            case "0w":
                Date beginDayOfWeek = WTCDateUtils.getBeginDayOfWeek(targetDate);
                Date endDayOfWeek = WTCDateUtils.getEndDayOfWeek(targetDate);
                map.put(name, date.compareTo(beginDayOfWeek) >= 0 && date.compareTo(endDayOfWeek) <= 0);
                break;
            //上周(周)
            case "-1w":
                // The week before or after is reached by moving now by 7 days with getCustomDate
                // and then taking that week's bounds.
                targetDate = WTCDateUtils.getCustomDate(targetDate, -7);
                beginDayOfWeek = WTCDateUtils.getBeginDayOfWeek(targetDate);
                endDayOfWeek = WTCDateUtils.getEndDayOfWeek(targetDate);
                map.put(name, date.compareTo(beginDayOfWeek) >= 0 && date.compareTo(endDayOfWeek) <= 0);
                break;
            //下周(周)
            case "1w":
                targetDate = WTCDateUtils.getCustomDate(targetDate, 7);
                beginDayOfWeek = WTCDateUtils.getBeginDayOfWeek(targetDate);
                endDayOfWeek = WTCDateUtils.getEndDayOfWeek(targetDate);
                map.put(name, date.compareTo(beginDayOfWeek) >= 0 && date.compareTo(endDayOfWeek) <= 0);
                break;
            //本月(月)
            case "0m":
                Date beginDayOfMonth = WTCDateUtils.getBeginDayOfMonth(targetDate);
                Date endDayOfMonth = WTCDateUtils.getEndDayOfMonth(targetDate);
                map.put(name, date.compareTo(beginDayOfMonth) >= 0 && date.compareTo(endDayOfMonth) <= 0);
                break;
            //上月(月)
            case "-1m":
                targetDate = WTCDateUtils.getCustomMouth(targetDate, -1);
                beginDayOfMonth = WTCDateUtils.getBeginDayOfMonth(targetDate);
                endDayOfMonth = WTCDateUtils.getEndDayOfMonth(targetDate);
                map.put(name, date.compareTo(beginDayOfMonth) >= 0 && date.compareTo(endDayOfMonth) <= 0);
                break;
            //下月(月)
            case "1m":
                targetDate = WTCDateUtils.getCustomMouth(targetDate, 1);
                beginDayOfMonth = WTCDateUtils.getBeginDayOfMonth(targetDate);
                endDayOfMonth = WTCDateUtils.getEndDayOfMonth(targetDate);
                map.put(name, date.compareTo(beginDayOfMonth) >= 0 && date.compareTo(endDayOfMonth) <= 0);
                break;
            //最近3个月(日)
            case "-3~0m":
                targetDate = WTCDateUtils.getZeroDate(targetDate);
                // The range runs from the first day of the month that getCustomMouth(-3) reaches
                // up to, but not including, today's zeroed time, so a date equal to that time is
                // out.
                Date customMouth = WTCDateUtils.getCustomMouth(targetDate, -3);
                beginDayOfMonth = WTCDateUtils.getBeginDayOfMonth(customMouth);
                map.put(name, date.compareTo(beginDayOfMonth) >= 0 && date.compareTo(targetDate) < 0);
                break;
            //未来3个月(日)
            case "0~3m":
                targetDate = WTCDateUtils.getZeroDate(targetDate);
                // This mirrors the past range: strictly after the zeroed time, up to and including
                // the end of the month that getCustomMouth(3) reaches.
                customMouth = WTCDateUtils.getCustomMouth(targetDate, 3);
                endDayOfMonth = WTCDateUtils.getEndDayOfMonth(customMouth);
                map.put(name, date.compareTo(targetDate) > 0 && date.compareTo(endDayOfMonth) <= 0);
                break;
            //本季度(季度)
            case "0q":
                Date startDayOfQuarter = WTCDateUtils.getStartDayOfQuarter(targetDate);
                Date endDayOfQuarter = WTCDateUtils.getEndDayOfQuarter(targetDate);
                map.put(name, date.compareTo(startDayOfQuarter) >= 0 && date.compareTo(endDayOfQuarter) <= 0);
                break;
            //上季度(季度)
            case "-1q":
                // Quarters are shifted by three months and years by twelve, both through
                // getCustomMouth, before the period bounds are taken.
                targetDate = WTCDateUtils.getCustomMouth(targetDate, -3);
                startDayOfQuarter = WTCDateUtils.getStartDayOfQuarter(targetDate);
                endDayOfQuarter = WTCDateUtils.getEndDayOfQuarter(targetDate);
                map.put(name, date.compareTo(startDayOfQuarter) >= 0 && date.compareTo(endDayOfQuarter) <= 0);
                break;
            //下季度(季度)
            case "1q":
                targetDate = WTCDateUtils.getCustomMouth(targetDate, 3);
                startDayOfQuarter = WTCDateUtils.getStartDayOfQuarter(targetDate);
                endDayOfQuarter = WTCDateUtils.getEndDayOfQuarter(targetDate);
                map.put(name, date.compareTo(startDayOfQuarter) >= 0 && date.compareTo(endDayOfQuarter) <= 0);
                break;
            //本年(年)
            case "0y":
                Date beginDayOfYear = WTCDateUtils.getBeginDayOfYear(targetDate);
                Date endDayOfYear = WTCDateUtils.getEndDayOfYear(targetDate);
                map.put(name, date.compareTo(beginDayOfYear) >= 0 && date.compareTo(endDayOfYear) <= 0);
                break;
            //上年(年)
            case "-1y":
                targetDate = WTCDateUtils.getCustomMouth(targetDate, -12);
                beginDayOfYear = WTCDateUtils.getBeginDayOfYear(targetDate);
                endDayOfYear = WTCDateUtils.getEndDayOfYear(targetDate);
                map.put(name, date.compareTo(beginDayOfYear) >= 0 && date.compareTo(endDayOfYear) <= 0);
                break;
            //下年(年)
            case "1y":
                targetDate = WTCDateUtils.getCustomMouth(targetDate, 12);
                beginDayOfYear = WTCDateUtils.getBeginDayOfYear(targetDate);
                endDayOfYear = WTCDateUtils.getEndDayOfYear(targetDate);
                map.put(name, date.compareTo(beginDayOfYear) >= 0 && date.compareTo(endDayOfYear) <= 0);
                break;
            // 值为空/NULL
            case "is_null":
                // date is never null here because matchLimit calls this overload only for a Date,
                // so is_null yields false.
                map.put(name, date == null);
                break;
            case "is_not_null":
                map.put(name, date != null);
                break;
            default:
                break;
        }
    }

    /**
     * Compares the attribute text with the condition value; for IDs the value holds the ID digits.
     * The in and not_in operators split the value on commas without trimming, so workplace "102"
     * is in "101,102" but not in "101, 102". is_null is true for the "" that MAPPING gives for an
     * unset ID.
     */
    private static void putMap(ConditionDto dto, String bucketProp, Map<String, Boolean> map) {
        String name = dto.getName();
        String operators = dto.getOperators();
        String value = dto.getValue();
        switch (operators) {
            case "==":
                map.put(name, HRStringUtils.equals(value, bucketProp));
                break;
            case "!=":
                map.put(name, !HRStringUtils.equals(value, bucketProp));
                break;
            case "in":
                List<String> list = transformer2List(value);
                map.put(name, list.contains(bucketProp));
                break;
            case "not_in":
                list = transformer2List(value);
                map.put(name, !list.contains(bucketProp));
                break;
            case "is_null":
                map.put(name, HRStringUtils.isEmpty(bucketProp));
                break;
            case "is_not_null":
                map.put(name, HRStringUtils.isNotEmpty(bucketProp));
                break;
            default:
                break;
        }
    }

    /**
     * String.split drops trailing empty elements, so "101,102," gives two entries.
     */
    private static List<String> transformer2List(String value) {
        String[] split = value.split(",");
        return Arrays.stream(split).collect(Collectors.toList());
    }


    /**
     * Turns the expression into the characters pro reads: spaces removed, "and" as "&", "or" as
     * "|", then each condition name replaced by 1 or 0. Replacement is plain substring replacement
     * in map iteration order, so a name must not occur inside another name or contain "and" or
     * "or". For example "(a and b) or c" with a true, b false and c true becomes "(1&0)|1", which
     * evaluates to true.
     */
    public static boolean getResult(String str, Map<String, Boolean> params) {
        // 获得一个参数与值的映射关系，变成可运算的逻辑表达式
        str = str.replaceAll(" +", "").replaceAll("and", "&").replace("or", "|");
        Set<Map.Entry<String, Boolean>> entrySet = params.entrySet();
        for (Map.Entry<String, Boolean> e : entrySet) {
            str = str.replace(e.getKey(), e.getValue() ? "1" : "0");
        }

        int pro = pro(str.toCharArray(), 0);
        // 0x8000000 is the same bit as 0x0800_0000; only this result bit is read, and the low bits
        // hold the index where pro stopped.
        return (pro & 0x8000000) != 0;
    }

    /**
     * Evaluates an expression already written with 1, 0, &, | and parentheses, with no name
     * substitution.
     */
    public static boolean get(String str) {
        int pro = pro(str.toCharArray(), 0);
        return (pro & 0x8000000) != 0;
    }

    // bit处理：结果位 0x0800_0000，低位为索引
    private static int pro(char[] arr, int beginIdx) {
        // Scans one parenthesis level from left to right. culResult starts true: a 0 after & makes
        // it false, a 1 after | makes it true again, and a 1 after & or a 0 after | changes
        // nothing. It returns culResult OR the stop index, which is either the closing ')' or the
        // array length, so the expression must be shorter than 0x0800_0000 characters. For
        // "(1&0)|1" the inner call turns false at the 0 and returns index 4 with the bit clear;
        // the outer level reads that as a 0 after &, goes false, then | and 1 set it true, giving
        // 0x0800_0000|7.
        int culResult = 0x0800_0000;
        char preSign = '&';
        int len = arr.length;
        int idx;
        for (idx = beginIdx; idx < len; idx++) {
            char c = arr[idx];
            if (c == ')') // 在当前层的右括号结束
            {
                return culResult | idx;
            }
            if (c == '(') // 递归处理新的公式
            {
                // The nested level's result replaces the '(' as a 0 or 1 on this level, and idx
                // jumps to that level's ')' so the scan resumes after it.
                int pro = pro(arr, idx + 1);
                // 真
                int subAns = pro & 0x0800_0000;
                // 右括号索引
                int newIdx = pro & 0xF7FF_FFFF;

                c = subAns == 0 ? '0' : '1';
                idx = newIdx;
            }

            if (c == '|') {
                preSign = c;
                // result始终为1，不再向后算，（直接跳到当前层的右括号）
                if (culResult != 0) {
                    // Setting idx one before the level's ')' lets the loop increment land on it
                    // and return; at top level getIdx4CurLevel gives the length, which ends the
                    // loop.
                    idx = getIdx4CurLevel(arr, idx + 1) - 1;
                }
            } else if (c == '&') {
                // A false result is not final here: a later '|' can still make it true, so the
                // rest of the level is read on.
                preSign = c;
            } else if (c == '1') {
                if (preSign == '|') {
                    culResult = 0x0800_0000;
                }
            } else if (c == '0') {
                if (preSign == '&') {
                    culResult = 0;
                }
            }
        }
        // Reached only when no ')' closes this level, with idx equal to the array length.
        return culResult | idx;
    }

    /**
     * @return 获取当前层的右括号的位置
     */
    private static int getIdx4CurLevel(char[] arr, int beginIdx) {
        // count tracks the '(' opened after beginIdx, so a ')' that closes one of them is passed
        // over. In "1|(0&1)&0)" from index 2, the ')' at 6 closes the nested group and the ')' at
        // 9 is returned.
        int len = arr.length;
        int count = 0;
        int idx;
        for (idx = beginIdx; idx < len; idx++) {
            char c = arr[idx];
            if (c == '(') {
                count++;
            } else if (c == ')') {
                if (count == 0) {
                    return idx;
                } else {
                    count--;
                }
            }
        }
        // With no closing ')' for this level, the length is returned.
        return idx;

    }
}
