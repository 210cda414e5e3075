// Stand-in for the host platform (not part of the product): the type of a DynamicObject: an entity name and
// the properties it knows; a property becomes known when it is added or first set on an object of this type.
package kd.bos.dataentity.metadata.dynamicobject;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;

public class DynamicObjectType implements IDataEntityType, Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();

    public DynamicObjectType() {
    }

    public DynamicObjectType(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public DataEntityPropertyCollection getProperties() {
        return properties;
    }

    public IDataEntityProperty getProperty(String name) {
        return properties.get(name);
    }

    public IDataEntityProperty getPrimaryKey() {
        IDataEntityProperty pk = properties.get("id");
        return pk != null ? pk : registerProperty(new DynamicProperty("id", Long.class));
    }

    /** Adds the property unless one of that name is known; gives back the known one. */
    public synchronized IDataEntityProperty registerProperty(DynamicProperty p) {
        IDataEntityProperty known = properties.get(p.getName());
        if (known != null) {
            return known;
        }
        p.setOrdinal(properties.size());
        p.setParent(this);
        properties.add(p);
        return p;
    }

    /** Makes a property known from the first value set under its name. */
    public IDataEntityProperty registerProperty(String name, Object value) {
        IDataEntityProperty known = properties.get(name);
        if (known != null) {
            return known;
        }
        if (value instanceof DynamicObjectCollection) {
            DynamicObjectType item = ((DynamicObjectCollection) value).getDynamicObjectType();
            return registerProperty(new EntryProp(name, item != null ? item : new DynamicObjectType(name)));
        }
        if (value instanceof DynamicObject) {
            DynamicObjectType ref = ((DynamicObject) value).getDynamicObjectType();
            return registerProperty(new BasedataProp(name, ref));
        }
        return registerProperty(new DynamicProperty(name, value == null ? Object.class : value.getClass()));
    }

    @Override
    public String toString() {
        return name;
    }
}
