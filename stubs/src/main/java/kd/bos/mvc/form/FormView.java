// Stand-in for the host platform (not part of the product): an open form. It fires its plug-ins' events in the
// host's order, keeps controls by key and records what it showed (messages, notifications, confirms, forms
// opened, return data, close) so that it can be read back.
package kd.bos.mvc.form;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.FieldTip;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.ItemClickListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.FormConfig;
import kd.bos.mvc.FormDataModel;
import kd.bos.mvc.FormService;
import kd.bos.mvc.cache.PageCache;

public class FormView implements IFormView {
    protected FormShowParameter parameter;
    protected FormConfig config;
    protected FormDataModel model;
    protected PageCache pageCache;
    protected final List<AbstractFormPlugin> plugins = new ArrayList<>();
    protected final Map<String, Control> controls = new HashMap<>();
    protected final Map<String, List<ItemClickListener>> itemClickListeners = new HashMap<>();
    protected OperationStatus status;

    // what the screen showed
    protected final List<String> messages = new ArrayList<>();
    protected final List<String> notifications = new ArrayList<>();
    protected final List<String> confirms = new ArrayList<>();
    protected final List<FieldTip> fieldTips = new ArrayList<>();
    protected final List<FormShowParameter> shownForms = new ArrayList<>();
    protected final List<Object[]> clientCommands = new ArrayList<>();
    protected final Map<String, Map<String, Object>> controlMetas = new LinkedHashMap<>();
    protected final Map<String, ConfirmCallBackListener> pendingConfirms = new LinkedHashMap<>();
    protected final List<Map<String, Object>> customControlMetas = new ArrayList<>();
    protected Object returnData;
    protected boolean closed;

    public void setup(FormShowParameter parameter, FormConfig config, List<AbstractFormPlugin> plugins) {
        this.parameter = parameter;
        this.config = config;
        this.status = parameter.getStatus();
        this.pageCache = new PageCache(parameter.getPageId());
        this.plugins.addAll(plugins);
        this.model = new FormDataModel(this, config);
    }

    /** Opens the form: fires the plug-ins' events in the host's order. Returns false when preOpenForm cancels. */
    public boolean open() {
        fire(p -> p.setView(this));
        fire(p -> p.initialize());
        fire(p -> p.registerListener(new EventObject(this)));
        PreOpenFormEventArgs pre = new PreOpenFormEventArgs(parameter);
        fire(p -> p.preOpenForm(pre));
        if (pre.isCancel()) {
            if (pre.getCancelMessage() != null) {
                // the page does not open: its message shows on the calling page
                IFormView parent = getParentView();
                (parent instanceof FormView ? ((FormView) parent).notifications : notifications).add(pre.getCancelMessage());
            }
            closed = true;
            return false;
        }
        LoadCustomControlMetasArgs metas = new LoadCustomControlMetasArgs(this);
        fire(p -> p.loadCustomControlMetas(metas));
        customControlMetas.addAll(metas.getItems());
        loadData();
        bindData();
        return true;
    }

    protected void loadData() {
        Object pk = getPkIdOfParameter();
        if (pk != null && model.load(pk)) {
            fire(p -> p.afterLoadData(new EventObject(this)));
        } else {
            model.createNewData();
        }
    }

    /** Loads the data again and binds it (the host's loadData action). */
    public void reload() {
        loadData();
        bindData();
    }

    protected Object getPkIdOfParameter() {
        return null;
    }

    protected void bindData() {
        fire(p -> p.beforeBindData(new EventObject(this)));
        for (Control c : new ArrayList<>(controls.values())) {
            if (c instanceof kd.bos.form.control.EntryGrid) {
                ((kd.bos.form.control.EntryGrid) c).bindData();
            }
        }
        fire(p -> p.afterBindData(new EventObject(this)));
    }

    public void fireAfterCreateNewData() {
        fire(p -> p.afterCreateNewData(new EventObject(this)));
    }

