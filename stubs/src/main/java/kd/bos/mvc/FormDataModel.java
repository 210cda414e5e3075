// Stand-in for the host platform (not part of the product): a form's model over one data entity of the stand-in
// store; setValue fires propertyChanged, an id set on a base-data field loads that row, entries are collections.
package kd.bos.mvc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.mvc.form.FormView;
import kd.bos.stub.Store;

public class FormDataModel implements IDataModel {
    private final FormView view;
    private final String entityId;
    private final Map<String, String> basedataFields;
    private final FormConfig config;
    private DynamicObject data;
    private boolean dataChanged;
    private int initLevel;

    public FormDataModel(FormView view, FormConfig config) {
        this.view = view;
        this.config = config;
        this.entityId = config.getEntityId();
        this.basedataFields = config.getBasedataFields();
        initData();
    }

    public boolean load(Object pk) {
        DynamicObject row = Store.find(entityId, pk);
        if (row == null) {
            return false;
        }
        data = row;
        registerBasedataFields();
        return true;
    }

    /** An empty data entity of the form's entity, there from the start (plug-ins reach it while the form opens). */
    public void initData() {
        data = new DynamicObject(EntityMetadataCache.getDataEntityType(entityId));
        registerBasedataFields();
        dataChanged = false;
    }

    private void registerBasedataFields() {
        for (String field : basedataFields.keySet()) {
            getProperty(field);
        }
    }

    public void createNewData() {
        initData();
        view.fireAfterCreateNewData();
    }

    public boolean hasField(String key) {
        return data != null && data.getDataEntityType().getProperties().get(key) != null;
    }

    public boolean hasEntry(String key) {
        return data != null && data.get(key) instanceof DynamicObjectCollection;
    }

    /** The property of a field (head or entry), made known to the type when first asked for. */
    public IDataEntityProperty getProperty(String key) {
        DynamicObjectType type = typeOf(key);
        IDataEntityProperty p = type.getProperty(key);
        if (p == null) {
            String ref = basedataFields.get(key);
            if (ref != null) {
                BasedataProp bp = new BasedataProp(key, EntityMetadataCache.getDataEntityType(ref));
                bp.setBaseEntityId(ref);
                p = type.registerProperty(bp);
            } else {
                p = type.registerProperty(new DynamicProperty(key, Object.class));
            }
        }
        return p;
    }

    private DynamicObjectType typeOf(String key) {
        String entry = config.getEntryOf(key);
        if (entry != null && !entry.equals(key)) {
            DynamicObjectType t = getEntryEntity(entry).getDynamicObjectType();
            if (t != null) {
                return t;
            }
        }
        return data.getDynamicObjectType();
    }

    @Override
    public Object getValue(String key) {
        return data.get(key);
    }

    @Override
    public Object getValue(String key, int row) {
        if (row < 0) {
            return getValue(key);
        }
        DynamicObject entryRow = findEntryRow(key, row);
        return entryRow == null ? null : entryRow.get(key);
    }

    @Override
    public void setValue(String key, Object value) {
        setValue(key, value, -1);
    }

    @Override
    public void setValue(String key, Object value, int row) {
        DynamicObject target = row < 0 ? data : findEntryRow(key, row);
        if (target == null) {
            return;
        }
        Object newValue = toFieldValue(key, value);
        target.set(key, newValue);
        dataChanged = true;
        if (initLevel == 0) {
            ChangeData change = new ChangeData(newValue);
            view.firePropertyChanged(new PropertyChangedArgs(this, getProperty(key), new ChangeData[] {change}));
        }
    }

    private Object toFieldValue(String key, Object value) {
        String ref = basedataFields.get(key);
        if (ref == null || value == null || value instanceof DynamicObject || value instanceof DynamicObjectCollection) {
            return value;
        }
        if (value instanceof Object[]) {
            // a multi-valued base-data field: one row per value, holding it under fbasedataid
            DynamicObjectCollection rows = new DynamicObjectCollection(new DynamicObjectType(key), null);
            for (Object pk : (Object[]) value) {
                DynamicObject item = rows.addNew();
                item.set("pkid", 0L);
                item.set("fbasedataid", refRow(ref, pk));
                item.set("fbasedataid_id", pk);
            }
            return rows;
        }
        if (value instanceof Number && ((Number) value).longValue() == 0L) {
            return null;
        }
        return refRow(ref, value);
    }

    /** The row of a base entity by id; one holding just the id when the store has none. */
    private static DynamicObject refRow(String ref, Object pk) {
        DynamicObject row = Store.find(ref, pk);
        return row != null ? row : new DynamicObject(EntityMetadataCache.getDataEntityType(ref), pk);
    }

    /** The entry row holding field key at row index (the entry is the first one having that field). */
    private DynamicObject findEntryRow(String key, int row) {
        String entry = config.getEntryOf(key);
        if (entry != null) {
            DynamicObjectCollection rows = getEntryEntity(entry);
            return row < rows.size() ? rows.get(row) : null;
        }
        for (IDataEntityProperty prop : new ArrayList<>(data.getDataEntityType().getProperties())) {
            String name = prop.getName();
            Object v = data.get(name);
            if (v instanceof DynamicObjectCollection) {
                DynamicObjectCollection rows = (DynamicObjectCollection) v;
                if (row < rows.size() && (name.equals(key) || rows.get(row).getDataEntityType().getProperties().get(key) != null)) {
                    return rows.get(row);
                }
            }
        }
        return null;
    }

    @Override
    public DynamicObject getDataEntity() {
        return data;
    }

    @Override
    public DynamicObject getDataEntity(boolean includeEntry) {
        return data;
    }

    @Override
    public MainEntityType getDataEntityType() {
        if (data != null && data.getDataEntityType() instanceof MainEntityType) {
            return (MainEntityType) data.getDataEntityType();
        }
        return EntityMetadataCache.getDataEntityType(entityId);
    }

    @Override
    public DynamicObjectCollection getEntryEntity(String entryKey) {
        return data.getDynamicObjectCollection(entryKey);
    }

    @Override
    public int getEntryRowCount(String entryKey) {
        return getEntryEntity(entryKey).size();
    }

    public int createNewEntryRow(String entryKey) {
        DynamicObjectCollection rows = getEntryEntity(entryKey);
        rows.addNew();
        dataChanged = true;
        return rows.size() - 1;
    }

    @Override
    public int[] batchCreateNewEntryRow(String entryKey, int count) {
        int[] idx = new int[count];
        for (int i = 0; i < count; i++) {
            idx[i] = createNewEntryRow(entryKey);
        }
        return idx;
    }

    @Override
    public void deleteEntryRows(String entryKey, int[] rows) {
        DynamicObjectCollection coll = getEntryEntity(entryKey);
        List<DynamicObject> drop = new ArrayList<>();
        for (int r : rows) {
            if (r >= 0 && r < coll.size()) {
                drop.add(coll.get(r));
            }
        }
        coll.removeAll(drop);
        dataChanged = true;
    }

    @Override
    public void updateCache() {
    }

    @Override
    public void setDataChanged(boolean changed) {
        this.dataChanged = changed;
    }

    @Override
    public boolean getDataChanged() {
        return dataChanged;
    }

    @Override
    public void beginInit() {
        initLevel++;
    }

    @Override
    public void endInit() {
        if (initLevel > 0) {
            initLevel--;
        }
    }
}
