/*
 * Upgrade step that reads a classpath file of "entity,permission item" lines for two apps. In a
 * new transaction it then deletes those permission details for both apps and re-inserts them for
 * each non-system role that already holds a fixed home-page permission in that app.
 * readEntityPermFile must run before updateRole, because the delete and the insert both read the
 * entityPermItemMap it fills. Any failure in the database part rolls the transaction back and is
 * rethrown as KDBizException.
 */
package kd.wtc.wtbs.mservice.roleperm;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.id.ID;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.common.util.HRDBUtil;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.business.upgrade.WTCUpgradeService;

/**
 * @description 为已拥有自助首页权限的非系统角色分配新增的自助界面权限
 */

public class SelfBillRolePermUpgradeService extends WTCUpgradeService {

    private static final Log LOG = LogFactory.getLog(SelfBillRolePermUpgradeService.class);
    /**
     * These two app ids both filter the SQL and decide which list each file line goes into.
     */
    private static final String APPIDWTSS = "1Q=BI7RA+PXM";
    private static final String APPIDHSSC = "2ZK3NJ2OQYKX";
    //key:应用id  value:实体字段与操作id
    private Map<String, List<String>> entityPermItemMap = new HashMap<>(16);
    /**
     * Yields one row per role permission detail on either home-page entity for either app,
     * restricted to one fixed permission item: detail fid, app id and role id.
     */
    private static final String SELECTROLEPERMDETIAL = "select taa.fid fid,taa.fbizappid fbizappid,taa.froleid froleid from t_perm_rolepermdetial taa "
            + "  where taa.fentitytypeid in ('wtss_pcpersonhome','wtss_mobilehomepage') "
            + "and taa.fbizappid in ('" + APPIDWTSS + "','" + APPIDHSSC + "') and taa.fpermitemid = '47150e89000000ac';";
    private static final String SELECT_SYSTEM_SQL = "select fid from t_perm_role where fissystem  = '1';";
    /**
     * Parameter order: new entry id, entity id, permission item id, app id, role id, then the fid
     * of the existing detail that the new entry is attached to.
     */
    private static final String INSERTPERMDETAILSQL = "INSERT INTO T_PERM_ROLEPERMDETIAL(fentryid,fseq,fentitytypeid,"
            + "fcontrolmode,finheritmode,fpermitemid,fbizappid,froleid,fid) VALUES(?,0,?,' ',' ',?,?,?,?);";
    /**
     * The WHERE conditions are appended in deleteRolePermDetail through SqlBuilder.
     */
    private static final String DELETEPERMDETAILSQL = "delete from t_perm_rolepermdetial where ";

    @Override
    public void upgradeAction(String ver, String iteration, String dbKey, String sqlFileName) {
        readEntityPermFile(sqlFileName);
        updateRole(dbKey);
    }

    private void readEntityPermFile(String sqlFileName) {
        BufferedReader bd = null;
        InputStreamReader reader = null;
        InputStream inputStream = null;
        try {
            // A missing resource makes requireNonNull throw NullPointerException, which escapes
            // the IOException handler below.
            inputStream = this.getClass().getResourceAsStream("/upgrade/" + sqlFileName);
            reader = new InputStreamReader(Objects.requireNonNull(inputStream));
            bd = new BufferedReader(reader);
            List<String> permDetailListWtss = new ArrayList<>(16);
            List<String> permDetailListHssc = new ArrayList<>(16);
            String line = "";
            while ((line = bd.readLine()) != null) {
                if (HRStringUtils.isEmpty(line)) {
                    continue;
                }
                // A line containing the first app id goes only to the first list even if it also
                // contains the second; lines containing neither are dropped.
                if (line.contains(APPIDWTSS)) {
                    permDetailListWtss.add(line);
                } else if (line.contains(APPIDHSSC)) {
                    permDetailListHssc.add(line);
                }
            }
            // Both keys are put, possibly with empty lists, so later lookups by either app id do
            // not return null.
            entityPermItemMap.put(APPIDWTSS, permDetailListWtss);
            entityPermItemMap.put(APPIDHSSC, permDetailListHssc);
            LOG.info("SelfBillRolePermUpgradeService.readEntityPermFile success");
        } catch (IOException io) {
            String msg = "SelfBillRolePermUpgradeService BufferedReader exception";
            throw new KDBizException(io,
                    new ErrorCode("SelfBillRolePermUpgradeService BufferedReader", msg));
        } finally {
            safeClose(bd);
            safeClose(reader);
            safeClose(inputStream);
        }
    }

