/*
 * Checks that localized strings fill their placeholders and that exceptions carry prefixed
 * messages. Both {0}-style and %s-style patterns are substituted, and with no arguments the
 * pattern text is returned unchanged.
 */
package kd.wtc.wtbs.common.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kd.bos.dataentity.entity.LocaleString;
import kd.wtc.wtbs.common.MultiLangEnumBridge;
import kd.wtc.wtbs.common.lang.WTCBizException;
import kd.wtc.wtbs.common.lang.WTCErrorCodes;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.util.WTCErrorCodeUtils;
import kd.wtc.wtbs.common.util.WTCResManager;

/** C11 i18n strings and errors. */
public class I18nAndErrorsTest {

    // C11
    @Test
    public void stringsFormatAndErrorsCarryMessages() {
        // The default text is filled in: "共{0}条" with 3 gives "共3条", and "%s-%s" with a and b
        // gives "a-b".
        assertEquals("共3条", new MultiLangEnumBridge("共{0}条", "C11_0", "wtc-wtbs-common").loadKDString(3));
        assertEquals("a-b", new MultiLangEnumBridge("%s-%s", "C11_1", "wtc-wtbs-common").loadKDString("a", "b"));
        assertEquals("3 of 5", new WTCKDString("{0} of {1}", "C11_2", "wtc-wtbs-common").load(3, 5));
        assertEquals("{0} of {1}", new WTCKDString("{0} of {1}", "C11_2", "wtc-wtbs-common").load());
        assertEquals("x 2", WTCResManager.loadKDString("x {0}", "C11_3", "wtc-wtbs-common", 2));

        LocaleString holder = new LocaleString();
        // setLocaleString is expected to write the filled text into the holder, so "day {0}" with
        // 7 reads back as "day 7".
        WTCResManager.setLocaleString(holder, "day {0}", "C11_4", "wtc-wtbs-common", 7);
        assertEquals("day 7", holder.getLocaleValue());

        // WTCException prefixes its message with error-code text, so "boom" becomes "systemError
        // boom"; WTCErrorCodeUtils builds "userError x" in the same form.
        assertEquals("systemError boom", new WTCException("boom").getMessage());
        assertTrue(new WTCBizException("bad input").getMessage().contains("bad input"));
        assertEquals("userError x", WTCErrorCodeUtils.getMessage(WTCErrorCodes.USER_ERR, "x"));
    }
}
