/*
 * Checks the rule matching of AttfileLimitScopeServiceImpl against one stored person. setUp puts a
 * file version whose attendance person 7 has gender 1, plus an hrpi_pernontsprop row giving person
 * 7 age 30. rule wraps each condition JSON with a version that points at person 7. The cases cover
 * the rule-type check, and/or precedence, is_null on a field never set, and the static expression
 * evaluator.
 */
package kd.wtc.wtbs.business.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.stub.Store;
import kd.wtc.wtbs.common.model.bill.unifybill.MatchRuleCal;

/**
 * B11: the limit scope of a rule (age and gender conditions) matched against the person of attendance file 1.
 */
public class AttfileLimitScopeServiceImplTest {

    /**
     * The %s is the age threshold of c1. c2 always holds for gender 1, so the threshold alone
     * decides the match.
     */
    private static final String AGE_AND_GENDER = "{\"conditionList\":["
            + "{\"name\":\"c1\",\"param\":\"limitscope.wtp_limitscope.age\",\"paramType\":\"integer\",\"operators\":\">=\",\"value\":\"%s\"},"
            + "{\"name\":\"c2\",\"param\":\"limitscope.wtp_limitscope.gender.id\",\"paramType\":\"dynamicObject\",\"operators\":\"in\",\"value\":\"1,2\"}],"
            + "\"conditionExpressStr\":\"( c1 and c2 )\"}";

    @Before
    public void setUp() {
        // Cleared first so each test sees only the rows put below.
        Store.clear();
        DynamicObject gender = Store.newRow("hbss_sex");
        gender.set("id", 1L);
        DynamicObject attPerson = Store.newRow("wtp_attendperson");
        attPerson.set("id", 7L);
        attPerson.set("gender", gender);
        DynamicObject file = Store.newRow("wtp_attfilebase");
        file.set("id", 1L);
        file.set("attperson", attPerson);
        DynamicObject attach = Store.newRow("hrpi_pernontsprop");
        attach.set("person", 7L);
        attach.set("age", 30);
        Store.put(file, attach);
    }

    /**
     * The version is built in memory and carries only id 1 and attperson 7. ruleType is the rule's
     * type and neededType is the type it must match.
     */
    static MatchRuleCal rule(String condition, long ruleType, long neededType) {
        DynamicObject version = new DynamicObject();
        version.set("id", 1L);
        version.set("attperson", 7L);
        MatchRuleCal rule = new MatchRuleCal();
        rule.setAttFileVersionDy(version);
        rule.setCalCulDes(condition);
        rule.setRuleCalTypeId(ruleType);
        rule.setNeedMatchTypeId(neededType);
        return rule;
    }

    // B11
    @Test
    public void rulesMatchOnlyWhenTheirTypeAndConditionsFit() {
        // Age 30 passes the threshold 18 but not 40. otherType fails on type 3 against 4 even
        // though its conditions hold. Every rule still gets an entry in the map.
        MatchRuleCal adult = rule(String.format(AGE_AND_GENDER, "18"), 3L, 3L);
        MatchRuleCal senior = rule(String.format(AGE_AND_GENDER, "40"), 3L, 3L);
        MatchRuleCal otherType = rule(String.format(AGE_AND_GENDER, "18"), 3L, 4L);
        Map<MatchRuleCal, Boolean> result = new AttfileLimitScopeServiceImpl().matchRuleCal(Arrays.asList(adult, senior, otherType));
        assertEquals(3, result.size());
        assertTrue(result.get(adult));
        assertFalse(result.get(senior));
        assertFalse(result.get(otherType));
    }

    @Test
    public void falseAndGroupIsFollowedByItsOr() {
        // c1 is false while c2 and c3 are true, so the expected true needs and to bind before or:
        // (false and true) or true.
        MatchRuleCal seniorOrAdult = rule("{\"conditionList\":["
                + "{\"name\":\"c1\",\"param\":\"limitscope.wtp_limitscope.age\",\"paramType\":\"integer\",\"operators\":\">=\",\"value\":\"40\"},"
                + "{\"name\":\"c2\",\"param\":\"limitscope.wtp_limitscope.gender.id\",\"paramType\":\"dynamicObject\",\"operators\":\"in\",\"value\":\"1,2\"},"
                + "{\"name\":\"c3\",\"param\":\"limitscope.wtp_limitscope.age\",\"paramType\":\"integer\",\"operators\":\">=\",\"value\":\"18\"}],"
                + "\"conditionExpressStr\":\"c1 and c2 or c3\"}", 3L, 3L);
        assertTrue(new AttfileLimitScopeServiceImpl().matchRuleCal(Arrays.asList(seniorOrAdult)).get(seniorOrAdult));
    }

    @Test
    public void isNullHoldsForAMissingDate() {
        // Gender 1 makes c1 false, and no row sets entrydate, so only is_null on the missing date
        // can make this true.
        MatchRuleCal otherGenderOrNoEntryDate = rule("{\"conditionList\":["
                + "{\"name\":\"c1\",\"param\":\"limitscope.wtp_limitscope.gender.id\",\"paramType\":\"dynamicObject\",\"operators\":\"==\",\"value\":\"2\"},"
                + "{\"name\":\"c2\",\"param\":\"limitscope.wtp_limitscope.entrydate\",\"paramType\":\"date\",\"operators\":\"is_null\",\"value\":\"\"}],"
                + "\"conditionExpressStr\":\"( c1 or c2 )\"}", 3L, 3L);
        assertTrue(new AttfileLimitScopeServiceImpl().matchRuleCal(Arrays.asList(otherGenderOrNoEntryDate)).get(otherGenderOrNoEntryDate));
    }

    @Test
    public void expressionsFollowAndOrAndParentheses() {
        // (1&0)|1 reduces to 0|1, which is true; 1&(0|0) reduces to 1&0, which is false. A null
        // condition with an empty expression is expected to match.
        assertTrue(AttfileLimitScopeServiceImpl.get("(1&0)|1"));
        assertFalse(AttfileLimitScopeServiceImpl.get("1&(0|0)"));
        assertTrue(new AttfileLimitScopeServiceImpl().matchLimit(null, ""));
    }
}
