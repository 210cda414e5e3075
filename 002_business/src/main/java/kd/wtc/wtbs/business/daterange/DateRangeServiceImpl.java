/*
 * Decides whether a date attribute code and a date type id satisfy a date-range condition, and
 * whether a condition equals one in a list. The condition JSON is parsed into AccessDto, and
 * compare tests each ConditionDto against the attribute or the type id, chosen by its param. The
 * results, keyed by name, are combined by AttfileLimitScopeServiceImpl.getResult using the
 * condition expression; when there is no expression, all of them must hold. The entity overload
 * first loads the JSON from wtbd_daterange, and the equality check compares canonical strings
 * built by signature.
 */
package kd.wtc.wtbs.business.daterange;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.bill.AttfileLimitScopeServiceImpl;
import kd.wtc.wtbs.business.daterange.access.AccessDto;
import kd.wtc.wtbs.business.daterange.access.ConditionDto;

/**
 * 日期范围服务：条件中的日期属性（param以dateattribute结尾）与日期类型（param含datetype）按运算符比较，
 * 再按条件表达式组合
 */
public class DateRangeServiceImpl implements IDateRangeService {

    private static final Log LOG = LogFactory.getLog(DateRangeServiceImpl.class);

    @Override
    public boolean isSatisfyDateRange(Long dateTypeId, String dateAttributeCode, String conditionJson) {
        // parse returns null for empty JSON, and the next check treats that like an empty
        // condition list.
        AccessDto accessDto = parse(conditionJson);
        // 没有条件时不限制日期范围
        if (accessDto == null || accessDto.getConditionList() == null || accessDto.getConditionList().isEmpty()) {
            return true;
        }
        Map<String, Boolean> nameResult = new HashMap<>(8);
        for (ConditionDto dto : accessDto.getConditionList()) {
            // A null param becomes empty and matches neither branch, so that condition counts as
            // true.
            String param = dto.getParam() == null ? "" : dto.getParam();
            String actual;
            // The suffix test comes first, so a param that ends with dateattribute and also
            // contains datetype is compared against the attribute code.
            if (param.endsWith("dateattribute")) {
                actual = dateAttributeCode;
            } else if (param.contains("datetype")) {
                // The type id is compared as its decimal string; for example, 1001L becomes
                // "1001".
                actual = dateTypeId == null ? null : String.valueOf(dateTypeId);
            } else {
                // 与日期无关的条件不参与判断
                nameResult.put(dto.getName(), Boolean.TRUE);
                continue;
            }
            // When two conditions share a name, the later result overwrites the earlier one.
            nameResult.put(dto.getName(), compare(dto.getOperators(), dto.getValue(), actual));
        }
        String express = accessDto.getConditionExpressStr();
        if (HRStringUtils.isEmpty(express)) {
            // With no expression, every condition must hold; for example, T01 true and T02 false
            // gives false.
            return nameResult.values().stream().allMatch(Boolean::booleanValue);
        }
        boolean result = AttfileLimitScopeServiceImpl.getResult(express, nameResult);
        LOG.info("DateRangeServiceImpl.isSatisfyDateRange dateTypeId={}, dateAttribute={}, result={}", dateTypeId, dateAttributeCode, result);
        return result;
    }

    @Override
    public boolean isSatisfyDateRange(Long dateTypeId, String dateAttributeCode, String entityNumber, Long baseDataId) {
        // When no row matches, the JSON passed on is null, so the range does not restrict
        // anything.
        DynamicObject one = new HRBaseServiceHelper("wtbd_daterange").queryOne("conditions",
                new QFilter[]{new QFilter("metanumber", "=", entityNumber), new QFilter("basedataid", "=", baseDataId)});
        return isSatisfyDateRange(dateTypeId, dateAttributeCode, one == null ? null : one.getString("conditions"));
    }

    @Override
    public Boolean isContentDateRange(List<String> conditions, String conditionJson) {
        // If the given JSON is empty, target is null and the answer is FALSE, even when the list
        // holds empty entries.
        String target = signature(parse(conditionJson));
        if (conditions == null || target == null) {
            return Boolean.FALSE;
        }
        for (String condition : conditions) {
            // An entry whose signature is null never equals a non-null target.
            if (target.equals(signature(parse(condition)))) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    private static AccessDto parse(String conditionJson) {
        if (HRStringUtils.isEmpty(conditionJson)) {
            return null;
        }
        return SerializationUtils.fromJsonString(conditionJson, AccessDto.class);
    }

    /**
     * 条件集合的比较串：各条件的参数、运算符、值（值按逗号拆开排序），再加上条件表达式（其中的条件名称换成条件本身），
     * 与条件名称和顺序无关
     */
    private static String signature(AccessDto accessDto) {
        if (accessDto == null || accessDto.getConditionList() == null) {
            return null;
        }
        // The TreeSet sorts the items and drops duplicates. Condition order therefore does not
        // matter, and two identical conditions count once.
        TreeSet<String> items = new TreeSet<>();
        Map<String, String> nameItem = new HashMap<>(8);
        for (ConditionDto dto : accessDto.getConditionList()) {
            // Values are split, trimmed and sorted, so "B, A" and "A,B" both become "A,B".
            String value = values(dto.getValue()).stream().sorted().collect(Collectors.joining(","));
            String item = dto.getParam() + "|" + dto.getOperators() + "|" + value;
            items.add(item);
            nameItem.put(dto.getName(), "[" + item + "]");
        }
        // Each word in the expression that is a condition name is replaced by its bracketed item,
        // so "T01 and T02" becomes "[p|==|X] and [q|in|A,B]". Other words such as "and" and "or"
        // pass through unchanged. quoteReplacement stops any $ or backslash inside an item from
        // being read as a group reference.
        Matcher matcher = Pattern.compile("\\w+").matcher(Objects.toString(accessDto.getConditionExpressStr(), ""));
        StringBuffer express = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(express, Matcher.quoteReplacement(nameItem.getOrDefault(matcher.group(), matcher.group())));
        }
        matcher.appendTail(express);
        // The result is the sorted items joined by ";", then "#", then the rewritten expression.
        return String.join(";", items) + "#" + express;
    }

    /**
     * 条件值按逗号拆开（去空白）；null为空列表
     */
    private static List<String> values(String value) {
        // split keeps empty pieces in the middle and drops trailing ones; for example, "A,,B"
        // gives A, empty, B, and "A,B," gives A, B.
        return value == null ? Collections.emptyList() : Arrays.stream(value.split(",")).map(String::trim).collect(Collectors.toList());
    }

    private static boolean compare(String operators, String value, String actual) {
        List<String> values = values(value);
        switch (operators == null ? "" : operators) {
            case "==":
                // == and != compare the whole raw value string, untrimmed, not its split pieces,
                // so "A, B" never equals "A,B".
                return Objects.equals(value, actual);
            case "!=":
                return !Objects.equals(value, actual);
            case "in":
                // in and not_in check the trimmed pieces. A null actual is never contained,
                // because the pieces are never null.
                return values.contains(actual);
            case "not_in":
                return !values.contains(actual);
            case "is_null":
                return HRStringUtils.isEmpty(actual);
            case "is_not_null":
                return HRStringUtils.isNotEmpty(actual);
            // An unknown or null operator makes the condition false.
            default:
                return false;
        }
    }
}
