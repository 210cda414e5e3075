/*
 * Builds QFilter conditions over attendance file versions and runs them through one
 * HRBaseServiceHelper bound to ENTITY. Both queryAttFiles and queryAttFilesByCustomAuth start from
 * buildFilter. The second also ANDs in permFilter's org list and the data rule from the hrcs
 * service. Both end in query, which chooses a full load or a flat field query.
 * queryAttFileF7WithPerm pages in memory over the whole permitted list.
 * filterAttFileByHisDateRange applies buildFilter's date-overlap rule again to versions already
 * loaded.
 */
package kd.wtc.wtbs.business.web.file;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.bos.permission.api.HasPermOrgResult;
import kd.wtc.wtbs.business.auth.WTCBizDataPermissionServiceImpl;
import kd.wtc.wtbs.business.web.mservice.HRCSMServiceImpl;
import kd.wtc.wtbs.common.model.Page;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;

/**
 * 考勤档案版本查询：wtp_attfilebase 的每行是一个档案（boid）的一个版本（id），版本在 bsed 至 bsled 内有效。
 * 未指定字段时取整个版本（引用字段可按路径读取），否则取所列字段的扁平行。
 * 按参数的 orderBy 排序，未指定时按 number、bsed 升序（同一档案的最新版本在最后）。
 */
public class AttFileQueryServiceImpl implements IAttFileQueryService {

    private static final String ENTITY = "wtp_attfilebase";

    /**
     * Created eagerly, and getInstance hands out this one object, so every caller shares the same
     * helper.
     */
    private static final AttFileQueryServiceImpl INSTANCE = new AttFileQueryServiceImpl();

    private final HRBaseServiceHelper helper = new HRBaseServiceHelper(ENTITY);

    public static AttFileQueryServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public List<DynamicObject> queryAttFiles(AttFileQueryParam param) {
        return query(param, buildFilter(param));
    }