    private void updateRole(String dbKey) {
        // requiresNew gives the delete and insert their own transaction, so they commit or roll
        // back together.
        try (TXHandle required = TX.requiresNew()) {
            try {
                DBRoute dbRoute = DBRoute.of(dbKey);
                // 1、查询系统管理员角色id
                Set<String> systemSetIds = HRDBUtil.query(dbRoute,
                        SELECT_SYSTEM_SQL,
                        new Object[]{},
                        resultSet -> {
                            Set<String> roleSetIds = new HashSet<>(16);
                            while (resultSet.next()) {
                                String froleid = resultSet.getString("fid");
                                roleSetIds.add(froleid);
                            }
                            return roleSetIds;
                        });
                // 2、查询拥有自助首页权限的非系统角色，key为应用id，value为角色id与权限明细fid的映射
                Map<String, Map<String, String>> bizAppRoleMap = HRDBUtil.query(dbRoute,
                        SELECTROLEPERMDETIAL,
                        new Object[]{},
                        (resultSet) -> {
                            Map<String, Map<String, String>> map = new HashMap<>(16);
                            while (resultSet.next()) {
                                String fbizappid = resultSet.getString("fbizappid");
                                // key为角色id，value为T_PERM_ROLEPERMDETIAL的fid
                                Map<String, String> roleMap = map.computeIfAbsent(fbizappid, (key) -> new HashMap<>(16));
                                String froleid = resultSet.getString("froleid");
                                String fid = resultSet.getString("fid");
                                // System roles are skipped, but computeIfAbsent has already
                                // created the app key, so an app whose rows all belong to system
                                // roles maps to an empty role map.
                                if (!systemSetIds.contains(froleid)) {
                                    roleMap.put(froleid, fid);
                                }
                            }
                            return map;
                        });
                // Returns only when no row matched at all; if every matched row belongs to a
                // system role, the map is not empty and the delete below still runs.
                if (CollectionUtils.isEmpty(bizAppRoleMap)) {
                    return;
                }

                // 3、删除原界面权限明细
                deleteRolePermDetail(dbRoute);
                // 4、新增角色权限明细
                List<Object[]> params = getInsertParams(bizAppRoleMap);
                if (!CollectionUtils.isEmpty(params)) {
                    HRDBUtil.executeBatch(dbRoute, INSERTPERMDETAILSQL, params);
                    LOG.info("SelfBillRolePermUpgradeService.insert permdetail success");
                }
            } catch (Exception ex) {
                required.markRollback();
                String msg = "SelfBillRolePermUpgradeService TXHandle exception";
                throw new KDBizException(ex, new ErrorCode("SelfBillRolePermUpgradeService TXHandle", msg));
            }
        }
    }

    /**
     * Deletes rows of both apps for all roles, system ones included, whose entity id is in one
     * list and whose permission item is in the other; the two IN lists are independent, so pairs
     * (A,p1) and (B,p2) also match (A,p2).
     */
    private void deleteRolePermDetail(DBRoute dbRoute) {
        List<Object> entityIdList = new ArrayList<>(16);
        List<Object> permIdList = new ArrayList<>(16);
        getDeleteParams(APPIDWTSS, entityIdList, permIdList);
        getDeleteParams(APPIDHSSC, entityIdList, permIdList);

        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(DELETEPERMDETAILSQL);
        sqlBuilder.appendIn("fbizappid", APPIDWTSS, APPIDHSSC);
        sqlBuilder.appendIn(" and fentitytypeid", entityIdList);
        sqlBuilder.appendIn(" and fpermitemid", permIdList);
        DB.execute(dbRoute, sqlBuilder);
    }

    private void getDeleteParams(String bizAppId, List<Object> entityIdList, List<Object> permIdList) {
        List<String> entityPermList = entityPermItemMap.get(bizAppId);
        // 拆分实体与权限项，加入删除参数
        for (String entityPermStr : entityPermList) {
            // Entity id is the part before the first comma and permission item the part after it;
            // a line with no comma throws ArrayIndexOutOfBoundsException here.
            String[] split = entityPermStr.split(",");
            entityIdList.add(split[0]);
            permIdList.add(split[1]);
        }
    }

    /**
     * Builds rows for the first app, then the second, into one list so the insert runs as a single
     * batch.
     */
    private List<Object[]> getInsertParams(Map<String, Map<String, String>> bizAppRoleMap) {
        List<Object[]> paramsList = new ArrayList<>(16);
        getInsertParams(paramsList, bizAppRoleMap, APPIDWTSS);
        getInsertParams(paramsList, bizAppRoleMap, APPIDHSSC);
        return paramsList;
    }

    private void getInsertParams(List<Object[]> paramsList, Map<String, Map<String, String>> bizAppRoleMap, String bizAppId) {
        List<String> entityPermList = entityPermItemMap.get(bizAppId);
        if (CollectionUtils.isEmpty(entityPermList)) {
            return;
        }
        String[] strIds = null;
        int index = 0;

        // 获取该应用下的角色id
        Map<String, String> roleMap = bizAppRoleMap.get(bizAppId);
        if (CollectionUtils.isEmpty(roleMap)) {
            return;
        }
        // 往新增数组添加
        for (Map.Entry<String, String> roleEntry : roleMap.entrySet()) {
            String roleId = roleEntry.getKey();
            String fid = roleEntry.getValue();

            for (String entityPermStr : entityPermList) {
                // 生成id
                if (strIds == null) {
                    // Ids are generated once, sized for every role and line pair; for example, 3
                    // roles and 4 lines give 12 ids, consumed in order through index.
                    int count = roleMap.size() * entityPermList.size();
                    strIds = ID.genStringIds(count);
                }

                String[] split = entityPermStr.split(",");
                // The array follows INSERTPERMDETAILSQL's placeholder order, and every new row
                // reuses the role's existing detail fid.
                paramsList.add(new Object[]{strIds[index], split[0], split[1], bizAppId, roleId, fid});
                index++;
            }
        }
    }

    /**
     * Close failures are only logged, so the finally block still reaches the remaining resources.
     */
    private void safeClose(Closeable cs) {
        try {
            if (cs != null) {
                cs.close();
            }
        } catch (IOException e) {
            LOG.info("SelfBillRolePermUpgradeService.saveClose exception");
        }
    }

}
