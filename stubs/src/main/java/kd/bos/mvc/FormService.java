// Stand-in for the host platform (not part of the product): opens forms with the plug-ins their metadata names
// (registered here by the caller), keeps open views by page id, runs a form's operations through the operation
// stand-in and plays the JSON action batches that the host's unit-test kit sends to a page.
package kd.bos.mvc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.bill.BillShowParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.bill.BillView;
import kd.bos.mvc.cache.PageCache;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.servicehelper.operation.OperationServiceHelper;

public final class FormService {
    private static final Map<String, FormConfig> CONFIGS = new ConcurrentHashMap<>();
    private static final Map<String, FormView> VIEWS = new ConcurrentHashMap<>();
    private static final AtomicLong SEQ = new AtomicLong();
    private static final ThreadLocal<List<FormView>> OPENED = new ThreadLocal<>();

    /** The metadata of a form: its entity, plug-ins and control types. */
    public static FormConfig register(String formId) {
        return CONFIGS.computeIfAbsent(formId, FormConfig::new);
    }

    public static FormConfig getConfig(String formId) {
        FormConfig c = formId == null ? null : CONFIGS.get(formId);
        return c != null ? c : new FormConfig(formId);
    }

    public static void reset() {
        CONFIGS.clear();
        for (String pageId : VIEWS.keySet()) {
            PageCache.release(pageId);
        }
        VIEWS.clear();
    }

