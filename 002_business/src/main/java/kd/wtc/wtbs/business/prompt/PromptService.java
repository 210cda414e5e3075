/*
 * Reads control prompts from wtbs_prompt rows and groups them as page -> control -> texts. Every
 * public method goes through one query. That query loads all rows for the pages asked for, filters
 * the controls in memory and picks either the plain or the rich text, falling back to the plain
 * text when the chosen field is empty.
 */
package kd.wtc.wtbs.business.prompt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 表单控件的提示（answertips）配置查询：配置行（wtbs_prompt）按页面标识和控件标识给出提示文本及富文本。
 */
public class PromptService {

    private static final String ENTITY = "wtbs_prompt";
    private static final String SELECT = "page,controlkey,content,richcontent";

    private PromptService() {
    }

    /**
     * 某页面某控件的提示文本
     */
    public static List<String> queryPromptForString(String formId, String controlKey, DynamicObject data) {
        Map<String, Map<String, Set<String>>> resp = query(
                Collections.singletonMap(formId, Collections.singleton(controlKey)), "content");
        Map<String, Set<String>> pagePrompts = resp.get(formId);
        // Returns a new list that callers may change; an unknown page or control gives an empty
        // list.
        return pagePrompts == null || pagePrompts.get(controlKey) == null ? new ArrayList<>()
                : new ArrayList<>(pagePrompts.get(controlKey));
    }

    /**
     * 批量查询提示文本：页面 -> 控件 -> 提示；控件集合为空时取该页面全部控件
     */
    public static Map<String, Map<String, Set<String>>> batchQueryPromptForString(Map<String, Set<String>> formControlMap,
            Map<String, DynamicObject> dataModelMap) {
        return query(formControlMap, "content");
    }

    /**
     * 批量查询富文本提示，没有富文本的控件取其提示文本
     */
    public static Map<String, Map<String, Set<String>>> batchQueryPromptContent(Map<String, Set<String>> formControlMap,
            Map<String, DynamicObject> dataModelMap) {
        return query(formControlMap, "richcontent");
    }

    private static Map<String, Map<String, Set<String>>> query(Map<String, Set<String>> formControlMap, String field) {
        Map<String, Map<String, Set<String>>> result = new HashMap<>();
        // When no pages are asked for, there is no database query and the result is an empty map.
        if (formControlMap == null || formControlMap.isEmpty()) {
            return result;
        }
        QFilter filter = new QFilter("page", "in", new ArrayList<>(formControlMap.keySet()));
        DynamicObjectCollection rows = QueryServiceHelper.query(ENTITY, SELECT, new QFilter[]{filter}, "controlkey");
        for (DynamicObject row : rows) {
            String page = row.getString("page");
            String key = row.getString("controlkey");
            Set<String> wanted = formControlMap.get(page);
            // A null or empty control set keeps every control of that page.
            if (wanted != null && !wanted.isEmpty() && !wanted.contains(key)) {
                continue;
            }
            String text = row.getString(field);
            if (text == null || text.isEmpty()) {
                text = row.getString("content");
            }
            // Rows whose chosen text and plain text are both empty are dropped, so a control may
            // be missing from the result.
            if (text == null || text.isEmpty()) {
                continue;
            }
            // LinkedHashSet keeps the rows' controlkey order and drops duplicate texts. For
            // example, {p1: {}} with rows p1/a "x" and p1/b rich "" plain "y" gives {p1: {a: [x],
            // b: [y]}}.
            result.computeIfAbsent(page, p -> new HashMap<>()).computeIfAbsent(key, k -> new LinkedHashSet<>()).add(text);
        }
        return result;
    }
}