    public void firePropertyChanged(PropertyChangedArgs args) {
        fire(p -> p.propertyChanged(args));
    }

    /** Fires an event on every plug-in, in order. */
    protected void fire(Consumer<AbstractFormPlugin> event) {
        for (AbstractFormPlugin p : plugins) {
            event.accept(p);
        }
    }

    public List<AbstractFormPlugin> getPlugins() {
        return plugins;
    }

    // ---- user acts ----

    /** The user clicks a control (button, label, ...). */
    public void click(String key) {
        getControl(key).click();
    }

    /** The user clicks a toolbar item; an item that names an operation runs it. */
    public void itemClick(String toolbarKey, String itemKey, String operationKey) {
        List<ItemClickListener> ls = new ArrayList<>(itemClickListeners.getOrDefault(toolbarKey, new ArrayList<>()));
        if (this instanceof kd.bos.list.IListView) {
            // a list's toolbar reports to all its plug-ins
            for (AbstractFormPlugin p : plugins) {
                if (!ls.contains(p)) {
                    ls.add(p);
                }
            }
        }
        BeforeItemClickEvent before = new BeforeItemClickEvent(getControl(toolbarKey), itemKey, operationKey);
        for (ItemClickListener l : ls) {
            l.beforeItemClick(before);
        }
        if (before.isCancel()) {
            return;
        }
        for (ItemClickListener l : ls) {
            l.itemClick(new ItemClickEvent(getControl(toolbarKey), itemKey, operationKey));
        }
        if (operationKey != null && !operationKey.isEmpty()) {
            invokeOperation(operationKey);
        }
    }

    public void addItemClickListener(String toolbarKey, ItemClickListener l) {
        List<ItemClickListener> ls = itemClickListeners.computeIfAbsent(toolbarKey, k -> new ArrayList<>());
        if (!ls.contains(l)) {
            ls.add(l);
        }
    }

    /** The user presses the F7 button of a base-data field (row -1 for a head field). */
    public BeforeF7SelectEvent f7Click(String fieldKey, int row) {
        BasedataEdit edit = getControl(fieldKey);
        ListShowParameter lsp = new ListShowParameter();
        String entity = config.getBasedataFields().get(fieldKey);
        lsp.setBillFormId(entity);
        lsp.setLookUp(true);
        BeforeF7SelectEvent evt = new BeforeF7SelectEvent(edit, model.getProperty(fieldKey), "click", lsp);
        edit.fireBeforeF7Select(evt);
        if (!evt.isCancel()) {
            lsp.getListFilterParameter().getQFilters().addAll(evt.getCustomQFilters());
            showForm(lsp);
        }
        return evt;
    }

    /** A custom control sends an event. */
    public void customEvent(String key, String eventName, String eventArgs) {
        CustomEventArgs args = new CustomEventArgs(getControl(key), key, eventName, eventArgs);
        fire(p -> p.customEvent(args));
    }

    /** The user answers the last confirm with the given callback id. */
    public void answerConfirm(String callBackId, MessageBoxResult result) {
        ConfirmCallBackListener l = pendingConfirms.remove(callBackId);
        MessageBoxClosedEvent evt = new MessageBoxClosedEvent(this, callBackId, result);
        for (AbstractFormPlugin p : plugins) {
            if (l == null || l.getPlugin() == null || l.getPlugin() == p) {
                p.confirmCallBack(evt);
            }
        }
    }

