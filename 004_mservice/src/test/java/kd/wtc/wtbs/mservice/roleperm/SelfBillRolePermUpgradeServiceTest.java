/*
 * Runs the role-permission upgrade on the sys route, seeded with three roles and four permission
 * detail rows, then reads back every row that is not a home page. The upgrade is called through
 * the dispatcher with a resource file name. Each non-system role holding a home-page entry is
 * expected to get the four self-service bill entities of that entry's app, under the same fid. The
 * system role is expected to get none. A failing insert is expected to undo the delete.
 */
package kd.wtc.wtbs.mservice.roleperm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.hr.hbp.common.util.HRDBUtil;

public class SelfBillRolePermUpgradeServiceTest {

    /**
     * All queries and statements in this test go through this route.
     */
    private static final DBRoute ROUTE = DBRoute.of("sys");
    /**
     * WTSS and HSSC are the app ids stored in fbizappid, and billRows prints them back as short
     * labels. ITEM is the permission item shared by every seeded row.
     */
    private static final String WTSS = "1Q=BI7RA+PXM";
    private static final String HSSC = "2ZK3NJ2OQYKX";
    private static final String ITEM = "47150e89000000ac";

    @Before
    public void setUp() {
        // Both tables are emptied first, so each test starts from exactly the rows below.
        DB.execute(ROUTE, new SqlBuilder().append("delete from t_perm_role"));
        DB.execute(ROUTE, new SqlBuilder().append("delete from t_perm_rolepermdetial"));
        // admin is the only system role (fissystem "1"); r1 and r2 are not.
        HRDBUtil.executeBatch(ROUTE, "insert into t_perm_role(fid, fissystem) values(?, ?)", Arrays.asList(
                new Object[]{"admin", "1"}, new Object[]{"r1", "0"}, new Object[]{"r2", "0"}));
        // e1 is admin's wtss home page and e2 is r1's wtss mobile home page. e3 is r2's hssc home
        // page. e4 is admin's one existing bill row, with fid d1.
        HRDBUtil.executeBatch(ROUTE, "insert into t_perm_rolepermdetial(fentryid, fentitytypeid, fpermitemid, fbizappid, froleid, fid)"
                + " values(?, ?, ?, ?, ?, ?)", Arrays.asList(
                new Object[]{"e1", "wtss_pcpersonhome", ITEM, WTSS, "admin", "d1"},
                new Object[]{"e2", "wtss_mobilehomepage", ITEM, WTSS, "r1", "d2"},
                new Object[]{"e3", "wtss_pcpersonhome", ITEM, HSSC, "r2", "d3"},
                new Object[]{"e4", "wtom_otbillself", ITEM, WTSS, "admin", "d1"}));
    }

    /** The upgrade as the host runs it: the service by name, through the dispatcher. */
    private static void upgrade(String fileName) {
        // Only the file name varies between tests; the version, the flag and the route name are
        // the same each time.
        DispatchServiceHelper.invokeBizService("wtc", "wtbs", "SelfBillRolePermUpgradeService", "upgradeAction", "1.0", "1", "sys", fileName);
    }

    /** Rows other than the home pages, as "role/app/entity/fid", sorted. */
    private static List<String> billRows() {
        // Both home-page entities are left out, and ordering by role, app and entity keeps the
        // list comparison stable.
        return HRDBUtil.query(ROUTE, "select froleid, fbizappid, fentitytypeid, fid from t_perm_rolepermdetial"
                + " where fentitytypeid not in ('wtss_pcpersonhome', 'wtss_mobilehomepage')"
                + " order by froleid, fbizappid, fentitytypeid", new Object[0], rs -> {
            List<String> rows = new ArrayList<>();
            while (rs.next()) {
                // Any app other than WTSS prints as hssc, which holds because only these two apps
                // are seeded.
                rows.add(rs.getString(1) + "/" + (WTSS.equals(rs.getString(2)) ? "wtss" : "hssc") + "/"
                        + rs.getString(3) + "/" + rs.getString(4));
            }
            return rows;
        });
    }

    // M6: non-system roles holding the home page get the bill pages of its app; the system role gets none.
    @Test
    public void nonSystemRolesGetTheBillPages() {
        upgrade("selfbillroleperm.txt");

        // r1 gets wtss rows with fid d2 from e2, and r2 gets hssc rows with fid d3 from e3. Within
        // each role the entities sort as wtabm, wtam, wtom, wtpm. admin's old d1 row is gone, so
        // existing bill rows are deleted before the insert.
        assertEquals(Arrays.asList(
                "r1/wtss/wtabm_vaapplyself/d2", "r1/wtss/wtam_busitripselfbill/d2", "r1/wtss/wtom_otbillself/d2", "r1/wtss/wtpm_supsignself/d2",
                "r2/hssc/wtabm_vaapplyself/d3", "r2/hssc/wtam_busitripselfbill/d3", "r2/hssc/wtom_otbillself/d3", "r2/hssc/wtpm_supsignself/d3"),
                billRows());
    }

    // The delete and the insert share one transaction: a failing insert leaves the old rows.
    @Test
    public void failedInsertRollsBackTheDelete() {
        try {
            // Because the assertion sits in the catch, a call that does not throw reaches fail()
            // instead.
            upgrade("selfbillroleperm_toolong.txt");
            fail();
        } catch (KDBizException expected) {
            // Only admin's original row remains, so the delete was undone along with the failed
            // insert.
            assertEquals(Arrays.asList("admin/wtss/wtom_otbillself/d1"), billRows());
        }
    }

    // Without any home-page row nothing is deleted or added.
    @Test
    public void nothingChangesWithoutHomePageRows() {
        // Removes e1, e2 and e3, so only admin's bill row e4 is left.
        DB.execute(ROUTE, new SqlBuilder().append("delete from t_perm_rolepermdetial where fentryid in ('e1', 'e2', 'e3')"));
        upgrade("selfbillroleperm.txt");
        // admin's row survives this time, which shows the delete happens only when home-page rows
        // exist.
        assertEquals(Arrays.asList("admin/wtss/wtom_otbillself/d1"), billRows());
    }
}
