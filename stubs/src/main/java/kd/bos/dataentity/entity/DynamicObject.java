// Stand-in for the host platform (not part of the product): a data entity over a map of property values with a
// DynamicObjectType; typed getters convert; get("a.b") goes through referenced objects; get("a_id") gives a's id.
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.stub.Convert;
import kd.bos.stub.Store;

public class DynamicObject extends DataEntityBase {
    private static final long serialVersionUID = 1L;
    private DynamicObjectType type;
    private final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final DataEntityState state = new DataEntityState();
    private transient Object parent;

    public DynamicObject() {
        this(new DynamicObjectType());
    }

    public DynamicObject(DynamicObjectType type) {
        this.type = type == null ? new DynamicObjectType() : type;
    }

    public DynamicObject(DynamicObjectType type, Object pk) {
        this(type);
        set("id", pk);
    }

    public DynamicObjectType getDataEntityType() {
        return type;
    }

    public DynamicObjectType getDynamicObjectType() {
        return type;
    }

    public DataEntityState getDataEntityState() {
        return state;
    }

    @Override
    public Object getPkValue() {
        Object id = values.get("id");
        return id == null ? Long.valueOf(0L) : id;
    }

    public Object getParent() {
        return parent;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    public boolean containsProperty(String name) {
        return values.containsKey(name) || type.getProperty(name) != null;
    }

    /** The values set on this object, by property name. */
    public Map<String, Object> getValues() {
        return values;
    }

    public void set(String name, Object value) {
        if ((value instanceof Integer || value instanceof Short) && "id".equalsIgnoreCase(name)) {
            value = ((Number) value).longValue();
        }
        // Setting a name the type does not define adds that property to the type in this stub,
        // whereas the platform's DynamicObject throws when its type has no property of that name.
        type.registerProperty(name, value);
        if (value instanceof DynamicObjectCollection) {
            ((DynamicObjectCollection) value).setParent(this);
        }
        values.put(name, value);
    }

    public DynamicObject getDynamicObject(int ordinal) {
        return getDynamicObject(type.getProperties().get(ordinal).getName());
    }

    public Object get(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        IDataEntityProperty p = type.getProperty(name);
        if (p instanceof DynamicCollectionProperty) {
            return getDynamicObjectCollection(name);
        }
        String refKey = name.endsWith("_id") ? name.substring(0, name.length() - 3) : "";
        if (values.containsKey(refKey)) {
            return Convert.plain(values.get(refKey));
        }
        int dot = name.indexOf('.');
        if (p == null && dot > 0) {
            String tail = name.substring(dot + 1);
            Object head = get(name.substring(0, dot));
            if (head instanceof DynamicObject) {
                return ((DynamicObject) head).get(tail);
            }
            if (head instanceof DynamicObjectCollection) {
                DynamicObjectCollection rows = (DynamicObjectCollection) head;
                return rows.isEmpty() ? null : rows.get(0).get(tail);
            }
            if (head instanceof ILocaleString) {
                return ((ILocaleString) head).get(tail);
            }
            if (head != null && "id".equalsIgnoreCase(tail)) {
                return head;
            }
            if (head != null) {
                DynamicObject ref = getDynamicObject(name.substring(0, dot));
                return ref == null ? null : ref.get(tail);
            }
        }
        // A name that is neither set, defined, an "_id" reference nor a dotted path gives null in
        // this stub, unlike the platform's DynamicObject, which throws for a property its type
        // does not have.
        return null;
    }

    public String getString(String name) {
        String s = Convert.toStr(get(name));
        return s == null ? "" : s;
    }

    public long getLong(String name) {
        return Convert.toLong(get(name));
    }

    public int getInt(String name) {
        return Convert.toInt(get(name));
    }

    public boolean getBoolean(String name) {
        return Convert.toBoolean(get(name));
    }

    public Date getDate(String name) {
        return Convert.toDate(get(name));
    }

    public BigDecimal getBigDecimal(String name) {
        BigDecimal d = Convert.toBigDecimal(get(name));
        return d == null ? BigDecimal.ZERO : d;
    }

    public LocaleString getLocaleString(String name) {
        Object v = get(name);
        if (v instanceof LocaleString) {
            return (LocaleString) v;
        }
        if (v instanceof ILocaleString) {
            return LocaleString.fromMap((ILocaleString) v);
        }
        return v == null ? new LocaleString() : new LocaleString(Convert.toStr(v));
    }

    /** A reference held as an id is read from the store (when the base entity is known) or given as an object with that id. */
    public DynamicObject getDynamicObject(String name) {
        Object v = get(name);
        if (v == null || v instanceof DynamicObject) {
            return (DynamicObject) v;
        }
        if (Convert.isEmptyId(v)) {
            return null;
        }
        IDataEntityProperty p = type.getProperty(name);
        DynamicObjectType refType = p instanceof DynamicComplexProperty ? ((DynamicComplexProperty) p).getComplexType() : null;
        String entity = p instanceof BasedataProp ? ((BasedataProp) p).getBaseEntityId() : null;
        DynamicObject found = entity == null ? null : Store.find(entity, v);
        if (found != null) {
            return found;
        }
        return new DynamicObject(refType != null ? refType : new DynamicObjectType(name), v);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        Object v = values.get(name);
        if (v instanceof DynamicObjectCollection) {
            return (DynamicObjectCollection) v;
        }
        if (v == null && name.indexOf('.') < 0) {
            IDataEntityProperty p = type.getProperty(name);
            DynamicObjectType itemType = p instanceof DynamicCollectionProperty
                    ? ((DynamicCollectionProperty) p).getItemType() : new DynamicObjectType(name);
            DynamicObjectCollection rows = new DynamicObjectCollection(itemType, this);
            set(name, rows);
            return rows;
        }
        Object o = get(name);
        return o instanceof DynamicObjectCollection ? (DynamicObjectCollection) o : null;
    }

    @Override
    public String toString() {
        return type.getName() + values;
    }
}
