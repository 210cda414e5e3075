/*
 * Checks that save, delete and audit on a business-trip change bill update its parent row. Two
 * parents, P1 and P2, are seeded with isnewbill true and status C. Each operation then runs on a
 * child bill, and the parents are read back.
 */
package kd.wtc.wtbs.opplugin.web;

import static kd.wtc.wtbs.opplugin.web.OpTestSupport.row;
import static kd.wtc.wtbs.opplugin.web.OpTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class WTCBillChangeOpTest {

    private static final String BILL = "wtam_busitripbill";

    // O5: saving a change bill marks its parent as changed, deleting it puts the mark back,
    // auditing one sets the parent's status to F; a bill without parent touches nothing.
    @Test
    public void parentFlagsFollowTheChangeBill() {
        HRBaseServiceHelper helper = new HRBaseServiceHelper(BILL);
        // Two parents let a change to the one a bill points at be told apart from the one it
        // doesn't.
        helper.save(new DynamicObject[]{
                row(BILL, "id", 8601L, "billno", "P1", "isnewbill", true, "billstatus", "C"),
                row(BILL, "id", 8611L, "billno", "P2", "isnewbill", true, "billstatus", "C")});

        // 8602 points at 8601, while 8603's parent of 0L stands for no parent. Only 8601 is
        // expected to lose its isnewbill flag.
        assertTrue(run("save", BILL, null, row(BILL, "id", 8602L, "parent", 8601L, "isnewbill", true),
                row(BILL, "id", 8603L, "parent", 0L, "isnewbill", true)).isSuccess());
        assertFalse(helper.queryOne("isnewbill", 8601L).getBoolean("isnewbill"));
        assertTrue(helper.queryOne("isnewbill", 8611L).getBoolean("isnewbill"));

        // The stored row is loaded first, so the delete sees the saved parent 8601 and can restore
        // its flag.
        assertTrue(run("delete", BILL, null, helper.loadDynamicObjectArray(new Object[]{8602L})).isSuccess());
        assertTrue(helper.queryOne("isnewbill", 8601L).getBoolean("isnewbill"));
        assertFalse(helper.isExists(8602L));

        // 8612 was never saved before the audit. Its parent 8611 is still expected to turn F, with
        // its billno untouched.
        assertTrue(run("audit", BILL, null, row(BILL, "id", 8612L, "parent", 8611L)).isSuccess());
        assertEquals("F", helper.queryOne("billstatus", 8611L).getString("billstatus"));
        assertEquals("P2", helper.queryOne("billno", 8611L).getString("billno"));
    }
}
