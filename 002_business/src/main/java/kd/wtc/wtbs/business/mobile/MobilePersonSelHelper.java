/*
 * Builds the mobile person picker's query over attendance files from the caller's parameters and
 * hands it, with paging, to the file query service, which applies permissions. The rows are then
 * flattened into string maps for the client. Both steps read the same FIELDS, so the selected
 * properties and the map keys always match.
 */
package kd.wtc.wtbs.business.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.business.bill.BillUnifyService;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.common.model.Page;
import kd.wtc.wtbs.common.model.UserCustomParam;
import kd.wtc.wtbs.common.model.attfile.AttFileF7QueryParam;

/**
 * 移动端选人：按人员（自己）或姓名/工号查询考勤档案，分页返回
 */
public class MobilePersonSelHelper {

    private static final MobilePersonSelHelper INSTANCE = new MobilePersonSelHelper();

    private static final String[] FIELDS = {"id", "boid", "attperson.id", "attperson.name", "attperson.number", "org.name"};

    public static MobilePersonSelHelper getInstance() {
        return INSTANCE;
    }

    /**
     * userId不为"0"时只查该人员的档案；有搜索内容时按姓名或工号模糊匹配；不含当前人时排除当前用户的档案。
     * 只取当前版本，并按 authEntity/authField/appId 做权限过滤。pageNum从0开始。
     */
    public Page<DynamicObject> getAttFileF7ByName(UserCustomParam param) {
        List<QFilter> filters = new ArrayList<>();
        // A non-numeric userId makes Long.valueOf throw NumberFormatException.
        if (StringUtils.isNotEmpty(param.getUserId()) && !"0".equals(param.getUserId())) {
            filters.add(new QFilter("attperson.id", "=", Long.valueOf(param.getUserId())));
        }
        String content = param.getSearchContent();
        if (StringUtils.isNotEmpty(content)) {
            // Name and number matches are joined by OR inside one filter, so the search acts as a
            // single term against the other conditions.
            filters.add(new QFilter("attperson.name", "like", "%" + content + "%")
                    .or(new QFilter("attperson.number", "like", "%" + content + "%")));
        }
        if (!param.isContainCurrentUser()) {
            Long current = BillUnifyService.getUserId();
            // With no current person id, nothing is excluded.
            if (current != null) {
                filters.add(new QFilter("attperson.id", "!=", current));
            }
        }
        AttFileF7QueryParam query = new AttFileF7QueryParam();
        query.setProperties(String.join(",", FIELDS));
        // All conditions are ANDed together; with none, the query gets a null filter.
        query.setqFilter(filters.stream().reduce(QFilter::and).orElse(null));
        query.setBeCurrent(Boolean.TRUE);
        query.setAttStatus(null);
        query.setAppId(param.getAppId());
        query.setFormId(param.getAuthEntity());
        query.setPermField(param.getAuthField());
        query.setOrderBy("attperson.number");
        return AttFileQueryServiceImpl.getInstance().queryAttFileF7WithPerm(query, param.getPageNum(), param.getPageSize());
    }

    /**
     * 每行转成 字段 -> 文本 的map
     */
    public List<Map<String, String>> getFileF7Result(List<DynamicObject> rows) {
        List<Map<String, String>> result = new ArrayList<>();
        // A null list of rows gives an empty list, not null.
        if (rows == null) {
            return result;
        }
        for (DynamicObject row : rows) {
            Map<String, String> map = new HashMap<>();
            for (String field : FIELDS) {
                Object value = row.get(field);
                // Missing values stay null and all others become text; the keys are the dotted
                // field names as they stand, such as "attperson.name".
                map.put(field, value == null ? null : String.valueOf(value));
            }
            result.add(map);
        }
        return result;
    }
}
