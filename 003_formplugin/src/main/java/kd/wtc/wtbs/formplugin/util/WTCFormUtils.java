/*
 * Static helpers that form plugins use to open detail pages and multi-select base data lists, copy
 * the rows chosen in such a list back into an entry, read form and list metadata, and apply prompt
 * text ("answer tips") and field error tips to controls. In the add-entry flow, a
 * showAddEntryF7List variant builds its parameter through getListShowParameterAddEntry with the
 * close-callback action "addentry"; the plugin's closed-callback handler then passes the event to
 * addEntryClosedCallBack, which calls setSelectedRows. In the tip flow, getPromptMap loads prompt
 * text per control key into the view's PromptCache, getPageTips caches the tips designed in
 * metadata, and setTips merges the two onto controls and list columns. PromptCache is the shared
 * state: its prompt, page-tip and entry maps are filled in place and then stored back with
 * PromptCache.put.
 */
package kd.wtc.wtbs.formplugin.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import kd.bos.base.BaseShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.Tips;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.ext.hr.ruleengine.controls.TargetCondition;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FieldTip;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.TipsSupport;
import kd.bos.form.container.AdvContainer;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.fieldtip.DeleteRule;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.lang.Lang;
import kd.bos.list.IListView;
import kd.bos.list.ListColumn;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListGridView;
import kd.bos.list.ListShowParameter;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.filter.FilterContainerAp;
import kd.bos.metadata.form.BillFormAp;
import kd.bos.metadata.form.ControlAp;
import kd.bos.metadata.form.FormMetadata;
import kd.bos.metadata.form.control.EntryAp;
import kd.bos.metadata.list.ListColumnAp;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.wtc.wtbs.business.history.service.WTCHisService;
import kd.wtc.wtbs.business.prompt.PromptService;
import kd.wtc.wtbs.common.enums.WTCCommonMessages;
import kd.wtc.wtbs.common.util.WTCCollections;
import kd.wtc.wtbs.common.util.WTCMaps;
import kd.wtc.wtbs.formplugin.web.prompt.PromptCache;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class WTCFormUtils {
    /**
     * Private so the class is only used through its static methods.
     */
    private WTCFormUtils() {
    }

    /**
     * 获取当前的表单id
     *
     * @param view 表单视图
     * @return 表单id
     */
    public static String getFormId(IFormView view) {
        return view.getFormShowParameter().getFormId();
    }

    /**
     * Sets only form id, primary key, show type and status; callers set page id, callbacks and any
     * other options on the returned object.
     */
    public static BaseShowParameter getBaseShowParameter(String formId, Object pkId, ShowType showType, OperationStatus status) {
        BaseShowParameter parameter = new BaseShowParameter();
        parameter.setFormId(formId);
        parameter.setPkId(pkId);
        parameter.getOpenStyle().setShowType(showType);
        parameter.setStatus(status);
        return parameter;
    }

    /**
     * Sets the bill form id, not the form id, so callers that need a specific list form must call
     * setFormId afterwards, as getListShowParameterAddEntry does.
     */
    public static ListShowParameter getListShowParameter(String formId, ShowType showType) {
        ListShowParameter parameter = new ListShowParameter();
        parameter.setBillFormId(formId);
        parameter.getOpenStyle().setShowType(showType);
        return parameter;
    }

    public static void showDetailView(IFormView view, String formId, Object pkId) {
        BaseShowParameter parameter = getBaseShowParameter(formId, pkId, ShowType.MainNewTabPage, OperationStatus.VIEW);
        // The cache key joins form id and primary key, e.g. form "x" with pkId 100 gives
        // "x_pageid_100", so each record gets its own remembered page.
        String key = formId + "_pageid_" + pkId;
        String pageId = view.getPageCache().get(key);
        // On a repeat call for the same record the stored page id is reused, so showForm targets
        // the page already opened; on the first call the new parameter's page id is recorded under
        // the key.
        if (StringUtils.isNotBlank(pageId)) {
            parameter.setPageId(pageId);
        } else {
            view.getPageCache().put(key, parameter.getPageId());
        }
        view.showForm(parameter);
    }

    // 弹出按当前生效日期过滤的F7预选列表
    public static void showAddEntryF7ListBsed(AbstractFormPlugin plugin, BeforeDoOperationEventArgs args, String baseDataField) {
        // Only the "addentry" operation is handled; any other operation returns at once and is
        // left to run unchanged.
        String key = ((AbstractOperate) args.getSource()).getOperateKey();
        if (!"addentry".equals(key)) {
            return;
        }
        IFormView view = plugin.getView();
        IDataModel model = view.getModel();
        Object date = model.getValue("bsed");
        // 当前生效日期为空时，取消点击新增行事件，提示请先选择当前生效日期
        if (date == null) {
            view.showTipNotification(WTCCommonMessages.BSED_EMPTY.load());
            args.setCancel(true);
            return;
        }
        ListFilterParameter filter = new ListFilterParameter();
        // Only base data whose first effective date (firstbsed) is on or before the form's current
        // effective date (bsed) is offered.
        filter.setFilter(new QFilter("firstbsed", "<=", date));

        showAddEntryF7List(plugin, baseDataField, filter);
    }

    /**
     * 获取预选基础资料列表的ListShowParameter
     *
     * @param plugin         表单插件
     * @param baseDataField  基础资料字段key
     * @param filter         过滤条件
     * @param customParams   自定义参数，如果需要，传场景码：customParams.sceneid
     * @return ListShowParameter
     */
    public static ListShowParameter getListShowParameterAddEntry(AbstractFormPlugin plugin, String baseDataField, ListFilterParameter filter, Map<String, Object> customParams) {
        // The field at baseDataField must be a BasedataEdit bound to a BasedataProp, or the casts
        // below throw; the list shown is for that property's base entity.
        IFormView view = plugin.getView();
        BasedataEdit edit = (BasedataEdit) view.getControl(baseDataField);
        BasedataProp prop = (BasedataProp) edit.getProperty();
        String formId = prop.getBaseEntityId();
        ListShowParameter parameter = getListShowParameter(formId, ShowType.Modal);
        // Overrides the form id that getListShowParameter left unset, so the entity list opens in
        // the standard list-F7 form as a modal lookup.
        parameter.setFormId("bos_listf7");
        // customParams is applied only when it has entries, so a null or empty map leaves the
        // parameter's own custom params untouched.
        if (WTCMaps.isNotEmpty(customParams)) {
            parameter.setCustomParams(customParams);
        }
        StyleCss styleCss = new StyleCss();
        styleCss.setHeight("580");
        styleCss.setWidth("960");
        parameter.getOpenStyle().setInlineStyleCss(styleCss);
        parameter.setLookUp(true);
        parameter.setShowTitle(false);
        parameter.setMultiSelect(true);
        // Rows already holding a value in the entry are passed as preselected, so the returned
        // selection contains both the kept and the newly picked records.
        parameter.setSelectedRows(getChosenIds(view, baseDataField));
        if (filter != null) {
            parameter.setListFilterParameter(filter);
        }
        // The action id "addentry" is what addEntryClosedCallBack checks; changing one without the
        // other stops the selection from being written back.
        parameter.setCloseCallBack(new CloseCallBack(plugin, "addentry"));
        parameter.setHasRight(true);
        return parameter;
    }

    // 预选基础资料列表  根据筛选条件过滤数据
    public static void showAddEntryF7ListFiltered(AbstractFormPlugin plugin, String baseDataField, List<QFilter> qFilters) {
        // Always restricts to enabled records with status "C"; the caller's filters are added to
        // this base filter, never replacing it.
        QFilter qFilter = new QFilter("enable", "=", "1")
                .and("status", "=", "C");
        List<QFilter> filters = Lists.newArrayList(qFilter);
        if (!CollectionUtils.isEmpty(qFilters)) {
            filters.addAll(qFilters);
        }
        ListFilterParameter filter = new ListFilterParameter(filters, null);
        // The list is opened in the context of the form's creating organisation, read from
        // createorg.id of the current data entity.
        long orgId = plugin.getView().getModel().getDataEntity().getLong("createorg.id");
        ListShowParameter parameter = getListShowParameterAddEntry(plugin, baseDataField, filter, null);
        parameter.setUseOrgId(orgId);
        plugin.getView().showForm(parameter);
    }

    /**
     * 根据过滤条件获取预选列表
     *
     * @param plugin        插件
     * @param baseDataField 基础资料字段标识
     * @param filter        过滤器
     */
    public static void showAddEntryF7List(AbstractFormPlugin plugin, String baseDataField, ListFilterParameter filter) {
        ListShowParameter parameter = getListShowParameterAddEntry(plugin, baseDataField, filter, null);
        plugin.getView().showForm(parameter);
    }

    // 获取分录基础资料选中的id数组
    public static List<Long> getChosenIds(IDataModel model, String keyEntryEntity, String baseDataField) {
        // Rows with no value in baseDataField are skipped, so the list can be shorter than the
        // entry; order follows the rows and duplicates are kept.
        return model.getEntryEntity(keyEntryEntity)
                .stream()
                .filter(dy -> dy.get(baseDataField) != null)
                .map(dy -> dy.getDynamicObject(baseDataField).getLong("id"))
                .collect(Collectors.toList());
    }

    public static Long[] getChosenIds(IFormView view, String baseDataField) {
        IDataModel model = view.getModel();
        // 获取分录标识
        String entryKey = ((BasedataEdit) view.getControl(baseDataField)).getProperty().getParent().getName();
        return model.getEntryEntity(entryKey)
                .stream()
                .filter(dy -> dy.get(baseDataField) != null)
                .map(dy -> dy.getDynamicObject(baseDataField).getLong("id"))
                .toArray(Long[]::new);
    }

    /**
     * 设置勾选行到模型
     *
     * @param view         表单视图
     * @param baseDataField 基础资料字段标识
     * @param selectedRows 基础资料列表勾选的行
     */
    public static void setSelectedRows(IFormView view, String baseDataField, ListSelectedRowCollection selectedRows) {
        // Resizes the entry to the selection count and overwrites every row in order, so
        // afterwards the entry mirrors the selection exactly.
        IDataModel model = view.getModel();
        // The row changes are made between beginInit and endInit, and the entry is redrawn
        // explicitly with updateView at the end.
        model.beginInit();
        String entryKey = ((BasedataEdit) view.getControl(baseDataField)).getProperty().getParent().getName();
        // 获得分录数据
        DynamicObjectCollection entity = model.getEntryEntity(entryKey);
        // 删除多余数据
        if (entity.size() > selectedRows.size()) {
            // Surplus rows are removed from the tail: with 5 rows and 3 selections, rows 3 and 4
            // are deleted and rows 0–2 are kept for reuse.
            model.deleteEntryRows(entryKey, IntStream.range(selectedRows.size(), entity.size()).toArray());
            // 添加缺少数据
        } else if (entity.size() < selectedRows.size()) {
            // Missing rows are appended: with 2 rows and 3 selections, one new row is created
            // before the values are written.
            model.batchCreateNewEntryRow(entryKey, selectedRows.size() - entity.size());
        }
        // 重新设置值
        for (int i = 0; i < selectedRows.size(); i++) {
            // Row i receives the primary key of selection i, replacing whatever that row held
            // before.
            model.setValue(baseDataField, selectedRows.get(i).getPrimaryKeyValue(), i);
        }
        model.endInit();
        view.updateView(entryKey);
    }

    /**
     * 预选基础资料列表回调
     *
     * @param view         表单视图
     * @param baseDataField 基础资料字段标识
     * @param event        回调事件
     */
    public static void addEntryClosedCallBack(IFormView view, String baseDataField, ClosedCallBackEvent event) {
        // Ignores callbacks from other dialogs; the action id must match the one set in
        // getListShowParameterAddEntry.
        if (!"addentry".equals(event.getActionId())) {
            return;
        }
        // The return data is cast to ListSelectedRowCollection; when it is empty the entry is left
        // unchanged rather than cleared.
        ListSelectedRowCollection returnData = (ListSelectedRowCollection) event.getReturnData();
        if (WTCCollections.isNotEmpty(returnData)) {
            setSelectedRows(view, baseDataField, returnData);
        }
    }

    // 基础资料字段点击选择时，先查看日期字段是否有录入，若没有，则提示
    public static void beforeF7SelectBsed(AbstractFormPlugin plugin, BeforeF7SelectEvent event, String baseDataField) {
        // Runs for every F7 event the plugin receives and acts only when the event's control key
        // equals baseDataField.
        String key = ((Control) event.getSource()).getKey();
        if (!StringUtils.equals(baseDataField, key)) {
            return;
        }
        IFormView view = plugin.getView();
        Object date = view.getModel().getValue("bsed");
        // 日期为空时，取消F7选择，提示请先选择当前生效日期
        if (date == null) {
            view.showTipNotification(WTCCommonMessages.BSED_EMPTY.load());
            event.setCancel(true);
            return;
        }
        // Excludes ids already used in any row of the entry, including the current row's own
        // value, and keeps the same firstbsed <= bsed rule as the add-entry list.
        List<QFilter> filters = Arrays.asList(
                new QFilter("id", "not in", getChosenIds(view, baseDataField)),
                new QFilter("firstbsed", "<=", date)
        );
        event.setCustomQFilters(filters);
    }


    /**
     * 通过根据表单Id(对象标识)获取表单实体Id
     *
     * @param formId 表单ID
     * @return 表单实体ID
     */
    public static String getEntityId(String formId) {
        // Resolves the form number to its metadata id; getFormMetaData and getListMetaData both go
        // through this lookup.
        return MetadataDao.getIdByNumber(formId, MetaCategory.Form);
    }

    /**
     * 根据表单ID加载FormMetadata元数据对象
     *
     * @param formId 表单ID
     * @return FormMetadata对象
     */
    public static FormMetadata getFormMetaData(String formId) {
        return (FormMetadata) MetadataDao.readRuntimeMeta(WTCFormUtils.getEntityId(formId), MetaCategory.Form);
    }

    /**
     * 根据表单ID加载List视图对应的元数据对象
     *
     * @param formId 表单ID
     * @return List的FormMetadata元数据
     */
    public static FormMetadata getListMetaData(String formId) {
        // The root element is cast to BillFormAp, so this works only for bill forms; its list
        // metadata is what getPageTips reads for list views.
        FormMetadata formMetadata = (FormMetadata) MetadataDao.readRuntimeMeta(WTCFormUtils.getEntityId(formId), MetaCategory.Form);
        BillFormAp rootAp = (BillFormAp) formMetadata.getRootAp();
        return rootAp.getListMeta();
    }

    // 根据控件获取answertip
    public static Tips getTips(IFormView view, String controlKey) {
        // A cached, non-blank prompt is returned directly; a blank or missing one triggers a
        // service query using the form id, the control key and the current data entity.
        String prompt = PromptCache.getPrompt(view, controlKey);
        if (StringUtils.isNotBlank(prompt)) {
            return newTips(prompt, null);
        } else {
            List<String> promptList = PromptService.queryPromptForString(WTCFormUtils.getFormId(view), controlKey, view.getModel().getDataEntity());
            if (WTCCollections.isNotEmpty(promptList)) {
                // Only the first prompt returned is used, and it is cached so later calls for the
                // same control skip the query; with no prompts the method returns null and nothing
                // is cached.
                prompt = promptList.get(0);
                PromptCache.put(view, controlKey, prompt);
                return newTips(prompt, null);
            }
        }
        return null;
    }

    /**
     * Without a default a plain text tip is created; with one, the designed tip is reused and only
     * its content is replaced, so its icon, trigger and placement settings survive.
     */
    public static Tips newTips(String prompt, Tips defaultTips) {
        if (defaultTips == null) {
            Tips tips = new Tips();
            tips.setType("text");
            tips.setContent(new LocaleString(prompt));
            return tips;
        }
        defaultTips.setContent(new LocaleString(prompt));
        return defaultTips;
    }

    // 设置表单各控件answertips
    public static void setTips(IFormView view) {
        Map<String, String> promptMap = getPromptMap(view);
        setTips(view, promptMap);
    }

    // 设置表单各控件answertips
    public static void setTips(IFormView source, IFormView target) {
        // Prompts are computed from the source view's form id and data but applied to the target
        // view's controls with the same keys.
        Map<String, String> promptMap = getPromptMap(source);
        setTips(target, promptMap);
    }

    // 设置表单部分控件answertips
    public static void setTips(IFormView view, String source) {
        // source is a form id; since queryApi is null here, it is only queried when the view's
        // prompt cache is still empty.
        Map<String, String> promptMap = getPromptMap(view, createControlMap(source), null, null, null, null);
        setTips(view, promptMap);
    }

    // 获得表单各控件answertips内容
    public static Map<String, String> getPromptMap(IFormView view) {
        return getPromptMap(view, null, null, null, null, null);
    }

    /**
     * Queries only when the cached prompt map is empty or queryApi is TRUE; otherwise the cached
     * map is returned as is. The returned map is the cache's own instance, so callers that change
     * it change the cache.
     */
    public static Map<String, String> getPromptMap(IFormView view, Map<String, Set<String>> controlMap, Map<String, DynamicObject> dataMap, Map<String, Map<String, String>> keyMap, Boolean richText, Boolean queryApi) {
        PromptCache cache = PromptCache.get(view);
        Map<String, String> promptMap = cache.getPromptMap();
        // 重新获取answertips，并更新缓存
        if (promptMap.isEmpty() || Boolean.TRUE.equals(queryApi)) {
            // Defaults apply when a map is null or empty: the view's own form id with an empty
            // control set, and that form id paired with the current data entity.
            Map<String, Set<String>> formControlMap = WTCMaps.isEmpty(controlMap) ? createControlMap(getFormId(view)) : controlMap;
            Map<String, DynamicObject> dataModelMap = WTCMaps.isEmpty(dataMap) ? createDataModelMap(view) : dataMap;
            Map<String, Map<String, Set<String>>> resp = null;
            // richText TRUE selects the content query; null or FALSE selects the plain string
            // query.
            if (Boolean.TRUE.equals(richText)) {
                resp = PromptService.batchQueryPromptContent(formControlMap, dataModelMap);
            } else {
                resp = PromptService.batchQueryPromptForString(formControlMap, dataModelMap);
            }
            if (WTCMaps.isEmpty(resp)) {
                return promptMap; // response[pageId][key]=[value] 可能一个key后台有多个value 只取一个
            }
            // 组装promptMap
            resp.forEach((formId, pagePrompts) -> setPromptMap(view, promptMap, pagePrompts, formId, keyMap));
            PromptCache.put(view, cache);
        }
        return promptMap;
    }

    /**
     * Each form id maps to its own empty mutable set; a repeated id yields a single entry.
     */
    public static Map<String, Set<String>> createControlMap(String... formIds) {
        Map<String, Set<String>> map = Maps.newHashMapWithExpectedSize(formIds.length);
        for(String id : formIds){
            map.put(id, Sets.newHashSet());
        }
        return map;
    }

    private static Map<String, DynamicObject> createDataModelMap(IFormView view) {
        // Returns an immutable single-entry map of the view's form id to its current data entity.
        return Collections.singletonMap(view.getFormShowParameter().getFormId(), view.getModel().getDataEntity());
    }

    private static void setPromptMap(IFormView view, Map<String, String> promptMap, Map<String, Set<String>> pagePrompts, String sourceId, Map<String, Map<String, String>> keyMap) {
        if (WTCMaps.isEmpty(pagePrompts)) {
            return;
        }
        // keyMap is looked up by the source form id; its entries map a key in promptMap to a
        // control key in that form's response.
        Map<String, String> formKeyMap = WTCMaps.isEmpty(keyMap) ? null : keyMap.get(sourceId);
        if (null != formKeyMap && !formKeyMap.isEmpty()) {
            // With a key mapping, e.g. {"name": "fname"}, the first prompt for control "fname" is
            // stored under "name"; mapped keys with no prompt are skipped.
            formKeyMap.forEach((key, value) -> {
                Set<String> tips = pagePrompts.get(value);
                if (!CollectionUtils.isEmpty(tips) && tips.iterator().hasNext()) {
                    promptMap.put(key, tips.iterator().next());
                }
            });
        } else {
            // Without a mapping every control key is copied as is, taking the first element of
            // each value set in that set's iteration order.
            pagePrompts.forEach((key, value) -> {
                Iterator<String> it = value.iterator();
                if (it.hasNext()) {
                    promptMap.put(key, it.next());
                }
            });
        }

        // List views receive list prompts under keys prefixed "list_"; e.g. "list_billno" becomes
        // "billno". Keys without the prefix are dropped first, then the stripped copies are added,
        // then the prefixed originals are removed.
        if (view instanceof ListView) {
            // 单据列表控件answertips id置换
            promptMap.keySet().removeIf(key -> !StringUtils.startsWith(key, "list_"));
            // Iterates over a copy of the key set because the loop adds entries to the same map.
            new HashSet<>(promptMap.keySet()).forEach(key -> promptMap.put(StringUtils.substringAfter(key, "list_"), promptMap.get(key)));
            promptMap.keySet().removeIf(key -> StringUtils.startsWith(key, "list_"));
        }
    }

    /**
     * Keys whose control does not support tips are ignored; a tip designed for the control in
     * metadata is reused so its styling is kept.
     */
    public static void setTips(IFormView view, Map<String, String> promptMap) {
        if (WTCMaps.isEmpty(promptMap)) {
            return;
        }
        Map<String, Tips> pageTips = getPageTips(view);
        for (Map.Entry<String, String> entry : promptMap.entrySet()) {
            Control control = view.getControl(entry.getKey());
            if (control instanceof TipsSupport) {
                Tips tips = newTips(entry.getValue(), pageTips.get(entry.getKey()));
                // Advanced containers get their tip through a control metadata update instead of
                // addTips.
                if (control instanceof AdvContainer) {
                    setAdvContainerTips(view, entry.getKey(), tips);
                } else {
                    ((TipsSupport) control).addTips(tips);
                }
            }
        }
        // 单据列表控件
        if (view instanceof IListView) {
            // List views also get tips on grid columns whose list field key matches a prompt key.
            setGridViewTips(view, promptMap, pageTips);
        }
    }

    // 通过更新控件元数据设置高级面板容器的tips
    public static void setAdvContainerTips(IFormView view, String controlKey, Tips tips) {
        // Copies each Tips property into a plain map under the key "tips" and sends it with
        // updateControlMetadata; the content carries only the zh_CN and en_US values of the
        // LocaleString.
        Map<String, Object> tipsMap = new HashMap<>();
        tipsMap.put("type", tips.getType());
        LocaleString content = tips.getContent();
        Map<String, Object> contentMap = new HashMap<>();
        contentMap.put(Lang.zh_CN.toString(), content.getLocaleValue());
        contentMap.put(Lang.en_US.toString(), content.getLocaleValue_en());
        tipsMap.put("content", contentMap);
        tipsMap.put("iconClassName", tips.getIconClassName());
        tipsMap.put("triggerType", tips.getTriggerType());
        tipsMap.put("place", tips.getPlace());
        tipsMap.put("showIcon", tips.isShowIcon());
        Map<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("tips", tipsMap);
        view.updateControlMetadata(controlKey, fieldMap);
    }

    private static void setGridViewTips(IFormView view, Map<String, String> promptMap, Map<String, Tips> pageTips) {
        // Expects the list grid under the key "gridview"; any other control, or none, means no
        // column tips are set.
        Control gridView = view.getControl("gridview");
        if (!(gridView instanceof ListGridView)) {
            return;
        }
        // Columns are keyed by list field key; Collectors.toMap throws IllegalStateException if
        // two columns share a key.
        Map<String, ListColumn> columnMap = ((ListGridView) gridView).getItems().stream()
                .filter(col -> col instanceof ListColumn)
                .collect(Collectors.toMap(col -> ((ListColumn) col).getListFieldKey(), col -> (ListColumn) col));
        for (Map.Entry<String, String> entry : promptMap.entrySet()) {
            ListColumn column = columnMap.get(entry.getKey());
            if (column != null) {
                Tips tips = newTips(entry.getValue(), pageTips.get(entry.getKey()));
                column.setCtlTips(tips);
            }
        }
    }

    // 获取表单中所有的entryEntity
    public static Map<String, List<String>> getEntryEntityMap(IFormView view) {
        // Returns the cached map when it has entries; otherwise builds it from form metadata and
        // caches it. If no metadata is found, the empty map is returned without caching.
        PromptCache cache = PromptCache.get(view);
        Map<String, List<String>> map = cache.getEntryEntityMap();
        if (!map.isEmpty()) {
            return cache.getEntryEntityMap();
        }
        FormMetadata formMetaData = getFormMetaData(getFormId(view));
        if (formMetaData == null) {
            return map;
        }
        List<EntryAp> entryAps = formMetaData.getItems().stream()
                .filter(ap -> ap instanceof EntryAp)
                .map(ap -> (EntryAp) ap)
                .collect(Collectors.toList());
        // Only entries rendered as EntryGrid controls are kept, each mapped to the keys of its
        // child controls that support tips; entries with no such child are left out.
        for (EntryAp entryAp : entryAps) {
            String key = entryAp.getKey();
            Control control = view.getControl(key);
            EntryGrid entryGrid;
            if (!(control instanceof EntryGrid)) {
                continue;
            }
            entryGrid = (EntryGrid) control;
            List<String> list = entryGrid.getControls().stream()
                    .filter(con -> con instanceof TipsSupport)
                    .map(Control::getKey).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(list)) {
                continue;
            }
            map.put(key, list);
        }
        PromptCache.put(view, cache);
        return map;
    }

    // 设置entryEntity中各control的answertip
    public static void setEntryTips(IFormView view, Map<String, List<String>> entryFieldApMap, Map<String, String> promptMap) {
        // Intended inputs are the map from getEntryEntityMap and a prompt map from getPromptMap;
        // fields with an empty prompt are skipped.
        for (Map.Entry<String, List<String>> entry : entryFieldApMap.entrySet()) {
            String entryKey = entry.getKey();
            List<String> entryFields = entry.getValue();
            for (String field : entryFields) {
                String prompt = promptMap.get(field);
                if (StringUtils.isEmpty(prompt)) {
                    continue;
                }
                // Each entry key must resolve to an EntryGrid or the cast throws.
                EntryGrid entryGrid = (EntryGrid) view.getControl(entryKey);
                Map<String, Object> content = new HashMap<>(16);
                // The column tip is a raw map with zh_CN content only, shown on hover with an
                // icon.
                content.put("zh_CN", prompt);
                Map<String, Object> tips = new HashMap<>(16);
                tips.put("type", "text");
                tips.put("content", content);
                tips.put("link", false);
                tips.put("showIcon", true);
                tips.put("triggerType", "hover");
                tips.put("isConfirm", false);
                entryGrid.setColumnProperty(field, "tips", tips);
            }
        }
    }

    /**
     * 获取表单各控件的ctlTips
     *
     * @param view form
     * @return key控件标识 value控件的pageTips
     */
    public static Map<String, Tips> getPageTips(IFormView view) {
        // Scans metadata only while the cached map is empty, so a form whose controls have no
        // designed tips is rescanned on every call.
        PromptCache cache = PromptCache.get(view);
        Map<String, Tips> pageTips = cache.getPageTips();
        if (pageTips.isEmpty()) {
            List<ControlAp<?>> controlAps = new ArrayList<>();
            // List views read the bill form's list metadata, other views read their own form
            // metadata; a missing form metadata leaves the list empty.
            if (view instanceof IListView) {
                FormMetadata listMetaData = getListMetaData(((IListView) view).getBillFormId());
                controlAps.addAll(listMetaData.getItems());
            } else {
                FormMetadata formMetaData = getFormMetaData(getFormId(view));
                if(formMetaData != null) {
                    controlAps.addAll(formMetaData.getItems());
                }
            }
            for (ControlAp<?> ap : controlAps) {
                try {
                    // getCtlTips is looked up by reflection because not every ControlAp subclass
                    // has it; those that do not throw NoSuchMethodException, which is ignored
                    // along with invocation errors, so such controls are simply skipped.
                    Method method = ap.getClass().getMethod("getCtlTips");
                    Object tips = method.invoke(ap);
                    if (tips instanceof Tips) {
                        String tipsName;
                        // The filter container is stored under the fixed name "filtercontainerap",
                        // list columns under their list field id, and all other elements under
                        // their key.
                        if (ap instanceof FilterContainerAp) {
                            tipsName = "filtercontainerap";
                        } else if (ap instanceof ListColumnAp) {
                            tipsName = ((ListColumnAp) ap).getListFieldId();
                        } else {
                            tipsName = ap.getKey();
                        }
                        pageTips.put(tipsName, (Tips) tips);
                    }
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
                }
            }
            PromptCache.put(view, cache);
        }
        return pageTips;
    }

    /**
     * 创建字段下方的报错提示
     *
     * @param fieldKey 字段标识
     * @param tips     报错内容
     * @return FieldTip
     */
    public static FieldTip newFieldTip(String fieldKey, String tips) {
        // Creates an error-level notNull tip whose delete rule "isChange" on the same field
        // removes the tip once that field's value changes.
        FieldTip fieldTip = new FieldTip();
        fieldTip.setFieldKey(fieldKey);
        fieldTip.setLevel(FieldTip.FieldTipsLevel.Error);
        fieldTip.setTip(tips);
        fieldTip.setTipsType(FieldTip.FieldTipsTypes.notNull);
        DeleteRule deleteRule = new DeleteRule();
        deleteRule.setAction("isChange");
        deleteRule.setFields(Collections.singletonList(fieldKey));
        fieldTip.setDeleteRule(deleteRule);
        return fieldTip;
    }

    // 字段下方弹窗提示
    public static void showFieldTips(IFormView view, String tips, String... fieldKeys) {
        // A null or empty key array shows nothing; otherwise each field gets its own tip with the
        // same message.
        if (ArrayUtils.isEmpty(fieldKeys)) {
            return;
        }
        for (String key : fieldKeys) {
            FieldTip fieldTip = WTCFormUtils.newFieldTip(key, tips);
            view.showFieldTip(fieldTip);
        }
    }

    // 必录字段非空校验
    public static void showFieldEmptyWarning(IFormView view, String... fieldKeys) {
        IDataModel model = view.getModel();
        // A value counts as empty when it is null or a blank string; any other non-null value,
        // such as 0, counts as filled. With no empty fields showFieldTips receives an empty array
        // and does nothing.
        String[] emptyKeys = Stream.of(fieldKeys)
                .filter(key -> {
                    Object value = model.getValue(key);
                    return value instanceof String ? StringUtils.isBlank((String) value) : value == null;
                })
                .toArray(String[]::new);
        showFieldTips(view, WTCCommonMessages.NON_NULL.load(), emptyKeys);
    }

    // 是否在点击保存
    public static boolean isSave(String key) {
        // Any of the six listed operation keys counts as saving; comparison is exact and
        // case-sensitive.
        return StringUtils.equalsAny(key, "save", "saveandnew", "submit", "submitandaudit", "confirmchangenoaudit", "confirmchange");
    }

    // 是否在点击保存
    public static boolean isSave(BeforeDoOperationEventArgs args) {
        String key = ((AbstractOperate) args.getSource()).getOperateKey();
        // For "save" and "confirmchange" the result depends only on the operation variable
        // "opfromformedit": true only if it parses as "true", ignoring case; a missing variable
        // gives false. All other keys fall back to the list check.
        if (StringUtils.equalsAny(key, "save", "confirmchange")) {
            return Boolean.parseBoolean((String) ((AbstractOperate) args.getSource()).getOption().getVariables().get("opfromformedit"));
        }
        return isSave(key);
    }

    // 获得下拉框选项的值
    public static String getComboValue(IFormView view, String fieldName, int index) {
        // Returns null when the field is not a combo property; an index outside the combo item
        // list throws from List.get.
        IDataEntityProperty prop = view.getModel().getDataEntityType().getAllFields().get(fieldName);
        if (prop instanceof ComboProp) {
            return ((ComboProp) prop).getComboItems().get(index).getValue();
        }
        return null;
    }

    // 获取多基础资料字段数组
    public static List<DynamicObject> getMulBaseData(IDataModel model, String controlKey) {
        // Each row of the multi base data collection holds the referenced object under
        // "fbasedataid"; the objects are returned in row order.
        return model.getDataEntity().getDynamicObjectCollection(controlKey)
                .stream()
                .map(item -> item.getDynamicObject("fbasedataid"))
                .collect(Collectors.toList());
    }


    // 设定筛选控件的状态
    public static void lockCondition(IFormView view, String controlKey){
        TargetCondition condition;
        // The control at controlKey must be a TargetCondition, or the cast throws.
        condition = (TargetCondition) view.getControl(controlKey);
        // The condition is set to "view" when WTCHisService.isLock reports the view as locked, and
        // to "edit" otherwise.
        String pageState = WTCHisService.isLock(view) ? "view":"edit";
        condition.setPageState(pageState);
    }

    // 锁定radio字段
    public static void lockRadioFields(IFormView view, String[] keys) {
        // One map, {"l": 7}, is built once and sent by updateControlMetadata to every control key
        // in keys.
        Map<String,Object> map = Maps.newHashMap();
        map.put("l", 7);
        for(String con : keys){
            view.updateControlMetadata(con,map);
        }
    }
}
