// Stand-in for the host platform (not part of the product): metadata of an entity: its DynamicObjectType plus
// the operations and permission items registered for it (the stand-in registers none by itself).
package kd.bos.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class MainEntityType extends DynamicObjectType {
    private static final long serialVersionUID = 1L;
    private final Map<String, Map<String, Object>> operates = new HashMap<>();
    private final Set<String> permissionItems = new LinkedHashSet<>();

    public MainEntityType(String name) {
        super(name);
    }

    /** Every field by name: the entity's own properties and those of its entries. */
    public Map<String, IDataEntityProperty> getAllFields() {
        Map<String, IDataEntityProperty> all = new LinkedHashMap<>();
        for (IDataEntityProperty p : getProperties()) {
            all.put(p.getName(), p);
            if (p instanceof DynamicCollectionProperty && ((DynamicCollectionProperty) p).getItemType() != null) {
                for (IDataEntityProperty q : ((DynamicCollectionProperty) p).getItemType().getProperties()) {
                    all.putIfAbsent(q.getName(), q);
                }
            }
        }
        return all;
    }

    /** Registers an operation: its key, name (zh_CN) and permission item id (may be null). */
    public void addOperate(String key, String name, String permission) {
        Map<String, Object> op = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        names.put("zh_CN", name);
        op.put("key", key);
        op.put("name", names);
        op.put("permission", permission);
        operates.put(key, op);
    }

    public Map<String, Object> getOperate(String key) {
        return operates.get(key);
    }

    public Set<String> getPermissionItems() {
        return permissionItems;
    }
}