    /** Opens a form the way the host does: the registered plug-ins plus the given ones. */
    @SuppressWarnings("unchecked")
    public static <V extends FormView> V open(FormShowParameter p, FormView parent, AbstractFormPlugin... extra) {
        if (p.getPageId() == null) {
            p.setPageId(p.getFormId() + "-" + SEQ.incrementAndGet());
        }
        FormView existing = VIEWS.get(p.getPageId());
        if (existing != null && !existing.isClosed()) {
            return (V) existing; // the page is open already: the host shows it again
        }
        if (parent != null) {
            p.setParentPageId(parent.getPageId());
            p.setParentFormId(parent.getFormId());
            String root = parent.getFormShowParameter().getRootPageId();
            p.setRootPageId(root == null ? parent.getPageId() : root);
            if (p.getAppId() == null) {
                p.setAppId(parent.getFormShowParameter().getAppId());
            }
        }
        FormConfig config = getConfig(p.getFormId());
        List<Class<?>> classes = new ArrayList<>(config.getPlugins());
        if (p instanceof ListShowParameter && ((ListShowParameter) p).getBillFormId() != null) {
            // a list: the plug-ins of the list form plus those of the bill entity's list
            FormConfig billConfig = getConfig(((ListShowParameter) p).getBillFormId());
            classes.addAll(billConfig.getListPlugins());
            if (!CONFIGS.containsKey(p.getFormId())) {
                config = billConfig;
            }
        }
        List<AbstractFormPlugin> plugins = new ArrayList<>();
        for (Class<?> c : classes) {
            try {
                plugins.add((AbstractFormPlugin) c.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("plug-in " + c.getName(), e);
            }
        }
        Collections.addAll(plugins, extra);
        FormView view = p instanceof ListShowParameter ? new ListView()
                : p instanceof BillShowParameter ? new BillView() : new FormView();
        view.setup(p, config, plugins);
        VIEWS.put(p.getPageId(), view);
        List<FormView> opened = OPENED.get();
        if (opened != null) {
            opened.add(view);
        }
        view.open();
        return (V) view;
    }

    public static <V extends FormView> V open(FormShowParameter p, AbstractFormPlugin... extra) {
        return open(p, null, extra);
    }

    public static FormView getView(String pageId) {
        return pageId == null ? null : VIEWS.get(pageId);
    }

    /** Operations of the form itself: they change no data. */
    private static final java.util.Set<String> FORM_OPS = new java.util.HashSet<>(java.util.Arrays.asList(
            "refresh", "close", "donothing", "new", "modify", "view", "copy", "viewflowchart"));

    /**
     * Runs a form operation: form-only ones (refresh, close, new, ...) act on the view; the others go to the
     * operation stand-in on the view's data (a bill) or on the selected rows (a list).
     */
    public static OperationResult runOperation(FormView view, String key, AbstractOperate op) {
        if (FORM_OPS.contains(key)) {
            OperationResult ok = new OperationResult();
            ok.setSuccess(true);
            if ("refresh".equals(key)) {
                if (view instanceof ListView) {
                    ((ListView) view).refresh();
                } else {
                    view.reload();
                }
            } else if ("close".equals(key)) {
                view.close();
            } else if ("new".equals(key) && view instanceof ListView) {
                ((ListView) view).showBill(null, kd.bos.bill.OperationStatus.ADDNEW);
            }
            return ok;
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            Object[] pks = op.getListSelectedData().getPrimaryKeyValues();
            List<DynamicObject> found = new ArrayList<>();
            for (Object pk : pks) {
                DynamicObject row = kd.bos.stub.Store.find(list.getBillFormId(), pk);
                if (row != null) {
                    found.add(row);
                }
            }
            DynamicObject[] rows = found.toArray(new DynamicObject[0]);
            return OperationServiceHelper.executeOperate(key, list.getBillFormId(), rows, op.getOption());
        }
        DynamicObject data = view.getModel().getDataEntity();
        return OperationServiceHelper.executeOperate(key, view.getEntityId(), new DynamicObject[] {data}, op.getOption());
    }

    /**
     * Plays a batch of actions ([{key, methodName, args, postData}]) on a page. The answer lists, per action,
     * the pages it opened: [{"a":methodName,"p":[{"pageId":..,"parentPageId":..,"formId":..}]}]; a failing
     * action answers {"a":"error","p":[{"message":..}]}.
     */
    public static String batchInvokeAction(String pageId, String params) {
        FormView view = getView(pageId);
        JSONArray out = new JSONArray();
        JSONArray actions = JSON.parseArray(params);
        for (int i = 0; i < actions.size(); i++) {
            JSONObject action = actions.getJSONObject(i);
            String method = action.getString("methodName");
            JSONArray args = action.getJSONArray("args");
            List<FormView> opened = new ArrayList<>();
            OPENED.set(opened);
            JSONObject res = new JSONObject(new java.util.LinkedHashMap<>());
            JSONArray p = new JSONArray();
            try {
                if (view == null) {
                    throw new IllegalStateException("no page " + pageId);
                }
                invoke(view, action.getString("key"), method, args == null ? new JSONArray() : args, action.getJSONArray("postData"));
                res.put("a", method);
                for (FormView v : opened) {
                    Map<String, Object> info = new java.util.LinkedHashMap<>();
                    info.put("formId", v.getFormId());
                    info.put("pageId", v.getPageId());
                    info.put("parentPageId", v.getFormShowParameter().getParentPageId());
                    p.add(info);
                }
            } catch (RuntimeException e) {
                res.put("a", "error");
                Map<String, Object> info = new HashMap<>();
                info.put("message", String.valueOf(e));
                p.add(info);
            } finally {
                OPENED.remove();
            }
            res.put("p", p);
            out.add(res);
        }
        return out.toJSONString();
    }

    private static void invoke(FormView view, String key, String method, JSONArray args, JSONArray postData) {
        switch (method) {
            case "setValue":
                int row = args.size() > 1 ? args.getIntValue(1) : -1;
                if (key != null && (view.getControls().containsKey(key) || view.hasControlType(key))
                        && !(view.getControl(key) instanceof kd.bos.form.field.FieldEdit)) {
                    view.getControl(key).setData(args.get(0));
                } else if (row >= 0) {
                    view.getModel().setValue(key, args.get(0), row);
                } else {
                    view.getModel().setValue(key, args.get(0));
                }
                break;
            case "click":
                view.click(key);
                break;
            case "itemClick":
                view.itemClick(key, args.getString(0), args.size() > 1 ? args.getString(1) : null);
                break;
            case "customEvent":
                view.customEvent(key, args.getString(0), args.size() > 1 ? args.getString(1) : null);
                break;
            case "invokeOperation":
            case "doOperation":
                view.invokeOperation(args.getString(0));
                break;
            case "entryRowClick":
                if (view instanceof ListView) {
                    ((ListView) view).selectRows(args.getIntValue(0));
                }
                break;
            case "hyperLinkClick":
                if (view instanceof ListView) {
                    ((ListView) view).hyperLinkClick(args.getString(0), args.getIntValue(1));
                }
                break;
            case "loadData":
                view.reload();
                break;
            case "release":
            case "close":
                view.close();
                break;
            // Any other action name throws here and comes back as an "error" entry in the answer,
            // whereas the host's pages accept many more actions.
            default:
                throw new UnsupportedOperationException(method);
        }
    }
}