    @Override
    public OperationResult invokeOperation(String operationKey) {
        FormOperate meta = (FormOperate) kd.bos.form.FormMetadataCache.getFormOperation(getEntityId(), operationKey);
        FormOperate op = new FormOperate(operationKey, this);
        op.setPermissionItemId(meta.getPermissionItemId());
        op.setOperateName(meta.getOperateName());
        op.setListSelectedData(getSelectedRowsForOperation());
        BeforeDoOperationEventArgs before = new BeforeDoOperationEventArgs(op);
        fire(p -> p.beforeDoOperation(before));
        if (before.isCancel()) {
            if (before.getCancelMessage() != null) {
                notifications.add(before.getCancelMessage());
            }
            return null;
        }
        OperationResult result = FormService.runOperation(this, operationKey, op);
        if (result != null && result.isSuccess() && parameter instanceof kd.bos.bill.BillShowParameter
                && ((kd.bos.bill.BillShowParameter) parameter).getPkId() == null && model.getDataEntity() != null
                && model.getDataEntity().getPkValue() != null) {
            // a saved new bill is that row from now on
            ((kd.bos.bill.BillShowParameter) parameter).setPkId(model.getDataEntity().getPkValue());
        }
        AfterDoOperationEventArgs after = new AfterDoOperationEventArgs(op, result);
        fire(p -> p.afterDoOperation(after));
        return result;
    }

    protected kd.bos.entity.datamodel.ListSelectedRowCollection getSelectedRowsForOperation() {
        kd.bos.entity.datamodel.ListSelectedRowCollection rows = new kd.bos.entity.datamodel.ListSelectedRowCollection();
        DynamicObject data = model.getDataEntity();
        if (data != null && data.getPkValue() != null) {
            rows.add(new kd.bos.entity.datamodel.ListSelectedRow(data.getPkValue()));
        }
        return rows;
    }

    // ---- IFormView ----

    @Override
    public String getPageId() {
        return parameter.getPageId();
    }

    @Override
    public String getEntityId() {
        return config.getEntityId();
    }

    public String getFormId() {
        return parameter.getFormId();
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return parameter;
    }

    @Override
    public IDataModel getModel() {
        return model;
    }

