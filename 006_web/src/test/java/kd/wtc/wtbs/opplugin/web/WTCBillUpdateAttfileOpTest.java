/*
 * Checks the updateattfile operation on attendance-sign bills. A PermissionService is registered,
 * and user 9001's grant is saved as a row for app wtss, this bill and org 9500. Each bill points
 * at an older file version. The bill whose file has a newer version in a granted org is moved to
 * it with a warning. The bill whose file lies in org 9600 is refused and keeps its version.
 */
package kd.wtc.wtbs.opplugin.web;

import static kd.wtc.wtbs.opplugin.web.OpTestSupport.messages;
import static kd.wtc.wtbs.opplugin.web.OpTestSupport.ref;
import static kd.wtc.wtbs.opplugin.web.OpTestSupport.row;
import static kd.wtc.wtbs.opplugin.web.OpTestSupport.run;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.permission.api.PermissionService;
import kd.bos.permission.standin.StorePermissionService;
import kd.bos.service.ServiceFactory;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class WTCBillUpdateAttfileOpTest {

    private static final String BILL = "wtpm_supsignpc";
    private static final String FILE = "wtp_attfilebase";

    /**
     * Builds a version of file boId with an org reference and a start date given in epoch
     * milliseconds. number derives from boId, so all versions of one file share it.
     */
    private static DynamicObject version(long id, long boId, long org, long bsed) {
        return row(FILE, "id", id, "boid", boId, "number", "F" + boId, "org", ref("bos_adminorg", org), "bsed", new Date(bsed));
    }

    // O4: a bill on an old file version gets the newest visible version, with a warning; a bill whose
    // file the user may not see is refused.
    @Test
    public void newestFileVersionReplacesTheOld() {
        // Registered before the run, so the operation's permission checks use this service.
        ServiceFactory.register(PermissionService.class, new StorePermissionService());
        RequestContext.get().setCurrUserId(9001L);
        new HRBaseServiceHelper(StorePermissionService.ENTITY).saveOne(row(StorePermissionService.ENTITY,
                "user", 9001L, "app", "wtss", "entity", BILL, "org", 9500L));
        // File 9010 has two versions: 9012 (1_700_000_000_000) starts later than 9011
        // (1_600_000_000_000) and so is the newest. File 9020 has one version, in the ungranted
        // org 9600.
        new HRBaseServiceHelper(FILE).save(new DynamicObject[]{
                version(9011L, 9010L, 9500L, 1_600_000_000_000L), version(9012L, 9010L, 9500L, 1_700_000_000_000L),
                version(9021L, 9020L, 9600L, 1_600_000_000_000L)});
        HRBaseServiceHelper bills = new HRBaseServiceHelper(BILL);
        bills.save(new DynamicObject[]{
                row(BILL, "id", 9101L, "billno", "B1", "attfile", ref("wtp_attfile", 9010L), "attfilebasef7", ref(FILE, 9011L)),
                row(BILL, "id", 9102L, "billno", "B2", "attfile", ref("wtp_attfile", 9020L), "attfilebasef7", ref(FILE, 9021L))});

        OperationResult result = run("updateattfile", BILL, null, bills.loadDynamicObjectArray(new Object[]{9101L, 9102L}));

        // Messages follow the bill order: a Warning for 9101, which was moved, and an Error naming
        // billno B2 for 9102.
        assertEquals(Arrays.asList("9101:Warning:最新档案版本已发生变更", "9102:Error:你没有单据B2的档案权限。"), messages(result));
        // 9101 now points at 9012, the newest version of its file.
        assertEquals(9012L, bills.queryOne("attfilebasef7", 9101L).getLong("attfilebasef7.id"));
        // The refused bill keeps its old version, 9021.
        assertEquals(9021L, bills.queryOne("attfilebasef7", 9102L).getLong("attfilebasef7.id"));
    }
}
