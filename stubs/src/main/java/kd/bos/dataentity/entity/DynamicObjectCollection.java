// Stand-in for the host platform (not part of the product): a list of DynamicObjects of one item type
// (entry rows or query results).
package kd.bos.dataentity.entity;

import java.util.ArrayList;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {
    private static final long serialVersionUID = 1L;
    private DynamicObjectType type;
    private transient Object parent;

    public DynamicObjectCollection() {
    }

    public DynamicObjectCollection(DynamicObjectType type, Object parent) {
        this.type = type;
        this.parent = parent;
    }

    public DynamicObjectType getDynamicObjectType() {
        return type;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    /** Adds a new empty row of the item type and gives it back. */
    public DynamicObject addNew() {
        if (type == null) {
            type = new DynamicObjectType("entry");
        }
        DynamicObject row = new DynamicObject(type);
        add(row);
        return row;
    }

    @Override
    public boolean add(DynamicObject row) {
        if (type == null && row != null) {
            type = row.getDynamicObjectType();
        }
        if (row != null) {
            row.setParent(parent);
        }
        return super.add(row);
    }
}