    @Override
    public IPageCache getPageCache() {
        return pageCache;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getService(Class<T> type) {
        if (type == IPageCache.class) {
            return (T) pageCache;
        }
        if (type.isInstance(model)) {
            return (T) model;
        }
        return null;
    }

    @Override
    public IFormView getParentView() {
        return parameter.getParentPageId() == null ? null : FormService.getView(parameter.getParentPageId());
    }

    @Override
    public IFormView getView(String pageId) {
        return FormService.getView(pageId);
    }

    /**
     * This stub returns the same view, plug-ins included, as getView does, whereas the host's
     * version gives the view without loading its plug-ins.
     */
    @Override
    public IFormView getViewNoPlugin(String pageId) {
        return FormService.getView(pageId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Control> T getControl(String key) {
        Control c = controls.get(key);
        if (c == null) {
            c = newControl(key);
            OnGetControlArgs args = new OnGetControlArgs(this, key, c);
            fire(p -> p.onGetControl(args));
            c = args.getControl();
            c.setKey(key);
            c.setView(this);
            controls.put(key, c);
        }
        return (T) c;
    }

    protected Control newControl(String key) {
        Class<? extends Control> type = config.getControlTypes().get(key);
        try {
            if (type != null) {
                return type.newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (config.getBasedataFields().containsKey(key)) {
            return new BasedataEdit();
        }
        if (model != null && model.hasEntry(key)) {
            return new kd.bos.form.control.EntryGrid();
        }
        if (model != null && model.hasField(key)) {
            return new FieldEdit();
        }
        return new Control();
    }

    public boolean hasControlType(String key) {
        return config.getControlTypes().containsKey(key);
    }

    public Map<String, Control> getControls() {
        return controls;
    }

    @Override
    public void setVisible(Boolean visible, String... keys) {
        for (String key : keys) {
            getControl(key).setVisible(visible);
        }
    }

    @Override
    public void setEnable(Boolean enable, String... keys) {
        for (String key : keys) {
            getControl(key).setEnable(enable);
        }
    }

    /** Whether a control was set visible (null when never set). */
    public Boolean isVisible(String key) {
        Control c = controls.get(key);
        return c == null ? null : c.getVisible();
    }

    @Override
    public void setStatus(OperationStatus status) {
        this.status = status;
    }

    public OperationStatus getStatus() {
        return status;
    }

    /**
     * This does nothing in this stub, whereas the host sends the control's current value to the
     * client.
     */
    @Override
    public void updateView(String key) {
    }

    @Override
    public void updateControlMetadata(String key, Map<String, Object> meta) {
        controlMetas.computeIfAbsent(key, k -> new LinkedHashMap<>()).putAll(meta);
    }

    /** Control metadata the plug-ins added while the form opened. */
    public List<Map<String, Object>> getCustomControlMetas() {
        return customControlMetas;
    }

    public Map<String, Map<String, Object>> getControlMetas() {
        return controlMetas;
    }

    @Override
    public void showForm(FormShowParameter p) {
        shownForms.add(p);
        FormService.open(p, this);
    }

    @Override
    public void showMessage(String msg) {
        messages.add(msg);
    }

    @Override
    public void showErrMessage(String msg, String title) {
        messages.add(msg);
    }

    @Override
    public void showTipNotification(String msg) {
        notifications.add(msg);
    }

    @Override
    public void showErrorNotification(String msg) {
        notifications.add(msg);
    }

    @Override
    public void showConfirm(String msg, MessageBoxOptions options, ConfirmCallBackListener listener) {
        confirms.add(msg);
        if (listener != null) {
            pendingConfirms.put(listener.getCallBackId(), listener);
        }
    }

    /**
     * The detail, confirm types and button names are ignored in this stub, which records only the
     * message and the listener, whereas the host shows them in the confirm box.
     */
    @Override
    public void showConfirm(String msg, String detail, MessageBoxOptions options, ConfirmTypes types,
            ConfirmCallBackListener listener, Map<Integer, String> btnNames) {
        showConfirm(msg, options, listener);
    }

    @Override
    public void showFieldTip(FieldTip tip) {
        fieldTips.add(tip);
    }

    @Override
    public void executeClientCommand(String command, Object... args) {
        clientCommands.add(new Object[] {command, args});
    }

    /** Recorded as the client command "openUrl" with the url. */
    @Override
    public void openUrl(String url) {
        executeClientCommand("openUrl", url);
    }

    /**
     * This does nothing in this stub, whereas the host pushes the given view's pending client
     * actions.
     */
    @Override
    public void sendFormAction(IFormView view) {
    }

    @Override
    public void returnDataToParent(Object data) {
        this.returnData = data;
    }

    /** Closes the form: beforeClosed on its plug-ins, then the parent's closedCallBack with the return data. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        BeforeClosedEvent before = new BeforeClosedEvent(this);
        fire(p -> p.beforeClosed(before));
        if (before.isCancel()) {
            return;
        }
        closed = true;
        kd.bos.form.CloseCallBack cb = parameter.getCloseCallBack();
        IFormView parent = getParentView();
        if (cb != null && parent instanceof FormView) {
            ClosedCallBackEvent evt = new ClosedCallBackEvent(this, cb.getActionId(), returnData);
            for (AbstractFormPlugin p : ((FormView) parent).plugins) {
                if (cb.getPlugin() == p || (cb.getPlugin() == null && p.getClass().getName().equals(cb.getClassName()))) {
                    p.closedCallBack(evt);
                }
            }
        }
    }

    // ---- record, read back ----

    public List<String> getNotifications() {
        return notifications;
    }

    public List<String> getConfirms() {
        return confirms;
    }

    public List<FieldTip> getFieldTips() {
        return fieldTips;
    }

    public List<FormShowParameter> getShownForms() {
        return shownForms;
    }

    public List<Object[]> getClientCommands() {
        return clientCommands;
    }

    public boolean isClosed() {
        return closed;
    }
}
