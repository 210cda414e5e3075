/*
 * Checks the date-range service against JSON conditions, where each condition names a param, an
 * operator and a value, and conditionExpressStr joins the condition names with and/or. The first
 * test calls the three-argument form with a date type and a date attribute. The second stores a
 * condition on a wtbd_daterange row, keyed by metanumber and basedataid, and calls the
 * four-argument form. The last two tests check whether one condition is contained in a list of
 * conditions.
 */
package kd.wtc.wtbs.business.daterange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import kd.bos.stub.Store;
import kd.wtc.wtbs.business.web.applybill.ApplyBillTestData;

public class DateRangeServiceImplTest {

    private static final String WORKDAY = ApplyBillTestData.workdayCondition();
    /**
     * T01 matches date attribute DS-0001 and T02 matches date type 7 or 8; the or lets either
     * condition pass the day.
     */
    private static final String WORKDAY_OR_TYPE = "{\"conditionList\":["
            + "{\"name\":\"T01\",\"param\":\"daterange.wtbd_daterangestd.dateattribute\",\"operators\":\"==\",\"value\":\"DS-0001\"},"
            + "{\"name\":\"T02\",\"param\":\"daterange.wtbd_daterangestd.datetypepattern\",\"operators\":\"in\",\"value\":\"7,8\"}],"
            + "\"conditionExpressStr\":\"T01 or T02\"}";

    private final IDateRangeService service = new DateRangeServiceImpl();

    // F9/B4 rule: date attribute and date type conditions combined by the expression; no condition means no limit
    @Test
    public void conditionsOnDateAttributeAndDateType() {
        assertTrue(service.isSatisfyDateRange(null, "DS-0001", WORKDAY));
        assertFalse(service.isSatisfyDateRange(null, "DS-0002", WORKDAY));
        // Passes through T02 alone: type 8 is in 7,8 even though DS-0002 fails T01.
        assertTrue(service.isSatisfyDateRange(8L, "DS-0002", WORKDAY_OR_TYPE));
        // Type 9 and DS-0003 fail both sides of the or.
        assertFalse(service.isSatisfyDateRange(9L, "DS-0003", WORKDAY_OR_TYPE));
        assertTrue(service.isSatisfyDateRange(9L, "DS-0003", ""));
    }

    @Test
    public void conditionStoredForABaseDataRow() {
        ApplyBillTestData.load();
        Store.put(ApplyBillTestData.row("wtbd_daterange", "metanumber", "wtp_otbaseset", "basedataid", 5L, "conditions", WORKDAY));
        assertFalse(service.isSatisfyDateRange(null, "DS-0002", "wtp_otbaseset", 5L));
        // Base data id 6 has no stored row, so no condition applies and DS-0002 passes.
        assertTrue(service.isSatisfyDateRange(null, "DS-0002", "wtp_otbaseset", 6L));
    }

    @Test
    public void sameConditionsUnderOtherNamesAreContained() {
        // Renaming T01 and reordering the in-values leaves the content equal, so containment
        // compares content, not condition names or value order.
        String renamed = WORKDAY_OR_TYPE.replace("T01", "A1").replace("\"7,8\"", "\"8,7\"");
        assertTrue(service.isContentDateRange(Arrays.asList(WORKDAY, WORKDAY_OR_TYPE), renamed));
        assertFalse(service.isContentDateRange(Arrays.asList(WORKDAY), WORKDAY_OR_TYPE));
    }

    @Test
    public void sameConditionsUnderAnotherExpressionAreNotContained() {
        // The same two conditions joined by and instead of or are not contained, because the
        // expression differs.
        assertFalse(service.isContentDateRange(Arrays.asList(WORKDAY_OR_TYPE.replace(" or ", " and ")), WORKDAY_OR_TYPE));
    }
}
