/*
 * Tests system-parameter queries against host app parameters stored for the WTC root org under the
 * app keys wtp and wtte. A put helper writes one parameter, and the @After hook clears all
 * parameters so each test starts from none. The tests cover bill parameter defaults, range
 * settings that exist only while their switch is true, and freeze switches per bill type.
 */
package kd.wtc.wtbs.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.wtc.wtbs.common.enums.BillSystemParamConfigEnum;
import kd.wtc.wtbs.common.enums.BillTypeConstants;
import kd.wtc.wtbs.common.enums.WTTESystemParamEnum;
import kd.wtc.wtbs.common.model.bill.BillSystemParam;
import kd.wtc.wtbs.common.model.bill.BillSystemParamRange;

/** C4 system-param queries over the host's app parameters. */
public class SystemParamQueryUtilTest {

    private static void put(String app, String key, Object value) {
        // Each value is stored under the org returned by getWTCRootOrg, which the queries under
        // test read from.
        SystemParamServiceHelper.putAppParameter(new AppParam(app, SystemParamQueryUtil.getWTCRootOrg()), key, value);
    }

    @After
    public void clear() {
        SystemParamServiceHelper.clear();
    }

    // C4
    @Test
    public void billParamsAndFreezeSwitches() {
        put("wtp", "systemdes", "bills");
        put("wtp", "maxcapacity", 20);
        put("wtp", "accesstag", Boolean.TRUE);
        BillSystemParam billParam = SystemParamQueryUtil.getBillSystemParam();
        assertEquals("bills", billParam.getSystemdes());
        assertEquals(Integer.valueOf(20), billParam.getMaxcapacity());
        // signCardMaxDate and checkSubmitType were never put, so 90 and "2" are the expected
        // defaults.
        assertEquals(90, billParam.getSignCardMaxDate());
        assertEquals("2", billParam.getCheckSubmitType());

        put("wtp", "abs", Boolean.TRUE);
        put("wtp", "absrange", "3");
        put("wtp", "absunit", "month");
        BillSystemParamRange range = SystemParamQueryUtil.getBillSystemParamRange(BillSystemParamConfigEnum.ABS);
        // The range text "3" is expected to be read as the int 3, with the unit passed through as
        // given.
        assertEquals(3, range.getRange());
        assertEquals("month", range.getUnit());
        put("wtp", "ot", Boolean.FALSE);
        // A switch set to false gives a null range.
        assertNull(SystemParamQueryUtil.getBillSystemParamRange(BillSystemParamConfigEnum.OT));

        // Before needfreeze is set, isFrozenOpen returns null rather than false, while the other
        // checks return false.
        assertNull(SystemParamQueryUtil.isFrozenOpen());
        assertFalse(SystemParamQueryUtil.isFrozenAddSignCard());
        assertFalse(WTTESystemParamQueryUtil.getBillTypeSystemParam(BillTypeConstants.VOCATION_ID));
        put("wtte", "needfreeze", Boolean.TRUE);
        put("wtte", "bill", Boolean.TRUE);
        assertTrue(SystemParamQueryUtil.isFrozenOpen());
        assertTrue(WTTESystemParamQueryUtil.getFreezeSystemParam(WTTESystemParamEnum.BILL));
        assertFalse(WTTESystemParamQueryUtil.getFreezeSystemParam(WTTESystemParamEnum.SCHEDULE));
    }

    @Test
    public void billTypeFreezeDefaultsAndStoredData() {
        put("wtte", "needfreeze", Boolean.TRUE);
        put("wtte", "bill", Boolean.TRUE);
        // With freeze on, the vacation bill type is on by default, but id 123 stays off until
        // actualdata holds billtypekey123 set to true.
        assertTrue(WTTESystemParamQueryUtil.getBillTypeSystemParam(BillTypeConstants.VOCATION_ID));
        assertFalse(WTTESystemParamQueryUtil.getBillTypeSystemParam(123L));
        put("wtte", "actualdata", "{\"billtypekey123\":true}");
        assertTrue(WTTESystemParamQueryUtil.getBillTypeSystemParam(123L));
        // Id 0 stays false even with actualdata present.
        assertFalse(WTTESystemParamQueryUtil.getBillTypeSystemParam(0L));
    }
}