    @Override
    public DynamicObject queryOneAttFiles(AttFileQueryParam param) {
        // Runs the full ordered query and keeps the first row. With the default order that is the
        // earliest-starting version of the smallest number, which need not be the current version.
        // Returns null when nothing matches.
        List<DynamicObject> list = queryAttFiles(param);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public DynamicObject queryOneAttFile(String properties, Object pk) {
        // Matches the version id, not boid, and applies no ordering. An empty properties string
        // loads the full object.
        QFilter[] filters = {new QFilter("id", "=", pk)};
        DynamicObject[] rows = HRStringUtils.isEmpty(properties) ? helper.loadDynamicObjectArray(filters)
                : helper.queryOriginalArray(properties, filters);
        return rows.length == 0 ? null : rows[0];
    }

    @Override
    public List<DynamicObject> queryAttFilesByCustomAuth(AttFileF7QueryParam param) {
        QFilter filter = buildFilter(param);
        QFilter permFilter = permFilter(param);
        if (permFilter != null) {
            // The value that and() returns is ignored, so the permission condition must be added
            // to filter itself, as buildFilter also expects.
            filter.and(permFilter);
        }
        return query(param, filter);
    }

    @Override
    public Page<DynamicObject> queryAttFileF7WithPerm(AttFileF7QueryParam param, int pageNum, int pageSize) {
        List<DynamicObject> all = queryAttFilesByCustomAuth(param);
        // Negative page numbers and sizes count as 0, and both ends are capped at the list size.
        // Example: with 25 rows, pageNum 2 and pageSize 10 give from 20 and to 25, so five rows;
        // pageNum 5 gives from = to = 25, an empty page.
        int from = Math.min(all.size(), Math.max(pageNum, 0) * Math.max(pageSize, 0));
        int to = Math.min(all.size(), from + Math.max(pageSize, 0));
        // The sublist is copied so the page is not a view of the full list. Page gets the raw
        // pageSize and the total count before paging.
        return new Page<>(new ArrayList<>(all.subList(from, to)), pageSize, all.size());
    }

    @Override
    public List<DynamicObject> filterAttFileByHisDateRange(List<DynamicObject> attFileVersions, Date startDate, Date endDate) {
        if (CollectionUtils.isEmpty(attFileVersions)) {
            return new ArrayList<>(0);
        }
        return attFileVersions.stream().filter(dy -> {
            Date bsed = dy.getDate("bsed");
            Date bsled = dy.getDate("bsled");
            // Keeps versions whose bsed..bsled range meets startDate..endDate, with inclusive
            // bounds; a null on either side of a comparison counts as open. Example: a version
            // ending 2026-06-30 is kept for a range starting that day and dropped for one starting
            // 2026-07-01.
            return (bsed == null || endDate == null || bsed.compareTo(endDate) <= 0)
                    && (bsled == null || startDate == null || bsled.compareTo(startDate) >= 0);
        }).collect(Collectors.toList());
    }

    private List<DynamicObject> query(AttFileQueryParam param, QFilter filter) {
        String orderBy = HRStringUtils.isEmpty(param.getOrderBy()) ? "number,bsed" : param.getOrderBy();
        QFilter[] filters = {filter};
        DynamicObject[] rows = HRStringUtils.isEmpty(param.getProperties()) ? helper.loadDynamicObjectArray(filters, orderBy)
                : helper.queryOriginalArray(param.getProperties(), filters, orderBy);
        return new ArrayList<>(Arrays.asList(rows));
    }

    /**
     * The org permission of the current user on the app and form (when orgAuthCheck is on) and,
     * when authCheck is on, the data rule of the permission field. Null when nothing restricts.
     */
    private QFilter permFilter(AttFileF7QueryParam param) {
        QFilter result = null;
        if (param.isOrgAuthCheck() && HRStringUtils.isNotEmpty(param.getFormId())) {
            HasPermOrgResult permOrgs = WTCBizDataPermissionServiceImpl.getInstance().getAllPermOrgs(param.getAppId(), param.getFormId());
            if (permOrgs != null && !permOrgs.hasAllOrgPerm()) {
                // A null org list becomes an empty one, so the in condition is still added and the
                // restriction is not lifted.
                List<Long> orgIds = permOrgs.getHasPermOrgs() == null ? new ArrayList<>(0) : permOrgs.getHasPermOrgs();
                result = new QFilter("org", "in", orgIds);
            }
        }
        if (Boolean.TRUE.equals(param.getAuthCheck()) && HRStringUtils.isNotEmpty(param.getFormId())) {
            // A userId of 0 means none was given, and the current user is used instead.
            long userId = param.getUserId() != 0L ? param.getUserId() : UserServiceHelper.getCurrentUserId();
            QFilter dataRule = HRCSMServiceImpl.getInstance().getDataRuleForBdProp(userId, param.getAppId(),
                    param.getFormId(), param.getPermField(), WTCBizDataPermissionServiceImpl.VIEW_PERM_ITEM, null);
            if (dataRule != null) {
                // When both parts exist they are ANDed, so a row must pass both the org list and
                // the data rule.
                result = result == null ? dataRule : result.and(dataRule);
            }
        }
        return result;
    }

    private QFilter buildFilter(AttFileQueryParam param) {
        // An always-present condition gives the later and() calls a filter to extend, even when
        // the param sets nothing else.
        QFilter filter = new QFilter("id", "is not null", null);
        if (param.getqFilter() != null) {
            filter.and(param.getqFilter());
        }
        // A null beCurrent counts as false, so old versions are included unless it is TRUE.
        if (Boolean.TRUE.equals(param.getBeCurrent())) {
            filter.and(new QFilter("iscurrentversion", "=", Boolean.TRUE));
        }
        in(filter, "datastatus", param.getHisStatus());
        eq(filter, "org", param.getOrgId());
        in(filter, "person", param.getPersonSetIds());
        in(filter, "cmpemp.person", param.getCmpPersonSetIds());
        in(filter, "employee.person", param.getEmpPersonSetIds());
        in(filter, "depemp.person", param.getDepPersonSetIds());
        eq(filter, "attperson", param.getAttPersonId());
        // When both the boid set and a single boid are given, both conditions apply, leaving their
        // intersection.
        in(filter, "boid", param.getSetBoIds());
        eq(filter, "boid", param.getBoId());
        if (param.getAttStatus() != null) {
            filter.and(new QFilter("atttag.attendstatus", "=", param.getAttStatus().getCode()));
        }
        // The versions valid at some time of [startDate, endDate] (or on queryDate).
        if (param.getEndDate() != null) {
            filter.and(new QFilter("bsed", "<=", param.getEndDate()));
        }
        if (param.getStartDate() != null) {
            filter.and(new QFilter("bsled", ">=", param.getStartDate()));
        }
        // Narrows to versions covering queryDate, with inclusive bounds; this is ANDed with any
        // start and end date above.
        if (param.getQueryDate() != null) {
            filter.and(new QFilter("bsed", "<=", param.getQueryDate())).and(new QFilter("bsled", ">=", param.getQueryDate()));
        }
        return filter;
    }

    private static void in(QFilter filter, String field, Collection<?> values) {
        // A null or empty collection adds no condition, so it means no restriction rather than
        // matching nothing.
        if (values != null && !values.isEmpty()) {
            filter.and(new QFilter(field, "in", values));
        }
    }

    private static void eq(QFilter filter, String field, long value) {
        // 0 means unset, so no row can be searched for by an id of 0.
        if (value != 0L) {
            filter.and(new QFilter(field, "=", value));
        }
    }
}
