// Stand-in for the host platform (not part of the product): what the host's form metadata says about one form: its entity, plug-in classes, control types and base-data fields.
package kd.bos.mvc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.form.control.Control;

public class FormConfig {
    private final String formId;
    private String entityId;
    private final List<Class<?>> plugins = new ArrayList<>();
    private final List<Class<?>> listPlugins = new ArrayList<>();
    private final Map<String, Class<? extends Control>> controlTypes = new HashMap<>();
    private final Map<String, String> basedataFields = new HashMap<>();
    private final List<String> filterColumns = new ArrayList<>();
    private final Map<String, String> entryOfField = new HashMap<>();
    private final List<kd.bos.metadata.form.ControlAp<?>> items = new ArrayList<>();
    private final List<kd.bos.metadata.form.ControlAp<?>> listItems = new ArrayList<>();
    private String caption;
    private boolean needAudit;

    public FormConfig(String formId) {
        this.formId = formId;
        this.entityId = formId;
    }

    public String getFormId() {
        return formId;
    }

    public String getEntityId() {
        return entityId;
    }

    public FormConfig entity(String entityId) {
        this.entityId = entityId;
        return this;
    }

    public FormConfig plugin(Class<?>... classes) {
        Collections.addAll(plugins, classes);
        return this;
    }

    /** Plug-ins of the entity's list form. */
    public FormConfig listPlugin(Class<?>... classes) {
        Collections.addAll(listPlugins, classes);
        return this;
    }

    public List<Class<?>> getListPlugins() {
        return listPlugins;
    }

    public FormConfig control(String key, Class<? extends Control> type) {
        controlTypes.put(key, type);
        return this;
    }

    /** Several controls of one type. */
    public FormConfig controls(Class<? extends Control> type, String... keys) {
        for (String key : keys) {
            controlTypes.put(key, type);
        }
        return this;
    }

    /** A base-data field: setting an id on it loads the row of that entity from the store. */
    public FormConfig basedata(String field, String entityNumber) {
        basedataFields.put(field, entityNumber);
        return this;
    }

    /** An entry and the fields of its rows. */
    public FormConfig entry(String entryKey, String... fields) {
        entryOfField.put(entryKey, entryKey);
        for (String f : fields) {
            entryOfField.put(f, entryKey);
        }
        return this;
    }

    /** The entry a field belongs to (the entry itself for an entry key), or null. */
    public String getEntryOf(String field) {
        return entryOfField.get(field);
    }

    public List<String> getFilterColumns() {
        return filterColumns;
    }

    public FormConfig listItem(kd.bos.metadata.form.ControlAp<?> ap) {
        listItems.add(ap);
        return this;
    }

    public List<kd.bos.metadata.form.ControlAp<?>> getItems() {
        return items;
    }

    public List<kd.bos.metadata.form.ControlAp<?>> getListItems() {
        return listItems;
    }

    public FormConfig caption(String caption) {
        this.caption = caption;
        return this;
    }

    public String getCaption() {
        return caption == null ? formId : caption;
    }

    public boolean isNeedAudit() {
        return needAudit;
    }

    public List<Class<?>> getPlugins() {
        return plugins;
    }

    public Map<String, Class<? extends Control>> getControlTypes() {
        return controlTypes;
    }

    public Map<String, String> getBasedataFields() {
        return basedataFields;
    }
}
